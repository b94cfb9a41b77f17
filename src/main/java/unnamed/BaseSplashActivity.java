/*
 * Runs a splash-screen startup chain for a host AppCompatActivity, which attachActivity stores and
 * every later step reads. attachActivity loads an ad at most once, adds a login step when no
 * cached string is stored, then queries privacy agreement. Every outcome of that query reaches the
 * agreement dialog; a true result first passes through the phone permission step. The dialog's
 * config result starts initAfterPrivacy, which leads through loadSplashAd, fetchRemoteSettings and
 * requestStartupConfig to proceedToMain, and that hands a boolean to the subclass through
 * onInitFinished. The steps share state through SettingsStore and log progress through
 * AnalyticsTracker.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.blizzard.tool.network.response.IResponse;
import com.blizzard.tool.utils.permission.PermissionGuideActivity;
import com.solar.launch.R;

import java.util.List;

/**
 * Not itself an Activity: it wraps the activity held in a field and chains asynchronous callbacks.
 * A subclass only has to supply onInitFinished.
 */
public abstract class BaseSplashActivity implements AdLoader2 {

    /**
     * Set only by attachActivity; the methods that dereference it throw NullPointerException if
     * they run before that call.
     */
    public AppCompatActivity activity;

    /**
     * Receives the dialog result from showAgreementDialog and needs a config with non-empty text
     * before it initialises anything.
     */
    private void applyConfig(ExtendedConfig config) {
        if (config != null && !TextUtils.isEmpty(config.text)) {
            String text = config.text;
            AnalyticsTracker.trackTiming(StringDecoder.decode(""), StringDecoder.decode("") + text + StringDecoder.decode("") + ContextInfo.getProcessName(activity) + StringDecoder.decode("") + config.flag);
            // These values are stored before initActivity so that loadSplashAd, reached later
            // through initAfterPrivacy, reads the new cached string and bool value.
            SettingsStore.setCachedString(text);
            SensorsAnalyticsHelper.registerChannel(text);
            SettingsStore.setBoolValue(config.flag);
            SettingsStore.setOverrideValue(config.overrideValue);
            AnalyticsTracker.trackTiming(StringDecoder.decode(""), StringDecoder.decode(""));
            AppInitHelper.initActivity(activity,
                    new Callback3() {
                        @Override
                        public void onDone() {
                            // Completion and a false result both continue the chain at
                            // initAfterPrivacy; a true result does not continue it from here.
                            invokeInitAfterPrivacy(BaseSplashActivity.this);
                        }

                        @Override
                        public void onResult(boolean result) {
                            AnalyticsTracker.trackTiming(StringDecoder.decode("") + result, StringDecoder.decode("") + result);
                            if (!result) {
                                invokeInitAfterPrivacy(BaseSplashActivity.this);
                            }
                        }

                    }
            );

        } else {
            // A null config or empty text skips the storing and initActivity, and jumps straight
            // to the remote settings step.
            fetchRemoteSettings();
        }
    }

    /**
     * Last network step before proceedToMain. It is reached from both outcomes of
     * fetchRemoteSettings.
     */
    public void requestStartupConfig() {
        SplashLauncher.queryWakeFrom();

        AnalyticsTracker.trackTiming(StringDecoder.decode(""), StringDecoder.decode(""));
        // With no default config nothing is queried, so proceedToMain and onInitFinished are never
        // reached from this path.
        if (SplashLauncher.getDefaultConfig() != null) {
            SplashLauncher.getDefaultConfig().queryAgreement(activity.getApplicationContext(),
                    new IResponse<Boolean>() {
                        @Override
                        public void onFailure(String code, String message) {
                            AnalyticsTracker.trackTiming(StringDecoder.decode(""), StringDecoder.decode(""));
                            // Failure still continues, but setMode is not called, so the
                            // previously stored mode stays in effect.
                            proceedToMain();
                        }

                        @Override
                        public void onSuccess(Boolean response) {
                            AnalyticsTracker.trackTiming(StringDecoder.decode(""), StringDecoder.decode("") + response);
                            SettingsStore.setMode(response);
                            proceedToMain();
                        }
                    }
            );
        }
    }

    /**
     * Final because applyConfig starts it through invokeInitAfterPrivacy and expects this exact
     * order.
     */
    public final void initAfterPrivacy() {
        if (!SettingsStore.getBoolValue()) {
            // Start runs on TaskRunner after 1000 ms. loadSplashAd below runs at once and does not
            // wait for it.
            TaskRunner.postDelayed(new Runnable() {
                                       @Override
                                       public void run() {
                                           AnalyticsTracker.trackTiming(StringDecoder.decode(""), StringDecoder.decode(""));
                                           SplashLauncher.getDefaultConfig().start(getActivity(BaseSplashActivity.this).getApplication());
                                       }
                                   }
                    , 1000L);
        }
        loadSplashAd();
    }

    /**
     * Guarded by isOtherEnabled, so SplashLauncher.loadAd runs only while that flag is false. The
     * flag is set right after the load.
     */
    public final void markInitialized() {
        if (!SettingsStore.isOtherEnabled()) {
            SplashLauncher.loadAd();
            SettingsStore.setOtherEnabled(true);
        }
    }

    /**
     * Ends the chain. It fetches app lists first, then reports the isBoolOn value to the subclass.
     */
    public void proceedToMain() {
        AppListReporter.fetchAppLists(activity);
        if (SettingsStore.isBoolOn()) {
            AppInitHelper.setDebugMode(true);
            // In this branch debug mode is switched on before the subclass is told.
            onInitFinished(SettingsStore.isBoolOn());
        } else {
            onInitFinished(SettingsStore.isBoolOn());
            // Interceptor setup runs only in the false branch, after the subclass callback has
            // returned.
            ProviderCache.getInstance().getInterceptorService().setup(AppStarter.getApplication(), AppStarter.getConfig().getRequestId());
            ProviderCache.getInstance().getInterceptorService().getChannelName();
        }
    }

    /**
     * The guide prompt appears only when the permission check returns true and the device runs
     * Android 9 (API 28) or lower. Both branches end in showAgreementDialog.
     */
    public void checkPhonePermission() {
        if (PermissionStore.hasPermission(StringDecoder.decode("")) && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            AnalyticsTracker.trackStateChange(StringDecoder.decode(""), false);
            PermissionGuideActivity.requestWithGuide(activity, activity.getResources().getString(R.string.imei_permission_tips),
                    new PermissionGuideActivity.PermissionCallback() {
                        @Override
                        public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                            AnalyticsTracker.trackStateChange(StringDecoder.decode(""), allGranted);
                            PermissionStore.markRequested(StringDecoder.decode(""));
                            showAgreementDialog();
                        }
                    }, StringDecoder.decode(""));
        } else {
            AnalyticsTracker.trackStateChange(StringDecoder.decode(""), false);
            showAgreementDialog();
        }
    }

    /**
     * Both outcomes of requestInit continue to fetchRemoteSettings; a failure also resets
     * ApiClient2. prepare is called right after requestInit and does not wait for its callback.
     */
    public final void loadSplashAd() {
        if (SplashLauncher.getDefaultConfig() != null) {
            SplashLauncher.getDefaultConfig().requestInit(activity.getApplicationContext(), false,
                    SettingsStore.getCachedString(),
                    SettingsStore.getBoolValue(),
                    new IResponse<Object>() {
                        @Override
                        public void onFailure(String code, String message) {
                            fetchRemoteSettings();
                            ApiClient2.getInstance().reset();
                        }

                        @Override
                        public void onSuccess(Object response) {
                            fetchRemoteSettings();
                        }
                    }
            );
            SplashLauncher.getDefaultConfig().prepare(activity.getApplicationContext());
        }
    }

    /**
     * Reads default config without a null check, unlike requestStartupConfig and loadSplashAd.
     */
    public void checkPrivacyAgreement() {
        SplashLauncher.getDefaultConfig().queryAgreed(
                new IResponse<Boolean>() {
                    @Override
                    public void onFailure(String code, String message) {
                        showAgreementDialog();
                    }

                    @Override
                    public void onSuccess(Boolean response) {
                        // Only a true result moves on to the permission step. False and failure go
                        // straight to the dialog.
                        if (response) {
                            checkPhonePermission();
                        } else {
                            showAgreementDialog();
                        }
                    }
                }
        );
    }

    /**
     * Whatever the outcome, the chain continues with requestStartupConfig. Success only adds an
     * optional flag update.
     */
    public void fetchRemoteSettings() {
        SplashLauncher.getDefaultConfig().fetchSettings(new IResponse<JSONObject>() {
            @Override
            public void onFailure(String code, String message) {
                AnalyticsTracker.trackTiming(StringDecoder.decode(""), StringDecoder.decode(""));
                requestStartupConfig();
            }

            @Override
            public void onSuccess(JSONObject response) {
                // The containsKey check leaves the stored flag unchanged when the response lacks
                // the key.
                if (response != null && response.containsKey(StringDecoder.decode(""))) {
                    SettingsStore.setFlagRaw(response.getBoolean(StringDecoder.decode("")));
                }
                AnalyticsTracker.trackTiming(StringDecoder.decode(""), StringDecoder.decode("") + SettingsStore.getFlag());
                requestStartupConfig();
            }
        });
    }

    public void showAgreementDialog() {
        AnalyticsTracker.trackTiming(StringDecoder.decode(""), StringDecoder.decode(""));
        // The lambda sends the returned config into applyConfig, which decides whether to
        // initialise or to fetch settings.
        AppInitHelper.awaitAgreement(1, view -> applyConfig(view));
    }

    /**
     * Entry point. It must be called first, because it stores the activity that the rest of the
     * chain uses.
     */
    public void attachActivity(AppCompatActivity activity) {
        this.activity = activity;
        markInitialized();
        AnalyticsTracker.trackTiming(StringDecoder.decode(""), StringDecoder.decode(""));
        if (TextUtils.isEmpty(SettingsStore.getCachedString())) {
            AnalyticsTracker.trackTiming(StringDecoder.decode(""), StringDecoder.decode(""));
            // The login step runs only when no cached string is stored. Its release callback then
            // repeats the else-branch steps, preceded by initLibraries.
            AppInitHelper.startLogin(activity, new Session() {
                @Override
                public boolean isActive() {
                    return isLoaded();
                }

                @Override
                public void onStateChanged(int state) {
                    // A state of 2 clears the cached string, the flag and the registered channel,
                    // so the next attachActivity goes through login again.
                    if (state == 2) {
                        SettingsStore.setCachedString("");
                        SettingsStore.setFlag(false);
                        SensorsAnalyticsHelper.registerChannel("");
                    }
                }
                @Override
                public void setListener(ResultCallback3 callback) {
                    AnalyticsTracker.trackTiming(StringDecoder.decode(""), StringDecoder.decode(""));
                    // The listener is passed to setCallback, which connects the login session to
                    // the ad loader.
                    setCallback(callback);
                }

                @Override
                public void release() {
                    AppInitHelper.initLibraries(activity.getApplication(), false);
                    SettingsStore.setFlag(true);
                    SplashLauncher.release();
                    AnalyticsTracker.trackTiming(StringDecoder.decode(""), StringDecoder.decode(""));
                    checkPrivacyAgreement();

                    if (ProviderCache.getInstance().getPretreatmentService() != null) {
                        ProviderCache.getInstance().getPretreatmentService().preload(activity.getApplicationContext());
                    }
                    ActivityHelper.init(activity);

                    if (!SettingsStore.getBoolValue()) {
                        // loadAd runs only when the stored bool value is false, the same condition
                        // initAfterPrivacy uses for its delayed start.
                        loadAd();
                    }
                }
            });
        } else {

            // Same sequence as the login release path, without initLibraries.
            SplashLauncher.release();
            SettingsStore.setFlag(true);
            AnalyticsTracker.trackTiming(StringDecoder.decode(""), StringDecoder.decode(""));
            checkPrivacyAgreement();


            if (ProviderCache.getInstance().getPretreatmentService() != null) {
                ProviderCache.getInstance().getPretreatmentService().preload(activity.getApplicationContext());
            }
            ActivityHelper.init(activity);

            if (!SettingsStore.getBoolValue()) {
                loadAd();
            }
        }
    }

    /**
     * Static accessors let the anonymous callbacks reach the activity field and initAfterPrivacy.
     */
    public static AppCompatActivity getActivity(BaseSplashActivity baseSplashActivity) {
        return baseSplashActivity.activity;
    }

    public static void invokeInitAfterPrivacy(BaseSplashActivity baseSplashActivity) {
        baseSplashActivity.initAfterPrivacy();
    }

    /**
     * Receives the isBoolOn value read in proceedToMain; it is true only in the debug-mode branch.
     */
    public abstract void onInitFinished(boolean z);
}
