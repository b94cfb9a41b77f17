package com.blizzard.tool.utils.permission;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.xm.wifi.permission.PermissionGuideOverrideActivity;

import java.util.Collections;

import unnamed.PermissionCallback;
import unnamed.PermissionRequestBuilder;

/**
 * Asks for a permission with a guide: the request goes through the app's PermissionGuideOverrideActivity
 * flow, and this page shows the guide's tips beside the system dialog; a tap closes it.
 */
public class PermissionGuideActivity extends FragmentActivity {

    /** The answer as the start flow takes it. */
    public interface PermissionCallback {
        void onResult(boolean allGranted, java.util.List<String> grantedList, java.util.List<String> deniedList);
    }

    /** The start flow's form: the guide's tips first, the permission last. */
    public static void requestWithGuide(Activity activity, String guideTips, PermissionCallback callback, String permission) {
        requestWithGuide(activity, permission,
                (unnamed.PermissionCallback) (all, granted, denied, always) -> callback.onResult(all, granted, denied), guideTips);
    }

    public static void requestWithGuide(Activity activity, String permission, unnamed.PermissionCallback callback, String guideTips) {
        PermissionRequestBuilder builder = new PermissionRequestBuilder(Collections.singletonList(permission), callback, guideTips);
        PermissionGuideOverrideActivity.startPermissionGuide((FragmentActivity) activity, builder);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tips = new TextView(this);
        tips.setPadding(48, 48, 48, 48);
        tips.setText(getIntent().getStringExtra(PermissionGuideOverrideActivity.EXTRA_PERMISSION));
        tips.setOnClickListener(v -> finish());
        setContentView(tips);
    }
}
