package unnamed;

/** Whether the debug output of the ad config is on (the app's debug switch). */
public class Debuger {
    public static boolean isDebuggable() {
        return DebugFlags.isDebug();
    }
}
