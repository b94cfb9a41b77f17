/*
 * Binds an InterstitialAdManager to an Activity so that a later no-argument invoke runs the
 * manager's load handling for that activity and returns null.
 */
package unnamed;

import android.app.Activity;

public final class ActivityAction implements ZeroArgFunction {
    public final InterstitialAdManager adManager;

    public final Activity activity;

    public ActivityAction(InterstitialAdManager adManager, Activity activity) {
        this.adManager = adManager;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.adManager.handleLoad(this.activity);
        return null;
    }
}
