package unnamed;

/** An ad's events under the names the own-SDK loaders (InteractionAd, RewardVideoAd2) call; AdEventListener takes them. */
public interface AdEventCallbackSecondary {
    void onAdLoaded();

    void onAdClicked();

    void onAdClosed();

    void onAdShowed();

    void onSkippedVideo();

    void onVideoFinish();

    void onReward();

    void onClosed();

    void onFailure();

    void onVideoEnd();

    void onRewardFinish();

    void onRewardVerified();

    void onAdShowFailed();
}
