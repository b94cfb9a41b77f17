/*
 * Lazily creates one shared tracker whose update writes the sign-in gate's three values to the
 * private login_state preferences file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the sign-in gate's last state (sign-in required, redirect allowed, when) in the app's preferences. */
public class LoginStateTracker {
    private static LoginStateTracker instance;
    private final SharedPreferences prefs;

    private LoginStateTracker(Context context) {
        prefs = context.getSharedPreferences("login_state", Context.MODE_PRIVATE);
    }

    public static synchronized LoginStateTracker getInstance(Context context) {
        if (instance == null) {
            // Keeping the application context means the singleton never holds on to an activity
            // that the first caller passed in.
            instance = new LoginStateTracker(context.getApplicationContext());
        }
        return instance;
    }

    public void update(boolean required, boolean redirect, long time) {
        // One editor writes all three keys together, and apply() saves them off the calling
        // thread.
        prefs.edit().putBoolean("required", required).putBoolean("redirect", redirect).putLong("time", time).apply();
    }
}
