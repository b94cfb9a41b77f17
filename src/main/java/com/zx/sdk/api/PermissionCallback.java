package com.zx.sdk.api;

/** Told whether the user allowed the SDK to work. */
public interface PermissionCallback {
    void onAuthorized();

    void onUnauthorized();
}
