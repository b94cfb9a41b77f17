package unnamed;

import android.os.Bundle;

/** The reward and play-progress events of an own-SDK ("meteor") video ad. */
public interface AccuracyCallback {
    default void onRewardVerify(boolean rewardVerify, Bundle params) {
    }

    default void onPlayEvent(int playEvent, Bundle extra) {
    }

    default void onStatus(int state, String msg) {
    }
}
