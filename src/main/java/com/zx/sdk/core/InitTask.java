package com.zx.sdk.core;

import android.content.Context;

import unnamed.StringDecoder;

/** The module's start-up work: reads its settings and the device's ids, then starts the SDK core. */
public class InitTask implements Runnable {
    public final StatusReporter reporter;
    public final Context context;

    public InitTask(StatusReporter reporter, Context context) {
        this.reporter = reporter;
        this.context = context;
        SettingsManager.appContext = context.getApplicationContext();
    }

    @Override
    public void run() {
        try {
            SettingsManager.loadSettings(context);
            SdkCore.init(context);
        } catch (Throwable t) {
            ErrorReporter.report(t, LogBuilder.create(StringDecoder.decode("")));
            reporter.stopped.set(false);
        }
    }
}
