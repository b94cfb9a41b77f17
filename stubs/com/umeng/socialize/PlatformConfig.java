package com.umeng.socialize;

/** Stand-in for the Umeng share SDK's platform keys (not on Maven Central): it keeps the WeChat keys it is given. */
public class PlatformConfig {
    public static String weixinAppId;
    public static String weixinAppSecret;
    public static String weixinFileProvider;

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinAppSecret = appSecret;
    }

    public static void setWXFileProvider(String authority) {
        weixinFileProvider = authority;
    }
}
