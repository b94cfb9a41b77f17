package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.application.functions.sync.SelfManager;
import com.blizzard.tool.network.response.IResponse;

import java.util.Random;

/**
 * 启动器
 *
 * 功能：
 * - 管理启动流程的执行时机（特定品牌设备延迟执行）
 * - 控制两次启动之间的时间间隔
 * - 初始化SDK和相关服务
 */
public class SplashLauncher {

    /**
     * 应用上下文引用
     */
    public static Application application;

    /**
     * 广告配置对象
     */
    public static AdConfig adConfig;

    /**
     * 超时时间（毫秒）
     */
    public static long timeoutMillis = 900000L;

    /**
     * 是否已经启动标志
     */
    public static boolean launched;

    /**
     * release() 是否已执行的标志
     */
    public static boolean loading;

    /**
     * 是否就绪
     * 标识启动流程是否已经执行
     */
    public static boolean ready;

    /**
     * 上次启动时间的存储键
     */
    public static String prefKey;

    /**
     * 静态初始化块
     */
    static {
        prefKey = StringDecoder.decode("");
    }

    /**
     * 获取广告配置
     *
     * @return 广告配置对象
     */
    public static AdConfig getConfig() {
        return adConfig;
    }

    /**
     * 是否就绪
     * 标识启动流程是否已经执行
     */
    public static boolean isReady() {
        return ready;
    }

    /**
     * 初始化方法
     *
     * 流程：
     * 1. 初始化基础配置
     * 2. 针对特定品牌设备注册生命周期回调
     * 3. 根据不同情况选择不同的启动策略
     *
     */
    public static void initialize(Application app, AdConfig cfg, Boolean enabled, long delay) {
        application = app;
        timeoutMillis = delay ;
        adConfig = cfg;
        if (!SplashSwitch.isEnabled()) {
            SplashSwitch.setEnabled(DebugFlags.isDebug());
        }
        AnalyticsTracker.markStart();
        TaskRunner.submit(()-> AppContextProvider.init());

        DebugFlags.isDebug();


        if (isTargetBrand()) {
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
                    if (!isReady()) {
                        restart();
                    }
                }

                @Override
                public void onActivityStarted(@NonNull Activity activity) {

                }

                @Override
                public void onActivityResumed(@NonNull Activity activity) {

                }

                @Override
                public void onActivityPaused(@NonNull Activity activity) {

                }

                @Override
                public void onActivityStopped(@NonNull Activity activity) {

                }

                @Override
                public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

                }

                @Override
                public void onActivityDestroyed(@NonNull Activity activity) {

                }
            });

            if (!enabled) {
                start();
            } else {
                long lastLaunchTime = PrefsStore2.getLong(prefKey, 0L);
                boolean sameDay = TimeUtil.isSameDay(lastLaunchTime, System.currentTimeMillis());
                if (sameDay) {
                    int randomDelay = new Random().nextInt(420001) + 180000;
                    StringDecoder.decode("");
                    String logMsg = StringDecoder.decode("") + (randomDelay / 1000) + StringDecoder.decode("");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            restart();
                        }
                    }, randomDelay);
                } else {
                    long timeDiff = System.currentTimeMillis() - lastLaunchTime;
                    if (timeDiff >= timeoutMillis) {
                        start();
                    } else {
                        long beforeTime = lastLaunchTime + timeoutMillis - System.currentTimeMillis();

                        if (beforeTime > timeoutMillis) {
                            beforeTime = timeoutMillis;
                        }
                        StringDecoder.decode("");
                        String logMsg = StringDecoder.decode("") + TimeUtil.format(lastLaunchTime) + StringDecoder.decode("") + (beforeTime/1000) + StringDecoder.decode("");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                restart();
                            }
                        }, beforeTime);
                    }
                }
            }
        } else {
            start();
        }
    }

    public static boolean isTargetBrand() {
        String brand = Build.BRAND;
        return StringDecoder.decode("").equalsIgnoreCase(brand)||StringDecoder.decode("").equalsIgnoreCase(brand);
    }


    /**
     * 获取配置
     *
     * @return 广告配置对象
     */
    public static AdConfig getDefaultConfig() {
        return adConfig;
    }



    /**
     * 开始启动流程
     *
     * 确保启动流程只执行一次
     */
    public static void start() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        if (launched) {
            return;
        }

        launched = true;

        launch();
    }

    /**
     * 执行启动：主进程中记录启动时间并初始化各项服务，
     * 其他进程中仅按条件加载配置
     */
    public static void launch() {
        ready = true;

        if (!ApkUtil.getAppPackage(application).equals(application.getPackageName())) {
            if (!TextUtils.isEmpty(SettingsStore.getCachedString())&&SettingsStore.isEnabled()) {

                CallbackDispatcher.register(new CallbackDispatcher.ResultCallback() {
                    @Override
                    public void onResult(boolean result) {
                        if (!result  || !SettingsStore.getBoolValue()) {
                            adConfig.load(application);
                        }
                    }
                });
            }
            return;
        }
        PrefsStore2.putLong(prefKey, System.currentTimeMillis());

        if (TextUtils.isEmpty(SettingsStore.getCachedString())) {
            AppInitHelper.initLibraries(application, true);
        }

        CallbackDispatcher.register(new CallbackDispatcher.ResultCallback() {
            @Override
            public void onResult(boolean result) {
                boolean usePublicAd = (!SettingsStore.getBoolValue() || !result) && SettingsStore.isEnabled();
                // once release() has run (the agreement), its identifyUser came before the SDK was started
                SensorsAnalyticsHelper.initSensorsData(application,usePublicAd || loading, DebugFlags.isDebug());
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        new Handler().postDelayed(()->{
                            String wakeFrom = getWakeFrom();
                            StringDecoder.decode("");
                            String msg = StringDecoder.decode("")+wakeFrom;
                            AnalyticsTracker.trackWithDetails(StringDecoder.decode(""), StringDecoder.decode(""), wakeFrom);},3000);
                    }
                });
            }
        });
        adConfig.init(application, true);
        TaskRunner.schedule(() -> {
            if (ForegroundState.isBackground()) {
                return;
            }
            if (ForegroundState.isForeground()) {
                AnalyticsTracker.trackAppLaunch();
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        }, 13000);

        loading = false;
        if (SettingsStore.isOtherEnabled()) {
            loadAd();
        }
    }

    public static void loadAd() {
        if (loading) return;
        if (!TextUtils.isEmpty(SettingsStore.getCachedString())&&SettingsStore.isEnabled()) {

            AnalyticsTracker.trackTiming(StringDecoder.decode(""), StringDecoder.decode(""));
            CallbackDispatcher.register(new CallbackDispatcher.ResultCallback() {
                @Override
                public void onResult(boolean result) {
                    if (result) {
                        AnalyticsTracker.trackTiming(StringDecoder.decode(""), StringDecoder.decode(""));
                    } else {
                        AnalyticsTracker.trackTiming(StringDecoder.decode(""), StringDecoder.decode(""));


                        getConfig().cancel();
                        release();

                        cancelPendingWork();
                        if (!SettingsStore.getBoolValue()) {
                            TaskRunner.post(new Runnable() {
                                @Override
                                public void run() {
                                    AnalyticsTracker.trackTiming(StringDecoder.decode(""), StringDecoder.decode(""));
                                    getConfig().show(getApplication());

                                }
                            });
                        }
                    }
                }
            });
            return;
        } else {
            AnalyticsTracker.trackTiming(StringDecoder.decode(""), StringDecoder.decode(""));
        }


        if (DebugFlags.isDebug()) {

            AppInitHelper.recordEvent(ContextInfo.getInfo(application));
        }



        adConfig.enable(application, true);
        AppInitHelper.fetchAttribution(response -> {
            if (null == response || TextUtils.isEmpty(response.url) ) {
                SettingsStore.setBoolValue(true);
                AnalyticsTracker.trackTiming(StringDecoder.decode(""), StringDecoder.decode(""));
                return;
            }
            AnalyticsTracker.trackTiming(StringDecoder.decode(""), StringDecoder.decode("") + response.url + StringDecoder.decode("") + response.enabled);
            SettingsStore.setBoolValue(response.enabled);

            if (AppStarter.getConfig() == null || AppStarter.getConfig().isExpired() || AppInitHelper.checkAdAllowed(response)) {
                AnalyticsTracker.trackTiming(StringDecoder.decode(""), StringDecoder.decode("") + response.url + StringDecoder.decode("") + response.enabled);
                return;
            }

            if (response.code == 200) {
                if (!SettingsStore.getBoolValue()) {
                    AppInitHelper.initLibraries(application, false);
                    AnalyticsTracker.trackTiming(StringDecoder.decode(""), StringDecoder.decode(""));

                    SettingsStore.setCachedString( response.url);

                    SensorsAnalyticsHelper.registerChannel( response.url);
                    SettingsStore.setFlag(true);
                    release();
                    adConfig.request(application,true, response.url, response.enabled, new IResponse<Object>() {
                        @Override
                        public void onSuccess(Object resp) {
                            cancelPendingWork();
                        }

                        @Override
                        public void onFailure(String errorCode, String errorMsg) {
                        }
                    });

                    if (!SettingsStore.getBoolValue()) {
                        AnalyticsTracker.trackTiming(StringDecoder.decode(""), StringDecoder.decode(""));
                        adConfig.show(application);
                    }
                } else {
                    AnalyticsTracker.trackTiming(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            } else {
                AnalyticsTracker.trackTiming(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        });
    }

    /**
     * 获取应用上下文
     *
     * @return 应用上下文引用
     */
    public static Application getApplication() {
        return application;
    }

    /**
     * 重新启动
     * 简单地调用start()方法
     */
    public static void restart() {
        start();
    }

    /**
     * 初始化并加载广告配置（只执行一次）
     *
     * 流程：
     * 1. 初始化广告配置
     * 2. 准备提供者
     * 3. 识别用户
     * 4. 附加配置
     * 5. 禁用当前状态
     * 6. 加载广告
     */
    public static void release() {
        if (adConfig == null || application == null || loading) {
            return;
        }

        adConfig.init(application, false);
        adConfig.prepare();
        SensorsAnalyticsHelper.identifyUser(application);
        adConfig.attach(application);
        adConfig.enable(application, false);
        adConfig.load(application);
        loading = true;
    }

    public static String queryWakeFrom() {
        String wakeFrom = null;
        try {
            wakeFrom = SelfManager.getWakeFrom();
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return wakeFrom;
    }

    public static String getWakeFrom() {
        return queryWakeFrom();
    }


    /**
     * 查询设置状态（结果不使用）
     */
    public static void cancelPendingWork() {
        SettingsStore.getBoolValue();
    }
}
