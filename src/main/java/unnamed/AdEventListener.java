package unnamed;

/** What an ad tells its owner over its whole life: filled or not, then shown, clicked, rewarded and closed. */
public interface AdEventListener {
    default void onAdLoaded() {
    }

    default void onAdFailed(String message) {
    }

    default void onAdFailed(AdError2 error) {
    }

    default void onAdShown() {
    }

    default void onAdShowed() {
    }

    default void onAdShowFailed(AdError2 error) {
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
    }

    default void onVideoFinished() {
    }

    default void onVideoFinish() {
    }

    default void onSkippedVideo() {
    }

    /** The user earned the ad's reward (a reward video played long enough). */
    default void onReward() {
    }
}
