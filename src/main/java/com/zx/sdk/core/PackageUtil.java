package com.zx.sdk.core;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

public class PackageUtil {
    /** The package's signing certificates, or null where it isn't installed. */
    @SuppressWarnings("deprecation")
    public static Signature[] getSignatures(String packageName) {
        PackageInfo info = PackageInfoHelper.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        return info == null ? null : info.signatures;
    }
}
