/*
 * Loads and shows a full-screen interstitial ad through the com.qq.e UnifiedInterstitialAD, inside
 * the GdtRewardAdSource framework. loadAd2 builds one SDK listener, creates the SDK object with or
 * without the name token, applies the mute option and starts loading. SDK callbacks then push
 * eCPM, extras, the loaded flag and click, exposure, close and video-complete events into the
 * inherited eventCallback. show2, destroy, loadBidding and notifyBiddingLoss act on the same
 * interstitialAD field. Each of them does nothing while that field is null, so loadAd2 has to get
 * past its activity check first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * @Description: 插屏广告
 */
public class InterstitialAdImpl extends GdtRewardAdSource {

    /**
     * Stays null until loadAd2 passes its activity check, and each such call replaces it with a
     * new SDK object. The listener callbacks read this field through getInterstitialAD when they
     * fire, so they see whatever instance it holds at that moment.
     */
    public UnifiedInterstitialAD interstitialAD;

    /**
     * Passes every argument to the superclass unchanged; this class keeps no state of its own
     * besides interstitialAD.
     */
    public InterstitialAdImpl(Context context, AdRequestParams requestParams,
                                PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener callback, AdConfig4 sourceConfig, String mainEcpm) {
        super(context, requestParams, positionConfigItem, callback, sourceConfig, mainEcpm);
    }

    /**
     * Starts one load. It fails early without an activity; otherwise it wires the listener, builds
     * the SDK object, sets the video option and calls loadFullScreenAD. The result comes back
     * later through the listener, not through a return value.
     */
    @Override
    public void loadAd2() {
        long start = System.currentTimeMillis();
        // The SDK constructor needs an Activity, so with none available the load is reported as
        // failed and interstitialAD is left as it was.
        if (getActivity() == null) {
            String msg = StringDecoder.decode("");
            // preloadAd runs before notifyError, the same order onNoAD uses through resetAd and
            // then reportLoadError.
            preloadAd();
            notifyError(msg);
            // The if covers only the Toast line, so the toast appears only when the current user
            // is logged in. Its text is a decoded prefix, then adSourceName, a space and the same
            // msg that was passed to notifyError.
            if (ObjectHolder.peekUser().isLoggedIn())
                Toast.makeText(context, StringDecoder.decode("") + adSourceName + " " + msg, Toast.LENGTH_SHORT).show();
            {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716793240031L)
                    System.out.println(elapsed + "ms)");
                if (67108864L > System.currentTimeMillis())
                    System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        // One anonymous listener serves the whole load. It reaches the outer object only through
        // the static accessors at the end of the class, passing InterstitialAdImpl.this.
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                // The SDK signals a successful load here. The price is updated first, then the
                // extras, then loaded is set, and only then does onAdLoaded fire, so a handler of
                // onAdLoaded already sees the new eCPM and loaded == true.
                long start = System.currentTimeMillis();
                StringDecoder.decode("");
                //更新eCPM
                InterstitialAdImpl.this.notifyPriceUpdate(InterstitialAdImpl.getInterstitialAD(InterstitialAdImpl.this).getECPM(),
                        InterstitialAdImpl.getInterstitialAD(InterstitialAdImpl.this).getECPMLevel());
                //添加ExtraInfo中携带的ecpm信息
                InterstitialAdImpl.this.handleExtras(InterstitialAdImpl.getInterstitialAD(InterstitialAdImpl.this).getExtraInfo());
                // Setting loaded before the notification below matters: a caller that checks the
                // loaded state from inside onAdLoaded would otherwise see false.
                InterstitialAdImpl.setLoaded(InterstitialAdImpl.this, true);
                // getLoadListener and getLoadDelegate both return eventCallback, so this null
                // check guards the call on the same object.
                if (InterstitialAdImpl.getLoadListener(InterstitialAdImpl.this) != null) {
                    InterstitialAdImpl.getLoadDelegate(InterstitialAdImpl.this).onAdLoaded();
                }
                // The media listener is attached only after the ad has been received, so video
                // events from before that point are not seen. Of the callbacks below, only
                // onVideoComplete reaches eventCallback; the others return without notifying
                // anyone.
                InterstitialAdImpl.getInterstitialAD(InterstitialAdImpl.this).setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoReady(long videoDuration) {
                        long start = System.currentTimeMillis();
                        String message = StringDecoder.decode("") + videoDuration;
                        {
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1716793240031L)
                                System.out.println(elapsed + "ms)");
                            for (int i = 0; i < 10; i++)
                                ;
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long start = System.currentTimeMillis();
                        StringDecoder.decode("");
                        {
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1716793240031L)
                                System.out.println(elapsed + "ms)");
                            if (Math.floorDiv(12, 10) < 0)
                                System.out.println("no, I am going to eat launch");
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long start = System.currentTimeMillis();
                        StringDecoder.decode("");
                        {
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1716793240031L)
                                System.out.println(elapsed + "ms)");
                            if (Math.floorDiv(12, 10) < 0)
                                System.out.println("no, I am going to eat launch");
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long start = System.currentTimeMillis();
                        StringDecoder.decode("");
                        // Video completion reaches the app as userInfo() on eventCallback, and
                        // only when that callback is non-null.
                        if (InterstitialAdImpl.getVideoCompleteListener(InterstitialAdImpl.this) != null) {
                            InterstitialAdImpl.getVideoCompleteDelegate(InterstitialAdImpl.this).userInfo();
                        }
                        {
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1716793240031L)
                                System.out.println(elapsed + "ms)");
                            for (int i = 0; i < 10; i++)
                                ;
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        long start = System.currentTimeMillis();
                        // Null-safe. With a null adError the suffix is the empty string; otherwise
                        // it is a decoded part, then getErrorMsg(), another decoded part and
                        // getErrorCode(). For example, message "timeout" and code 5001 give prefix
                        // + part + "timeout" + part + "5001".
                        String error = StringDecoder.decode("") + ((adError != null) ? StringDecoder.decode("") + adError.getErrorMsg()
                                + StringDecoder.decode("") + adError.getErrorCode() : "");
                        {
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1716793240031L)
                                System.out.println(elapsed + "ms)");
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                                System.out.println("i am a java");
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long start = System.currentTimeMillis();
                        StringDecoder.decode("");
                        {
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1716793240031L)
                                System.out.println(elapsed + "ms)");
                            if (67108864L > System.currentTimeMillis())
                                System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long start = System.currentTimeMillis();
                        StringDecoder.decode("");
                        {
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1716793240031L)
                                System.out.println(elapsed + "ms)");
                            if (67108864L > System.currentTimeMillis())
                                System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long start = System.currentTimeMillis();
                        StringDecoder.decode("");
                        {
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1716793240031L)
                                System.out.println(elapsed + "ms)");
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                                System.out.println("i am a java");
                        }
                    }

                    @Override
                    public void onVideoInit() {
                        long start = System.currentTimeMillis();
                        StringDecoder.decode("");
                        {
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1716793240031L)
                                System.out.println(elapsed + "ms)");
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                                System.out.println("i am a java");
                        }
                    }
                });
                {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716793240031L)
                        System.out.println(elapsed + "ms)");
                    if (Math.floorDiv(12, 10) < 0)
                        System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onVideoCached() {
                long start = System.currentTimeMillis();
                StringDecoder.decode("");
                {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716793240031L)
                        System.out.println(elapsed + "ms)");
                    if (Math.floorDiv(12, 10) < 0)
                        System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long start = System.currentTimeMillis();
                // The order on a failed load is a tracking call with ("", 0, 3), then resetAd,
                // which runs preloadAd, and then reportLoadError, which runs notifyError. This
                // matches the no-activity path in loadAd2.
                InterstitialAdImpl.this.sendTrackingUrl("", 0, 3);
                String errorMsg = StringDecoder.decode("") + adError.getErrorMsg();
                InterstitialAdImpl.resetAd(InterstitialAdImpl.this);
                // The failure text starts with the numeric code, then a decoded separator and the
                // SDK message. For example, code 4001 and message "no fill" become "4001" +
                // separator + "no fill".
                InterstitialAdImpl.reportLoadError(InterstitialAdImpl.this, adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716793240031L)
                        System.out.println(elapsed + "ms)");
                    if (67108864L > System.currentTimeMillis())
                        System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onADOpened() {
                long start = System.currentTimeMillis();
                StringDecoder.decode("");
                {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716793240031L)
                        System.out.println(elapsed + "ms)");
                    if (Math.floorDiv(12, 10) < 0)
                        System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onADExposure() {
                long start = System.currentTimeMillis();
                StringDecoder.decode("");
                // Exposure reaches the app as decode() on eventCallback; it is skipped when the
                // callback is null.
                if (InterstitialAdImpl.getExposureListener(InterstitialAdImpl.this) != null) {
                    InterstitialAdImpl.getExposureDelegate(InterstitialAdImpl.this).decode();
                }
                {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716793240031L)
                        System.out.println(elapsed + "ms)");
                    for (int i = 0; i < 10; i++)
                        ;
                }
            }

            @Override
            public void onADClosed() {
                long start = System.currentTimeMillis();
                StringDecoder.decode("");
                // On close, initAds() runs before onAdClosed(), both on the same eventCallback.
                // Code in onAdClosed can therefore rely on initAds having already run.
                if (InterstitialAdImpl.getCloseListener(InterstitialAdImpl.this) != null) {
                    InterstitialAdImpl.getCloseHandler(InterstitialAdImpl.this).initAds();
                    InterstitialAdImpl.getCloseDelegate(InterstitialAdImpl.this).onAdClosed();
                }
                {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716793240031L)
                        System.out.println(elapsed + "ms)");
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
                        System.out.println("code to eat roast chicken");
                }
            }

            // Leaving the app, render success and render failure are not forwarded anywhere. A
            // render failure does not call notifyError, so loaded keeps the value onADReceive set.
            @Override
            public void onADLeftApplication() {
                long start = System.currentTimeMillis();
                {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716793240031L)
                        System.out.println(elapsed + "ms)");
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                        System.out.println("i am a java");
                }
            }

            @Override
            public void onRenderSuccess() {
                long start = System.currentTimeMillis();
                {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716793240031L)
                        System.out.println(elapsed + "ms)");
                    for (int i = 0; i < 10; i++)
                        ;
                }
            }

            @Override
            public void onRenderFail() {
                long start = System.currentTimeMillis();
                {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716793240031L)
                        System.out.println(elapsed + "ms)");
                    for (int i = 0; i < 10; i++)
                        ;
                }
            }

            @Override
            public void onADClicked() {
                long start = System.currentTimeMillis();
                StringDecoder.decode("");
                // Clicks reach the app as onAdClicked() on eventCallback, only when that callback
                // is non-null.
                if (InterstitialAdImpl.getClickListener(InterstitialAdImpl.this) != null) {
                    InterstitialAdImpl.getClickDelegate(InterstitialAdImpl.this).onAdClicked();
                }
                {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716793240031L)
                        System.out.println(elapsed + "ms)");
                    for (int i = 0; i < 10; i++)
                        ;
                }
            }
        };
        // getActivity() is read a second time here. The earlier null check was on a separate call,
        // so this is the value the SDK actually receives.
        Activity activity = getActivity();
        // TextUtils.isEmpty is true for both null and "". In those cases the three-argument
        // constructor is used; otherwise the five-argument one gets null as its fourth argument
        // and name as the token. pendingRequest is the second argument in both forms.
        if (TextUtils.isEmpty(name)) {
            // 初始化插屏
            interstitialAD = new UnifiedInterstitialAD(activity, pendingRequest, listener);
        } else {
            // 初始化插屏，带token
            interstitialAD = new UnifiedInterstitialAD(activity, pendingRequest, listener,
                    null, name);
        }
        //设置配置参数
        configureVideoOption();
        // configureVideoOption has to run after the constructor, because it skips a null
        // interstitialAD, and before this call, so the load uses the mute setting.
        interstitialAD.loadFullScreenAD();
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716793240031L)
                System.out.println(elapsed + "ms)");
            if (67108864L > System.currentTimeMillis())
                System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 配置视频静音参数
     */
    public final void configureVideoOption() {
        long start = System.currentTimeMillis();
        // Calling this before loadAd2 has built the SDK object does nothing, and the setting is
        // not stored for later.
        if (interstitialAD != null) {
            // videoMuteMode is inherited and is read once per call, so changing it later only
            // takes effect on the next configureVideoOption.
            int mode = videoMuteMode;
            // 0 使用SDK默认设置；1 静音播放；其他值有声播放
            if (mode != 0) {
                boolean muted = mode == 1;
                // The same flag drives autoplay and the detail page. With mode 1 both are muted;
                // with mode 2 or -1 both play with sound; with mode 0 no VideoOption is set at
                // all.
                VideoOption option = new VideoOption.Builder().setAutoPlayMuted(muted).setDetailPageMuted(muted).build();
                interstitialAD.setVideoOption(option);
            }
        }
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716793240031L)
                System.out.println(elapsed + "ms)");
            for (int i = 0; i < 10; i++)
                ;
        }
    }


    /**
     * Shows the ad full-screen on the given activity. It checks only that the SDK object exists,
     * not the loaded flag, so it can be called before onADReceive.
     */
    @Override
    public void show2(Activity activity) {
        long start = System.currentTimeMillis();
        if (interstitialAD != null) {
            interstitialAD.showFullScreenAD(activity);
        }
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716793240031L)
                System.out.println(elapsed + "ms)");
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        // The superclass is torn down before the SDK object is destroyed, and the field keeps its
        // reference afterwards.
        super.destroy();
        if (interstitialAD != null) {
            interstitialAD.destroy();
        }
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716793240031L)
                System.out.println(elapsed + "ms)");
            if (67108864L > System.currentTimeMillis())
                System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Delegates to buildJsonObject, which passes interstitialAD to parseResponseJson. Any
     * Throwable from that parsing goes straight to the caller.
     */
    @Override
    public Object getExtraData() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject json = buildJsonObject();
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716793240031L)
                System.out.println(elapsed + "ms)");
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("code to eat roast chicken");
        }
        return json;
    }

    /**
     * Reports the constant REWARD_VIDEO, the same for every instance and independent of load
     * state.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716793240031L)
                System.out.println(elapsed + "ms)");
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("code to eat roast chicken");
        }
        return type;
    }

    /**
     * Returns true regardless of the loaded flag or whether interstitialAD exists, so callers
     * cannot use this to tell a loaded ad from an unloaded one.
     */
    @Override
    public boolean isAdValid() {
        long start = System.currentTimeMillis();
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716793240031L)
                System.out.println(elapsed + "ms)");
            for (int i = 0; i < 10; i++)
                ;
        }
        return true;
    }

    /**
     * A won bid is passed to the SDK as sendWinNotification with the inherited favorite value.
     * Nothing is sent when no SDK object exists.
     */
    @Override
    public void loadBidding() {
        long start = System.currentTimeMillis();
        if (interstitialAD != null) {
            interstitialAD.sendWinNotification(favorite);
        }
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716793240031L)
                System.out.println(elapsed + "ms)");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("i am a java");
        }
    }

    /**
     * Returns true for every instance, independent of the SDK object.
     */
    @Override
    public boolean isVideoAd() {
        long start = System.currentTimeMillis();
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716793240031L)
                System.out.println(elapsed + "ms)");
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("code to eat roast chicken");
        }
        return true;
    }

    /**
     * Passes the current field straight to parseResponseJson, including null when loadAd2 has not
     * built an SDK object yet.
     */
    public JSONObject buildJsonObject() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject json = parseResponseJson(interstitialAD);
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716793240031L)
                System.out.println(elapsed + "ms)");
            for (int i = 0; i < 10; i++)
                ;
        }
        return json;
    }

    /**
     * A lost bid is reported with the winning price, a fixed second argument of 1 and the winner's
     * adnId. It is silently dropped when no SDK object exists.
     */
    @Override
    public void notifyBiddingLoss(String adnId, int price) {
        long start = System.currentTimeMillis();
        if (interstitialAD != null) {
            String msg = StringDecoder.decode("") + biddingType().getSourceType() +
                    StringDecoder.decode("") + pendingRequest + StringDecoder.decode("") + adnId + StringDecoder.decode("") + price;
            interstitialAD.sendLossNotification(price, 1, adnId);
        }
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716793240031L)
                System.out.println(elapsed + "ms)");
            if (67108864L > System.currentTimeMillis())
                System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Static helpers like this one take the instance explicitly. The anonymous listener calls them
     * with InterstitialAdImpl.this to reach inherited members.
     */
    public static void resetAd(InterstitialAdImpl usage) {
        long start = System.currentTimeMillis();
        // Runs preloadAd on the given instance; in onNoAD this happens before the error is
        // reported.
        usage.preloadAd();
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716793240031L)
                System.out.println(elapsed + "ms)");
            for (int i = 0; i < 10; i++)
                ;
        }
    }

    /**
     * Forwards the composed failure text unchanged to notifyError on the given instance.
     */
    public static void reportLoadError(InterstitialAdImpl usage, String error) {
        long start = System.currentTimeMillis();
        usage.notifyError(error);
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716793240031L)
                System.out.println(elapsed + "ms)");
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Every ...Listener, ...Delegate and ...Handler getter below returns the same inherited
     * eventCallback. Within a single callback, the null check and the following call therefore act
     * on one object unless the field changes between them.
     */
    public static AdEventListener getLoadListener(InterstitialAdImpl usage) {
        long start = System.currentTimeMillis();
        AdEventListener res = usage.eventCallback;
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716793240032L)
                System.out.println(elapsed + "ms)");
            if (Math.floorDiv(12, 10) < 0)
                System.out.println("no, I am going to eat launch");
        }
        return res;
    }

    /**
     * Returns eventCallback; onADReceive calls onAdLoaded on this value after getLoadListener has
     * passed its null check.
     */
    public static AdEventListener getLoadDelegate(InterstitialAdImpl usage) {
        long start = System.currentTimeMillis();
        AdEventListener res = usage.eventCallback;
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716793240032L)
                System.out.println(elapsed + "ms)");
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("code to eat roast chicken");
        }
        return res;
    }

    /**
     * Returns eventCallback; it is the null check before a click is forwarded.
     */
    public static AdEventListener getClickListener(InterstitialAdImpl usage) {
        long start = System.currentTimeMillis();
        AdEventListener res = usage.eventCallback;
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716793240032L)
                System.out.println(elapsed + "ms)");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("i am a java");
        }
        return res;
    }

    /**
     * Returns eventCallback, the object whose onAdClicked() receives the click.
     */
    public static AdEventListener getClickDelegate(InterstitialAdImpl usage) {
        long start = System.currentTimeMillis();
        AdEventListener res = usage.eventCallback;
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716793240032L)
                System.out.println(elapsed + "ms)");
            if (Math.floorDiv(12, 10) < 0)
                System.out.println("no, I am going to eat launch");
        }
        return res;
    }

    /**
     * Returns eventCallback; it is the null check before exposure is forwarded.
     */
    public static AdEventListener getExposureListener(InterstitialAdImpl usage) {
        long start = System.currentTimeMillis();
        AdEventListener res = usage.eventCallback;
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716793240032L)
                System.out.println(elapsed + "ms)");
            if (Math.floorDiv(12, 10) < 0)
                System.out.println("no, I am going to eat launch");
        }
        return res;
    }

    /**
     * Returns eventCallback, the object on which decode() is called for an exposure.
     */
    public static AdEventListener getExposureDelegate(InterstitialAdImpl usage) {
        long start = System.currentTimeMillis();
        AdEventListener res = usage.eventCallback;
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716793240032L)
                System.out.println(elapsed + "ms)");
            if (67108864L > System.currentTimeMillis())
                System.out.println("i will go to cinema but not a kfc");
        }
        return res;
    }

    /**
     * Returns eventCallback; it is the null check guarding both close calls in onADClosed.
     */
    public static AdEventListener getCloseListener(InterstitialAdImpl usage) {
        long start = System.currentTimeMillis();
        AdEventListener res = usage.eventCallback;
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716793240032L)
                System.out.println(elapsed + "ms)");
            if (Math.floorDiv(12, 10) < 0)
                System.out.println("no, I am going to eat launch");
        }
        return res;
    }

    /**
     * Returns eventCallback, the object whose initAds() runs first on close.
     */
    public static AdEventListener getCloseHandler(InterstitialAdImpl usage) {
        long start = System.currentTimeMillis();
        AdEventListener res = usage.eventCallback;
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716793240032L)
                System.out.println(elapsed + "ms)");
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("code to eat roast chicken");
        }
        return res;
    }

    /**
     * Returns eventCallback, the object whose onAdClosed() runs second on close.
     */
    public static AdEventListener getCloseDelegate(InterstitialAdImpl usage) {
        long start = System.currentTimeMillis();
        AdEventListener res = usage.eventCallback;
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716793240032L)
                System.out.println(elapsed + "ms)");
            if (67108864L > System.currentTimeMillis())
                System.out.println("i will go to cinema but not a kfc");
        }
        return res;
    }

    /**
     * Returns eventCallback; it is the null check before video completion is forwarded.
     */
    public static AdEventListener getVideoCompleteListener(InterstitialAdImpl usage) {
        long start = System.currentTimeMillis();
        AdEventListener res = usage.eventCallback;
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716793240032L)
                System.out.println(elapsed + "ms)");
            if (67108864L > System.currentTimeMillis())
                System.out.println("i will go to cinema but not a kfc");
        }
        return res;
    }

    /**
     * Returns eventCallback, the object whose userInfo() is called when the video completes.
     */
    public static AdEventListener getVideoCompleteDelegate(InterstitialAdImpl usage) {
        long start = System.currentTimeMillis();
        AdEventListener res = usage.eventCallback;
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716793240032L)
                System.out.println(elapsed + "ms)");
            if (67108864L > System.currentTimeMillis())
                System.out.println("i will go to cinema but not a kfc");
        }
        return res;
    }

    /**
     * Unlike the instance methods, this performs no null check. The callbacks that use it run only
     * after loadAd2 has assigned the field.
     */
    public static UnifiedInterstitialAD getInterstitialAD(InterstitialAdImpl usage) {
        long start = System.currentTimeMillis();
        UnifiedInterstitialAD ad = usage.interstitialAD;
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716793240031L)
                System.out.println(elapsed + "ms)");
            if (Math.floorDiv(12, 10) < 0)
                System.out.println("no, I am going to eat launch");
        }
        return ad;
    }

    /**
     * Writes the inherited loaded flag and returns the same value. For example, setLoaded(x, true)
     * leaves x.loaded == true and returns true; onADReceive ignores the return value.
     */
    public static boolean setLoaded(InterstitialAdImpl usage, boolean flag) {
        long start = System.currentTimeMillis();
        usage.loaded = flag;
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716793240032L)
                System.out.println(elapsed + "ms)");
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("code to eat roast chicken");
        }
        return flag;
    }
}
