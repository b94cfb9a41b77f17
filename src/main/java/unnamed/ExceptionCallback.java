package unnamed;

import android.app.Activity;

/** Keeps the name of the activity in front, so that a crash report can tell where the app was. */
public class ExceptionCallback implements ActivityLifecycleManager.ActivityListener {
    public static volatile String currentActivity;

    @Override
    public void onActivityCreated2(Activity activity) {
        currentActivity = activity.getClass().getName();
    }

    @Override
    public void onActivityBackground(Activity activity) {
    }

    @Override
    public void onActivityForeground(Activity activity) {
        currentActivity = activity.getClass().getName();
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity.getClass().getName().equals(currentActivity)) currentActivity = null;
    }
}
