package unnamed;

import android.os.Bundle;

public interface MotionCallback extends BundleAdListener, AccuracyCallback, AdSession {

    // the names the ad pages call the events by
    default void onAdShow() {
        onAdShown();
    }

    default void onAdShowFailed(int code, String msg) {
        onError(code, msg);
    }

    default void onAdError(int code, String msg) {
        onError(code, msg);
    }

    default void onVideoError(int code, String msg) {
        onStatus(code, msg);
    }

    default void reportEvent(int code, String msg) {
        onStatus(code, msg);
    }

    default void notifyResult(boolean rewardVerify, Bundle params) {
        onRewardVerify(rewardVerify, params);
    }

    /** The user skipped the ad. */
    @Override
    default void skip() {
        onAdSkipped();
    }

    default void closeSession() {
        skip();
    }

    /** A new play of the ad begins. */
    default void reset() {
    }
}
