package com.zx.sdk.core;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;

/** The module's settings: read from the app, the device and the module's store, kept here for all its parts. */
public class SettingsManager {
    /** The server that the module's requests go to: the system property zx.server.url (a loopback address here). */
    public static String serverUrl = System.getProperty("zx.server.url");

    public static volatile boolean initialized;
    public static Context appContext;
    public static String packageName;
    public static String appKey;
    public static String channel;
    public static String channelName;
    public static Bundle pendingBundle;
    public static String installId;
    public static String accountId;
    public static String deviceInfo;
    public static String deviceToken;
    public static String sessionId;
    public static boolean enabled;
    public static int switchState;
    public static String sourceName;
    public static String userConfig;
    public static String nicknameConfig;
    public static String labelConfig;
    public static String settingsConfig;
    public static String expiryConfig;
    public static String ruleConfig;

    /** The server address that a request's relative address is read against, or null where none is set. */
    public static URL serverUrl() throws MalformedURLException {
        return TextUtils.isEmpty(serverUrl) ? null : new URL(serverUrl);
    }

    /** Opens the module's store, reads its values and the device's ids; once. */
    public static synchronized void loadSettings(Context context) throws Exception {
        if (initialized) {
            return;
        }
        appContext = context.getApplicationContext();
        if (TextUtils.isEmpty(packageName)) {
            packageName = appContext.getPackageName();
        }
        AppInfo.loadChannel(appContext);
        ModuleRegistry.init(appContext, DefaultChannel.class, SettingsStore.class);
        SettingsStore store = ConfigManager.Holder.INSTANCE.store;
        init(store);
        installId = store.getData(1);
        if (TextUtils.isEmpty(installId)) {
            installId = UUID.randomUUID().toString();
            store.save(1, installId, false);
        }
        deviceInfo = readDeviceId(appContext);
        DeviceInfo.values.put(StringDecoder.decode(""), deviceInfo);
        AppInfo appInfo = AppInfo.Holder.INSTANCE;
        appInfo.appId = packageName;
        appInfo.channel = channel;
        try {
            appInfo.appKey = AppInfo.getAppKey(appContext);
        } catch (Exception e) {
            Logger3.logException(e);
        }
        EventLog.Holder.instance.loadRecords(store.getData(23));
        initialized = true;
    }

    /** The first id that one of the device's id sources gives, else the Android id. */
    static String readDeviceId(Context context) {
        DeviceIdHelper.IdSource[] sources = {
                new DeviceIdHelper.DefaultProviderSource(), new DeviceIdHelper.FallbackProviderSource(),
                new DeviceIdHelper.DefaultServiceSource(), new DeviceIdHelper.ReflectiveSource(), new DeviceIdHelper.ProviderIdSource()};
        for (DeviceIdHelper.IdSource source : sources) {
            try {
                if (source.isSupported(context) && source.canUse(context)) {
                    String id = source.getId(context);
                    if (!TextUtils.isEmpty(id)) {
                        return id;
                    }
                }
            } catch (Throwable t) {
                Logger3.logException(t);
            }
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }

    /** Reads the kept values from the store. */
    public static void init(SettingsStore store) {
        sourceName = store.getData(4);
        enabled = Boolean.parseBoolean(store.getData(6));
        userConfig = store.getData(11);
        nicknameConfig = store.getData(12);
        labelConfig = store.getData(15);
        sessionId = store.getData(16);
        ruleConfig = store.getData(19);
        try {
            switchState = Integer.parseInt(store.getData(20));
        } catch (NumberFormatException e) {
            switchState = 0;
        }
        settingsConfig = store.getData(21);
        expiryConfig = store.getData(22);
    }

    /** The part of a device text before its first '-'. */
    public static String extractPrefix(String text) {
        if (text == null) {
            return "";
        }
        int end = text.indexOf('-');
        return end < 0 ? text : text.substring(0, end);
    }

    public static void onRuleConfigChanged() {
        Logger3.logVerbose(ruleConfig);
    }

    /** The module's state as its host sees it. */
    public static String toJsonString() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("deviceId", DeviceInfo.getValue(DeviceInfo.values, StringDecoder.decode("")));
        json.put("installId", installId);
        json.put("source", sourceName);
        json.put("channel", channel);
        json.put("enabled", enabled);
        json.put("switch", switchState);
        return json.toString();
    }
}
