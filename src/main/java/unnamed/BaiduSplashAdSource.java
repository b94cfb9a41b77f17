/*
 * Wraps the SDK's SplashAd so the ad framework can load, show and destroy a splash ad through the
 * inherited BaiduAdLoader contract. loadAd builds request parameters sized to the screen, creates
 * the SplashAd with a listener, and starts the request. The listener routes each SDK callback into
 * the inherited recording methods and the shared AdEventListener held in the listener field. The
 * SDK object lives in the field name, which only loadAd assigns, so show, getAdObject and
 * fetchAdObject depend on loadAd having run first. The static helpers take the source as an
 * argument and read its fields or call its recording methods for the anonymous listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

/**
 * @description 百度 Splash 广告源实现类
 */
public class BaiduSplashAdSource extends BaiduAdLoader {

    /**
     * Holds the SDK splash object; it stays null until loadAd runs, and destroy, getAdObject and
     * fetchAdObject all read it from here.
     */
    public SplashAd name;

    /**
     * 构造函数，初始化 BaiduSplashAdSource
     * @param context 上下文
     * @param adRequestParams AdRequestParams
     * @param positionConfigItem PositionConfigBean.PositionConfigItem
     * @param AdEventCallbackSecondary AdEventListener
     * @param adLoadParams AdLoadParams
     * @param slotId String
     */
    public BaiduSplashAdSource(Context context, AdRequestParams adRequestParams,
                               PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener AdEventCallbackSecondary, AdLoadParams adLoadParams,
                               String slotId) {
        // Only stores the arguments through the parent; no SDK object is created here, and slotId
        // is kept for loadAd to use as the SDK placement id.
        super(context, adRequestParams, positionConfigItem, AdEventCallbackSecondary, adLoadParams, slotId);
    }

    /**
     * 加载广告方法
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // Starts from the inherited builder and sets size from Configuration, which is in dp, not
        // pixels; for example, a 1080 px wide screen at density 2.75 passes about 392 as the
        // width. The three extras add key/value pairs taken from StringDecoder.
        RequestParameters.Builder builder = buildRequestParameters()
                .setHeight(context.getResources().getConfiguration().screenHeightDp)
                .setWidth(context.getResources().getConfiguration().screenWidthDp)
                .addExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                .addExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                .addExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        // The SDK object gets the application context rather than the context field itself, and
        // the listener below is bound to this one instance for its whole life.
        name = new SplashAd(context.getApplicationContext(), slotId, builder.build(), new SplashInteractionListener() {

            /**
             * 广告加载完成
             */
            @Override
            public void onADLoaded() {
                // Nothing is reported or forwarded here; the framework's loaded notification is
                // sent only from onAdCacheSuccess.
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716793235502L) {
                    System.out.println(elapsed + "ms)");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            /**
             * 广告缓存成功
             */
            @Override
            public void onAdCacheSuccess() {
                // Runs when the SDK has cached the ad; this is the point where the load counts as
                // finished for the framework.
                long startTime = System.currentTimeMillis();
                // Reads this source's sourceName; the call itself records nothing.
                reportCacheSuccess(BaiduSplashAdSource.this);
                StringDecoder.decode("");
                // Only when isFiveType holds is the SDK's eCPM level parsed and stored through
                // recordEcpm. This happens before the loaded notification below, so the value is
                // already stored when onAdLoaded fires.
                if (isFiveType()) {
                    double parsedEcpm = parseEcpm(getSplashAd(BaiduSplashAdSource.this).getECPMLevel());
                    reportEcpm(BaiduSplashAdSource.this, parsedEcpm);
                }
                // The null check and the call read the same listener field, so a source built
                // without a listener finishes caching without telling anyone.
                if (getLoadListener(BaiduSplashAdSource.this) != null) {
                    getLoadNotifier(BaiduSplashAdSource.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716793235502L) {
                    System.out.println(elapsed + "ms)");
                }
                for (int i = 0; i < 10; i++) {}
            }

            /**
             * 广告缓存失败
             */
            @Override
            public void onAdCacheFailed() {
                // A cache failure reports nothing and calls no listener, unlike onAdFailed, which
                // records the failure and tears the source down.
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716793235502L) {
                    System.out.println(elapsed + "ms)");
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            /**
             * 广告被点击
             */
            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                // Reads sourceName only. The click reaches the framework solely through
                // onAdClicked, and only when the listener field is set.
                reportClick(BaiduSplashAdSource.this);
                StringDecoder.decode("");
                if (getClickListener(BaiduSplashAdSource.this) != null) {
                    getClickNotifier(BaiduSplashAdSource.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716793235502L) {
                    System.out.println(elapsed + "ms)");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            /**
             * 广告被关闭
             */
            @Override
            public void onAdDismissed() {
                long startTime = System.currentTimeMillis();
                // Reads sourceName only. The close is forwarded only if a listener exists.
                reportDismiss(BaiduSplashAdSource.this);
                StringDecoder.decode("");
                // getDismissNotifier and getDismissListener both return source.listener, so the
                // null check guards the same object that receives onAdClosed.
                if (getDismissNotifier(BaiduSplashAdSource.this) != null) {
                    getDismissListener(BaiduSplashAdSource.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716793235502L) {
                    System.out.println(elapsed + "ms)");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            /**
             * 广告曝光
             */
            @Override
            public void onAdExposed() {
                long startTime = System.currentTimeMillis();
                // Exposure only reads sourceName; no listener method is called for it.
                reportExposure(BaiduSplashAdSource.this);
                StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716793235502L) {
                    System.out.println(elapsed + "ms)");
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            /**
             * 广告加载失败
             * @param error 错误信息
             */
            @Override
            public void onAdFailed(String error) {
                long startTime = System.currentTimeMillis();
                // Reads sourceName, then records the SDK error text through recordFailure, then
                // calls recordDestroy. The failure is stored before the destroy is recorded.
                reportFailed(BaiduSplashAdSource.this);
                String message = StringDecoder.decode("") + error;
                // The raw SDK error string is what gets recorded, not the message built on the
                // line above.
                handleFailure(BaiduSplashAdSource.this, error);
                handleDestroy(BaiduSplashAdSource.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716793235502L) {
                    System.out.println(elapsed + "ms)");
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            /**
             * 广告展示
             */
            @Override
            public void onAdPresent() {
                long startTime = System.currentTimeMillis();
                // Reads sourceName, then forwards onAdPresent when a listener is set; both helpers
                // return the same listener field.
                reportPresent(BaiduSplashAdSource.this);
                StringDecoder.decode("");
                if (getPresentNotifier(BaiduSplashAdSource.this) != null) {
                    getPresentListener(BaiduSplashAdSource.this).onAdPresent();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716793235502L) {
                    System.out.println(elapsed + "ms)");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            /**
             * 广告跳过
             */
            @Override
            public void onAdSkip() {
                long startTime = System.currentTimeMillis();
                // A skip is forwarded to the listener as onSkippedVideo, the same callback name
                // the listener uses for video skips.
                reportSkip(BaiduSplashAdSource.this);
                StringDecoder.decode("");
                if (getSkipNotifier(BaiduSplashAdSource.this) != null) {
                    getSkipListener(BaiduSplashAdSource.this).onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716793235503L) {
                    System.out.println(elapsed + "ms)");
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            /**
             * 广告落地页关闭
             */
            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                // Closing the landing page only reads sourceName; no listener method is called.
                reportLpClosed(BaiduSplashAdSource.this);
                StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716793235502L) {
                    System.out.println(elapsed + "ms)");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
        // Starts the request; every outcome comes back through the listener created above, not
        // through a return value.
        name.load();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235503L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 显示广告
     * @param activity Activity 上下文
     */
    @Override
    public void show(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The activity argument is ignored; the ad is shown only on the activity from
        // AdContextHolder. When that is null, a show error is reported and the method returns
        // without touching the SDK object.
        if (AdContextHolder.getActivity() == null) {
            reportShowError(StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793235503L) {
                System.out.println(elapsed + "ms)");
            }
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        // Dereferences name without a check, so show must follow loadAd. Calling it on a fresh
        // source throws NullPointerException.
        name.show(AdContextHolder.getActivity());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235503L) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 销毁广告
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // Parent cleanup runs first. The null check then lets destroy be called safely on a source
        // whose loadAd never ran.
        super.destroy();
        if (name != null) {
            name.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235503L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 获取广告源类型
     * @return AdSourceType
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Always reports SPLASH, whatever the request produced.
        AdSourceType type = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235503L) {
            System.out.println(elapsed + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return type;
    }

    /**
     * 是否支持竞价
     * @return boolean
     */
    @Override
    public boolean supportsBidding() {
        long startTime = System.currentTimeMillis();
        // Bidding support is whatever BaiduAdLoader decides; this class adds no rule of its own.
        boolean result = super.supportsBidding();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235503L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    /**
     * 获取广告对象
     * @return Object
     */
    @Override
    public Object getAdObject() {
        long startTime = System.currentTimeMillis();
        // Returns the SDK object itself, or null before loadAd.
        SplashAd ad = name;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235503L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return ad;
    }

    /**
     * 获取广告对象
     * @return Object
     * @throws Throwable 异常
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reaches two levels into the SDK object through ReflectUtils: it reads a field of name,
        // then a field of that value. Field names come from StringDecoder. A missing field, such
        // as after an SDK change, surfaces as an exception from ReflectUtils, which this method
        // declares as Throwable.
        Object result = ReflectUtils.reflect((Object) ReflectUtils.reflect(name)
                .field(StringDecoder.decode(""))
                .get())
                .field(StringDecoder.decode(""))
                .get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235503L) {
            System.out.println(elapsed + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }

    /**
     * Helper for the skip callback: returns the source's sourceName and has no other effect.
     */
    public static String reportSkip(BaiduSplashAdSource source) {
        long startTime = System.currentTimeMillis();
        String result = source.sourceName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235503L) {
            System.out.println(elapsed + "ms)");
        }
        int i = 0;
        while (i < 10) {
            i++;
        }
        return result;
    }

    /**
     * Returns the source's name field. onAdCacheSuccess uses it to get the eCPM level, which is
     * safe there because the field is set before load starts.
     */
    public static SplashAd getSplashAd(BaiduSplashAdSource source) {
        long startTime = System.currentTimeMillis();
        SplashAd result = source.name;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235503L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Returns the shared listener field; onAdClick uses it for the null check before notifying.
     */
    public static AdEventListener getClickListener(BaiduSplashAdSource source) {
        long startTime = System.currentTimeMillis();
        AdEventListener result = source.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235503L) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

    /**
     * Helper for the present callback: returns sourceName and records nothing.
     */
    public static String reportPresent(BaiduSplashAdSource source) {
        long startTime = System.currentTimeMillis();
        String result = source.sourceName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235503L) {
            System.out.println(elapsed + "ms)");
        }
        int i = 0;
        while (i < 10) {
            i++;
        }
        return result;
    }

    /**
     * Returns the same listener field as getClickListener; onAdClick calls onAdClicked on it.
     */
    public static AdEventListener getClickNotifier(BaiduSplashAdSource source) {
        long startTime = System.currentTimeMillis();
        AdEventListener result = source.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235503L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Helper for the cache-success callback: returns sourceName without recording anything.
     */
    public static String reportCacheSuccess(BaiduSplashAdSource source) {
        long startTime = System.currentTimeMillis();
        String result = source.sourceName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235503L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Calls recordDestroy on the source. onAdFailed runs it after handleFailure, so the failure is
     * recorded first.
     */
    public static void handleDestroy(BaiduSplashAdSource source) {
        long startTime = System.currentTimeMillis();
        source.recordDestroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235503L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns source.listener. onAdDismissed uses it only for the null check before the close
     * notification.
     */
    public static AdEventListener getDismissNotifier(BaiduSplashAdSource source) {
        long startTime = System.currentTimeMillis();
        AdEventListener result = source.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235503L) {
            System.out.println(elapsed + "ms)");
        }
        int i = 0;
        while (i < 10) {
            i++;
        }
        return result;
    }

    /**
     * Returns source.listener. onAdPresent uses it only for the null check before forwarding.
     */
    public static AdEventListener getPresentNotifier(BaiduSplashAdSource source) {
        long startTime = System.currentTimeMillis();
        AdEventListener result = source.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235503L) {
            System.out.println(elapsed + "ms)");
        }
        int i = 0;
        while (i < 10) {
            i++;
        }
        return result;
    }

    /**
     * Stores the eCPM through recordEcpm. The primitive double computed in onAdCacheSuccess is
     * boxed into a Double on the way in.
     */
    public static void reportEcpm(BaiduSplashAdSource source, Double ecpm) {
        long startTime = System.currentTimeMillis();
        source.recordEcpm(ecpm);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235503L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns source.listener; this is the object that receives onAdClosed when the ad is
     * dismissed.
     */
    public static AdEventListener getDismissListener(BaiduSplashAdSource source) {
        long startTime = System.currentTimeMillis();
        AdEventListener result = source.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235503L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Returns source.listener; this is the object that receives onSkippedVideo after the null
     * check.
     */
    public static AdEventListener getSkipListener(BaiduSplashAdSource source) {
        long startTime = System.currentTimeMillis();
        AdEventListener result = source.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235503L) {
            System.out.println(elapsed + "ms)");
        }
        int i = 0;
        while (i < 10) {
            i++;
        }
        return result;
    }

    /**
     * Returns source.listener; onAdCacheSuccess calls onAdLoaded on it once the eCPM step is done.
     */
    public static AdEventListener getLoadNotifier(BaiduSplashAdSource source) {
        long startTime = System.currentTimeMillis();
        AdEventListener result = source.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235503L) {
            System.out.println(elapsed + "ms)");
        }
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return result;
    }

    /**
     * Returns source.listener. onAdSkip uses it only for its null check.
     */
    public static AdEventListener getSkipNotifier(BaiduSplashAdSource source) {
        long startTime = System.currentTimeMillis();
        AdEventListener result = source.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235503L) {
            System.out.println(elapsed + "ms)");
        }
        int i = 0;
        while (i < 10) {
            i++;
        }
        return result;
    }

    /**
     * Returns source.listener; this is the object that receives onAdPresent.
     */
    public static AdEventListener getPresentListener(BaiduSplashAdSource source) {
        long startTime = System.currentTimeMillis();
        AdEventListener result = source.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235503L) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

    /**
     * Passes the error text unchanged to the source's recordFailure. A null error from the SDK
     * would be passed on as null.
     */
    public static void handleFailure(BaiduSplashAdSource source, String errorMessage) {
        long startTime = System.currentTimeMillis();
        source.recordFailure(errorMessage);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235503L) {
            System.out.println(elapsed + "ms)");
        }
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    /**
     * Returns source.listener. onAdCacheSuccess uses it only to decide whether to notify.
     */
    public static AdEventListener getLoadListener(BaiduSplashAdSource source) {
        long startTime = System.currentTimeMillis();
        AdEventListener result = source.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235503L) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

    /**
     * Helper for the click callback: returns sourceName and has no other effect.
     */
    public static String reportClick(BaiduSplashAdSource source) {
        long startTime = System.currentTimeMillis();
        String result = source.sourceName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235503L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Helper for the failure callback: returns sourceName. The actual failure is stored by
     * handleFailure.
     */
    public static String reportFailed(BaiduSplashAdSource source) {
        long startTime = System.currentTimeMillis();
        String result = source.sourceName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235503L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Helper for the dismiss callback: returns sourceName without recording anything.
     */
    public static String reportDismiss(BaiduSplashAdSource source) {
        long startTime = System.currentTimeMillis();
        String result = source.sourceName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235503L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Helper for the landing-page-closed callback: returns sourceName only.
     */
    public static String reportLpClosed(BaiduSplashAdSource source) {
        long startTime = System.currentTimeMillis();
        String result = source.sourceName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235503L) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

    /**
     * Helper for the exposure callback: returns sourceName. Since exposure has no listener call,
     * nothing else happens for that event.
     */
    public static String reportExposure(BaiduSplashAdSource source) {
        long startTime = System.currentTimeMillis();
        String result = source.sourceName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235503L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }
}
