/*
 * Requests a native feed ad through BaiduNativeManager and turns the first returned response into
 * an ad view the host can show. loadAd builds the request parameters, sizes them to the container
 * width when one is known, and passes an anonymous FeedAdListener to the manager. Its fail, no-ad
 * and load callbacks reach the loader's fields through the static helpers. A good load stores the
 * response in nativeResponse and a wrapper in loadedAdView, may apply an eCPM bid, then notifies
 * adListener; a failure reports an error and finishes the load instead. attachActivity only has a
 * view to bind after a good load, and getAdObject and fetchAdObject expose the stored response.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.util.List;

/**
 * 百度信息流广告加载器
 * <p>
 * 该类请求百度的 {@link com.baidu.mobads.sdk.api.NativeResponse} 信息流广告，
 * 并根据广告样式选择对应的展示包装。
 * </p>
 */
public class BaiduFeedAdLoader extends BaiduAdLoader {

    /**
     * 百度原生管理器
     */
    public BaiduNativeManager nativeManager;

    /**
     * 已加载的百度原生响应广告对象
     */
    public NativeResponse nativeResponse;

    /**
     * Builds the loader and creates its BaiduNativeManager. The manager is created once per
     * loader, so every loadAd call on this instance goes through the same manager and ad position.
     */
    public BaiduFeedAdLoader(Context context, AdRequestParams adRequestParams, PositionConfigBean.PositionConfigItem adPosItem,
                             AdEventListener eventListener, AdConfig4 adContainer, String digest) {
        // Must run first: the manager below reads adPosId, which is an inherited field and holds
        // whatever value the base constructor leaves there.
        super(context, adRequestParams, adPosItem, eventListener, adContainer, digest);

        // 初始化百度原生广告管理器，传入当前 Context 和广告位 ID
        this.nativeManager = new BaiduNativeManager(context, adPosId);
    }

    /**
     * Returns the loader's adListener, which may be null; onNativeLoad passes it into the style-37
     * wrapper.
     */
    public static AdEventListener getAdSlot(BaiduFeedAdLoader baiduFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = baiduFeedAdLoader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235511L) {
            System.out.println(l + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return listener;
    }

    /**
     * Returns the loader's slotId field unchanged; in onNativeLoad its result is read and
     * discarded on the non-37 style path.
     */
    public static String getPosId(BaiduFeedAdLoader baiduFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = baiduFeedAdLoader.slotId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235511L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return s;
    }

    /**
     * Reports the combined code and message from onNoAd through the inherited reportError; onNoAd
     * then calls onNoAdLoaded to finish the load.
     */
    public static void handleNoAd(BaiduFeedAdLoader baiduFeedAdLoader, String string) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAdLoader.reportError(string);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235511L) {
            System.out.println(l + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Returns the Context given to the constructor; only the style-37 wrapper receives it, while
     * BDNativeAdWrapper2 is built without one.
     */
    public static Context getContext(BaiduFeedAdLoader baiduFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = baiduFeedAdLoader.context;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235511L) {
            System.out.println(l + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return context;
    }

    /**
     * Ends the load through finishLoad after a no-ad result; it is called only after handleNoAd,
     * so the error is already reported when the load finishes.
     */
    public static void onNoAdLoaded(BaiduFeedAdLoader baiduFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAdLoader.finishLoad();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235511L) {
            System.out.println(l + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Returns adListener; onNativeLoad uses it as the null check that guards the onAdLoaded call.
     */
    public static AdEventListener findAdSlot(BaiduFeedAdLoader baiduFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = baiduFeedAdLoader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235511L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return listener;
    }

    /**
     * Reports an error through reportError when the SDK delivers a null or empty response list.
     */
    public static void handleLoadFailure(BaiduFeedAdLoader baiduFeedAdLoader, String string) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAdLoader.reportError(string);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235511L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns the stored nativeResponse, which is null until onNativeLoad has stored a non-empty
     * result.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAdLoader baiduFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeResponse response = baiduFeedAdLoader.nativeResponse;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235511L) {
            System.out.println(l + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
        return response;
    }

    /**
     * Finishes the load through finishLoad after onNativeFail has already reported its message.
     */
    public static void onLoadFailed(BaiduFeedAdLoader baiduFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAdLoader.finishLoad();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235511L) {
            System.out.println(l + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Passes the parsed bid to the inherited applyEcpm; onNativeLoad calls it only when
     * isFiveType() is true.
     */
    public static void setEcpm(BaiduFeedAdLoader baiduFeedAdLoader, Double double_) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAdLoader.applyEcpm(double_);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235511L) {
            System.out.println(l + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Returns adListener; its result becomes the listener handed to BDNativeAdWrapper2.
     */
    public static AdEventListener getAdSlotInfo(BaiduFeedAdLoader baiduFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = baiduFeedAdLoader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235511L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return listener;
    }

    /**
     * Stores the response on the loader and returns the same object. Later reads in onNativeLoad
     * go back through getNativeResponse, so they all see this value.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAdLoader baiduFeedAdLoader, NativeResponse nativeResponse1) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAdLoader.nativeResponse = nativeResponse1;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235511L) {
            System.out.println(l + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
        return nativeResponse1;
    }

    /**
     * Returns slotId; onNoAd reads it and drops the result.
     */
    public static String getPositionId(BaiduFeedAdLoader baiduFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = baiduFeedAdLoader.slotId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235511L) {
            System.out.println(l + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return s;
    }

    /**
     * Reports the combined reason and message from onNativeFail through reportError.
     */
    public static void handleNativeFail(BaiduFeedAdLoader baiduFeedAdLoader, String string) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAdLoader.reportError(string);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235511L) {
            System.out.println(l + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Stores the style-37 wrapper in loadedAdView, which attachActivity later binds, and returns
     * it.
     */
    public static BaseAdView setExpressAd(BaiduFeedAdLoader baiduFeedAdLoader, BaseAdView baseAdView) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAdLoader.loadedAdView = baseAdView;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235511L) {
            System.out.println(l + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return baseAdView;
    }

    /**
     * Returns slotId; onVideoDownloadSuccess reads it and drops the result.
     */
    public static String getVideoUrl(BaiduFeedAdLoader baiduFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = baiduFeedAdLoader.slotId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235511L) {
            System.out.println(l + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return s;
    }

    /**
     * Returns slotId; the style-37 branch reads it and drops the result.
     */
    public static String getTitle(BaiduFeedAdLoader baiduFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = baiduFeedAdLoader.slotId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235511L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return s;
    }

    /**
     * Returns slotId; onLpClosed reads it and drops the result.
     */
    public static String getLandingUrl(BaiduFeedAdLoader baiduFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = baiduFeedAdLoader.slotId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235511L) {
            System.out.println(l + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return s;
    }

    /**
     * Returns adListener; onNativeLoad calls onAdLoaded on it only after findAdSlot has confirmed
     * it is non-null.
     */
    public static AdEventListener getAdSlotListener(BaiduFeedAdLoader baiduFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = baiduFeedAdLoader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235511L) {
            System.out.println(l + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
        return listener;
    }

    /**
     * Despite being used on the empty-list path, it only finishes the load through finishLoad, the
     * same call the failure helpers make.
     */
    public static void onLoadSuccess(BaiduFeedAdLoader baiduFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAdLoader.finishLoad();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235511L) {
            System.out.println(l + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Returns slotId; onVideoDownloadFailed reads it and drops the result.
     */
    public static String getDescription(BaiduFeedAdLoader baiduFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = baiduFeedAdLoader.slotId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235511L) {
            System.out.println(l + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return s;
    }

    /**
     * Stores the non-37 wrapper in loadedAdView and returns it, the same as setExpressAd.
     */
    public static BaseAdView setExpressAdWithLoop(BaiduFeedAdLoader baiduFeedAdLoader, BaseAdView baseAdView) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAdLoader.loadedAdView = baseAdView;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235511L) {
            System.out.println(l + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
        return baseAdView;
    }

    /**
     * Returns slotId; onNativeFail reads it and drops the result.
     */
    public static String getErrorMessage(BaiduFeedAdLoader baiduFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = baiduFeedAdLoader.slotId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235511L) {
            System.out.println(l + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return s;
    }

    /**
     * Returns slotId; onNativeLoad reads it on entry and drops the result.
     */
    public static String getLoadMessage(BaiduFeedAdLoader baiduFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = baiduFeedAdLoader.slotId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235511L) {
            System.out.println(l + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
        return s;
    }

    /**
     * Starts one asynchronous feed request; the result arrives later through the listener's
     * callbacks, not through a return value.
     */
    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // 构建广告请求参数
        RequestParameters.Builder builder = buildRequestParameters();
        // 若容器信息存在，则设置广告请求宽度（用于返回匹配容器大小的素材）
        AdConfig4 container = adConfig;
        // Zero means no width is known. A container that has not been laid out yet also reports
        // width 0, so it adds no width to the request.
        int preferredWidth = 0;
        // Both the config and its container may be null; either case leaves preferredWidth at 0.
        if (container != null) {
            ViewGroup adContainer = container.getContainer();
            if (adContainer != null) {
                preferredWidth = adContainer.getWidth();
            }
        }
        // Only a positive width is sent; for example, a container measured at 1080 pixels makes
        // the request ask for 1080-wide material, while 0 leaves the builder's default.
        if (preferredWidth > 0) {
            builder.setWidth(preferredWidth);
        }
        // 开始请求原生广告
        nativeManager.loadFeedAd(builder.build(), new BaiduNativeManager.FeedAdListener() {

            /**
             * 请求失败回调
             */
            @Override
            public void onNativeFail(int reason, String message) {
                // Fires when the request itself fails; the message is reported first and the load
                // is finished after, and adListener.onAdLoaded is never called on this path.
                long currentTimeMillis = System.currentTimeMillis();
                // Joins the numeric reason, a decoded string and the SDK message; for reason 3 and
                // message "timeout" it gives "3", then the decoded text, then "timeout".
                String failMsg = reason + StringDecoder.decode("") + message;
                BaiduFeedAdLoader.getErrorMessage(BaiduFeedAdLoader.this);
                String posId = StringDecoder.decode("") + failMsg;
                // The error must be reported before onLoadFailed finishes the load, so the finish
                // step sees a load that has already failed.
                BaiduFeedAdLoader.handleNativeFail(BaiduFeedAdLoader.this, failMsg);
                BaiduFeedAdLoader.onLoadFailed(BaiduFeedAdLoader.this);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716793235511L) {
                    System.out.println(l + "ms)");
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            /**
             * 请求成功回调，解析出广告响应对象
             */
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long currentTimeMillis = System.currentTimeMillis();
                BaiduFeedAdLoader.getLoadMessage(BaiduFeedAdLoader.this);
                StringDecoder.decode("");
                // A null or empty list counts as a failure: it reports an error, finishes the load
                // and returns before touching nativeResponse or loadedAdView.
                if (list == null || list.size() == 0) {
                    // The message here is a fixed decoded string, because no SDK code or message
                    // comes with an empty list.
                    BaiduFeedAdLoader.handleLoadFailure(BaiduFeedAdLoader.this, StringDecoder.decode(""));
                    BaiduFeedAdLoader.onLoadSuccess(BaiduFeedAdLoader.this);
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1716793235511L) {
                        System.out.println(l + "ms)");
                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    return;
                }
                // Only the first response is kept; any further entries in the list are ignored.
                BaiduFeedAdLoader.setNativeResponse(BaiduFeedAdLoader.this, list.get(0));
                // The bid is parsed and applied only when the inherited isFiveType() is true, and
                // before the view is built, so the price is set before listeners hear of the load.
                if (isFiveType()) {
                    // Turns the response's eCPM level string into a double through the inherited
                    // parseEcpm.
                    double bid = parseEcpm(BaiduFeedAdLoader.getNativeResponse(BaiduFeedAdLoader.this).getECPMLevel());
                    BaiduFeedAdLoader.setEcpm(BaiduFeedAdLoader.this, bid);
                }
                // The style type decides which wrapper class renders the ad.
                int styleType = BaiduFeedAdLoader.getNativeResponse(BaiduFeedAdLoader.this).getStyleType();
                // 样式 37 使用 BDNativeAdWrapper 并预加载视频素材
                if (styleType == 37) {
                    BaiduFeedAdLoader.getTitle(BaiduFeedAdLoader.this);
                    StringDecoder.decode("");
                    // Style 37 gets the wrapper that also takes the Context and listener, and that
                    // wrapper becomes loadedAdView.
                    BaiduFeedAdLoader.setExpressAd(BaiduFeedAdLoader.this, new BDNativeAdWrapper(BaiduFeedAdLoader.getContext(BaiduFeedAdLoader.this), BaiduFeedAdLoader.getNativeResponse(BaiduFeedAdLoader.this), BaiduFeedAdLoader.getAdSlot(BaiduFeedAdLoader.this)));
                    ((XAdNativeResponse) BaiduFeedAdLoader.getNativeResponse(BaiduFeedAdLoader.this)).preloadVideoMaterial();
                } else {
                    BaiduFeedAdLoader.getPosId(BaiduFeedAdLoader.this);
                    StringDecoder.decode("");
                    // Every other style gets BDNativeAdWrapper2, built from the response and
                    // listener alone.
                    BaiduFeedAdLoader.setExpressAdWithLoop(BaiduFeedAdLoader.this, new BDNativeAdWrapper2(BaiduFeedAdLoader.getNativeResponse(BaiduFeedAdLoader.this), BaiduFeedAdLoader.getAdSlotInfo(BaiduFeedAdLoader.this)));
                }
                // adListener may be null; a successful load then completes silently, and on this
                // path finishLoad is never called.
                if (BaiduFeedAdLoader.findAdSlot(BaiduFeedAdLoader.this) != null) {
                    BaiduFeedAdLoader.getAdSlotListener(BaiduFeedAdLoader.this).onAdLoaded();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716793235511L) {
                    System.out.println(l + "ms)");
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            // Reads slotId and decodes a string but changes no loader state, so a failed video
            // download leaves the stored ad in place.
            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                BaiduFeedAdLoader.getDescription(BaiduFeedAdLoader.this);
                StringDecoder.decode("");
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716793235511L) {
                    System.out.println(l + "ms)");
                }
                for (int i = 0; i < 10; i++) {}
            }

            // Like the failure callback, it changes no loader state; the video preload started for
            // style 37 only ends here.
            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                BaiduFeedAdLoader.getVideoUrl(BaiduFeedAdLoader.this);
                StringDecoder.decode("");
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716793235511L) {
                    System.out.println(l + "ms)");
                }
                for (int i = 0; i < 10; i++) {}
            }

            /**
             * 落地页关闭回调
             */
            @Override
            public void onLpClosed() {
                // Fires when the landing page closes; it changes nothing on the loader.
                long currentTimeMillis = System.currentTimeMillis();
                BaiduFeedAdLoader.getLandingUrl(BaiduFeedAdLoader.this);
                StringDecoder.decode("");
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716793235511L) {
                    System.out.println(l + "ms)");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            /**
             * 请求成功但无广告返回
             */
            @Override
            public void onNoAd(int code, String msg) {
                // Fires when the request succeeds but returns no ad; it follows the same
                // report-then-finish order as onNativeFail.
                long currentTimeMillis = System.currentTimeMillis();
                // Built like failMsg: for code 0 and message "none" it gives "0", then the decoded
                // text, then "none".
                String originMsg = code + StringDecoder.decode("") + msg;
                BaiduFeedAdLoader.getPositionId(BaiduFeedAdLoader.this);
                String posMsg = StringDecoder.decode("") + originMsg;
                // Only originMsg is reported; posMsg is built from it but not passed on.
                BaiduFeedAdLoader.handleNoAd(BaiduFeedAdLoader.this, originMsg);
                BaiduFeedAdLoader.onNoAdLoaded(BaiduFeedAdLoader.this);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716793235511L) {
                    System.out.println(l + "ms)");
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235511L) {
            System.out.println(l + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Binds the loaded view to the host Activity and wires its listener, then always releases
     * resources, even when no ad was loaded.
     */
    @Override
    public void attachActivity(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        BaseAdView adView = loadedAdView;
        // loadedAdView is null until onNativeLoad has built a wrapper, so calling this before a
        // good load only releases resources.
        if (adView != null) {
            // Only the style-37 wrapper needs the Activity; BDNativeAdWrapper2 is never given one.
            if (adView instanceof BDNativeAdWrapper) {
                ((BDNativeAdWrapper) adView).bindActivity(activity);
            }

            // Every wrapper gets an AdActionTask built around the current adListener, so its
            // actions reach that listener.
            loadedAdView.setListener(new AdActionTask(adListener, null) {
                @Override
                public void execute() {
                    // Delegates straight to AdActionTask.execute, so the behaviour is the base
                    // task's.
                    long currentTimeMillis = System.currentTimeMillis();
                    super.execute();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1716793235511L) {
                        System.out.println(l + "ms)");
                    }
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }
            });
        }
        // Runs after the listener is set, and on both paths, so it does not depend on whether a
        // view was loaded.
        releaseResources();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235511L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Always returns FEED, so callers treat every ad from this loader as a feed ad.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235511L) {
            System.out.println(l + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return type;
    }

    /**
     * Defers the bidding decision to the base loader.
     */
    @Override
    public boolean supportsBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean valid = super.supportsBidding();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235511L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return valid;
    }

    /**
     * Reads a field, whose name is a decoded string, straight out of the stored response with
     * ReflectUtils. Any failure to find or read that field is thrown to the caller.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // nativeResponse is null before a good load, so calling this before then has no response
        // object to read from.
        Object instance = ReflectUtils.reflect(nativeResponse)
                .field(StringDecoder.decode("")).get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235511L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return instance;

    }

    /**
     * Returns the raw NativeResponse, or null before a good load or after an empty result list.
     */
    @Override
    public Object getAdObject() {
        long currentTimeMillis = System.currentTimeMillis();
        NativeResponse instance = nativeResponse;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235511L) {
            System.out.println(l + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return instance;
    }


}
