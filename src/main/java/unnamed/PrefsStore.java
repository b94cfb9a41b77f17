package unnamed;

import android.content.Context;

/** The default key-value store under another name (see PrefsStore2), with the permission-rationale marks. */
public class PrefsStore extends PrefsStore2 {
    public final Context context;

    public PrefsStore(Context context) {
        this.context = context;
    }

    public static boolean getBool(String key, boolean defValue) {
        return getBoolean(key, defValue);
    }

    public static void putBool(String key, boolean value) {
        putBoolean(key, value);
    }

    /** Whether the rationale for this tip is still to be shown (defValue until marked). */
    public static boolean shouldShowRationale(String tip, boolean defValue) {
        return getBoolean("rationale_" + tip, defValue);
    }

    public static void setRationaleShown(String tip, boolean showAgain) {
        putBoolean("rationale_" + tip, showAgain);
    }
}
