package unnamed;

/**
 * The start settings, kept in the default store (PrefsStore2): the install channel, the start flags that the
 * remote config and the agreement set, each read back under the name its readers write.
 */
public final class SettingsStore {
    static final String CHANNEL = "settings_channel";
    static final String BOOL_VALUE = "settings_bool_value";
    static final String OVERRIDE = "settings_override";
    static final String MODE = "settings_mode";
    static final String OTHER = "settings_other_enabled";
    static final String FLAG = "settings_flag";

    public static String getCachedString() {
        return PrefsStore2.getString(CHANNEL, "");
    }

    public static void setCachedString(String channel) {
        PrefsStore2.putString(CHANNEL, channel);
    }

    public static boolean getBoolValue() {
        return PrefsStore2.getBoolean(BOOL_VALUE, false);
    }

    public static void setBoolValue(boolean value) {
        PrefsStore2.putBoolean(BOOL_VALUE, value);
    }

    /** The override that the start config brings; read by isEnabled. */
    public static void setOverrideValue(boolean value) {
        PrefsStore2.putBoolean(OVERRIDE, value);
    }

    public static boolean isEnabled() {
        return PrefsStore2.getBoolean(OVERRIDE, false);
    }

    /** The answer of the start check (BaseSplashActivity); read by isBoolOn. */
    public static void setMode(Boolean on) {
        PrefsStore2.putBoolean(MODE, Boolean.TRUE.equals(on));
    }

    public static boolean isBoolOn() {
        return PrefsStore2.getBoolean(MODE, false);
    }

    public static boolean isOtherEnabled() {
        return PrefsStore2.getBoolean(OTHER, false);
    }

    public static void setOtherEnabled(boolean enabled) {
        PrefsStore2.putBoolean(OTHER, enabled);
    }

    public static boolean getFlag() {
        return PrefsStore2.getBoolean(FLAG, false);
    }

    public static void setFlag(boolean flag) {
        PrefsStore2.putBoolean(FLAG, flag);
    }

    /** The flag as the remote settings give it. */
    public static void setFlagRaw(boolean flag) {
        setFlag(flag);
    }

    public static boolean isDebug() {
        return DebugFlags.isDebug();
    }
}
