package com.zx.sdk.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import unnamed.StringDecoder;

public class ModuleRegistry {
    public static Map<Class<? extends SqlDatabase>, SqlDatabase> modules = new HashMap<>();

    public static void init(Context context, Class<? extends SqlDatabase> host, Class<? extends DatabaseAccessor>... modules) throws IllegalAccessException, InstantiationException {
        context = context.getApplicationContext();
        SqlDatabase database = ModuleRegistry.modules.get(host);
        if (database == null) {
            database = host.newInstance();
            ModuleRegistry.modules.put(host, database);
        }
        for (Class<? extends DatabaseAccessor> module : modules) {
            DatabaseAccessor accessor = database.modules.get(module);
            if (accessor == null) {
                accessor = module.newInstance();
                database.modules.put(module, accessor);
            }
            accessor.host = database;
        }

        boolean wasInitialized = database.initialized.getAndSet(true);
        if (!wasInitialized) {
            database.helper = new DatabaseHelper(database, context, database.getDbName(), null, database.getVersion());

            for (Class<? extends DatabaseAccessor> clazz : database.modules.keySet()) {
                DatabaseAccessor accessor = database.modules.get(clazz);
                accessor.init();
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends DatabaseAccessor> T getModule(Class<? extends SqlDatabase> host, Class<T> module) {
        SqlDatabase database = ModuleRegistry.modules.get(host);
        if (database == null) {
            throw new RuntimeException(LogBuilder.of(StringDecoder.decode("")).append(host.getSimpleName()).append(StringDecoder.decode("")).toString());
        } else {
            T accessor = (T) database.modules.get(module);
            if (accessor == null) {
                throw new RuntimeException(LogBuilder.of(StringDecoder.decode("")).append(module.getSimpleName()).append(StringDecoder.decode("")).append(database.getDbName()).toString());
            } else {
                return accessor;
            }
        }
    }
}
