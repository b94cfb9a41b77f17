/*
 * Runnable that hands a device identifier to a Callback. It makes sure a session string is cached
 * in SettingsManager, loading it from the config store when it is blank or equals a marker value.
 * It then parses that string as JSON to spot a failure flag. On failure it reports code 10001;
 * otherwise it looks up the id in DeviceInfo values. Any throwable becomes code 10000 plus an
 * error report.
 */
package com.zx.sdk.core;

import android.content.Context;
import android.text.TextUtils;

import com.zx.sdk.api.Callback;

import org.json.JSONObject;

import unnamed.StringDecoder;

public class DeviceIdTask implements Runnable {
    public final Context context;
    public final Callback callback;

    public DeviceIdTask(SdkCore core, Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * This constructor forwards results to the reporter's listener as JSON: code 0 with the id on
     * success, or the given code and message on failure.
     */
    public DeviceIdTask(final StatusReporter reporter) {
        this(null, SettingsManager.appContext, new Callback() {
            @Override
            public void onSuccess(String id) {
                reporter.listener.onMessage(StringDecoder.decode(""), ResultJson.toJson(0, id));
            }

            @Override
            public void onFailed(int code, String message) {
                reporter.listener.onMessage(StringDecoder.decode(""), ResultJson.toJson(code, message));
            }
        });
    }

    @Override
    public void run() {
        try {
            String sessionId;
            Context context = this.context;
            if (TextUtils.isEmpty(SettingsManager.sessionId) || StringDecoder.decode("").equals(SettingsManager.sessionId)) {
                SettingsManager.appContext = context.getApplicationContext();
                ConfigManager configManager = ConfigManager.Holder.INSTANCE;
                SettingsManager.init(configManager.store);
                // Caching the loaded string in the static field lets later runs skip this setup.
                sessionId = configManager.store.getData(16);
                SettingsManager.sessionId = sessionId;
            } else {
                sessionId = SettingsManager.sessionId;
            }
            boolean failed = false;
            try {
                JSONObject object = new JSONObject(sessionId);
                failed = StringDecoder.decode("").equals(object.optString(StringDecoder.decode("")));
            } catch (Throwable ignore) {}
            if (failed) {
                this.callback.onFailed(10001, StringDecoder.decode(""));
            } else {
                sessionId = DeviceInfo.getValue(DeviceInfo.values, StringDecoder.decode(""));
                // The callback gets "" rather than null when no id is stored.
                this.callback.onSuccess(TextUtils.isEmpty(sessionId) ? "" : sessionId);
            }
        } catch (Throwable th) {
            // A null context in the setup branch also lands here and is reported as code 10000.
            Callback callback = this.callback;
            if (callback != null) {
                callback.onFailed(10000, th.getMessage());
            }
            ErrorReporter.report(th, LogBuilder.newBuilder(StringDecoder.decode("")));
        }
    }
}
