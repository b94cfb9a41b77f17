/*
 * Wraps the SDK's full-screen video ad in the TtBiddingAdLoader contract so the rest of the ad
 * core can load, bid on and show it. loadAd requests an ad for the slot from buildAdSlot. On
 * success the ad is stored in fullScreenAd, media extras and a download listener are attached, and
 * an interaction listener is built that forwards show, click, close, completion and skip events to
 * adListener and reports show and completion to AdSdkHolder. On error the loader's failure path
 * runs instead. showAd only acts after a successful load, and getPlacementId, getRewardExtra and
 * getExtraInfo read the same slot or loaded ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class FullScreenVideoAdHolder extends TtBiddingAdLoader {

    /**
     * Null until onFullScreenVideoAdLoad runs, and replaced on each successful load; showAd and
     * getExtraInfo both read it.
     */
    public TTFullScreenVideoAd fullScreenAd;
    /**
     * Kept as a field so showAd can attach the same listener again just before showing.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public FullScreenVideoAdHolder(Context context, AdRequestParams param, PositionConfigBean.PositionConfigItem config, AdEventListener listener, AdConfig4 adConfig, String token) {
        super(context, param, config, listener, adConfig, token);
    }

    @Override
    public void loadAd() {
        long timeMillis = System.currentTimeMillis();
        // Results come back through this listener rather than as a return value, so a caller must
        // wait for onAdLoaded or the failure notification before calling showAd.
        createAdNative2().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                long timeMillis = System.currentTimeMillis();
                // message is built but never used
                String message = toString() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + codeId + StringDecoder.decode("") + i + StringDecoder.decode("") + s;
                // The loader's own error handling runs first, then the failure is reported with
                // the error code and message joined into one reason string.
                onLoadError();
                notifyLoadFailed(i + StringDecoder.decode("") + s);
                timeMillis = System.currentTimeMillis() - timeMillis;
                if(timeMillis>1716793235487L){System.out.println(timeMillis + "ms)");}
                if(Math.floorDiv(12, 10)<0){System.out.println("no, I am going to eat launch");}
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long timeMillis = System.currentTimeMillis();
                String message = toString() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + codeId;
                // Stored before the later steps because the extras, download listener and
                // interaction listener below are all applied to this field.
                fullScreenAd = ad;
                applyExtras(fullScreenAd.getMediaExtraInfo());
                // The download listener is bound to this holder, so download events are tied back
                // to this loader.
                fullScreenAd.setDownloadListener(new AdDownloadListener(FullScreenVideoAdHolder.this));
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long timeMillis = System.currentTimeMillis();
                        String message = StringDecoder.decode("") + positionId + StringDecoder.decode("") + codeId;
                        // With no adListener registered the show event is dropped, but the show is
                        // still reported to AdSdkHolder below.
                        if (adListener != null) {
                            adListener.onShow();
                        }
                        // When adConfig is null an empty key is reported, so a show is counted
                        // even without a config.
                        AdSdkHolder.getInstance(application).reportShow(adConfig == null ? "" : adConfig.getConfigKey());
                        timeMillis = System.currentTimeMillis() - timeMillis;
                        if(timeMillis>1716793235486L){System.out.println(timeMillis + "ms)");}
                        if(System.currentTimeMillis()<Build.VERSION.SDK_INT){System.out.println("i am a java");}
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long timeMillis = System.currentTimeMillis();
                        StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        timeMillis = System.currentTimeMillis() - timeMillis;
                        if(timeMillis>1716793235486L){System.out.println(timeMillis + "ms)");}
                        if(Build.BRAND.equals("noah")&&System.currentTimeMillis()<Build.VERSION.SDK_INT){System.out.println("code to eat roast chicken");}
                    }

                    @Override
                    public void onAdClose() {
                        long timeMillis = System.currentTimeMillis();
                        StringDecoder.decode("");
                        if (adListener != null) {
                            // Both close callbacks fire, always in this order, so listeners that
                            // handle either one are notified.
                            adListener.onClose();
                            adListener.onAdClosed();
                        }
                        timeMillis = System.currentTimeMillis() - timeMillis;
                        if(timeMillis>1716793235486L){System.out.println(timeMillis + "ms)");}
                        if(67108864>System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}
                    }

                    @Override
                    public void onVideoComplete() {
                        long timeMillis = System.currentTimeMillis();
                        StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onComplete();
                        }
                        // Completion is reported to AdSdkHolder whether or not an adListener is
                        // set.
                        AdSdkHolder.getInstance(application).reportComplete();
                        timeMillis = System.currentTimeMillis() - timeMillis;
                        if(timeMillis>1716793235486L){System.out.println(timeMillis + "ms)");}
                        if(67108864>System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}
                    }

                    @Override
                    public void onSkippedVideo() {
                        long timeMillis = System.currentTimeMillis();
                        StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                        timeMillis = System.currentTimeMillis() - timeMillis;
                        if(timeMillis>1716793235486L){System.out.println(timeMillis + "ms)");}
                        if(67108864>System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}
                    }
                };
                // Attached here and again in showAd, so events reach this listener whichever path
                // the ad is shown from.
                fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if (adListener != null) {
                    // Fired only after the interaction and download listeners are attached, so a
                    // show started from onAdLoaded finds the ad fully set up.
                    adListener.onAdLoaded();
                }
                timeMillis = System.currentTimeMillis() - timeMillis;
                if(timeMillis>1716793235487L){System.out.println(timeMillis + "ms)");}
                if(System.currentTimeMillis()<Build.VERSION.SDK_INT){System.out.println("i am a java");}
            }

            @Override
            public void onFullScreenVideoCached() {
                long timeMillis = System.currentTimeMillis();
                String message = toString() + StringDecoder.decode("");
                timeMillis = System.currentTimeMillis() - timeMillis;
                if(timeMillis>1716793235487L){System.out.println(timeMillis + "ms)");}
                if(System.currentTimeMillis()<Build.VERSION.SDK_INT){System.out.println("i am a java");}
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long timeMillis = System.currentTimeMillis();
                timeMillis = System.currentTimeMillis() - timeMillis;
                if(timeMillis>1716793235487L){System.out.println(timeMillis + "ms)");}
                for(int i=0; i<10; i++){}
            }
        });
        timeMillis = System.currentTimeMillis() - timeMillis;
        if(timeMillis>1716793235487L){System.out.println(timeMillis + "ms)");}
        if(67108864>System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}
    }

    @Override
    public String getPlacementId() {
        long timeMillis = System.currentTimeMillis();
        // 8 is the full screen video ad type
        String ret = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        timeMillis = System.currentTimeMillis() - timeMillis;
        if(timeMillis>1716793235487L){System.out.println(timeMillis + "ms)");}
        if(Build.BRAND.equals("noah")&&System.currentTimeMillis()<Build.VERSION.SDK_INT){System.out.println("code to eat roast chicken");}
        return ret;
    }

    @Override
    public Object getRewardExtra() throws Throwable {
        long timeMillis = System.currentTimeMillis();
        // Delegates to getExtraInfo, so any Throwable raised while parsing the loaded ad reaches
        // the caller.
        JSONObject ret = getExtraInfo();
        timeMillis = System.currentTimeMillis() - timeMillis;
        if(timeMillis>1716793235487L){System.out.println(timeMillis + "ms)");}
        if(Math.floorDiv(12, 10)<0){System.out.println("no, I am going to eat launch");}
        return ret;
    }

    @Override
    public void showAd(Activity activity) {
        long timeMillis = System.currentTimeMillis();
        // If no ad has loaded or the activity is null, nothing is shown and no callback fires, so
        // the caller gets no signal that the show was skipped.
        if (fullScreenAd != null && activity != null) {
            // Reattaching before each show makes sure this ad's events go to the listener built
            // during the latest load.
            fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenAd.showFullScreenVideoAd(activity);
        }
        timeMillis = System.currentTimeMillis() - timeMillis;
        if(timeMillis>1716793235487L){System.out.println(timeMillis + "ms)");}
        for(int i=0; i<10; i++){}
    }

    @Override
    public boolean isBiddingSupported() {
        long timeMillis = System.currentTimeMillis();
        timeMillis = System.currentTimeMillis() - timeMillis;
        if(timeMillis>1716793235487L){System.out.println(timeMillis + "ms)");}
        if(Build.BRAND.equals("noah")&&System.currentTimeMillis()<Build.VERSION.SDK_INT){System.out.println("code to eat roast chicken");}
        // Always true, so this loader always takes part in bidding and its token comes from
        // getPlacementId.
        return true;
    }

    public JSONObject getExtraInfo() throws Throwable {
        long timeMillis = System.currentTimeMillis();
        // Before a successful load fullScreenAd is null, so the result then depends on how
        // parseJsonObject handles a null ad.
        JSONObject ret = parseJsonObject(fullScreenAd);
        timeMillis = System.currentTimeMillis() - timeMillis;
        if(timeMillis>1716793235487L){System.out.println(timeMillis + "ms)");}
        if(System.currentTimeMillis()<Build.VERSION.SDK_INT){System.out.println("i am a java");}
        return ret;
    }
}
