package com.umeng.socialize;

/** Stand-in for the Umeng share SDK's settings (not on Maven Central). */
public class UMShareConfig {
    public boolean needAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
        return this;
    }
}
