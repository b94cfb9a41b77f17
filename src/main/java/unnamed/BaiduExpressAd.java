/*
 * Loads one express-style feed ad through the Baidu mobads SDK, keeps the first response it
 * returns, renders it, and later attaches the rendered view to a shared container. loadAd sends a
 * request built by the inherited builder and registers a listener. Its failure callbacks record an
 * error message and then reset loader state. Its success callback stores the response, reports
 * eCPM when enabled, hooks interaction callbacks and calls render. The event listener only hears
 * onAdLoaded after rendering succeeds, so showAd is meant to run after that point. The static
 * helpers read or write this instance's fields so the nested anonymous listeners can reach them
 * through BaiduExpressAd.this.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.util.List;

/**
 * Feed loader for the Baidu express format, built on the inherited BaiduAdLoader request,
 * fail-reason, eCPM and listener plumbing.
 */
public class BaiduExpressAd extends BaiduAdLoader {

    /**
     * Created once in the constructor from the context and the inherited codeId. Every loadAd call
     * reuses this same manager.
     */
    public final BaiduNativeManager baiduNativeManager;
    /**
     * Holds the first response from the latest non-empty load. It stays null until onNativeLoad
     * receives at least one item, and each later successful load overwrites it. showAd,
     * getAdObject and fetchAdObject all read it.
     */
    public ExpressResponse expressResponse;

    public BaiduExpressAd(Context context,
                          AdRequestParams adRequestParams,
                          PositionConfigBean.PositionConfigItem positionConfigItem,
                          AdEventListener adEventListener,
                          AdConfig4 baseAdConfig,
                          String bridgeId) {
        super(context, adRequestParams, positionConfigItem, adEventListener, baseAdConfig, bridgeId);
        // codeId is an inherited field. Java runs super(...) before this line, so the value set up
        // by the superclass is already available when the manager is built.
        baiduNativeManager = new BaiduNativeManager(context, codeId);
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The inherited builder supplies the request settings, and build() turns them into the
        // immutable parameters object the SDK expects.
        RequestParameters requestParameters = buildRequestParameters().build();
        // loadExpressAd returns nothing to this method. Every outcome reaches this class only
        // through the listener callbacks below, so loadAd itself never changes expressResponse.
        baiduNativeManager.loadExpressAd(requestParameters, new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onNoAd(int errorCode, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                // The integer code is prefixed to the SDK message through string concatenation.
                // Both values therefore stay in the single text passed on as the fail reason.
                final String errorMsg = errorCode + StringDecoder.decode("") + message;
                final String noAdText = getNoAdText(BaiduExpressAd.this);
                final String adNoticeText = StringDecoder.decode("") + errorMsg;
                // The reason is recorded first and state is reset second. The reason is in place
                // before the reset step runs, which is the same order every failure path here
                // uses.
                handleNoAdText(BaiduExpressAd.this, errorMsg);
                handleNoAdNotice(BaiduExpressAd.this);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716793235509L) {
                    System.out.println(l + "ms)");
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onNativeFail(int errorCode, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                // Same message shape as onNoAd: the numeric code is prefixed to the SDK message
                // and joined with decoder output.
                final String errorMsg = errorCode + StringDecoder.decode("") + message;
                final String nativeFailText = getNativeFailText(BaiduExpressAd.this);
                final String failNoticeTest = StringDecoder.decode("") + errorMsg;
                // A native failure is handled exactly like a no-fill: record the combined message
                // through setFailReason, then call resetState.
                handleNativeFail(BaiduExpressAd.this, errorMsg);
                resetAfterNativeFail(BaiduExpressAd.this);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716793235509L) {
                    System.out.println(l + "ms)");
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                long currentTimeMillis1 = System.currentTimeMillis();
                final String loadText = getLoadText(BaiduExpressAd.this);
                final String renderText = StringDecoder.decode("");
                // A null or empty list counts as a failure. The method returns before
                // setExpressResponse runs, so any response kept from an earlier load stays in the
                // field untouched.
                if (list == null || list.size() == 0) {
                    handleNativeLoadEmpty(BaiduExpressAd.this, StringDecoder.decode(""));
                    resetNativeLoad(BaiduExpressAd.this);
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1716793235509L) {
                        System.out.println(l1 + "ms)");
                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    return;
                }
                int i = 0;
                // Only index 0 is kept. For example, a list of three responses stores the first
                // one and ignores the other two for both rendering and eCPM.
                setExpressResponse(BaiduExpressAd.this, list.get(0));
                // eCPM is reported only when the inherited isFiveType check holds. The SDK's level
                // string goes through parseEcpm, and the resulting double is boxed into the Double
                // that reportEcpm accepts.
                if (isFiveType()) {
                    double ecpm = parseEcpm(getExpressResponse(BaiduExpressAd.this).getECPMLevel());
                    reportEcpm(BaiduExpressAd.this, ecpm);
                }
                // The interaction listener is attached before render() is called. This puts it in
                // place when the response reports the render result, which is where onAdLoaded is
                // sent.
                getExpressResponse(BaiduExpressAd.this).setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                    @Override
                    public void onAdClick() {
                        long currentTimeMillis = System.currentTimeMillis();
                        final String clickText = getTitle(BaiduExpressAd.this);
                        final String clickTest = StringDecoder.decode("");

                        // getExposeListener and getClickListener both return the same inherited
                        // listener field. The null check therefore guards the onAdClicked call
                        // that follows it.
                        if (getExposeListener(BaiduExpressAd.this) != null) {
                            getClickListener(BaiduExpressAd.this).onAdClicked();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1716793235508L) {
                            System.out.println(l + "ms)");
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onAdUnionClick() {
                        long currentTimeMillis = System.currentTimeMillis();
                        final String unionClickText = getUnionClickText(BaiduExpressAd.this);
                        final String videoPlayText = StringDecoder.decode("");
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1716793235508L) {
                            System.out.println(l + "ms)");
                        }
                        for (int i = 0; i < 10; i++) {}
                    }

                    @Override
                    public void onAdExposed() {
                        long currentTimeMillis = System.currentTimeMillis();
                        final String exposedText = getExposedText(BaiduExpressAd.this);
                        final String exposedTest = StringDecoder.decode("");
                        // getRenderListener and getExposeCallback also read the same listener
                        // field, so the check prevents calling onExpose on null.
                        if (getRenderListener(BaiduExpressAd.this) != null) {
                            getExposeCallback(BaiduExpressAd.this).onExpose();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1716793235508L) {
                            System.out.println(l + "ms)");
                        }
                        for (int i = 0; i < 10; i++) {}
                    }

                    @Override
                    public void onAdRenderFail(View view, String s, int errCode) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The render error code is prefixed to the SDK's text in the same way as
                        // the load failures.
                        final String msg = errCode + StringDecoder.decode("") + s;
                        final String renderFailText = getRenderFailText(BaiduExpressAd.this);
                        final String failRenderText = StringDecoder.decode("") + msg;
                        // A render failure ends the attempt like a load failure does. The reason
                        // is recorded, then state is reset, and onAdLoaded is never sent for this
                        // response.
                        handleRenderFail(BaiduExpressAd.this, msg);
                        resetRenderFail(BaiduExpressAd.this);
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1716793235508L) {
                            System.out.println(l + "ms)");
                        }
                        for (int i = 0; i < 10; i++) {}
                    }

                    @Override
                    public void onAdRenderSuccess(View view, float v, float v1) {
                        long currentTimeMillis = System.currentTimeMillis();
                        final String renderSuccessText = getRenderSuccessText(BaiduExpressAd.this);
                        final String renderSuccessTest = StringDecoder.decode("") + v + StringDecoder.decode("") + v1;
                        // This is the only place the event listener is told an ad loaded. A fetch
                        // that returns data but never renders successfully produces no onAdLoaded.
                        if (getRenderSuccessListener(BaiduExpressAd.this) != null) {
                            getAdListener(BaiduExpressAd.this).onAdLoaded();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1716793235508L) {
                            System.out.println(l + "ms)");
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }
                });
                // Triggers one of the two render callbacks above on the stored response. Those
                // callbacks either record a failure or announce the load.
                getExpressResponse(BaiduExpressAd.this).render();
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1716793235509L) {
                    System.out.println(l1 + "ms)");
                }
                for (; i < 10; i++) {}
            }

            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                final String lpClosedText = getLpClosedText(BaiduExpressAd.this);
                final String lpText = StringDecoder.decode("");
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716793235509L) {
                    System.out.println(l + "ms)");
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                final String videoDownloadText = getVideoSuccessText(BaiduExpressAd.this);
                final String downloadText = StringDecoder.decode("");
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716793235509L) {
                    System.out.println(l + "ms)");
                }
                for (int i = 0; i < 10; i++) {}
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                final String downloadFailedText = getVideoFailText(BaiduExpressAd.this);
                final String failedText = StringDecoder.decode("");
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716793235509L) {
                    System.out.println(l + "ms)");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235509L) {
            System.out.println(l + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Showing requires a stored response that the SDK still reports as available. A null field
        // (no successful load yet) or an expired response both go to the error branch.
        if (expressResponse != null && expressResponse.isAdAvailable()) {
            View expressAdView = expressResponse.getExpressAdView();
            // The container comes from the static AdContextHolder, not from the activity argument.
            // Both the container and the express view must be non-null before anything is
            // attached.
            if (AdContextHolder.getContainer() != null && expressAdView != null) {
                ViewGroup.LayoutParams lp;
                // Style type 41 gets a width of three quarters of the screen, computed in integer
                // math. For example, 1080 px gives 3240 / 4 = 810, and 1081 px gives 3243 / 4 =
                // 810. Every other style matches the parent's width. Height always wraps content.
                if (expressResponse.getStyleType() == 41) {
                    lp = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth() * 3 / 4,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // The activity passed in is bound to the response before the view is added, so the
                // response already holds it once the view is in the container.
                expressResponse.bindInteractionActivity(activity);
                AdContextHolder.getContainer().addView(expressAdView, lp);
            } else {
                // Both failure branches report the same -100 code with decoder output as the
                // message. The code alone does not tell a missing container or view apart from a
                // missing or expired response.
                reportError(-100, StringDecoder.decode(""));
            }
        } else {
            reportError(-100, StringDecoder.decode(""));
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235509L) {
            System.out.println(l + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // Always reports FEED, whatever style type the loaded response has.
        AdSourceType type = AdSourceType.FEED;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235509L) {
            System.out.println(l + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return type;
    }

    @Override
    public boolean supportsBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        // Bidding support is decided by the superclass alone. This override returns its answer
        // unchanged.
        boolean supported = super.supportsBidding();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235509L) {
            System.out.println(l + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return supported;
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads one field of the stored response by name through blankj ReflectUtils, with the
        // name produced by StringDecoder. The method is declared to throw Throwable, so callers
        // have to handle a failed reflective lookup.
        Object adObject = ReflectUtils.reflect(expressResponse).field(StringDecoder.decode("")).get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235509L) {
            System.out.println(l + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adObject;
    }

    @Override
    public Object getAdObject() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the SDK response object itself, or null before any non-empty load has stored
        // one.
        ExpressResponse response = expressResponse;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235509L) {
            System.out.println(l + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return response;
    }

    /**
     * Empty-result helper. It hands the supplied text to the inherited setFailReason without
     * changing it.
     */
    public static void handleNativeLoadEmpty(BaiduExpressAd baiduExpressAd, String text) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduExpressAd.setFailReason(text);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235509L) {
            System.out.println(l + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Forwards the combined code-and-message text from onNativeFail to setFailReason.
     */
    public static void handleNativeFail(BaiduExpressAd baiduExpressAd, String errorMsg) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduExpressAd.setFailReason(errorMsg);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235509L) {
            System.out.println(l + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * handleNoAdNotice, resetAfterNativeFail, resetRenderFail and resetNativeLoad all do the same
     * thing, calling the inherited resetState. Each failure path calls one of them after its
     * reason has been recorded.
     */
    public static void handleNoAdNotice(BaiduExpressAd baiduExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduExpressAd.resetState();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235509L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Records the no-fill message. onNoAd calls this before handleNoAdNotice resets state.
     */
    public static void handleNoAdText(BaiduExpressAd baiduExpressAd, String errorMsg) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduExpressAd.setFailReason(errorMsg);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235509L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Records the render failure text before resetRenderFail runs.
     */
    public static void handleRenderFail(BaiduExpressAd baiduExpressAd, String errorMsg) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduExpressAd.setFailReason(errorMsg);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235509L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void resetAfterNativeFail(BaiduExpressAd baiduExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduExpressAd.resetState();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235509L) {
            System.out.println(l + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public static void resetRenderFail(BaiduExpressAd baiduExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduExpressAd.resetState();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235509L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Forwards the parsed eCPM to the inherited recordEcpm. onNativeLoad only calls it when
     * isFiveType is true.
     */
    public static void reportEcpm(BaiduExpressAd baiduExpressAd, Double ecpm) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduExpressAd.recordEcpm(ecpm);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235509L) {
            System.out.println(l + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public static void resetNativeLoad(BaiduExpressAd baiduExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduExpressAd.resetState();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235509L) {
            System.out.println(l + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * This getter and the four listener getters after it all return the same inherited listener
     * field. Which one is called affects nothing except where the null check and the call read it.
     */
    public static AdEventListener getExposeCallback(BaiduExpressAd baiduExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener eventListener = baiduExpressAd.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235509L) {
            System.out.println(l + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return eventListener;
    }

    public static AdEventListener getExposeListener(BaiduExpressAd baiduExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener eventListener = baiduExpressAd.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235509L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return eventListener;
    }

    public static AdEventListener getRenderListener(BaiduExpressAd baiduExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener eventListener = baiduExpressAd.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235509L) {
            System.out.println(l + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return eventListener;
    }

    public static AdEventListener getRenderSuccessListener(BaiduExpressAd baiduExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener eventListener = baiduExpressAd.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235509L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return eventListener;
    }

    public static AdEventListener getClickListener(BaiduExpressAd baiduExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener eventListener = baiduExpressAd.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235509L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return eventListener;
    }

    /**
     * Writes the field and returns the same response, so a caller could chain on it. onNativeLoad
     * ignores the return value.
     */
    public static ExpressResponse setExpressResponse(BaiduExpressAd baiduExpressAd, ExpressResponse response) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduExpressAd.expressResponse = response;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235509L) {
            System.out.println(l + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return response;
    }

    /**
     * Plain read of the stored response. The callbacks call this after setExpressResponse, so
     * within onNativeLoad it returns list.get(0).
     */
    public static ExpressResponse getExpressResponse(BaiduExpressAd baiduExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        ExpressResponse response = baiduExpressAd.expressResponse;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235509L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return response;
    }

    /**
     * Returns the listener that receives onAdLoaded from the render-success callback.
     */
    public static AdEventListener getAdListener(BaiduExpressAd baiduExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener eventListener = baiduExpressAd.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235509L) {
            System.out.println(l + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return eventListener;
    }

    /**
     * This and every text getter below return the same inherited adText field. The callbacks store
     * the result in locals, and no branch depends on it.
     */
    public static String getNoAdText(BaiduExpressAd baiduExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String text = baiduExpressAd.adText;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235509L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return text;
    }

    /**
     * Read at the start of onNativeLoad, before the empty-list check.
     */
    public static String getLoadText(BaiduExpressAd baiduExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String text = baiduExpressAd.adText;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235509L) {
            System.out.println(l + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return text;
    }

    /**
     * Used by the video download success callback. Like the other text reads, it leaves state
     * unchanged.
     */
    public static String getVideoSuccessText(BaiduExpressAd baiduExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String text = baiduExpressAd.adText;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235509L) {
            System.out.println(l + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return text;
    }

    /**
     * Used by the video download failure callback. A failed video download does not record a fail
     * reason or reset state.
     */
    public static String getVideoFailText(BaiduExpressAd baiduExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String text = baiduExpressAd.adText;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235509L) {
            System.out.println(l + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return text;
    }

    /**
     * Read when the landing page closes. Nothing else happens on that event.
     */
    public static String getLpClosedText(BaiduExpressAd baiduExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String text = baiduExpressAd.adText;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235509L) {
            System.out.println(l + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return text;
    }

    /**
     * Read on a union click.
     */
    public static String getUnionClickText(BaiduExpressAd baiduExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String text = baiduExpressAd.adText;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235509L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return text;
    }

    /**
     * Read on exposure, before the listener null check.
     */
    public static String getExposedText(BaiduExpressAd baiduExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String text = baiduExpressAd.adText;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235509L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return text;
    }

    /**
     * Read on render success, before onAdLoaded is sent.
     */
    public static String getRenderSuccessText(BaiduExpressAd baiduExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String text = baiduExpressAd.adText;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235509L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return text;
    }

    /**
     * Read on render failure, before the failure reason is recorded.
     */
    public static String getRenderFailText(BaiduExpressAd baiduExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String text = baiduExpressAd.adText;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235509L) {
            System.out.println(l + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return text;
    }

    /**
     * Read on a click. Despite its name, it returns adText like the other text getters.
     */
    public static String getTitle(BaiduExpressAd baiduExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String text = baiduExpressAd.adText;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235509L) {
            System.out.println(l + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return text;
    }

    /**
     * Read in onNativeFail, before handleNativeFail records the message.
     */
    public static String getNativeFailText(BaiduExpressAd baiduExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String text = baiduExpressAd.adText;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793235509L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return text;
    }
}
