package unnamed;

import android.content.SharedPreferences;

/** The app's default key-value store (one SharedPreferences file), called statically across the tree. */
public class PrefsStore2 {
    static final String NAME = "app_prefs";

    static SharedPreferences prefs() {
        return AppContextHolder.getApp().getSharedPreferences(NAME, 0);
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static float getFloat(String key, float defValue) {
        return prefs().getFloat(key, defValue);
    }

    public static void putFloat(String key, float value) {
        prefs().edit().putFloat(key, value).apply();
    }

    /** A double, kept as its long bits. */
    public static double getDouble(String key, double defValue) {
        SharedPreferences p = prefs();
        return p.contains(key) ? Double.longBitsToDouble(p.getLong(key, 0L)) : defValue;
    }

    public static void putDouble(String key, double value) {
        prefs().edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }

    /** A time kept under the key (0 when none). */
    public static void saveLong(String key, long value) {
        putLong(key, value);
    }

    public static long loadLong(String key) {
        return getLong(key, 0L);
    }

    public static long getSavedTime(String key) {
        return getLong(key, 0L);
    }
}
