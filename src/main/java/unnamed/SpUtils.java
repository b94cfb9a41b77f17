/*
 * Wraps one SharedPreferences file so that several puts share a single editor, written out
 * together by apply(). Reads go straight to the file, so they don't see puts that have not been
 * applied yet.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** A SharedPreferences file with its edits gathered until apply. */
public class SpUtils {
    final SharedPreferences prefs;
    SharedPreferences.Editor editor;

    SpUtils(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static SpUtils create(Context context, String name, int mode) {
        return new SpUtils(context.getSharedPreferences(name, mode));
    }

    SharedPreferences.Editor edit() {
        // The editor is created on the first put and reused until apply() drops it.
        if (editor == null) editor = prefs.edit();
        return editor;
    }

    public void putString(String key, String value) {
        edit().putString(key, value);
    }

    public void putInt(String key, int value) {
        edit().putInt(key, value);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void apply() {
        if (editor != null) editor.apply();
        // Clearing it makes the next put start a fresh editor, and an apply() with nothing pending
        // does nothing.
        editor = null;
    }
}
