/*
 * Sorts requested permissions into invalid, already granted, recently denied, permanently denied
 * and first-ask groups, and reports them through the builder's callback. Only the first-ask group
 * goes to the system, through PermissionX. Before Android 6, or when nothing is left to ask, the
 * callback gets onResult at once and no request is made. Otherwise PermissionX's answer is merged
 * with the earlier groups into a final onResult. When guide tips are given and a helper check
 * matches, a guide activity is also opened shortly after the request.
 */
package com.xm.wifi.permission;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blizzard.tool.utils.permission.PermissionGuideActivity;
import com.calvevan.major.base.utils.CommonApp;

import java.util.ArrayList;
import java.util.List;

import unnamed.PermissionCallback;
import unnamed.PermissionRequestBuilder;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.PermissionBuilder;
import unnamed.StringDecoder;
import unnamed.TaskRunner;

public class PermissionGuideOverrideActivity extends PermissionGuideActivity {

    public static final String EXTRA_PERMISSION = StringDecoder.decode("");

    /**
     * Runs on the caller's thread and returns before the user answers; results arrive only through
     * requestBuilder.callback, which may be null.
     */
    public static void startPermissionGuide(FragmentActivity activity, PermissionRequestBuilder requestBuilder) {
        //当前activity已经被销毁了，不处理该次权限申请
        if (activity.isFinishing() || activity.isDestroyed()) return;

        List<String> requestPermissions = new ArrayList<>();//请求的权限
        List<String> grantedPermission = new ArrayList<>();//已授权的权限
        List<String> firstAskPermission = new ArrayList<>();//未授权权限，首次选择权限
        List<String> deniedPermissions = new ArrayList<>();//非首次选择权限，但权限未开启
        List<String> invalidPermissions = new ArrayList<>();//非合法的权限列表
        List<String> alwaysDeniedPermissions = new ArrayList<>();//非首次选择权限，但权限未开启
        List<String> notGrantedPermissions = new ArrayList<>();//invalidPermissions + deniedPermissions + alwaysDeniedPermissions
        unnamed.PermissionCallback callback = requestBuilder.callback;

        long permissionDeniedInterval = requestBuilder.deniedInterval;
        String guideTips = requestBuilder.guideTips;

        // Returns the permissions declared in the app manifest; anything else counts as invalid.
        List<String> mergedPermissions = PermissionUtils.getPermissions();

        //判断申请的权限是否合法
        for (String tempPermission : requestBuilder.permissions) {
            // An undeclared permission goes only to invalidPermissions and is never requested.
            boolean valid = mergedPermissions.contains(tempPermission);

            if (valid) {
                requestPermissions.add(tempPermission);
            }

            if (!valid) {
                invalidPermissions.add(tempPermission);
                StringDecoder.decode("");
                String invalidMessage = StringDecoder.decode("") + tempPermission + StringDecoder.decode("");
            }
        }

        //如果系统版本 < android 6, 应用级权限默认都同意
        if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            // All valid permissions count as granted; the result is true only if none were
            // invalid, so CAMERA plus one undeclared permission yields false.
            grantedPermission.addAll(requestPermissions);
            if (callback != null) {
                callback.onResult(invalidPermissions.size() == 0, grantedPermission, invalidPermissions, alwaysDeniedPermissions);
            }
            return;
        }

        //是否开启权限申请频率忽略机制
        boolean frequencyIgnore = permissionDeniedInterval > 0;

        //有合法的权限申请时
        for (String permission : requestPermissions) {
            if (!PermissionX.isGranted(CommonApp.getInstance().getContext(), permission)) {//未授权单独处理
                // The interval check comes first, so a permission denied recently is reported as
                // denied even if it is also permanently blocked.
                if (frequencyIgnore && PermissionHelper.isDeniedWithin(permission, permissionDeniedInterval)) {
                    deniedPermissions.add(permission);
                } else if (PermissionHelper.isAlwaysDenied(activity, permission)) {
                    alwaysDeniedPermissions.add(permission);
                } else {
                    firstAskPermission.add(permission);
                }
            } else {
                grantedPermission.add(permission);
            }
        }

        // First-ask permissions are not in this list yet; the ones the user refuses are added in
        // the request callback.
        notGrantedPermissions.addAll(invalidPermissions);
        notGrantedPermissions.addAll(deniedPermissions);
        notGrantedPermissions.addAll(alwaysDeniedPermissions);

        ArrayList<String> needRequestPermissions = new ArrayList<>();

        //已授权处理
        if (grantedPermission.size() > 0) {
            // onGranted fires for already granted permissions even when others still need asking.
            if (callback != null) callback.onGranted(grantedPermission);
            // Finishes early only when nothing is left to ask; the result is true only when no
            // permission ended up not granted.
            if (firstAskPermission.size() == 0) {
                if (callback != null && notGrantedPermissions.size() > 0) {
                    callback.onResult(false, grantedPermission, notGrantedPermissions, alwaysDeniedPermissions);
                } else if (callback != null) callback.onResult(true, grantedPermission, notGrantedPermissions, alwaysDeniedPermissions);
                return;
            }
        }

        //非首次申请
        if (deniedPermissions.size() > 0) {
            // With first-ask permissions still pending, onDenied fires and the request below still
            // proceeds.
            if (callback != null) callback.onDenied(deniedPermissions);

            if (firstAskPermission.size() == 0) {
                if (callback != null) callback.onResult(false, grantedPermission, notGrantedPermissions, alwaysDeniedPermissions);
                return;
            }
        }

        //禁止通过系统申请
        if (alwaysDeniedPermissions.size() > 0) {
            if (firstAskPermission.size() == 0) {
                if (callback != null) callback.onResult(false, grantedPermission, notGrantedPermissions, alwaysDeniedPermissions);
                return;
            }
        }

        //申请系统提供的权限
        if (callback != null) {
            if (firstAskPermission.size() > 0) {
                callback.onRequest(firstAskPermission);
            }
        }

        // Only first-ask permissions reach the system; recently denied and blocked ones are never
        // re-asked here.
        PermissionBuilder requester = PermissionX.init(activity).permissions(firstAskPermission);

        requester.request((all, grantedList, deniedList) -> {
            if (callback != null) {

                // the answer takes in what was granted, denied or invalid before the request
                List<String> permanentPermissions = new ArrayList<>(alwaysDeniedPermissions);
                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    for (String permission : deniedList) {
                        // Recording the denial lets a later call within deniedInterval skip asking
                        // for this permission.
                        PermissionHelper.recordDenied(permission);
                        // After a denial with no rationale to show, Android will not ask again, so
                        // the permission is reported as permanent.
                        if (!activity.shouldShowRequestPermissionRationale(permission)) {
                            permanentPermissions.add(permission);
                        }
                    }
                }

                // Requires PermissionX's all flag and no earlier invalid or denied entries: if the
                // user grants CAMERA but an undeclared permission was requested, allGranted is
                // false.
                boolean allGranted = all && notGrantedPermissions.isEmpty();
                List<String> granted = new ArrayList<>(grantedPermission);
                granted.addAll(grantedList);
                // This mutates the list captured from the enclosing method, adding this request's
                // denials to the earlier invalid and denied entries.
                notGrantedPermissions.addAll(deniedList);
                callback.onResult(allGranted, granted, notGrantedPermissions, permanentPermissions);
            }
        });

        String guideMessage = StringDecoder.decode("") + guideTips;
        // No guide is shown without tips, though the system request has already been issued.
        if (TextUtils.isEmpty(guideTips)) {
            return;
        }

        // A guide is opened only if one of the helper checks matches the first-ask permissions.
        boolean guideSupport =
                (PermissionHelper.requiresGuide(firstAskPermission)
                        || PermissionHelper.requiresSettingsGuide(firstAskPermission)
                        || PermissionHelper.requiresSpecialGuide(firstAskPermission));
        if (!guideSupport) return;

        // Posted 200 ms after the request starts; it opens the PermissionGuideActivity base class
        // with the tips under EXTRA_PERMISSION.
        TaskRunner.postDelayed(() -> {
            Intent intent = new Intent(activity, PermissionGuideActivity.class);
            intent.putExtra(EXTRA_PERMISSION, guideTips);
            activity.startActivity(intent);
        }, 200);
    }
}
