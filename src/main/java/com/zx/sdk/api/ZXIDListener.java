package com.zx.sdk.api;

/** Receives a requested id, or its error code and message. */
public interface ZXIDListener {
    void onSuccess(String id);

    void onFailed(int code, String message);
}
