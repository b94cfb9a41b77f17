package unnamed;

import android.os.Bundle;

/** The events an own-SDK ("meteor") ad reports to its loader; a listener takes the ones it needs. */
public interface BundleAdListener extends AccuracyCallback {
    default void onAdShown() {
    }

    default void onAdClicked() {
    }

    default void onAdClosed() {
    }

    default void onAdSkipped() {
    }

    default void onVideoStart() {
    }

    default void onVideoPause() {
    }

    default void onVideoComplete() {
    }

    default void onError(int code, String msg) {
    }

    default void onFail(int code, String msg) {
    }

    default void onEvent(int id, Bundle bundle) {
    }

    default void onStatusChanged(boolean result, Bundle bundle) {
    }

    // for RewardVideoAd2: a reward video's show and errors (its reward comes as AccuracyCallback.onRewardVerify)
    default void onAdShow() {
        onAdShown();
    }

    default void onAdError(int code, String msg) {
        onError(code, msg);
    }

    default void onAdShowFailed(int code, String msg) {
        onError(code, msg);
    }

    default void onSkippedVideo() {
        onAdSkipped();
    }
}
