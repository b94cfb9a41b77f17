package com.zx.sdk.core;

import com.zx.sdk.api.Callback;

import unnamed.StringDecoder;

public class ExecuteTask implements Runnable {
    public final String query;
    public final Callback callback;

    public ExecuteTask(SdkCore core, String query, Callback callback) {
        this.query = query;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            SdkCore.getSettings().execute(query, callback);
        } catch (Throwable e) {
            if (callback != null) {
                callback.onFailed(10000, e.getMessage());
            }
            ErrorReporter.report(e, LogBuilder.of(StringDecoder.decode("")));
        }
    }
}
