package unnamed;

/** The page / app-id config that PageLoader last fetched, kept as its JSON text in the app's store. */
public class CacheStore {
    static final String KEY = "page_config";

    public static String read() {
        return PrefsStore2.getString(KEY, null);
    }

    public static void write(String json) {
        PrefsStore2.putString(KEY, json);
    }
}
