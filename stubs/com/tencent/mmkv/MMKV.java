package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for Tencent's MMKV key-value store, whose native library does not load on the JVM: each store
 * keeps its values in a SharedPreferences file of the same id, each type under its own keys (MMKV keeps no
 * type; the app's hidden ids and keys all read the same here, and one caller's value must not be read back as
 * another type). Only the members that the app calls.
 */
public class MMKV {
    static final String INT = "#int", LONG = "#long", BOOLEAN = "#boolean";
    static Context appContext;

    final SharedPreferences prefs;

    MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Must run once before any store is opened; returns the folder the stores live in. */
    public static String initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return appContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV mmkvWithID(String mmapID) {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(appContext.getSharedPreferences("mmkv_" + mmapID, Context.MODE_PRIVATE));
    }

    public boolean encode(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return prefs.edit().putInt(key + INT, value).commit();
    }

    public boolean encode(String key, long value) {
        return prefs.edit().putLong(key + LONG, value).commit();
    }

    public boolean encode(String key, boolean value) {
        return prefs.edit().putBoolean(key + BOOLEAN, value).commit();
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    public long decodeLong(String key, long defaultValue) {
        return prefs.getLong(key + LONG, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key + BOOLEAN, defaultValue);
    }

    public MMKV putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key + BOOLEAN, value).apply();
        return this;
    }

    public MMKV remove(String key) {
        prefs.edit().remove(key).remove(key + INT).remove(key + LONG).remove(key + BOOLEAN).apply();
        return this;
    }

    public void clearAll() {
        prefs.edit().clear().apply();
    }
}
