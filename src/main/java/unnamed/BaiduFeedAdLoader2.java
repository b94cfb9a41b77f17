/*
 * Requests one native feed ad through BaiduNativeManager and turns the first returned response
 * into a view object that the rest of the ad core can show. loadAd starts the request, and the
 * anonymous FeedAdListener receives the outcome. On success it stores the response, optionally
 * records an ECPM, builds an AdEventTracker or a BaiduNativeAd2 into the inherited adView, and
 * calls onAdLoaded on the event listener. On failure or an empty result it stores a message
 * through storeText and calls dispatchReady. The static helpers take the loader as an explicit
 * argument and only read or write inherited state, which is how the listener reaches that state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.util.List;

public class BaiduFeedAdLoader2 extends BaiduAdLoader {

    /**
     * Holds the first response from the most recent non-empty onNativeLoad. It stays null until
     * then, so getAdObject returns null before a successful load, and the style check in
     * onNativeLoad only reads it after it has been assigned.
     */
    public NativeResponse nativeResponse;
    /**
     * Created once per loader in the constructor, and every loadAd call reuses this same manager.
     */
    public BaiduNativeManager nativeManager;

    /**
     * All arguments pass unchanged to BaiduAdLoader. The manager is built only after super
     * returns, so it reads the inherited context and imageUrl as the base constructor left them.
     */
    public BaiduFeedAdLoader2(
            Context context,
            AdRequestParams requestParams,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdEventListener eventListener,
            AdConfig4 adConfig,
            String extra
    ) {
        super(
                context,
                requestParams,
                positionConfigItem,
                eventListener,
                adConfig,
                extra
        );
        nativeManager = new BaiduNativeManager(context, imageUrl);
    }

    /**
     * Reports FEED on its only return path, whatever the loader's state.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType sourceType = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235505L) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return sourceType;
    }

    /**
     * Returns exactly what the base class decides; this subclass adds no bidding rule of its own.
     */
    @Override
    public boolean supportsBidding() {
        long startTime = System.currentTimeMillis();
        boolean supported = super.supportsBidding();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235505L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return supported;
    }

    /**
     * Builds the request from the inherited buildRequestParameters builder and hands it to the
     * manager. The method returns as soon as the request is issued, so callers must wait for the
     * listener callbacks below instead of reading nativeResponse or adView right after this call.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        RequestParameters requestParameters = buildRequestParameters().build();

        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            // Only reads sourceId through getLandingPage and discards the result, so closing the
            // landing page changes no loader state.
            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                BaiduFeedAdLoader2.getLandingPage(BaiduFeedAdLoader2.this);
                StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716793235504L) {
                    System.out.println(elapsed + "ms)");
                }
                for (int i = 0; i < 10; i++) {
                }
            }

            // Builds the message from the error code, the text returned by StringDecoder.decode
            // and the error message, in that order. The message is stored through storeText before
            // dispatchReady runs, so whatever dispatchReady triggers can already see it.
            @Override
            public void onNativeFail(int errorCode, String errorMessage) {
                long startTime = System.currentTimeMillis();
                String message = errorCode + StringDecoder.decode("") + errorMessage;
                BaiduFeedAdLoader2.getAdTagDebug(BaiduFeedAdLoader2.this);
                String logText = StringDecoder.decode("") + message;
                BaiduFeedAdLoader2.reportFailure(BaiduFeedAdLoader2.this, message);
                BaiduFeedAdLoader2.onFeedFailed(BaiduFeedAdLoader2.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716793235504L) {
                    System.out.println(elapsed + "ms)");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> nativeResponses) {
                long startTime = System.currentTimeMillis();
                BaiduFeedAdLoader2.getAdUnitId(BaiduFeedAdLoader2.this);
                StringDecoder.decode("");
                if (nativeResponses != null && nativeResponses.size() != 0) {
                    BaiduFeedAdLoader2.setNativeResponse(BaiduFeedAdLoader2.this, nativeResponses.get(0));
                    // ECPM is parsed from the response's ECPM level string only when isFiveType is
                    // true. Otherwise no ECPM is stored for this load.
                    if (BaiduFeedAdLoader2.this.isFiveType()) {
                        BaiduFeedAdLoader2 loader = BaiduFeedAdLoader2.this;
                        double ecpm = loader.parseEcpm(BaiduFeedAdLoader2.getNativeResponse(loader).getECPMLevel());
                        BaiduFeedAdLoader2.setEcpm(BaiduFeedAdLoader2.this, ecpm);
                    }

                    // Style type 37 is rendered by AdEventTracker and preloads its video material
                    if (BaiduFeedAdLoader2.getNativeResponse(BaiduFeedAdLoader2.this).getStyleType() == 37) {
                        // Reads sourceId and discards it. The real work of this branch is the
                        // AdEventTracker assignment and the preload call that follow.
                        BaiduFeedAdLoader2.getDisplayTitle(BaiduFeedAdLoader2.this);
                        StringDecoder.decode("");
                        // The tracker receives the context, the response and the event listener,
                        // and it replaces adView. The cast on the next statement requires a
                        // style-37 response to be an XAdNativeResponse; otherwise it throws a
                        // ClassCastException inside this callback.
                        BaiduFeedAdLoader2.setAdSlot(BaiduFeedAdLoader2.this,
                                new AdEventTracker(BaiduFeedAdLoader2.getContext(BaiduFeedAdLoader2.this),
                                        BaiduFeedAdLoader2.getNativeResponse(BaiduFeedAdLoader2.this),
                                        BaiduFeedAdLoader2.getAdHolder(BaiduFeedAdLoader2.this)));
                        ((XAdNativeResponse) BaiduFeedAdLoader2.getNativeResponse(BaiduFeedAdLoader2.this))
                                .preloadVideoMaterial();
                    } else {
                        // Every style other than 37 is wrapped in a BaiduNativeAd2, built from the
                        // same response and the event listener.
                        BaiduFeedAdLoader2.getSourceId(BaiduFeedAdLoader2.this);
                        StringDecoder.decode("");
                        BaiduFeedAdLoader2.setAdSlotWithType(BaiduFeedAdLoader2.this,
                                new BaiduNativeAd2(BaiduFeedAdLoader2.getNativeResponse(BaiduFeedAdLoader2.this),
                                        BaiduFeedAdLoader2.getCachedAdHolder(BaiduFeedAdLoader2.this)));
                    }
                    // Both helpers return adEventListener, so this null check guards the
                    // onAdLoaded call. With no listener the ad is still stored in adView, but
                    // nobody is notified.
                    if (BaiduFeedAdLoader2.getLoadedAdHolder(BaiduFeedAdLoader2.this) != null) {
                        BaiduFeedAdLoader2.getAdHolderForLoad(BaiduFeedAdLoader2.this).onAdLoaded();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716793235504L) {
                        System.out.println(elapsed + "ms)");
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    // This return stops the success path from reaching the empty-result handling
                    // below.
                    return;
                }
                // An empty or null list is handled as a failure with no error code. The decoded
                // text is stored through storeText, and then dispatchReady runs, the same two
                // steps onNativeFail takes.
                BaiduFeedAdLoader2.setErrorText(BaiduFeedAdLoader2.this, StringDecoder.decode(""));
                BaiduFeedAdLoader2.showFeedAd(BaiduFeedAdLoader2.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716793235504L) {
                    System.out.println(elapsed + "ms)");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onNoAd(int errorCode, String errorMessage) {
                long startTime = System.currentTimeMillis();
                String message = errorCode + StringDecoder.decode("") + errorMessage;
                BaiduFeedAdLoader2.getFailReason(BaiduFeedAdLoader2.this);
                String logText = StringDecoder.decode("") + message;
                BaiduFeedAdLoader2.setSourceId(BaiduFeedAdLoader2.this, message);
                BaiduFeedAdLoader2.notifyAdReady(BaiduFeedAdLoader2.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716793235504L) {
                    System.out.println(elapsed + "ms)");
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            // Only reads sourceId and discards it. A failed video download neither clears adView
            // nor reports an error.
            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                BaiduFeedAdLoader2.getVideoFailCode(BaiduFeedAdLoader2.this);
                StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716793235504L) {
                    System.out.println(elapsed + "ms)");
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            // Only reads sourceId and discards it. A completed download triggers no further
            // notification from this loader.
            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                BaiduFeedAdLoader2.getVideoDownloadState(BaiduFeedAdLoader2.this);
                StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716793235504L) {
                    System.out.println(elapsed + "ms)");
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235505L) {
            System.out.println(elapsed + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Reads, through ReflectUtils, a field of the stored response whose name comes from
     * StringDecoder.decode. Any failure of that lookup, for example a field that does not exist on
     * the response class, propagates as the declared Throwable.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object adObject = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode("")).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235505L) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return adObject;
    }

    /**
     * Returns the stored NativeResponse itself, not the view built from it. The result is null
     * before any successful load and after clearState, if clearState resets it.
     */
    @Override
    public Object getAdObject() {
        long startTime = System.currentTimeMillis();
        NativeResponse response = nativeResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235505L) {
            System.out.println(elapsed + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
        return response;
    }

    /**
     * Tears down the current view and the loader state. Only an AdEventTracker receives the
     * activity for its own destroy. Any other view only gets its listener replaced, by an
     * AdActionTask built from adEventListener and null whose run simply calls super.
     */
    @Override
    public void destroyWithActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        BaseAdView currentView = adView;
        if (currentView != null) {
            if (currentView instanceof AdEventTracker) {
                ((AdEventTracker) currentView).destroy(activity);
            }
            adView.setListener(new AdActionTask(adEventListener, null) {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    super.run();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716793235505L) {
                        System.out.println(elapsed + "ms)");
                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }
            });
        }
        // The status is set to 2 and clearState runs whether or not a view existed, so calling
        // this method before any load still resets the state.
        adStatus = 2;
        clearState();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235505L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Forwards the message to storeText. It has the same effect as setErrorText and setSourceId.
     */
    public static void reportFailure(BaiduFeedAdLoader2 loader, String value) {
        long startTime = System.currentTimeMillis();
        loader.storeText(value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235505L) {
            System.out.println(elapsed + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Writes adView and returns the same value, which lets callers assign and use the view in one
     * expression. setAdSlotWithType does exactly the same.
     */
    public static BaseAdView setAdSlot(BaiduFeedAdLoader2 loader, BaseAdView value) {
        long startTime = System.currentTimeMillis();
        loader.adView = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235505L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return value;
    }

    /**
     * Returns the inherited sourceId. Like the other sourceId readers in this class, it takes no
     * video state into account.
     */
    public static String getVideoDownloadState(BaiduFeedAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.sourceId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235505L) {
            System.out.println(elapsed + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
        return result;
    }

    /**
     * Writes the loader's nativeResponse and returns the value written. The onNativeLoad callback
     * relies on this assignment happening before it reads the response back through
     * getNativeResponse.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAdLoader2 loader, NativeResponse value) {
        long startTime = System.currentTimeMillis();
        loader.nativeResponse = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235505L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return value;
    }

    /**
     * Forwards to dispatchReady, exactly as notifyAdReady and showFeedAd do.
     */
    public static void onFeedFailed(BaiduFeedAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        loader.dispatchReady();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235505L) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Forwards the text to storeText. The empty-result path in onNativeLoad uses it to record its
     * decoded message.
     */
    public static void setErrorText(BaiduFeedAdLoader2 loader, String value) {
        long startTime = System.currentTimeMillis();
        loader.storeText(value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235505L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns the inherited sourceId without changing it.
     */
    public static String getSourceId(BaiduFeedAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.sourceId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235505L) {
            System.out.println(elapsed + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
        return result;
    }

    /**
     * Forwards to dispatchReady. It is the final step of onNoAd, after the message has been
     * stored.
     */
    public static void notifyAdReady(BaiduFeedAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        loader.dispatchReady();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235505L) {
            System.out.println(elapsed + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Writes adView and returns the value. onNativeLoad uses it for the BaiduNativeAd2 branch,
     * while setAdSlot serves the style-37 branch.
     */
    public static BaseAdView setAdSlotWithType(BaiduFeedAdLoader2 loader, BaseAdView value) {
        long startTime = System.currentTimeMillis();
        loader.adView = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235505L) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return value;
    }

    /**
     * Takes a boxed Double, so the primitive result of parseEcpm is autoboxed at the call in
     * onNativeLoad before it is passed to storeEcpm.
     */
    public static void setEcpm(BaiduFeedAdLoader2 loader, Double value) {
        long startTime = System.currentTimeMillis();
        loader.storeEcpm(value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235505L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns the inherited context. This is the same context the manager was built with, and it
     * is passed to AdEventTracker.
     */
    public static Context getContext(BaiduFeedAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        Context result = loader.context;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235505L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Returns adEventListener. onNativeLoad passes it to BaiduNativeAd2 as that ad's listener.
     */
    public static AdEventListener getCachedAdHolder(BaiduFeedAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener result = loader.adEventListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235505L) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

    /**
     * Returns sourceId. The style-37 branch calls it and ignores the result.
     */
    public static String getDisplayTitle(BaiduFeedAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.sourceId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235505L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Returns the stored response. After setNativeResponse has run in onNativeLoad it is non-null,
     * because the response comes from a non-empty list.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        NativeResponse result = loader.nativeResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235505L) {
            System.out.println(elapsed + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
        return result;
    }

    /**
     * Returns sourceId. onNoAd calls it and ignores the result.
     */
    public static String getFailReason(BaiduFeedAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.sourceId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235505L) {
            System.out.println(elapsed + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
        return result;
    }

    /**
     * Returns sourceId. onVideoDownloadFailed calls it and ignores the result.
     */
    public static String getVideoFailCode(BaiduFeedAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.sourceId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235505L) {
            System.out.println(elapsed + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }

    /**
     * Forwards to dispatchReady. It closes the empty-result path of onNativeLoad.
     */
    public static void showFeedAd(BaiduFeedAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        loader.dispatchReady();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235505L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns sourceId. onNativeFail calls it and ignores the result.
     */
    public static String getAdTagDebug(BaiduFeedAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.sourceId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235505L) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

    /**
     * Returns sourceId. onLpClosed calls it and ignores the result.
     */
    public static String getLandingPage(BaiduFeedAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.sourceId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235505L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Returns sourceId. onNativeLoad calls it first and ignores the result.
     */
    public static String getAdUnitId(BaiduFeedAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.sourceId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235505L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    /**
     * Returns adEventListener. It is used only for the null check that comes before onAdLoaded.
     */
    public static AdEventListener getLoadedAdHolder(BaiduFeedAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener result = loader.adEventListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235505L) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

    /**
     * Returns adEventListener. onNativeLoad calls onAdLoaded on the listener this returns.
     */
    public static AdEventListener getAdHolderForLoad(BaiduFeedAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener result = loader.adEventListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235505L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Returns adEventListener. It is passed into the AdEventTracker built for style-37 responses.
     */
    public static AdEventListener getAdHolder(BaiduFeedAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener result = loader.adEventListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235505L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Forwards the message to storeText and does not write the sourceId field, despite the name.
     * onNoAd uses it to record its combined error message.
     */
    public static void setSourceId(BaiduFeedAdLoader2 loader, String value) {
        long startTime = System.currentTimeMillis();
        loader.storeText(value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235505L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
