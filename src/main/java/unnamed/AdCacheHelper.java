package unnamed;

/**
 * The new-user insert ad's load rules: whether its ad is cached (shown at once), and whether a new user may have
 * one loaded. Set by the ad config (nothing here caches it yet).
 */
public final class AdCacheHelper {
    public static volatile boolean cached;
    public static volatile boolean newUserLoadAllowed;

    private AdCacheHelper() {
    }

    public static boolean isAdCached() {
        return cached;
    }

    public static boolean isNewUserLoadAllowed() {
        return newUserLoadAllowed;
    }
}
