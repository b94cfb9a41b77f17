package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public class AdJsBridge {
    public static final String TAG = StringDecoder.decode("");
    public HashMap<String, XYAdHandler> adHandlers = new HashMap<>();
    public HashMap<String, Boolean> adLoadedMap = new HashMap<>();
    public Map<String, BaseAdView<?>> adProviders = new HashMap<>();
    public Context context;
    public String currentUrl;
    public WeakReference<WebView> webViewRef;

    // Each ad event is reported to the page with its own status code.
    @JavascriptInterface
    public void loadAdSdk(JSONObject object, final CompletionHandler completionHandler) throws JSONException {
        long startTime = System.currentTimeMillis();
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

        adLoadedMap.put(adId, false);
        if (handler == null) {
            XYAdRequest request = new XYAdRequest(adId);
            request.setAdType(adType);
            request.setCallBackName(callBackName);
            handler = new XYAdHandler((Activity) context, request, null, new AdEventListener() {
                @Override
                public void onAdLoaded() {
                    long startTime = System.currentTimeMillis();
                    adLoadedMap.put(adId, true);
                    StringDecoder.decode("");
                    StringDecoder.decode("");

                    try {
                        result.put(StringDecoder.decode(""), 1);
                        completionHandler.setProgressData(result.toString());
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
                public void onAdExposed() {
                    long startTime = System.currentTimeMillis();
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    try {
                        result.put(StringDecoder.decode(""), 7);
                        completionHandler.setProgressData(result.toString());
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
                        completionHandler.setProgressData(result.toString());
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
                        completionHandler.setProgressData(result.toString());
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
                        completionHandler.complete(result.toString());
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
                        completionHandler.complete(result.toString());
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
                        completionHandler.complete(result.toString());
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
                        completionHandler.setProgressData(result.toString());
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
                        completionHandler.setProgressData(result.toString());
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

        handler.load();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233653L) {
            System.out.println(elapsed + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }


}
