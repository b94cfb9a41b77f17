package unnamed;

/** The switch a web page turns on to let the app ask its permissions; kept in the app's store. */
public class PermissionHelper2 {
    static final String KEY = "web_permission_enabled";

    public static void setEnabled(boolean enabled) {
        PrefsStore2.putBoolean(KEY, enabled);
    }
}
