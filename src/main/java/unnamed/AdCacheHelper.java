package unnamed;

/**
 * The insert ads' load rules (new user, cash red packet): whether its ad is cached (shown at once), and whether a new user may have
 * one loaded. Set by the ad config (nothing here caches it yet).
 */
public final class AdCacheHelper {
    public static volatile boolean cached;
    public static volatile boolean newUserLoadAllowed;
    public static volatile boolean loadAllowed;

    private AdCacheHelper() {
    }

    public static boolean isAdCached() {
        return cached;
    }

    public static boolean isNewUserLoadAllowed() {
        return newUserLoadAllowed;
    }

    /** Whether the cash red packet's insert ad may be loaded. */
    public static boolean isLoadAllowed() {
        return loadAllowed;
    }
}
