package com.xm.wifi.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.calvevan.major.base.utils.CommonApp;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.permissionx.guolindev.PermissionX;

import java.util.Arrays;
import java.util.List;

/** What the permission guide needs to know about permissions: past denials, and which ones want a guide. */
public class PermissionHelper {
    private static final String PREFS = "permission_guide";

    private static SharedPreferences prefs() {
        return CommonApp.getInstance().getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Records that the user denied the permission now. */
    public static void recordDenied(String permission) {
        prefs().edit().putLong(permission, System.currentTimeMillis()).apply();
    }

    public static boolean isDeniedWithin(String permission, long intervalMillis) {
        long deniedAt = prefs().getLong(permission, 0);
        return deniedAt > 0 && System.currentTimeMillis() - deniedAt < intervalMillis;
    }

    /** Denied before, and the system no longer shows its dialog for it. */
    public static boolean isAlwaysDenied(Activity activity, String permission) {
        return prefs().contains(permission) && !activity.shouldShowRequestPermissionRationale(permission);
    }

    public static boolean requiresGuide(List<String> permissions) {
        return permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION)
                || permissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION)
                || permissions.contains(Manifest.permission.READ_PHONE_STATE);
    }

    public static boolean requiresSettingsGuide(List<String> permissions) {
        return permissions.contains(Manifest.permission.WRITE_SETTINGS);
    }

    public static boolean requiresSpecialGuide(List<String> permissions) {
        return permissions.contains(Manifest.permission.SYSTEM_ALERT_WINDOW);
    }

    public static boolean isEmpty(List<String> permissions) {
        return permissions == null || permissions.isEmpty();
    }

    public enum PermissionType {
        LOCATION(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        final List<String> permissions;

        PermissionType(String... permissions) {
            this.permissions = Arrays.asList(permissions);
        }
    }

    /** One of the type's permissions was denied less than intervalMillis ago: a tip stands in for the request. */
    public static boolean shouldShowTip(PermissionType type, long intervalMillis) {
        for (String permission : type.permissions) {
            if (isDeniedWithin(permission, intervalMillis)) return true;
        }
        return false;
    }

    /** The location permission was denied and the system no longer asks for it on the screen on top. */
    public static boolean isPermanentlyDenied() {
        Activity top = ActivityUtils.getTopActivity();
        return top != null && isAlwaysDenied(top, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** The app's page in the system settings, where a permission denied for good can be granted. */
    public static void openAppSettings() {
        PermissionUtils.launchAppDetailsSettings();
    }

    /** Asks for the type's permissions from the activity, or from the one on top when none is given. */
    public static void requestPermission(FragmentActivity activity, PermissionType type) {
        request(activity, type.permissions);
    }

    /** Asks for the permissions from the screen on top. */
    public static void request(List<String> permissions) {
        request(null, permissions);
    }

    private static void request(FragmentActivity activity, List<String> permissions) {
        if (activity == null && ActivityUtils.getTopActivity() instanceof FragmentActivity) {
            activity = (FragmentActivity) ActivityUtils.getTopActivity();
        }
        if (activity == null) {
            return;
        }
        PermissionX.init(activity)
                .permissions(permissions)
                .request((allGranted, granted, denied) -> {
                    for (String permission : denied) {
                        recordDenied(permission);
                    }
                });
    }
}
