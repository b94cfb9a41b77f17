package unnamed;

/** Whether a cached sign-in is still fresh: at most 30 minutes old. */
public class LoginTimeCache {
    public static final long VALID_MS = 30 * 60 * 1000L;

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public static boolean isValid(long now, long last) {
        return Math.abs(now - last) < VALID_MS;
    }
}
