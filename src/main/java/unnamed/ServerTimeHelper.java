package unnamed;

/** The server's clock as the app last learnt it (kept in the app's store); 0 while it is not known. */
public class ServerTimeHelper {
    static final String KEY = "server_time";

    public static long getServerTime() {
        return PrefsStore2.getLong(KEY, 0L);
    }
}
