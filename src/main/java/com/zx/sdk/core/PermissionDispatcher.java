/*
 * Forwards the user's answer to the host's PermissionCallback.
 */
package com.zx.sdk.core;

import com.zx.sdk.api.PermissionCallback;

/** Tells the host's callback the user's answer. */
public class PermissionDispatcher {
    public final PermissionCallback callback;

    /**
     * The callback may be null; both methods then return without effect.
     */
    public PermissionDispatcher(PermissionCallback callback) {
        this.callback = callback;
    }

    public void onAuthorized() {
        if (callback != null) {
            callback.onAuthorized();
        }
    }

    public void onUnauthorized() {
        if (callback != null) {
            callback.onUnauthorized();
        }
    }
}
