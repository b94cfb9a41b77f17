package com.zx.sdk.core;

/** Hands out the module's value store (one store, under the name each caller uses). */
public class ConfigManager {
    public final SettingsStore store = STORE;

    static final SettingsStore STORE = new SettingsStore();

    public static final class Holder {
        public static final ConfigManager INSTANCE = new ConfigManager();
    }
}
