/*
 * Runnable that reports the SDK's authorization state to a caller's PermissionCallback through a
 * PermissionDispatcher. When the Authorizer singleton is restricted, a PermissionRequestTask
 * holding the stored Activity is posted to Authorizer's handler. Otherwise the dispatcher is told
 * authorized or unauthorized directly on the running thread.
 */
package com.zx.sdk.core;

import android.app.Activity;
import android.os.Handler;

import com.zx.sdk.api.PermissionCallback;

import unnamed.StringDecoder;

public class PermissionTask implements Runnable {

    public final PermissionCallback callback;

    public final Activity activity;

    public PermissionTask(SdkCore sdkCore, PermissionCallback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            PermissionDispatcher dispatcher = new PermissionDispatcher(callback);
            Handler handler = Authorizer.handler;
            Authorizer authorizer = Authorizer.AuthorizerHolder.instance;
            // Restricted is checked first, so it wins over an authorized state.
            if (authorizer.isRestricted()) {
                handler.post(new PermissionRequestTask(authorizer, activity, dispatcher));
            } else if (authorizer.isAuthorized()) {
                dispatcher.onAuthorized();
            } else {
                dispatcher.onUnauthorized();
            }
        } catch (Throwable t) {
            // On any failure, the error is reported and the callback is not invoked.
            ErrorReporter.report(t, LogBuilder.create(StringDecoder.decode("")));
        }
    }
}
