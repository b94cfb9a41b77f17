package com.zx.sdk.api;

/** Receives the SAID that the SDK asked for, or its error code and message. */
public interface SAIDCallback {
    void onSuccess(String said);

    void onFailed(int code, String message);
}
