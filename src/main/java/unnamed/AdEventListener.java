package unnamed;

/** What an ad tells its owner over its whole life: filled or not, then shown, clicked, rewarded and closed. */
public interface AdEventListener extends AdEventCallbackSecondary {
    default void onAdLoaded() {
    }

    default void onAdFailed(String message) {
    }

    default void onAdFailed(AdError2 error) {
    }

    default void onAdShown() {
    }

    default void onAdShowed() {
        onAdDisplayed();
        onAdStarted();
    }

    /** Shown, under the web pages' name (their status 4); onAdShowed hands on to it. */
    default void onAdDisplayed() {
    }

    default void onAdShowFailed(AdError2 error) {
        onAdCancelled();
    }

    default void onShowFailed() {
    }

    default void onAdClicked() {
    }

    default void onAdClosed() {
    }

    default void onAdDismissed() {
    }

    default void onAdExposed() {
        onAdImpression();
    }

    // the names a web page's preload (AdPreloadBridge) knows them by: shown, exposed, and not shown after all
    default void onAdStarted() {
    }

    default void onAdImpression() {
    }

    default void onAdCancelled() {
    }

    default void onVideoFinished() {
        onAdCompleted();
    }

    /** Played through, under the web pages' name (status 5); onVideoFinished hands on to it. */
    default void onAdCompleted() {
    }

    /** The ad's state changed (the web pages' status 8). */
    default void onAdStateChanged() {
    }

    default void onVideoFinish() {
    }

    default void onSkippedVideo() {
    }

    /** The user earned the ad's reward (a reward video played long enough). */
    default void onReward() {
        onAdRewarded();
    }

    /** Rewarded, under the web pages' name (status 9); onReward hands on to it. */
    default void onAdRewarded() {
    }

    // for the own-SDK loaders (SplashAdView, InteractionAd, RewardVideoAd2): their names of the events above
    default void onAdShow() {
        onAdShowed();
    }

    default void onAdFail() {
        onShowFailed();
    }

    default void onFailure() {
        onShowFailed();
    }

    default void onAdShowFailed() {
        onShowFailed();
    }

    /** The ad's own close step; onAdClosed follows. */
    default void onClosed() {
    }

    /** A reward video's reward step ended; onAdClosed follows. */
    default void onRewardFinish() {
    }

    default void onRewardVerified() {
        onReward();
    }

    default void onVideoEnd() {
        onVideoFinished();
    }

    default void onAdComplete() {
        onAdCompleted();
    }
}
