package com.zx.sdk.core;

import unnamed.StringDecoder;

/** Sends the module's status to the host's listener, or the error that kept it from being made. */
public class StatusTask implements Runnable {
    public final StatusReporter reporter;

    public StatusTask(StatusReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void run() {
        try {
            StatusReporter.sendStatus(reporter);
        } catch (Throwable t) {
            if (reporter.listener != null) {
                reporter.listener.onMessage(StringDecoder.decode(""), ResultJson.toJson(10008, String.valueOf(t)));
            }
            ErrorReporter.report(t, LogBuilder.create(StringDecoder.decode("")));
        }
    }
}
