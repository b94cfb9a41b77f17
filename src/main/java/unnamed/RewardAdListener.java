package unnamed;

/**
 * The listener a RewardAdController's caller gives: the ad's events, with onReward when the reward is earned.
 * The controller's onAdShown and onReward are also heard under the names AdHelper listens to (onShown, onRewarded).
 */
public abstract class RewardAdListener extends AdListener {
    @Override
    public void onAdShown() {
        onShown();
    }

    @Override
    public void onReward() {
        onRewarded();
    }

    public void onShown() {
    }

    public void onRewarded() {
    }

    public void onAdEvent(AdInfo2 event) {
    }

    public void onAdOpened() {
    }

    public void onVideoComplete() {
    }

    public void onVideoEnd() {
    }

    public void onAdDisplayFailed(AdError2 info) {
    }
}
