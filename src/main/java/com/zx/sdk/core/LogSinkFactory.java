package com.zx.sdk.core;

import android.util.Log;

public class LogSinkFactory {
    /** The given sink, or one that writes to Android's log when none is given. */
    public static LogSink wrap(LogSink sink) {
        if (sink != null) {
            return sink;
        }
        return new LogSink() {
            @Override
            public void write(int priority, String tag, String text) {
                Log.println(Math.max(Log.VERBOSE, Math.min(priority, Log.ASSERT)), tag, text);
            }
        };
    }
}
