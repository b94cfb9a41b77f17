package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A SharedPreferences file with its edits gathered until apply. Each type keeps its values under its own keys, as in
 * PrefsStore2: the callers' hidden file names and keys all read the same, and another store's value there must not
 * be read back as this one's.
 */
public class SpUtils {
    static final String STRING = "#string", INT = PrefsStore2.INT;
    final SharedPreferences prefs;
    SharedPreferences.Editor editor;

    SpUtils(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static SpUtils create(Context context, String name, int mode) {
        return new SpUtils(context.getSharedPreferences(name, mode));
    }

    SharedPreferences.Editor edit() {
        if (editor == null) editor = prefs.edit();
        return editor;
    }

    public void putString(String key, String value) {
        edit().putString(key + STRING, value);
    }

    public void putInt(String key, int value) {
        edit().putInt(key + INT, value);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key + STRING, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key + INT, defValue);
    }

    public void apply() {
        if (editor != null) editor.apply();
        editor = null;
    }
}
