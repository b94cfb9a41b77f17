package unnamed;

/** The listener an ad request gives its sources: besides the ad's events, a source's error comes as an AdError2. */
public interface AdListener3 extends AdEventListener {
    default void onAdError(AdError2 error) {
        onAdFailed(error.getCode() + " " + error.getMessage());
    }

    /** A source reports that its load or bid failed. */
    default void bids(AdError2 error) {
        onAdError(error);
    }
}
