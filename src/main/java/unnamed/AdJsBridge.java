package unnamed;

import android.content.Context;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import com.cyridor.yun.common.base.beans.AdModuleExcitationBean;
import com.cyridor.yun.common.base.services.IWeChatService;
import com.cyridor.yun.encode.AESUtils;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public class AdJsBridge {

    public static final String DEFAULT_TEXT = StringDecoder.decode("");
    public Context context;
    public String currentUrl;
    public WeakReference<WebView> webViewRef;
    public WeakReference<Closable> weakPrenderListener;
    public boolean destroyed = false;
    public HashMap<String, XYAdHandler> adHandlers = new HashMap<>();
    public HashMap<String, Boolean> adReadyMap = new HashMap<>();
    public HashMap<String, XYAdHandler> readyHandlers = new HashMap<>();
    public HashMap<String, Boolean> adRenderedMap = new HashMap<>();
    public Map<String, AdLoader> adLoaders = new HashMap<>();
    public Map<String, BaseAdView<?>> nativeBinders = new HashMap<>();
    public Map<String, View> nativeViews = new HashMap<>();

    public AdJsBridge(
            Context context, WebView wv, Closable adContainer
    ) {
        this.context = context;
        this.currentUrl = UUID.randomUUID().toString();
        this.webViewRef = new WeakReference<>(wv);
        this.weakPrenderListener = new WeakReference<>(adContainer);
    }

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
        ServiceManager.getService(IWeChatService.class).pay(context, text, new
                PayCallback() {

                    @Override
                    public void onAdDisplayed() {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put(StringDecoder.decode(""), 1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        pHandler.complete(jsonObject.toString());
                    }

                    @Override
                    public void onPayFailed(int state, String msg) {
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

    public static Map getNativeBinders(AdJsBridge bridge) {
        return bridge.nativeBinders;
    }

    public static HashMap getReadyHandlers(AdJsBridge bridge) {
        return bridge.readyHandlers;
    }

    public static void invokeShowMessage(AdJsBridge bridge, String msg, String postBack) {
        bridge.showMessage(msg, postBack);
    }

    private void forwardRewardBean(AdModuleExcitationBean bean) {
        Closable act = getAdContainer();
        if (act != null) {
            act.onRewardBean(bean);
        }
    }

    public static Map getNativeViews(AdJsBridge bridge) {
        return bridge.nativeViews;
    }

    /**
     * 绑定原生广告视图
     */
    private void bindNativeView(String localCode, BaseAdView adProvider) {
        if (getAdContainer() == null || context == null) {
            return;
        }
        View view = nativeViews.get(localCode);
        if (view == null) {
            view = new View(context);
            nativeViews.put(localCode, view);
            List<View> list = new ArrayList<>();
            list.add(view);
            adProvider.bindAdView(getAdContainer().getNativeAdGroup(), view);
            adProvider.registerClickViews(getAdContainer().getNativeAdGroup(), list);
        }

    }

    private void updateActionButtons(JSONObject data) {
        Closable a = getAdContainer();
        if (a != null) {
            a.setActionButtons(data.toString());
        }
    }

    public static Map getAdLoaders(AdJsBridge bridge) {
        return bridge.adLoaders;
    }

    public static HashMap getAdRenderedMap(AdJsBridge bridge) {
        return bridge.adRenderedMap;
    }

    private void openWebPage(JSONObject data) {
        AppInitHelper.shareContent(context, data.toString());
    }

    public static String buildAdKey(@NonNull PositionConfigBean.PositionConfigItem item) {
        return item.getAdPlatform() + StringDecoder.decode("") + item.getAdId() + StringDecoder.decode("") + System.currentTimeMillis();
    }

    private void dispatchRewardBean(AdModuleExcitationBean bean) {
        Closable act = getAdContainer();
        if (act != null) {
            act.dispatchReward(bean);
        }

    }

    @JavascriptInterface
    public void appAction(JSONObject data) {
    }

    @JavascriptInterface
    public void backPrivacyAgreementAuthorize(JSONObject data) {
        if (getActivity() != null) {
            AppInitHelper.bindActivity(getActivity());
        }
    }

}
