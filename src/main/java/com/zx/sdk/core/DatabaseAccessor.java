package com.zx.sdk.core;

import android.database.sqlite.SQLiteDatabase;

/** One part of a {@link SqlDatabase}: makes its tables and reads and writes them. */
public abstract class DatabaseAccessor {
    public SqlDatabase host;

    /** Called once the database helper exists. */
    public void init() {
    }

    /** Makes this part's tables. */
    public abstract void onCreate(SQLiteDatabase db);
}
