/*
 * Adapts a rewarded-video ad to the shared loader base class. loadAd asks the AdLoaderFactory
 * singleton for a reward video under sourcePositionId. On success the returned ad is stored in
 * rewardAd and adListener is told; on failure loadNext is called and a load-fail stat is recorded.
 * doShow attaches a BundleAdListener to the stored ad and shows it, forwarding click, close,
 * video-complete, skip, show, reward and show-failure events to adListener, each only after a null
 * check. rewardAd and verified are the state shared between loading and showing: doShow does
 * nothing until a load has stored an ad, and verified, which nothing in this class resets, lets a
 * successful reward reach the listener at most once. The anonymous callbacks reach inherited
 * members through the static accessors at the end of the class, each of which reads, writes or
 * forwards to exactly one member.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Rewarded-video loader whose own state is rewardAd and verified. Everything else it uses comes
 * from BaseAdLoader: adListener, positionId, sourceName, logTag, ecpm, sourcePositionId,
 * createRequest, loadNext and the stat methods.
 */
public class RewardVideoAd2 extends BaseAdLoader {

    /**
     * Holds the ad delivered by the factory's onLoaded callback, written only through
     * assignRewardAd. It stays null until a load succeeds, and both doShow and getResponseJson
     * treat null as "nothing loaded". A cached-only notification does not fill it.
     */
    public ValueListener rewardAd;
    /**
     * Starts false and is flipped once by compareAndSet in onRewardVerify. Because the flip is
     * atomic, two successful reward callbacks racing on different threads still produce at most
     * one onRewardVerified.
     */
    public final AtomicBoolean verified = new AtomicBoolean(false);

    /**
     * Passes every argument to the base class unchanged. No request is made here, so loadAd must
     * be called before doShow can have anything to show.
     */
    public RewardVideoAd2(Context context, AdRequestParams requestParams, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener eventlistener, AdConfig4 config, String extraParam) {
        super(context, requestParams, positionConfigItem, eventlistener, config, extraParam);
    }

    /**
     * Returns the fixed REWARD_VIDEO type whether or not an ad has been loaded.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234430L) {
            System.out.println(useTime + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return type;
    }

    /**
     * Always reports a video ad, independent of load state.
     */
    @Override
    public boolean isVideoAd() {
        long startTime = System.currentTimeMillis();
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234430L) {
            System.out.println(useTime + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return true;
    }

    @Override
    public JSONObject getResponseJson() {
        long startTime = System.currentTimeMillis();
        // rewardAd, a ValueListener, is read through a LoadedAd variable, which compiles only
        // because ValueListener is a LoadedAd. The result is null before any successful load;
        // after one, it is whatever extra info the loaded ad supplies.
        LoadedAd loadedAd = rewardAd;
        JSONObject extraInfo = loadedAd != null ? loadedAd.getExtraInfo() : null;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234430L) {
            System.out.println(useTime + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return extraInfo;
    }

    @Override
    public void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Both the loaded ad and the activity must be non-null. Otherwise the method returns
        // without showing anything and without telling adListener, so a doShow before loadAd
        // succeeds is a silent no-op.
        if (rewardAd != null && activity != null) {
            // Win info is passed only when a statistics bean exists. It pairs the bean's bidding
            // price with the inherited ecpm and is set before show, so the ad has it when it is
            // displayed.
            if (getStatisticsAdBean() != null) {
                rewardAd.setWinInfo(getStatisticsAdBean().getBiddingPrice(), ecpm);
            }
            // The event listener is installed before show at the end of this block, so events
            // raised during show are not lost. Each doShow call builds a new listener object bound
            // to this loader instance.
            rewardAd.setRewardListener(new BundleAdListener() {
                @Override
                public void onAdClicked() {
                    long startTime = System.currentTimeMillis();
                    RewardVideoAd2.logTagForClick(RewardVideoAd2.this);
                    String logText = StringDecoder.decode("")
                            + RewardVideoAd2.sourceNameForClick(RewardVideoAd2.this)
                            + StringDecoder.decode("")
                            + RewardVideoAd2.positionIdForClick(RewardVideoAd2.this);
                    // listenerForClickCheck and listenerForClick both read the same adListener
                    // field. The check therefore guards the object that is then called, unless the
                    // field is reassigned between the two reads.
                    if (RewardVideoAd2.listenerForClickCheck(RewardVideoAd2.this) != null) {
                        RewardVideoAd2.listenerForClick(RewardVideoAd2.this).onAdClicked();
                    }
                    long useTime = System.currentTimeMillis() - startTime;
                    if (useTime > 1716793234430L) {
                        System.out.println(useTime + "ms)");
                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }

                @Override
                public void onAdClosed() {
                    long startTime = System.currentTimeMillis();
                    RewardVideoAd2.logTagForClose(RewardVideoAd2.this);
                    String logText = StringDecoder.decode("")
                            + RewardVideoAd2.sourceNameForClose(RewardVideoAd2.this)
                            + StringDecoder.decode("")
                            + RewardVideoAd2.positionIdForClose(RewardVideoAd2.this);
                    // A close is reported to the listener as two calls in fixed order:
                    // onRewardFinish first, then onAdClosed. Both sit under a single null check of
                    // adListener.
                    if (RewardVideoAd2.listenerForCloseCheck(RewardVideoAd2.this) != null) {
                        RewardVideoAd2.listenerForRewardFinish(RewardVideoAd2.this).onRewardFinish();
                        RewardVideoAd2.listenerForClose(RewardVideoAd2.this).onAdClosed();
                    }
                    long useTime = System.currentTimeMillis() - startTime;
                    if (useTime > 1716793234430L) {
                        System.out.println(useTime + "ms)");
                    }
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }

                @Override
                public void onVideoComplete() {
                    long startTime = System.currentTimeMillis();
                    RewardVideoAd2.logTagForVideoComplete(RewardVideoAd2.this);
                    String logText = StringDecoder.decode("")
                            + RewardVideoAd2.sourceNameForVideoComplete(RewardVideoAd2.this)
                            + StringDecoder.decode("")
                            + RewardVideoAd2.positionIdForVideoComplete(RewardVideoAd2.this);
                    // The platform's video-complete event reaches the listener as onVideoFinish.
                    if (RewardVideoAd2.listenerForVideoCompleteCheck(RewardVideoAd2.this) != null) {
                        RewardVideoAd2.listenerForVideoComplete(RewardVideoAd2.this).onVideoFinish();
                    }
                    long useTime = System.currentTimeMillis() - startTime;
                    if (useTime > 1716793234430L) {
                        System.out.println(useTime + "ms)");
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onVideoStart() {
                    long startTime = System.currentTimeMillis();
                    RewardVideoAd2.logTagForVideoStart(RewardVideoAd2.this);
                    String logText = StringDecoder.decode("")
                            + RewardVideoAd2.sourceNameForVideoStart(RewardVideoAd2.this)
                            + StringDecoder.decode("")
                            + RewardVideoAd2.positionIdForVideoStart(RewardVideoAd2.this);
                    long useTime = System.currentTimeMillis() - startTime;
                    if (useTime > 1716793234430L) {
                        System.out.println(useTime + "ms)");
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onAdError(int code, String message) {
                    long startTime = System.currentTimeMillis();
                    RewardVideoAd2.logTagForError(RewardVideoAd2.this);
                    String logText = StringDecoder.decode("")
                            + RewardVideoAd2.sourceNameForError(RewardVideoAd2.this)
                            + StringDecoder.decode("")
                            + RewardVideoAd2.positionIdForError(RewardVideoAd2.this);
                    // A playback error is recorded through recordErrorStat, which calls
                    // showFailStat. It therefore lands in the same stat as a show failure, as code
                    // and message joined by a decoded separator. adListener is not called for this
                    // event.
                    RewardVideoAd2.recordErrorStat(RewardVideoAd2.this,
                            code + StringDecoder.decode("") + message);
                    long useTime = System.currentTimeMillis() - startTime;
                    if (useTime > 1716793234430L) {
                        System.out.println(useTime + "ms)");
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onSkippedVideo() {
                    long startTime = System.currentTimeMillis();
                    RewardVideoAd2.logTagForSkip(RewardVideoAd2.this);
                    String logText = StringDecoder.decode("")
                            + RewardVideoAd2.sourceNameForSkip(RewardVideoAd2.this)
                            + StringDecoder.decode("")
                            + RewardVideoAd2.positionIdForSkip(RewardVideoAd2.this);
                    // A skip is forwarded as onSkippedVideo only when adListener is non-null.
                    if (RewardVideoAd2.listenerForSkipCheck(RewardVideoAd2.this) != null) {
                        RewardVideoAd2.listenerForSkip(RewardVideoAd2.this).onSkippedVideo();
                    }
                    long useTime = System.currentTimeMillis() - startTime;
                    if (useTime > 1716793234430L) {
                        System.out.println(useTime + "ms)");
                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }

                @Override
                public void onAdShow() {
                    long startTime = System.currentTimeMillis();
                    RewardVideoAd2.logTagForShow(RewardVideoAd2.this);
                    String logText = StringDecoder.decode("")
                            + RewardVideoAd2.sourceNameForShow(RewardVideoAd2.this)
                            + StringDecoder.decode("")
                            + RewardVideoAd2.positionIdForShow(RewardVideoAd2.this);
                    // The platform's show event reaches the listener as onAdShowed.
                    if (RewardVideoAd2.listenerForShowCheck(RewardVideoAd2.this) != null) {
                        RewardVideoAd2.listenerForShow(RewardVideoAd2.this).onAdShowed();
                    }
                    long useTime = System.currentTimeMillis() - startTime;
                    if (useTime > 1716793234430L) {
                        System.out.println(useTime + "ms)");
                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }

                @Override
                public void onRewardVerify(boolean isSuccess, Bundle rewardItem) {
                    long startTime = System.currentTimeMillis();
                    RewardVideoAd2.logTagForReward(RewardVideoAd2.this);
                    String logText = StringDecoder.decode("")
                            + RewardVideoAd2.sourceNameForReward(RewardVideoAd2.this)
                            + StringDecoder.decode("")
                            + RewardVideoAd2.positionIdForReward(RewardVideoAd2.this);
                    // A verified reward is reported to the listener only once.
                    if (RewardVideoAd2.listenerForRewardCheck(RewardVideoAd2.this) != null && isSuccess
                            && RewardVideoAd2.verifiedFlagForReward(RewardVideoAd2.this).compareAndSet(false, true)) {
                        // Operand order in the condition matters. compareAndSet is evaluated last,
                        // so the flag is consumed only when a listener exists and isSuccess is
                        // true. For callbacks (false), (true), (true), the first leaves verified
                        // false, the second flips it and calls onRewardVerified, and the third
                        // fails compareAndSet and is dropped. The rewardItem bundle is not read.
                        RewardVideoAd2.listenerForReward(RewardVideoAd2.this).onRewardVerified();
                    }
                    long useTime = System.currentTimeMillis() - startTime;
                    if (useTime > 1716793234430L) {
                        System.out.println(useTime + "ms)");
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onAdShowFailed(int code, String message) {
                    long startTime = System.currentTimeMillis();
                    RewardVideoAd2.logTagForShowFailed(RewardVideoAd2.this);
                    String logText = StringDecoder.decode("")
                            + RewardVideoAd2.sourceNameForShowFailed(RewardVideoAd2.this)
                            + StringDecoder.decode("")
                            + RewardVideoAd2.positionIdForShowFailed(RewardVideoAd2.this);
                    // The show failure is recorded before the listener is told, so the stat is
                    // written even when adListener is null.
                    RewardVideoAd2.recordShowFailStat(RewardVideoAd2.this,
                            code + StringDecoder.decode("") + message);
                    if (RewardVideoAd2.listenerForShowFailedCheck(RewardVideoAd2.this) != null) {
                        // A listener that is an AdListener3 gets the richer callback, with an
                        // AdError2 built from the same code and message. Any other listener gets
                        // the plain onAdShowFailed. Both accessors read adListener, so the cast
                        // applies to the object just tested.
                        if (RewardVideoAd2.listenerForShowFailedType(RewardVideoAd2.this) instanceof AdListener3) {
                            ((AdListener3) RewardVideoAd2.listenerForShowFailedError(RewardVideoAd2.this))
                                    .onAdShowFailedWithError(new AdError2(code, message));
                        } else {
                            RewardVideoAd2.listenerForShowFailed(RewardVideoAd2.this).onAdShowFailed();
                        }
                    }
                    long useTime = System.currentTimeMillis() - startTime;
                    if (useTime > 1716793234430L) {
                        System.out.println(useTime + "ms)");
                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }
            });
            // show runs only after the listener has been attached above.
            rewardAd.show(activity);
        }
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234430L) {
            System.out.println(useTime + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // Each call builds a fresh request with createRequest and keys it by sourcePositionId. The
        // outcome arrives through the callback methods below rather than as a return value, so
        // rewardAd may still be null when loadAd returns.
        AdLoaderFactory.getInstance().loadRewardVideoAd(sourcePositionId, createRequest(), new AdLoadCallback2() {

            @Override
            public void onFail(int code, String message) {
                long startTime = System.currentTimeMillis();
                RewardVideoAd2.logTagForLoadFail(RewardVideoAd2.this);
                String logText = StringDecoder.decode("")
                        + RewardVideoAd2.sourceNameForLoadFail(RewardVideoAd2.this)
                        + StringDecoder.decode("")
                        + RewardVideoAd2.positionIdForLoadFail(RewardVideoAd2.this)
                        + StringDecoder.decode("") + code
                        + StringDecoder.decode("") + message;
                // loadNext runs before the load-fail stat is recorded. The stat text is the
                // failure code and message joined by a decoded separator.
                RewardVideoAd2.callLoadNext(RewardVideoAd2.this);
                RewardVideoAd2.recordLoadFailStat(RewardVideoAd2.this,
                        code + StringDecoder.decode("") + message);
                long useTime = System.currentTimeMillis() - startTime;
                if (useTime > 1716793234430L) {
                    System.out.println(useTime + "ms)");
                }
                for (int i = 0; i < 10; ++i) ;
            }

            // The ad is stored before adListener is told. A listener that calls doShow from inside
            // onAdLoaded therefore already finds rewardAd set.
            public void handleLoaded(ValueListener loadedAd) {
                long startTime = System.currentTimeMillis();
                RewardVideoAd2.logTagForLoaded(RewardVideoAd2.this);
                String logText = StringDecoder.decode("")
                        + RewardVideoAd2.sourceNameForLoaded(RewardVideoAd2.this)
                        + StringDecoder.decode("")
                        + RewardVideoAd2.positionIdForLoaded(RewardVideoAd2.this);
                RewardVideoAd2.assignRewardAd(RewardVideoAd2.this, loadedAd);
                if (RewardVideoAd2.listenerForLoadedCheck(RewardVideoAd2.this) != null) {
                    RewardVideoAd2.listenerForLoaded(RewardVideoAd2.this).onAdLoaded();
                }
                long useTime = System.currentTimeMillis() - startTime;
                if (useTime > 1716793234430L) {
                    System.out.println(useTime + "ms)");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onCached(LoadedAd loadedAd) {
                long startTime = System.currentTimeMillis();
                handleCached((ValueListener) loadedAd);
                long useTime = System.currentTimeMillis() - startTime;
                if (useTime > 1716793234430L) {
                    System.out.println(useTime + "ms)");
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            // Only reads the log fields. It neither stores the ad nor notifies adListener, so a
            // cached notification by itself leaves rewardAd unchanged.
            public void handleCached(ValueListener loadedAd) {
                long startTime = System.currentTimeMillis();
                RewardVideoAd2.logTagForCached(RewardVideoAd2.this);
                String logText = StringDecoder.decode("")
                        + RewardVideoAd2.sourceNameForCached(RewardVideoAd2.this)
                        + StringDecoder.decode("")
                        + RewardVideoAd2.positionIdForCached(RewardVideoAd2.this);
                long useTime = System.currentTimeMillis() - startTime;
                if (useTime > 1716793234430L) {
                    System.out.println(useTime + "ms)");
                }
                for (int i = 0; i < 10; ++i) ;
            }

            @Override
            public void onLoaded(LoadedAd loadedAd) {
                long startTime = System.currentTimeMillis();
                handleLoaded((ValueListener) loadedAd);
                long useTime = System.currentTimeMillis() - startTime;
                if (useTime > 1716793234430L) {
                    System.out.println(useTime + "ms)");
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        });
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234430L) {
            System.out.println(useTime + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    // Static accessors used by the anonymous callbacks above.

    public static AdEventCallbackSecondary listenerForRewardCheck(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        // Returns adListener as is, possibly null. That is why onRewardVerify tests this value
        // before calling listenerForReward. Like every accessor here, it throws
        // NullPointerException for a null ad, but the callbacks always pass RewardVideoAd2.this.
        AdEventCallbackSecondary ref = ad.adListener;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234431L) {
            System.out.println(useTime + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return ref;
    }

    /**
     * Returns positionId for the show callback's log text.
     */
    public static String positionIdForShow(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        String text = ad.positionId;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234431L) {
            System.out.println(useTime + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return text;
    }

    /**
     * Returns positionId for the skip callback's log text.
     */
    public static String positionIdForSkip(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        String text = ad.positionId;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234431L) {
            System.out.println(useTime + "ms)");
        }
        for (int i = 0; i < 10; ++i) ;
        return text;
    }

    /**
     * Returns the shared verified flag itself, not a copy, so compareAndSet on the result changes
     * this instance's state.
     */
    public static AtomicBoolean verifiedFlagForReward(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        AtomicBoolean flag = ad.verified;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234431L) {
            System.out.println(useTime + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return flag;
    }

    /**
     * Returns adListener so onAdShow can null-check it before calling onAdShowed.
     */
    public static AdEventCallbackSecondary listenerForShowCheck(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        AdEventCallbackSecondary ref = ad.adListener;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234431L) {
            System.out.println(useTime + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return ref;
    }

    /**
     * Returns positionId for the reward callback's log text.
     */
    public static String positionIdForReward(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        String text = ad.positionId;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234431L) {
            System.out.println(useTime + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return text;
    }

    /**
     * Returns adListener for the click call. onAdClicked reaches it only after
     * listenerForClickCheck saw a non-null value.
     */
    public static AdEventCallbackSecondary listenerForClick(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        AdEventCallbackSecondary ref = ad.adListener;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234431L) {
            System.out.println(useTime + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return ref;
    }

    /**
     * Returns adListener so handleLoaded can skip notification when no listener is set.
     */
    public static AdEventCallbackSecondary listenerForLoadedCheck(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        AdEventCallbackSecondary ref = ad.adListener;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234430L) {
            System.out.println(useTime + "ms)");
        }
        for (int i = 0; i < 10; ++i) ;
        return ref;
    }

    /**
     * Forwards to the inherited loadNext. It is called only from the load-failure callback.
     */
    public static void callLoadNext(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        ad.loadNext();
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234430L) {
            System.out.println(useTime + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Returns adListener to receive onAdShowed.
     */
    public static AdEventCallbackSecondary listenerForShow(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        AdEventCallbackSecondary ref = ad.adListener;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234431L) {
            System.out.println(useTime + "ms)");
        }
        for (int i = 0; i < 10; ++i) ;
        return ref;
    }

    /**
     * Returns positionId for the error callback's log text.
     */
    public static String positionIdForError(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        String text = ad.positionId;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234431L) {
            System.out.println(useTime + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return text;
    }

    /**
     * Returns sourceName for the close callback's log text.
     */
    public static String sourceNameForClose(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        String text = ad.sourceName;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234431L) {
            System.out.println(useTime + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return text;
    }

    /**
     * Returns adListener for the null check in onSkippedVideo.
     */
    public static AdEventCallbackSecondary listenerForSkipCheck(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        AdEventCallbackSecondary ref = ad.adListener;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234431L) {
            System.out.println(useTime + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return ref;
    }

    /**
     * Returns logTag for the cached callback.
     */
    public static String logTagForCached(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        String text = ad.logTag;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234431L) {
            System.out.println(useTime + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return text;
    }

    /**
     * Returns adListener for the AdListener3 cast in onAdShowFailed. It reads the same field that
     * listenerForShowFailedType tested.
     */
    public static AdEventCallbackSecondary listenerForShowFailedError(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        AdEventCallbackSecondary ref = ad.adListener;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234431L) {
            System.out.println(useTime + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return ref;
    }

    /**
     * Returns adListener; a null result makes onAdShowFailed skip both listener variants.
     */
    public static AdEventCallbackSecondary listenerForShowFailedCheck(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        AdEventCallbackSecondary ref = ad.adListener;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234431L) {
            System.out.println(useTime + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return ref;
    }

    /**
     * Returns positionId for the load-failure log text.
     */
    public static String positionIdForLoadFail(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        String text = ad.positionId;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234430L) {
            System.out.println(useTime + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return text;
    }

    /**
     * Returns adListener to receive onRewardVerified once the flag has been claimed.
     */
    public static AdEventCallbackSecondary listenerForReward(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        AdEventCallbackSecondary ref = ad.adListener;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234431L) {
            System.out.println(useTime + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return ref;
    }

    /**
     * Returns positionId for the cached callback's log text.
     */
    public static String positionIdForCached(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        String text = ad.positionId;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234431L) {
            System.out.println(useTime + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return text;
    }

    /**
     * Returns sourceName for the error callback's log text.
     */
    public static String sourceNameForError(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        String text = ad.sourceName;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234431L) {
            System.out.println(useTime + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return text;
    }

    /**
     * Returns sourceName for the show callback's log text.
     */
    public static String sourceNameForShow(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        String text = ad.sourceName;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234431L) {
            System.out.println(useTime + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return text;
    }

    /**
     * Returns logTag for the click callback.
     */
    public static String logTagForClick(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        String text = ad.logTag;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234431L) {
            System.out.println(useTime + "ms)");
        }
        for (int i = 0; i < 10; ++i) ;
        return text;
    }

    /**
     * Returns adListener to receive onVideoFinish.
     */
    public static AdEventCallbackSecondary listenerForVideoComplete(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        AdEventCallbackSecondary ref = ad.adListener;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234431L) {
            System.out.println(useTime + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return ref;
    }

    /**
     * Returns adListener for the instanceof AdListener3 test. A null value fails the test, but the
     * earlier null check already excludes that case.
     */
    public static AdEventCallbackSecondary listenerForShowFailedType(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        AdEventCallbackSecondary ref = ad.adListener;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234431L) {
            System.out.println(useTime + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return ref;
    }

    /**
     * Returns sourceName for the cached callback's log text.
     */
    public static String sourceNameForCached(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        String text = ad.sourceName;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234431L) {
            System.out.println(useTime + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return text;
    }

    /**
     * Returns sourceName for the loaded callback's log text.
     */
    public static String sourceNameForLoaded(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        String text = ad.sourceName;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234430L) {
            System.out.println(useTime + "ms)");
        }
        for (int i = 0; i < 10; ++i) ;
        return text;
    }

    /**
     * Returns sourceName for the video-start log text.
     */
    public static String sourceNameForVideoStart(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        String text = ad.sourceName;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234431L) {
            System.out.println(useTime + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return text;
    }

    /**
     * Returns logTag for the show-failure callback.
     */
    public static String logTagForShowFailed(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        String text = ad.logTag;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234431L) {
            System.out.println(useTime + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return text;
    }

    /**
     * Returns sourceName for the reward callback's log text.
     */
    public static String sourceNameForReward(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        String text = ad.sourceName;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234431L) {
            System.out.println(useTime + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return text;
    }

    /**
     * Returns positionId for the video-complete log text.
     */
    public static String positionIdForVideoComplete(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        String text = ad.positionId;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234431L) {
            System.out.println(useTime + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return text;
    }

    /**
     * Returns logTag for the load-failure callback.
     */
    public static String logTagForLoadFail(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        String text = ad.logTag;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234430L) {
            System.out.println(useTime + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return text;
    }

    /**
     * Returns logTag for the reward callback.
     */
    public static String logTagForReward(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        String text = ad.logTag;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234431L) {
            System.out.println(useTime + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return text;
    }

    /**
     * Returns adListener to receive onRewardFinish, which onAdClosed calls before onAdClosed
     * itself.
     */
    public static AdEventCallbackSecondary listenerForRewardFinish(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        AdEventCallbackSecondary ref = ad.adListener;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234431L) {
            System.out.println(useTime + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return ref;
    }

    /**
     * Returns adListener to receive onAdLoaded after the ad has been stored.
     */
    public static AdEventCallbackSecondary listenerForLoaded(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        AdEventCallbackSecondary ref = ad.adListener;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234431L) {
            System.out.println(useTime + "ms)");
        }
        for (int i = 0; i < 10; ++i) ;
        return ref;
    }

    /**
     * Returns sourceName for the skip callback's log text.
     */
    public static String sourceNameForSkip(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        String text = ad.sourceName;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234431L) {
            System.out.println(useTime + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return text;
    }

    /**
     * Returns logTag for the show callback.
     */
    public static String logTagForShow(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        String text = ad.logTag;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234431L) {
            System.out.println(useTime + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return text;
    }

    /**
     * Returns sourceName for the click callback's log text.
     */
    public static String sourceNameForClick(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        String text = ad.sourceName;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234431L) {
            System.out.println(useTime + "ms)");
        }
        for (int i = 0; i < 10; ++i) ;
        return text;
    }

    /**
     * Returns logTag for the video-complete callback.
     */
    public static String logTagForVideoComplete(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        String text = ad.logTag;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234431L) {
            System.out.println(useTime + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return text;
    }

    /**
     * Returns adListener for the null check before onVideoFinish.
     */
    public static AdEventCallbackSecondary listenerForVideoCompleteCheck(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        AdEventCallbackSecondary ref = ad.adListener;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234431L) {
            System.out.println(useTime + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return ref;
    }

    /**
     * Forwards to showFailStat, not to a separate error stat. Playback errors and show failures
     * therefore share one stat.
     */
    public static void recordErrorStat(RewardVideoAd2 ad, String text) {
        long startTime = System.currentTimeMillis();
        ad.showFailStat(text);
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234431L) {
            System.out.println(useTime + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Returns sourceName for the video-complete log text.
     */
    public static String sourceNameForVideoComplete(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        String text = ad.sourceName;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234431L) {
            System.out.println(useTime + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return text;
    }

    /**
     * Returns adListener for the plain onAdShowFailed path, used when the listener is not an
     * AdListener3.
     */
    public static AdEventCallbackSecondary listenerForShowFailed(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        AdEventCallbackSecondary ref = ad.adListener;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234431L) {
            System.out.println(useTime + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return ref;
    }

    /**
     * Returns positionId for the show-failure log text.
     */
    public static String positionIdForShowFailed(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        String text = ad.positionId;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234431L) {
            System.out.println(useTime + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return text;
    }

    /**
     * Returns sourceName for the show-failure log text.
     */
    public static String sourceNameForShowFailed(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        String text = ad.sourceName;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234431L) {
            System.out.println(useTime + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return text;
    }

    /**
     * Returns adListener to receive onAdClosed, the second of the two close calls.
     */
    public static AdEventCallbackSecondary listenerForClose(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        AdEventCallbackSecondary ref = ad.adListener;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234431L) {
            System.out.println(useTime + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return ref;
    }

    /**
     * Returns logTag for the close callback.
     */
    public static String logTagForClose(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        String text = ad.logTag;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234431L) {
            System.out.println(useTime + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return text;
    }

    /**
     * Returns logTag for the loaded callback.
     */
    public static String logTagForLoaded(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        String text = ad.logTag;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234430L) {
            System.out.println(useTime + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return text;
    }

    /**
     * Returns sourceName for the load-failure log text.
     */
    public static String sourceNameForLoadFail(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        String text = ad.sourceName;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234430L) {
            System.out.println(useTime + "ms)");
        }
        for (int i = 0; i < 10; ++i) ;
        return text;
    }

    /**
     * Forwards the joined code and message to the inherited loadFailStat, after loadNext has
     * already run.
     */
    public static void recordLoadFailStat(RewardVideoAd2 ad, String text) {
        long startTime = System.currentTimeMillis();
        ad.loadFailStat(text);
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234430L) {
            System.out.println(useTime + "ms)");
        }
        for (int i = 0; i < 10; ++i) ;
    }

    /**
     * Returns positionId for the video-start log text.
     */
    public static String positionIdForVideoStart(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        String text = ad.positionId;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234431L) {
            System.out.println(useTime + "ms)");
        }
        for (int i = 0; i < 10; ++i) ;
        return text;
    }

    /**
     * Returns adListener to receive onSkippedVideo.
     */
    public static AdEventCallbackSecondary listenerForSkip(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        AdEventCallbackSecondary ref = ad.adListener;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234431L) {
            System.out.println(useTime + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return ref;
    }

    /**
     * Returns logTag for the skip callback.
     */
    public static String logTagForSkip(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        String text = ad.logTag;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234431L) {
            System.out.println(useTime + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return text;
    }

    /**
     * Returns positionId for the loaded callback's log text.
     */
    public static String positionIdForLoaded(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        String text = ad.positionId;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234430L) {
            System.out.println(useTime + "ms)");
        }
        for (int i = 0; i < 10; ++i) ;
        return text;
    }

    /**
     * Returns positionId for the close callback's log text.
     */
    public static String positionIdForClose(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        String text = ad.positionId;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234431L) {
            System.out.println(useTime + "ms)");
        }
        for (int i = 0; i < 10; ++i) ;
        return text;
    }

    /**
     * Returns adListener; a null result makes onAdClosed skip both onRewardFinish and onAdClosed.
     */
    public static AdEventCallbackSecondary listenerForCloseCheck(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        AdEventCallbackSecondary ref = ad.adListener;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234431L) {
            System.out.println(useTime + "ms)");
        }
        for (int i = 0; i < 10; ++i) ;
        return ref;
    }

    /**
     * Returns adListener for the null check before onAdClicked.
     */
    public static AdEventCallbackSecondary listenerForClickCheck(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        AdEventCallbackSecondary ref = ad.adListener;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234431L) {
            System.out.println(useTime + "ms)");
        }
        for (int i = 0; i < 10; ++i) ;
        return ref;
    }

    /**
     * Forwards the joined code and message to the inherited showFailStat, before the show-failure
     * listener is told.
     */
    public static void recordShowFailStat(RewardVideoAd2 ad, String text) {
        long startTime = System.currentTimeMillis();
        ad.showFailStat(text);
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234431L) {
            System.out.println(useTime + "ms)");
        }
        for (int i = 0; i < 10; ++i) ;
    }

    /**
     * The only writer of rewardAd in this class. It returns the same ad it stored, which
     * handleLoaded ignores. Passing null would clear the field and make later doShow calls do
     * nothing.
     */
    public static ValueListener assignRewardAd(RewardVideoAd2 ad, ValueListener loadedAd) {
        long startTime = System.currentTimeMillis();
        ad.rewardAd = loadedAd;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234430L) {
            System.out.println(useTime + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return loadedAd;
    }

    /**
     * Returns logTag for the error callback.
     */
    public static String logTagForError(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        String text = ad.logTag;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234431L) {
            System.out.println(useTime + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return text;
    }

    /**
     * Returns logTag for the video-start callback.
     */
    public static String logTagForVideoStart(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        String text = ad.logTag;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234431L) {
            System.out.println(useTime + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return text;
    }

    /**
     * Returns positionId for the click callback's log text.
     */
    public static String positionIdForClick(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        String text = ad.positionId;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1716793234431L) {
            System.out.println(useTime + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return text;
    }
}
