/*
 * Keeps string values in one SQLite table keyed by integer id, each row flagged secure or not.
 * Negative ids hold the authorization state, quality flag, slot and start counter, and the typed
 * getters parse them through getData. Every read and write goes through db(), which needs the host
 * database or a registered DefaultChannel.
 */
package com.zx.sdk.core;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * The module's numbered values, kept in its database ({@link DefaultChannel}): settings by number,
 * and the authorization state, quality flag, slot and start counter under their own numbers.
 */
public class SettingsStore extends DatabaseAccessor implements SecureKeyValueStore {
    static final String TABLE = "zx_values";
    /**
     * Negative ids keep these reserved values apart from other settings in the same table.
     */
    static final int KEY_STATE = -1;
    static final int KEY_QUALITY = -2;
    static final int KEY_SLOT = -3;
    static final int KEY_COUNTER = -4;

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (id INTEGER PRIMARY KEY, value TEXT, secure INTEGER)");
    }

    /** Counts the module's starts. */
    @Override
    public void init() {
        // On the first start there is no row, so getCounter reads 0 and "1" is stored; each later
        // start adds one.
        save(KEY_COUNTER, String.valueOf(getCounter() + 1), false);
    }

    private SQLiteDatabase db() {
        SqlDatabase database = host != null ? host : ModuleRegistry.modules.get(DefaultChannel.class);
        // With neither the host nor a registered DefaultChannel, every read and write throws here.
        if (database == null) {
            throw new IllegalStateException("the module's database is not open");
        }
        return database.getHelper().getWritableDatabase();
    }

    public synchronized void save(int key, String value, boolean secure) {
        ContentValues values = new ContentValues();
        values.put("id", key);
        values.put("value", value);
        values.put("secure", secure ? 1 : 0);
        // CONFLICT_REPLACE keeps one row per id: saving key 5 twice leaves only the second value.
        db().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    public void put(int key, String value, boolean secure) {
        save(key, value, secure);
    }

    /** The value kept under key, or "" where none is. */
    public synchronized String getData(int key) {
        Cursor cursor = db().query(TABLE, new String[]{"value"}, "id = ?", new String[]{String.valueOf(key)}, null, null, null);
        try {
            // A missing row and a NULL value both come back as "", never null.
            return cursor.moveToFirst() && cursor.getString(0) != null ? cursor.getString(0) : "";
        } finally {
            cursor.close();
        }
    }

    private int getInt(int key) {
        try {
            return Integer.parseInt(getData(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void setState(int state) {
        save(KEY_STATE, String.valueOf(state), false);
    }

    public int getState() {
        return getInt(KEY_STATE);
    }

    public void setQuality(int quality) {
        save(KEY_QUALITY, String.valueOf(quality), false);
    }

    @Override
    public int getQuality() {
        return getInt(KEY_QUALITY);
    }

    @Override
    public int getSlot() {
        return getInt(KEY_SLOT);
    }

    @Override
    public int getCounter() {
        return getInt(KEY_COUNTER);
    }
}
