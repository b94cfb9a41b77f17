package com.xm.wifi.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.blizzard.tool.utils.permission.PermissionGuideActivity;
import com.xm.wifi.permission.PermissionGuideOverrideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.PermissionCallback;
import unnamed.PermissionRequestBuilder;

/** The permission guide asks Android for the permission, shows its tips, and reports the answer. */
@RunWith(RobolectricTestRunner.class)
public class PermissionGuideTest {
    @Test
    public void guideAsksForThePermissionAndReportsTheAnswer() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Object> answer = new ArrayList<>();
        PermissionGuideActivity.requestWithGuide(activity, Manifest.permission.ACCESS_FINE_LOCATION, (all, granted, denied, alwaysDenied) -> {
            answer.add(all);
            answer.add(granted);
            answer.add(denied);
        }, "tips");
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);

        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        Intent guide = shadow.getNextStartedActivity();
        assertEquals(PermissionGuideActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals("tips", guide.getStringExtra(PermissionGuideOverrideActivity.EXTRA_PERMISSION));

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(true, answer.get(0));
        assertTrue(((List<?>) answer.get(1)).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        assertTrue(((List<?>) answer.get(2)).isEmpty());
    }

    @Test
    public void aPermissionAlreadyGrantedIsReportedWithoutAsking() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        List<Object> answer = new ArrayList<>();
        PermissionGuideActivity.requestWithGuide(activity, Manifest.permission.ACCESS_FINE_LOCATION, (all, granted, denied, alwaysDenied) -> {
            answer.add(all);
            answer.add(granted);
        }, "tips");
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);

        assertEquals(null, shadowOf(activity).getLastRequestedPermission());
        assertEquals(true, answer.get(0));
        assertEquals(List.of(Manifest.permission.ACCESS_FINE_LOCATION), answer.get(1));
        // a request that wants no answer is taken as well
        PermissionGuideActivity.requestWithGuide(activity, Manifest.permission.ACCESS_FINE_LOCATION, (PermissionCallback) null, "tips");
        assertEquals(null, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void anAnswerAfterAskingKeepsWhatWasGrantedOrInvalidBefore() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE);
        List<Object> answer = new ArrayList<>();
        // the wifi state is granted already, the camera is not in the manifest, the location is asked for
        List<String> permissions = List.of(Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        PermissionGuideOverrideActivity.startPermissionGuide(activity, new PermissionRequestBuilder(permissions, (all, granted, denied, alwaysDenied) -> {
            answer.add(all);
            answer.add(granted);
            answer.add(denied);
        }, null));
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.ACCESS_FINE_LOCATION), List.of(request.requestedPermissions));
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(false, answer.get(0));
        assertEquals(List.of(Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_FINE_LOCATION), answer.get(1));
        assertEquals(List.of(Manifest.permission.CAMERA), answer.get(2));
    }
}
