/*
 * Wraps a full-screen interstitial ad from the UnifiedInterstitialAD library as an ad source built
 * on GdtRewardAdSource. loadAd3 first checks that a host Activity exists. It then builds a
 * listener, creates the library ad and starts the load. The listener's callbacks turn library
 * events into calls on the inherited adCallback, record price and extras, set the loaded flag, or
 * release the ad and record an error. Bid outcomes go back to the library through loadBidding and
 * reportBidResult, showAd displays the ad, and destroy tears it down. The interstitialAd field is
 * state shared by all these calls: showAd, loadBidding, reportBidResult and destroy do nothing
 * with it while it is null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class InterstitialAd extends GdtRewardAdSource {

    /**
     * Library ad object created by loadAd3 and read by every later call. It stays null until a
     * load gets past the Activity check. The anonymous listeners reach it through
     * getInterstitialAd rather than directly.
     */
    public UnifiedInterstitialAD interstitialAd;

    /**
     * Passes every argument straight to the parent and creates no library object. Nothing is
     * requested until loadAd3 runs.
     */
    public InterstitialAd(Context context, AdRequestParams requestParams, PositionConfigBean.PositionConfigItem configItem,
            AdEventCallbackSecondary listener, AdConfig4 o2oAdConfig, String adSpaceId) {
        super(context, requestParams, configItem, listener, o2oAdConfig, adSpaceId);
    }

    /**
     * Returns the inherited adCallback of the given instance. getVideoListener, getAdListener,
     * getVideoCompleteListener, getCloseListener, getExposureListener, getLoadedListener,
     * getRenderListener, getClickListener, getClickHolder and getMediaListener return that same
     * field. So when a listener null-checks one getter and calls through another, both refer to
     * the same object.
     */
    public static AdEventCallbackSecondary getCloseHolder(InterstitialAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventCallbackSecondary callback = ad.adCallback;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793240030L) {
            System.out.println(l + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return callback;
    }

    /**
     * Same adCallback as getCloseHolder. onVideoComplete uses it only for the null check before
     * forwarding the completion.
     */
    public static AdEventCallbackSecondary getVideoListener(InterstitialAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventCallbackSecondary callback = ad.adCallback;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793240030L) {
            System.out.println(l + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return callback;
    }

    /**
     * Same adCallback. onADClosed calls onAdClosed on it right after onClose.
     */
    public static AdEventCallbackSecondary getAdListener(InterstitialAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventCallbackSecondary callback = ad.adCallback;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793240030L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return callback;
    }

    /**
     * Same adCallback. onVideoComplete calls onVideoComplete on it once the null check passes.
     */
    public static AdEventCallbackSecondary getVideoCompleteListener(InterstitialAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventCallbackSecondary callback = ad.adCallback;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793240030L) {
            System.out.println(l + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return callback;
    }

    /**
     * Same adCallback. onADClosed uses it as the null guard for both close notifications.
     */
    public static AdEventCallbackSecondary getCloseListener(InterstitialAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventCallbackSecondary callback = ad.adCallback;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793240030L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return callback;
    }

    /**
     * Same adCallback. onADExposure uses it as the null guard before reporting the exposure.
     */
    public static AdEventCallbackSecondary getExposureListener(InterstitialAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventCallbackSecondary callback = ad.adCallback;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793240030L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return callback;
    }

    /**
     * Writes the inherited loaded flag on the given instance and returns the value it was given,
     * so setLoaded(ad, true) yields true.
     */
    public static boolean setLoaded(InterstitialAd ad, boolean loaded) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.loaded = loaded;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793240030L) {
            System.out.println(l + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return loaded;
    }

    /**
     * Returns the field as it currently stands. It is null only if loadAd3 has not yet created an
     * ad on this instance. Inside onADReceive it is already set, because the listener is
     * registered only through the constructor that assigns it.
     */
    public static UnifiedInterstitialAD getInterstitialAd(InterstitialAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedAd = ad.interstitialAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793240030L) {
            System.out.println(l + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return unifiedAd;
    }

    /**
     * Forwards the message to the inherited recordError on the given instance. The instance's own
     * error handling decides what happens next.
     */
    public static void reportError(InterstitialAd ad, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.recordError(message);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793240030L) {
            System.out.println(l + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Same adCallback. onADReceive calls onAdLoaded on it after the price, extras and loaded flag
     * are set.
     */
    public static AdEventCallbackSecondary getLoadedListener(InterstitialAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventCallbackSecondary callback = ad.adCallback;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793240030L) {
            System.out.println(l + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return callback;
    }

    /**
     * Calls the inherited releaseAd on the given instance. onNoAD uses it so a failed load gives
     * up its resources before the error is recorded.
     */
    public static void clearAd(InterstitialAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.releaseAd();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793240030L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Same adCallback. onADExposure calls onExposure on it.
     */
    public static AdEventCallbackSecondary getRenderListener(InterstitialAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventCallbackSecondary callback = ad.adCallback;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793240030L) {
            System.out.println(l + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
        return callback;
    }

    /**
     * Same adCallback. onADClicked calls onAdClicked on it.
     */
    public static AdEventCallbackSecondary getClickListener(InterstitialAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventCallbackSecondary callback = ad.adCallback;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793240030L) {
            System.out.println(l + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return callback;
    }

    /**
     * Same adCallback. onADClicked uses it as the null guard.
     */
    public static AdEventCallbackSecondary getClickHolder(InterstitialAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventCallbackSecondary callback = ad.adCallback;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793240030L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return callback;
    }

    /**
     * Same adCallback. onADReceive uses it as the null guard before announcing the load.
     */
    public static AdEventCallbackSecondary getMediaListener(InterstitialAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventCallbackSecondary callback = ad.adCallback;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793240030L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return callback;
    }

    /**
     * Starts a load. It needs a non-null getActivity() because the library constructor takes an
     * Activity. Without one it releases, records an error and returns, so interstitialAd is
     * neither created nor replaced.
     */
    @Override
    public void loadAd3() {
        long currentTimeMillis = System.currentTimeMillis();
        if (getActivity() == null) {
            String errorMsg = StringDecoder.decode("");
            // releaseAd runs before recordError, so any state the error path reads is already
            // released.
            releaseAd();
            recordError(errorMsg);
            // Shows a short toast with sourceTag and the error text, but only when
            // AppInitHelper.peekUser().isEnabled() returns true. Otherwise the failure is recorded
            // silently.
            if (AppInitHelper.peekUser().isEnabled()) {
                Toast.makeText(context, StringDecoder.decode("") + sourceTag + " " + errorMsg, Toast.LENGTH_SHORT).show();
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716793240030L) {
                System.out.println(l + "ms)");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        // The listener must exist before the library ad because both constructor forms take it.
        // Its callbacks reach the outer instance through the static accessors with
        // InterstitialAd.this.
        UnifiedInterstitialADListener interstitialADListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                long currentTimeMillis = System.currentTimeMillis();
                StringDecoder.decode("");
                // Runs when the library has an ad. The price (eCPM and level) goes to
                // notifyPriceUpdate first, then the extra info goes to handleExtras, then loaded
                // becomes true. Only after that does onAdLoaded fire, so code run from that
                // callback already sees the price and the loaded flag.
                notifyPriceUpdate(getInterstitialAd(InterstitialAd.this).getECPM(), getInterstitialAd(InterstitialAd.this).getECPMLevel());
                handleExtras(getInterstitialAd(InterstitialAd.this).getExtraInfo());
                setLoaded(InterstitialAd.this, true);
                // With no adCallback the ad still counts as loaded, but no one is told.
                if (getMediaListener(InterstitialAd.this) != null) {
                    getLoadedListener(InterstitialAd.this).onAdLoaded();
                }
                // The video listener is attached to the received ad only here, so video events can
                // be reported only after onADReceive. Of its callbacks only onVideoComplete is
                // passed on to adCallback.
                getInterstitialAd(InterstitialAd.this).setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        StringDecoder.decode("");
                        // Completion is forwarded only when adCallback is non-null. Otherwise the
                        // event is dropped.
                        if (getVideoListener(InterstitialAd.this) != null) {
                            getVideoCompleteListener(InterstitialAd.this).onVideoComplete();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1716793240030L) {
                            System.out.println(l + "ms)");
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // adError may be null here, so its message and code are read only when it
                        // is present; a null error adds an empty suffix.
                        String trackCache = StringDecoder.decode("")
                                + (adError != null ? StringDecoder.decode("") + adError.getErrorMsg() + StringDecoder.decode("")
                                        + adError.getErrorCode() : "");
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1716793240030L) {
                            System.out.println(l + "ms)");
                        }
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }

                    @Override
                    public void onVideoInit() {
                        long currentTimeMillis = System.currentTimeMillis();
                        StringDecoder.decode("");
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1716793240030L) {
                            System.out.println(l + "ms)");
                        }
                        for (int i = 0; i < 10; i++) {}
                    }

                    @Override
                    public void onVideoLoading() {
                        long currentTimeMillis = System.currentTimeMillis();
                        StringDecoder.decode("");
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1716793240030L) {
                            System.out.println(l + "ms)");
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        StringDecoder.decode("");
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1716793240030L) {
                            System.out.println(l + "ms)");
                        }
                        for (int i = 0; i < 10; i++) {}
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long currentTimeMillis = System.currentTimeMillis();
                        StringDecoder.decode("");
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1716793240030L) {
                            System.out.println(l + "ms)");
                        }
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long currentTimeMillis = System.currentTimeMillis();
                        StringDecoder.decode("");
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1716793240030L) {
                            System.out.println(l + "ms)");
                        }
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                    }

                    @Override
                    public void onVideoReady(long videoDuration) {
                        long currentTimeMillis = System.currentTimeMillis();
                        String trackCache = StringDecoder.decode("") + videoDuration;
                        // ignore
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1716793240030L) {
                            System.out.println(l + "ms)");
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long currentTimeMillis = System.currentTimeMillis();
                        StringDecoder.decode("");
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1716793240030L) {
                            System.out.println(l + "ms)");
                        }
                        for (int i = 0; i < 10; i++) {}
                    }
                });
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716793240030L) {
                    System.out.println(l + "ms)");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                sendTrackingUrl("", 0, 3);
                String errorMessage = StringDecoder.decode("") + adError.getErrorMsg();
                // Release comes before reportError, matching the order used when no Activity is
                // found.
                clearAd(InterstitialAd.this);
                reportError(InterstitialAd.this, adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716793240030L) {
                    System.out.println(l + "ms)");
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onRenderSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                // ignore
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716793240030L) {
                    System.out.println(l + "ms)");
                }
                for (int i = 0; i < 10; i++) {}
            }

            @Override
            public void onRenderFail() {
                long currentTimeMillis = System.currentTimeMillis();
                // ignore
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716793240030L) {
                    System.out.println(l + "ms)");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onADOpened() {
                long currentTimeMillis = System.currentTimeMillis();
                StringDecoder.decode("");
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716793240030L) {
                    System.out.println(l + "ms)");
                }
                for (int i = 0; i < 10; i++) {}
            }

            @Override
            public void onADExposure() {
                long currentTimeMillis = System.currentTimeMillis();
                StringDecoder.decode("");
                if (getExposureListener(InterstitialAd.this) != null) {
                    getRenderListener(InterstitialAd.this).onExposure();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716793240030L) {
                    System.out.println(l + "ms)");
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onADClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                StringDecoder.decode("");
                if (getCloseListener(InterstitialAd.this) != null) {
                    getCloseHolder(InterstitialAd.this).onClose();
                    getAdListener(InterstitialAd.this).onAdClosed();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716793240030L) {
                    System.out.println(l + "ms)");
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onADClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                StringDecoder.decode("");
                if (getClickHolder(InterstitialAd.this) != null) {
                    getClickListener(InterstitialAd.this).onAdClicked();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716793240030L) {
                    System.out.println(l + "ms)");
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onADLeftApplication() {
                long currentTimeMillis = System.currentTimeMillis();
                // ignore
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716793240030L) {
                    System.out.println(l + "ms)");
                }
                for (int i = 0; i < 10; i++) {}
            }

            @Override
            public void onVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                StringDecoder.decode("");
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716793240030L) {
                    System.out.println(l + "ms)");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        };
        // TextUtils.isEmpty is true for both null and "". In those cases the three-argument
        // constructor is used without posId. Otherwise the five-argument form passes null and
        // posId. For example, posId "" takes the first branch and "abc" takes the second.
        final Activity activity = getActivity();
        if (TextUtils.isEmpty(posId)) {
            interstitialAd = new UnifiedInterstitialAD(activity, pendingRequest, interstitialADListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, pendingRequest, interstitialADListener, null,
                    posId);
        }
        // Starts the full-screen load. The result arrives later through interstitialADListener, in
        // onADReceive or onNoAD, not as a return value.
        interstitialAd.loadFullScreenAD();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793240030L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void loadBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(favorite);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793240030L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void reportBidResult(String winner, int ecpm) {
        long currentTimeMillis = System.currentTimeMillis();
        if (interstitialAd != null) {
            String reportBuffer = StringDecoder.decode("") + biddingType().getSourceType() + StringDecoder.decode("") + pendingRequest
                    + StringDecoder.decode("") + winner + StringDecoder.decode("")
                    + ecpm;
            interstitialAd.sendLossNotification(ecpm, 1, winner);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793240030L) {
            System.out.println(l + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public Object getAdData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jsonObject = buildJsonObject();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793240030L) {
            System.out.println(l + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return jsonObject;
    }

    @Override
    public boolean canShow() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793240030L) {
            System.out.println(l + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
        return true;
    }

    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793240030L) {
            System.out.println(l + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793240030L) {
            System.out.println(l + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793240030L) {
            System.out.println(l + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Passes the current interstitialAd, which is null if loadAd3 never created one, to
     * parseResponseJson and returns its result. Any Throwable from parsing propagates through
     * getAdData.
     */
    public JSONObject buildJsonObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jsonObject = parseResponseJson(interstitialAd);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793240030L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return jsonObject;
    }
}
