package com.zx.sdk.core;

/** Logs a caught error and keeps it in the event log. */
public class ErrorReporter {
    public static void report(Throwable t, StringBuilder where) {
        String place = where == null ? "" : where.toString();
        Logger3.logException(place, t);
        EventLog.Holder.instance.addRecord(t.getClass().getName(), place, String.valueOf(t.getMessage()));
    }
}
