package unnamed;

import android.app.Activity;

public final class ActivityAction implements ZeroArgFunction {
    public final InterstitialAdManager handler;

    public final Activity activity;

    public ActivityAction(InterstitialAdManager adManager, Activity activity) {
        this.handler = adManager;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.handler.handleLoad(this.activity);
        return null;
    }
}
