/*
 * Loads a splash ad through the SplashAD SDK as one ad source in a bidding and waterfall flow,
 * then shows it in the container held by adConfig. fetchAd builds an SDK listener and calls
 * fetchAdOnly. The SDK's callbacks then report price and extras, set the loaded and
 * countdownFinished flags, and pass load, present, click, tick and close events to the inherited
 * adListener. A failed fetch takes one of two paths depending on loaded: before a load it reports
 * no ad and moves to the next source, and after a load it reports a bid failure. showOnActivity,
 * loadBidding and reportBidResult all act on the splashAd that fetchAd created, and the static
 * helpers read and write fields and call inherited methods for the anonymous listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Splash-ad source built on the GdtRewardAdSource base, which supplies adListener, slotId, name,
 * context, adConfig and the notify and report methods used here.
 */
public class TencentSplashAd extends GdtRewardAdSource {
    /**
     * SDK ad object, created anew on each fetchAd call and null until the first one. It is shown
     * by showAdIfReady and receives the win and loss notices.
     */
    public SplashAD splashAd;
    /**
     * Set to true in onADLoaded. After that, a later onNoAD goes down the bid-failure path instead
     * of falling back to the next source.
     */
    public boolean loaded;
    /**
     * Latches after the first tick at or below 900 ms, so the tick callback reaches adListener at
     * most once per latch.
     */
    public boolean countdownFinished;

    /**
     * Passes every argument unchanged to the base source; the SDK object is not created until
     * fetchAd runs.
     */
    public TencentSplashAd(Context context, AdRequestParams adRequestParams, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventCallbackSecondary adEventCallbackSecondary, AdConfig4 adConfig, String tag) {
        super(context, adRequestParams, positionConfigItem, adEventCallbackSecondary, adConfig, tag);
    }

    /**
     * Returns the shared adListener. onADClicked uses it as the null check before calling
     * getClickListener, and both calls read the same field.
     */
    public static AdEventCallbackSecondary getClickGuardListener(TencentSplashAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventCallbackSecondary listener = ad.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793240035L) {
            System.out.println(l + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return listener;
    }

    /**
     * Returns adListener, which onADTick uses to deliver onAdTick once the guard in that callback
     * has passed.
     */
    public static AdEventCallbackSecondary getTickListener(TencentSplashAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventCallbackSecondary listener = ad.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793240035L) {
            System.out.println(l + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return listener;
    }

    /**
     * Returns the adListener whose onAdClicked is called after getClickGuardListener has found it
     * non-null.
     */
    public static AdEventCallbackSecondary getClickListener(TencentSplashAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventCallbackSecondary listener = ad.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793240035L) {
            System.out.println(l + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return listener;
    }

    /**
     * Reads slotId when the SDK reports an exposure. onADExposure does not forward exposure to
     * adListener.
     */
    public static String getExposureSlotId(TencentSplashAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String slotId = ad.slotId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793240035L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return slotId;
    }

    /**
     * Reads slotId at the start of onADClicked.
     */
    public static String getSlotId(TencentSplashAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String slotId = ad.slotId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793240035L) {
            System.out.println(l + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
        return slotId;
    }

    /**
     * Reads the loaded flag. onNoAD uses it to choose between the bid-failure path (true) and the
     * no-ad fallback path (false).
     */
    public static boolean isLoaded(TencentSplashAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean value = ad.loaded;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793240035L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return value;
    }

    /**
     * Returns the adListener whose onAdClosed is called once getCloseGuardListener has found it
     * non-null.
     */
    public static AdEventCallbackSecondary getCloseListener(TencentSplashAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventCallbackSecondary listener = ad.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793240035L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return listener;
    }

    /**
     * Forwards the combined code and message to the inherited notifyError. onNoAD uses it only for
     * failures that arrive after a load.
     */
    public static void reportFailure(TencentSplashAd ad, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.notifyError(message);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793240035L) {
            System.out.println(l + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Writes the inherited fetching flag and returns the value it was given. onNoAD calls it with
     * false before either failure path runs.
     */
    public static boolean setFetching(TencentSplashAd ad, boolean value) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.fetching = value;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793240035L) {
            System.out.println(l + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return value;
    }

    /**
     * Reads the countdownFinished latch that onADTick checks before notifying.
     */
    public static boolean isCountdownFinished(TencentSplashAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean value = ad.countdownFinished;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793240035L) {
            System.out.println(l + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
        return value;
    }

    /**
     * Returns adListener so that onADTick can check it for null before notifying.
     */
    public static AdEventCallbackSecondary getTickGuardListener(TencentSplashAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventCallbackSecondary listener = ad.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793240035L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return listener;
    }

    /**
     * Returns adListener so that onADDismissed can check it for null before notifying.
     */
    public static AdEventCallbackSecondary getCloseGuardListener(TencentSplashAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventCallbackSecondary listener = ad.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793240035L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return listener;
    }

    /**
     * Reads slotId inside the onADTick branch that passes the guard.
     */
    public static String getTickSlotId(TencentSplashAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String slotId = ad.slotId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793240035L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return slotId;
    }

    /**
     * Asks the base source to try the next source. onNoAD calls it only when no ad had loaded.
     */
    public static void fallbackToNext(TencentSplashAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.loadNext();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793240035L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Writes the loaded flag and returns the value given. onADLoaded sets it before notifying
     * adListener, so any handler that runs afterwards already sees true.
     */
    public static boolean setLoaded(TencentSplashAd ad, boolean value) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.loaded = value;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793240035L) {
            System.out.println(l + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return value;
    }

    /**
     * Reads slotId when the SDK reports that the splash was dismissed.
     */
    public static String getDismissSlotId(TencentSplashAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String slotId = ad.slotId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793240035L) {
            System.out.println(l + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return slotId;
    }

    /**
     * Returns the current SDK object. onADLoaded reads its ECPM, ECPM level and extra info through
     * it.
     */
    public static SplashAD getSplashAd(TencentSplashAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        SplashAD splash = ad.splashAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793240035L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return splash;
    }

    /**
     * Returns the adListener whose onAdPresent is called once getPresentGuardListener has found it
     * non-null.
     */
    public static AdEventCallbackSecondary getPresentListener(TencentSplashAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventCallbackSecondary listener = ad.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793240035L) {
            System.out.println(l + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return listener;
    }

    /**
     * Returns adListener so that onADPresent can check it for null before notifying.
     */
    public static AdEventCallbackSecondary getPresentGuardListener(TencentSplashAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventCallbackSecondary listener = ad.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793240035L) {
            System.out.println(l + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return listener;
    }

    /**
     * Writes the countdownFinished latch and returns the value given. onADTick sets it to true
     * right after it notifies.
     */
    public static boolean setCountdownFinished(TencentSplashAd ad, boolean value) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.countdownFinished = value;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793240035L) {
            System.out.println(l + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return value;
    }

    /**
     * Reads slotId when the SDK reports that the splash is on screen.
     */
    public static String getPresentSlotId(TencentSplashAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String slotId = ad.slotId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793240035L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return slotId;
    }

    /**
     * Forwards the message to the inherited notifyNoAd. onNoAD uses it only when no ad had loaded,
     * just before fallbackToNext.
     */
    public static void handleNoAdMessage(TencentSplashAd ad, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.notifyNoAd(message);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793240035L) {
            System.out.println(l + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Returns the adListener whose onAdLoaded is called once getLoadedGuardListener has found it
     * non-null.
     */
    public static AdEventCallbackSecondary getLoadedListener(TencentSplashAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventCallbackSecondary listener = ad.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793240035L) {
            System.out.println(l + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return listener;
    }

    /**
     * Returns adListener so that onADLoaded can check it for null before notifying.
     */
    public static AdEventCallbackSecondary getLoadedGuardListener(TencentSplashAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventCallbackSecondary listener = ad.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793240035L) {
            System.out.println(l + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return listener;
    }

    /**
     * Reads slotId at the start of onNoAD.
     */
    public static String getFailSlotId(TencentSplashAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String slotId = ad.slotId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793240035L) {
            System.out.println(l + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return slotId;
    }

    /**
     * Returns true unconditionally, so the base class never treats this source as lacking a usable
     * activity.
     */
    @Override
    public boolean isActivityAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793240035L) {
            System.out.println(l + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
        return true;
    }

    /**
     * Shows the fetched ad only when it has somewhere to draw. The container must exist and be
     * attached to a window, and the activity must be non-null and not finishing. If the activity
     * is finishing, canShow becomes false and the source reports a -500 bid failure and an error
     * instead of showing.
     */
    public final void showAdIfReady(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // The null checks come before getContainer is used in canShow, so an absent adConfig or
        // container makes canShow false rather than throwing.
        boolean hasContainer = adConfig != null && adConfig.getContainer() != null;
        boolean activityAlive = activity != null && !activity.isFinishing();
        boolean canShow = hasContainer && adConfig.getContainer().isAttachedToWindow() && activityAlive;
        String message = StringDecoder.decode("") + canShow;
        if (canShow) {
            // splashAd must already exist from fetchAd; showing into the container is the only
            // place where the ad is put on screen.
            this.splashAd.showAd(adConfig.getContainer());
        } else {
            StringDecoder.decode("");
            // -500 is passed to onBidFailed as the code for any failure to show, whichever of the
            // conditions failed.
            onBidFailed(-500, StringDecoder.decode(""));
            notifyError(StringDecoder.decode(""));
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793240035L) {
            System.out.println(l + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Sends the SDK a win notice carrying the inherited favorite value. Before the first fetchAd,
     * splashAd is null and nothing is sent.
     */
    @Override
    public void loadBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        LiteAbstractAD ad = this.splashAd;
        if (ad != null) {
            ad.sendWinNotification(favorite);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793240035L) {
            System.out.println(l + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Sends the SDK a loss notice with the price and adnId from the caller and a reason argument
     * of 1. Before the first fetchAd, nothing is sent.
     */
    @Override
    public void reportBidResult(String adnId, int price) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.splashAd != null) {
            String message = StringDecoder.decode("") + biddingType().getSourceType() + StringDecoder.decode("") + reportTag + StringDecoder.decode("") + adnId + StringDecoder.decode("") + price;
            this.splashAd.sendLossNotification(price, 1, adnId);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793240035L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns the JSON built by buildExtraJson from the current splashAd, and passes on anything
     * that it throws.
     */
    @Override
    public Object getAdExtras() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject extras = buildExtraJson();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793240035L) {
            System.out.println(l + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return extras;
    }

    /**
     * Returns true unconditionally, so fetching is never refused by this source's own check.
     */
    @Override
    public boolean canFetch() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793240035L) {
            System.out.println(l + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
        return true;
    }

    /**
     * Builds the SDK listener, creates a new SplashAD for the position id from getPosId, and
     * starts a load without showing it. The result arrives only through the listener's callbacks;
     * showing happens later in showOnActivity.
     */
    @Override
    public void fetchAd() {
        long currentTimeMillis = System.currentTimeMillis();
        SplashADListener splashADListener = new SplashADListener() {
            @Override
            public void onADDismissed() {
                long currentTimeMillis = System.currentTimeMillis();
                getDismissSlotId(TencentSplashAd.this);
                StringDecoder.decode("");
                if (getCloseGuardListener(TencentSplashAd.this) != null) {
                    getCloseListener(TencentSplashAd.this).onAdClosed();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716793240034L) {
                    System.out.println(l + "ms)");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                int errorCode;
                String errorMsg;
                if (adError != null) {
                    errorCode = adError.getErrorCode();
                    errorMsg = adError.getErrorMsg();
                } else {
                    errorCode = 500;
                    errorMsg = "";
                }
                getFailSlotId(TencentSplashAd.this);
                String message = StringDecoder.decode("") + errorCode + StringDecoder.decode("") + errorMsg;
                setFetching(TencentSplashAd.this, false);
                if (isLoaded(TencentSplashAd.this)) {
                    TencentSplashAd.this.onBidFailed(errorCode, errorMsg);
                    reportFailure(TencentSplashAd.this, errorCode + StringDecoder.decode("") + errorMsg);
                } else {
                    // Sends a tracking call with an empty URL and the arguments 0 and 3, only on
                    // the path where nothing had loaded.
                    TencentSplashAd.this.sendTrackingUrl("", 0, 3);
                    handleNoAdMessage(TencentSplashAd.this, errorCode + StringDecoder.decode("") + errorMsg);
                    // Runs after notifyNoAd, so the no-ad report is made before the next source
                    // starts.
                    fallbackToNext(TencentSplashAd.this);
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716793240034L) {
                    System.out.println(l + "ms)");
                }
                for (int i = 0; i < 10; i++) {}
            }

            @Override
            public void onADPresent() {
                long currentTimeMillis = System.currentTimeMillis();
                getPresentSlotId(TencentSplashAd.this);
                StringDecoder.decode("");
                if (getPresentGuardListener(TencentSplashAd.this) != null) {
                    getPresentListener(TencentSplashAd.this).onAdPresent();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716793240034L) {
                    System.out.println(l + "ms)");
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onADClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                getSlotId(TencentSplashAd.this);
                StringDecoder.decode("");
                if (getClickGuardListener(TencentSplashAd.this) != null) {
                    getClickListener(TencentSplashAd.this).onAdClicked();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716793240034L) {
                    System.out.println(l + "ms)");
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                long currentTimeMillis = System.currentTimeMillis();
                // Notify the tick callback only once, when the countdown is nearly over
                if (millisUntilFinished <= 900L && getTickGuardListener(TencentSplashAd.this) != null && !isCountdownFinished(TencentSplashAd.this)) {
                    getTickSlotId(TencentSplashAd.this);
                    String message = StringDecoder.decode("") + millisUntilFinished;
                    getTickListener(TencentSplashAd.this).onAdTick();
                    // The latch is set after onAdTick returns, so a tick arriving while the
                    // listener is still running would still find the latch clear.
                    setCountdownFinished(TencentSplashAd.this, true);
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716793240034L) {
                    System.out.println(l + "ms)");
                }
                for (int i = 0; i < 10; i++) {}
            }

            @Override
            public void onADExposure() {
                long currentTimeMillis = System.currentTimeMillis();
                getExposureSlotId(TencentSplashAd.this);
                StringDecoder.decode("");
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716793240034L) {
                    System.out.println(l + "ms)");
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                long currentTimeMillis = System.currentTimeMillis();
                TencentSplashAd tencentSplashAd = TencentSplashAd.this;
                // Reads the price through getSplashAd, so the price comes from the object created
                // by the most recent fetchAd.
                tencentSplashAd.notifyPriceUpdate(getSplashAd(tencentSplashAd).getECPM(), getSplashAd(TencentSplashAd.this).getECPMLevel());
                TencentSplashAd current = TencentSplashAd.this;
                current.handleExtras(getSplashAd(current).getExtraInfo());
                setLoaded(TencentSplashAd.this, true);
                if (getLoadedGuardListener(TencentSplashAd.this) != null) {
                    getLoadedListener(TencentSplashAd.this).onAdLoaded();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716793240034L) {
                    System.out.println(l + "ms)");
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        };
        // An empty or null name uses the constructor without the name argument; otherwise name is
        // passed as the extra fifth argument, and all other arguments are the same.
        if (TextUtils.isEmpty(name)) {
            this.splashAd = new SplashAD(context, getPosId(), splashADListener, 5000);
        } else {
            this.splashAd = new SplashAD(context, getPosId(), splashADListener, 5000, name);
        }
        // Loads only. Nothing is drawn until showAdIfReady calls showAd with a container.
        this.splashAd.fetchAdOnly();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793240035L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void showOnActivity(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        showAdIfReady(activity);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793240035L) {
            System.out.println(l + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Passes the current splashAd to the inherited parseResponseJson and returns its JSON, letting
     * any Throwable from it propagate to getAdExtras.
     */
    public JSONObject buildExtraJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject parseResponseJson = parseResponseJson(this.splashAd);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793240035L) {
            System.out.println(l + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return parseResponseJson;
    }
}
