package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/** The app's switches kept in SharedPreferences; both are off unless set. */
public class SettingsStore {
    private static final String NAME = "settings_store";

    public static boolean isDebug() {
        return Utils.getApp().getSharedPreferences(NAME, Context.MODE_PRIVATE).getBoolean("debug", false);
    }

    public static boolean isBoolOn() {
        return Utils.getApp().getSharedPreferences(NAME, Context.MODE_PRIVATE).getBoolean("bool_on", false);
    }
}
