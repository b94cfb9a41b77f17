package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The last tab list the server gave, kept for when it can't be reached. */
public class TabConfigCache {
    private static final String FILE = "main_tab_config";
    private static final String KEY = "tabs";
    private final SharedPreferences prefs;

    public TabConfigCache(Context context) {
        prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public void saveJson(String json) {
        prefs.edit().putString(KEY, json).apply();
    }

    public String getCachedJson() {
        return prefs.getString(KEY, null);
    }
}
