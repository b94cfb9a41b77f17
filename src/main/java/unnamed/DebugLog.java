package unnamed;

import android.util.Log;

/** Debug output, written only while the debug switch (DebugFlags) is on. */
public final class DebugLog extends DebugFlags {
    static final String TAG = "DebugLog";

    public static void log(String message) {
        logDebug(message);
    }

    public static void logDebug(String message) {
        if (isDebug()) Log.d(TAG, String.valueOf(message));
    }

    public static void logInfo(String message) {
        if (isDebug()) Log.i(TAG, String.valueOf(message));
    }
}
