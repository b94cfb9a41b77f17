package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.cyridor.yun.common.base.beans.AdModuleExcitationBean;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public class AdJsBridge {

    public WeakReference<WebView> webViewRef;
    public Context context;
    public boolean destroyed = false;
    public HashMap<String, XYAdHandler> adHandlers = new HashMap<>();
    public HashMap<String, Boolean> adLoadedMap = new HashMap<>();
    public HashMap<String, XYAdHandler> loadedHandlers = new HashMap<>();
    public HashMap<String, Boolean> adFlags = new HashMap<>();
    public static final String DEFAULT_TEXT = StringDecryptor.decrypt("");

    @JavascriptInterface
    public void requestPermission(JSONObject param, final CompletionHandler completionHandler) throws JSONException {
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
        InitConfigLoader.sendInitNotification(param.optString(StringDecryptor.decrypt("")), param.optString(StringDecryptor.decrypt("")));
    }

    @JavascriptInterface
    public void setSceneSdkStartFrom(JSONObject param) throws JSONException {
        InitConfigLoader.setInitSceneSdkStartFrom(param.optString(StringDecryptor.decrypt("")));
    }

    @JavascriptInterface
    public boolean sSetItem(JSONObject param) {
        String sp = param.optString(StringDecryptor.decrypt(""));
        String jsonString = param.optString(StringDecryptor.decrypt(""));

        KeyValueStore keyValueStore = new KeyValueStore(context, StringDecryptor.decrypt(""));
        keyValueStore.putString(StringDecryptor.decrypt("") + sp, jsonString);
        return true;
    }


    @JavascriptInterface
    public String sGetItem(JSONObject param) {
        String sp = param.optString(StringDecryptor.decrypt(""));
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
        keyValueStore.remove(StringDecryptor.decrypt("") + sp);
    }

    @JavascriptInterface
    public void showLoadingPage(JSONObject param) throws JSONException {
        UiThreadHelper.postMainThread(new Runnable() {
            @Override
            public void run() {
                Closable container = getAdContainer();
                if (container != null) {
                    container.dismiss();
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
                    container.close();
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
        final int x = DimensionUtil.dpToPx(param.optInt(StringDecryptor.decrypt("")));
        final int y = DimensionUtil.dpToPx(param.optInt(StringDecryptor.decrypt("")));
        String id = param.optString(StringDecryptor.decrypt(""));


        final XYAdHandler xyAdHandler = loadedHandlers.get(id);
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
                            container.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }, false);
        }

    }

}
