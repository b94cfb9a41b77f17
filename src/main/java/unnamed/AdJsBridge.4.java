package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import com.blankj.utilcode.util.Utils;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

/**
 * H5和原生交互接口
 */
public class AdJsBridge {
    public static final String DEFAULT_TEXT = StringDecryptor.decrypt("");

    public Context context;
    public WeakReference<ExcitationPageView> hostRef;
    public WeakReference<WebView> webViewRef;
    public boolean destroyed = false;
    public HashMap<String, XYAdHandler> adHandlers = new HashMap<>();
    public HashMap<String, XYAdHandler> loadedHandlers = new HashMap<>();
    public HashMap<String, Boolean> adFlags = new HashMap<>();

    public Map<String, View> views = new HashMap<>();

    @JavascriptInterface
    public void hideAdView(final JSONObject object) throws JSONException {
        long currentTimeMillis = System.currentTimeMillis();
        Runnable task = new Runnable() {
            @Override
            public void run() {
                long currentTimeMillis1 = System.currentTimeMillis();
                AdJsBridge bridge = AdJsBridge.this;
                if (!bridge.destroyed && AdJsBridge.getLoadedHandlers(bridge) != null) {
                    String adId = object.optString(StringDecryptor.decrypt(""));

                    XYAdHandler adHandler = (XYAdHandler) AdJsBridge.getLoadedHandlers(AdJsBridge.this).get(adId);
                    if (adHandler != null) {
                        ViewGroup y = adHandler.getAdParams().getBannerContainer();
                        if (y != null) {
                            y.setVisibility(View.GONE);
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
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject result = new JSONObject();
        boolean enable = NotificationHelper.areNotificationsEnabled2(context);
        result.put(StringDecryptor.decrypt(""), enable ? 1 : 0);
        completionHandler.complete(result.toString());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793233653L) {
            System.out.println(l + "");
        }
        for (int i1 = 0; i1 < 10; i1++) {}
    }

    @JavascriptInterface
    public void launchApp(JSONObject object, CompletionHandler complete) {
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
        String url = object.optString(StringDecryptor.decrypt(""));
        if (!TextUtils.isEmpty(url)) {
            if (url.contains(StringDecryptor.decrypt(""))) {
                String uid = AppInitHelper.peekUser().getUid();
                if (!TextUtils.isEmpty(uid)) {
                    url = uid;
                }
            } else if (url.contains(StringDecryptor.decrypt(""))) {
                String oaid = AppInitHelper.peekUser().getOaid();
                if (!TextUtils.isEmpty(oaid)) {
                    url = oaid;
                }
            }
        }
        String title = object.optString(StringDecryptor.decrypt(""));
        if (getActivity() != null) {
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
}
