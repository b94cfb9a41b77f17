package unnamed;

/** An AdEventListener that does nothing until overridden; a failure to show is a failure, with its message. */
public abstract class AdListener implements AdEventListener {
    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailed(String message) {
    }

    @Override
    public void onAdFailed(AdError2 error) {
        onAdFailed(error.getMessage());
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void onAdShowFailed(AdError2 error) {
        onAdFailed(error);
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdDismissed() {
    }

    @Override
    public void onVideoFinished() {
    }

    @Override
    public void onAdShowed() {
        onAdShown();
    }

    public void onAdError(AdError2 error) {
    }

    public void onAdStart() {
    }

    public void onAdIdle() {
    }

    /** An unshown ad of this type and price is ready for the given ms more (AdShowManager). */
    public void onAdLoaded(int adType, double price, long remaining) {
    }
}
