/*
 * Writes debug and info lines, with no tag or throwable, through the shared Logger3 output.
 */
package com.zx.sdk.core;

import android.util.Log;

/** The module's short debug log lines. */
public class DebugLog {
    public static void logDebug(String text) {
        Logger3.LoggerHolder.instance.writer.output.log(Log.DEBUG, null, text, null);
    }

    public static void logInfo(String text) {
        Logger3.LoggerHolder.instance.writer.output.log(Log.INFO, null, text, null);
    }
}
