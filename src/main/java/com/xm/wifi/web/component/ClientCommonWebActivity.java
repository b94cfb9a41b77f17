/*
 * Web screen reached through a router path that, after the base web activity and its views are set
 * up, reads a permission kind from its launch intent and asks for location access only when that
 * kind is LOCATION.
 */
package com.xm.wifi.web.component;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyridor.yun.major.adcore.web.XYWebActivity;
import com.xm.wifi.permission.PermissionHelper;
import com.xm.wifi.web.data.WebPermissionType;

import unnamed.StringDecoder;

@Route(path = "/wifi/CommonWebViewActivity")
public class ClientCommonWebActivity extends XYWebActivity {
    public static final String EXTRA_PERMISSION_TYPE = StringDecoder.decode("");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        checkLocationPermission();
    }

    public final void checkLocationPermission() {
        // getSerializableExtra gives null when the extra is missing, so the identity check fails
        // and no permission is requested.
        final WebPermissionType permissionType = (WebPermissionType) getIntent().getSerializableExtra(EXTRA_PERMISSION_TYPE);
        if (permissionType == WebPermissionType.LOCATION) {
            // 位置权限检查
            PermissionHelper.requestPermission(null, PermissionHelper.PermissionType.LOCATION);
        }
    }

    public final void initViews() {
        // do nothing
    }
}
