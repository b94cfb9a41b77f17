package com.tencent.bugly.crashreport;

import android.content.Context;

/**
 * Stand-in for Tencent Bugly's crash reporting (not on Maven Central): it keeps the app id and the strategy it is
 * started with; no crash is sent anywhere.
 */
public class CrashReport {
    public static String appId;
    public static boolean debug;
    public static UserStrategy strategy;

    public static void initCrashReport(Context context, String id, boolean isDebug, UserStrategy userStrategy) {
        appId = id;
        debug = isDebug;
        strategy = userStrategy;
    }

    public static class UserStrategy {
        public String appChannel;
        public String deviceModel;

        public UserStrategy(Context context) {
        }

        public UserStrategy setAppChannel(String channel) {
            appChannel = channel;
            return this;
        }

        public UserStrategy setDeviceModel(String model) {
            deviceModel = model;
            return this;
        }
    }
}
