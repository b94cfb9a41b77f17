/*
 * Loads one feed (native) ad through BaiduNativeManager and exposes it to the rest of the ad
 * framework. loadAd builds request parameters from the base loader and starts a feed request. The
 * listener callbacks then take one of two paths. On success they store the first NativeResponse,
 * may report an ECPM taken from its level, wrap the response in a BaiduNativeAd view and notify
 * the listener. On failure they store an error text and reset state. showAd only has work beyond
 * releaseResources after a successful onNativeLoad, because this file assigns adView only there.
 * The static helpers read or write the instance's fields for the anonymous callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.util.List;

/**
 * 信息流广告实现类
 */
public class BaiduFeedAd extends BaiduAdLoader {

    /**
     * The first response from the latest successful load. It is null until onNativeLoad stores
     * list.get(0), and it is what getAdObject returns and what fetchAdObject reflects over, so
     * both depend on a load having succeeded.
     */
    public NativeResponse nativeResponse;
    /**
     * Created once per instance, so every loadAd call on this object reuses the same manager and
     * placement.
     */
    public final BaiduNativeManager nativeManager;

    public BaiduFeedAd(Context context, AdRequestParams params, PositionConfigBean.PositionConfigItem positionConfig, AdEventListener adListener, AdConfig4 adConfig, String adId) {
        super(context, params, positionConfig, adListener, adConfig, adId);
        // The manager is built after super returns, so whatever the inherited placeId holds at
        // that moment is fixed into it; changing placeId later does not reach this manager.
        this.nativeManager = new BaiduNativeManager(context, placeId);
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // buildRequestParameters comes from the base loader and returns a builder; the request
        // carries only what that builder was given.
        RequestParameters requestParameters = buildRequestParameters().build();
        // The outcome is not a return value; it arrives later through the callbacks below, so code
        // after this call must not assume nativeResponse or adView are set yet.
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                long delete = System.currentTimeMillis() - startTime;
                if (delete > 1716793235508L) {
                    System.out.println(delete + "ms)");
                }
                for (int index = 0; index < 10; index++) {
                }
            }

            @Override
            public void onNativeFail(int errorCode, String message) {
                long startTime = System.currentTimeMillis();
                String volume = errorCode + StringDecoder.decode("") + message;
                getBrandName(BaiduFeedAd.this);
                String temp = StringDecoder.decode("") + volume;
                showError(BaiduFeedAd.this, volume);
                // The error text is stored before resetState runs, so anything resetState does to
                // state comes after the message is recorded.
                retryLoad(BaiduFeedAd.this);
                long message1 = System.currentTimeMillis() - startTime;
                if (message1 > 1716793235508L) {
                    System.out.println(message1 + "ms)");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime = System.currentTimeMillis();
                getLabel(BaiduFeedAd.this);
                StringDecoder.decode("");

                if (list != null && list.size() != 0) {
                    // nativeResponse must be stored first, because the ECPM step and the
                    // BaiduNativeAd construction below both read it back through
                    // getNativeResponse.
                    setNativeResponse(BaiduFeedAd.this, list.get(0));
                    // 按 ECPM 等级设置 ecpm
                    if (isFiveType()) {
                        // Runs only when isFiveType() is true. The response's ECPM level goes
                        // through parseEcpm to a double, which reportEcpm boxes to Double and
                        // passes to setEcpm.
                        double newPrice = parseEcpm(getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                        reportEcpm(BaiduFeedAd.this, newPrice);
                    }
                    // 创建广告视图容器并通知监听器
                    setAdContainer(BaiduFeedAd.this, new BaiduNativeAd(getContext(BaiduFeedAd.this), getNativeResponse(BaiduFeedAd.this), getAdListener(BaiduFeedAd.this)));
                    // The null test uses getListener but the call goes through
                    // getAdLoadedListener; both return the same adListener field, so the test does
                    // guard the call. adView is already set here, so a listener may call showAd
                    // from onAdLoaded.
                    if (getListener(BaiduFeedAd.this) != null) getAdLoadedListener(BaiduFeedAd.this).onAdLoaded();
                    long show = System.currentTimeMillis() - startTime;
                    if (show > 1716793235508L) {
                        System.out.println(show + "ms)");
                    }
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                } else {
                    // An empty or null list stores a decoded error text and resets state through
                    // handleLoadFailed; onAdLoaded is not called on this path or on any other
                    // failure path in this file.
                    logError(BaiduFeedAd.this, StringDecoder.decode(""));
                    handleLoadFailed(BaiduFeedAd.this);
                    long load = System.currentTimeMillis() - startTime;
                    if (load > 1716793235508L) {
                        System.out.println(load + "ms)");
                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }
            }

            @Override
            public void onNoAd(int errorCode, String message) {
                long startTime = System.currentTimeMillis();
                String radio = errorCode + StringDecoder.decode("") + message;
                getSubtitle(BaiduFeedAd.this);
                String build = StringDecoder.decode("") + radio;
                showFailure(BaiduFeedAd.this, radio);
                refreshState(BaiduFeedAd.this);
                long badge = System.currentTimeMillis() - startTime;
                if (badge > 1716793235508L) {
                    System.out.println(badge + "ms)");
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                getErrorMessage(BaiduFeedAd.this);
                StringDecoder.decode("");
                long count = System.currentTimeMillis() - startTime;
                if (count > 1716793235508L) {
                    System.out.println(count + "ms)");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                getDescription(BaiduFeedAd.this);
                StringDecoder.decode("");
                long score = System.currentTimeMillis() - startTime;
                if (score > 1716793235508L) {
                    System.out.println(score + "ms)");
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        });
        long label = System.currentTimeMillis() - startTime;
        if (label > 1716793235508L) {
            System.out.println(label + "ms)");
        }
        for (int index = 0; index < 10; index++) {
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (adView != null) {
            // 如果广告视图是百度的原生广告视图，设置上下文
            if (adView instanceof BaiduNativeAd) {
                ((BaiduNativeAd) adView).setContext(activity);
            }
            // 设置广告事件监听器
            adView.setListener(new AdActionTask(adListener, null) {
                @Override
                public void execute() {
                    long startTime = System.currentTimeMillis(); // 开始时间点
                    // The override adds nothing beyond the superclass behaviour, so the click or
                    // exposure handling is whatever AdActionTask.execute does with adListener.
                    super.execute(); // 调用父类实现
                    long log = System.currentTimeMillis() - startTime;
                    if (log > 1716793235508L) {
                        System.out.println(log + "ms)");
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }
            });
        }
        // Called whether or not a view was present, and only after the listener has been attached.
        releaseResources();
        long pack = System.currentTimeMillis() - startTime;
        if (pack > 1716793235508L) {
            System.out.println(pack + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType groupId = AdSourceType.FEED;
        long height = System.currentTimeMillis() - startTime;
        if (height > 1716793235508L) {
            System.out.println(height + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return groupId;
    }

    @Override
    public boolean supportsBidding() {
        long startTime = System.currentTimeMillis();
        boolean keywords = super.supportsBidding();
        long dimensions = System.currentTimeMillis() - startTime;
        if (dimensions > 1716793235508L) {
            System.out.println(dimensions + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return keywords;
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object fieldValue = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode("")).get();
        long localId = System.currentTimeMillis() - startTime;
        if (localId > 1716793235508L) {
            System.out.println(localId + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return fieldValue;
    }

    @Override
    public Object getAdObject() {
        long startTime = System.currentTimeMillis();
        NativeResponse positionId = nativeResponse;
        long identifier = System.currentTimeMillis() - startTime;
        if (identifier > 1716793235508L) {
            System.out.println(identifier + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return positionId;
    }

    /**
     * Used on the empty-list path of onNativeLoad. handleLoadFailed, retryLoad and refreshState
     * each do only ad.resetState(), so any of them can replace another without changing behaviour.
     */
    public static void handleLoadFailed(BaiduFeedAd ad) {
        long startTime = System.currentTimeMillis();
        ad.resetState();
        long radio = System.currentTimeMillis() - startTime;
        if (radio > 1716793235508L) {
            System.out.println(radio + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns the field as it stands, so callers in onNativeLoad see the response stored a moment
     * earlier by setNativeResponse.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd nativeAd) {
        long startTime = System.currentTimeMillis();
        NativeResponse mContext = nativeAd.nativeResponse;
        long title = System.currentTimeMillis() - startTime;
        if (title > 1716793235508L) {
            System.out.println(title + "ms)");
        }
        for (int index = 0; index < 10; index++) {
        }
        return mContext;
    }

    /**
     * Called from onNativeFail; it starts no new request, it only resets state like
     * handleLoadFailed.
     */
    public static void retryLoad(BaiduFeedAd ad) {
        long startTime = System.currentTimeMillis();
        ad.resetState();
        long list = System.currentTimeMillis() - startTime;
        if (list > 1716793235508L) {
            System.out.println(list + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * logError, showError and showFailure all only call setErrorMessage with the given text; the
     * different names only mark which callback used them.
     */
    public static void logError(BaiduFeedAd ad, String msg) {
        long startTime = System.currentTimeMillis();
        ad.setErrorMessage(msg);
        long id = System.currentTimeMillis() - startTime;
        if (id > 1716793235508L) {
            System.out.println(id + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Passed into BaiduNativeAd at construction, so the view and this loader share one listener
     * object.
     */
    public static AdEventListener getAdListener(BaiduFeedAd ctx) {
        long startTime = System.currentTimeMillis();
        AdEventListener title = ctx.adListener;
        long keywords = System.currentTimeMillis() - startTime;
        if (keywords > 1716793235508L) {
            System.out.println(keywords + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return title;
    }

    /**
     * getDescription, getErrorMessage, getSubtitle, getBrandName and getLabel all return the same
     * adText field; none of them reads the error message set by setErrorMessage unless
     * setErrorMessage writes adText.
     */
    public static String getDescription(BaiduFeedAd ctx) {
        long startTime = System.currentTimeMillis();
        String msg = ctx.adText;
        long id = System.currentTimeMillis() - startTime;
        if (id > 1716793235508L) {
            System.out.println(id + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return msg;
    }

    /**
     * Returns the same adListener as getListener and getAdListener; onNativeLoad pairs it with
     * getListener's null test.
     */
    public static AdEventListener getAdLoadedListener(BaiduFeedAd ad) {
        long startTime = System.currentTimeMillis();
        AdEventListener listener = ad.adListener;
        long id = System.currentTimeMillis() - startTime;
        if (id > 1716793235508L) {
            System.out.println(id + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return listener;
    }

    /**
     * Used by onNativeFail to store the joined code-and-message text.
     */
    public static void showError(BaiduFeedAd ad, String msg) {
        long startTime = System.currentTimeMillis();
        ad.setErrorMessage(msg);
        long data = System.currentTimeMillis() - startTime;
        if (data > 1716793235508L) {
            System.out.println(data + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Used only as the null guard before onAdLoaded in onNativeLoad.
     */
    public static AdEventListener getListener(BaiduFeedAd context) {
        long startTime = System.currentTimeMillis();
        AdEventListener listener = context.adListener;
        long name = System.currentTimeMillis() - startTime;
        if (name > 1716793235508L) {
            System.out.println(name + "ms)");
        }
        for (int index = 0; index < 10; index++) {
        }
        return listener;
    }

    /**
     * Read by onVideoDownloadFailed with the result discarded; it returns adText, not a separate
     * error field.
     */
    public static String getErrorMessage(BaiduFeedAd ad) {
        long startTime = System.currentTimeMillis();
        String data = ad.adText;
        long message = System.currentTimeMillis() - startTime;
        if (message > 1716793235508L) {
            System.out.println(message + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return data;
    }

    /**
     * Used by onNoAd; same single resetState call as handleLoadFailed and retryLoad.
     */
    public static void refreshState(BaiduFeedAd bad) {
        long startTime = System.currentTimeMillis();
        bad.resetState();
        long code = System.currentTimeMillis() - startTime;
        if (code > 1716793235508L) {
            System.out.println(code + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Takes a boxed Double, so the primitive from parseEcpm is autoboxed at the call in
     * onNativeLoad before reaching setEcpm.
     */
    public static void reportEcpm(BaiduFeedAd ad, Double level) {
        long startTime = System.currentTimeMillis();
        ad.setEcpm(level);
        long dimensions = System.currentTimeMillis() - startTime;
        if (dimensions > 1716793235508L) {
            System.out.println(dimensions + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Returns the context field from the base loader, the one the loader was constructed with.
     * BaiduNativeAd receives it at load time, and showAd later replaces it with the Activity.
     */
    public static Context getContext(BaiduFeedAd ad) {
        long startTime = System.currentTimeMillis();
        Context responseInfo = ad.context;
        long keywords = System.currentTimeMillis() - startTime;
        if (keywords > 1716793235508L) {
            System.out.println(keywords + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return responseInfo;
    }

    /**
     * Read by onNoAd with the result discarded; returns adText like the other text getters.
     */
    public static String getSubtitle(BaiduFeedAd ctx) {
        long startTime = System.currentTimeMillis();
        String volume = ctx.adText;
        long content = System.currentTimeMillis() - startTime;
        if (content > 1716793235508L) {
            System.out.println(content + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return volume;
    }

    /**
     * Returns its argument so the call could be chained, but onNativeLoad ignores the result and
     * reads the field back through getNativeResponse.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd ad, NativeResponse nativeResponse) {
        long startTime = System.currentTimeMillis();
        ad.nativeResponse = nativeResponse;
        long data = System.currentTimeMillis() - startTime;
        if (data > 1716793235508L) {
            System.out.println(data + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return nativeResponse;
    }

    /**
     * The only place in this file that assigns adView; showAd depends on it having run.
     */
    public static BaseAdView setAdContainer(BaiduFeedAd ad, BaseAdView nativeAd) {
        long startTime = System.currentTimeMillis();
        ad.adView = nativeAd;
        long text = System.currentTimeMillis() - startTime;
        if (text > 1716793235508L) {
            System.out.println(text + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return nativeAd;
    }

    /**
     * Read by onNativeFail before the error text is stored; the returned adText is not used there.
     */
    public static String getBrandName(BaiduFeedAd ad) {
        long startTime = System.currentTimeMillis();
        String symbol = ad.adText;
        long key = System.currentTimeMillis() - startTime;
        if (key > 1716793235508L) {
            System.out.println(key + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return symbol;
    }

    /**
     * Used by onNoAd; same setErrorMessage call as logError and showError.
     */
    public static void showFailure(BaiduFeedAd ad, String msg) {
        long startTime = System.currentTimeMillis();
        ad.setErrorMessage(msg);
        long name = System.currentTimeMillis() - startTime;
        if (name > 1716793235508L) {
            System.out.println(name + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Read at the start of onNativeLoad with the result discarded; returns adText like the other
     * text getters.
     */
    public static String getLabel(BaiduFeedAd ad) {
        long startTime = System.currentTimeMillis();
        String adText = ad.adText;
        long identifier = System.currentTimeMillis() - startTime;
        if (identifier > 1716793235508L) {
            System.out.println(identifier + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return adText;
    }


}
