package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** Holds the activity that the start ran in. */
public class ActivityHelper {
    static WeakReference<Activity> current = new WeakReference<>(null);

    public static void init(Activity activity) {
        current = new WeakReference<>(activity);
    }

    public static Activity getActivity() {
        return current.get();
    }
}
