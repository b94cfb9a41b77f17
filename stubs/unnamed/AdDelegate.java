package unnamed;

import android.app.Activity;

/** Stand-in for the own ad SDK's interaction (interstitial) ad: shown over the activity until the user closes it. */
public class AdDelegate extends StandInAd implements AdInfo {
    private InteractionAdCallback callback;

    AdDelegate(AdRequest2 request) {
        super(request);
    }

    public void handleDelegate(String statId, String message) {
        this.statId = statId;
    }

    public void setInteractionCallback(InteractionAdCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        showOver(activity);
    }

    @Override
    void onClick() {
        if (callback != null) callback.onAdClicked();
    }

    @Override
    void onClose() {
        if (callback != null) callback.onAdClosed();
    }
}
