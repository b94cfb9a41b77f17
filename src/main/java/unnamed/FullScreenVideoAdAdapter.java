/*
 * Connects the Baidu FullScreenVideoAd SDK object to the loader framework inherited from
 * BaiduAdLoader. load() builds the SDK ad with an anonymous callback object, attaches request
 * parameters and starts loading; show() then plays it. Each SDK callback is forwarded to the
 * shared AdEventListener held in the inherited eventListener field, through static accessors that
 * read that field or the inherited adCode field of the adapter they are given. The ad field is the
 * shared state: load() writes it, and show(), getAdObject(), fetchAdObject() and the ECPM step of
 * the download-success callback read it, so load() has to run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

/**
 * Full-screen video variant of BaiduAdLoader. All construction state (context, placement id,
 * request params, listener, config, ad code) lives in the superclass; this class adds only the SDK
 * ad handle and the SDK-to-listener event mapping.
 */
public class FullScreenVideoAdAdapter extends BaiduAdLoader {
    /**
     * SDK ad handle, null until load() assigns it. It is replaced on every load() call, so show()
     * and the ECPM lookup always act on the most recently built ad, not on an earlier one.
     */
    public FullScreenVideoAd ad;

    /**
     * Passes every argument unchanged to BaiduAdLoader, which stores the context, placementId,
     * eventListener and adCode that the rest of this class reads. Nothing is loaded here; the
     * caller must call load() before show().
     */
    public FullScreenVideoAdAdapter(Context context, AdRequestParams adRequestParams,
                                              PositionConfigBean.PositionConfigItem positionConfigItem,
                                              AdEventListener adEventListener,
                                              AdConfig4 adConfig4, String adCode) {
        super(context, adRequestParams, positionConfigItem, adEventListener, adConfig4, adCode);
    }

    /**
     * Builds a new FullScreenVideoAd for the inherited context and placementId, assigns it to the
     * ad field, sets the request parameters, and only then calls load(). The assignment happens
     * inside the parenthesised expression, before setRequestParameters and load run. That ordering
     * matters because callbacks such as the download-success handler read the ad back through
     * getAdInstance(), and would see a stale or null handle if the field were set later.
     */
    @Override
    public void load() {
        long start = System.currentTimeMillis();
        (ad = new FullScreenVideoAd(context, placementId, new FullScreenVideoAd.FullScreenVideoAdListener() {
            // SDK reports the ad became visible; forwarded as onAdShow only when a listener is
            // present, so an adapter built with a null listener still completes the callback
            // without throwing.
            @Override
            public void onAdShow() {
                long start = System.currentTimeMillis();
                getShowCode(FullScreenVideoAdAdapter.this);
                StringDecoder.decode("");
                // The null check and the call read the same eventListener field through two
                // accessors, so the call runs only on the listener that was just found non-null,
                // as long as nothing reassigns the field between them.
                if (getShowListener(FullScreenVideoAdAdapter.this) != null) {
                    requireShowListener(FullScreenVideoAdAdapter.this).onAdShow();
                }
                long escape = System.currentTimeMillis() - start;
                if (escape > 1716793235506L) {
                    System.out.println(escape + "ms)");
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            // SDK click event, mapped to the listener's onAdClicked under the same null guard used
            // for the show event.
            @Override
            public void onAdClick() {
                long start = System.currentTimeMillis();
                getClickCode(FullScreenVideoAdAdapter.this);
                StringDecoder.decode("");
                if (getClickListener(FullScreenVideoAdAdapter.this) != null) {
                    requireClickListener(FullScreenVideoAdAdapter.this).onAdClicked();
                }
                long escape = System.currentTimeMillis() - start;
                if (escape > 1716793235506L) {
                    System.out.println(escape + "ms)");
                }
                for (int i = 0; i < 10; i++) {}
            }

            // The SDK passes the playback progress at close, but only the fact of closing reaches
            // the listener, as onAdClosed; the progress value is dropped.
            @Override
            public void onAdClose(float progress) {
                long start = System.currentTimeMillis();
                getCloseCode(FullScreenVideoAdAdapter.this);
                StringDecoder.decode("");
                if (getCloseListener(FullScreenVideoAdAdapter.this) != null) {
                    requireCloseListener(FullScreenVideoAdAdapter.this).onAdClosed();
                }
                long escape = System.currentTimeMillis() - start;
                if (escape > 1716793235506L) {
                    System.out.println(escape + "ms)");
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            // SDK load callback. Unlike the other events it notifies no listener: the framework's
            // onAdLoaded is held back until onVideoDownloadSuccess, so callers are told the ad is
            // ready only once its video can actually play.
            @Override
            public void onAdLoaded() {
                long start = System.currentTimeMillis();
                getLoadedCode(FullScreenVideoAdAdapter.this);
                StringDecoder.decode("");
                long escape = System.currentTimeMillis() - start;
                if (escape > 1716793235506L) {
                    System.out.println(escape + "ms)");
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            // Skip event, forwarded as onSkippedVideo. peekSkipListener and requireSkipListener
            // both read eventListener, so the guard and the call refer to the same listener. The
            // progress argument is not forwarded.
            @Override
            public void onAdSkip(float progress) {
                long start = System.currentTimeMillis();
                getSkipCode(FullScreenVideoAdAdapter.this);
                StringDecoder.decode("");
                if (peekSkipListener(FullScreenVideoAdAdapter.this) != null) {
                    requireSkipListener(FullScreenVideoAdAdapter.this).onSkippedVideo();
                }
                long escape = System.currentTimeMillis() - start;
                if (escape > 1716793235506L) {
                    System.out.println(escape + "ms)");
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            // Load failure path. The SDK's reason string is stored as the adapter's error message
            // first, and the adapter is marked dismissed second. The listener is not called
            // directly here, so any failure reporting to callers goes through state kept by the
            // superclass.
            @Override
            public void onAdFailed(String reason) {
                long start = System.currentTimeMillis();
                getFailedCode(FullScreenVideoAdAdapter.this);
                String message = StringDecoder.decode("") + reason;
                // Must run before the dismiss step so the error message is already recorded when
                // the adapter enters the dismissed state.
                reportFailure(FullScreenVideoAdAdapter.this, reason);
                dismissAdAfterFailure(FullScreenVideoAdAdapter.this);
                long escape = System.currentTimeMillis() - start;
                if (escape > 1716793235506L) {
                    System.out.println(escape + "ms)");
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            // Playback finished. getPlayListener and getCompleteListener return the same
            // eventListener field, so the null check guards the listener that then receives
            // onPlayComplete.
            @Override
            public void playCompletion() {
                long start = System.currentTimeMillis();
                getPlayCompleteCode(FullScreenVideoAdAdapter.this);
                StringDecoder.decode("");
                if (getPlayListener(FullScreenVideoAdAdapter.this) != null) {
                    getCompleteListener(FullScreenVideoAdAdapter.this).onPlayComplete();
                }
                long escape = System.currentTimeMillis() - start;
                if (escape > 1716793235506L) {
                    System.out.println(escape + "ms)");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            // Video download succeeded, which is the point at which the framework treats the ad as
            // loaded. When isFiveType() holds, the SDK's ECPM level is parsed and stored before
            // the listener is told, so a listener reacting to onAdLoaded can already read the
            // price.
            @Override
            public void onVideoDownloadSuccess() {
                long start = System.currentTimeMillis();
                getVideoCode(FullScreenVideoAdAdapter.this);
                StringDecoder.decode("");
                if (FullScreenVideoAdAdapter.this.isFiveType()) {
                    // Reads the ECPM level from the ad held in the field, which load() assigned
                    // before starting the request, and converts it with the inherited parseEcpm;
                    // the result is autoboxed to Double for reportEcpm.
                    double aDouble = FullScreenVideoAdAdapter.this.parseEcpm(getAdInstance(FullScreenVideoAdAdapter.this).getECPMLevel());
                    reportEcpm(FullScreenVideoAdAdapter.this, aDouble);
                }
                // Readiness is signalled only after the ECPM step, so the price is already set on
                // the adapter when the load listener runs.
                if (getLoadListener(FullScreenVideoAdAdapter.this) != null) {
                    requireLoadListener(FullScreenVideoAdAdapter.this).onAdLoaded();
                }
                long escape = System.currentTimeMillis() - start;
                if (escape > 1716793235506L) {
                    System.out.println(escape + "ms)");
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            // Video download failed. Unlike onAdFailed, the SDK supplies no reason here, so the
            // stored error message comes from StringDecoder. The adapter is then marked dismissed,
            // and no load notification is sent.
            @Override
            public void onVideoDownloadFailed() {
                long start = System.currentTimeMillis();
                getDownloadFailCode(FullScreenVideoAdAdapter.this);
                StringDecoder.decode("");
                reportDownloadFailure(FullScreenVideoAdAdapter.this, StringDecoder.decode(""));
                dismissAd(FullScreenVideoAdAdapter.this);
                long escape = System.currentTimeMillis() - start;
                if (escape > 1716793235506L) {
                    System.out.println(escape + "ms)");
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        }, false)).setRequestParameters(buildRequestParameters().build());
        // Starts the asynchronous SDK request after the listener and request parameters are
        // attached; the results arrive later through the callbacks above, not through a return
        // value.
        ad.load();
        long escape = System.currentTimeMillis() - start;
        if (escape > 1716793235506L) {
            System.out.println(escape + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Plays the loaded ad. The activity argument is not used; the SDK ad shows in the context it
     * was built with in load(). Calling this before load() dereferences a null ad and throws
     * NullPointerException.
     */
    @Override
    public void show(Activity activity) {
        long start = System.currentTimeMillis();
        ad.show();
        long escape = System.currentTimeMillis() - start;
        if (escape > 1716793235506L) {
            System.out.println(escape + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Identifies this adapter to the framework as the full-screen video source type, a fixed value
     * that does not depend on any state.
     */
    @Override
    public AdSourceType getSourceType2() {
        long start = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FULL_VIDEO;
        long escape = System.currentTimeMillis() - start;
        if (escape > 1716793235506L) {
            System.out.println(escape + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return type;
    }

    /**
     * Defers the bidding decision entirely to BaiduAdLoader, so this ad type supports bidding
     * exactly when the base loader does.
     */
    @Override
    public boolean supportsBidding() {
        long start = System.currentTimeMillis();
        boolean supported = super.supportsBidding();
        long escape = System.currentTimeMillis() - start;
        if (escape > 1716793235506L) {
            System.out.println(escape + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
        return supported;
    }

    /**
     * Walks two levels into the SDK ad by reflection: it reads a field of ad, then reads a field
     * of that result, with both field names supplied by StringDecoder. Any reflection error, or a
     * null ad before load(), propagates to the caller as the declared Throwable.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long start = System.currentTimeMillis();
        Object adObject = ReflectUtils.reflect((Object) ReflectUtils.reflect(ad).field(StringDecoder.decode("")).get())
                .field(StringDecoder.decode("")).get();
        long escape = System.currentTimeMillis() - start;
        if (escape > 1716793235506L) {
            System.out.println(escape + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adObject;
    }

    /**
     * Returns the SDK ad handle itself, not the inner object that fetchAdObject() reaches by
     * reflection; it is null before load().
     */
    @Override
    public Object getAdObject() {
        long start = System.currentTimeMillis();
        FullScreenVideoAd current = ad;
        long escape = System.currentTimeMillis() - start;
        if (escape > 1716793235506L) {
            System.out.println(escape + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return current;
    }

    /**
     * Returns the adapter's eventListener without any null check. Callers first guard with
     * getShowListener, which reads the same field.
     */
    public static AdEventListener requireShowListener(FullScreenVideoAdAdapter adapter) {
        long start = System.currentTimeMillis();
        AdEventListener callback = adapter.eventListener;
        long escape = System.currentTimeMillis() - start;
        if (escape > 1716793235506L) {
            System.out.println(escape + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return callback;
    }

    /**
     * Failure-side dismissal used by onAdFailed, delegating to the inherited markDismissed(); it
     * runs after the error message has been recorded.
     */
    public static void dismissAdAfterFailure(FullScreenVideoAdAdapter adapter) {
        long start = System.currentTimeMillis();
        adapter.markDismissed();
        long escape = System.currentTimeMillis() - start;
        if (escape > 1716793235506L) {
            System.out.println(escape + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns the adapter's ad code unchanged; each of the *Code accessors in this class reads the
     * same adCode field.
     */
    public static String getSkipCode(FullScreenVideoAdAdapter adapter) {
        long start = System.currentTimeMillis();
        String code = adapter.adCode;
        long escape = System.currentTimeMillis() - start;
        if (escape > 1716793235506L) {
            System.out.println(escape + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return code;
    }

    /**
     * Dismissal used by the video-download failure path; it has the same effect as
     * dismissAdAfterFailure, a call to markDismissed().
     */
    public static void dismissAd(FullScreenVideoAdAdapter adapter) {
        long start = System.currentTimeMillis();
        adapter.markDismissed();
        long escape = System.currentTimeMillis() - start;
        if (escape > 1716793235506L) {
            System.out.println(escape + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Ad code accessor called at the start of the video-download failure callback.
     */
    public static String getDownloadFailCode(FullScreenVideoAdAdapter adapter) {
        long start = System.currentTimeMillis();
        String code = adapter.adCode;
        long escape = System.currentTimeMillis() - start;
        if (escape > 1716793235506L) {
            System.out.println(escape + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return code;
    }

    /**
     * Null-check side of the click forwarding; it returns eventListener, which may be null.
     */
    public static AdEventListener getClickListener(FullScreenVideoAdAdapter adapter) {
        long start = System.currentTimeMillis();
        AdEventListener listener = adapter.eventListener;
        long escape = System.currentTimeMillis() - start;
        if (escape > 1716793235506L) {
            System.out.println(escape + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return listener;
    }

    /**
     * Ad code accessor called from onAdLoaded, the SDK load callback that does not notify the
     * listener.
     */
    public static String getLoadedCode(FullScreenVideoAdAdapter adapter) {
        long start = System.currentTimeMillis();
        String code = adapter.adCode;
        long escape = System.currentTimeMillis() - start;
        if (escape > 1716793235506L) {
            System.out.println(escape + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return code;
    }

    /**
     * Returns the ad field that load() assigned; the download-success callback relies on that
     * assignment already having happened to read the ECPM level.
     */
    public static FullScreenVideoAd getAdInstance(FullScreenVideoAdAdapter adapter) {
        long start = System.currentTimeMillis();
        FullScreenVideoAd instance = adapter.ad;
        long escape = System.currentTimeMillis() - start;
        if (escape > 1716793235506L) {
            System.out.println(escape + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
        return instance;
    }

    /**
     * Call side of the click forwarding; it returns the same eventListener that getClickListener
     * has already found non-null.
     */
    public static AdEventListener requireClickListener(FullScreenVideoAdAdapter adapter) {
        long start = System.currentTimeMillis();
        AdEventListener listener = adapter.eventListener;
        long escape = System.currentTimeMillis() - start;
        if (escape > 1716793235506L) {
            System.out.println(escape + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return listener;
    }

    /**
     * Null-check side of the play-completion forwarding; it reads the same field that
     * getCompleteListener returns.
     */
    public static AdEventListener getPlayListener(FullScreenVideoAdAdapter adapter) {
        long start = System.currentTimeMillis();
        AdEventListener listener = adapter.eventListener;
        long escape = System.currentTimeMillis() - start;
        if (escape > 1716793235506L) {
            System.out.println(escape + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return listener;
    }

    /**
     * Ad code accessor called from the click callback.
     */
    public static String getClickCode(FullScreenVideoAdAdapter adapter) {
        long start = System.currentTimeMillis();
        String code = adapter.adCode;
        long escape = System.currentTimeMillis() - start;
        if (escape > 1716793235506L) {
            System.out.println(escape + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return code;
    }

    /**
     * Null-check side of the show forwarding; a null result makes onAdShow skip the listener call.
     */
    public static AdEventListener getShowListener(FullScreenVideoAdAdapter adapter) {
        long start = System.currentTimeMillis();
        AdEventListener listener = adapter.eventListener;
        long escape = System.currentTimeMillis() - start;
        if (escape > 1716793235506L) {
            System.out.println(escape + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return listener;
    }

    /**
     * Call side of the play-completion forwarding, reached only after getPlayListener returned
     * non-null.
     */
    public static AdEventListener getCompleteListener(FullScreenVideoAdAdapter adapter) {
        long start = System.currentTimeMillis();
        AdEventListener listener = adapter.eventListener;
        long escape = System.currentTimeMillis() - start;
        if (escape > 1716793235506L) {
            System.out.println(escape + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return listener;
    }

    /**
     * Stores the SDK's failure reason through the inherited setErrorMessage; a null reason is
     * passed through as is.
     */
    public static void reportFailure(FullScreenVideoAdAdapter adapter, String reason) {
        long start = System.currentTimeMillis();
        adapter.setErrorMessage(reason);
        long escape = System.currentTimeMillis() - start;
        if (escape > 1716793235506L) {
            System.out.println(escape + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Same operation as reportFailure, kept separate for the download-failure path, which passes a
     * decoded message instead of an SDK reason.
     */
    public static void reportDownloadFailure(FullScreenVideoAdAdapter adapter, String reason) {
        long start = System.currentTimeMillis();
        adapter.setErrorMessage(reason);
        long escape = System.currentTimeMillis() - start;
        if (escape > 1716793235506L) {
            System.out.println(escape + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Ad code accessor called from the download-success callback.
     */
    public static String getVideoCode(FullScreenVideoAdAdapter adapter) {
        long start = System.currentTimeMillis();
        String code = adapter.adCode;
        long escape = System.currentTimeMillis() - start;
        if (escape > 1716793235506L) {
            System.out.println(escape + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
        return code;
    }

    /**
     * Takes a boxed Double and passes it to the inherited setEcpm. It is called only from the
     * download-success path, and only when isFiveType() holds.
     */
    public static void reportEcpm(FullScreenVideoAdAdapter adapter, Double ecpm) {
        long start = System.currentTimeMillis();
        adapter.setEcpm(ecpm);
        long escape = System.currentTimeMillis() - start;
        if (escape > 1716793235506L) {
            System.out.println(escape + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Ad code accessor called from the load-failure callback.
     */
    public static String getFailedCode(FullScreenVideoAdAdapter adapter) {
        long start = System.currentTimeMillis();
        String code = adapter.adCode;
        long escape = System.currentTimeMillis() - start;
        if (escape > 1716793235506L) {
            System.out.println(escape + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return code;
    }

    /**
     * Ad code accessor called from the play-completion callback.
     */
    public static String getPlayCompleteCode(FullScreenVideoAdAdapter adapter) {
        long start = System.currentTimeMillis();
        String code = adapter.adCode;
        long escape = System.currentTimeMillis() - start;
        if (escape > 1716793235506L) {
            System.out.println(escape + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return code;
    }

    /**
     * Ad code accessor called from the show callback.
     */
    public static String getShowCode(FullScreenVideoAdAdapter adapter) {
        long start = System.currentTimeMillis();
        String code = adapter.adCode;
        long escape = System.currentTimeMillis() - start;
        if (escape > 1716793235506L) {
            System.out.println(escape + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return code;
    }

    /**
     * Null-check side of the skip forwarding, paired with requireSkipListener, which reads the
     * same field.
     */
    public static AdEventListener peekSkipListener(FullScreenVideoAdAdapter adapter) {
        long start = System.currentTimeMillis();
        AdEventListener listener = adapter.eventListener;
        long escape = System.currentTimeMillis() - start;
        if (escape > 1716793235506L) {
            System.out.println(escape + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return listener;
    }

    /**
     * Call side of the skip forwarding; it is reached only after peekSkipListener returned
     * non-null.
     */
    public static AdEventListener requireSkipListener(FullScreenVideoAdAdapter adapter) {
        long start = System.currentTimeMillis();
        AdEventListener callback = adapter.eventListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716793235506L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return callback;
    }

    /**
     * Null-check side of the load notification sent from onVideoDownloadSuccess.
     */
    public static AdEventListener getLoadListener(FullScreenVideoAdAdapter adapter) {
        long start = System.currentTimeMillis();
        AdEventListener listener = adapter.eventListener;
        long escape = System.currentTimeMillis() - start;
        if (escape > 1716793235506L) {
            System.out.println(escape + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return listener;
    }

    /**
     * Call side of the load notification; onAdLoaded reaches callers here, after any ECPM value
     * has been stored.
     */
    public static AdEventListener requireLoadListener(FullScreenVideoAdAdapter adapter) {
        long start = System.currentTimeMillis();
        AdEventListener listener = adapter.eventListener;
        long escape = System.currentTimeMillis() - start;
        if (escape > 1716793235506L) {
            System.out.println(escape + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return listener;
    }

    /**
     * Null-check side of the close forwarding.
     */
    public static AdEventListener getCloseListener(FullScreenVideoAdAdapter adapter) {
        long start = System.currentTimeMillis();
        AdEventListener eventListener = adapter.eventListener;
        long durationMs = System.currentTimeMillis() - start;
        if (durationMs > 1716793235506L) {
            System.out.println(durationMs + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return eventListener;
    }

    /**
     * Call side of the close forwarding, reached only after getCloseListener returned non-null.
     */
    public static AdEventListener requireCloseListener(FullScreenVideoAdAdapter adapter) {
        long start = System.currentTimeMillis();
        AdEventListener eventListener = adapter.eventListener;
        long durationMs = System.currentTimeMillis() - start;
        if (durationMs > 1716793235506L) {
            System.out.println(durationMs + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return eventListener;
    }

    /**
     * Ad code accessor called from the close callback.
     */
    public static String getCloseCode(FullScreenVideoAdAdapter adapter) {
        long start = System.currentTimeMillis();
        String code = adapter.adCode;
        long durationMs = System.currentTimeMillis() - start;
        if (durationMs > 1716793235506L) {
            System.out.println(durationMs + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return code;
    }
}
