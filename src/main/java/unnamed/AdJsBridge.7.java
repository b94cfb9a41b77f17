package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

// JavaScript-facing handlers for ad loading, login, pay, notifications and page refresh.
public class AdJsBridge {
    public Context context;
    public static final String DEFAULT_TEXT = StringDecoder.decode("");
    public boolean destroyed = false;
    public HashMap<String, XYAdHandler> loadedHandlers = new HashMap<>();
    public HashMap<String, XYAdHandler> activeHandlers = new HashMap<>();
    public HashMap<String, Boolean> adFlags = new HashMap<>();
    public Map<String, AdLoader> adLoaders = new HashMap<>();
    public Map<String, BaseAdView<?>> nativeAdViews = new HashMap<>();
    public String currentUrl;

    /**
     * 请求原生广告数据
     */
    @JavascriptInterface
    public void loadNativeAdData(JSONObject object, CompletionHandler handler) throws Exception {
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
                        AdLoader loader = (AdLoader) AdJsBridge.getAdLoaders(AdJsBridge.this).get(adKey);
                        if (loader != null && loader.getNativeAdView() != null) {
                            BaseAdView provider = loader.getNativeAdView();
                            JSONObject json = provider.toJson();
                            try {
                                json.put(StringDecoder.decode(""), adKey);
                            } catch (JSONException ignored) {
                            }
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
                View trigger = (View) AdJsBridge.getViewCache(AdJsBridge.this).get(object.optString(StringDecoder.decode("")));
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
        long __t = System.currentTimeMillis();
        HandlerUtils.postMainThread(new Runnable() {
            @Override
            public void run() {
                long __t = System.currentTimeMillis();
                ExcitationPageView adContainer = AdJsBridge.this.getAdContainer();
                if (adContainer != null) {
                    adContainer.handleClick();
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
                    adContainer.getImageUrl();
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
        String adKey = object.optString(StringDecoder.decode(""));
        BaseAdView provider = nativeAdViews.get(adKey);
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
}
