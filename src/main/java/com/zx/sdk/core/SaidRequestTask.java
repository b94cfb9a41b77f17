package com.zx.sdk.core;

import com.zx.sdk.api.SAIDCallback;

import unnamed.StringDecoder;

public class SaidRequestTask implements Runnable {
    public final String appId;
    public final String appKey;
    public final String imei;
    public final String oaid;
    public final String androidId;
    public final String mac;
    public final SAIDCallback callback;

    public SaidRequestTask(SdkCore core, String appId, String appKey, String imei, String oaid, String androidId, String mac, SAIDCallback callback) {
        this.appId = appId;
        this.appKey = appKey;
        this.imei = imei;
        this.oaid = oaid;
        this.androidId = androidId;
        this.mac = mac;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            SdkCore.getSettings().requestSaid(appId, appKey, imei, oaid, androidId, mac, callback);
        } catch (Throwable e) {
            if (callback != null) {
                callback.onFailed(10000, e.getMessage());
            }
            ErrorReporter.report(e, LogBuilder.build(StringDecoder.decode("")));
        }
    }
}
