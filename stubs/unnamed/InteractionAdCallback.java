package unnamed;

/** Stand-in API of the own ad SDK: an interaction ad's events. */
public interface InteractionAdCallback {
    void onAdClosed();

    void onAdError(int code, String message);

    void onAdClicked();

    void onVideoStart();

    void onVideoSkip();

    void onVideoComplete();

    void onReward();

    void onAdFailed(int code, String message);
}
