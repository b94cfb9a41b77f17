package unnamed;

/**
 * The analytics session that ActivityLifecycleTracker follows: when an activity was last paused, and how long the app
 * may stay away before its next start begins a new session.
 */
public class SessionState {
    /** A pause longer than this ends the session (ms). */
    public static final long TIMEOUT = 30 * 1000L;
    public long lastActive;

    public void recordPause(long time) {
        lastActive = time;
    }

    public long getLastActive() {
        return lastActive;
    }

    public long getTimeout() {
        return TIMEOUT;
    }
}
