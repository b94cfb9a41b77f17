package unnamed;

import android.util.Log;

/** The crash reporter's log: messages by level, exceptions, and the addresses it reports to. */
public class IntentLauncher {
    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, String.valueOf(message), error);
    }

    public static void logWarning(String tag, String message, Object source) {
        Log.w(tag, message + " " + source);
    }

    public static void logInfo(String tag, String message, Object source) {
        Log.i(tag, message + " " + source);
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void logException(Throwable error) {
        Log.e("IntentLauncher", String.valueOf(error.getMessage()), error);
    }

    public static void openUrl(String tag, String url) {
        Log.i(tag, url);
    }
}
