/*
 * Owns the detect items and a chain of three preloaded ads for the safety-check screen. loadAds
 * preloads reward, interstitial and banner workers against the top activity. showRewardAd starts
 * the chain, and closing the reward ad or its failure shows the interstitial. Closing the
 * interstitial or its failure posts true to finishLiveData and shows the banner. The workers stay
 * null until loadAds runs, so every show call checks for null first.
 */
package com.xm.wifi.safedetect;

import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.blizzard.tool.base.viewmodel.AbstractViewModel;
import com.xm.wifi.activity.ARouterShellActivity;
import com.xm.wifi.live.LiveDecoration;
import com.xm.wifi.web.adView.PreLoadAdWorker;

import unnamed.EventReporter3;
import unnamed.AdError2;
import unnamed.AdListener;
import unnamed.StringDecoder;
import unnamed.AdConfig2;
import unnamed.AdPreloadManager;
import unnamed.AdConfig4;
import unnamed.AdStateHolder;
import unnamed.AdBannerView;

public class SafeDetectViewModel extends AbstractViewModel {

    /**
     * Supplies the items that the fragment's list displays.
     */
    public final AdStateHolder adStateHolder;

    public PreLoadAdWorker rewardAdWorker;
    public PreLoadAdWorker interstitialAdWorker;
    /**
     * Carries the finish signal; only the interstitial callbacks post to it, and they always post
     * true.
     */
    public final LiveDecoration<Boolean> finishLiveData;
    public PreLoadAdWorker bannerAdWorker;


    public SafeDetectViewModel() {
        this.adStateHolder = new AdStateHolder();
        this.finishLiveData = new LiveDecoration<>();

    }

    public AdStateHolder getAdStateHolder() {
        return adStateHolder;
    }

    public LiveDecoration<Boolean> getFinishLiveData() {
        return finishLiveData;
    }

    /**
     * The reward listener reads interstitialAdWorker only when it fires, and loadInterstitialAd
     * below has assigned it by then.
     */
    public void loadAds(ViewGroup bannerContainer) {
        AdConfig2 rewardAdConfig = new AdConfig2.Builder()
                .slotId(StringDecoder.decode(""))
                .listener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        showInterstitialAd();
                    }

                    @Override
                    public void onAdFailed(String message) {
                        showInterstitialAd();
                    }

                    @Override
                    public void onAdShown() {
                        super.onAdShown();
                    }
                })
                .build();
        rewardAdWorker = AdPreloadManager.getInstance().preload(ActivityUtils.getTopActivity(), rewardAdConfig);
        rewardAdWorker.load();
        loadInterstitialAd();
        loadBannerAd(bannerContainer);
    }

    public void showRewardAd() {
        if (rewardAdWorker != null) {
            rewardAdWorker.show(ActivityUtils.getTopActivity());
        }
    }

    public final void showInterstitialAd() {
        // Reports a page event even when no interstitial worker exists.
        ARouterShellActivity.currentPage = StringDecoder.decode("");
        EventReporter3.trackValue(StringDecoder.decode(""));
        if (interstitialAdWorker != null) {
            interstitialAdWorker.show(ActivityUtils.getTopActivity());
        }
    }

    public final void loadInterstitialAd() {
        AdConfig2 interstitialAdConfig = new AdConfig2.Builder()
                .slotId(StringDecoder.decode(""))
                .listener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Posting true makes the observing fragment switch to its result layout;
                        // the banner is then shown in the container passed to loadAds.
                        finishLiveData.postValue(true);
                        if (bannerAdWorker != null) {
                            bannerAdWorker.show(ActivityUtils.getTopActivity());
                        }
                    }

                    @Override
                    public void onAdFailed(AdError2 errorCode) {
                        super.onAdFailed(errorCode);
                        finishLiveData.postValue(true);
                        if (bannerAdWorker != null) {
                            bannerAdWorker.show(ActivityUtils.getTopActivity());
                        }
                    }
                })
                .build();
        interstitialAdWorker = AdPreloadManager.getInstance().preload(ActivityUtils.getTopActivity(), interstitialAdConfig);
        interstitialAdWorker.load();
    }


    public final void loadBannerAd(ViewGroup bannerContainer) {

        AdConfig4 bannerAdParams = new AdConfig4();
        bannerAdParams.setBannerContainer(bannerContainer);
        // The view factory ignores its arguments and always builds an AdBannerView on the top
        // activity inside the given container.
        bannerAdParams.setViewFactory((id, context, vg, adParams) -> new AdBannerView(ActivityUtils.getTopActivity(), bannerContainer));

        AdConfig2 bannerAdConfig = new AdConfig2.Builder()
                .slotId(StringDecoder.decode(""))
                .extras(bannerAdParams).build();
        bannerAdWorker = AdPreloadManager.getInstance().preload(ActivityUtils.getTopActivity(), bannerAdConfig);
        bannerAdWorker.load();
    }
}
