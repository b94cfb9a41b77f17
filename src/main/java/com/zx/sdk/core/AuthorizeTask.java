/*
 * Runnable that sets the shared config store's state to 1, refreshes SDK settings from the
 * application context, then calls onAuthorized. A settings failure is only logged and still ends
 * in onAuthorized, while other throwables, including one from the callback, go to the error
 * reporter.
 */
package com.zx.sdk.core;

import com.zx.sdk.api.PermissionCallback;

import unnamed.StringDecoder;

public class AuthorizeTask implements Runnable {
    public final PermissionCallback callback;

    public AuthorizeTask(SdkCore core, PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            ConfigManager.Holder.INSTANCE.store.setState(1);
            DebugLog.logInfo(StringDecoder.decode(""));
            try {
                SdkCore.getSettings().update(SettingsManager.appContext);
            } catch (Exception e) {
                DebugLog.logDebug(e.getMessage());
            }
            this.callback.onAuthorized();
        } catch (Throwable th) {
            ErrorReporter.report(th, LogBuilder.newBuilder(StringDecoder.decode("")));
        }
    }
}
