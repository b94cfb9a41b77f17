package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import com.blankj.utilcode.util.ScreenUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdJsBridge {
    public static final String DEFAULT_TEXT = StringDecryptor.decrypt("");

    public WeakReference<WebView> webViewRef; //Web容器
    public WeakReference<ExcitationPageView> hostRef;
    /* 是否销毁 */
    public boolean destroyed = false;
    public Context context;
    public HashMap<String, XYAdHandler> adHandlers = new HashMap<>();
    public HashMap<String, Boolean> adLoadedMap = new HashMap<>();

    public HashMap<String, XYAdHandler> loadedHandlers = new HashMap<>();
    public HashMap<String, Boolean> adFlags = new HashMap<>();
    public Map<String, AdLoader> adLoaders = new HashMap<>();
    public Map<String, AdEntry<?>> adEntries = new HashMap<>();

    @JavascriptInterface
    public void loadAdView(JSONObject jsonObject) throws JSONException {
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
        int adWidth = DimensionUtil.dpToPx((float) jsonObject.optDouble(StringDecryptor.decrypt("")));
        JSONObject js = new JSONObject();
        js.put(StringDecryptor.decrypt(""), key);
        XYAdHandler adHandler = loadedHandlers.get(key);
        adFlags.put(key, false);
        if (adHandler == null) {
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
                AdJsBridge.loadedStateMap(AdJsBridge.this).put(key, Boolean.TRUE);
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
                XYAdHandler adHandler2 = (XYAdHandler) AdJsBridge.handlerMap(AdJsBridge.this).get(key);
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
                    if (container.getParent() == null) {
                        bannerView.addView(container, adWidth, -2);
                    }
                    // 清除之前attach的view
                    container.removeAllViews();
                    ViewGroup.LayoutParams params = container.getLayoutParams();
                    params.width = adWidth > 0 ? adWidth : -1;
                    container.setLayoutParams(params);

                    Activity webActivity = getActivity();
                    adHandler2.show(webActivity != null ? webActivity : (Activity) context);
                    container.setVisibility(View.INVISIBLE);

                    int screenWidth = ScreenUtils.getScreenWidth();
                    container.animate().translationX(screenWidth + 100)
                            .setDuration(0).start();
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
        adHandler.load();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233653L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

}
