package com.zx.sdk.core;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageInfoHelper {
    /** The installed package's info, or null where it isn't installed. */
    public static PackageInfo getPackageInfo(String packageName, int flags) {
        try {
            return DeviceInfo.getPackageManager(SettingsManager.appContext).getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
