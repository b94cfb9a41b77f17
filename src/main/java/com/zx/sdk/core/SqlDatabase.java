/*
 * Abstract SQLite holder whose subclasses supply the file name and schema version. It keeps the
 * open helper, accessor modules keyed by their class, and an initialized flag. getHelper requires
 * the helper to be set first, otherwise it throws with the database name in the message.
 */
package com.zx.sdk.core;

import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.StringDecoder;

public abstract class SqlDatabase {

    public SQLiteOpenHelper helper;
    public Map<Class<? extends DatabaseAccessor>, DatabaseAccessor> modules = new HashMap<>();
    public AtomicBoolean initialized = new AtomicBoolean(false);

    public abstract String getDbName();

    public abstract int getVersion();

    public final SQLiteOpenHelper getHelper() {
        if (this.helper != null) {
            return this.helper;
        }
        throw new RuntimeException(LogBuilder.newBuilder(StringDecoder.decode("")).append(getDbName()).append(StringDecoder.decode("")).toString());
    }
}
