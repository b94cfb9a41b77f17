package com.zx.sdk.core;


/** A log output; its static forms write through the module's shared logger. */
public interface Logger {
    void log(int priority, String tag, String text, Throwable tr);

    static void logException(Throwable t) {
        Logger3.logException(t);
    }

    static void logVerbose(String text) {
        Logger3.logVerbose(text);
    }

    static void logWarning(String text) {
        Logger3.logWarning(text);
    }


}
