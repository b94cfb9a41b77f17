/*
 * Sets up the network client once, then sends JSON requests through
 * EncryptedApiClient.requestDecrypted and hands the returned text to the caller's onSuccess. A
 * failing request surfaces as a thrown exception, because no method here calls onFailed.
 */
package com.zx.sdk.core;

import android.content.Context;

import com.zx.sdk.api.Callback;
import com.zx.sdk.api.SAIDCallback;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import unnamed.StringDecoder;

/** What the module does once the user has allowed it: its network client and its requests. */
public class Settings2 {
    /**
     * Static, so the client is made at most once per process, however many Settings2 objects
     * exist.
     */
    public static final AtomicBoolean loaded = new AtomicBoolean(false);

    public static final class SettingsHolder {
        public static final Settings2 instance = new Settings2();
    }

    /** Makes the network client, once. */
    public void load() {
        // getAndSet claims the work atomically, so two concurrent callers can't both start it.
        if (!loaded.getAndSet(true)) {
            try {
                NetUtil.initClient();
            } catch (Throwable t) {
                // Clears the flag on failure so that a later load can try again; the error is
                // still rethrown.
                loaded.set(false);
                throw t;
            }
        }
    }

    /** Reads the settings again and makes the client where it isn't made yet. */
    public void update(Context context) throws Exception {
        // loadSettings returns at once after its first success, so repeated updates mainly make
        // the client where it is missing.
        SettingsManager.loadSettings(context);
        load();
    }

    public void requestCallback(String appId, Callback callback) throws Exception {
        JSONObject data = new JSONObject().put("appId", appId);
        callback.onSuccess(EncryptedApiClient.requestDecrypted(data, StringDecoder.decode(""), StringDecoder.decode("")));
    }

    public void execute(String query, Callback callback) throws Exception {
        callback.onSuccess(EncryptedApiClient.requestDecrypted(new JSONObject(query), StringDecoder.decode(""), StringDecoder.decode("")));
    }

    /**
     * Each id value is put as given; JSONObject.put drops a key whose value is null.
     */
    public void requestSaid(String appId, String appKey, String imei, String oaid, String androidId, String mac, SAIDCallback callback) throws Exception {
        JSONObject data = new JSONObject().put("appId", appId).put("appKey", appKey).put("imei", imei)
                .put("oaid", oaid).put("androidId", androidId).put("mac", mac);
        callback.onSuccess(EncryptedApiClient.requestDecrypted(data, StringDecoder.decode(""), StringDecoder.decode("")));
    }
}
