package unnamed;

/** Told whether an ad request was filled, and of the ad's end; the caller overrides what it needs. */
public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailed(String message) {
    }

    public void onAdClosed() {
    }

    public void onAdShowFailed(AdError2 error) {
    }
}
