package com.zx.sdk.core;

import unnamed.StringDecoder;

/** Sends the module's state to its server, fire and forget. */
public class StateSync {
    public static void sync() {
        try {
            RequestSigner.postRequest(StringDecoder.decode(""), SettingsManager.toJsonString());
        } catch (Throwable t) {
            Logger3.logException(t);
        }
    }
}
