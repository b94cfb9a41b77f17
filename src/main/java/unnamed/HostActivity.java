package unnamed;

import android.app.Activity;

/** What an own-SDK ad view is shown for: the activity that hosts it, the ad and the listener of its events. */
public class HostActivity {
    public final Activity activity;
    public final AdData2 adData;
    public final MotionCallback callback;

    public HostActivity(Activity activity, AdData2 adData, MotionCallback callback) {
        this.activity = activity;
        this.adData = adData;
        this.callback = callback;
    }

    public AdData2 getAdData() {
        return adData;
    }

    public MotionCallback getCallback() {
        return callback;
    }

    public AdData2 getAdInfo() {
        return adData;
    }

    public boolean isAlive() {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
