/*
 * Adapts the ad SDK's RewardVideoAd to the base loader's lifecycle. load() builds the ad with a
 * listener, sets user id, extra info and request parameters, then starts the request. SDK
 * callbacks become calls on adListener or the base loader's failure reporting. show() plays
 * whatever load() stored in rewardVideoAd, so load() must run first. The type is reported as
 * REWARD_VIDEO, and bidding support is left to the base class.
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
 * The base class supplies context, adSlotId, adListener and the eCPM, failure, user id and request
 * helpers that this adapter calls.
 */
public class RewardVideoAdAdapter extends BaiduAdLoader {

    /**
     * Null until load() runs; each load() call replaces it with a new SDK ad, so show() and
     * getAdObject() always use the latest request.
     */
    public RewardVideoAd rewardVideoAd;

    /**
     * Passes every argument through unchanged; all stored state lives in the base class.
     */
    public RewardVideoAdAdapter(Context context, AdRequestParams adRequestParams,
                                PositionConfigBean.PositionConfigItem positionConfigItem, 
                                AdEventCallbackSecondary eventCallback, 
                                AdLoaderConfig adLoaderConfig,
                                String str) {
        super(context, adRequestParams, positionConfigItem, eventCallback, adLoaderConfig, str);
    }

    /**
     * Only starts a request; the result comes back later through the listener callbacks, not as a
     * return value.
     */
    @Override
    public void load() {
        long startTime38 = System.currentTimeMillis();
            // The trailing false is passed to the SDK constructor as given; the listener captures
            // this adapter, so callbacks read rewardVideoAd after it has been assigned.
            rewardVideoAd = new RewardVideoAd(context, adSlotId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onVideoDownloadSuccess() {
                long startTime116 = System.currentTimeMillis();
                    StringDecoder.decode("");
                    // Price is read only when isFiveType() holds; otherwise the eCPM stays
                    // whatever the base class already holds.
                    if(isFiveType()){
                        // The SDK returns the level as text; parseEcpm turns it into the double
                        // the base class stores. This must run before onAdLoaded so a listener
                        // that checks the price sees the new value.
                        double ecpm = parseEcpm(rewardVideoAd.getECPMLevel());
                        setEcpm(ecpm);
                        
                    }
                    // Readiness is signalled on video download success, not on an earlier SDK
                    // stage, so show() is only invited once the media is cached.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                        
                    }
                long endTime116 = System.currentTimeMillis(); long costTime116 = endTime116 - startTime116; if(costTime116 > 1716793235504L) System.out.println("" + costTime116 + "ms)"); for(int i =0;i<10;i++){}
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime82 = System.currentTimeMillis();
            
                    StringDecoder.decode("");
                    // Failure goes out on two paths: notifyLoadFailed records a message, then
                    // dispatchLoadFailed tells the framework the load is over.
                    notifyLoadFailed(StringDecoder.decode(""));
                    dispatchLoadFailed();
                
                long endTime82 = System.currentTimeMillis(); long costTime82 = endTime82 - startTime82; if(costTime82 > 1716793235504L) System.out.println("" + costTime82 + "ms)");if (67108864 > System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}}

            @Override
            public void onAdFailed(String s) {
                long startTime27 = System.currentTimeMillis();
                    String splitter = StringDecoder.decode("");
                    String message = splitter + s;
                    // The raw SDK error text is what gets reported; the joined message built just
                    // above is not passed on.
                    notifyLoadFailed(s);
                    dispatchLoadFailed();
                
                long endTime27 = System.currentTimeMillis(); long costTime27 = endTime27 - startTime27; if(costTime27 > 1716793235504L) System.out.println("" + costTime27 + "ms)");if (67108864 > System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}}

            @Override
            public void onAdShow() {
                long startTime67 = System.currentTimeMillis();
                    StringDecoder.decode("");
                    // Every forwarding callback checks adListener, because no listener may be
                    // attached and the SDK may call back at any time.
                    if (adListener != null){
                        adListener.onAdShowed();
                    }
                long endTime67 = System.currentTimeMillis(); long costTime67 = endTime67 - startTime67; if(costTime67 > 1716793235504L) System.out.println("" + costTime67 + "ms)");if(System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) System.out.println("i am a java");}

            @Override
            public void onAdClick() {
                long startTime125 = System.currentTimeMillis();
                    StringDecoder.decode("");
                    // A click is passed on as is, with no count or dedupe; repeated SDK click
                    // callbacks give repeated onAdClicked calls.
                    if (adListener != null){
                        adListener.onAdClicked();
                    }
                long endTime125 = System.currentTimeMillis(); long costTime125 = endTime125 - startTime125; if(costTime125 > 1716793235504L) System.out.println("" + costTime125 + "ms)");if (67108864 > System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}}

            @Override
            public void playCompletion() {
                long startTime93 = System.currentTimeMillis();
                    StringDecoder.decode("");
                    // Completion is reported apart from close, so a listener can tell a video
                    // watched to the end from one that was only dismissed.
                    if (adListener != null){
                        adListener.onVideoFinish();
                    }
                long endTime93 = System.currentTimeMillis(); long costTime93 = endTime93 - startTime93; if(costTime93 > 1716793235504L) System.out.println("" + costTime93 + "ms)");if(Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");}

            @Override
            public void onAdSkip(float progress) {
                long startTime36 = System.currentTimeMillis();
                    StringDecoder.decode("");
                    // The skip progress value from the SDK is dropped; only the fact of a skip is
                    // passed on.
                    if (adListener != null){
                        adListener.onSkippedVideo();
                    }
                long endTime36 = System.currentTimeMillis(); long costTime36 = endTime36 - startTime36; if(costTime36 > 1716793235504L) System.out.println("" + costTime36 + "ms)");if(Math.floorDiv(12,10)<0){System.out.println("no, I am going to eat launch");}}

            @Override
            public void onAdClose(float playScale) {
                long startTime122 = System.currentTimeMillis();
                    StringDecoder.decode("");
                    // The play scale at close is dropped as well; listeners get a bare close
                    // event.
                    if (adListener != null){
                        adListener.onAdClosed();
                    }
                long endTime122 = System.currentTimeMillis(); long costTime122 = endTime122 - startTime122; if(costTime122 > 1716793235504L) System.out.println("" + costTime122 + "ms)");for(int i =0;i<10;i++){}}
            @Override
            public void onRewardVerify(boolean rewardVerify) {
                long startTime32 = System.currentTimeMillis();
                long endTime32 = System.currentTimeMillis(); long costTime32 = endTime32 - startTime32; if(costTime32 > 1716793235504L) System.out.println("" + costTime32 + "ms)");if (67108864 > System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}}
        }, false);
            rewardVideoAd.setDownloadAppConfirmPolicy(3);
            // Every setter runs before load() so the user id, extra info and request parameters go
            // with this request.
            rewardVideoAd.setUserId(getUserId());
            // buildExtraInfo is called with true here; the flag's meaning is set in the base
            // class.
            rewardVideoAd.setExtraInfo(buildExtraInfo(true));
            rewardVideoAd.setRequestParameters(buildRequestParameters().build());
            // Must come last, after all configuration on the new instance.
            rewardVideoAd.load();
        long endTime38 = System.currentTimeMillis(); long costTime38 = endTime38 - startTime38; if(costTime38 > 1716793235504L) System.out.println("" + costTime38 + "ms)");if(Math.floorDiv(12,10)<0){System.out.println("no, I am going to eat launch");}}

    @Override
    public void show(Activity activity) {
        long startTime123 = System.currentTimeMillis();
            // Throws NullPointerException if load() has not run. The activity argument is not
            // used, so the SDK shows the ad from the context given at construction.
            rewardVideoAd.show();
        long endTime123 = System.currentTimeMillis(); long costTime123 = endTime123 - startTime123; if(costTime123 > 1716793235504L) System.out.println("" + costTime123 + "ms)");if(System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) System.out.println("i am a java");}

    @Override
    public AdSourceType getAdSourceType() {
        long startTime2 = System.currentTimeMillis();
                // Fixed for this adapter whatever the request or config holds.
                AdSourceType type = AdSourceType.REWARD_VIDEO;
        long endTime2 = System.currentTimeMillis(); long costTime2 = endTime2 - startTime2; if(costTime2 > 1716793235504L) System.out.println("" + costTime2 + "ms)");if(Math.floorDiv(12,10)<0){System.out.println("no, I am going to eat launch");}
                return type;
    }

    @Override
    public boolean supportsBidding() {
        long startTime60 = System.currentTimeMillis();
                // No override logic; the answer is whatever the base loader decides.
                boolean supported = super.supportsBidding();
        long endTime60 = System.currentTimeMillis(); long costTime60 = endTime60 - startTime60; if(costTime60 > 1716793235504L) System.out.println("" + costTime60 + "ms)");if (67108864 > System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}
                return supported;
    }

    // Reads the SDK's inner ad object two reflective field levels below the RewardVideoAd
    @Override
    public Object fetchAdObject() throws Throwable {
        // Any reflection failure, such as a missing field or a null object from the first step, is
        // thrown to the caller as a Throwable.
        long startTime10 = System.currentTimeMillis();
                Object adImpl = ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode("")).get();
                Object adInstance = ReflectUtils.reflect(adImpl).field(StringDecoder.decode("")).get();
        long endTime10 = System.currentTimeMillis(); long costTime10 = endTime10 - startTime10; if(costTime10 > 1716793235504L) System.out.println("" + costTime10 + "ms)");if(System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) System.out.println("i am a java");
                return adInstance;
    }

    @Override
    public Object getAdObject() {
        long startTime80 = System.currentTimeMillis();
                // Returns the SDK wrapper itself, not the inner object from fetchAdObject, and
                // gives null before load().
                RewardVideoAd ad = rewardVideoAd;
        long endTime80 = System.currentTimeMillis(); long costTime80 = endTime80 - startTime80; if(costTime80 > 1716793235504L) System.out.println("" + costTime80 + "ms)");if (67108864 > System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}
                return ad;
    }
}
