/*
 * Requests a runtime permission in two ways: on demand from an activity with caller callbacks, or
 * automatically through checkAndRequest, which reports each outcome to LoginManager.scheduleRetry.
 * One shared instance loads two timestamps from a preference store when it is built.
 * saveRequestTime writes a timestamp back and refreshes the matching field, and these timestamps
 * stop repeat requests within one day. Before each system request the code saves a time and marks
 * requestRecord, and both PermissionUtils result callbacks clear that record. When a request is
 * refused or skipped, showPermissionTip offers a dialog that can open a settings screen for this
 * app.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.cyridor.yun.standard.PermissionTipDialog;

import java.util.List;

/**
 * Android 运行时权限申请工具类
 * <p>
 * 距上次申请不足 24 小时时不再重复申请。
 */
public class PermissionRequester {

    // ==================== 常量 ====================

    public static final String TEXT = StringDecoder.decode("");

    // ==================== 单例 ====================

    public static PermissionRequester instance;
    /**
     * Holds the pending request: markRequested writes the tip into it before each system request,
     * and refreshRecord clears it in every result callback.
     */
    public RequestRecord requestRecord;
    /**
     * Loaded in the constructor and updated by saveRequestTime; checkAndRequest skips asking while
     * it is non-zero and less than one day old.
     */
    public long lastGrantedTime;
    /**
     * Loaded in the constructor and updated by saveRequestTime; requestPermission skips the system
     * prompt and shows the tip dialog while it is non-zero and less than one day old.
     */
    public long lastDeniedTime;

    public PermissionRequester() {
        // The timestamps are read from the store only here; saveRequestTime keeps the in-memory
        // copies in step with later writes.
        PreferenceStore store = new PreferenceStore(AppInitHelper.getContext(), StringDecoder.decode(""));
        lastGrantedTime = store.getLong(StringDecoder.decode(""));
        lastDeniedTime = store.getLong(StringDecoder.decode(""));
        requestRecord = new RequestRecord();
    }

    /**
     * Creates the instance on first call under a class lock, checking again inside the lock so two
     * first callers do not both build it; later calls return the same object.
     */
    public static PermissionRequester getInstance() {
        if (instance == null) {
            synchronized (PermissionRequester.class) {
                if (instance == null) {
                    instance = new PermissionRequester();
                }
            }
        }

        return instance;
    }

    // ==================== 公开 API ====================

    /**
     * 主动请求权限
     * <p>
     * 调用方需在回调中处理业务：
     * - 通过 → 走正常流程
     * - 拒绝 → 显示兜底 UI 或提示用户
     *
     * @param activity  宿主 Activity
     * @param tip       权限提示文案
     * @param onGranted 权限通过回调（由调用方决定后续逻辑）
     * @param onDenied  权限拒绝回调（由调用方显示兜底 UI 或提示）
     */
    public void requestPermission(Activity activity, String tip,
                                  Runnable onGranted, Runnable onDenied) {
        // 1. 已有权限，直接回调
        if (ContextCompat.checkSelfPermission(activity,
                StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
            // When the permission is already held, no timestamp is saved and no record is marked.
            onGranted.run();

            return;
        }

        // 2. 提示文案为空时使用默认文案
        String finalTip = TextUtils.isEmpty(tip) ?
                StringDecoder.decode("") : tip;

        // 3. 24 小时内已申请过，不再申请，显示引导对话框
        if (lastDeniedTime != 0 && (System.currentTimeMillis() - lastDeniedTime) < DateUtils.DAY_IN_MILLIS) {
            StringDecoder.decode("");
            // Within one day of the last saved denial, the caller is told of the denial first and
            // then the tip dialog is offered, with no system prompt. Example: a denial saved 3
            // hours ago gives 3 h < 24 h, so this branch runs.
            onDenied.run();
            showPermissionTip(activity, finalTip);

            return;
        }

        // 4. 记录请求时间
        saveRequestTime(StringDecoder.decode(""));

        // 5. 标记已申请
        markRequested(finalTip);

        // 记录请求开始时间，用于检测 onDenied 是否在极短时间内触发
        final long requestStartTime = System.currentTimeMillis();

        // Requests every permission in the decoded group through PermissionUtils with a
        // full-screen theme; results arrive later in the FullCallback, not before request()
        // returns.
        PermissionUtils.permission(PermissionConstants.getPermissions(
                StringDecoder.decode("")))
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity utils,
                                          PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        // Continues the system request at once instead of showing a rationale
                        // screen first.
                        shouldRequest.again(true);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // Clears the pending mark before handing control to the caller.
                        refreshRecord();
                        onGranted.run();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever,
                                         List<String> permissionsDenied) {
                        refreshRecord();

                        // A null list and an empty list both count as having no entries.
                        boolean deniedForever = permissionsDeniedForever != null
                                && !permissionsDeniedForever.isEmpty();
                        boolean denied = permissionsDenied != null
                                && !permissionsDenied.isEmpty();

                        // The tip dialog is shown only when both lists have entries and the
                        // refusal came within 500 ms of the request start. Example: a result after
                        // 300 ms shows the dialog; a result after 800 ms does not.
                        if (deniedForever && denied) {
                            long elapsed = System.currentTimeMillis() - requestStartTime;

                            // 请求后很快被拒绝时，显示引导对话框
                            if (elapsed < 500) {
                                retryRequest(PermissionRequester.this, activity, finalTip);
                            }
                        }

                        // Runs on every denial, whether or not the tip dialog was shown.
                        onDenied.run();
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();
    }

    /**
     * 清除申请记录
     */
    public void refreshRecord() {
        // Called from each result callback, so the mark set by markRequested lasts only while a
        // system request is pending.
        requestRecord.clear();
    }

    /**
     * 存储时间戳到文件，更新内存缓存
     *
     * @param key 存储 key
     */
    public void saveRequestTime(String key) {
        long now = System.currentTimeMillis();
        // Builds a new store object on each call; the stored value and the cached field both use
        // the same now value.
        new PreferenceStore(AppInitHelper.getContext(), StringDecoder.decode("")).putLong(key, now);

        // A key that matches neither decoded name is still stored but leaves both cached fields
        // unchanged.
        if (StringDecoder.decode("").equals(key)) {
            lastGrantedTime = now;
        } else if (StringDecoder.decode("").equals(key)) {
            lastDeniedTime = now;
        }
    }

    /**
     * 标记已申请权限
     */
    public void markRequested(String tip) {
        // Passes the tip to requestRecord unchanged, including an empty string.
        requestRecord.mark(tip);
    }

    /**
     * 自动检查并申请权限
     * <p>
     * 时间规则：距上次申请不足 24 小时时，不再弹窗。
     */
    public void checkAndRequest(Context context) {
        // 1. 特定模式下不申请
        if (StringDecoder.decode("").equals(AppInitHelper.getMode(context))) {
            // Argument 1 is passed here, on the below-M path, when the permission is already held,
            // and after a grant; argument 2 is passed on the Q-and-above path, on the one-day
            // path, and after a denial.
            LoginManager.getInstance().scheduleRetry(1);

            return;
        }

        // 2. Android 6.0 以下无需动态权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            StringDecoder.decode("");
            LoginManager.getInstance().scheduleRetry(1);

            return;
        }

        // 3. Android 10 及以上不申请
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            StringDecoder.decode("");
            LoginManager.getInstance().scheduleRetry(2);

            return;
        }

        // 4. 已有权限
        if (ContextCompat.checkSelfPermission(context,
                StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
            StringDecoder.decode("");
            LoginManager.getInstance().scheduleRetry(1);

            return;
        }

        // 5. 上次申请在 24 小时内，不弹窗
        if (lastGrantedTime != 0L
                && (System.currentTimeMillis() - lastGrantedTime) < DateUtils.DAY_IN_MILLIS) {
            StringDecoder.decode("");
            // This check uses lastGrantedTime, not lastDeniedTime. Example: a time saved 30 hours
            // ago gives 30 h ≥ 24 h, so the code goes on to a new request.
            LoginManager.getInstance().scheduleRetry(2);

            return;
        }

        // 6. 超过 24 小时，申请权限
        StringDecoder.decode("");
        // Saved before the system prompt appears, so the timestamp records when asking began, not
        // the answer.
        saveRequestTime(StringDecoder.decode(""));
        // Marks the record with an empty tip, since this path has no caller-supplied text.
        markRequested("");

        // Requests a single decoded permission rather than a group; results go only to
        // LoginManager, with no caller callbacks.
        PermissionUtils.permission(StringDecoder.decode(""))
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity utils,
                                          PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        shouldRequest.again(true);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        refreshRecord();
                        LoginManager.getInstance().scheduleRetry(1);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever,
                                         List<String> permissionsDenied) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        refreshRecord();
                        LoginManager.getInstance().scheduleRetry(2);
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();
    }

    /**
     * 显示权限提示对话框
     *
     * @param requester 权限申请实例
     * @param activity  宿主 Activity
     * @param finalTip  权限提示文案
     */
    public static void retryRequest(PermissionRequester requester, Activity activity, String finalTip) {
        // Forwards to the given instance's dialog and does not start a new system request.
        requester.showPermissionTip(activity, finalTip);
    }

    // ==================== 内部方法 ====================

    public final void showPermissionTip(Activity activity, String finalTip) {
        // The first Runnable shows a long toast and then starts an activity whose intent data is
        // built from a decoded scheme and this app's package name.
        new PermissionTipDialog(activity)
                .show(StringDecoder.decode(""), finalTip,
                        new Runnable() {
                            @Override
                            public void run() {
                                long startTime = System.currentTimeMillis();
                                ToastUtils.showLong(
                                        StringDecoder.decode(""));

                                Intent intent = new Intent(
                                        StringDecoder.decode(""));
                                intent.setData(Uri.fromParts(StringDecoder.decode(""),
                                        activity.getPackageName(), null));
                                // The new-task flag lets startActivity launch the screen in its
                                // own task.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(intent);

                                long endTime = System.currentTimeMillis();
                                if ((endTime - startTime) > 1716793233680L) System.out.println(endTime - startTime + "");
                            }
                        }, new Runnable() {
                            @Override
                            public void run() {
                                long startTime = System.currentTimeMillis();

                                long endTime = System.currentTimeMillis();
                                if ((endTime - startTime) > 1716793233680L) System.out.println(endTime - startTime + "");

                                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
                            }

                        });
    }

}
