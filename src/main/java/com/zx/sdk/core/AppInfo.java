package com.zx.sdk.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.zx.module.annotation.Java2C;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import org.json.JSONArray;

import unnamed.StringDecoder;

public class AppInfo {
    public static final class Holder {
        public static final AppInfo INSTANCE = new AppInfo();
    }

    public String appId;
    public String appKey;
    public String channel;

    @Java2C.Method2C
    private static native String b();
    @Java2C.Method2C
    private static native String a(String packageName) throws NoSuchAlgorithmException, InvalidKeyException;

    /**
     * 获取键名带固定前缀的MetaData值列表
     */
    public static JSONArray getMetaValues() {
        String value;
        JSONArray jsonArray = new JSONArray();
        try {
            Bundle bundle = getMetaData(SettingsManager.appContext);
            if (bundle == null) return jsonArray;

            for (String key : bundle.keySet()) {
                if (key.startsWith(StringDecoder.decode(""))) {
                    value = bundle.getString(key);
                    if (!TextUtils.isEmpty(value)) {
                        jsonArray.put(value);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger3.logException(e);
        }
        return jsonArray;
    }

    /**
     * 获取配置MetaData
     */
    public static Bundle getMetaData(Context context) throws PackageManager.NameNotFoundException {
        if (SettingsManager.pendingBundle == null) {
            PackageManager packageManager = DeviceInfo.getPackageManager(context.getApplicationContext());
            if (TextUtils.isEmpty(SettingsManager.packageName)) {
                SettingsManager.packageName = context.getPackageName();
            }
            ApplicationInfo app = packageManager.getApplicationInfo(SettingsManager.packageName, PackageManager.GET_META_DATA);
            SettingsManager.pendingBundle = app.metaData;
        }
        return SettingsManager.pendingBundle;
    }

    /**
     * 从MetaData读取配置值
     *
     * @param context context
     */
    public static void loadChannel(Context context) {
        try {
            SettingsManager.channel = getMetaData(context).getString(StringDecoder.decode(""));
            Logger3.logVerbose(StringDecoder.decode("") + SettingsManager.channel + StringDecoder.decode(""));
        } catch (Exception e) {
            Logger3.logException(e);
        }
    }

    /**
     * 获取AppKey
     *
     * @param context Context
     */
    public static String getAppKey(Context context) throws Exception {
        if (TextUtils.isEmpty(SettingsManager.appKey)) {
            if (context == null) throw new RuntimeException(StringDecoder.decode(""));

            String appKey = null;
            try {
                appKey = getMetaData(context).getString(StringDecoder.decode(""));
            } catch (Exception e) {
                Logger3.logException(e);
            }
            if (TextUtils.isEmpty(appKey)) {
                if (SettingsManager.channel == null) {
                    AppInfo.loadChannel(context);
                }
                if (TextUtils.isEmpty(SettingsManager.channel)) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
                if (TextUtils.isEmpty(SettingsManager.packageName)) {
                    SettingsManager.packageName = context.getPackageName();
                }
                appKey = a(SettingsManager.packageName);
            }
            return appKey.trim();
        } else {
            return SettingsManager.appKey.trim();
        }
    }
}
