/*
 * Wraps the TTAdSdk full-screen video ad in the loader contract of TtBiddingAdLoader. loadAd asks
 * the SDK for an ad and returns at once. The success callback stores the ad, attaches a download
 * listener and an interaction listener, and then tells the shared adEventListener that the ad is
 * loaded. showAd does nothing until that callback has stored the ad; it re-attaches both listeners
 * and plays the ad in the given Activity. The SDK's show, click, skip, completion and close events
 * all go to the same adEventListener, and destroy drops the ad reference. The static helpers read
 * or write single fields, which is how the anonymous callbacks reach the adapter's state.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 穿山甲全屏视频Adapter
 */

public class FullScreenVideoAdAdapter2 extends TtBiddingAdLoader {
    /**
     * Built inside the load callback and kept here so that showAd can attach the same listener
     * again just before playback. It stays null until a load succeeds, and destroy does not clear
     * it.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;
    /**
     * Holds the ad that the SDK delivered in onFullScreenVideoAdLoad. It is null before the first
     * successful load and after destroy, and showAd and getExtraJson read whatever it currently
     * holds.
     */
    public TTFullScreenVideoAd fullScreenAd;

    /**
     * Starts an asynchronous load for the slot that buildAdSlot describes, through the native
     * loader that createAdNative2 returns. Success or failure arrives later through the listener
     * below, so callers must wait for onAdLoaded on adEventListener before calling showAd.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // The anonymous listener runs outside this method's frame, so it reaches the adapter's
        // fields only through the static helpers, passing FullScreenVideoAdAdapter2.this
        // explicitly.
        createAdNative2().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            // Failure path: the loader's load state is reset first, and then the SDK's error code
            // and message are passed on together through logError. No listener method on
            // adEventListener is called from here.
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                getErrorTag(FullScreenVideoAdAdapter2.this);
                String logText = toString() + StringDecoder.decode("") + getErrorTitle(FullScreenVideoAdAdapter2.this) + StringDecoder.decode("") + getErrorInfo(FullScreenVideoAdAdapter2.this) + StringDecoder.decode("") + code + StringDecoder.decode("") + message;
                // resetLoadState runs before the error is reported, so anything that logError
                // triggers already sees the loader reset rather than still loading.
                clearAdState(FullScreenVideoAdAdapter2.this);
                // Builds the reported text as the numeric code, then a decoded literal, then the
                // SDK message. For example, code 20001 with message "no fill" becomes "20001",
                // then the decoded literal, then "no fill", all in one string.
                StringBuilder sb = new StringBuilder();
                sb.append(code);
                sb.append(StringDecoder.decode(""));
                sb.append(message);
                reportError(FullScreenVideoAdAdapter2.this, sb.toString());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716793235484L) {
                    System.out.println(elapsed + "ms)");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            // Success path. The steps run in a fixed order: store the ad, apply its media extras,
            // attach a download listener, build and store the interaction listener, attach it, and
            // only then notify onAdLoaded. The order means the ad is ready to show by the time the
            // caller hears it has loaded.
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long startTime = System.currentTimeMillis();
                getLoadedTag(FullScreenVideoAdAdapter2.this);
                String logText = toString() + StringDecoder.decode("") + getLoadTitle(FullScreenVideoAdAdapter2.this) + StringDecoder.decode("") + getLoadTag(FullScreenVideoAdAdapter2.this);
                // Must come before the getFullScreenAd calls that follow. Those calls read the
                // field rather than the callback argument, so swapping the order would hand them
                // the previous ad or null.
                setFullScreenAd(FullScreenVideoAdAdapter2.this, ad);
                // Feeds the SDK's media extra info into the inherited applyExtras before the ad is
                // exposed to anyone else.
                applyExtras(getFullScreenAd(FullScreenVideoAdAdapter2.this).getMediaExtraInfo());
                // Each successful load attaches a fresh AdDownloadListener bound to this adapter.
                // showAd attaches another one before playback.
                getFullScreenAd(FullScreenVideoAdAdapter2.this).setDownloadListener(new AdDownloadListener(FullScreenVideoAdAdapter2.this));
                // The listener is stored in the interactionListener field, not only attached, so
                // that showAd can attach the same instance again later.
                setInteractionListener(FullScreenVideoAdAdapter2.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    /**
                     * 关闭视频广告的时候回调
                     */
                    @Override
                    public void onAdClose() {
                        // Called when the user closes the ad. If adEventListener is set, the close
                        // is first reported through reportClose and then announced through
                        // onAdClosed, in that order.
                        long startTime = System.currentTimeMillis();
                        getCloseTag(FullScreenVideoAdAdapter2.this);
                        StringDecoder.decode("");
                        // getCloseCallback, getCloseReporter and getCloseListener all return the
                        // same adEventListener field, so this one null check protects both calls
                        // below.
                        if (getCloseCallback(FullScreenVideoAdAdapter2.this) != null) {
                            getCloseReporter(FullScreenVideoAdAdapter2.this).reportClose();
                            getCloseListener(FullScreenVideoAdAdapter2.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716793235484L) {
                            System.out.println(elapsed + "ms)");
                        }
                        for (int i = 0; i < 10; i++) {
                        }
                    }

                    /**
                     * 全屏视频广告展示时回调
                     */
                    @Override
                    public void onAdShow() {
                        // Called when the ad is displayed. It reports the show to adEventListener
                        // and then sets an event tag on the AdSdkHolder singleton for the
                        // application.
                        long startTime = System.currentTimeMillis();
                        getAdTag(FullScreenVideoAdAdapter2.this);
                        String logText = StringDecoder.decode("") + getAdTitle(FullScreenVideoAdAdapter2.this) + StringDecoder.decode("") + getShowTag(FullScreenVideoAdAdapter2.this);
                        // The show is reported only when adEventListener is non-null. The event
                        // tag below is set either way.
                        if (getShowCallback(FullScreenVideoAdAdapter2.this) != null) {
                            getShowReporter(FullScreenVideoAdAdapter2.this).reportShow();
                        }
                        // getTrackingInfo and getTrackingData read the same trackingInfo field.
                        // When it is null the tag becomes the empty literal; otherwise it is that
                        // config's getConfigValue. getApplication returns the field named
                        // activity, whose type is Application.
                        AdSdkHolder.getInstance(getApplication(FullScreenVideoAdAdapter2.this)).setEventTag(getTrackingInfo(FullScreenVideoAdAdapter2.this) != null ?
                                getTrackingData(FullScreenVideoAdAdapter2.this).getConfigValue() : "");
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716793235484L) {
                            System.out.println(elapsed + "ms)");
                        }
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                    }

                    /**
                     * 点击全屏广告bar
                     */
                    @Override
                    public void onAdVideoBarClick() {
                        // Called on a click on the ad's video bar. It forwards the click as
                        // onAdClicked when adEventListener is set and does nothing else.
                        long startTime = System.currentTimeMillis();
                        getClickTag(FullScreenVideoAdAdapter2.this);
                        StringDecoder.decode("");
                        if (getClickCallback(FullScreenVideoAdAdapter2.this) != null) {
                            getClickListener(FullScreenVideoAdAdapter2.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716793235484L) {
                            System.out.println(elapsed + "ms)");
                        }
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                    }

                    /**
                     * 用户在点击 跳过按钮 后回调
                     *
                     */
                    @Override
                    public void onSkippedVideo() {
                        // Called when the user presses skip. It forwards onSkippedVideo to
                        // adEventListener when one is set. Skipping does not call recycle on
                        // AdSdkHolder; only onVideoComplete does.
                        long startTime = System.currentTimeMillis();
                        getSkipTag(FullScreenVideoAdAdapter2.this);
                        StringDecoder.decode("");
                        if (getSkipCallback(FullScreenVideoAdAdapter2.this) != null) {
                            getSkipListener(FullScreenVideoAdAdapter2.this).onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716793235484L) {
                            System.out.println(elapsed + "ms)");
                        }
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        // Called when playback finishes. The listener is told onAdComplete first,
                        // and then the AdSdkHolder instance for the application is recycled. The
                        // recycle runs even when adEventListener is null.
                        long startTime = System.currentTimeMillis();
                        getCompleteTag(FullScreenVideoAdAdapter2.this);
                        StringDecoder.decode("");
                        if (getCompleteCallback(FullScreenVideoAdAdapter2.this) != null) {
                            getCompleteListener(FullScreenVideoAdAdapter2.this).onAdComplete();
                        }
                        AdSdkHolder.getInstance(getAppInstance(FullScreenVideoAdAdapter2.this)).recycle();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716793235484L) {
                            System.out.println(elapsed + "ms)");
                        }
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                    }
                });
                // Attaches the stored listener through the getter, so the SDK and the
                // interactionListener field hold the same instance.
                getFullScreenAd(FullScreenVideoAdAdapter2.this).setFullScreenVideoAdInteractionListener(getInteractionListener(FullScreenVideoAdAdapter2.this));
                // onAdLoaded is the signal that showAd can now play this ad. It is skipped when no
                // adEventListener was supplied.
                if (getLoadCallback(FullScreenVideoAdAdapter2.this) != null) {
                    getLoadListener(FullScreenVideoAdAdapter2.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716793235484L) {
                    System.out.println(elapsed + "ms)");
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                // The SDK reports that the video is cached. This overload changes no state and
                // notifies no listener.
                long startTime = System.currentTimeMillis();
                getCachedTag(FullScreenVideoAdAdapter2.this);
                String logText = toString() + StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716793235484L) {
                    System.out.println(elapsed + "ms)");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                // The overload that carries the cached ad neither stores the ad nor replaces
                // fullScreenAd.
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716793235484L) {
                    System.out.println(elapsed + "ms)");
                }
                for (int i = 0; i < 10; i++) {
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235484L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void destroy() {
        // Runs the base class teardown first and then releases the ad. After this, showAd is a
        // no-op and getExtraJson passes null until the next successful load.
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (fullScreenAd != null) {
            fullScreenAd = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235484L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Passes all arguments unchanged to TtBiddingAdLoader. No ad is requested until loadAd is
     * called.
     */
    public FullScreenVideoAdAdapter2(Context context, AdRequestParams adRequestParams, PositionConfigBean.PositionConfigItem positionConfigItem,
                                     AdEventListener adEventListener, AdConfig4 adConfig, String adNetworkKey) {
        super(context, adRequestParams, positionConfigItem, adEventListener,
                adConfig, adNetworkKey);
    }

    /**
     * Returns the instance's tag field, as do getClickTag, getCompleteTag, getErrorTag,
     * getLoadedTag, getCachedTag, getCloseTag and getSkipTag. None of them change state.
     */
    public static String getAdTag(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
        long startTime = System.currentTimeMillis();
        String tag = fullScreenVideoAdAdapter2.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235485L) {
            System.out.println(elapsed + "ms)");
        }
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return tag;
    }

    /**
     * Returns trackingInfo, the same field that getTrackingInfo returns. onAdShow uses one helper
     * for its null check and the other to read the value.
     */
    public static AdConfig4 getTrackingData(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
        long startTime = System.currentTimeMillis();
        AdConfig4 trackingInfo = fullScreenVideoAdAdapter2.trackingInfo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235485L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return trackingInfo;
    }

    /**
     * Returns the title field, as do getErrorTitle and getLoadTitle.
     */
    public static String getAdTitle(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
        long startTime = System.currentTimeMillis();
        String title = fullScreenVideoAdAdapter2.title;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235485L) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return title;
    }

    /**
     * Returns the field named activity, whose declared type is Application. getAppInstance reads
     * the same field.
     */
    public static Application getApplication(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
        long startTime = System.currentTimeMillis();
        Application application = fullScreenVideoAdAdapter2.activity;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235485L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return application;
    }

    public static String getErrorTitle(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
        long startTime = System.currentTimeMillis();
        String title = fullScreenVideoAdAdapter2.title;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235484L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return title;
    }

    /**
     * Returns adEventListener. Every callback-, listener- and reporter-named getter in this class
     * returns this same field, so a null check through one covers calls made through another.
     */
    public static AdEventListener getSkipCallback(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
        long startTime = System.currentTimeMillis();
        AdEventListener listener = fullScreenVideoAdAdapter2.adEventListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235485L) {
            System.out.println(elapsed + "ms)");
        }
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return listener;
    }

    public static AdEventListener getCloseReporter(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
        long startTime = System.currentTimeMillis();
        AdEventListener listener = fullScreenVideoAdAdapter2.adEventListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235485L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return listener;
    }

    public static String getClickTag(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
        long startTime = System.currentTimeMillis();
        String tag = fullScreenVideoAdAdapter2.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235485L) {
            System.out.println(elapsed + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
        return tag;
    }

    public static AdEventListener getLoadCallback(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
        long startTime = System.currentTimeMillis();
        AdEventListener listener = fullScreenVideoAdAdapter2.adEventListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235485L) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return listener;
    }

    public static String getCompleteTag(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
        long startTime = System.currentTimeMillis();
        String tag = fullScreenVideoAdAdapter2.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235485L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return tag;
    }

    public static AdEventListener getCloseCallback(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
        long startTime = System.currentTimeMillis();
        AdEventListener listener = fullScreenVideoAdAdapter2.adEventListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235485L) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return listener;
    }

    public static AdEventListener getShowCallback(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
        long startTime = System.currentTimeMillis();
        AdEventListener listener = fullScreenVideoAdAdapter2.adEventListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235485L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return listener;
    }

    /**
     * Despite its name, returns the text field rather than tag, as getErrorInfo and getLoadTag
     * also do.
     */
    public static String getShowTag(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
        long startTime = System.currentTimeMillis();
        String text = fullScreenVideoAdAdapter2.text;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235485L) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return text;
    }

    /**
     * Assigns the listener to the instance and returns the same reference, so the value can also
     * be used in an expression.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener) {
        long startTime = System.currentTimeMillis();
        fullScreenVideoAdAdapter2.interactionListener = interactionListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235485L) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return interactionListener;
    }

    public static AdConfig4 getTrackingInfo(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
        long startTime = System.currentTimeMillis();
        AdConfig4 trackingInfo = fullScreenVideoAdAdapter2.trackingInfo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235485L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return trackingInfo;
    }

    public static AdEventListener getCompleteListener(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
        long startTime = System.currentTimeMillis();
        AdEventListener listener = fullScreenVideoAdAdapter2.adEventListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235485L) {
            System.out.println(elapsed + "ms)");
        }
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return listener;
    }

    public static AdEventListener getCloseListener(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
        long startTime = System.currentTimeMillis();
        AdEventListener listener = fullScreenVideoAdAdapter2.adEventListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235485L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return listener;
    }

    /**
     * Returns the stored ad, which may be null. The load callback calls it only after
     * setFullScreenAd has stored the new ad.
     */
    public static TTFullScreenVideoAd getFullScreenAd(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
        long startTime = System.currentTimeMillis();
        TTFullScreenVideoAd ad = fullScreenVideoAdAdapter2.fullScreenAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235485L) {
            System.out.println(elapsed + "ms)");
        }
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return ad;
    }

    public static AdEventListener getClickCallback(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
        long startTime = System.currentTimeMillis();
        AdEventListener listener = fullScreenVideoAdAdapter2.adEventListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235485L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return listener;
    }

    public static String getErrorTag(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
        long startTime = System.currentTimeMillis();
        String tag = fullScreenVideoAdAdapter2.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235484L) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return tag;
    }

    public static String getLoadedTag(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
        long startTime = System.currentTimeMillis();
        String tag = fullScreenVideoAdAdapter2.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235484L) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return tag;
    }

    public static AdEventListener getShowReporter(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
        long startTime = System.currentTimeMillis();
        AdEventListener listener = fullScreenVideoAdAdapter2.adEventListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235485L) {
            System.out.println(elapsed + "ms)");
        }
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return listener;
    }

    public static Application getAppInstance(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
        long startTime = System.currentTimeMillis();
        Application application = fullScreenVideoAdAdapter2.activity;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235485L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return application;
    }

    public static AdEventListener getCompleteCallback(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
        long startTime = System.currentTimeMillis();
        AdEventListener listener = fullScreenVideoAdAdapter2.adEventListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235485L) {
            System.out.println(elapsed + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
        return listener;
    }

    public static AdEventListener getClickListener(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
        long startTime = System.currentTimeMillis();
        AdEventListener listener = fullScreenVideoAdAdapter2.adEventListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235485L) {
            System.out.println(elapsed + "ms)");
        }
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return listener;
    }

    public static String getErrorInfo(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
        long startTime = System.currentTimeMillis();
        String text = fullScreenVideoAdAdapter2.text;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235484L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return text;
    }

    public static String getLoadTitle(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
        long startTime = System.currentTimeMillis();
        String title = fullScreenVideoAdAdapter2.title;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235484L) {
            System.out.println(elapsed + "ms)");
        }
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return title;
    }

    public static AdEventListener getSkipListener(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
        long startTime = System.currentTimeMillis();
        AdEventListener listener = fullScreenVideoAdAdapter2.adEventListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235485L) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return listener;
    }

    public static AdEventListener getLoadListener(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
        long startTime = System.currentTimeMillis();
        AdEventListener listener = fullScreenVideoAdAdapter2.adEventListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235485L) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return listener;
    }

    /**
     * Stores the loaded ad on the instance and returns the same reference. It is the only path in
     * this class that gives fullScreenAd a non-null value.
     */
    public static TTFullScreenVideoAd setFullScreenAd(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2, TTFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        fullScreenVideoAdAdapter2.fullScreenAd = ad;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235485L) {
            System.out.println(elapsed + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
        return ad;
    }

    public static String getCachedTag(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
        long startTime = System.currentTimeMillis();
        String tag = fullScreenVideoAdAdapter2.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235485L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return tag;
    }

    /**
     * Passes the combined code-and-message text from onError to the inherited logError.
     */
    public static void reportError(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2, String message) {
        long startTime = System.currentTimeMillis();
        fullScreenVideoAdAdapter2.logError(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235484L) {
            System.out.println(elapsed + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Calls the inherited resetLoadState. onError runs it before the failure is reported.
     */
    public static void clearAdState(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
        long startTime = System.currentTimeMillis();
        fullScreenVideoAdAdapter2.resetLoadState();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235484L) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public static String getCloseTag(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
        long startTime = System.currentTimeMillis();
        String tag = fullScreenVideoAdAdapter2.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235485L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return tag;
    }

    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
        long startTime = System.currentTimeMillis();
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener = fullScreenVideoAdAdapter2.interactionListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235485L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return listener;
    }

    public static String getLoadTag(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
        long startTime = System.currentTimeMillis();
        String text = fullScreenVideoAdAdapter2.text;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235485L) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return text;
    }

    public static String getSkipTag(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter2) {
        long startTime = System.currentTimeMillis();
        String tag = fullScreenVideoAdAdapter2.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235485L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return tag;
    }

    /**
     * Always returns false, so this loader reports that it does not take part in bidding, even
     * though its base class is TtBiddingAdLoader.
     */
    @Override
    public boolean isBiddingSupported() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235484L) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return false;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (fullScreenAd != null) {
            if (activity != null) {
                // A new AdDownloadListener and the stored interaction listener are attached again
                // before each show, replacing those set during the load callback.
                fullScreenAd.setDownloadListener(new AdDownloadListener(FullScreenVideoAdAdapter2.this));
                fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
                //红包游戏
                fullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235484L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }


    /**
     * Reports this source as INTERACTION, a fixed value that does not depend on load state.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235484L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return type;
    }

    /**
     * Despite its name, returns a bidding token that the TTAdSdk ad manager produces for a freshly
     * built ad slot, not a stored id. Each call builds a new slot and asks the SDK again; the true
     * and 8 arguments are passed unchanged.
     */
    @Override
    public String getPlacementId() {
        long startTime = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235484L) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return biddingToken;
    }

    /**
     * Converts the currently stored ad through the inherited parseJsonObject. The argument is null
     * before a successful load and after destroy.
     */
    public JSONObject getExtraJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject object = parseJsonObject(fullScreenAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235484L) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return object;
    }

    /**
     * Exposes the same JSONObject that getExtraJson builds, typed as Object. Any Throwable from
     * that conversion propagates to the caller unchanged.
     */
    @Override
    public Object getExtraInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject object = getExtraJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793235484L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return object;
    }

}
