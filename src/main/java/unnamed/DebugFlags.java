package unnamed;

/** The app's debug switch: off unless the start turns it on (SdkInitializer2, AppInitHelper.setDebugMode). */
public class DebugFlags {
    static volatile boolean enabled;

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isDebug() {
        return enabled;
    }

    public static boolean isDebugMode() {
        return enabled;
    }

    public static boolean isRelease() {
        return !enabled;
    }
}
