package com.zx.sdk.core;

import com.zx.sdk.api.Callback;

import unnamed.StringDecoder;

public class CallbackTask implements Runnable {
    public final String appId;
    public final Callback callback;

    public CallbackTask(SdkCore core, String appId, Callback callback) {
        this.appId = appId;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            SdkCore.getSettings().requestCallback(appId, callback);
        } catch (Throwable e) {
            if (callback != null) {
                callback.onFailed(10000, e.getMessage());
            }
            ErrorReporter.report(e, LogBuilder.build(StringDecoder.decode("")));
        }
    }
}
