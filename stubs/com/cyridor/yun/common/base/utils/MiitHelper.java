package com.cyridor.yun.common.base.utils;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Stand-in for the app's helper over the MSA OAID SDK (the phone makers' advertising-id service), which is not
 * served and has no service on the JVM: asking for the ids answers that the device does not support it (1008612).
 */
public class MiitHelper {
    public interface IdsCallback {
        void onSuccess(@NonNull String id);

        void onError(int code);
    }

    public static final int DEVICE_NOT_SUPPORTED = 1008612;

    private final IdsCallback callback;

    public MiitHelper(IdsCallback callback) {
        this.callback = callback;
    }

    public void getDeviceIds(Context context) {
        callback.onError(DEVICE_NOT_SUPPORTED);
    }
}
