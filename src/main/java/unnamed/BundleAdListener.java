package unnamed;

import android.os.Bundle;

/** The events an own-SDK ("meteor") ad reports to its loader; a listener takes the ones it needs. */
public interface BundleAdListener {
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
}
