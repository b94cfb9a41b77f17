package unnamed;

/** Whether the splash start runs its extras; kept in the app's store. */
public class SplashSwitch {
    static final String KEY = "splash_switch";

    public static boolean isEnabled() {
        return PrefsStore2.getBoolean(KEY, false);
    }

    public static void setEnabled(boolean enabled) {
        PrefsStore2.putBoolean(KEY, enabled);
    }
}
