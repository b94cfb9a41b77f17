package unnamed;

import android.util.Log;

/** The crash handlers' log: errors, warnings, info and the crash-report address, written to the Android log. */
public class IntentLauncher {
    public static void logError(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void logInfo(String tag, String message, Object source) {
        Log.i(tag, String.valueOf(message));
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void logWarning(String tag, String message, Object source) {
        Log.w(tag, String.valueOf(message));
    }

    public static void logException(Throwable throwable) {
        Log.e("CrashHandler", String.valueOf(throwable.getMessage()), throwable);
    }

    /** Logs the address where the crash reports of this app are kept. */
    public static void openUrl(String tag, String url) {
        Log.i(tag, url);
    }
}
