package unnamed;

/**
 * The user's identity as the analytics trackers keep it: the date (yyyy-MM-dd) of the first day EventTracker2 tracked,
 * and ActivityLifecycleTracker's session id.
 */
public class IdentityStore {
    public static final String KEY_DATE = "tracker_first_day";
    public static final String KEY_SESSION = "tracker_session_id";

    public String getSavedDate() {
        return PrefsStore2.getString(KEY_DATE, "");
    }

    public String getSessionId() {
        return PrefsStore2.getString(KEY_SESSION, "");
    }

    public void setSessionId(String sessionId) {
        PrefsStore2.putString(KEY_SESSION, sessionId);
    }
}
