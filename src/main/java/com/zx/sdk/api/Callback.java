package com.zx.sdk.api;

/** Receives a result of the SDK, or its error code and message. */
public interface Callback {
    void onSuccess(String result);

    void onFailed(int code, String message);
}
