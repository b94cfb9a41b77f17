package com.zx.sdk.core;

/** Holds the output that the module's log lines go to. */
public class LogWriter {
    public Logger output = new StackLogger(null);
}
