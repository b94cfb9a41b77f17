/*
 * Static helpers that read device, app and network facts through the Android framework, alongside
 * a group of native methods. The permission, brand, ABI and network helpers catch failures and
 * return a default or empty value instead of throwing. getAppName does not catch failures, so its
 * exceptions reach the caller. A single PackageManager is cached in a static field on first use
 * and reused by every later call, whichever Context those calls pass. config and values are public
 * static fields shared by all callers.
 */
package com.zx.sdk.core;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.zx.module.annotation.Java2C;

import java.util.HashMap;

import unnamed.StringDecoder;

public class DeviceInfo {

    public static DeviceConfig config;

    public static HashMap<String, String> values = new HashMap<>();

    public static PackageManager packageManager;

    /**
     * 判断应用是否具有指定权限
     * 
     * @param context 上下文
     * @param permission 需要检查的指定权限
     * @param defaultValue 默认值
     * @return 返回是否具有指定权限,true为具有
     */
    public static boolean hasPermission(Context context, String permission, boolean defaultValue) {

        // defaultValue is returned only when the check throws; an ordinary denied answer returns
        // false.
        boolean hasPermission = defaultValue;
        try {
            PackageManager pm = DeviceInfo.getPackageManager(context);
            int ret = pm.checkPermission(permission, context.getPackageName());
            hasPermission = ret == PackageManager.PERMISSION_GRANTED;
        } catch (Throwable t) {
            try {
                // The logging call is itself wrapped, so a failing logger cannot turn the
                // permission check into an exception.
                Logger3.LoggerHolder.instance.writer.output.log(4, null, null, t);
            } catch (Throwable t1) {
                t1.printStackTrace();
            }
        }
        return hasPermission;
    }

    @Java2C.Method2C
    @TargetApi(Build.VERSION_CODES.O)
    public static native String a();

    @Java2C.Method2C
    public static native String a(Context context);

    @Java2C.Method2C
    public static native String b(Context context);

    @Java2C.Method2C
    public static native String d();

    @Java2C.Method2C
    public static native String e();

    public static String getBrand() {
        try {
            String brand = Build.BRAND;
            // Falls back to MANUFACTURER when BRAND is empty or equals one fixed string.
            if (TextUtils.isEmpty(brand)
                    || brand.equals(StringDecoder.decode(""))) {
                brand = Build.MANUFACTURER;
            }
            return brand;
        } catch (Throwable t) {
            Logger3.logException(t);
        }
        // Reached only when reading Build throws.
        return "";
    }

    @Java2C.Method2C
    public static native String f();

    @Java2C.Method2C
    public static native boolean i();

    @Java2C.Method2C
    private static native boolean f(Context context);

    @Java2C.Method2C
    public static native long e(Context context);

    @Java2C.Method2C
    public static native long h();

    @Java2C.Method2C
    public static native String g();

    public static String getAppName(Context context) {
        // Uses the cached PackageManager and is not wrapped in try, so failures propagate.
        return context.getApplicationInfo().loadLabel(getPackageManager(context)).toString();
    }

    public static String getSupportedAbis() {
        // Starts as an empty array, so API levels below 21, which lack SUPPORTED_ABIS, yield "".
        String[] abiSdks = new String[0];

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            abiSdks = Build.SUPPORTED_ABIS;
        }
        String value = "";
        if (abiSdks != null && abiSdks.length > 0) {
            for (String abi : abiSdks) {
                // Every ABI is followed by the same separator, including the last, so two ABIs
                // give abi1 + sep + abi2 + sep.
                value += abi + StringDecoder.decode("");
            }
        }
        return value;
    }

    public static PackageManager getPackageManager(Context context) {
        // Lazy cache without synchronization: the Context of the first call decides which
        // PackageManager is kept.
        if (packageManager == null) {
            packageManager = context.getPackageManager();
        }
        return packageManager;
    }

    @Java2C.Method2C
    public static native PackageInfo b(String packageName);

    public static String getValue(HashMap<String, String> values, String key) {
        // The containsKey guard means a key mapped to null returns null, while a missing key
        // returns "".
        if (values.containsKey(key)) {
            return values.get(key);
        }
        return "";
    }

    @Java2C.Method2C
    public static native String a(String key);

    /**
     * 判断是否有网络
     *
     * @param context Context
     * @return boolean
     */
    @SuppressLint("MissingPermission")
    public static boolean isNetworkAvailable(Context context, boolean defaultValue) {
        try {
            // If the cast or lookup yields null, the next call throws, and the catch returns
            // defaultValue.
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
            NetworkInfo netWorkInfo = manager.getActiveNetworkInfo();
            // True only when an active network exists and reports isAvailable.
            if (netWorkInfo != null && netWorkInfo.isAvailable()) {
                return true;
            } else {
                return false;
            }
        } catch (Throwable t) {
            return defaultValue;
        }
    }

    @Java2C.Method2C
    public static native DeviceConfig d(Context context);
}
