/*
 * Sends SDK status to a listener: if settings are disabled it syncs config first, then syncs state
 * and emits one JSON message with code 0 and the serialized settings.
 */
package com.zx.sdk.core;

import android.text.TextUtils;

import com.zx.module.base.Listener;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import unnamed.StringDecoder;

public class StatusReporter implements Reporter {

    public final AtomicBoolean started = new AtomicBoolean(false);
    public final AtomicBoolean stopped = new AtomicBoolean(false);
    public Listener listener;

    public static void sendStatus(StatusReporter statusReporter) throws Throwable {
        // The account id is read before the syncs so a change made by them can be detected
        // afterwards.
        String accountId = SettingsManager.accountId;
        if (!SettingsManager.enabled) {
            ConfigSync.syncConfig();
        }
        StateSync.sync();
        JSONObject object = new JSONObject();
        object.put(StringDecoder.decode(""), 0);
        object.put(StringDecoder.decode(""), SettingsManager.toJsonString());
        // Built after the syncs, so the payload already holds the updated settings for both sends.
        String payload = object.toString();
        statusReporter.listener.onMessage(StringDecoder.decode(""), payload);
        // a changed account id is reported a second time
        if (!TextUtils.equals(accountId, SettingsManager.accountId)) {
            statusReporter.listener.onMessage(StringDecoder.decode(""), payload);
        }
    }
}
