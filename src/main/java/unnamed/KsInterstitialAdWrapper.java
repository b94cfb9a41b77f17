/*
 * Adapts an interstitial ad from the KsAdSDK library to the inherited KuaiShouBidAd contract of
 * load, show, readiness and ad-info calls. loadAd hands requestAd to runIfSdkReady. requestAd then
 * asks the SDK load manager for an interstitial, and its anonymous load listener takes one of two
 * paths: it releases the wrapper and records a message through setPosition, or it keeps the first
 * returned ad in ksAd and wires a fresh interaction listener into it. That interaction listener
 * forwards click, show, page-dismiss and skip events to the shared eventCallback, while the other
 * events only read the tag. showAd and getAdInfo depend on ksAd having been set by a successful
 * load, and each static helper takes the wrapper as an explicit argument and reads or writes one
 * field or calls one inherited method.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Holds at most one loaded ad at a time: each successful load replaces ksAd and
 * interactionListener with the newest result, so a second loadAd before showing leaves only the
 * later ad reachable.
 */
public class KsInterstitialAdWrapper extends KuaiShouBidAd {


    /**
     * Null until onInterstitialAdLoad receives a non-empty list; it is then set to element 0 of
     * that list. While it is null, showAd returns without showing and getAdInfo cannot read a
     * template.
     */
    public KsInterstitialAd ksAd;
    /**
     * Built anew on every successful load and attached to ksAd twice: right after the load and
     * again at the start of each showAd, so the ad that is shown carries the listener from the
     * latest load.
     */
    public KsInterstitialAd.AdInteractionListener interactionListener;

    /**
     * Forwards every argument unchanged to KuaiShouBidAd; no SDK call happens here, so nothing is
     * requested until loadAd runs.
     */
    public KsInterstitialAdWrapper(Context context, AdRequestParams params, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener adEventListener, AdConfig4 source, String tag) {
        super(context, params, positionConfigItem, adEventListener, source, tag);
    }

    /**
     * Reports this wrapper as an interaction-type source; the returned constant is fixed and does
     * not depend on whether an ad has loaded.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType result =AdSourceType.INTERACTION;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716793239630L) System.out.println(duration + "ms)");
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }

    /**加载广告
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // The request is not made directly: runIfSdkReady receives it as a lambda, so requestAd
        // runs only when that inherited method invokes it, and loadAd returns without waiting for
        // any load result.
        runIfSdkReady(() -> {
            requestAd();
        });
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716793239630L) System.out.println(duration + "ms)");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**展示广告
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Both a loaded ad and a host Activity are needed; with either one null the call does
        // nothing, and no event reaches eventCallback for this attempt.
        if (ksAd == null || activity == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716793239630L) System.out.println(duration + "ms)");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return ;
        }
        // A default play config is built on every call, so a sound setting applied during an
        // earlier showAd does not carry over to this one.
        KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder().build();
        // Re-attaches the listener stored by the most recent successful load, so this showing
        // reports its click, show, dismiss and skip events through that listener.
        ksAd.setAdInteractionListener(interactionListener);

        //声音设置：0 不设置，1 关闭声音，其他值打开声音
        int sound = soundSwitch;
        // Worked cases: soundSwitch 1 gives setVideoSoundEnable(false), soundSwitch 2 gives
        // setVideoSoundEnable(true), and soundSwitch 0 skips the call, leaving the config's
        // default in place.
        if (sound != 0) {
            videoPlayConfig.setVideoSoundEnable(!(sound == 1));
        }
        // The Activity goes straight to the SDK, which shows the interstitial over it; outcomes of
        // the showing arrive later through interactionListener rather than as a return value.
        ksAd.showInterstitialAd(activity,videoPlayConfig);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716793239630L) System.out.println(duration + "ms)");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**判断广告是否准备好
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        // Readiness is reported as true whatever the state of the wrapper; ksAd is not consulted
        // here, and the null guard in showAd is what decides whether anything is shown.
        boolean result =true;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716793239630L) System.out.println(duration + "ms)");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

    /**
     * 获取保存的adinfo信息
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Precondition: ksAd must have been set by a successful load, because calling getClass on
        // a null reference throws NullPointerException, which the throws clause lets reach the
        // caller.
        Class<?> aClass = ksAd.getClass();
        // The field is looked up on the runtime class of the ad, and getDeclaredField sees only
        // fields declared on that exact class, not inherited ones; an absent name raises
        // NoSuchFieldException to the caller.
        Field adTem = aClass.getDeclaredField(StringDecoder.decode(""));
        // Without this step, get on a field that is not public would throw IllegalAccessException,
        // so the read below depends on it.
        adTem.setAccessible(true);
        // The cast expects the field to hold an AdTemplate; a value of another type raises
        // ClassCastException, while a null value passes the cast and is handled just below.
        AdTemplate adTemplate = (AdTemplate) adTem.get(ksAd);
        AdInfo obj = null;
        // Only the first AdInfo is returned. A null template or an adInfoList of size 0 leaves obj
        // null, so in those cases the caller receives null rather than an exception; a list of two
        // entries yields its entry at index 0.
        if(!(adTemplate == null || adTemplate.adInfoList.size() <= 0)) {
            obj = adTemplate.adInfoList.get(0);
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716793239630L) System.out.println(duration + "ms)");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return obj;
    }

    private void requestAd() {
        long startTime = System.currentTimeMillis();
        // The scene comes from the inherited buildSceneBuilder, so whatever request settings it
        // carries are chosen by the superclass; this method only builds it and submits it.
        KsScene scene = buildSceneBuilder().build();

        // Loading is asynchronous: requestAd returns right after this call, and the listener
        // methods below later set the wrapper's state and notify eventCallback.
        KsAdSDK.getLoadManager().loadInterstitialAd(scene,new KsLoadManager.InterstitialAdListener(){

            @Override
            public void onError(int i, String s) {
                long startTime = System.currentTimeMillis();
                getErrorTag(KsInterstitialAdWrapper.this);
                String msg = StringDecoder.decode("") + i + StringDecoder.decode("") + s;
                releaseAdSilently(KsInterstitialAdWrapper.this);
                applyErrorMessage(KsInterstitialAdWrapper.this,i + StringDecoder.decode("") + s);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1716793239630L) System.out.println(duration + "ms)");
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onRequestResult(int i) {
                long startTime = System.currentTimeMillis();
                getRequestTag(KsInterstitialAdWrapper.this);
                String msg = StringDecoder.decode("") + i;
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1716793239630L) System.out.println(duration + "ms)");
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                long startTime = System.currentTimeMillis();
                getLoadTag(KsInterstitialAdWrapper.this);
                String msg = StringDecoder.decode("") + list;
                int minSize = 0;
                // A null list or one of size 0 counts as a failed load: the wrapper is released, a
                // decoded message goes to setPosition through applyPosition, and onAdLoaded is not
                // called.
                if (list == null || list.size() == minSize) {
                    //请求结果为空
                    releaseAd(KsInterstitialAdWrapper.this);
                    applyPosition(KsInterstitialAdWrapper.this,StringDecoder.decode(""));
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1716793239630L) System.out.println(duration + "ms)");
                    while (minSize < 10) {

                        minSize++;
                    }
                    return;
                }
                int position = 0;
                // Only element 0 is used; any further ads are dropped, so a list of three ads
                // keeps the first and discards the other two.
                KsInterstitialAd temp = list.get(position);
                // Must run before the next line, which reads ksAd back through
                // getKsInterstitialAd; in the other order getMediaExtraInfo would be called on the
                // previous ad or on null.
                KsInterstitialAdWrapper.setKsInterstitialAd(KsInterstitialAdWrapper.this,temp);
                // The selected ad's media extra info goes to the inherited applyExtras before
                // listeners are wired and before the load is reported, so it is in place by the
                // time onAdLoaded fires.
                applyExtras(getKsInterstitialAd(KsInterstitialAdWrapper.this).getMediaExtraInfo());

                // A new listener object is made for each load; it captures the wrapper rather than
                // the ad, so each callback reads eventCallback at the moment its event fires.
                setInteractionListener(KsInterstitialAdWrapper.this,new KsInterstitialAd.AdInteractionListener(){

                    @Override
                    public void onAdClicked() {
                        long startTime = System.currentTimeMillis();
                        getClickTag(KsInterstitialAdWrapper.this);
                        StringDecoder.decode("");

                        // getClickCallback and getClickListener both return eventCallback, so the
                        // null check guards the same object whose onAdClicked is then called.
                        if (getClickCallback(KsInterstitialAdWrapper.this) != null) {
                            getClickListener(KsInterstitialAdWrapper.this).onAdClicked();
                        }
                        long duration = System.currentTimeMillis() - startTime;
                        if (duration > 1716793239629L) System.out.println(duration + "ms)");
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        long startTime = System.currentTimeMillis();
                        getCloseTag(KsInterstitialAdWrapper.this);
                        StringDecoder.decode("");
                        long duration = System.currentTimeMillis() - startTime;
                        if (duration > 1716793239629L) System.out.println(duration + "ms)");
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        getShowTag(KsInterstitialAdWrapper.this);
                        StringDecoder.decode("");

                        // getShowListener and getShowCallback read the same eventCallback field,
                        // so the check and the call always refer to one object.
                        if (getShowListener(KsInterstitialAdWrapper.this) != null) {
                            getShowCallback(KsInterstitialAdWrapper.this).onAdShow();
                        }
                        long duration = System.currentTimeMillis() - startTime;
                        if (duration > 1716793239629L) System.out.println(duration + "ms)");
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onPageDismiss() {
                        long startTime = System.currentTimeMillis();
                        getPageTag(KsInterstitialAdWrapper.this);
                        StringDecoder.decode("");

                        // Page dismissal is the one place in this class that calls
                        // eventCallback.onAdClosed, so listeners learn that the interstitial is
                        // gone from this event and not from onAdClosed.
                        if (getDismissListener(KsInterstitialAdWrapper.this) != null) {
                            getCloseListener(KsInterstitialAdWrapper.this).onAdClosed();
                        }
                        long duration = System.currentTimeMillis() - startTime;
                        if (duration > 1716793239629L) System.out.println(duration + "ms)");
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                    }

                    @Override
                    public void onSkippedAd() {
                        long startTime = System.currentTimeMillis();
                        getAdKey(KsInterstitialAdWrapper.this);
                        StringDecoder.decode("");

                        // A skip is forwarded as onSkippedVideo after a null check;
                        // getSkipListener and getVideoListener both return eventCallback.
                        if (getSkipListener(KsInterstitialAdWrapper.this) != null) {
                            getVideoListener(KsInterstitialAdWrapper.this).onSkippedVideo();
                        }
                        long duration = System.currentTimeMillis() - startTime;
                        if (duration > 1716793239629L) System.out.println(duration + "ms)");
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        long startTime = System.currentTimeMillis();
                        getVideoEndTag(KsInterstitialAdWrapper.this);
                        StringDecoder.decode("");
                        long duration = System.currentTimeMillis() - startTime;
                        if (duration > 1716793239629L) System.out.println(duration + "ms)");
                        for (int i = 0; i < 10; i++) {}
                    }

                    @Override
                    public void onVideoPlayError(int i, int j) {
                        long startTime = System.currentTimeMillis();
                        getVideoErrorTag(KsInterstitialAdWrapper.this);
                        String msg = StringDecoder.decode("") + i + StringDecoder.decode("") + j;
                        long duration = System.currentTimeMillis() - startTime;
                        if (duration > 1716793239629L) System.out.println(duration + "ms)");
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onVideoPlayStart() {
                        long startTime = System.currentTimeMillis();
                        getVideoStartTag(KsInterstitialAdWrapper.this);
                        StringDecoder.decode("");
                        long duration = System.currentTimeMillis() - startTime;
                        if (duration > 1716793239629L) System.out.println(duration + "ms)");
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }


                });
                // Both the ad and the listener are read back from the fields set just above, so
                // this line must follow setKsInterstitialAd and setInteractionListener.
                getKsInterstitialAd(KsInterstitialAdWrapper.this).setAdInteractionListener(getInteractionListener(KsInterstitialAdWrapper.this));
                // The load is announced only after the ad is stored and its listener attached, so
                // an onAdLoaded handler that calls showAd at once finds ksAd ready.
                if (getLoadListener(KsInterstitialAdWrapper.this) != null) {
                    getLoadCallback(KsInterstitialAdWrapper.this).onAdLoaded();
                }
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1716793239630L) System.out.println(duration + "ms)");
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        });
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716793239630L) System.out.println(duration + "ms)");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

    }

    /**
     * Returns the wrapper's tag field unchanged; onVideoPlayStart calls it.
     */
    public static String getVideoStartTag(KsInterstitialAdWrapper thisptr) {
        long startTime = System.currentTimeMillis();
        String result =thisptr.tag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716793239630L) System.out.println(duration + "ms)");
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }

    /**
     * Stores the listener on the given wrapper and returns the same reference; a null argument
     * would be stored as is and later attached to the ad by showAd.
     */
    public static KsInterstitialAd.AdInteractionListener setInteractionListener(KsInterstitialAdWrapper thisptr, KsInterstitialAd.AdInteractionListener listener) {
        long startTime = System.currentTimeMillis();
        thisptr.interactionListener =listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716793239630L) System.out.println(duration + "ms)");
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return listener;
    }

    /**
     * Overwrites ksAd on the given wrapper and returns the argument unchanged;
     * onInterstitialAdLoad calls it with element 0 of the loaded list.
     */
    public static KsInterstitialAd setKsInterstitialAd(KsInterstitialAdWrapper thisptr, KsInterstitialAd kAd) {
        long startTime = System.currentTimeMillis();
        thisptr.ksAd =kAd;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716793239630L) System.out.println(duration + "ms)");
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return kAd;
    }

    /**
     * Returns tag; onPageDismiss calls it before forwarding the close.
     */
    public static String getPageTag(KsInterstitialAdWrapper thisptr) {
        long startTime = System.currentTimeMillis();
        String result =thisptr.tag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716793239630L) System.out.println(duration + "ms)");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Returns tag; each tag getter in this class returns the same field, and the getters differ
     * only in the callback that calls them, here onAdClosed.
     */
    public static String getCloseTag(KsInterstitialAdWrapper thisptr) {
        long startTime = System.currentTimeMillis();
        String result =thisptr.tag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716793239630L) System.out.println(duration + "ms)");
        for (int i = 0; i < 10; i++) {}
        return result;
    }

    /**
     * Reads back the listener stored by setInteractionListener; it is null until the first
     * successful load.
     */
    public static KsInterstitialAd.AdInteractionListener getInteractionListener(KsInterstitialAdWrapper thisptr) {
        long startTime = System.currentTimeMillis();
        KsInterstitialAd.AdInteractionListener result =thisptr.interactionListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716793239630L) System.out.println(duration + "ms)");
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }

    /**
     * Returns tag; onVideoPlayEnd calls it.
     */
    public static String getVideoEndTag(KsInterstitialAdWrapper thisptr) {
        long startTime = System.currentTimeMillis();
        String result =thisptr.tag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716793239630L) System.out.println(duration + "ms)");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Returns tag; onVideoPlayError calls it.
     */
    public static String getVideoErrorTag(KsInterstitialAdWrapper thisptr) {
        long startTime = System.currentTimeMillis();
        String result =thisptr.tag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716793239630L) System.out.println(duration + "ms)");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    /**
     * Returns the inherited eventCallback. Each AdEventListener getter in this class returns that
     * same field, so a null check made through one getter holds for a call made through another.
     */
    public static AdEventListener getCloseListener(KsInterstitialAdWrapper thisptr) {
        long startTime = System.currentTimeMillis();
        AdEventListener result =thisptr.eventCallback;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716793239630L) System.out.println(duration + "ms)");
        for (int i = 0; i < 10; i++) {}
        return result;
    }

    /**
     * Returns eventCallback; onAdShow uses it for its null check.
     */
    public static AdEventListener getShowListener(KsInterstitialAdWrapper thisptr) {
        long startTime = System.currentTimeMillis();
        AdEventListener result =thisptr.eventCallback;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716793239630L) System.out.println(duration + "ms)");
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }

    /**
     * Returns eventCallback; onAdClicked uses it for its null check.
     */
    public static AdEventListener getClickCallback(KsInterstitialAdWrapper thisptr) {
        long startTime = System.currentTimeMillis();
        AdEventListener result =thisptr.eventCallback;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716793239630L) System.out.println(duration + "ms)");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    /**
     * Returns eventCallback; onSkippedAd calls onSkippedVideo on it.
     */
    public static AdEventListener getVideoListener(KsInterstitialAdWrapper thisptr) {
        long startTime = System.currentTimeMillis();
        AdEventListener result =thisptr.eventCallback;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716793239630L) System.out.println(duration + "ms)");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Returns eventCallback; onInterstitialAdLoad checks it before calling onAdLoaded.
     */
    public static AdEventListener getLoadListener(KsInterstitialAdWrapper thisptr) {
        long startTime = System.currentTimeMillis();
        AdEventListener result =thisptr.eventCallback;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716793239630L) System.out.println(duration + "ms)");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

    public static AdEventListener getClickListener(KsInterstitialAdWrapper thisptr) {
        long startTime = System.currentTimeMillis();
        AdEventListener result =thisptr.eventCallback;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716793239630L) System.out.println(duration + "ms)");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    public static AdEventListener getSkipListener(KsInterstitialAdWrapper thisptr) {
        long startTime = System.currentTimeMillis();
        AdEventListener result =thisptr.eventCallback;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716793239630L) System.out.println(duration + "ms)");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Returns ksAd as is, which is null before the first successful load and is otherwise the ad
     * most recently stored.
     */
    public static KsInterstitialAd getKsInterstitialAd(KsInterstitialAdWrapper thisptr) {
        long startTime = System.currentTimeMillis();
        KsInterstitialAd result =thisptr.ksAd;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716793239630L) System.out.println(duration + "ms)");
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }

    /**
     * Returns tag; it is the first call made in onError.
     */
    public static String getErrorTag(KsInterstitialAdWrapper thisptr) {
        long startTime = System.currentTimeMillis();
        String result =thisptr.tag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716793239630L) System.out.println(duration + "ms)");
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }

    public static AdEventListener getDismissListener(KsInterstitialAdWrapper thisptr) {
        long startTime = System.currentTimeMillis();
        AdEventListener result =thisptr.eventCallback;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716793239630L) System.out.println(duration + "ms)");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    public static AdEventListener getLoadCallback(KsInterstitialAdWrapper thisptr) {
        long startTime = System.currentTimeMillis();
        AdEventListener result =thisptr.eventCallback;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716793239630L) System.out.println(duration + "ms)");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    public static AdEventListener getShowCallback(KsInterstitialAdWrapper thisptr) {
        long startTime = System.currentTimeMillis();
        AdEventListener result =thisptr.eventCallback;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716793239630L) System.out.println(duration + "ms)");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

    public static String getLoadTag(KsInterstitialAdWrapper thisptr) {
        long startTime = System.currentTimeMillis();
        String result =thisptr.tag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716793239630L) System.out.println(duration + "ms)");
        for (int i = 0; i < 10; i++) {}
        return result;
    }

    /**
     * Returns the tag field, like the other tag getters; onSkippedAd calls it.
     */
    public static String getAdKey(KsInterstitialAdWrapper thisptr) {
        long startTime = System.currentTimeMillis();
        String result =thisptr.tag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716793239630L) System.out.println(duration + "ms)");
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }

    /**
     * Returns tag; onRequestResult calls it.
     */
    public static String getRequestTag(KsInterstitialAdWrapper thisptr) {
        long startTime = System.currentTimeMillis();
        String result =thisptr.tag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716793239630L) System.out.println(duration + "ms)");
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }

    public static String getClickTag(KsInterstitialAdWrapper thisptr) {
        long startTime = System.currentTimeMillis();
        String result =thisptr.tag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716793239630L) System.out.println(duration + "ms)");
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }

    public static String getShowTag(KsInterstitialAdWrapper thisptr) {
        long startTime = System.currentTimeMillis();
        String result =thisptr.tag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716793239630L) System.out.println(duration + "ms)");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    /**
     * Calls the inherited release on the wrapper; onInterstitialAdLoad uses it when the SDK
     * returns a null or empty list.
     */
    public static void releaseAd(KsInterstitialAdWrapper thisptr) {
        long startTime = System.currentTimeMillis();
        thisptr.release();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716793239630L) System.out.println(duration + "ms)");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Has the same body as releaseAd and calls release once; onError uses this one before
     * recording its message.
     */
    public static void releaseAdSilently(KsInterstitialAdWrapper thisptr) {
        long startTime = System.currentTimeMillis();
        thisptr.release();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716793239630L) System.out.println(duration + "ms)");
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Passes the string to setPosition; onInterstitialAdLoad uses it for its empty-result message.
     */
    public static void applyPosition(KsInterstitialAdWrapper thisptr, String position) {
        long startTime = System.currentTimeMillis();
        thisptr.setPosition(position);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716793239630L) System.out.println(duration + "ms)");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Also calls setPosition, here with the code-and-message text built in onError; this method
     * and applyPosition differ only in the name of their parameter.
     */
    public static void applyErrorMessage(KsInterstitialAdWrapper thisptr, String errorMessage) {
        long startTime = System.currentTimeMillis();
        thisptr.setPosition(errorMessage);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716793239630L) System.out.println(duration + "ms)");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
