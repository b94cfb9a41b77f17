package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/** The app's key-value store (smallest form for the lucky-star tool tab; the stores belong to the shared helpers). */
public final class PrefsStore2 {
    private PrefsStore2() {
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return Utils.getApp().getSharedPreferences("prefs_store2", Context.MODE_PRIVATE).getBoolean(key, defValue);
    }
}
