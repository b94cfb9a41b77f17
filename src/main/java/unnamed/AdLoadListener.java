/*
 * Adapts a Kotlin no-argument callback so that invoking it passes the captured activity to the
 * InterstitialAdManager's handleShown.
 */
package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The foreground interstitial has loaded: InterstitialAdManager shows it on the activity. */
public final class AdLoadListener implements Function0<Unit> {
    public final InterstitialAdManager handler;
    public final Activity activity;

    public AdLoadListener(InterstitialAdManager handler, Activity activity) {
        this.handler = handler;
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        handler.handleShown(activity);
        // Function0<Unit> requires a Unit result, so the Kotlin singleton is returned.
        return Unit.INSTANCE;
    }
}
