/*
 * Opens a SqlDatabase's SQLite file and, when the file is first created, has each registered
 * accessor make its tables.
 */
package com.zx.sdk.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Opens a {@link SqlDatabase}'s file and lets each of its parts make its tables. */
public class DatabaseHelper extends SQLiteOpenHelper {
    public final SqlDatabase database;

    public DatabaseHelper(SqlDatabase database, Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.database = database;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (DatabaseAccessor accessor : database.modules.values()) {
            accessor.onCreate(db);
        }
    }

    /**
     * A version change reruns each accessor's onCreate on the existing file, and nothing is
     * dropped first, so each onCreate must work where its tables already exist.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }
}
