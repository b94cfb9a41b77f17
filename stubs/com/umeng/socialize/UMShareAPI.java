package com.umeng.socialize;

import android.content.Context;

/** Stand-in for the Umeng share SDK's entry (not on Maven Central): it keeps the share settings it is given. */
public class UMShareAPI {
    private static final UMShareAPI instance = new UMShareAPI();
    public UMShareConfig config;

    public static UMShareAPI get(Context context) {
        return instance;
    }

    public void setShareConfig(UMShareConfig shareConfig) {
        config = shareConfig;
    }
}
