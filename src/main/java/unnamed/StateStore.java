package unnamed;

/** The last crash's message, kept for the next start: the message and whether its report is still pending. */
public class StateStore {
    static final String MESSAGE = "crash_message";
    static final String PENDING = "crash_pending";

    public static void setMessage(String message) {
        PrefsStore2.putString(MESSAGE, message);
    }

    public static void setPending(String message) {
        PrefsStore2.putString(PENDING, message);
    }
}
