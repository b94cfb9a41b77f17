package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/** The app's key-value store (smallest form for PermissionRequester2; the stores belong to the shared helpers). */
public final class PrefsStore {
    private PrefsStore() {
    }

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("prefs_store", Context.MODE_PRIVATE);
    }

    /** Whether the rationale under this key may still be shown (a denial stores false). */
    public static boolean shouldShowRationale(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void setRationaleShown(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
