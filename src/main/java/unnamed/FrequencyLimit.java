package unnamed;

/** Spaces the foreground insert ads: after one is let through, the next waits MIN_INTERVAL_MS. */
public final class FrequencyLimit {
    public static final long MIN_INTERVAL_MS = 30_000L;
    private static long lastAllowed;

    private FrequencyLimit() {
    }

    public static synchronized boolean isAllowed() {
        long now = android.os.SystemClock.elapsedRealtime();
        if (lastAllowed != 0 && now - lastAllowed < MIN_INTERVAL_MS) return false;
        lastAllowed = now;
        return true;
    }

    public static boolean isLimited() {
        return !isAllowed();
    }

    public static synchronized void reset() {
        lastAllowed = 0;
    }
}
