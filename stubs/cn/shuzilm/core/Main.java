package cn.shuzilm.core;

import android.content.Context;
import android.provider.Settings;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the Shuzilm device-ID SDK (vendor AAR, not on Maven Central). It keeps the key and settings it is
 * given and answers the id queries with an id of this device (its ANDROID_ID, else one made for this run).
 */
public class Main {
    static String key;
    static final Map<String, String> config = new HashMap<>();
    static String fallbackId;

    public static void init(Context context, String deviceKey) {
        key = deviceKey;
    }

    public static void setConfig(String name, String value) {
        config.put(name, value);
    }

    static synchronized String deviceId(Context context) {
        String id = context != null ? Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) : null;
        if (id == null || id.isEmpty()) {
            if (fallbackId == null) fallbackId = UUID.randomUUID().toString();
            id = fallbackId;
        }
        return id;
    }

    public static void getOpenAnmsID(Context context, Listener listener) {
        listener.handler(deviceId(context));
    }

    public static void getHMSOpenAnmsID(Context context, Listener listener) {
        listener.handler(deviceId(context));
    }

    public static void getQueryID(Context context, String channel, String message, int type, Listener listener) {
        listener.handler(deviceId(context));
    }
}
