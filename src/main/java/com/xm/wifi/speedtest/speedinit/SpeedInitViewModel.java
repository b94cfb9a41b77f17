/*
 * Runs a network speed test and pushes its results to observable fields for a view. startSpeedTest
 * builds a SpeedTestManager whose ping callback and progress listener format ping, download,
 * upload, progress and speed values. When the test starts, a five-second delayed check decides how
 * it ends. With the ad switch off it finishes straight away through finishCallback. Otherwise it
 * shows the preloaded finish ad if its listener reported a load, or falls back to the
 * interstitial, whose listener calls finishCallback, cancels the test and shows the banner. The
 * volatile testing flag, shared by the callbacks, the delayed task and the ad listeners, gates
 * that check.
 */
package com.xm.wifi.speedtest.speedinit;

import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blizzard.tool.base.viewmodel.AbstractViewModel;
import com.calvevan.major.base.utils.CommonApp;
import com.xm.wifi.R;
import com.xm.wifi.activity.ARouterShellActivity;
import com.xm.wifi.live.LiveDecoration;
import com.xm.wifi.web.adView.PreLoadAdWorker;

import java.util.Locale;

import unnamed.AdConfig2;
import unnamed.AdConfig4;
import unnamed.AdError2;
import unnamed.AdListener;
import unnamed.AdPreloadManager;
import unnamed.ConfigSwitch;
import unnamed.EventReporter3;
import unnamed.FinishListener;
import unnamed.NumberFormatter;
import unnamed.SpeedTestManager;
import unnamed.StringDecoder;
import unnamed.TaskRunner;
import unnamed.TimeFormatter;

public class SpeedInitViewModel extends AbstractViewModel {
    public final LiveDecoration<String> pingText = new LiveDecoration<>();
    public final LiveDecoration<String> downloadText = new LiveDecoration<>();
    public final LiveDecoration<String> uploadText = new LiveDecoration<>();
    /**
     * Holds download speed in Mbps divided by 100, so 100 Mbps maps to 1.0; the value is not
     * clamped, so faster links give more than 1.0.
     */
    public final LiveDecoration<Float> progress = new LiveDecoration<>();
    public final LiveDecoration<String> speedText = new LiveDecoration<>();
    /**
     * Set to true only when a progress or finish callback reports both rates as zero.
     */
    public final LiveDecoration<Boolean> finished = new LiveDecoration<>();
    /**
     * Only ever set to false in this class, each time the test ends without the finish ad being
     * shown.
     */
    public final LiveDecoration<Boolean> adEvent = new LiveDecoration<>();
    /**
     * Volatile so the delayed check and the ad listeners see the latest value set by start, stop
     * or another listener.
     */
    public volatile boolean testing;
    public SpeedTestManager speedTest;
    public PreLoadAdWorker interstitialAdWorker;
    public PreLoadAdWorker bannerAdWorker;
    public PreLoadAdWorker finishAdWorker;
    /**
     * Set only by the finish ad's onAdLoaded and never reset here, so a later test run still sees
     * true from an earlier load.
     */
    public boolean adLoaded = false;
    /**
     * May be null, so every call site checks it; it can fire more than once per run, e.g. on the
     * interstitial's onVideoFinished and then its onAdClosed.
     */
    public FinishListener finishCallback;

    /**
     * 开始测速
     */
    public void startSpeedTest() {
        ARouterShellActivity.currentPage = StringDecoder.decode("");
        EventReporter3.trackValue(StringDecoder.decode(""));

        // 设置测速状态为进行中
        testing = true;

        // 取消之前可能存在的测速任务
        if (speedTest != null) {
            // Cancel the earlier manager before its reference is overwritten, so a previous run is
            // not left going with no handle to stop it.
            speedTest.cancel();
        }

        // 初始化新的测速管理器
        speedTest = new SpeedTestManager.ConfigBuilder()
            // 设置Ping测试回调
            .setCallback(this::showPingResult)
            // 设置进度监听器
            .setListener(new SpeedTestManager.ProgressListener() {

                /**
                 * 开始测速
                 * 启动延迟检查任务
                 */
                @Override
                public void onStart() {
                    // 启动延迟检查
                    startDelayedCheck();
                }

                /**
                 * 测速结果回调
                 * 更新上传和下载速度显示
                 */

                @Override
                public void onFinish(long downloadBps, long uploadBps) {
                    // With the ad switch on, finishing is left to the delayed check and the ad
                    // listeners rather than done here.
                    updateSpeed(downloadBps, uploadBps);
                    // 如果广告开关关闭，测速结束
                    if (!ConfigSwitch.isEnabled()) {
                        if (finishCallback != null) {
                            finishCallback.onFinish();
                        }
                    }
                }

                /**
                 * 测速进度更新
                 * 更新上传和下载速度显示
                 */

                @Override
                public void onProgress(long downloadBps, long uploadBps) {
                    // Progress ticks use the same path as the final result, so a zero/zero tick
                    // also marks the test as finished.
                    updateSpeed(downloadBps, uploadBps);
                }
            })
            .setMaxSamples(100)
            .setTimeoutMs(2000)
            .build();

        // 开始测速
        speedTest.reset();
    }

    /**
     * 设置所有广告
     */
    public void setupAds(ViewGroup bannerContainer) {
        // 设置结束广告
        AdConfig2 finishAdConfig = new AdConfig2.Builder()
        // 设置广告位ID
                .slotId(StringDecoder.decode(""))
                .listener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdDismissed();
                        // 显示插屏广告
                        showInterstitialAd();
                        // Closing the finish ad ends the run: the interstitial is shown, and
                        // clearing testing makes any pending delayed check return early.
                        adEvent.postValue(false);
                        testing = false;
                    }

                    @Override
                    public void onVideoFinished() {
                        super.onVideoFinished();
                        // 显示插屏广告
                        showInterstitialAd();
                    }

                    @Override
                    public void onAdFailed(String error) {
                        super.onAdFailed(error);
                        String errorMessage = StringDecoder.decode("") + error;
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        // Read by checkAdAndFinish five seconds after the test starts to choose
                        // between the finish ad and the interstitial.
                        adLoaded = true;
                    }
                })
                .build();
        // The worker is created against whichever activity is on top now; showing later uses the
        // activity on top at that moment.
        finishAdWorker = AdPreloadManager.getInstance().preload(ActivityUtils.getTopActivity(), finishAdConfig);
        finishAdWorker.load();

        // 设置插屏广告
        setupInterstitialAd();

        // 设置banner广告
        setupBannerAd(bannerContainer);
    }

    /**
     * 设置插屏广告
     */
    public final void setupInterstitialAd() {
        // 设置插屏广告配置
        AdConfig2 interstitialConfig = new AdConfig2.Builder()
        // 设置插屏广告位ID
                .slotId(StringDecoder.decode(""))
                .listener(new AdListener() {
                    @Override
                    public void onAdShowFailed(AdError2 error) {
                        super.onAdShowFailed(error);
                        // Show failure, video finish and close all end the run the same way:
                        // notify finishCallback, cancel the manager if still testing, then show
                        // the banner.
                        if (finishCallback != null) {
                            finishCallback.onFinish();
                        }
                        // If the finish ad's close already cleared testing, the cancel is skipped
                        // because the run is treated as over.
                        if (speedTest != null && testing) {
                            speedTest.cancel();
                        }
                        if (bannerAdWorker != null) {
                            bannerAdWorker.show(ActivityUtils.getTopActivity());
                        }
                    }

                    @Override
                    public void onVideoFinished() {
                        super.onVideoFinished();
                        if (finishCallback != null) {
                            finishCallback.onFinish();
                        }
                        if (speedTest != null && testing) {
                            speedTest.cancel();
                        }
                        if (bannerAdWorker != null) {
                            bannerAdWorker.show(ActivityUtils.getTopActivity());
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        if (finishCallback != null) {
                            finishCallback.onFinish();
                        }
                        if (speedTest != null && testing) {
                            speedTest.cancel();
                        }
                        // 在插屏广告关闭后展示banner广告
                        if (bannerAdWorker != null) {
                            bannerAdWorker.show(ActivityUtils.getTopActivity());
                        }
                    }

                    @Override
                    public void onAdFailed(String error) {
                        super.onAdFailed(error);
                        String errorMessage = StringDecoder.decode("") + error;
                    }
                })
                .build();

        // 创建插屏广告工作实例
        interstitialAdWorker = AdPreloadManager.getInstance().preload(ActivityUtils.getTopActivity(), interstitialConfig);
        // 开始预加载
        interstitialAdWorker.load();
    }

    /**
     * 设置banner广告
     */
    public final void setupBannerAd(ViewGroup bannerContainer) {
        // The banner has no listener, so it is displayed only from the interstitial's callbacks,
        // into the container passed in here.
        AdConfig4 config = new AdConfig4();
        config.setBannerContainer(bannerContainer);
        // 设置Banner广告配置
        AdConfig2 bannerConfig = new AdConfig2.Builder()
        // 设置Banner广告位ID
                .slotId(StringDecoder.decode(""))
                .extras(config)  // 设置广告容器
                .build();

        // 创建Banner广告工作实例
        bannerAdWorker = AdPreloadManager.getInstance().preload(ActivityUtils.getTopActivity(), bannerConfig);
        // 开始预加载
        bannerAdWorker.load();
    }

    public final void startDelayedCheck() {
        if (ConfigSwitch.isEnabled()) {
            // The toast appears only when the ad switch is on, the only case in which an ad can
            // follow the test.
            Toast.makeText(CommonApp.getInstance().getContext(), R.string.speeding_with_video, Toast.LENGTH_SHORT).show();
        }
        // 设置5秒延迟
        TaskRunner.postDelayed(() -> {
            // Runs 5000 ms after onStart whether or not the test has reported a result; if
            // stopSpeedTest ran meanwhile, testing is false and the check does nothing.
            checkAdAndFinish();
        }, 5000);
    }

    /**
     * 更新速度显示
     */
    public final void updateSpeed(Long downloadBps, Long uploadBps) {
        // Both rates at zero count as the end of the test, and nothing else is updated.
        if (downloadBps == 0 && uploadBps == 0) {
            finished.postValue(true);
            return;
        }
        // 将速度格式化为更友好的显示形式
        String[] downloadDisplay = TimeFormatter.formatSpeed(downloadBps);
        String[] uploadDisplay = TimeFormatter.formatSpeed(uploadBps);

        // 更新显示
        downloadText.postValue(downloadDisplay[0]);
        uploadText.postValue(uploadDisplay[0]);
        // 计算并更新进度条
        double mbps = downloadBps * 8 / 1024.0 / 1024.0;
        progress.postValue((float) mbps / 100f);
        // Locale.CHINA keeps the decimal separator a dot whatever the device locale is.
        speedText.postValue(String.format(Locale.CHINA, StringDecoder.decode(""), mbps));
    }

    /**
     * 显示Ping测试结果
     */
    private void showPingResult(String result) {
        // A null result is the failure case: a toast is shown and fallback text replaces the ping
        // value.
        if (null == result) {
            Toast.makeText(CommonApp.getInstance().getContext(), StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
            pingText.postValue(StringDecoder.decode(""));
        } else {
            // Double.parseDouble throws NumberFormatException on a non-numeric result, so the ping
            // callback must deliver a plain number or null.
            String ping = NumberFormatter.format(Double.parseDouble(result), 0);
            pingText.postValue(ping);
        }
    }

    /**
     * 检查广告并显示结果
     */
    private void checkAdAndFinish() {
        // Skips the check once the run was stopped or already ended by an ad listener.
        if (!testing) return;
        // 如果广告开关关闭,则直接显示结果
        if (!ConfigSwitch.isEnabled()) {
            // With the ad switch off, no ad is shown: the view is told the ad phase is over, the
            // finish callback fires and the manager is cancelled.
            adEvent.postValue(false);
            if (finishCallback != null) finishCallback.onFinish();
            if (speedTest != null && testing) speedTest.cancel();
            return;
        }
        // 如果广告已加载，则显示广告
        if (adLoaded) {
            // 显示结束广告
            finishAdWorker.show(ActivityUtils.getTopActivity());
        } else {
            // 如果广告未加载，直接显示结果
            showInterstitialAd();
            // Without a loaded finish ad the run ends here; finishCallback is left to the
            // interstitial's listener.
            adEvent.postValue(false);
            testing = false;
        }
    }

    /**
     * 显示插屏广告
     */
    public final void showInterstitialAd() {
        // Null until setupInterstitialAd runs, in which case no ad is shown.
        if (interstitialAdWorker != null) {
            interstitialAdWorker.show(ActivityUtils.getTopActivity());
        }
    }

    /**
     * 设置完成回调
     */
    public void setFinishCallback(FinishListener callback) {
        // Replaces any earlier callback; only one listener is kept.
        this.finishCallback = callback;
    }

    /**
     * 停止测速
     */
    public void stopSpeedTest() {
        // The same page marker call as in startSpeedTest runs on stop as well.
        ARouterShellActivity.currentPage = StringDecoder.decode("");
        if (speedTest != null) {
            speedTest.cancel();
        }
        // Clearing testing turns a pending delayed check into a no-op and stops the interstitial
        // listener from cancelling again.
        testing = false;
    }


    /**
     * These getters return the same instances that are exposed as public fields.
     */
    public LiveDecoration<Boolean> getFinished() {
        return finished;
    }

    public LiveDecoration<Float> getProgress() {
        return progress;
    }

    public LiveDecoration<String> getDownloadText() {
        return downloadText;
    }

    public LiveDecoration<String> getUploadText() {
        return uploadText;
    }

    public LiveDecoration<String> getPingText() {
        return pingText;
    }

    public LiveDecoration<String> getSpeedText() {
        return speedText;
    }

    public LiveDecoration<Boolean> getAdEventData() {
        return adEvent;
    }
}
