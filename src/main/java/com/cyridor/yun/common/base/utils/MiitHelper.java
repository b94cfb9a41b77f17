package com.cyridor.yun.common.base.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * The app's helper over the MSA OAID SDK (the phone makers' advertising-id service): it asks the SDK for the device's
 * ids and hands the OAID to its callback, else the SDK's error code (1008611 maker not supported, 1008612 device not
 * supported, 1008613 config file not loaded, 1008615 call error), which ReportManager reports.
 */
public class MiitHelper implements IIdentifierListener {
    public interface IdsCallback {
        void onSuccess(@NonNull String id);

        void onError(int code);
    }

    /** The SDK's answers to its start: the ids came, or they come later (both through OnSupport). */
    static final int RESULT_OK = 0;
    static final int RESULT_DELAY = 1008614;
    static final int DEVICE_NOT_SUPPORTED = 1008612;

    private final IdsCallback callback;

    public MiitHelper(IdsCallback callback) {
        this.callback = callback;
    }

    public void getDeviceIds(Context context) {
        int code = MdidSdkHelper.InitSdk(context, true, this);
        if (code != RESULT_OK && code != RESULT_DELAY) {
            callback.onError(code);
        }
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        String oaid = supplier != null ? supplier.getOAID() : null;
        if (isSupport && !TextUtils.isEmpty(oaid)) {
            callback.onSuccess(oaid);
        } else {
            callback.onError(DEVICE_NOT_SUPPORTED);
        }
    }
}
