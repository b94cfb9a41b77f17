/*
 * Holds three static flags. setLogEnabled stores logEnabled and, only when printEnabled is set,
 * shows a notification whose message is the current debugMode value.
 */
package unnamed;

public class LogConfig {
    public static boolean printEnabled;
    public static boolean logEnabled;
    public static boolean debugMode;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
        if (printEnabled) {
            String title = StringDecoder.decode("");
            String message = "" + debugMode;
            AppInitHelper.showNotification(title, message);
        }
    }

    public static boolean isDebug() {
        return debugMode;
    }
}
