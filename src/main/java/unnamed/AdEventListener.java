package unnamed;

/** What an ad tells its owner (the listener an AdConfig2 carries). */
public interface AdEventListener {
    void onAdLoaded();

    void onAdFailed(String message);

    void onAdFailed(AdError2 error);

    void onAdShown();

    void onAdShowFailed(AdError2 error);

    void onAdClosed();

    void onAdDismissed();

    void onVideoFinished();
}
