package unnamed;

/** The listener an ad request gives its sources: besides the ad's events, a source's error comes as an AdError2. */
public interface AdListener3 extends AdEventListener, AdErrorCallback {
    /** The chain (AdContext) that carries this request ends with an error. */
    @Override
    default void onError(AdError2 error) {
        onAdError(error);
    }

    default void onAdError(AdError2 error) {
        onAdFailed(error.getCode() + " " + error.getMessage());
    }

    /** A source reports that its load or bid failed. */
    default void bids(AdError2 error) {
        onAdError(error);
    }

    // for RewardVideoAd2
    default void onAdShowFailedWithError(AdError2 error) {
        onAdShowFailed(error);
    }
}
