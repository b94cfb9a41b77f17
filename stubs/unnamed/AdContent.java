package unnamed;

import android.app.Activity;

/** Stand-in API of the own ad SDK: a loaded ad that tells a listener of type L its events. */
public interface AdContent<L> extends LoadedAd {
    void setRewardListener(L listener);

    void setWinInfo(double winPrice, double secondPrice);

    void show(Activity activity);
}
