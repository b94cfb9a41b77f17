/*
 * Shared logger: every static method and the one-argument logger write through writer.output, so
 * replacing that output redirects all of them.
 */
package com.zx.sdk.core;

import android.util.Log;

/** The module's shared logger. */
public class Logger3 {
    public final LogWriter writer = new LogWriter();
    /**
     * Adapts one-argument logging to the output at DEBUG priority, with no tag.
     */
    public final Logger2 logger = new Logger2() {
        @Override
        public void log(String text) {
            writer.output.log(Log.DEBUG, null, text, null);
        }
    };

    public static final class LoggerHolder {
        public static final Logger3 instance = new Logger3();
        /**
         * A second name for the same single instance.
         */
        public static final Logger3 INSTANCE = instance;
    }

    /**
     * Logs only the throwable, with null text, at ERROR priority.
     */
    public static void logException(Throwable t) {
        LoggerHolder.instance.writer.output.log(Log.ERROR, null, null, t);
    }

    public static void logException(String text, Throwable t) {
        LoggerHolder.instance.writer.output.log(Log.ERROR, null, text, t);
    }

    public static void logVerbose(String text) {
        LoggerHolder.instance.writer.output.log(Log.VERBOSE, null, text, null);
    }

    public static void logWarning(String text) {
        LoggerHolder.instance.writer.output.log(Log.WARN, null, text, null);
    }
}
