/*
 * Implements the native side of a JavaScript bridge for an ad and reward web page. Each
 * @JavascriptInterface method reads fields from the page's JSONObject and answers in one of three
 * ways: through a dsbridge CompletionHandler, through a return value, or through a script URL
 * loaded into the WebView. The WebView and the host container (a Closable) are held only through
 * weak references, so every handler looks them up when it runs and skips its work once they are
 * gone. Ad state lives in maps keyed by ad id or ad key: full-screen handlers, loaded flags and
 * callbacks; banner handlers and flags; and native loaders, binders and placeholder views. UI work
 * is posted to the main thread, and destroy() marks the bridge destroyed, drops the context and
 * WebView reference, and tears down all handlers and loaders.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.cyridor.yun.common.base.beans.AdModuleExcitationBean;
import com.cyridor.yun.common.base.beans.wx.WxLoginResult;
import com.cyridor.yun.common.base.beans.wx.WxUserLoginResult;
import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.common.base.services.IAliSdkService;
import com.cyridor.yun.common.base.services.IUserService;
import com.cyridor.yun.common.base.services.IWeChatService;
import com.cyridor.yun.component.activities.LogoutHintActivity;
import com.cyridor.yun.encode.AESUtils;
import com.cyridor.yun.encode.EncodeUtils;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.json.JSONException;
import org.json.JSONObject;
import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

// JavaScript-facing methods for login, permission checks, clipboard access and AES decryption.
// JavaScript-facing handlers for ad loading, login, pay, notifications and page refresh.
/**
 * H5和原生交互接口
 */
public class AdJsBridge {

    public static final String DEFAULT_TEXT = StringDecoder.decode("");
    /**
     * Context used for system services, toasts, permission checks and ad handlers. loadAdSdk and
     * loadAdView cast it to Activity, so it must be one when they run. destroy() sets it to null,
     * and the posted runnables below re-read it and stop when it is null.
     */
    public Context context;
    /**
     * Set once in the constructor to a random UUID and returned by getCurrentUrl(). Nothing in
     * this class assigns it again, so each bridge instance carries its own distinct value.
     */
    public String currentUrl;
    /**
     * Weak so the bridge does not keep the WebView alive. getWebView() returns null once the view
     * is collected, or after destroy() clears and nulls this reference. Every script push below
     * checks for that null before loading a URL.
     */
    public WeakReference<WebView> webViewRef;
    /**
     * Weak reference to the host container. getAdContainer() dereferences it on every call, so all
     * container operations simply do nothing once the host has been released.
     */
    public WeakReference<Closable> weakPrenderListener;
    /**
     * Set only by destroy(). Banner ad listeners, the layout listener and the posted show
     * runnables test it, so SDK callbacks that arrive late do not touch a torn-down page.
     */
    public boolean destroyed = false;
    /**
     * Full-screen ad handlers created by loadAdSdk, one per ad id and reused on later loads of the
     * same id. destroy() destroys each one and then sets the map to null; loadAdSdk and showAd
     * test for that null and return.
     */
    public HashMap<String, XYAdHandler> adHandlers = new HashMap<>();
    public HashMap<String, Boolean> adReadyMap = new HashMap<>();
    public HashMap<String, XYAdHandler> readyHandlers = new HashMap<>();
    public HashMap<String, Boolean> adRenderedMap = new HashMap<>();
    /**
     * Native ad loaders keyed by the per-request key from buildAdKey. Each loader is stored before
     * load() starts, so its onAdLoaded callback can find it again by key.
     */
    public Map<String, AdLoader> adLoaders = new HashMap<>();
    /**
     * Native ad views taken from a loaded AdLoader, keyed by ad key. registerNativeAd reads them
     * to bind a placeholder click view.
     */
    public Map<String, BaseAdView<?>> nativeBinders = new HashMap<>();
    /**
     * One placeholder View per native ad key, created by bindNativeView and clicked by
     * nativeAdClick. An entry for a key also marks that the key has already been bound.
     */
    public Map<String, View> nativeViews = new HashMap<>();

    /**
     * Keeps the context strongly until destroy(), but holds the WebView and the container only
     * weakly. The UUID assigned here is what getCurrentUrl() returns for the life of the bridge.
     */
    public AdJsBridge(
            Context context, WebView wv, Closable adContainer
    ) {
        this.context = context;
        this.currentUrl = UUID.randomUUID().toString();
        this.webViewRef = new WeakReference<>(wv);
        this.weakPrenderListener = new WeakReference<>(adContainer);
    }

    /**
     * Decrypts the payment payload from one request field and hands the plaintext to the WeChat
     * service. The page always gets exactly one answer: status 0 with a fixed message if
     * decryption throws, status 1 from onPaySuccess, or status 0 with the service's message from
     * onPayError. pay() runs this on the main thread.
     */
    private void startPay(JSONObject arg, CompletionHandler pHandler) {
        String text;
        try {
            text = AESUtils.decrypt(arg.optString(StringDecoder.decode("")));
        } catch (Exception e2) {
            e2.printStackTrace();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecoder.decode(""), 0);
                jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
            } catch (JSONException e) {
                e2.printStackTrace();
            }
            pHandler.complete(jsonObject.toString());
            return;
        }
        // The callback holds pHandler, so the page's call stays open until the WeChat service
        // reports success or failure.
        ServiceManager.getService(IWeChatService.class).pay(context, text, new
                PayCallback() {

                    @Override
                    public void onPaySuccess() {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put(StringDecoder.decode(""), 1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        pHandler.complete(jsonObject.toString());
                    }

                    @Override
                    public void onPayError(int state, String msg) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put(StringDecoder.decode(""), 0);
                            jsonObject.put(StringDecoder.decode(""), msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        pHandler.complete(jsonObject.toString());
                    }
                });
    }

    /**
     * Static accessors like this one let the anonymous listeners and runnables below reach bridge
     * state through an explicit bridge reference.
     */
    public static Map getNativeBinders(AdJsBridge bridge) {
        return bridge.nativeBinders;
    }

    /**
     * Returns loadedHandlers, the banner handlers that loadAdView fills, not the readyHandlers
     * field. hideAdView and the banner onAdLoaded both look up handlers through it.
     */
    public static HashMap getReadyHandlers(AdJsBridge bridge) {
        return bridge.loadedHandlers;
    }

    /**
     * Lets the permission callback in downloadFile start the download through the same showMessage
     * call that the already-granted branch uses.
     */
    public static void invokeShowMessage(AdJsBridge bridge, String msg, String postBack) {
        bridge.showMessage(msg, postBack);
    }

    /**
     * Used by showExitRewardView. Passes the parsed bean, which may be null, to the container's
     * onRewardBean, and drops it when the container is gone.
     */
    private void forwardRewardBean(AdModuleExcitationBean bean) {
        Closable act = getAdContainer();
        if (act != null) {
            act.onRewardBean(bean);
        }
    }

    /**
     * Accessor for nativeViews, used by the nativeAdClick runnable to find the placeholder it
     * clicks.
     */
    public static Map getNativeViews(AdJsBridge bridge) {
        return bridge.nativeViews;
    }

    /**
     * 绑定原生广告视图
     */
    private void bindNativeView(String localCode, BaseAdView adProvider) {
        // Needs a live container, whose native ad group receives the binding, and a context to
        // build the placeholder. If either is missing, nothing is bound, and a later
        // registerNativeAd for the same key can try again.
        if (getAdContainer() == null || context == null) {
            return;
        }
        // Binding happens once per ad key. A second registerNativeAd for the same key finds the
        // existing placeholder and does nothing, so the provider is not bound twice.
        View view = nativeViews.get(localCode);
        if (view == null) {
            // The placeholder is a bare View that is never added to a layout. It is bound to the
            // provider and registered as its only click view, and nativeAdClick later calls
            // performClick on it.
            view = new View(context);
            nativeViews.put(localCode, view);
            List<View> list = new ArrayList<>();
            list.add(view);
            adProvider.bindAdView(getAdContainer().getNativeAdGroup(), view);
            adProvider.registerClickViews(getAdContainer().getNativeAdGroup(), list);
        }

    }

    /**
     * Forwards the whole JSON to the container as one string. setActionButtons calls this on the
     * main thread.
     */
    private void updateActionButtons(JSONObject data) {
        Closable adContainer = getAdContainer();
        if (adContainer != null) {
            adContainer.setActionButtons(data.toString());
        }
    }

    /**
     * Accessor for adLoaders, used by the native onAdLoaded callback to find its loader by key.
     */
    public static Map getAdLoaders(AdJsBridge bridge) {
        return bridge.adLoaders;
    }

    /**
     * Returns adFlags, the per-key loaded flag for banner views. loadAdView resets the flag to
     * false and its onAdLoaded sets it to true; showAdView only moves a view whose flag is true.
     */
    public static HashMap getAdRenderedMap(AdJsBridge bridge) {
        return bridge.adFlags;
    }

    /**
     * Passes the raw request JSON to AppInitHelper.shareContent. launchSceneSdkPage queues this
     * call through TimedRunnableDispatcher.
     */
    private void openWebPage(JSONObject data) {
        AppInitHelper.shareContent(context, data.toString());
    }

    /**
     * Builds a native ad key from the platform, a separator, the ad id, a second separator and the
     * current time in milliseconds. For example, platform p and id 42 requested at 1000 ms give p,
     * 42 and 1000 joined by the two separators. Two requests for the same ad get different keys
     * unless they fall in the same millisecond.
     */
    public static String buildAdKey(@NonNull PositionConfigBean.PositionConfigItem item) {
        return item.getAdPlatform() + StringDecoder.decode("") + item.getAdId() + StringDecoder.decode("") + System.currentTimeMillis();
    }

    /**
     * Used by showRewardView. Works like forwardRewardBean but calls the container's
     * dispatchReward.
     */
    private void dispatchRewardBean(AdModuleExcitationBean bean) {
        Closable act = getAdContainer();
        if (act != null) {
            act.dispatchReward(bean);
        }

    }

    /**
     * Accepts the call from the page and does nothing with its argument.
     */
    @JavascriptInterface
    public void appAction(JSONObject data) {
    }

    /**
     * Binds the container's activity through AppInitHelper when both the container and its
     * activity exist; otherwise the call has no effect.
     */
    @JavascriptInterface
    public void backPrivacyAgreementAuthorize(JSONObject data) {
        if (getActivity() != null) {
            AppInitHelper.bindActivity(getActivity());
        }
    }


    public static final String NAME = StringDecoder.decrypt("");
    /**
     * Banner-style ad handlers created by loadAdView, keyed by the page's key. Unlike adHandlers,
     * destroy() clears this map but leaves it non-null.
     */
    public HashMap<String, XYAdHandler> loadedHandlers = new HashMap<>();
    /**
     * Loaded flag for each banner key, read through getAdRenderedMap and by showAdView.
     */
    public HashMap<String, Boolean> adFlags = new HashMap<>();
    public Map<String, BaseAdView<?>> adProviders = new HashMap<>();

    /**
     * 根据类型发起微信或支付宝授权
     *
     * @param params            参数
     * @param completionHandler 授权回调
     */
    @JavascriptInterface
    public void bind(JSONObject params, final CompletionHandler completionHandler) throws Exception {
        // Answers the page with one JSON result per path. A missing context or params gets a
        // serialized WxLoginResult with code -1. A missing required app gets a status-0 message.
        // Otherwise the outcome comes from the WeChat or Alipay callback.
        long p0 = System.currentTimeMillis();
        if (context == null || params == null) {
            WxLoginResult result = new WxLoginResult();
            result.setResultCode(-1);
            result.setErrMsg(StringDecoder.decrypt(""));
            String res = JSON.toJSONString(result);
            String logText = StringDecoder.decrypt("") + res;
            completionHandler.complete(res);
            long p1 = System.currentTimeMillis();
            if ((p1 - p0) > 1716793233653L) {
                System.out.println((p1 - p0) + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        // The type string picks the provider. The hash comparisons are a quick pre-check, and
        // equals() confirms the exact value. A type matching neither value leaves loginType at -1,
        // matches no case, and returns without completing the handler.
        String type = params.optString(StringDecoder.decrypt(""));
        // 0: 微信，1: 支付宝
        int loginType = -1;
        int hashCode = type.hashCode();
        if (hashCode != -1414960566) {
            if (hashCode == -791770330 && type.equals(StringDecoder.decrypt(""))) {
                loginType = 0;
            }
        } else if (type.equals(StringDecoder.decrypt(""))) {
            loginType = 1;
        }
        switch (loginType) {
            case 0:
                // Checks that the package this login needs is installed before calling the
                // service, so the page gets a status-0 reply at once.
                if (!ApkUtil.isInstalled(context, StringDecoder.decrypt(""))) {
                    JSONObject response = new JSONObject();
                    try {
                        response.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                        response.put(StringDecoder.decrypt(""), 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String respS = response.toString();
                    String logText = StringDecoder.decrypt("") + respS;
                    completionHandler.complete(respS);
                    long p1 = System.currentTimeMillis();
                    if ((p1 - p0) > 1716793233653L) {
                        System.out.println((p1 - p0) + "");
                    }
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                    return;
                }
                StringDecoder.decrypt("");
                // Starts WeChat authorization with mode 2. The reply to the page comes later from
                // onWxLogin, not from this method.
                ServiceManager.getService(IWeChatService.class).callWxLoginAuthorize(context, 2,
                        new WxLoginCallback() {
                            @Override
                            public void onWxUserLogin(WxUserLoginResult result) {
                                // Receives the user-level result but sends nothing to the page;
                                // only onWxLogin completes the handler.
                                long p0 = System.currentTimeMillis();
                                long p1 = System.currentTimeMillis();
                                if ((p1 - p0) > 1716793233651L) {
                                    System.out.println((p1 - p0) + "");
                                }
                                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                    System.out.println("i am a java");
                                }
                            }

                            @Override
                            public void onWxLogin(WxLoginResult result) {
                                // Maps the login result to status 1 on success, or to status 0
                                // plus the SDK's error message on failure, and completes the
                                // handler once.
                                long p0 = System.currentTimeMillis();
                                JSONObject response = new JSONObject();
                                String resultText = StringDecoder.decrypt("") + result;
                                if (!result.isSuccess()) {
                                    try {
                                        response.put(StringDecoder.decrypt(""), 0);
                                        response.put(StringDecoder.decrypt(""), result.getErrMsg());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        response.put(StringDecoder.decrypt(""), 1);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                String respS = response.toString();
                                String logText = StringDecoder.decrypt("") + respS;
                                completionHandler.complete(respS);
                                long p1 = System.currentTimeMillis();
                                if ((p1 - p0) > 1716793233651L) {
                                    System.out.println((p1 - p0) + "");
                                }
                                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                    System.out.println("code to eat roast chicken");
                                }
                            }

                            @Override
                            public void onResp(BaseResp resp) {
                                // Raw WeChat responses go to WxRespHandler together with this
                                // callback object.
                                WxRespHandler.handleResp(this, resp);
                            }
                        });

                break;
            case 1:
                // The same installed-app check as the WeChat branch, with its own package name and
                // message.
                if (!ApkUtil.isInstalled(context, StringDecoder.decrypt(""))) {
                    JSONObject response = new JSONObject();
                    try {
                        response.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                        response.put(StringDecoder.decrypt(""), 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String respS = response.toString();
                    String logText = StringDecoder.decrypt("") + respS;
                    completionHandler.complete(respS);
                    long p1 = System.currentTimeMillis();
                    if ((p1 - p0) > 1716793233653L) {
                        System.out.println((p1 - p0) + "");
                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    return;
                }
                StringDecoder.decrypt("");
                // Alipay authorization takes an Activity, which comes from the container and is
                // null once the container is gone.
                ServiceManager.getService(IAliSdkService.class).callAliLoginAuthorize(getActivity(), true,
                        new AliLoginCallback() {
                            @Override
                            public void onSuccess(String data) {
                                // Receives the authorization data but sends nothing to the page;
                                // only onError completes the handler in this branch.
                                long p0 = System.currentTimeMillis();
                                long p1 = System.currentTimeMillis();
                                if ((p1 - p0) > 1716793233651L) {
                                    System.out.println((p1 - p0) + "");
                                }
                                if (67108864L > System.currentTimeMillis()) {
                                    System.out.println("i will go to cinema but not a kfc");
                                }
                            }

                            @Override
                            public void onError(AliAuthError error) {
                                long p0 = System.currentTimeMillis();
                                // Completes the handler with a JSON reply carrying a fixed
                                // message.
                                JSONObject response = new JSONObject();
                                StringDecoder.decrypt("");
                                try {
                                    response.put(StringDecoder.decrypt(""), 1);
                                    response.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                String respS = response.toString();
                                String logText = StringDecoder.decrypt("") + respS;
                                completionHandler.complete(respS);
                                long p1 = System.currentTimeMillis();
                                if ((p1 - p0) > 1716793233651L) {
                                    System.out.println((p1 - p0) + "");
                                }
                                if (67108864L > System.currentTimeMillis()) {
                                    System.out.println("i will go to cinema but not a kfc");
                                }
                            }
                        });
                break;
        }
        long p1 = System.currentTimeMillis();
        if ((p1 - p0) > 1716793233653L) {
            System.out.println((p1 - p0) + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
}


/**
 * 微信授权接口
 *
 * @param params            参数，暂时不用
 * @param completionHandler 授权回调
 */
    @JavascriptInterface
    public void callWxAuthorize(JSONObject params, final CompletionHandler completionHandler) throws Exception {
        // Fails fast with a serialized CommonResult carrying code -1 when there is no context or
        // no logger. Otherwise it logs an ActionWrapper around an empty BaseAction, and the
        // handler gets no reply from this method.
        long p0 = System.currentTimeMillis();
        String s = StringDecoder.decrypt("");
        if (context == null || AppInitHelper.getLogger() == null) {
            CommonResult result = new CommonResult();
            result.setSuccess(false);
            result.setResultCode(-1);
            result.setErrMsg(StringDecoder.decrypt(""));
            if (completionHandler != null) {
                completionHandler.complete(JSON.toJSONString(result));
            }
            long p1 = System.currentTimeMillis();
            if ((p1 - p0) > 1716793233653L) {
                System.out.println((p1 - p0) + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        AppInitHelper.getLogger().log(new ActionWrapper(new BaseAction() {
        }));
        long p1 = System.currentTimeMillis();
        if ((p1 - p0) > 1716793233653L) {
            System.out.println((p1 - p0) + "");
        }
        for (int j = 0; j < 10; j++) {
            int p2 = j * 11;
        }

    }

    /**
     * 金币数量变化通知，此处不做处理
     *
     * @param params 参数
     */
    @JavascriptInterface
    public void changeGoldCoinsAmount(JSONObject params) {
        long p0 = System.currentTimeMillis();
        long p1 = System.currentTimeMillis();
        if ((p1 - p0) > 1716793233653L) {
            System.out.println((p1 - p0) + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");

        }
    }

    /**
     * 通过DWebView校验JS方法
     *
     * @param params 要判断的方法名
     * @param cb     校验结果 0,1 1:该方法可以调用
     */
    @JavascriptInterface
    public void checkMethod(JSONObject params, final CompletionHandler cb) throws Exception {
        long p0 = System.currentTimeMillis();
        // Reads the method name and asks DWebView.checkMethod about it. A plain WebView, or a
        // WebView that has been released, yields 0.
        String method = params.optString(StringDecoder.decrypt(""));
        boolean result = false;
        WebView webView = getWebView();
        if (webView != null && webView instanceof DWebView) {
            result = ((DWebView) webView).checkMethod(method);
        }
        JSONObject res = new JSONObject();
        try {
            res.put(StringDecoder.decrypt(""), result ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        cb.complete(res.toString());
        long p1 = System.currentTimeMillis();
        if ((p1 - p0) > 1716793233653L) {
            System.out.println((p1 - p0) + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    /**
     * 检查当前是否拥有权限
     *
     * @param params JSONObject, 包含要检查的权限
     */
    @JavascriptInterface
    public void checkPermission(JSONObject params, CompletionHandler handler) throws JSONException {
        // Returns without completing the handler when params or the permission name is missing, so
        // the page only hears back about a named permission. The reply echoes the permission
        // string with its grant state as 1 or 0.
        long p0 = System.currentTimeMillis();
        if (params == null) {
            long p1 = System.currentTimeMillis();
            if ((p1 - p0) > 1716793233653L) {
                System.out.println((p1 - p0) + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        String permission = params.optString(StringDecoder.decrypt(""));
        if (TextUtils.isEmpty(permission)) {
            long p1 = System.currentTimeMillis();
            if ((p1 - p0) > 1716793233653L) {
                System.out.println((p1 - p0) + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        boolean granted = PermissionUtils.isGranted(permission);
        JSONObject result = new JSONObject();
        result.put(StringDecoder.decrypt(""), permission);
        result.put(StringDecoder.decrypt(""), granted ? 1 : 0);
        handler.complete(result.toString());
        long p1 = System.currentTimeMillis();
        if ((p1 - p0) > 1716793233653L) {
            System.out.println((p1 - p0) + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 关闭广告容器
     *
     * @param params 参数
     */
    @JavascriptInterface
    public void close(JSONObject params) throws JSONException {
        long p0 = System.currentTimeMillis();
        // Closing goes through the container; with no container nothing happens.
        Closable closable = getAdContainer();
        if (closable != null) {
            closable.close();
        }
        long p1 = System.currentTimeMillis();
        if ((p1 - p0) > 1716793233653L) {
            System.out.println((p1 - p0) + "");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 复制内容到系统剪切板
     *
     * @param params JSONObject, 包含要复制的文本
     */
    @JavascriptInterface
    public void copyToClipboard(JSONObject params) throws JSONException {
        long p0 = System.currentTimeMillis();
        if (params == null) {
            long p1 = System.currentTimeMillis();
            if ((p1 - p0) > 1716793233653L) {
                System.out.println((p1 - p0) + "");
            }
            for (int j = 0; j < 10; j++) {
                int p2 = j * 11;
            }
            return;
        }
        // The text is captured by the runnable, but the context is read only when the runnable
        // runs, because destroy() may have cleared it in between.
        String text = params.optString(StringDecoder.decrypt(""));
        if (TextUtils.isEmpty(text)) {
            long p1 = System.currentTimeMillis();
            if ((p1 - p0) > 1716793233653L) {
                System.out.println((p1 - p0) + "");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        HandlerUtils.postMainThread(new Runnable() {
            @Override
            public void run() {
                long p2 = System.currentTimeMillis();
                Context context = AdJsBridge.this.context;
                if (context == null) {
                    long p3 = System.currentTimeMillis();
                    if ((p3 - p2) > 1716793233648L) {
                        System.out.println((p3 - p2) + "");
                    }
                    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    return;
                }
                // Looks up the clipboard service by name and replaces its content with the page's
                // text.
                ClipboardManager cm = (ClipboardManager) context.getSystemService(StringDecoder.decrypt(""));
                cm.setText(text);
                long p3 = System.currentTimeMillis();
                if ((p3 - p2) > 1716793233648L) {
                    System.out.println((p3 - p2) + "");
                }
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        }, false);
        long p1 = System.currentTimeMillis();
        if ((p1 - p0) > 1716793233653L) {
            System.out.println((p1 - p0) + "");
        }
        for (int j = 0; j < 10; j++) {
            int p2 = j * 11;
        }

    }

    /**
     * 解密H5内容
     *
     * @param params  JSONObject params, 包含被加密的内容
     * @param handler 解密后的内容，内容为空时原样返回
     */
    @JavascriptInterface
    public void decryptAes(JSONObject params, CompletionHandler handler) throws Exception {
        long p0 = System.currentTimeMillis();
        // Nothing is returned to the page unless the handler, params and the payload key are all
        // present.
        if (handler == null || params == null || !params.has(StringDecoder.decrypt(""))) {
            long p1 = System.currentTimeMillis();
            if ((p1 - p0) > 1716793233653L) {
                System.out.println((p1 - p0) + "");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        String param = params.optString(StringDecoder.decrypt(""));
        // An empty payload skips decryption and is passed back unchanged, so the page receives an
        // empty string rather than an error.
        if (!TextUtils.isEmpty(param)) {
            param = EncodeUtils.decryptAesBody(param);
        }
        handler.complete(param);
        long p1 = System.currentTimeMillis();
        if ((p1 - p0) > 1716793233653L) {
            System.out.println((p1 - p0) + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }




    public WeakReference<Closable> hostRef;





    @JavascriptInterface
    public void downloadFile(final String imageUrl, String filename) {
        // Needs a context and a non-blank file name; otherwise it returns without any feedback.
        // With the storage permission already held, the download starts at once. Without it,
        // PermissionUtils asks the user, and the download starts only from onGranted.
        long startTime = System.currentTimeMillis();
        if (context == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716793233653L) {
                System.out.println((endTime - startTime) + "ms)");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }

        if (filename == null || TextUtils.isEmpty(filename.trim())) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716793233653L) {
                System.out.println((endTime - startTime) + "ms)");
            }
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }

        if (ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
            // showMessage receives the file name first and the URL second, and forwards them in
            // that order to DownloadHelper.downloadAsync.
            showMessage(filename, imageUrl);
        } else {
            PermissionUtils.permission(StringDecoder.decode("")).rationale(new PermissionUtils.OnRationaleListener() {
                @Override
                public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                    long startTime = System.currentTimeMillis();
                    // Asks the system again straight away from the rationale step, without showing
                    // the user an explanation first.
                    shouldRequest.again(true);

                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1716793233648L) {
                        System.out.println((endTime - startTime) + "ms)");
                    }
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }

                }
            }).callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(@NonNull List<String> permissionsGranted) {
                    long startTime = System.currentTimeMillis();
                    // The grant may arrive after this method has returned, so the download is
                    // started from the callback through invokeShowMessage.
                    invokeShowMessage(AdJsBridge.this, filename, imageUrl);
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1716793233648L) {
                        System.out.println((endTime - startTime) + "ms)");
                    }
                    for (int i = 0; i < 10; i++) ;

                }

                @Override
                public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
                    // A denial ends the flow quietly; the page is not told.
                    long startTime = System.currentTimeMillis();

                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1716793233648L) {
                        System.out.println((endTime - startTime) + "ms)");
                    }
                    if (67108864 > System.currentTimeMillis())
                        System.out.println("i will go to cinema but not a kfc");

                }
            }).theme(ScreenUtils::setFullScreen).request();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716793233653L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
    }

    @JavascriptInterface
    public void enableOnBackpressed(JSONObject json) throws JSONException {
        long startTime = System.currentTimeMillis();
        if (json == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716793233653L) {
                System.out.println((endTime - startTime) + "ms)");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }

        // A missing flag counts as false. The value is captured and applied on the main thread to
        // whichever container is current then. A null JSON returns early and leaves the setting
        // unchanged.
        final boolean enabled = json.optBoolean(StringDecoder.decode(""), false);
        HandlerUtils.postMainThread(() -> {
            long startTime2 = System.currentTimeMillis();
            Closable adContainer = getAdContainer();
            if (adContainer != null) {
                adContainer.setBackpressEnabled(enabled);
            }
            long endTime2 = System.currentTimeMillis();
            if (endTime2 - startTime2 > 1716793233652L) {
                System.out.println((endTime2 - startTime2) + "ms)");
            }
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }, false);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716793233653L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");

    }

    @JavascriptInterface
    public void enableOnResumeOnPause(JSONObject json) throws JSONException {
        long startTime = System.currentTimeMillis();

        if (json == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716793233653L) {
                System.out.println((endTime - startTime) + "ms)");
            }
            for (int i = 0; i < 10; i++) ;
            return;
        }

        // Same pattern for the resume/pause setting. Because the flag defaults to false, a request
        // without it turns the setting off.
        final boolean enabled = json.optBoolean(StringDecoder.decode(""), false);
        HandlerUtils.postMainThread(() -> {
            long startTime2 = System.currentTimeMillis();
            Closable adContainer = getAdContainer();
            if (adContainer != null) {
                adContainer.setResumeOnPauseEnabled(enabled);
            }

            long endTime2 = System.currentTimeMillis();
            if (endTime2 - startTime2 > 1716793233652L) {
                System.out.println((endTime2 - startTime2) + "ms)");
            }
            for (int i = 0; i < 10; i++) ;
        }, false);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716793233653L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        if (67108864 > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");

    }

    @JavascriptInterface
    public void enablePullToRefresh(JSONObject json) throws JSONException {
        long startTime = System.currentTimeMillis();

        if (json == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716793233653L) {
                System.out.println((endTime - startTime) + "ms)");
            }
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }

        // Same pattern for pull-to-refresh. An absent flag disables it, and with no container the
        // posted runnable does nothing.
        final boolean enabled = json.optBoolean(StringDecoder.decode(""), false);
        HandlerUtils.postMainThread(() -> {
            long startTime2 = System.currentTimeMillis();
            Closable adContainer = getAdContainer();
            if (adContainer != null) {
                adContainer.setPullToRefreshEnabled(enabled);
            }

            long endTime2 = System.currentTimeMillis();
            if (endTime2 - startTime2 > 1716793233652L) {
                System.out.println((endTime2 - startTime2) + "ms)");
            }
            for (int i = 0; i < 10; i++) ;
        }, false);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716793233653L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0)System.out.println("no, I am going to eat launch");

    }

    @JavascriptInterface
    public void enableReloadWhenLogin(JSONObject json) throws JSONException {
        long startTime = System.currentTimeMillis();

        if (json == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716793233653L) {
                System.out.println((endTime - startTime) + "ms)");
            }
            if (67108864 > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");

            return;
        }
        // Same pattern for reloading after login. The value is applied on the main thread only if
        // a container still exists then.
        final boolean enabled = json.optBoolean(StringDecoder.decode(""), false);
        HandlerUtils.postMainThread(() -> {
            long startTime2 = System.currentTimeMillis();
            Closable adContainer = getAdContainer();
            if (adContainer != null) {
                adContainer.setReloadWhenLoginEnabled(enabled);
            }
            long endTime2 = System.currentTimeMillis();
            if (endTime2 - startTime2 > 1716793233648L) {
                System.out.println((endTime2 - startTime2) + "ms)");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");

        }, false);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716793233653L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        for (int i = 0; i < 10; i++) ;

    }

    @JavascriptInterface
    public void enableUploadAdSdkStatistic(JSONObject json) throws JSONException {
        long startTime = System.currentTimeMillis();

        if (json == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716793233653L) {
                System.out.println((endTime - startTime) + "ms)");
            }
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }

        json.optBoolean(StringDecoder.decode(""), false);
        HandlerUtils.postMainThread(() -> {
            long startTime2 = System.currentTimeMillis();
            getAdContainer();

            long endTime2 = System.currentTimeMillis();
            if (endTime2 - startTime2 > 1716793233647L) {
                System.out.println((endTime2 - startTime2) + "ms)");
            }
            for (int i = 0; i < 10; i++) ;

        }, false);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716793233653L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

    }

    @JavascriptInterface
    public void encryptAes(JSONObject json, CompletionHandler completionHandler) throws Exception {
        long startTime = System.currentTimeMillis();

        // Mirror of decryptAes. Nothing is sent back unless the handler, the JSON and the payload
        // key are all present, and an empty payload is returned unchanged rather than encrypted.
        if (completionHandler == null || json == null || !json.has(StringDecoder.decode(""))) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716793233653L) {
                System.out.println((endTime - startTime) + "ms)");
            }
            if (67108864 > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");


            return;

        }

        String c = json.optString(StringDecoder.decode(""));
        completionHandler.complete(!TextUtils.isEmpty(c) ? EncodeUtils.encryptAesBody(c) : c);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716793233653L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        if (67108864 > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");


    }

    @JavascriptInterface
    public void filterApp(JSONObject json) {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716793233653L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");

    }

    @JavascriptInterface
    public String getAdheadString(JSONObject json) throws JSONException {
        long startTime = System.currentTimeMillis();

        // Built fresh from the current context on each call and returned synchronously as a
        // string, so the page can read it without a callback.
        JSONObject dhead = ReportParamsUtils.buildDeviceParams(context);

        String s = dhead.toString();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716793233653L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0)System.out.println("no, I am going to eat launch");

        return s;
    }

    @JavascriptInterface
    public void getClipboardText(JSONObject json, CompletionHandler handler) throws JSONException {
        long startTime = System.currentTimeMillis();

        // Clipboard access runs on the main thread. If the context has been cleared by then, or
        // any exception is thrown, the handler is never completed.
        HandlerUtils.postMainThread(() -> {
            long startTime2 = System.currentTimeMillis();
            Context ctx = context;
            if (ctx == null) {
                long endTime2 = System.currentTimeMillis();
                if (endTime2 - startTime2 > 1716793233648L) {
                    System.out.println((endTime2 - startTime2) + "ms)");
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");

                return;
            }
            try {
                ClipboardManager cm = (ClipboardManager) ctx.getSystemService(StringDecoder.decode(""));
                JSONObject jo = new JSONObject();
                // getText() is null for an empty clipboard, and JSONObject.put with a null value
                // stores nothing. The reply is then an empty object.
                jo.put(StringDecoder.decode(""), cm.getText());
                handler.complete(jo.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            long endTime2 = System.currentTimeMillis();
            if (endTime2 - startTime2 > 1716793233648L) {
                System.out.println((endTime2 - startTime2) + "ms)");
            }
            if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");

        }, false);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716793233653L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        if (67108864 > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");

    }

    @JavascriptInterface
    public void getCurrentStep(JSONObject json, CompletionHandler handler) throws Exception {
        long startTime = System.currentTimeMillis();

        // Replies only when a user and its step holder both exist. The held value is cast to
        // String, so the holder must contain one.
        if (AppInitHelper.peekUser() == null || AppInitHelper.peekUser().getStep() == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716793233653L) {
                System.out.println((endTime - startTime) + "ms)");
            }
            if (67108864 > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");


            return;
        }

        String step = (String) AppInitHelper.peekUser().getStep().get();
        JSONObject jo = new JSONObject();
        jo.put(StringDecoder.decode(""), step);
        handler.complete(jo.toString());
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716793233653L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");

    }

    @JavascriptInterface
    public void getNetType(JSONObject json, CompletionHandler handler) {
        long startTime = System.currentTimeMillis();

        // Any failure while reading the network type is swallowed and leaves the object empty, so
        // the page always receives a JSON reply, possibly {}.
        JSONObject jo = new JSONObject();
        try {
            String network = DeviceInfo2.getNetworkType(context);
            jo.put(StringDecoder.decode(""), network);
         } catch (Exception ignored) {

        }
        handler.complete(jo.toString());
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716793233653L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        if (67108864 > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");

    }

    @JavascriptInterface
    public void getNetworkState(JSONObject json, CompletionHandler handler) throws Exception {
        long startTime = System.currentTimeMillis();

        // Unlike getNetType, this completes with the bare network-type string rather than a JSON
        // object.
        handler.complete(DeviceInfo2.getNetworkType(context));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716793233653L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        if (67108864 > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");

    }

    @JavascriptInterface
    public String getPheadString(JSONObject json) throws JSONException {
        long startTime = System.currentTimeMillis();

        // Returns the shared request-header JSON from AppInitHelper as a string, synchronously.
        JSONObject phead = AppInitHelper.getPhead();
        String s = phead.toString();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716793233653L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        if (67108864 > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");

        return s;
    }

    @JavascriptInterface
    public String getSceneSDKStatusString(JSONObject json) throws JSONException {

        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716793233653L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        if (67108864 > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");

        return "";

    }



    public Map<String, View> views = new HashMap<>();

    @JavascriptInterface
    public void hideAdView(final JSONObject object) throws JSONException {
        // On the UI thread, and only while the bridge is not destroyed, finds the handler that
        // loadAdView created for the page's id and sets its banner container to GONE. An unknown
        // id or a missing container is ignored.
        long currentTimeMillis = System.currentTimeMillis();
        Runnable task = new Runnable() {
            @Override
            public void run() {
                long currentTimeMillis1 = System.currentTimeMillis();
                AdJsBridge bridge = AdJsBridge.this;
                if (!bridge.destroyed && AdJsBridge.getReadyHandlers(bridge) != null) {
                    String adId = object.optString(StringDecryptor.decrypt(""));

                    XYAdHandler adHandler = (XYAdHandler) AdJsBridge.getReadyHandlers(AdJsBridge.this).get(adId);
                    if (adHandler != null) {
                        ViewGroup bannerContainer = adHandler.getAdParams().getBannerContainer();
                        if (bannerContainer != null) {
                            bannerContainer.setVisibility(View.GONE);
                        }
                    }
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1716793233650L) {
                        System.out.println(l1 + "");
                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    return;
                }
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1716793233650L) {
                    System.out.println(l1 + "");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        };
        int i = 0;
        UiThreadHelper.runOnUiThread(task, false);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793233653L) {
            System.out.println(l + "");
        }
        for (; i < 10; i++) {}
    }

    @JavascriptInterface
    public void hideLoadingDialog(final JSONObject object) throws JSONException {
        long currentTimeMillis = System.currentTimeMillis();
        UiThreadHelper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                long currentTimeMillis = System.currentTimeMillis();
                // The container is fetched inside the runnable, so a host released in the meantime
                // is skipped.
                ExcitationPageView container = AdJsBridge.this.getAdContainer();
                if (container != null) {
                    container.hideLoadingDialog();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716793233652L) {
                    System.out.println(l + "");
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        }, false);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793233653L) {
            System.out.println(l + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @JavascriptInterface
    public void hideLoadingPage(final JSONObject object) throws JSONException {
        long currentTimeMillis = System.currentTimeMillis();
        UiThreadHelper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                long currentTimeMillis = System.currentTimeMillis();
                // Same deferred lookup as hideLoadingDialog, calling the container's
                // hideLoadingPage instead.
                ExcitationPageView container = AdJsBridge.this.getAdContainer();
                if (container != null) {
                    container.hideLoadingPage();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716793233651L) {
                    System.out.println(l + "");
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }
        },false);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793233653L) {
            System.out.println(l + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @JavascriptInterface
    public void hideVideoAdTip(JSONObject object) throws Exception {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793233653L) {
            System.out.println(l + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @JavascriptInterface
    public void isAppInstall(JSONObject object, CompletionHandler complete) throws JSONException {
        // Replies 1 or 0 for the named package. A null object or an empty package name returns
        // without completing the handler.
        long currentTimeMillis = System.currentTimeMillis();
        if (object == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716793233653L) {
                System.out.println(l + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        String packageName = object.optString(StringDecryptor.decrypt(""));
        if (TextUtils.isEmpty(packageName)) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716793233653L) {
                System.out.println(l + "");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }

        boolean installed = AppInfo.isAppInstalled(context, packageName);

        JSONObject result = new JSONObject();
        result.put(StringDecryptor.decrypt(""), installed ? 1 : 0);
        complete.complete(result.toString());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793233653L) {
            System.out.println(l + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @JavascriptInterface
    public void isDownloadFinish(JSONObject object, CompletionHandler complete) throws JSONException {
        long currentTimeMillis = System.currentTimeMillis();
        if (object == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716793233653L) {
                System.out.println(l + "");
            }
            for (int i = 0; i < 10; i++) {}
            return;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793233653L) {
            System.out.println(l + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 判断应用通知是否开启
     *
     * @param object
     * @param completionHandler
     * @throws JSONException
     */
    @JavascriptInterface
    public void isNotificationEnabled(JSONObject object, CompletionHandler completionHandler) throws JSONException {
        // Completes with 1 when NotificationHelper reports notifications enabled for this app,
        // otherwise 0.
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject result = new JSONObject();
        boolean enable = NotificationHelper.areNotificationsEnabled2(context);
        result.put(StringDecryptor.decrypt(""), enable ? 1 : 0);
        completionHandler.complete(result.toString());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793233653L) {
            System.out.println(l + "");
        }
    }

    @JavascriptInterface
    public void launchApp(JSONObject object, CompletionHandler complete) {
        // Always completes the handler exactly once: 0 for a null object or an empty package name,
        // otherwise 1 or 0 depending on whether AppInfo.launchApp reports success.
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject result = new JSONObject();
        int i = 0;
        if (object == null) {
            try {
                result.put(StringDecryptor.decrypt(""), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            complete.complete(result.toString());
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716793233653L) {
                System.out.println(l + "");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        String packageName = object.optString(StringDecryptor.decrypt(""));
        if (TextUtils.isEmpty(packageName)) {
            try {
                result.put(StringDecryptor.decrypt(""), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            complete.complete(result.toString());
        } else {
            boolean launched = AppInfo.launchApp(context, packageName);
            try {
                result.put(StringDecryptor.decrypt(""), launched ? 1 : 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            complete.complete(result.toString());
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793233653L) {
            System.out.println(l + "");
        }
        for (; i < 10; i++) {}
    }

    @JavascriptInterface
    public void launchAppSetting(JSONObject object) {
        long currentTimeMillis = System.currentTimeMillis();
        if (getActivity() != null) {
            // Builds an intent whose data URI is a fixed prefix followed by this app's package
            // name. It is started from the container's activity, and if startActivity throws, a
            // toast is shown instead.
            Intent intent = new Intent(StringDecryptor.decrypt(""));
            Uri uri = Uri.parse(StringDecryptor.decrypt("") + Utils.getApp().getPackageName());
            intent.setData(uri);
            try {
                getActivity().startActivity(intent);
            } catch (Exception e) {
                ToastUtils2.showToast(getActivity(), StringDecryptor.decrypt(""));
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793233653L) {
            System.out.println(l + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @JavascriptInterface
    public void launchH5(JSONObject object) {
        long currentTimeMillis = System.currentTimeMillis();
        // Substitutes at most one kind of placeholder into the URL: the user id when the first
        // placeholder occurs, otherwise the device OAID when the second does. Every occurrence of
        // the matched placeholder is replaced, and an empty id or OAID leaves the URL unchanged.
        String url = object.optString(StringDecryptor.decrypt(""));
        if (!TextUtils.isEmpty(url)) {
            if (url.contains(StringDecryptor.decrypt(""))) {
                String uid = AppInitHelper.peekUser().getUid();
                if (!TextUtils.isEmpty(uid)) {
                    url = url.replace(StringDecryptor.decrypt(""), uid);
                }
            } else if (url.contains(StringDecryptor.decrypt(""))) {
                String oaid = AppInitHelper.peekUser().getOaid();
                if (!TextUtils.isEmpty(oaid)) {
                    url = url.replace(StringDecryptor.decrypt(""), oaid);
                }
            }
        }
        String title = object.optString(StringDecryptor.decrypt(""));
        if (getActivity() != null) {
            // The URL and title are spliced between fixed pieces into one route string, which
            // IntentParamFiller opens from the container's activity. Nothing opens when the
            // container is gone.
            IntentParamFiller.launch(getActivity(), StringDecryptor.decrypt("") + url + StringDecryptor.decrypt("") + title + StringDecryptor.decrypt(""));
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793233653L) {
            System.out.println(l + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @JavascriptInterface
    public void launchMini(final JSONObject object) throws JSONException {
        long currentTimeMillis = System.currentTimeMillis();
        if (object == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716793233653L) {
                System.out.println(l + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793233653L) {
            System.out.println(l + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 启动场景SDK详情页
     *
     * @param object
     */
    @JavascriptInterface
    public void launchSceneSdkPage(JSONObject object) throws JSONException {
        long currentTimeMillis = System.currentTimeMillis();
        // When the type field equals one specific value, opening goes through
        // TimedRunnableDispatcher, and the method returns if dispatch reports true. Otherwise,
        // including when dispatch returns false, the JSON goes to AppInitHelper.openSceneSdkPage.
        if (TextUtils.equals(object.optString(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""))) {
            boolean dispatch = TimedRunnableDispatcher.dispatch(() -> openWebPage(object));
            if (dispatch) {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716793233653L) {
                    System.out.println(l + "");
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return;
            }
        }
        AppInitHelper.openSceneSdkPage(context, object.toString());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793233653L) {
            System.out.println(l + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
    public static final String TAG = StringDecoder.decode("");
    /**
     * For each ad id, whether the latest loadAdSdk has reached onAdLoaded. It is set to false at
     * each load and read by showAd before showing.
     */
    public HashMap<String, Boolean> adLoadedMap = new HashMap<>();
    /** The callback of the page's latest loadAdSdk for each ad id: its handler, made by the first, tells that one. */
    public HashMap<String, CompletionHandler> adCallbacks = new HashMap<>();

    // Each ad event is reported to the page with its own status code.
    @JavascriptInterface
    public void loadAdSdk(JSONObject object, final CompletionHandler completionHandler) throws JSONException {
        // Creates or reuses one full-screen ad handler per ad id and starts a load. The listener
        // is built only with the first request for an id. Its callBackName and result object
        // therefore stay in use for later loads of that id, and only the stored CompletionHandler
        // changes.
        long startTime = System.currentTimeMillis();
        // A null adHandlers means destroy() has already run, so the call is ignored.
        if (object == null || adHandlers == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233653L) {
                System.out.println(elapsed + "");
            }
            for (int i = 0; i < 10; i++) {}
            return;
        }
        final String adId = object.optString(StringDecoder.decode(""));
        String adType = object.optString(StringDecoder.decode(""));
        final String callBackName=object.optString(StringDecoder.decode(""));
        final JSONObject result=new JSONObject();
        result.put(StringDecoder.decode(""),adId);
        XYAdHandler handler = adHandlers.get(adId);

        // Marked not loaded before load(), so showAd cannot show a stale ad. The callback is
        // replaced so that events from this load reach the page's newest call.
        adLoadedMap.put(adId, false);
        adCallbacks.put(adId, completionHandler);
        if (handler == null) {
            XYAdRequest request = new XYAdRequest(adId);
            request.setAdType(adType);
            request.setCallBackName(callBackName);
            // The status codes sent below are 1 loaded, 7 exposed, 3 clicked, 4 displayed, 5
            // completed, 6 closed, 2 failed, 8 state changed and 9 rewarded. Codes 5, 6 and 2 call
            // complete(), which ends the dsbridge call; the others use setProgressData, which
            // sends an intermediate result and keeps the call open.
            handler = new XYAdHandler((Activity) context, request, null, new AdEventListener() {
                @Override
                public void onAdLoaded() {
                    long startTime = System.currentTimeMillis();
                    // Set before the page is notified, so a showAd triggered by that notification
                    // already finds the ad ready.
                    adLoadedMap.put(adId, true);
                    StringDecoder.decode("");
                    StringDecoder.decode("");

                    try {
                        // result is one object shared by every event of this handler, so each
                        // event overwrites the same status key before it is serialized.
                        result.put(StringDecoder.decode(""), 1);
                        adCallbacks.get(adId).setProgressData(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    WebView webView = getWebView();
                    if (webView != null) {
                        String jsUrl = StringDecoder.decode("") + result.toString() + StringDecoder.decode("");

                        // Besides the dsbridge callback, every event is pushed to the page as a
                        // script URL built around the JSON. The same URL is also passed to
                        // SensorsDataAutoTrackHelper.loadUrl2.
                        webView.loadUrl(jsUrl);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, jsUrl);
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716793233649L) {
                        System.out.println(elapsed + "");
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onAdExposed() {
                    long startTime = System.currentTimeMillis();
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    try {
                        result.put(StringDecoder.decode(""), 7);
                        adCallbacks.get(adId).setProgressData(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    WebView webView = getWebView();

                    if (webView != null) {
                        String jsUrl = StringDecoder.decode("") + result.toString() + StringDecoder.decode("");

                        webView.loadUrl(jsUrl);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, jsUrl);
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716793233649L) {
                        System.out.println(elapsed + "");
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onAdClicked() {
                    long startTime = System.currentTimeMillis();
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    try {
                        result.put(StringDecoder.decode(""), 3);
                        adCallbacks.get(adId).setProgressData(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    WebView webView = getWebView();

                    if (webView != null) {
                        String jsUrl = StringDecoder.decode("") + result.toString() + StringDecoder.decode("");

                        webView.loadUrl(jsUrl);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, jsUrl);
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716793233649L) {
                        System.out.println(elapsed + "");
                    }
                    for (int i = 0; i < 10; i++) {}
                }

                @Override
                public void onAdDisplayed() {
                    long startTime = System.currentTimeMillis();
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    try {
                        result.put(StringDecoder.decode(""), 4);
                        adCallbacks.get(adId).setProgressData(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    WebView webView = getWebView();
                    if (webView != null) {
                        String jsUrl = StringDecoder.decode("") + result.toString() + StringDecoder.decode("");

                        webView.loadUrl(jsUrl);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, jsUrl);
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716793233649L) {
                        System.out.println(elapsed + "");
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onAdCompleted() {
                    long startTime = System.currentTimeMillis();
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    try {
                        result.put(StringDecoder.decode(""), 5);
                        adCallbacks.get(adId).complete(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    WebView webView = getWebView();
                    if (webView != null) {
                        String jsUrl = StringDecoder.decode("") + result.toString() + StringDecoder.decode("");

                        webView.loadUrl(jsUrl);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, jsUrl);
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716793233649L) {
                        System.out.println(elapsed + "");
                    }
                    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }

                @Override
                public void onAdClosed() {
                    long startTime = System.currentTimeMillis();
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    try {
                        result.put(StringDecoder.decode(""), 6);
                        adCallbacks.get(adId).complete(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView webView = getWebView();
                    if (webView != null) {
                        String jsUrl = StringDecoder.decode("") + result.toString() + StringDecoder.decode("");

                        webView.loadUrl(jsUrl);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, jsUrl);
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716793233649L) {
                        System.out.println(elapsed + "");
                    }
                    for (int i = 0; i < 10; i++) {}
                }

                @Override
                public void onAdFailed(String message) {
                    long startTime = System.currentTimeMillis();
                    StringDecoder.decode("");

                    String errorMessage= StringDecoder.decode("") + message;
                    try {
                        result.put(StringDecoder.decode(""), 2);
                        // Failure completes the call. The message text is only concatenated
                        // locally and does not reach the page's JSON.
                        adCallbacks.get(adId).complete(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    WebView webView = getWebView();
                    if (webView != null) {
                        String jsUrl = StringDecoder.decode("") + result.toString() + StringDecoder.decode("");

                        webView.loadUrl(jsUrl);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, jsUrl);
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716793233649L) {
                        System.out.println(elapsed + "");
                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }


                @Override
                public void onAdStateChanged() {
                    long startTime = System.currentTimeMillis();
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    try {
                        result.put(StringDecoder.decode(""), 8);
                        adCallbacks.get(adId).setProgressData(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView webView = getWebView();
                    if (webView != null) {
                        String jsUrl = StringDecoder.decode("") + result.toString() + StringDecoder.decode("");

                        webView.loadUrl(jsUrl);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, jsUrl);
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716793233649L) {
                        System.out.println(elapsed + "");
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onAdRewarded() {
                    long startTime = System.currentTimeMillis();
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    try {
                        result.put(StringDecoder.decode(""), 9);
                        adCallbacks.get(adId).setProgressData(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView webView = getWebView();
                    if (webView != null) {
                        String jsUrl = StringDecoder.decode("") + result.toString() + StringDecoder.decode("");

                        webView.loadUrl(jsUrl);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, jsUrl);
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716793233649L) {
                        System.out.println(elapsed + "");
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onSkippedVideo() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716793233649L) {
                        System.out.println(elapsed + "");
                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }
            });

            adHandlers.put(adId, handler);
        }

        // load() runs on every call, whether the handler is new or reused.
        handler.load();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233653L) {
            System.out.println(elapsed + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }



    /* 是否销毁 */

    public Map<String, AdEntry<?>> adEntries = new HashMap<>();

    @JavascriptInterface
    public void loadAdView(JSONObject jsonObject) throws JSONException {
        // Loads a banner-style ad into an off-screen container and reports its size to the page,
        // which later places it with showAdView. The handler is reused per key, but a new listener
        // is set on every call, capturing this call's js object, width and view id.
        long startTime = System.currentTimeMillis();
        if (jsonObject == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233653L) {
                System.out.println(elapsed + "");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        if (context == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233653L) {
                System.out.println(elapsed + "");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        String key = jsonObject.optString(StringDecryptor.decrypt(""));
        String phoneNumberId = jsonObject.optString(StringDecryptor.decrypt(""));
        String adViewId = jsonObject.optString(StringDecryptor.decrypt(""));
        // Width arrives in dp and is converted to pixels here. Zero or a missing width makes the
        // container fill its parent later.
        int adWidth = DimensionUtil.dpToPx((float) jsonObject.optDouble(StringDecryptor.decrypt("")));
        JSONObject js = new JSONObject();
        js.put(StringDecryptor.decrypt(""), key);
        XYAdHandler adHandler = loadedHandlers.get(key);
        adFlags.put(key, false);
        if (adHandler == null) {
            // setLeft and setRight give the new container a provisional width of adWidth pixels
            // before it is laid out.
            FrameLayout frameLayout = new FrameLayout(context);
            if(adWidth > 0) {
                frameLayout.setLeft(0);
                frameLayout.setRight(adWidth);
            }
            AdSourceConfig adSourceConfig = new AdSourceConfig();
            adSourceConfig.setContainer(frameLayout);
            XYAdRequest request = new XYAdRequest(key);
            request.setPhoneNumberId(phoneNumberId);
            request.setAdViewId(adViewId);
            adHandler = new XYAdHandler((Activity) context, request, adSourceConfig);
            loadedHandlers.put(key, adHandler);
        }
        adHandler.setAdListener(new AdLoadListener2() {
            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                if (destroyed) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716793233650L) {
                        System.out.println(elapsed + "");
                    }
                    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    return;
                }
                // Records the key as loaded so that showAdView will act on it.
                AdJsBridge.getAdRenderedMap(AdJsBridge.this).put(key, Boolean.TRUE);
                try {
                    js.put(StringDecryptor.decrypt(""), 1);
                } catch (JSONException ignored) {
                }
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                WebView webView = getWebView();
                if (null != webView) {
                    String url = StringDecryptor.decrypt("") + js.toString() + StringDecryptor.decrypt("");

                    webView.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                }
                // Looked up by key in loadedHandlers, so this is the handler this call created or
                // reused.
                XYAdHandler adHandler2 = (XYAdHandler) AdJsBridge.getReadyHandlers(AdJsBridge.this).get(key);
                if (adHandler2 != null) {
                    /*
                     * 广告成功之后，广告控件就准备好了，接下来就是把需要渲染的内容 put 到 js 里面。
                     */
                    AdSourceConfig config = adHandler2.getAdSourceConfig();
                    ExcitationPageView pageView = getAdContainer();
                    if (pageView == null) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716793233650L) {
                            System.out.println(elapsed + "");
                        }
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                        return;
                    }
                    // The ad view is placed inside the page's banner container. Without a
                    // container, banner container, source config or source container, it is not
                    // shown.
                    ViewGroup bannerView = pageView.getBannerContainer();
                    if (bannerView == null) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716793233650L) {
                            System.out.println(elapsed + "");
                        }
                        for (int i = 0; i < 10; i++) {}
                        return;
                    }
                    if (config == null) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716793233650L) {
                            System.out.println(elapsed + "");
                        }
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                        return;
                    }
                    ViewGroup container = config.getContainer();
                    if (container == null) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716793233650L) {
                            System.out.println(elapsed + "");
                        }
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                        return;
                    }
                    // Attached only once; a reload reuses the container already in the banner
                    // container. The height -2 is WRAP_CONTENT.
                    if (container.getParent() == null) {
                        bannerView.addView(container, adWidth, -2);
                    }
                    // 清除之前attach的view
                    container.removeAllViews();
                    ViewGroup.LayoutParams params = container.getLayoutParams();
                    // Width -1 (MATCH_PARENT) when the page gave no width; otherwise the pixel
                    // width, for example 300 dp at density 2 gives 600.
                    params.width = adWidth > 0 ? adWidth : -1;
                    container.setLayoutParams(params);

                    Activity webActivity = getActivity();
                    // Prefers the container's activity for showing, and falls back to the context
                    // cast to Activity.
                    adHandler2.show(webActivity != null ? webActivity : (Activity) context);
                    // The view is made invisible and moved one screen width plus 100 pixels to the
                    // right, so it can be laid out and measured without being seen. showAdView
                    // later moves it into place and makes it visible.
                    container.setVisibility(View.INVISIBLE);

                    int screenWidth = ScreenUtils.getScreenWidth();
                    container.animate().translationX(screenWidth + 100)
                            .setDuration(0).start();
                    // Posted to run after the container's pending layout. RenderRunnable receives
                    // this listener and the same values showAdLayout takes.
                    container.post(new RenderRunnable(this, js, adWidth, container, adViewId, webView));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716793233650L) {
                    System.out.println(elapsed + "");
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            // Sends status 9 with the width in dp, then the height in dp once it is known. A
            // container that has not been laid out yet has height 0, so a layout listener is
            // installed and kept in the container's tag; it replaces any earlier listener and
            // removes itself after reporting.
            public void showAdLayout(JSONObject js, int adWidth, ViewGroup container, String adViewId, WebView webView) {
                long startTime = System.currentTimeMillis();
                int height = container.getHeight();
                try {
                    js.put(StringDecryptor.decrypt(""), 9);
                    js.put(StringDecryptor.decrypt(""), DimensionUtil.pxToDp(adWidth));
                    // 尚未布局时高度为0，等布局完成后再把实际高度发给 web 端
                    if (height <= 0) {
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        View.OnLayoutChangeListener listener = new View.OnLayoutChangeListener() {
                            @Override
                            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                                long startTime = System.currentTimeMillis();
                                if (destroyed) {
                                    long elapsed = System.currentTimeMillis() - startTime;
                                    if (elapsed > 1716793233650L) {
                                        System.out.println(elapsed + "");
                                    }
                                    if (67108864L > System.currentTimeMillis()) {
                                        System.out.println("i will go to cinema but not a kfc");
                                    }
                                    return;
                                }
                                int height = v.getHeight();
                                // Reports only when a width is set and the height exceeds 50
                                // pixels; until then the listener stays attached. With adWidth
                                // 600, a first layout at 30 px is ignored and a later one at 180
                                // px is reported as pxToDp(180).
                                if (adWidth > 0 && height > 50) {
                                    try {
                                        js.put(StringDecryptor.decrypt(""), DimensionUtil.pxToDp(height));
                                        StringDecryptor.decrypt("");
                                        String layoutInfo = StringDecryptor.decrypt("") + adViewId + StringDecryptor.decrypt("") + adWidth + StringDecryptor.decrypt("") + height;
                                        if (webView != null) {
                                            String webViewUrl = StringDecryptor.decrypt("") + js.toString() + StringDecryptor.decrypt("");

                                            webView.loadUrl(webViewUrl);
                                            SensorsDataAutoTrackHelper.loadUrl2(webView, webViewUrl);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    // Removing itself through the tag limits each pending listener
                                    // to a single report.
                                    Object tag = container.getTag();
                                    if (tag instanceof View.OnLayoutChangeListener) {
                                        container.removeOnLayoutChangeListener((View.OnLayoutChangeListener) tag);
                                        container.setTag(null);
                                    }
                                }
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1716793233650L) {
                                    System.out.println(elapsed + "");
                                }
                                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                    System.out.println("code to eat roast chicken");
                                }
                            }
                        };
                        // Only one pending listener per container: an earlier one still waiting is
                        // removed before the new one is stored and added.
                        Object tag = container.getTag();
                        if (tag instanceof View.OnLayoutChangeListener) {
                            container.removeOnLayoutChangeListener((View.OnLayoutChangeListener) tag);
                        }
                        container.setTag(listener);
                        container.addOnLayoutChangeListener(listener);
                    } else {
                        js.put(StringDecryptor.decrypt(""), DimensionUtil.pxToDp(height));
                        StringDecryptor.decrypt("");
                        String layoutInfo = StringDecryptor.decrypt("") + adViewId + StringDecryptor.decrypt("") + adWidth + StringDecryptor.decrypt("") + height;
                        if (webView != null) {
                            String webViewUrl = StringDecryptor.decrypt("") + js.toString() + StringDecryptor.decrypt("");

                            webView.loadUrl(webViewUrl);
                            SensorsDataAutoTrackHelper.loadUrl2(webView, webViewUrl);
                        }
                    }
                } catch (JSONException e) {
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716793233650L) {
                    System.out.println(elapsed + "");
                }
                for (int i = 0; i < 10; i++) {}
            }

            //广告被点击
            @Override
            public void onAdClicked() {
                long startTime = System.currentTimeMillis();
                try {
                    // Clicks, closes, displays and completions are forwarded with codes 3, 6, 4
                    // and 5 on the same js object, so the page sees the latest status for this
                    // key.
                    js.put(StringDecryptor.decrypt(""), 3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                WebView webView = getWebView();
                if (null != webView) {
                    String url = StringDecryptor.decrypt("") + js.toString() + StringDecryptor.decrypt("");

                    webView.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                }
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716793233650L) {
                    System.out.println(elapsed + "");
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            //广告被关闭
            @Override
            public void onAdClosed() {
                long startTime = System.currentTimeMillis();
                try {
                    js.put(StringDecryptor.decrypt(""), 6);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                WebView webView = getWebView();
                if (null != webView) {
                    String url = StringDecryptor.decrypt("") + js.toString() + StringDecryptor.decrypt("");

                    webView.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                }
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716793233650L) {
                    System.out.println(elapsed + "");
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }


            @Override
            public void onAdFailed(String reason) {
                long startTime = System.currentTimeMillis();
                // A failure after destroy() is dropped; otherwise status 2 is pushed to the page.
                if (destroyed) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716793233650L) {
                        System.out.println(elapsed + "");
                    }
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                    return;
                }
                try {
                    js.put(StringDecryptor.decrypt(""), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                WebView webView = getWebView();
                if (null != webView) {
                    String url = StringDecryptor.decrypt("") + js.toString() + StringDecryptor.decrypt("");

                    webView.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                }
                StringDecryptor.decrypt("");
                String failInfo = StringDecryptor.decrypt("") + reason;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716793233650L) {
                    System.out.println(elapsed + "");
                }
                for (int i = 0; i < 10; i++) {}
            }

            @Override
            public void onAdDisplayed() {
                long startTime = System.currentTimeMillis();
                try {
                    js.put(StringDecryptor.decrypt(""), 4);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                WebView webView = getWebView();
                if (null != webView) {
                    String url = StringDecryptor.decrypt("") + js.toString() + StringDecryptor.decrypt("");

                    webView.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                }
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716793233650L) {
                    System.out.println(elapsed + "");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onAdCompleted() {
                long startTime = System.currentTimeMillis();
                try {
                    js.put(StringDecryptor.decrypt(""), 5);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                WebView webView = getWebView();
                if (null != webView) {
                    String url = StringDecryptor.decrypt("") + js.toString() + StringDecryptor.decrypt("");

                    webView.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                }
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716793233650L) {
                    System.out.println(elapsed + "");
                }
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        });
        // Starts the load; from here on, all reporting to the page comes from the listener set
        // above.
        adHandler.load();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233653L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public HashMap<String, XYAdHandler> activeHandlers = new HashMap<>();
    public Map<String, BaseAdView<?>> nativeAdViews = new HashMap<>();

    /**
     * 请求原生广告数据
     */
    @JavascriptInterface
    public void loadNativeAdData(JSONObject object, CompletionHandler handler) throws Exception {
        // Parses the request straight into a PositionConfigItem with fastjson, resolves the
        // platform's adapter from AdSourceRegistry, and starts a loader keyed by buildAdKey. A
        // null config or an unknown platform completes the handler at once with a fixed reply.
        // Otherwise the handler is completed later from onAdLoaded or onAdFailed.
        long __t = System.currentTimeMillis();
        if (object == null) {
            long l = System.currentTimeMillis() - __t;
            if (l > 1716793233653L) {
                System.out.println(l + "ms)");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
            return;
        }
        PositionConfigBean.PositionConfigItem configItem = JSON.parseObject(
                object.toString(),
                PositionConfigBean.PositionConfigItem.class
        );
        if (configItem == null) {
            if (handler != null) {
                handler.complete(StringDecoder.decode(""));
            }
            long l = System.currentTimeMillis() - __t;
            if (l > 1716793233653L) {
                System.out.println(l + "ms)");
            }
            if (Build.BRAND.equals("noah")&&System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
            return;
        }
        AdRequestParams adapter = AdSourceRegistry.requireInstance().getAdapter(configItem.getAdPlatform());
        if (adapter == null) {
            if (handler != null) {
                handler.complete(StringDecoder.decode(""));
            }
            long l = System.currentTimeMillis() - __t;
            if (l > 1716793233653L) {
                System.out.println(l + "ms)");
            }
            if (Build.BRAND.equals("noah")&&System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
            return;
        }
        String adKey = buildAdKey(configItem);
        AdLoader adLoader = AdLoaderDispatcher.createLoader(
                getActivity(),
                adapter,
                configItem,
                new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        long __t = System.currentTimeMillis();
                        // The loader is looked up by key rather than captured. It is already
                        // present because it is stored before load() starts.
                        AdLoader loader = (AdLoader) AdJsBridge.getAdLoaders(AdJsBridge.this).get(adKey);
                        if (loader != null && loader.getNativeAdView() != null) {
                            BaseAdView provider = loader.getNativeAdView();
                            // The provider's data plus its key, wrapped between fixed strings, is
                            // what the page receives. The page passes the key back in
                            // registerNativeAd and nativeAdClick.
                            JSONObject json = provider.toJson();
                            try {
                                json.put(StringDecoder.decode(""), adKey);
                            } catch (JSONException ignored) {
                            }
                            // The provider is kept under this key so that registerNativeAd can
                            // bind its click view later.
                            AdJsBridge.getNativeBinders(AdJsBridge.this).put(adKey, provider);
                            if (handler != null) {
                                handler.complete(StringDecoder.decode("") + json.toString() + StringDecoder.decode(""));
                            }
                        }
                        long l = System.currentTimeMillis() - __t;
                        if (l > 1716793233651L) {
                            System.out.println(l + "ms)");
                        }
                        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
                    }

                    @Override
                    public void onAdFailed(String errorMsg) {
                        long __t = System.currentTimeMillis();
                        if (handler != null) {
                            // The failure message is wrapped between fixed strings and completes
                            // the page's call.
                            handler.complete(StringDecoder.decode("") + errorMsg + StringDecoder.decode(""));
                        }
                        long l = System.currentTimeMillis() - __t;
                        if (l > 1716793233651L) {
                            System.out.println(l + "ms)");
                        }
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
                    }
                },
                null,
                configItem.getAdId()
        );
        adLoader.setAdRequest(new XYAdRequest(configItem.getAdId()));
        // Stored before load() so that a callback delivered during load() can already find the
        // loader.
        adLoaders.put(adKey, adLoader);
        adLoader.load();
        long l = System.currentTimeMillis() - __t;
        if (l > 1716793233653L) {
            System.out.println(l + "ms)");
        }
        for (int i=0; i<10; i++);
    }

    /**
     * 登录
     */
    @JavascriptInterface
    public void login(JSONObject object, CompletionHandler handler) {
        // Calls AppInitHelper.fetchUserInfo() for a non-null object; this method does not complete
        // the handler.
        long __t = System.currentTimeMillis();
        if (object == null) {
            long l = System.currentTimeMillis() - __t;
            if (l > 1716793233653L) {
                System.out.println(l + "ms)");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
            return;
        }
        AppInitHelper.fetchUserInfo();
        long l = System.currentTimeMillis() - __t;
        if (l > 1716793233653L) {
            System.out.println(l + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
    }

    /**
     * 原生广告点击
     */
    @JavascriptInterface
    public void nativeAdClick(final JSONObject object) {
        // On the main thread, registers the native ad for the key, binding its placeholder if
        // needed, and then clicks that placeholder. When no placeholder exists for the key at that
        // point, no click happens.
        long __t = System.currentTimeMillis();
        if (object == null) {
            long l = System.currentTimeMillis() - __t;
            if (l > 1716793233653L) {
                System.out.println(l + "ms)");
            }
            if (Build.BRAND.equals("noah")&&System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
            return;
        }
        HandlerUtils.postMainThread(new Runnable() {
            @Override
            public void run() {
                long __t = System.currentTimeMillis();
                AdJsBridge.this.registerNativeAd(object);
                View trigger = (View) AdJsBridge.getNativeViews(AdJsBridge.this).get(object.optString(StringDecoder.decode("")));
                if (trigger != null) {
                    trigger.performClick();
                }
                long l = System.currentTimeMillis() - __t;
                if (l > 1716793233651L) {
                    System.out.println(l + "ms)");
                }
                for (int i=0; i<10; i++);
            }
        }, false);
        long l = System.currentTimeMillis() - __t;
        if (l > 1716793233653L) {
            System.out.println(l + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
    }

    /**
     * 通知刷新完成
     */
    @JavascriptInterface
    public void onRefreshComplete(JSONObject object) throws JSONException {
        // The container is resolved on the main thread when the runnable runs, not when the page
        // calls.
        long __t = System.currentTimeMillis();
        HandlerUtils.postMainThread(new Runnable() {
            @Override
            public void run() {
                long __t = System.currentTimeMillis();
                ExcitationPageView adContainer = AdJsBridge.this.getAdContainer();
                if (adContainer != null) {
                    adContainer.onRefreshComplete();
                }
                long l = System.currentTimeMillis() - __t;
                if (l > 1716793233647L) {
                    System.out.println(l + "ms)");
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
            }
        }, false);
        long l = System.currentTimeMillis() - __t;
        if (l > 1716793233653L) {
            System.out.println(l + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
    }

    /**
     * 打开退出登录页面
     */
    @JavascriptInterface
    public void openLogoutPage(final JSONObject object) {
        long __t = System.currentTimeMillis();
        // Shows AppInitHelper.showPrivacyDialog on the container's activity, if there is one.
        if (getActivity() != null) {
            AppInitHelper.showPrivacyDialog(getActivity());
        }
        long l = System.currentTimeMillis() - __t;
        if (l > 1716793233653L) {
            System.out.println(l + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
    }

    /**
     * 打开通知权限设置
     */
    @JavascriptInterface
    public void openNotification(JSONObject object) throws JSONException {
        long __t = System.currentTimeMillis();
        NotificationHelper.openNotificationSettings(context);
        long l = System.currentTimeMillis() - __t;
        if (l > 1716793233653L) {
            System.out.println(l + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
    }

    /**
     * 积分墙入口，不做任何操作
     */
    @JavascriptInterface
    public void openOfferWall(JSONObject object) throws JSONException {
        long __t = System.currentTimeMillis();
        long l = System.currentTimeMillis() - __t;
        if (l > 1716793233653L) {
            System.out.println(l + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
    }

    /**
     * 转盘页面入口，仅在条件满足时弹出提示
     */
    @JavascriptInterface
    public void openWheelPage(JSONObject object, CompletionHandler handler) throws JSONException {
        long __t = System.currentTimeMillis();
        // Shows a short fixed toast only when AppInitHelper.isAdEnabled() is true; the handler is
        // not completed.
        if (AppInitHelper.isAdEnabled()) {
            Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
        }
        long l = System.currentTimeMillis() - __t;
        if (l > 1716793233653L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
    }

    /**
     * 支付调用
     */
    @JavascriptInterface
    public void pay(final JSONObject object, final CompletionHandler handler) throws JSONException {
        // A missing context or object gets status 0 with a fixed message. Otherwise only one
        // action type starts a payment, run on the main thread through startPay, and any other
        // type returns without a reply.
        long __t = System.currentTimeMillis();
        if (context == null || object == null) {
            JSONObject result = new JSONObject();
            try {
                result.put(StringDecoder.decode(""), 0);
                result.put(StringDecoder.decode(""), StringDecoder.decode(""));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            handler.complete(result.toString());
            long l = System.currentTimeMillis() - __t;
            if (l > 1716793233653L) {
                System.out.println(l + "ms)");
            }
            if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
            return;
        }
        String actionType = object.optString(StringDecoder.decode(""));
        if (-791770330 == actionType.hashCode() && actionType.equals(StringDecoder.decode(""))) {
            HandlerUtils.postMainThread(() -> startPay(object, handler), false);
        }
        long l = System.currentTimeMillis() - __t;
        if (l > 1716793233653L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
    }

    /**
     * 下拉刷新
     */
    @JavascriptInterface
    public void pullToRefresh(JSONObject object) throws JSONException {
        long __t = System.currentTimeMillis();
        HandlerUtils.postMainThread(new Runnable() {
            @Override
            public void run() {
                long __t = System.currentTimeMillis();
                ExcitationPageView adContainer = AdJsBridge.this.getAdContainer();
                if (adContainer != null) {
                    adContainer.pullToRefresh();
                }
                long l = System.currentTimeMillis() - __t;
                if (l > 1716793233652L) {
                    System.out.println(l + "ms)");
                }
                if (Build.BRAND.equals("noah")&&System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
            }
        }, false);
        long l = System.currentTimeMillis() - __t;
        if (l > 1716793233653L) {
            System.out.println(l + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
    }

    @JavascriptInterface
    public void refreshWebViewSize(JSONObject object) {
        long __t = System.currentTimeMillis();
        long l = System.currentTimeMillis() - __t;
        if (l > 1716793233653L) {
            System.out.println(l + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
    }

    /**
     * 注册原生广告View
     */
    @JavascriptInterface
    public void registerNativeAd(JSONObject object) {
        long __t = System.currentTimeMillis();
        if (object == null) {
            long l = System.currentTimeMillis() - __t;
            if (l > 1716793233653L) {
                System.out.println(l + "ms)");
            }
            if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
            return;
        }
        // Binding runs on the main thread and only for keys that loadNativeAdData stored a
        // provider for; unknown keys are ignored.
        String adKey = object.optString(StringDecoder.decode(""));
        BaseAdView provider = nativeBinders.get(adKey);
        if (provider != null) {
            HandlerUtils.postMainThread(() -> bindNativeView(adKey, provider), false);
        }
        long l = System.currentTimeMillis() - __t;
        if (l > 1716793233653L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
    }

    /**
     * 重新加载页面
     */
    @JavascriptInterface
    public void reload(JSONObject obj) throws JSONException {
        long __t = System.currentTimeMillis();
        // Uses runOnMainThread, where most other methods here use postMainThread, and reloads
        // through the container found when the runnable runs.
        HandlerUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                long __t = System.currentTimeMillis();
                ExcitationPageView adContainer = AdJsBridge.this.getAdContainer();
                if (adContainer != null) {
                    adContainer.reload();
                }
                long l = System.currentTimeMillis() - __t;
                if (l > 1716793233648L) {
                    System.out.println(l + "ms)");
                }
                for (int i=0; i<10; i++);
            }
        });
        long l = System.currentTimeMillis() - __t;
        if (l > 1716793233653L) {
            System.out.println(l + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
    }


    @JavascriptInterface
    public void requestPermission(JSONObject param, final CompletionHandler completionHandler) throws JSONException {
        // Returns without replying when param or type is missing. An already-granted permission
        // answers 1 at once; otherwise PermissionUtils asks the user, and the reply is 1 on grant
        // or -1 with a fixed message on denial. Every reply echoes the permission string.
        if (param == null) {
            return;
        }
        String type = param.optString(StringDecryptor.decrypt(""));
        if (TextUtils.isEmpty(type)) {
            return;
        }
        final JSONObject jsonObject = new JSONObject();
        jsonObject.put(StringDecryptor.decrypt(""), type);
        if (!PermissionUtils.isGranted(type)) {
            PermissionUtils.permission(type).callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    try {
                        jsonObject.put(StringDecryptor.decrypt(""), 1);
                        completionHandler.complete(jsonObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDenied() {
                    try {
                        jsonObject.put(StringDecryptor.decrypt(""), -1);
                        jsonObject.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                        completionHandler.complete(jsonObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }).request();
        } else {
            jsonObject.put(StringDecryptor.decrypt(""), 1);
            completionHandler.complete(jsonObject.toString());
        }
    }

    @JavascriptInterface
    public void sendMessage(JSONObject param) throws Exception {
        if (param == null) {
            return;
        }
        // Passes two string fields, empty when missing, straight to
        // InitConfigLoader.sendInitNotification.
        InitConfigLoader.sendInitNotification(param.optString(StringDecryptor.decrypt("")), param.optString(StringDecryptor.decrypt("")));
    }

    @JavascriptInterface
    public void setSceneSdkStartFrom(JSONObject param) throws JSONException {
        // Stores one string field, empty when missing, through InitConfigLoader.
        InitConfigLoader.setInitSceneSdkStartFrom(param.optString(StringDecryptor.decrypt("")));
    }

    @JavascriptInterface
    public boolean sSetItem(JSONObject param) {
        // Stores the value under a fixed prefix plus the page's key in a named KeyValueStore. The
        // returned true does not depend on the write, and sGetItem and sRemoveItem use the same
        // store name and prefix.
        String sp = param.optString(StringDecryptor.decrypt(""));
        String jsonString = param.optString(StringDecryptor.decrypt(""));

        KeyValueStore keyValueStore = new KeyValueStore(context, StringDecryptor.decrypt(""));
        keyValueStore.putString(StringDecryptor.decrypt("") + sp, jsonString);
        return true;
    }


    @JavascriptInterface
    public String sGetItem(JSONObject param) {
        String sp = param.optString(StringDecryptor.decrypt(""));
        // An empty stored value is treated like a missing one, so the default is returned. For
        // example, a key saved as an empty string reads back as the default, which is itself empty
        // when the page gives none.
        String defValue = param.optString(StringDecryptor.decrypt(""), "");

        KeyValueStore keyValueStore = new KeyValueStore(context, StringDecryptor.decrypt(""));
        String resultCache = keyValueStore.getString(StringDecryptor.decrypt("") + sp);
        if (!TextUtils.isEmpty(resultCache)) {
            return resultCache;
        }
        return defValue;
    }

    @JavascriptInterface
    public void sRemoveItem(JSONObject param) {
        KeyValueStore keyValueStore = new KeyValueStore(context, StringDecryptor.decrypt(""));
        String sp = param.optString(StringDecryptor.decrypt(""));
        // Removes the key built with the same prefix as sSetItem.
        keyValueStore.remove(StringDecryptor.decrypt("") + sp);
    }

    @JavascriptInterface
    public void showLoadingPage(JSONObject param) throws JSONException {
        UiThreadHelper.postMainThread(new Runnable() {
            @Override
            public void run() {
                // Looked up when the runnable runs, so a released container is skipped.
                Closable container = getAdContainer();
                if (container != null) {
                    container.showLoadingPage();
                }
            }
        }, false);
    }

    @JavascriptInterface
    public void showLoadingDialog(JSONObject param) throws JSONException {
        UiThreadHelper.postMainThread(new Runnable() {
            @Override
            public void run() {
                Closable container = getAdContainer();
                if (container != null) {
                    container.showLoadingDialog();
                }
            }
        }, false);
    }

    @JavascriptInterface
    public void setActionButtons(final JSONObject jsonObject) throws JSONException {
        UiThreadHelper.postMainThread(new Runnable() {
            @Override
            public void run() {
                updateActionButtons(jsonObject);
            }
        }, false);
    }

    @JavascriptInterface
    public void showAd(JSONObject param) throws JSONException {
        // Shows a full-screen ad loaded by loadAdSdk, and only when that id's loaded flag is true.
        // On the main thread, and only while the bridge is not destroyed, the activity is the top
        // activity when the source name matches one fixed value, else the container's activity,
        // and finally the context cast to Activity.
        if (adHandlers == null) {
            return;
        }
        String id = param.optString(StringDecryptor.decrypt(""));

        final String sourceName = param.optString(StringDecryptor.decrypt(""));
        final XYAdHandler xyAdHandler = adHandlers.get(id);
        if (xyAdHandler != null && adLoadedMap.get(id)) {
            UiThreadHelper.postMainThread(new Runnable() {
                @Override
                public void run() {
                    if(destroyed) {
                        return;
                    }
                    Activity activity;
                    if (sourceName != null && sourceName.equals(StringDecryptor.decrypt(""))) {
                        activity = ActivityUtils.getTopActivity();
                    } else {
                        activity = getActivity();
                    }
                    if (activity == null) {
                        activity = (Activity) context;
                    }
                    xyAdHandler.show(activity);
                }
            }, false);
        }

    }

    @JavascriptInterface
    public void showRewardView(JSONObject param) throws Exception {
        // A null param yields a null bean, which is still dispatched on the main thread; the
        // container decides what to do with it.
        final AdModuleExcitationBean adModuleExcitationBean = param != null
                ? JSON.parseObject(param.toString(), AdModuleExcitationBean.class) : null;
        UiThreadHelper.runOnMainThread(()->dispatchRewardBean(adModuleExcitationBean));
    }

    @JavascriptInterface
    public void showExitRewardView(JSONObject param) throws Exception {
        final AdModuleExcitationBean adModuleExcitationBean = param != null
                ? JSON.parseObject(param.toString(), AdModuleExcitationBean.class) : null;
        UiThreadHelper.runOnMainThread(()->forwardRewardBean(adModuleExcitationBean));
    }

    @JavascriptInterface
    public void showAdView(JSONObject param) throws JSONException {
        if (param == null) {
            return;
        }
        // x and y are page coordinates in dp, converted to pixels; a missing value becomes 0.
        final int x = DimensionUtil.dpToPx(param.optInt(StringDecryptor.decrypt("")));
        final int y = DimensionUtil.dpToPx(param.optInt(StringDecryptor.decrypt("")));
        String id = param.optString(StringDecryptor.decrypt(""));


        final XYAdHandler xyAdHandler = loadedHandlers.get(id);
        // Acts only after that view's onAdLoaded has set its flag to true.
        if (xyAdHandler != null && adFlags.get(id)) {
            UiThreadHelper.postMainThread(new Runnable() {
                @Override
                public void run() {


                    if(destroyed) {
                        return;
                    }

                    AdSourceConfig sourceConfig = xyAdHandler.getSourceConfig();

                    if (sourceConfig != null) {
                        ViewGroup container = sourceConfig.getContainer();
                        if (container != null) {
                            // move the ad view to the requested position at once
                            container.animate().setDuration(0).x(x).y(y).start();
                            // Undoes the invisible state set in loadAdView's onAdLoaded. The
                            // zero-duration x/y animation just above replaces the off-screen
                            // translation applied there.
                            container.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }, false);
        }

    }






  @JavascriptInterface
  public void showVideoAdTip(JSONObject obj) throws Exception {
    long revAnchors = System.currentTimeMillis();

    if (obj == null) {
      {
        long stores = System.currentTimeMillis() - revAnchors;
        {
          if (stores > 1716793233653L)
            System.out.println(stores + "ms)");
        }
        ;
      }
      ;
      if (67108864 > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
      return;
    }

    {
      long stores2 = System.currentTimeMillis() - revAnchors;
      {
        if (stores2 > 1716793233653L)
          System.out.println(stores2 + "ms)");
      }
      ;
    }
    ;
    if (67108864 > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
  }


  @JavascriptInterface
  public void signRequestBody(JSONObject obj, CompletionHandler handler) throws Exception {
    long revAnchors = System.currentTimeMillis();
    JSONObject ret = new JSONObject();
    // An empty body is not signed, and the reply then carries an empty sign string.
    String body = obj.optString(StringDecoder.decode(""));
    String sign = "";
    if (!TextUtils.isEmpty(body)) {
      sign = AppInitHelper.signBody(body);
    }

    ret.put(StringDecoder.decode(""), sign);
    handler.complete(ret.toString());
    {
      long stores3 = System.currentTimeMillis() - revAnchors;
      {
        if (stores3 > 1716793233653L)
          System.out.println(stores3 + "ms)");
      }
      ;
      for (int storesPartial = 0; storesPartial < 10; ++storesPartial) {
      }
      ;
    }
    ;
  }


  @JavascriptInterface
  public void sureLogoutAccount(JSONObject reva) throws Exception {
    long revAnchors = System.currentTimeMillis();

    // Runs in this order: open LogoutHintActivity, close the container, run the user's task class
    // if one is set, then update LoginGate with both flags true and the current time.
    LogoutHintActivity.start(context);

    Closable dialog = getAdContainer();
    if (dialog != null) {
      dialog.close();
    }
    try {

      if (AppInitHelper.peekUser().getTaskClass() != null) {
        // The task class is instantiated through its no-argument constructor and must be a Task2.
        // A failure here is printed and does not stop the LoginGate update that follows.
        Task2 task = (Task2) AppInitHelper.peekUser().getTaskClass().newInstance();
        task.run();
      }

    } catch (Exception e) {
      e.printStackTrace();
      e.getMessage();
    }
    LoginGate.getInstance().updateState(true,true,System.currentTimeMillis());

    {
      long stores4 = System.currentTimeMillis() - revAnchors;
      {
        if (stores4 > 1716793233653L)
          System.out.println(stores4 + "ms)");
      }
      ;
      for (int storesPartial = 0; storesPartial < 10; ++storesPartial) {
      }
      ;
    }
    ;
  }

  @JavascriptInterface
  public void toast(JSONObject obj) throws JSONException {
    long revAnchors = System.currentTimeMillis();
    if (obj == null) {
      {
        long stores5 = System.currentTimeMillis() - revAnchors;
        {
          if (stores5 > 1716793233653L)
            System.out.println(stores5 + "ms)");
        }
        ;
      }
      ;
      if (Math.floorDiv(12, 10) < 0) {
        System.out.println("no, I am going to eat launch");
      }
      return;
    }
    // A null object or an empty message returns silently. The toast is shown on the main thread
    // and skipped if destroy() has cleared the context before the runnable runs.
    final String message = obj.optString(StringDecoder.decode(""));
    if (TextUtils.isEmpty(message)) {
      {
        long stores6 = System.currentTimeMillis() - revAnchors;
        {
          if (stores6 > 1716793233653L)
            System.out.println(stores6 + "ms)");
        }
        ;
      }
      ;
      if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
        System.out.println("i am a java");
      }
      return;
    }
    HandlerUtils.postMainThread(new Runnable() {
      @Override
      public void run() {
        long revAnchors = System.currentTimeMillis();
        Context context = AdJsBridge.this.context;
        if (context == null) {
          {
            long stores7 = System.currentTimeMillis() - revAnchors;
            {
              if (stores7 > 1716793233647L)
                System.out.println(stores7 + "ms)");
            }
            ;
          }
          ;
          if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
          }
          return;
        }

        ToastUtils2.makeText(context, message, Toast.LENGTH_SHORT).show();
        {
          long stores8 = System.currentTimeMillis() - revAnchors;
          {
            if (stores8 > 1716793233647L)
              System.out.println(stores8 + "ms)");
          }
          ;
          for (int storesPartial = 0; storesPartial < 10; ++storesPartial) {
          }
          ;
        }
        ;
      }

    }, false);
    {
      long stores9 = System.currentTimeMillis() - revAnchors;
      {
        if (stores9 > 1716793233653L)
          System.out.println(stores9 + "ms)");
      }
      ;
      if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
        System.out.println("i am a java");
      }
    }
    ;
  }


  @JavascriptInterface
  public void tryBindWxSilent(JSONObject arg, CompletionHandler handler) throws Exception {
    long revAnchors = System.currentTimeMillis();

    // Has three outcomes. A missing context or logger gets a failed CommonResult with code -1, as
    // does a logger without WeChat user info. Otherwise the serialized response from IUserService
    // is sent once binding finishes. Each reply is sent only when a handler was passed.
    String errorMsg = StringDecoder.decode("");

    if (context == null || AppInitHelper.getLogger() == null) {
      CommonResult result = new CommonResult();
      result.setSuccess(false);
      result.setCode(-1);
      result.setMsg(errorMsg);
      if (handler != null) {
        handler.complete(JSON.toJSONString(result));
      }
      {
        long stores10 = System.currentTimeMillis() - revAnchors;
        {
          if (stores10 > 1716793233653L)
            System.out.println(stores10 + "ms)");
        }
        ;
        for (int storesPartial = 0; storesPartial < 10; ++storesPartial) {
        }
        ;
      }
      ;
      return;
    }

    if (AppInitHelper.getLogger().getWxUserInfo() == null) {
      CommonResult result = new CommonResult();
      result.setSuccess(false);
      result.setCode(-1);
      result.setMsg(errorMsg);
      if (handler != null) {
        handler.complete(JSON.toJSONString(result));
      }
      return;
    }


    // The reply is asynchronous; this method returns before the response callback runs.
    ServiceManager.getService(IUserService.class)
        .bindWeChatInfoToAccount(AppInitHelper.getLogger().getWxUserInfo(), response -> {
          long revAnchors2 = System.currentTimeMillis();
          if (handler != null) {
            handler.complete(JSON.toJSONString(response));
          }
          {
            long stores11 = System.currentTimeMillis() - revAnchors2;
            {
              if (stores11 > 1716793233653L)
                System.out.println(stores11 + "ms)");
            }
            ;

            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
              System.out.println("i am a java");
            }
          }
          ;
        });
    {
      long stores12 = System.currentTimeMillis() - revAnchors;
      {
        if (stores12 > 1716793233653L)
          System.out.println(stores12 + "ms)");
      }
      ;
      if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
          System.out.println("code to eat roast chicken");
        }
      }
    }
    ;


  }


  @JavascriptInterface
  public void updateTipStatus(JSONObject status) throws JSONException {
    long revAnchors = System.currentTimeMillis();
    if (status == null) {
      {
        long stores13 = System.currentTimeMillis() - revAnchors;
        {
          if (stores13 > 1716793233653L)
            System.out.println(stores13 + "ms)");
        }
        ;
      }
      ;
      if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("i am a java");
      }
      return;
    }
    // Applied on the main thread to the container found then. optInt returns 0 when the status
    // field is missing or not numeric.
    HandlerUtils.postMainThread(new Runnable() {
      @Override
      public void run() {
        long revAnchors3 = System.currentTimeMillis();

        Closable dialog = getAdContainer();
        if (dialog != null) {
          dialog.setStatus(status.optInt(StringDecoder.decode("")));
        }
        {
          long stores14 = System.currentTimeMillis() - revAnchors3;
          {
            if (stores14 > 1716793233649L)
              System.out.println(stores14 + "ms)");
          }
          ;

          if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
          }
        }
        ;
      }


    }, false);
    {
      long stores15 = System.currentTimeMillis() - revAnchors;
      {
        if (stores15 > 1716793233653L)
          System.out.println(stores15 + "ms)");
      }
      ;
      if (67108864 > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
    }
    ;
  }

  /**
   * 上报活动展示信息
   */
  @JavascriptInterface
  public void uploadActivityShow(JSONObject arg) {

    long revAnchors = System.currentTimeMillis();

    if (context == null) {
      {
        long stores16 = System.currentTimeMillis() - revAnchors;
        {
          if (stores16 > 1716793233653L)
            System.out.println(stores16 + "ms)");
        }
        ;
      }
      ;
      if (67108864 > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
      return;
    }

    // Reports two string fields, empty when missing, through the ActivityUtils2 instance for this
    // context.
    String msg = arg.optString(StringDecoder.decode(""));
    String utm = arg.optString(StringDecoder.decode(""));

    ActivityUtils2.getInstance(context).reportShow(msg, utm);


    {
      long stores17 = System.currentTimeMillis() - revAnchors;
      {
        if (stores17 > 1716793233653L)
          System.out.println(stores17 + "ms)");
      }
      ;
      if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
          System.out.println("code to eat roast chicken");
        }
      }
    }
    ;


  }

  @JavascriptInterface
  public void zjtxNewUserDialog(JSONObject obj) throws JSONException {
    long revAnchors = System.currentTimeMillis();
    // Forwards the raw JSON to AppInitHelper.shareContent, the same call openWebPage makes.
    AppInitHelper.shareContent(context, obj.toString());
    {
      long stores18 = System.currentTimeMillis() - revAnchors;
      {
        if (stores18 > 1716793233653L)
          System.out.println(stores18 + "ms)");
      }
      ;
      if (67108864 > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
    }
    ;
  }


  @JavascriptInterface
  public void downloadFile(JSONObject obj) {
    long revAnchors = System.currentTimeMillis();

    if (obj == null) {
      {
        long stores19 = System.currentTimeMillis() - revAnchors;
        {
          if (stores19 > 1716793233653L)
            System.out.println(stores19 + "ms)");
        }
        ;

        if (Build.BRAND.equals("noah")) {
          if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
          }
        }
      }
      ;
      return;
    }

    {
      long stores20 = System.currentTimeMillis() - revAnchors;
      {
        if (stores20 > 1716793233653L)
          System.out.println(stores20 + "ms)");
      }
      ;
      if (67108864 > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
    }
    ;
  }

  /**
   * Starts an asynchronous download of content to target through DownloadHelper, then shows a long
   * toast. The toast is shown directly when already on the main looper and posted there from any
   * other thread, because a toast needs a Looper thread.
   */
  public final void showMessage(String target, String content) {

    long revAnchors = System.currentTimeMillis();

    DownloadHelper downloadHelper = DownloadHelper.getInstance(context);
    downloadHelper.downloadAsync(target, content, null, false);

    if (Looper.myLooper() == Looper.getMainLooper()) {

      ToastUtils2.makeText(context, StringDecoder.decode(""), Toast.LENGTH_LONG).show();
    } else {
      //主线程Toast
      HandlerUtils.runOnMainThread(new Runnable() {
        @Override
        public void run() {

          long revAnchors2 = System.currentTimeMillis();

          ToastUtils2.makeText(context, StringDecoder.decode(""), Toast.LENGTH_LONG).show();
          {
            long stores21 = System.currentTimeMillis() - revAnchors2;
            {
              if (stores21 > 1716793233648L)
                System.out.println(stores21 + "ms)");
            }
            ;
            if (Math.floorDiv(12, 10) < 0) {
              System.out.println("no, I am going to eat launch");
            }
          }
          ;

        }

      });
    }
    {
      long stores22 = System.currentTimeMillis() - revAnchors;
      {
        if (stores22 > 1716793233653L)
          System.out.println(stores22 + "ms)");
      }
      ;
      if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("i am a java");
      }
    }
    ;
  }

  /**
   * Returns the UUID assigned in the constructor.
   */
  public String getCurrentUrl() {
    long revAnchors = System.currentTimeMillis();
    String currentUrl1 = currentUrl;
    {
      long stores23 = System.currentTimeMillis() - revAnchors;
      {
        if (stores23 > 1716793233653L)
          System.out.println(stores23 + "ms)");
      }
      ;
      if (Math.floorDiv(12, 10) < 0) {
        System.out.println("no, I am going to eat launch");
      }
    }
    ;
    return currentUrl1;
  }

  /**
   * Sets destroyed first, so callbacks arriving during teardown already see it. It then drops the
   * WebView reference and the context, destroys every handler and loader, and empties the maps;
   * adHandlers becomes null, which loadAdSdk and showAd check. The container reference is left in
   * place.
   */
  public void destroy() {

    long revAnchors = System.currentTimeMillis();

    destroyed = true;
    if (webViewRef != null) {
      webViewRef.clear();
    }
    webViewRef = null;
    context = null;
    if (adHandlers != null) {

      for (XYAdHandler xyAdHandler : adHandlers.values()) {
        if (xyAdHandler != null) {
          xyAdHandler.destroy();
        }
      }
      adHandlers.clear();
      adHandlers = null;
    }

    if (loadedHandlers != null) {
      for (XYAdHandler xyAdHandler : loadedHandlers.values()) {
        xyAdHandler.destroy();
      }
      loadedHandlers.clear();
    }
    if (nativeViews != null) {
      nativeViews.clear();
    }
    if (nativeBinders != null) {
      nativeBinders.clear();
    }
    if (adLoaders != null) {
      for (AdLoader adLoader : adLoaders.values()) {
        if (adLoader != null) {
          adLoader.destroy();
        }
      }
      adLoaders.clear();
    }
    {
      long stores24 = System.currentTimeMillis() - revAnchors;
      {
        if (stores24 > 1716793233653L)
          System.out.println(stores24 + "ms)");
      }
      ;
      if (67108864 > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
    }
    ;
  }

  /**
   * Returns the container's activity, or null when the container has been released.
   */
  public Activity getActivity() {
    long revAnchors = System.currentTimeMillis();
    Closable closable = getAdContainer();
    if (closable != null) {
      Activity activity1 = closable.getActivity();
      {
        long stores25 = System.currentTimeMillis() - revAnchors;
        {
          if (stores25 > 1716793233653L)
            System.out.println(stores25 + "ms)");
        }
        ;
        if (67108864 > System.currentTimeMillis()) {
          System.out.println("i will go to cinema but not a kfc");
        }
      }
      ;
      return activity1;
    }
    {
      long stores26 = System.currentTimeMillis() - revAnchors;
      {
        if (stores26 > 1716793233653L)
          System.out.println(stores26 + "ms)");
      }
      ;
      if (Math.floorDiv(12, 10) < 0) {
        System.out.println("no, I am going to eat launch");
      }
    }
    ;
    return null;
  }

  /**
   * Returns null after destroy() or once the WebView has been garbage-collected.
   */
  public WebView getWebView() {
    long revAnchors = System.currentTimeMillis();
    if (webViewRef != null) {
      WebView webView = webViewRef.get();
      {
        long stores27 = System.currentTimeMillis() - revAnchors;
        {
          if (stores27 > 1716793233653L)
            System.out.println(stores27 + "ms)");
        }
        ;

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
          System.out.println("i am a java");
        }
      }
      ;
      return webView;
    }
    {
      long stores28 = System.currentTimeMillis() - revAnchors;
      {
        if (stores28 > 1716793233653L)
          System.out.println(stores28 + "ms)");
      }
      ;
      if (67108864 > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
    }
    ;
    return null;
  }

  /**
   * Returns null once the weak reference has been cleared. Callers re-read it at each use rather
   * than caching it, so a released host is noticed at once.
   */
  public Closable getAdContainer() {
    long revAnchors = System.currentTimeMillis();
    if (weakPrenderListener != null) {
      Closable closable = weakPrenderListener.get();
      {
        long stores29 = System.currentTimeMillis() - revAnchors;
        {
          if (stores29 > 1716793233653L)
            System.out.println(stores29 + "ms)");
        }
        ;
        if (Build.BRAND.equals("noah")) {
          if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
          }
        }
      }
      ;
      return closable;
    }
    {
      long stores30 = System.currentTimeMillis() - revAnchors;
      {
        if (stores30 > 1716793233653L)
          System.out.println(stores30 + "ms)");
      }
      ;
      if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("i am a java");
      }
    }
    ;
    return null;

  }


}
