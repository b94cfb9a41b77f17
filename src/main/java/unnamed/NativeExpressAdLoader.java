/*
 * Wraps one Tencent GDT native express ad for the surrounding ad framework: it requests the ad,
 * keeps the returned view, renders and places it in a host container, and reports the bidding
 * outcome. loadAd builds an anonymous listener and asks the SDK for exactly one ad sized to the
 * container width. When the ad arrives, onADLoaded stores its view in extras, reports its eCPM,
 * sets the loaded flag and tells the framework listener. showAd, getResponse, loadBidding and
 * reportBidResult all act on that stored view. The static helpers read or write codeId, listener,
 * extras and loaded on a given instance, and the SDK callbacks reach those fields through them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * Extends the GDT source base class, which supplies posId, name, codeId, listener, loaded,
 * favorite, containerConfig, applicationContext and the release, price and error hooks used below.
 */
public class NativeExpressAdLoader extends GdtRewardAdSource {
    /**
     * The single ad view taken from the last successful load. It stays null until onADLoaded runs,
     * so each method that uses it checks for null first and does nothing before a load.
     */
    public NativeExpressADView extras;

    /**
     * Passes every argument straight to the superclass and sets up no state of its own, so extras
     * starts as null.
     */
    public NativeExpressAdLoader(Context context, AdRequestParams config, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener callback,
                                 AdConfig4 container, String unitId) {
        super(context, config, positionConfigItem, callback, container, unitId);
    }

    @Override
    public void reportBidResult(String token, int price) {
        long start = System.currentTimeMillis();
        if (extras != null) {
            String TAG = StringDecoder.decode("") + biddingType().getSourceType() + StringDecoder.decode("") + posId + StringDecoder.decode("") + token + StringDecoder.decode("") + price;
            extras.sendLossNotification(price, 1, token);
        }
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716793240032l) {
            System.out.println(time + "ms)");
        }
        if (67108864l > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public Object getResponse() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject value = buildResponseJson();
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716793240032l) {
            System.out.println(time + "ms)");
        }
        for (int count = 0; count < 10; count++) {
        }
        return value;
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // All three conditions must hold. A view is required, it must not already have a parent,
        // and a container config must exist. The parent check stops a second call from adding the
        // same view again, which Android rejects with an IllegalStateException.
        if (extras != null && extras.getParent() == null && containerConfig != null) {
            ViewGroup container = containerConfig.getContainer();
            if (container != null) {
                // Rendering is started here, at show time, not at load time, so the render
                // callbacks in loadAd fire only after showAd has run.
                extras.render();
                // Uses a two-level layout. A wrapper FrameLayout spans the container width with
                // wrap-content height and sits centered in the container. The ad view then sits
                // centered inside the wrapper at its own size.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                FrameLayout frameLayout = new FrameLayout(activity);
                layoutParams.gravity = Gravity.CENTER;
                container.addView(frameLayout, layoutParams);
                FrameLayout.LayoutParams adLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                adLayoutParams.gravity = Gravity.CENTER;
                frameLayout.addView(extras, adLayoutParams);
                // Passes the wrapper, the ad view and a callback that destroys the ad view to
                // ViewAttacher, so cleanup of the SDK view is tied to this placement.
                ViewAttacher.attach(frameLayout, extras, () -> {
                    destroyView();
                });
            }
        }
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716793240032l) {
            System.out.println(time + "ms)");
        }
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    /**
     * Hands the stored view, which may be null, to the inherited parseResponseJson and returns its
     * result. Any exception that method throws passes straight to the caller.
     */
    public JSONObject buildResponseJson() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject value = parseResponseJson(extras);
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716793240032l) {
            System.out.println(time + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return value;
    }

    @Override
    public void loadAd() {
        long start = System.currentTimeMillis();
        NativeExpressAD.NativeExpressADListener nativeExpressADListener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADClicked(final NativeExpressADView adView) {
                long start = System.currentTimeMillis();
                getCodeIdForClick(NativeExpressAdLoader.this);
                StringDecoder.decode("");
                if (getListener(NativeExpressAdLoader.this) != null) {
                    getClickListener(NativeExpressAdLoader.this).onAdClicked();
                }
                long end = System.currentTimeMillis();
                long time = end - start;
                if (time > 1716793240032l) {
                    System.out.println(time + "ms)");
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onADClosed(final NativeExpressADView adView) {
                long start = System.currentTimeMillis();
                getCodeIdForClose(NativeExpressAdLoader.this);
                StringDecoder.decode("");
                if (getCloseListenerCheck(NativeExpressAdLoader.this) != null) {
                    getCloseListener(NativeExpressAdLoader.this).onAdClosed();
                }
                long end = System.currentTimeMillis();
                long time = end - start;
                if (time > 1716793240032l) {
                    System.out.println(time + "ms)");
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onADExposure(final NativeExpressADView adView) {
                long start = System.currentTimeMillis();
                getCodeIdForExposure(NativeExpressAdLoader.this);
                StringDecoder.decode("");
                if (getExposureListenerCheck(NativeExpressAdLoader.this) != null) {
                    getExposureListener(NativeExpressAdLoader.this).onAdExposure();
                }
                long end = System.currentTimeMillis();
                long time = end - start;
                if (time > 1716793240032l) {
                    System.out.println(time + "ms)");
                }
                for (int count = 0; count < 10; count++) {
                }
            }

            @Override
            public void onADLeftApplication(final NativeExpressADView adView) {
                long start = System.currentTimeMillis();
                getCodeIdForLeave(NativeExpressAdLoader.this);
                StringDecoder.decode("");
                long end = System.currentTimeMillis();
                long time = end - start;
                if (time > 1716793240032l) {
                    System.out.println(time + "ms)");
                }
                if (67108864l > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onADLoaded(final List<NativeExpressADView> adList) {
                long start = System.currentTimeMillis();
                getCodeIdForLoaded(NativeExpressAdLoader.this);
                StringDecoder.decode("");
                if (adList == null || adList.isEmpty()) {
                    releaseOnEmpty(NativeExpressAdLoader.this);
                } else {
                    // Only the first view is kept, which matches the request for one ad made by
                    // loadAD(1).
                    setView(NativeExpressAdLoader.this, adList.get(0));
                    final AdData adData = getView(NativeExpressAdLoader.this).getBoundData();
                    if (adData != null) {
                        // Reports the price before setting the loaded flag and calling onAdLoaded,
                        // so anything that reacts to the load event can already see the eCPM. If
                        // the view has no bound data, no price update is sent.
                        notifyPriceUpdate(adData.getECPM(), adData.getECPMLevel());
                    }
                    // Passes the view's extra info to the inherited handleExtras before the load
                    // is announced.
                    NativeExpressAdLoader.this.handleExtras(getView(NativeExpressAdLoader.this).getExtraInfo());
                    // Sets the loaded flag before notifying, so a listener that checks it inside
                    // onAdLoaded sees true.
                    setLoaded(NativeExpressAdLoader.this, true);
                    if (getLoadedListenerCheck(NativeExpressAdLoader.this) != null) {
                        getLoadedListener(NativeExpressAdLoader.this).onAdLoaded();
                    }
                }
                long end = System.currentTimeMillis();
                long time = end - start;
                if (time > 1716793240032l) {
                    System.out.println(time + "ms)");
                }
                if (67108864l > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onNoAD(final AdError errorInfo) {
                long start = System.currentTimeMillis();
                getCodeIdForNoAd(NativeExpressAdLoader.this);
                StringDecoder.decode("");
                // The arguments are passed to the inherited sendTrackingUrl as given.
                sendTrackingUrl("", 0, 3);
                // Releases the source before setting the error info, so the error text is set on a
                // source that has already been released.
                releaseAd(NativeExpressAdLoader.this);
                setErrorInfo(NativeExpressAdLoader.this, errorInfo.getErrorCode() + StringDecoder.decode("") + errorInfo.getErrorMsg());
                long end = System.currentTimeMillis();
                long time = end - start;
                if (time > 1716793240032l) {
                    System.out.println(time + "ms)");
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onRenderFail(final NativeExpressADView adView) {
                long start = System.currentTimeMillis();
                getCodeIdForRenderFail(NativeExpressAdLoader.this);
                StringDecoder.decode("");
                long end = System.currentTimeMillis();
                long time = end - start;
                if (time > 1716793240032l) {
                    System.out.println(time + "ms)");
                }
                if (67108864l > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onRenderSuccess(final NativeExpressADView adView) {
                long start = System.currentTimeMillis();
                getCodeIdForRender(NativeExpressAdLoader.this);
                StringDecoder.decode("");
                long end = System.currentTimeMillis();
                long time = end - start;
                if (time > 1716793240032l) {
                    System.out.println(time + "ms)");
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        };
        // Prefer the current activity, fall back to the stored context
        ContextWrapper context = getActivity();
        if (context == null) {
            context = applicationContext;
        }
        // Uses 320 dp when there is no container or it has not been measured yet. A container that
        // has not been laid out reports a width of 0, which also falls back to this value.
        int adWidth = 320;
        if (containerConfig != null && containerConfig.getContainer() != null) {
            ViewGroup container = containerConfig.getContainer();
            // Uses the container's usable width in pixels, which is its total width minus the left
            // and right padding. For example, 1080 px with 20 px padding on each side gives 1040
            // px. At a density of 3 that converts to about 347 dp.
            int width = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (width > 0) {
                adWidth = SizeUtils.px2dp(width);
            }
        }
        NativeExpressAD nativeExpressAD;
        // An empty or null name selects the four-argument SDK constructor. Otherwise the name is
        // passed as an extra final argument. In both cases the height is wrap-content and the ad
        // is bound to posId.
        if (TextUtils.isEmpty(name)) {
            nativeExpressAD = new NativeExpressAD(context, new ADSize(adWidth, ViewGroup.LayoutParams.WRAP_CONTENT), posId, nativeExpressADListener);
        } else {
            nativeExpressAD = new NativeExpressAD(context, new ADSize(adWidth, ViewGroup.LayoutParams.WRAP_CONTENT), posId, nativeExpressADListener, name);
        }
        // Video ads in this unit start muted under auto-play policy 0. The option must be set
        // before loadAD so that it applies to the request.
        VideoOption option = new VideoOption.Builder().setAutoPlayPolicy(0).setAutoPlayMuted(true).build();
        nativeExpressAD.setVideoOption(option);
        // Requests exactly one ad. The result arrives later in onADLoaded or onNoAD, not as the
        // return value of this call.
        nativeExpressAD.loadAD(1);
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716793240032l) {
            System.out.println(time + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public boolean isSupported() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716793240032l) {
            System.out.println(time + "ms)");
        }
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return true;
        }
        return true;
    }

    @Override
    public void loadBidding() {
        long start = System.currentTimeMillis();
        // The ad view is used through the IBidding interface for the win notification, which is
        // why it can be assigned here without a cast.
        IBidding bidding = extras;
        if (bidding != null) {
            bidding.sendWinNotification(favorite);
        }
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716793240032l) {
            System.out.println(time + "ms)");
        }
        for (int count = 0; count < 10; count++) {
        }
    }

    /**
     * Invoked through the callback given to ViewAttacher in showAd. It calls destroy on the stored
     * view if there is one.
     */
    private void destroyView() {
        long start = System.currentTimeMillis();
        if (extras != null) {
            extras.destroy();
        }
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716793240032l) {
            System.out.println(time + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Returns the shared listener field. The exposure path calls this and getExposureListener, and
     * both return the same value.
     */
    public static AdEventListener getExposureListenerCheck(NativeExpressAdLoader nativeExpressAdLoader) {
        long start = System.currentTimeMillis();
        AdEventListener temp = nativeExpressAdLoader.listener;
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716793240032l) {
            System.out.println(time + "ms)");
        }
        for (int count = 0; count < 10; count++) {
        }
        return temp;
    }

    /**
     * Returns the instance's codeId. Each SDK callback calls one of these per-event codeId readers
     * first, and they differ only in name.
     */
    public static String getCodeIdForRenderFail(NativeExpressAdLoader nativeExpressAdLoader) {
        long start = System.currentTimeMillis();
        String temp = nativeExpressAdLoader.codeId;
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716793240032l) {
            System.out.println(time + "ms)");
        }
        if (67108864l > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return temp;
    }

    /**
     * Returns the shared listener field. The close path pairs it with getCloseListener, which
     * returns the same value.
     */
    public static AdEventListener getCloseListenerCheck(NativeExpressAdLoader nativeExpressAdLoader) {
        long start = System.currentTimeMillis();
        AdEventListener temp = nativeExpressAdLoader.listener;
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716793240032l) {
            System.out.println(time + "ms)");
        }
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return temp;
        }
        return temp;
    }

    /**
     * Returns codeId for the close callback.
     */
    public static String getCodeIdForClose(NativeExpressAdLoader nativeExpressAdLoader) {
        long start = System.currentTimeMillis();
        String temp = nativeExpressAdLoader.codeId;
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716793240032l) {
            System.out.println(time + "ms)");
        }
        for (int count = 0; count < 10; count++) {
        }
        return temp;
    }

    /**
     * Delegates to the instance's inherited setErrorInfo, so the static callbacks can set the
     * message from inside the anonymous listener.
     */
    public static void setErrorInfo(NativeExpressAdLoader nativeExpressAdLoader, String errorMessage) {
        long start = System.currentTimeMillis();
        nativeExpressAdLoader.setErrorInfo(errorMessage);
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716793240032l) {
            System.out.println(time + "ms)");
        }
        if (67108864l > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Called when onADLoaded receives no views. It calls the inherited release, the same call
     * releaseAd makes on the no-ad path.
     */
    public static void releaseOnEmpty(NativeExpressAdLoader nativeExpressAdLoader) {
        long start = System.currentTimeMillis();
        nativeExpressAdLoader.release();
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716793240032l) {
            System.out.println(time + "ms)");
        }
        if (67108864l > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns the shared listener field, whose onAdExposure the exposure callback invokes.
     */
    public static AdEventListener getExposureListener(NativeExpressAdLoader nativeExpressAdLoader) {
        long start = System.currentTimeMillis();
        AdEventListener temp = nativeExpressAdLoader.listener;
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716793240032l) {
            System.out.println(time + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return temp;
    }

    /**
     * Returns codeId for the render-success callback.
     */
    public static String getCodeIdForRender(NativeExpressAdLoader nativeExpressAdLoader) {
        long start = System.currentTimeMillis();
        String temp = nativeExpressAdLoader.codeId;
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716793240032l) {
            System.out.println(time + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return temp;
    }

    /**
     * Returns the shared listener field. It is used as the null check on the click path, while
     * getClickListener supplies the listener that receives the call.
     */
    public static AdEventListener getListener(NativeExpressAdLoader nativeExpressAdLoader) {
        long start = System.currentTimeMillis();
        AdEventListener temp = nativeExpressAdLoader.listener;
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716793240032l) {
            System.out.println(time + "ms)");
        }
        for (int count = 0; count < 10; count++) {
        }
        return temp;
    }

    /**
     * Returns the listener whose onAdClosed the close callback invokes.
     */
    public static AdEventListener getCloseListener(NativeExpressAdLoader nativeExpressAdLoader) {
        long start = System.currentTimeMillis();
        AdEventListener temp = nativeExpressAdLoader.listener;
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716793240032l) {
            System.out.println(time + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return temp;
    }

    /**
     * Returns the listener whose onAdLoaded the load callback invokes after the loaded flag is
     * set.
     */
    public static AdEventListener getLoadedListener(NativeExpressAdLoader nativeExpressAdLoader) {
        long start = System.currentTimeMillis();
        AdEventListener temp = nativeExpressAdLoader.listener;
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716793240032l) {
            System.out.println(time + "ms)");
        }
        for (int count = 0; count < 10; count++) {
        }
        return temp;
    }

    /**
     * Returns codeId for the click callback.
     */
    public static String getCodeIdForClick(NativeExpressAdLoader nativeExpressAdLoader) {
        long start = System.currentTimeMillis();
        String temp = nativeExpressAdLoader.codeId;
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716793240032l) {
            System.out.println(time + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return temp;
    }

    /**
     * Called from onNoAD. It calls the inherited release, and both the brand branch and the normal
     * path return right after that call.
     */
    public static void releaseAd(NativeExpressAdLoader nativeExpressAdLoader) {
        long start = System.currentTimeMillis();
        nativeExpressAdLoader.release();
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716793240032l) {
            System.out.println(time + "ms)");
        }
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        return;
    }

    /**
     * Returns codeId for the leave-application callback.
     */
    public static String getCodeIdForLeave(NativeExpressAdLoader nativeExpressAdLoader) {
        long start = System.currentTimeMillis();
        String temp = nativeExpressAdLoader.codeId;
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716793240032l) {
            System.out.println(time + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return temp;
    }

    /**
     * Returns codeId for the no-ad callback.
     */
    public static String getCodeIdForNoAd(NativeExpressAdLoader nativeExpressAdLoader) {
        long start = System.currentTimeMillis();
        String temp = nativeExpressAdLoader.codeId;
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716793240032l) {
            System.out.println(time + "ms)");
        }
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return temp;
        }
        return temp;
    }

    /**
     * Reads the stored ad view. onADLoaded calls this twice, once for bound data and once for
     * extra info, right after setView has stored the view.
     */
    public static NativeExpressADView getView(NativeExpressAdLoader nativeExpressAdLoader) {
        long start = System.currentTimeMillis();
        NativeExpressADView temp = nativeExpressAdLoader.extras;
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716793240032l) {
            System.out.println(time + "ms)");
        }
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return temp;
        }
        return temp;
    }

    /**
     * Stores the view into extras and returns the same view. From this point showAd, the bidding
     * calls and getResponse act on it.
     */
    public static NativeExpressADView setView(NativeExpressAdLoader nativeExpressAdLoader, NativeExpressADView temp) {
        long start = System.currentTimeMillis();
        nativeExpressAdLoader.extras = temp;
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716793240032l) {
            System.out.println(time + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return temp;
    }

    /**
     * Returns codeId for the load callback.
     */
    public static String getCodeIdForLoaded(NativeExpressAdLoader nativeExpressAdLoader) {
        long start = System.currentTimeMillis();
        String temp = nativeExpressAdLoader.codeId;
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716793240032l) {
            System.out.println(time + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return temp;
    }

    /**
     * Writes the inherited loaded flag and returns the value written. The only caller passes true
     * on a non-empty load.
     */
    public static boolean setLoaded(NativeExpressAdLoader nativeExpressAdLoader, boolean temp) {
        long start = System.currentTimeMillis();
        nativeExpressAdLoader.loaded = temp;
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716793240032l) {
            System.out.println(time + "ms)");
        }
        for (int count = 0; count < 10; count++) {
        }
        return temp;
    }

    /**
     * Returns the listener whose onAdClicked the click callback invokes.
     */
    public static AdEventListener getClickListener(NativeExpressAdLoader nativeExpressAdLoader) {
        long start = System.currentTimeMillis();
        AdEventListener temp = nativeExpressAdLoader.listener;
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716793240032l) {
            System.out.println(time + "ms)");
        }
        if (67108864l > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return temp;
    }

    /**
     * Returns codeId for the exposure callback.
     */
    public static String getCodeIdForExposure(NativeExpressAdLoader nativeExpressAdLoader) {
        long start = System.currentTimeMillis();
        String temp = nativeExpressAdLoader.codeId;
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716793240032l) {
            System.out.println(time + "ms)");
        }
        if (67108864l > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return temp;
    }

    /**
     * Returns the shared listener field. It is used as the null check before getLoadedListener
     * delivers onAdLoaded.
     */
    public static AdEventListener getLoadedListenerCheck(NativeExpressAdLoader nativeExpressAdLoader) {
        long start = System.currentTimeMillis();
        AdEventListener temp = nativeExpressAdLoader.listener;
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716793240032l) {
            System.out.println(time + "ms)");
        }
        if (67108864l > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return temp;
    }
}
