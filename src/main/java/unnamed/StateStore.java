package unnamed;

/** Keeps the last crash message and the report still waiting to be seen, in the app's preferences. */
public class StateStore {
    static final String MESSAGE = "crash_message";
    static final String PENDING = "crash_pending";

    public static void setMessage(String message) {
        PrefsStore2.putString(MESSAGE, message);
    }

    public static String getMessage() {
        return PrefsStore2.getString(MESSAGE);
    }

    public static void setPending(String report) {
        PrefsStore2.putString(PENDING, report);
    }
}
