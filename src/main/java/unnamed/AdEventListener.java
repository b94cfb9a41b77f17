package unnamed;

/** Listens to an ad's whole life: filled or not, then shown, clicked, rewarded and closed. */
public interface AdEventListener extends AdListener {
    default void onAdShowed() {
    }

    default void onAdClicked() {
    }

    default void onAdClosed() {
    }

    default void onShowFailed() {
    }

    default void onVideoFinish() {
    }

    default void onSkippedVideo() {
    }

    default void onAdExposed() {
    }
}
