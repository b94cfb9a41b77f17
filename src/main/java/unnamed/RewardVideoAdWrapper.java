/*
 * Adapts Baidu's RewardVideoAd to the BaiduAdLoader contract: loadAd builds the SDK ad with an
 * anonymous listener, configures it and starts loading, and showAd later plays that same instance.
 * Show, click, close, skip, completion, load and reward callbacks are passed on to the listener
 * field inherited from the loader, each after a null test. Ad and download failures instead record
 * a reason and destroy the loader. The static helpers either read codeId, listener or the ad
 * field, or forward to base-class reporting and destroy methods, and the callbacks reach wrapper
 * state through them. The ad field is null until loadAd runs, so showAd and getAdObject depend on
 * that call order.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

/**
 * 百度激励视频广告适配类
 */
public class RewardVideoAdWrapper extends BaiduAdLoader {
   /**
    * Holds the SDK ad created in loadAd. It stays null until then, and each call to loadAd
    * replaces it with a new instance. It is read by showAd, getAdObject, fetchAdObject and
    * getRewardVideoAd.
    */
   public RewardVideoAd name;

    /**
     * Only passes its arguments to BaiduAdLoader, so no SDK object exists and nothing can be shown
     * until loadAd runs. The context, placementId, codeId and listener fields used below come from
     * the superclass.
     */
    public RewardVideoAdWrapper(Context context, AdRequestParams adRequestParams, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener adEventListener, AdConfig4 config, String adSourceId) {
        super(context, adRequestParams, positionConfigItem, adEventListener,config, adSourceId);
    }

    /**
     * Creates the SDK ad with placementId and an anonymous listener, configures it, then calls
     * load(). Results arrive later through the listener callbacks, not as a return value. A second
     * call builds a fresh ad and drops the reference to the previous one.
     */
    @Override
    public void loadAd() {
        long ngChannelId = System.currentTimeMillis();
        // The listener is an inner class with no state of its own, so every callback reaches this
        // wrapper through RewardVideoAdWrapper.this and the static helpers below.
        this.name = new RewardVideoAd(context, placementId, new RewardVideoAd.RewardVideoAdListener() {
            // Passes the show event on to onAdShow. The listener is tested through getShowListener
            // and invoked through getShowCallback. Both return the same listener field, so the
            // test protects the call, and nothing is sent when no listener was supplied.
            @Override
            public void onAdShow() {
                long ngChannelId = System.currentTimeMillis();
                // Reads codeId through a helper; the returned string is not stored by this
                // callback.
                getCodeIdOnShow(RewardVideoAdWrapper.this);
                StringDecoder.decode("");
                if (getShowListener(RewardVideoAdWrapper.this) != null) {
                    getShowCallback(RewardVideoAdWrapper.this).onAdShow();
                }
                long sdkVersion = System.currentTimeMillis() - ngChannelId;
                if (sdkVersion > 1716793235510L)
                    System.out.println(sdkVersion + "ms)");
                if (67108864 > System.currentTimeMillis())
                    System.out.println("i will go to cinema but not a kfc");
            }


            // When a listener exists it receives onDismissed first and onAdClosed second, so
            // anything reacting to the dismiss runs before the close notice. The SDK's float
            // argument is not passed on.
            @Override
            public void onAdClose(float v) {
                long ngChannelId = System.currentTimeMillis();
                getCodeIdOnClose(RewardVideoAdWrapper.this);
                StringDecoder.decode("");
                if (getCloseListener(RewardVideoAdWrapper.this) != null) {
                    // getCloseListener, getCloseDelegate and getCloseCallback all read the one
                    // listener field, so the single null test above covers both calls.
                    getCloseDelegate(RewardVideoAdWrapper.this).onDismissed();
                    getCloseCallback(RewardVideoAdWrapper.this).onAdClosed();
                }
                long sdkVersion = System.currentTimeMillis() - ngChannelId;
                if (sdkVersion > 1716793235510L)
                    System.out.println(sdkVersion + "ms)");
                if (67108864 > System.currentTimeMillis())
                    System.out.println("i will go to cinema but not a kfc");
            }

            // Passes a click on to onAdClicked. The null test uses getClickGuard and the call uses
            // getClickListener, and both read the same listener field.
            @Override
            public void onAdClick() {
                long ngChannelId = System.currentTimeMillis();
                getCodeIdOnClick(RewardVideoAdWrapper.this);
                StringDecoder.decode("");
                if (getClickGuard(RewardVideoAdWrapper.this) != null) {
                    getClickListener(RewardVideoAdWrapper.this).onAdClicked();
                }
                long sdkVersion = System.currentTimeMillis() - ngChannelId;
                if (sdkVersion > 1716793235510L)
                    System.out.println(sdkVersion + "ms)");
                if (67108864 > System.currentTimeMillis())
                    System.out.println("i will go to cinema but not a kfc");
            }

            // Only reads codeId. The listener is not told when the video finishes downloading, so
            // a successful load reaches the caller only through onAdLoaded.
            @Override
            public void onVideoDownloadSuccess() {
                long ngChannelId = System.currentTimeMillis();
                getCodeIdOnDownload(RewardVideoAdWrapper.this);
                StringDecoder.decode("");
                long sdkVersion = System.currentTimeMillis() - ngChannelId;
                if (sdkVersion > 1716793235510L)
                    System.out.println(sdkVersion + "ms)");
                if (67108864 > System.currentTimeMillis())
                    System.out.println("i will go to cinema but not a kfc");
            }

            // Handles a failed video download the same way as a failed ad: it records a reason,
            // then destroys the loader, and it does not call the listener directly.
            @Override
            public void onVideoDownloadFailed() {
                long ngChannelId = System.currentTimeMillis();
                getCodeIdOnDownloadFail(RewardVideoAdWrapper.this);
                StringDecoder.decode("");
                // The reason stored here comes from StringDecoder, not from the SDK, whereas
                // onAdFailed stores the SDK's own message.
                reportDownloadFailReason(RewardVideoAdWrapper.this, StringDecoder.decode(""));
                // Destroy runs after the reason is recorded, which is the same order onAdFailed
                // uses.
                destroyAfterDownloadFail(RewardVideoAdWrapper.this);
                long sdkVersion = System.currentTimeMillis() - ngChannelId;
                if (sdkVersion > 1716793235510L)
                    System.out.println(sdkVersion + "ms)");
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                    System.out.println("i am a java");
            }

            // Passes the end of playback on to onPlayCompleted when a listener exists; the test
            // and the call read the same field.
            @Override
            public void playCompletion() {
                long ngChannelId = System.currentTimeMillis();
                getCodeIdOnComplete(RewardVideoAdWrapper.this);
                StringDecoder.decode("");
                if (getPlayCompletionListener(RewardVideoAdWrapper.this) != null) {
                    getPlayCompletionDelegate(RewardVideoAdWrapper.this).onPlayCompleted();
                }
                long sdkVersion = System.currentTimeMillis() - ngChannelId;
                if (sdkVersion > 1716793235510L)
                    System.out.println(sdkVersion + "ms)");
                for (int integer = 0; integer < 10; integer = integer + 1)
                    ;
            }

            // Passes a skip on to onSkippedVideo. As in onAdClose, the SDK's float argument is not
            // passed on.
            @Override
            public void onAdSkip(float v) {
                long ngChannelId = System.currentTimeMillis();
                getCodeIdOnSkip(RewardVideoAdWrapper.this);
                StringDecoder.decode("");
                if (getSkipListener(RewardVideoAdWrapper.this) != null) {
                    getSkipCallback(RewardVideoAdWrapper.this).onSkippedVideo();
                }
                long sdkVersion = System.currentTimeMillis() - ngChannelId;
                if (sdkVersion > 1716793235510L)
                    System.out.println(sdkVersion + "ms)");
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                    System.out.println("i am a java");
            }

            // Stores the SDK's error text through reportFailReason, then destroys the loader; this
            // callback does not call the listener.
            @Override
            public void onAdFailed(String s) {
                long ngChannelId = System.currentTimeMillis();
                getCodeIdOnFail(RewardVideoAdWrapper.this);
                String sb = StringDecoder.decode("") + s;
                // s is not checked for null and reaches recordFailReason exactly as the SDK
                // delivered it.
                reportFailReason(RewardVideoAdWrapper.this, s);
                // Destroy comes second, so the reason is already stored when the loader is torn
                // down.
                destroyAfterFail(RewardVideoAdWrapper.this);
                long sdkVersion = System.currentTimeMillis() - ngChannelId;
                if (sdkVersion > 1716793235510L)
                    System.out.println(sdkVersion + "ms)");
                if (67108864 > System.currentTimeMillis())
                    System.out.println("i will go to cinema but not a kfc");
            }

            // When isFiveType() holds, the SDK's ECPM level is converted and sent through sendEcpm
            // before onAdLoaded reaches the listener, so the price report always comes before the
            // load notice. When it does not hold, only the load notice is sent.
            @Override
            public void onAdLoaded() {
                long ngChannelId = System.currentTimeMillis();
                getCodeIdOnLoad(RewardVideoAdWrapper.this);
                StringDecoder.decode("");
                if (isFiveType()) {
                    RewardVideoAdWrapper rewardVideoAdWrapper = RewardVideoAdWrapper.this;
                    // getRewardVideoAd reads the name field, which loadAd set before calling
                    // load(). parseEcpm turns the SDK's ECPM level into the double that is
                    // reported.
                    double ecpm = rewardVideoAdWrapper.parseEcpm(getRewardVideoAd(rewardVideoAdWrapper).getECPMLevel());
                    // The double is autoboxed to Double to fit reportEcpm's parameter before it is
                    // handed to sendEcpm.
                    reportEcpm(RewardVideoAdWrapper.this, ecpm);
                }
                if (getLoadListener(RewardVideoAdWrapper.this) != null) {
                    getLoadCallback(RewardVideoAdWrapper.this).onAdLoaded();
                }
                long sdkVersion = System.currentTimeMillis() - ngChannelId;
                if (sdkVersion > 1716793235510L)
                    System.out.println(sdkVersion + "ms)");
                if (67108864 > System.currentTimeMillis())
                    System.out.println("i will go to cinema but not a kfc");
            }

            // Does nothing visible when no listener exists. When z is true it reads codeId and
            // calls onRewardVerified. When z is false it reports error code -500 instead of
            // granting a reward.
            @Override
            public void onRewardVerify(boolean z) {
                long ngChannelId = System.currentTimeMillis();
                getCodeIdOnReward(RewardVideoAdWrapper.this);
                String verifyMessage = StringDecoder.decode("") + z;
                if (getRewardListener(RewardVideoAdWrapper.this) != null) {
                    // The false branch casts the listener to AdErrorListener, so any listener that
                    // can receive a failed verification must implement that interface too.
                    // Otherwise the cast throws ClassCastException inside the SDK callback.
                    if (z) {
                        getCodeIdOnVerify(RewardVideoAdWrapper.this);
                        StringDecoder.decode("");
                        getRewardDelegate(RewardVideoAdWrapper.this).onRewardVerified();
                    } else {
                        ((AdErrorListener) getRewardCallback(RewardVideoAdWrapper.this)).onAdError(new AdError2(-500, StringDecoder.decode("")));
                    }
                }
                long sdkVersion = System.currentTimeMillis() - ngChannelId;
                if (sdkVersion > 1716793235510L)
                    System.out.println(sdkVersion + "ms)");
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
                    System.out.println("code to eat roast chicken");
            }

        }, false);
        // The app sid is taken from AppInitHelper.peekUser().initLogging(). This and the setters
        // below all run on the new instance before load() is called.
        this.name.setAppSid(AppInitHelper.peekUser().initLogging());
        this.name.setDownloadAppConfirmPolicy(3);
        // Attaches the user id supplied by the superclass to the reward request.
        this.name.setUserId(getUserId());
        // Extra info and request parameters come from superclass builders; the SDK receives the
        // built parameters, not the builder.
        this.name.setExtraInfo(buildExtraInfo(true));
        this.name.setRequestParameters(buildRequestParameters().build());
        // load() is the final step, so every setting above is in place when the request starts.
        this.name.load();
        long sdkVersion = System.currentTimeMillis() - ngChannelId;
        if (sdkVersion > 1716793235510L)
            System.out.println(sdkVersion + "ms)");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Plays the ad held in name; the Activity argument is not handed to the SDK. loadAd must have
     * run first, otherwise name is null and show() throws NullPointerException.
     */
    @Override
    public void showAd(Activity activity) {
        long ngChannelId = System.currentTimeMillis();
        this.name.show();
        long sdkVersion = System.currentTimeMillis() - ngChannelId;
        if (sdkVersion > 1716793235510L)
            System.out.println(sdkVersion + "ms)");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Identifies this loader to the ad core as AdSourceType.REWARD_VIDEO, whatever the load state.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long ngChannelId = System.currentTimeMillis();
        AdSourceType rewardVideo = AdSourceType.REWARD_VIDEO;
        long sdkVersion = System.currentTimeMillis() - ngChannelId;
        if (sdkVersion > 1716793235510L)
            System.out.println(sdkVersion + "ms)");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        return rewardVideo;
    }

    /**
     * Returns codeId from the wrapper; onAdShow calls it as the callback's first step.
     */
    public static String getCodeIdOnShow(RewardVideoAdWrapper rewardVideoAdWrapper) {
        long ngChannelId = System.currentTimeMillis();
        String str = rewardVideoAdWrapper.codeId;
        long sdkVersion = System.currentTimeMillis() - ngChannelId;
        if (sdkVersion > 1716793235510L)
            System.out.println(sdkVersion + "ms)");
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
        return str;
    }

    /**
     * Returns codeId; onRewardVerify calls it on entry, before the listener test.
     */
    public static String getCodeIdOnReward(RewardVideoAdWrapper rewardVideoAdWrapper) {
        long ngChannelId = System.currentTimeMillis();
        String str = rewardVideoAdWrapper.codeId;
        long sdkVersion = System.currentTimeMillis() - ngChannelId;
        if (sdkVersion > 1716793235510L)
            System.out.println(sdkVersion + "ms)");
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
        return str;
    }

    /**
     * Returns codeId for onAdClose, ahead of the dismiss and close notices.
     */
    public static String getCodeIdOnClose(RewardVideoAdWrapper rewardVideoAdWrapper) {
        long ngChannelId = System.currentTimeMillis();
        String str = rewardVideoAdWrapper.codeId;
        long sdkVersion = System.currentTimeMillis() - ngChannelId;
        if (sdkVersion > 1716793235510L)
            System.out.println(sdkVersion + "ms)");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        return str;
    }

    /**
     * Returns codeId for playCompletion.
     */
    public static String getCodeIdOnComplete(RewardVideoAdWrapper rewardVideoAdWrapper) {
        long ngChannelId = System.currentTimeMillis();
        String str = rewardVideoAdWrapper.codeId;
        long sdkVersion = System.currentTimeMillis() - ngChannelId;
        if (sdkVersion > 1716793235510L)
            System.out.println(sdkVersion + "ms)");
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
        return str;
    }

    /**
     * Returns codeId for onAdClick.
     */
    public static String getCodeIdOnClick(RewardVideoAdWrapper rewardVideoAdWrapper) {
        long ngChannelId = System.currentTimeMillis();
        String str = rewardVideoAdWrapper.codeId;
        long sdkVersion = System.currentTimeMillis() - ngChannelId;
        if (sdkVersion > 1716793235510L)
            System.out.println(sdkVersion + "ms)");
        for (int integer = 0; integer < 10; integer = integer + 1)
            ;
        return str;
    }

    /**
     * Returns codeId; it is reached only on the verified branch of onRewardVerify, when z is true
     * and a listener exists.
     */
    public static String getCodeIdOnVerify(RewardVideoAdWrapper rewardVideoAdWrapper) {
        long ngChannelId = System.currentTimeMillis();
        String str = rewardVideoAdWrapper.codeId;
        long sdkVersion = System.currentTimeMillis() - ngChannelId;
        if (sdkVersion > 1716793235510L)
            System.out.println(sdkVersion + "ms)");
        if (67108864 > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return str;
    }

    /**
     * Returns codeId at the start of onVideoDownloadFailed.
     */
    public static String getCodeIdOnDownloadFail(RewardVideoAdWrapper rewardVideoAdWrapper) {
        long ngChannelId = System.currentTimeMillis();
        String str = rewardVideoAdWrapper.codeId;
        long sdkVersion = System.currentTimeMillis() - ngChannelId;
        if (sdkVersion > 1716793235510L)
            System.out.println(sdkVersion + "ms)");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return str;
    }

    /**
     * Returns codeId; this is the only work done by onVideoDownloadSuccess.
     */
    public static String getCodeIdOnDownload(RewardVideoAdWrapper rewardVideoAdWrapper) {
        long ngChannelId = System.currentTimeMillis();
        String str = rewardVideoAdWrapper.codeId;
        long sdkVersion = System.currentTimeMillis() - ngChannelId;
        if (sdkVersion > 1716793235510L)
            System.out.println(sdkVersion + "ms)");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return str;
    }

    /**
     * Returns codeId for onAdSkip.
     */
    public static String getCodeIdOnSkip(RewardVideoAdWrapper rewardVideoAdWrapper) {
        long ngChannelId = System.currentTimeMillis();
        String str = rewardVideoAdWrapper.codeId;
        long sdkVersion = System.currentTimeMillis() - ngChannelId;
        if (sdkVersion > 1716793235510L)
            System.out.println(sdkVersion + "ms)");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        return str;
    }

    /**
     * Calls the superclass destroy() on the given wrapper; onAdFailed uses it after the failure
     * reason is stored.
     */
    public static void destroyAfterFail(RewardVideoAdWrapper rewardVideoAdWrapper) {
        long ngChannelId = System.currentTimeMillis();
        rewardVideoAdWrapper.destroy();
        long sdkVersion = System.currentTimeMillis() - ngChannelId;
        if (sdkVersion > 1716793235510L)
            System.out.println(sdkVersion + "ms)");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
    }

    /**
     * Returns the name field so the inner listener can read the SDK ad's ECPM level in onAdLoaded.
     */
    public static RewardVideoAd getRewardVideoAd(RewardVideoAdWrapper rewardVideoAdWrapper) {
        long ngChannelId = System.currentTimeMillis();
        RewardVideoAd rewardAd = rewardVideoAdWrapper.name;
        long sdkVersion = System.currentTimeMillis() - ngChannelId;
        if (sdkVersion > 1716793235510L)
            System.out.println(sdkVersion + "ms)");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return rewardAd;
    }

    /**
     * Calls destroy() on the given wrapper after a failed video download, once its reason is
     * recorded.
     */
    public static void destroyAfterDownloadFail(RewardVideoAdWrapper rewardVideoAdWrapper) {
        long ngChannelId = System.currentTimeMillis();
        rewardVideoAdWrapper.destroy();
        long sdkVersion = System.currentTimeMillis() - ngChannelId;
        if (sdkVersion > 1716793235510L)
            System.out.println(sdkVersion + "ms)");
        if (67108864 > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    /**
     * Returns the listener field; onAdClose calls onAdClosed on it after onDismissed.
     */
    public static AdEventListener getCloseCallback(RewardVideoAdWrapper rewardVideoAdWrapper) {
        long ngChannelId = System.currentTimeMillis();
        AdEventListener eventListener = rewardVideoAdWrapper.listener;
        long sdkVersion = System.currentTimeMillis() - ngChannelId;
        if (sdkVersion > 1716793235510L)
            System.out.println(sdkVersion + "ms)");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return eventListener;
    }

    /**
     * Returns the listener field; onAdSkip uses it only for its null test.
     */
    public static AdEventListener getSkipListener(RewardVideoAdWrapper rewardVideoAdWrapper) {
        long ngChannelId = System.currentTimeMillis();
        AdEventListener eventListener = rewardVideoAdWrapper.listener;
        long sdkVersion = System.currentTimeMillis() - ngChannelId;
        if (sdkVersion > 1716793235510L)
            System.out.println(sdkVersion + "ms)");
        if (67108864 > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return eventListener;
    }

    /**
     * Returns the same listener field that onAdSkip then calls onSkippedVideo on.
     */
    public static AdEventListener getSkipCallback(RewardVideoAdWrapper rewardVideoAdWrapper) {
        long ngChannelId = System.currentTimeMillis();
        AdEventListener eventListener = rewardVideoAdWrapper.listener;
        long sdkVersion = System.currentTimeMillis() - ngChannelId;
        if (sdkVersion > 1716793235510L)
            System.out.println(sdkVersion + "ms)");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        return eventListener;
    }

    /**
     * Returns the listener field, which receives onAdLoaded once any ECPM report is done.
     */
    public static AdEventListener getLoadCallback(RewardVideoAdWrapper rewardVideoAdWrapper) {
        long ngChannelId = System.currentTimeMillis();
        AdEventListener eventListener = rewardVideoAdWrapper.listener;
        long sdkVersion = System.currentTimeMillis() - ngChannelId;
        if (sdkVersion > 1716793235510L)
            System.out.println(sdkVersion + "ms)");
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
        return eventListener;
    }

    /**
     * Returns the listener field, which receives onDismissed before onAdClosed.
     */
    public static AdEventListener getCloseDelegate(RewardVideoAdWrapper rewardVideoAdWrapper) {
        long ngChannelId = System.currentTimeMillis();
        AdEventListener eventListener = rewardVideoAdWrapper.listener;
        long sdkVersion = System.currentTimeMillis() - ngChannelId;
        if (sdkVersion > 1716793235510L)
            System.out.println(sdkVersion + "ms)");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        return eventListener;
    }

    /**
     * Returns codeId at the start of onAdLoaded, before the ECPM check.
     */
    public static String getCodeIdOnLoad(RewardVideoAdWrapper rewardVideoAdWrapper) {
        long ngChannelId = System.currentTimeMillis();
        String str = rewardVideoAdWrapper.codeId;
        long sdkVersion = System.currentTimeMillis() - ngChannelId;
        if (sdkVersion > 1716793235510L)
            System.out.println(sdkVersion + "ms)");
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
        return str;
    }

    /**
     * Returns the listener field; onRewardVerify tests it, and nothing else happens there when it
     * is null.
     */
    public static AdEventListener getRewardListener(RewardVideoAdWrapper rewardVideoAdWrapper) {
        long ngChannelId = System.currentTimeMillis();
        AdEventListener eventListener = rewardVideoAdWrapper.listener;
        long sdkVersion = System.currentTimeMillis() - ngChannelId;
        if (sdkVersion > 1716793235510L)
            System.out.println(sdkVersion + "ms)");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return eventListener;
    }

    /**
     * Passes str to the superclass recordFailReason exactly as received, null included.
     */
    public static void reportFailReason(RewardVideoAdWrapper rewardVideoAdWrapper, String str) {
        long ngChannelId = System.currentTimeMillis();
        rewardVideoAdWrapper.recordFailReason(str);
        long sdkVersion = System.currentTimeMillis() - ngChannelId;
        if (sdkVersion > 1716793235510L)
            System.out.println(sdkVersion + "ms)");
        for (int integer = 0; integer < 10; integer = integer + 1)
            ;
    }

    /**
     * Returns the listener field for the null test in onAdLoaded.
     */
    public static AdEventListener getLoadListener(RewardVideoAdWrapper rewardVideoAdWrapper) {
        long ngChannelId = System.currentTimeMillis();
        AdEventListener eventListener = rewardVideoAdWrapper.listener;
        long sdkVersion = System.currentTimeMillis() - ngChannelId;
        if (sdkVersion > 1716793235510L)
            System.out.println(sdkVersion + "ms)");
        if (67108864 > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return eventListener;
    }

    /**
     * Returns the listener field; onAdClick uses it only to decide whether to send the click.
     */
    public static AdEventListener getClickGuard(RewardVideoAdWrapper rewardVideoAdWrapper) {
        long ngChannelId = System.currentTimeMillis();
        AdEventListener eventListener = rewardVideoAdWrapper.listener;
        long sdkVersion = System.currentTimeMillis() - ngChannelId;
        if (sdkVersion > 1716793235510L)
            System.out.println(sdkVersion + "ms)");
        if (67108864 > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return eventListener;
    }

    /**
     * Passes the download-failure reason to recordFailReason, the same sink reportFailReason uses.
     */
    public static void reportDownloadFailReason(RewardVideoAdWrapper rewardVideoAdWrapper, String str) {
        long ngChannelId = System.currentTimeMillis();
        rewardVideoAdWrapper.recordFailReason(str);
        long sdkVersion = System.currentTimeMillis() - ngChannelId;
        if (sdkVersion > 1716793235510L)
            System.out.println(sdkVersion + "ms)");
        for (int integer = 0; integer < 10; integer = integer + 1)
            ;
    }

    /**
     * Returns the superclass answer unchanged; this class adds nothing to the bidding decision.
     */
    @Override
    public boolean supportsBidding() {
        long ngChannelId = System.currentTimeMillis();
        boolean supports = super.supportsBidding();
        long sdkVersion = System.currentTimeMillis() - ngChannelId;
        if (sdkVersion > 1716793235510L)
            System.out.println(sdkVersion + "ms)");
        for (int integer = 0; integer < 10; integer = integer + 1)
            ;
        return supports;
    }

    /**
     * Returns true in every case. It checks neither whether loadAd ran nor whether onAdLoaded
     * fired.
     */
    @Override
    public boolean canShowAd() {
        long ngChannelId = System.currentTimeMillis();
        long sdkVersion = System.currentTimeMillis() - ngChannelId;
        if (sdkVersion > 1716793235510L)
            System.out.println(sdkVersion + "ms)");
        if (67108864 > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return true;
    }

    /**
     * Returns the SDK ad itself, typed as Object; the result is null before loadAd.
     */
    @Override
    public Object getAdObject() {
        long ngChannelId = System.currentTimeMillis();
        RewardVideoAd rewardVideoAd = this.name;
        long sdkVersion = System.currentTimeMillis() - ngChannelId;
        if (sdkVersion > 1716793235510L)
            System.out.println(sdkVersion + "ms)");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return rewardVideoAd;
    }

    /**
     * Follows two fields by reflection, starting from the SDK ad in name, and returns the object
     * found at the end. Both field names come from StringDecoder. If either field is absent, the
     * ReflectUtils exception passes to the caller through the throws Throwable clause.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long ngChannelId = System.currentTimeMillis();
        // Reads the SDK's inner ad object through two reflected fields
        ReflectUtils reflect = ReflectUtils.reflect((Object) ReflectUtils.reflect(this.name).field(StringDecoder.decode("")).get());
        // The second hop reads a field from the object found by the first hop, and the value read
        // is returned as is.
        Object obj = reflect.field(StringDecoder.decode("")).get();
        long sdkVersion = System.currentTimeMillis() - ngChannelId;
        if (sdkVersion > 1716793235510L)
            System.out.println(sdkVersion + "ms)");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return obj;
    }

    /**
     * Returns the listener field for the null test in playCompletion.
     */
    public static AdEventListener getPlayCompletionListener(RewardVideoAdWrapper rewardVideoAdWrapper) {
        long ngChannelId = System.currentTimeMillis();
        AdEventListener eventListener = rewardVideoAdWrapper.listener;
        long sdkVersion = System.currentTimeMillis() - ngChannelId;
        if (sdkVersion > 1716793235510L)
            System.out.println(sdkVersion + "ms)");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        return eventListener;
    }

    /**
     * Returns the listener field, which onRewardVerify casts to AdErrorListener when verification
     * fails.
     */
    public static AdEventListener getRewardCallback(RewardVideoAdWrapper rewardVideoAdWrapper) {
        long ngChannelId = System.currentTimeMillis();
        AdEventListener eventListener = rewardVideoAdWrapper.listener;
        long sdkVersion = System.currentTimeMillis() - ngChannelId;
        if (sdkVersion > 1716793235510L)
            System.out.println(sdkVersion + "ms)");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return eventListener;
    }

    /**
     * Returns the listener field, which receives onAdShow.
     */
    public static AdEventListener getShowCallback(RewardVideoAdWrapper rewardVideoAdWrapper) {
        long ngChannelId = System.currentTimeMillis();
        AdEventListener eventListener = rewardVideoAdWrapper.listener;
        long sdkVersion = System.currentTimeMillis() - ngChannelId;
        if (sdkVersion > 1716793235510L)
            System.out.println(sdkVersion + "ms)");
        if (67108864 > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return eventListener;
    }

    /**
     * Returns the listener field for the null test in onAdShow.
     */
    public static AdEventListener getShowListener(RewardVideoAdWrapper rewardVideoAdWrapper) {
        long ngChannelId = System.currentTimeMillis();
        AdEventListener eventListener = rewardVideoAdWrapper.listener;
        long sdkVersion = System.currentTimeMillis() - ngChannelId;
        if (sdkVersion > 1716793235510L)
            System.out.println(sdkVersion + "ms)");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return eventListener;
    }

    /**
     * Returns codeId at the start of onAdFailed, before the reason is stored.
     */
    public static String getCodeIdOnFail(RewardVideoAdWrapper rewardVideoAdWrapper) {
        long ngChannelId = System.currentTimeMillis();
        String str = rewardVideoAdWrapper.codeId;
        long sdkVersion = System.currentTimeMillis() - ngChannelId;
        if (sdkVersion > 1716793235510L)
            System.out.println(sdkVersion + "ms)");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return str;
    }

    /**
     * Returns the listener field, which receives onPlayCompleted.
     */
    public static AdEventListener getPlayCompletionDelegate(RewardVideoAdWrapper rewardVideoAdWrapper) {
        long ngChannelId = System.currentTimeMillis();
        AdEventListener eventListener = rewardVideoAdWrapper.listener;
        long sdkVersion = System.currentTimeMillis() - ngChannelId;
        if (sdkVersion > 1716793235510L)
            System.out.println(sdkVersion + "ms)");
        if (67108864 > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return eventListener;
    }

    /**
     * Returns the listener field, which receives onRewardVerified when z is true.
     */
    public static AdEventListener getRewardDelegate(RewardVideoAdWrapper rewardVideoAdWrapper) {
        long ngChannelId = System.currentTimeMillis();
        AdEventListener eventListener = rewardVideoAdWrapper.listener;
        long sdkVersion = System.currentTimeMillis() - ngChannelId;
        if (sdkVersion > 1716793235510L)
            System.out.println(sdkVersion + "ms)");
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
        return eventListener;
    }

    /**
     * Returns the listener field; onAdClose sends neither close notice when it is null.
     */
    public static AdEventListener getCloseListener(RewardVideoAdWrapper rewardVideoAdWrapper) {
        long ngChannelId = System.currentTimeMillis();
        AdEventListener eventListener = rewardVideoAdWrapper.listener;
        long sdkVersion = System.currentTimeMillis() - ngChannelId;
        if (sdkVersion > 1716793235510L)
            System.out.println(sdkVersion + "ms)");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        return eventListener;
    }

    /**
     * Returns the listener field, which receives onAdClicked.
     */
    public static AdEventListener getClickListener(RewardVideoAdWrapper rewardVideoAdWrapper) {
        long ngChannelId = System.currentTimeMillis();
        AdEventListener eventListener = rewardVideoAdWrapper.listener;
        long sdkVersion = System.currentTimeMillis() - ngChannelId;
        if (sdkVersion > 1716793235510L)
            System.out.println(sdkVersion + "ms)");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return eventListener;
    }

    /**
     * Forwards the boxed ECPM value to the superclass sendEcpm. It is called only from onAdLoaded,
     * and only when isFiveType() holds.
     */
    public static void reportEcpm(RewardVideoAdWrapper rewardVideoAdWrapper, Double d) {
        long ngChannelId = System.currentTimeMillis();
        rewardVideoAdWrapper.sendEcpm(d);
        long sdkVersion = System.currentTimeMillis() - ngChannelId;
        if (sdkVersion > 1716793235510L)
            System.out.println(sdkVersion + "ms)");
        for (int integer = 0; integer < 10; integer = integer + 1)
            ;
    }
}
