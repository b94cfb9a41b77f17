package unnamed;

/** Listens to an ad's whole life: filled or not, then shown, clicked, rewarded and closed. */
public class AdEventListener extends AdListener {
    public void onAdShowed() {
    }

    public void onAdClicked() {
    }

    public void onShowFailed() {
    }

    public void onVideoFinish() {
    }

    public void onSkippedVideo() {
    }

    public void onAdExposed() {
    }
}
