package unnamed;

import android.app.Activity;
import android.os.Bundle;

/** Stand-in for the own ad SDK's reward video: it plays until the user closes it, then gives its reward. */
public class RewardVideo extends StandInAd implements ValueListener {
    private BundleAdListener listener;
    public double winPrice;
    public double secondPrice;

    RewardVideo(AdRequest2 request) {
        super(request);
    }

    @Override
    public void setRewardListener(BundleAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void setWinInfo(double winPrice, double secondPrice) {
        this.winPrice = winPrice;
        this.secondPrice = secondPrice;
    }

    @Override
    public void show(Activity activity) {
        showOver(activity);
        if (listener != null) {
            listener.onAdShow();
            listener.onVideoStart();
        }
    }

    @Override
    void onClick() {
        if (listener != null) listener.onAdClicked();
    }

    @Override
    void onClose() {
        if (listener == null) return;
        listener.onVideoComplete();
        listener.onRewardVerify(true, new Bundle());
        listener.onAdClosed();
    }
}
