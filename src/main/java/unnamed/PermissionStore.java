package unnamed;

/** Which permissions the start has already asked for (with the guide), kept in the app's store. */
public class PermissionStore {
    static final String PREFIX = "permission_requested_";

    /** True while the permission has not been asked for yet, so the guide is still to be shown. */
    public static boolean hasPermission(String permission) {
        return !PrefsStore2.getBoolean(PREFIX + permission, false);
    }

    public static void markRequested(String permission) {
        PrefsStore2.putBoolean(PREFIX + permission, true);
    }
}
