package com.zx.sdk.core;

/** Hands out the module's value store (one store, under the name each caller uses). */
public class AppHolder {
    public final SettingsStore store = STORE;

    static final SettingsStore STORE = ConfigManager.STORE;

    public static final class Holder {
        public static final AppHolder instance = new AppHolder();
    }
}
