package unnamed;

import android.app.Activity;

import com.cyridor.yun.component.activities.AppStopOperationActivity;
import com.cyridor.yun.component.activities.LogoutHintActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 登录状态全局入口。
 *
 * <p>对外提供：
 * <ul>
 *   <li>{@link #request(Callback3)}：判定停运、登录阻断或等待配置，回调是否拦截。</li>
 *   <li>{@link #onResponse(ExtendedConfig)}：写入判定状态并 flush 等待队列。</li>
 *   <li>{@link #bind(Activity, Session)} / {@link #release(boolean)}：绑定与释放页面。</li>
 * </ul>
 */
public class LoginGate {

    public static final String TAG = StringDecryptor.decrypt("");
    public static LoginGate instance;

    /** 应用是否已停运 */
    public boolean appStopped = false;
    /** 是否已展示过提示页 */
    public boolean logoutHinted = false;
    public boolean loginRequired;
    public boolean canRedirect;
    /** 等待配置返回的回调 */
    public List<Callback3> pendingCallbacks;
    /** 等待提示页结束后处理的回调 */
    public List<Callback3> deferredCallbacks;
    /** 最近一次成功返回的配置 */
    public ExtendedConfig pendingResponse;

    public Activity activity;
    public Session resultHandler;

    public LoginGate() {
        // 恢复持久化的 appStopped 状态
        appStopped = new KeyValueStore(AppContextHolder.getApp(), StringDecryptor.decrypt(""))
                .getBoolean(StringDecryptor.decrypt(""), false);
        KeyValueStore store = new KeyValueStore(AppContextHolder.getApp(), StringDecryptor.decrypt(""));
        loginRequired = store.getBoolean(StringDecryptor.decrypt(""), false);
        canRedirect = store.getBoolean(StringDecryptor.decrypt(""), false);
        pendingCallbacks = Collections.synchronizedList(new ArrayList<Callback3>());
        deferredCallbacks = Collections.synchronizedList(new ArrayList<Callback3>());
    }

    public static LoginGate getInstance() {
        if (instance == null) {
            synchronized (LoginGate.class) {
                if (instance == null) {
                    instance = new LoginGate();
                }
            }
        }
        return instance;
    }

    public boolean isLogoutHinted() {
        return logoutHinted;
    }

    public void setLogoutHinted(boolean hinted) {
        this.logoutHinted = hinted;
    }

    /**
     * 登录前调用。
     * onResult(true) 表示已拦截并展示提示页，onResult(false) 表示放行。
     * 判定顺序：appStopped → loginRequired → 加载中 → 网络与配置状态 → 等待配置。
     */
    public void request(Callback3 callback) {
        StringDecryptor.decrypt("");
        // 应用停止状态
        if (appStopped) {
            showAppStopHint();
            callback.onResult(true);
            return;
        }
        // 需要登录：可跳转时留待提示页结束后处理
        if (loginRequired) {
            if (canRedirect) {
                deferredCallbacks.add(callback);
            }
            showLogoutHint();
            callback.onResult(true);
            return;
        }
        // 已有加载在进行，直接放行
        if (LoginManager.getInstance().hasPendingLoad()) {
            StringDecryptor.decrypt("");
            callback.onResult(false);
            return;
        }
        // 网络不可用、配置已返回或被拦截 → 直接放行
        if (!DeviceInfo2.isNetworkConnected(AppContextHolder.getApp().getApplicationContext())
                || pendingResponse != null
                || AdManager.getInstance().isBlocked()) {
            StringDecryptor.decrypt("");
            callback.onResult(false);
            return;
        }
        // 等待配置返回
        pendingCallbacks.add(callback);
        StringDecryptor.decrypt("");
    }

    /**
     * 配置返回时调用：写入判定状态并 flush 等待队列。
     * statusCode != 200 视为失败，等待中的回调全部放行。
     *
     * @param config 扩展配置
     */
    public void onResponse(ExtendedConfig config) {
        StringDecryptor.decrypt("");
        if (config != null && config.statusCode == 200) {
            pendingResponse = config;
            setAppStopped(config.appStopped);
            handleResponse(config);
            // 有挂起回调则 flush，区分 appStopped/logout 语义
            if (pendingCallbacks != null && pendingCallbacks.size() > 0) {
                if (config.appStopped) {
                    showAppStopHint();
                } else if (config.logoutRequired) {
                    if (canRedirect) {
                        for (Callback3 cb : pendingCallbacks) {
                            deferredCallbacks.add(cb);
                        }
                    }
                    showLogoutHint();
                }
                flushPending(config.appStopped || config.logoutRequired);
            }
        } else {
            flushPending(false);
            StringDecryptor.decrypt("");
        }
    }

    /** 持久化 appStopped 状态，构造时恢复 */
    public final void setAppStopped(boolean stopped) {
        this.appStopped = stopped;
        KeyValueStore store = new KeyValueStore(AppContextHolder.getApp(), StringDecryptor.decrypt(""));
        store.putBoolean(StringDecryptor.decrypt(""), stopped);
        store.putString(StringDecryptor.decrypt(""), pendingResponse.accountId);
        store.putString(StringDecryptor.decrypt(""), pendingResponse.sessionId);
    }

    /** 更新判定状态并写入 {@link LoginStateTracker}。 */
    public void updateState(boolean required, boolean redirect, long time) {
        loginRequired = required;
        canRedirect = redirect;
        LoginStateTracker.getInstance(AppContextHolder.getApp())
                .update(required, redirect, time);
    }

    public final void handleResponse(ExtendedConfig config) {
        // appStopped 由 setAppStopped 单独处理
        updateState(
                config.logoutRequired,
                config.redirectAllowed,
                config.timestamp != null ? config.timestamp : 0
        );
    }

    /** 以给定结果回调所有等待中的请求并清空队列。 */
    public final void flushPending(boolean loginReady) {
        for (Callback3 cb : pendingCallbacks) {
            cb.onResult(loginReady);
        }
        pendingCallbacks.clear();
    }

    /** 绑定页面与结果处理器，仅在未停运且可跳转时生效 */
    public void bind(Activity activity, Session handler) {
        if (appStopped) return;
        if (!canRedirect) return;
        this.activity = activity;
        this.resultHandler = handler;
    }

    /**
     * 释放绑定并清空延迟回调。
     * resultGranted=true 时：有绑定页面则交给 AdManager 处理，否则通知所有延迟回调。
     */
    public void release(boolean resultGranted) {
        if (resultGranted) {
            if (activity != null) {
                AdManager.getInstance().onLoginExit(activity, resultHandler);
            } else {
                for (Callback3 cb : deferredCallbacks) {
                    cb.onDone();
                }
            }
        }
        deferredCallbacks.clear();
        activity = null;
        resultHandler = null;
    }

    public final void showLogoutHint() {
        StringDecryptor.decrypt("");
        logoutHinted = true;
        LogoutHintActivity.start(AppContextHolder.getApp());
    }

    /** 跳转到停运说明页 */
    public final void showAppStopHint() {
        StringDecryptor.decrypt("");
        logoutHinted = true;
        AppStopOperationActivity.start(AppContextHolder.getApp());
    }
}
