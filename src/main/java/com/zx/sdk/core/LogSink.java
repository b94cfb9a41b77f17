package com.zx.sdk.core;

/** Where a formatted log line goes. */
public interface LogSink {
    void write(int priority, String tag, String text);
}
