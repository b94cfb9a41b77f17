package com.calvevan.major.business.utils;

/** Which SDK's log output the app writes. */
public class SDKLogcatUtil {
    public enum SdkType { SCENE }

    public static SdkType sdkType;

    public static void setSdkType(SdkType type) {
        sdkType = type;
    }
}
