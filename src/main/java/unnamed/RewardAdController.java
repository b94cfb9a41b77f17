package unnamed;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import androidx.annotation.NonNull;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.core.XYAdHandler;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardAdController implements IntTripleCallback {

    public Context context;
    public String slotId;
    public PreferenceStore prefs;
    public ShakeListener shakeListener;
    public RewardAdListener adListener;
    public XYAdHandler adHandler;

    public RewardAdController(Context context, @NonNull XYAdRequest request) {
        this(context, request, null);
    }

    public RewardAdController(Context context, @NonNull XYAdRequest request, AdConfig4 adLoadParams) {
        this(context, request, adLoadParams, null);
    }

    public RewardAdController(Context context, @NonNull XYAdRequest request, AdConfig4 adLoadParams, RewardAdListener adListener) {
        this.context = context;
        this.slotId = request.getSlotId();
        this.prefs = new PreferenceStore(context, StringDecoder.decode(""));
        this.shakeListener = ShakeListener.create(context, this);
        this.adListener = adListener;
        this.adHandler = new XYAdHandler(context, request, adLoadParams, new AdListener() {
            @Override
            public void onAdLoaded() {
                StringDecoder.decode("");
                StringDecoder.decode("");

                prefs.putBoolean(StringDecoder.decode(""), false);

                if (RewardAdController.this.adListener != null) {
                    RewardAdController.this.adListener.onAdLoaded();
                }
            }

            @Override
            public void onReward() {
                StringDecoder.decode("");
                StringDecoder.decode("");
                if (adHandler != null) {
                    if (AppStartup.isEnabled()) {
                        AdInfo2 adInfo = adHandler.getLoadedAdInfo();
                        if (adInfo != null && adInfo.getType() == AdSourceType.REWARD_VIDEO) {
                            // 激励视频：开始监听陀螺仪
                            ShakeListener shake = shakeListener;
                            WeakReference<Context> contextRef = shake.contextRef;
                            if ((contextRef == null ? null : contextRef.get()) != null) {
                                if (shake.sensorManager == null) {
                                    shake.sensorManager = (SensorManager) shake.contextRef.get()
                                            .getSystemService(StringDecoder.decode(""));
                                }
                                SensorManager manager = shake.sensorManager;
                                manager.registerListener(shake, manager.getDefaultSensor(Sensor.TYPE_GYROSCOPE),
                                        SensorManager.SENSOR_DELAY_NORMAL);
                            }
                            new TrackerHelper(context).start(false);
                            // 今日次数加一
                            PreferenceStore prefs2 = new PreferenceStore(context, StringDecoder.decode(""));
                            int todayClicks = prefs2.getInt(AppStartup.getCurrentTime());
                            prefs2.putInt(AppStartup.getCurrentTime(), todayClicks + 1);
                            StringDecoder.decode("");
                        } else {
                            StringDecoder.decode("");
                        }
                    } else {
                        StringDecoder.decode("");
                    }
                } else {
                    StringDecoder.decode("");
                }
                StringDecoder.decode("");

                if (RewardAdController.this.adListener != null) {
                    RewardAdController.this.adListener.onReward();
                }
            }

            @Override
            public void onAdError(AdError2 event) {
                if (event != null) {
                    event.getMessage();
                }
                StringDecoder.decode("");
                StringDecoder.decode("");
                if (RewardAdController.this.adListener != null) {
                    RewardAdController.this.adListener.onAdError(event);
                }
            }

            @Override
            public void onAdFailed(String message) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                if (RewardAdController.this.adListener != null) {
                    RewardAdController.this.adListener.onAdFailed(message);
                }
            }

            @Override
            public void onAdStart() {
                StringDecoder.decode("");
                StringDecoder.decode("");
                if (RewardAdController.this.adListener != null) {
                    RewardAdController.this.adListener.onAdStart();
                }
            }

            @Override
            public void onAdShown() {
                StringDecoder.decode("");
                StringDecoder.decode("");
                if (RewardAdController.this.adListener != null) {
                    RewardAdController.this.adListener.onAdShown();
                }
            }

            @Override
            public void onAdClicked() {
                StringDecoder.decode("");
                StringDecoder.decode("");
                if (RewardAdController.this.adListener != null) {
                    RewardAdController.this.adListener.onAdClicked();
                }

            }

            @Override
            public void onAdClosed() {
                StringDecoder.decode("");
                StringDecoder.decode("");
                if (adHandler == null) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                } else if (!AppStartup.isEnabled()) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                } else {
                    AdInfo2 adInfo = adHandler.getLoadedAdInfo();
                    if (adInfo != null && adInfo.getType() == AdSourceType.REWARD_VIDEO) {
                        // 停止监听陀螺仪
                        ShakeListener shake = shakeListener;
                        SensorManager manager = shake.sensorManager;
                        if (manager != null) {
                            manager.unregisterListener(shake);
                            shake.sensorManager = null;
                        }
                        boolean force = prefs.getBoolean(StringDecoder.decode(""), false);
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        
                        new RewardVideoLauncher(context).launch(
                            false, null, false, force, false, true, null, null);
                    }
                }
                if (RewardAdController.this.adListener != null) {
                    RewardAdController.this.adListener.onAdClosed();
                }
            }

            @Override
            public void onAdExposed() {
                StringDecoder.decode("");
                StringDecoder.decode("");
                if (RewardAdController.this.adListener != null) {
                    RewardAdController.this.adListener.onAdExposed();
                }
            }

            @Override
            public void onSkippedVideo() {
                StringDecoder.decode("");
                StringDecoder.decode("");
                if (RewardAdController.this.adListener != null) {
                    RewardAdController.this.adListener.onSkippedVideo();
                }
            }

            @Override
            public void onAdIdle() {
                StringDecoder.decode("");
                StringDecoder.decode("");
                if (RewardAdController.this.adListener != null) {
                    RewardAdController.this.adListener.onAdIdle();
                }
            }
        });
    }

    public void loadAd() {
        if (context != null && adHandler != null) {
            // 开关关闭时直接加载广告
            if (!AppStartup.isEnabled()) {
                adHandler.load();
                return;
            }
            
            boolean shouldShow = shouldShowAd();
            boolean isWhitelist = AppStartup.isInWhitelist(slotId);
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            
            // 如果广告不应该显示，直接回调失败，不发起请求
            if (isWhitelist && !shouldShow) {
                if (adListener != null) {
                    adListener.onAdFailed(StringDecoder.decode(""));
                    reportBlockedAd(); // 上报事件
                }
                return;
            }
            
            // 否则正常请求广告
            adHandler.load();
        }
    }
    
    /**
     * 根据本地记录的标志和今日次数判断广告是否应该显示
     * 
     * @return true 表示应该显示广告，false 表示不应该显示（直接回调失败）
     */
    public final boolean shouldShowAd() {
        PreferenceStore prefs = new PreferenceStore(context, StringDecoder.decode(""));
        
        // 获取次数上限和今日次数
        int totalTimes = prefs.getInt(StringDecoder.decode(""));
        int currentTimes = prefs.getInt(AppStartup.getCurrentTime());
        boolean forceBlocked = prefs.getBool(StringDecoder.decode(""));
        boolean forceAllowed = prefs.getBool(StringDecoder.decode(""));
        
        if (forceBlocked) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            return false;
        }
        
        if (forceAllowed) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            return true;
        }
        
        StringDecoder.decode("");
        // 未配置上限，直接展示
        if (totalTimes <= 0) {
            StringDecoder.decode("");
            return true;
        }
        
        // 今日次数未达到上限
        if (currentTimes < totalTimes) {
            StringDecoder.decode("");
            return true;
        }
        
        StringDecoder.decode("");
        return false;
    }

    public void show(Activity activityContext) {
        showAd(activityContext, -1);
    }

    public void loadCachedAd() {
        if (context != null && adHandler != null) {
            // 开关关闭时直接调用 loadPushCacheSafe()
            if (!AppStartup.isEnabled()) {
                adHandler.loadPushCacheSafe();
                return;
            }
            
            boolean shouldShow = shouldShowAd();
            boolean isWhitelist = AppStartup.isInWhitelist(slotId);
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            
            // 如果广告不应该显示，直接回调失败，不发起请求
            if (isWhitelist && !shouldShow) {
                if (adListener != null) {
                    adListener.onAdFailed(StringDecoder.decode(""));
                    reportBlockedAd(); // 上报事件
                }
                return;
            }
            
            // 否则正常请求广告
            adHandler.loadPushCacheSafe();
        }
    }

    public boolean isAdReady() {
        if (adHandler != null) {
            return adHandler.isReady();
        }
        return false;
    }

    public AdInfo2 getCurrentAd() {
        return (adHandler != null && adHandler.getAdLoader() != null) ? adHandler.getAdLoader().getAdInfo() : null;
    }

    public void showAd(Activity activityContext, int leftTime) {
        if (adHandler != null) {
            adHandler.show(activityContext, leftTime);
        }
    }

    public void destroy() {
        if (adHandler != null) {
            adHandler.destroy();
        }
    }

    public void release() {
        if (adHandler != null) {
            adHandler.release();
        }
    }

    public void trackRequest() {
        if (adHandler != null) {
            adHandler.trackMGet();
        }
    }

    public void setAdListener(RewardAdListener listener) {
        this.adListener = listener;
    }

    @Override
    public void onValues(int first, int second, int third) {
        String.format(StringDecoder.decode(""), first, second, third);
        StringDecoder.decode("");
        prefs.putBoolean(StringDecoder.decode(""), true);
    }

    // 读取配置与今日次数并上报
    public final void reportBlockedAd() {
        try {
            PreferenceStore store = new PreferenceStore(context, StringDecoder.decode(""));
            JSONObject jsonObject = new JSONObject(AppStartup.readSetting(context));
            String adSourceType = jsonObject.optString(StringDecoder.decode(""), "");
            String adSourceFrom = jsonObject.optString(StringDecoder.decode(""), "");
            int punishType = jsonObject.optInt(StringDecoder.decode(""), 0);
            boolean isSevenPop = jsonObject.optBoolean(StringDecoder.decode(""), false);
            boolean isSevenDays = jsonObject.optBoolean(StringDecoder.decode(""), false);
            int todayNum = jsonObject.optInt(StringDecoder.decode(""), 0);
            int localCount = store.getInt(AppStartup.getCurrentTime());

            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(""), adSourceType);
            payload.put(StringDecoder.decode(""), adSourceFrom);
            payload.put(StringDecoder.decode(""), punishType);
            payload.put(StringDecoder.decode(""), isSevenPop);
            payload.put(StringDecoder.decode(""), isSevenDays);
            payload.put(StringDecoder.decode(""), todayNum);
            payload.put(StringDecoder.decode(""), localCount);

            AppInitHelper.reportEvent(StringDecoder.decode(""), payload);
            StringDecoder.decode("");
            StringDecoder.decode("");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
