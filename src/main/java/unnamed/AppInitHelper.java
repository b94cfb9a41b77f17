package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.FragmentActivity;
import com.blankj.utilcode.util.EncryptUtils;
import com.cyridor.yun.common.base.services.IUserService;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/**
 * The app holder (AppContextHolder) under the name most callers write, with the app-wide actions they call:
 * the debug switch, the ids kept for the SDKs, the channel, notifications, sharing and event reports.
 */
public final class AppInitHelper extends AppContextHolder {
    static final String CHANNEL_ID = "app_messages";
    static Activity topActivity;
    static int notificationId;

    /** Follows the activity on top; AppContextHolder.init starts it. */
    static void trackActivities(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) { topActivity = activity; }
            public void onActivityStarted(Activity activity) {}
            public void onActivityResumed(Activity activity) { topActivity = activity; }
            public void onActivityPaused(Activity activity) {}
            public void onActivityStopped(Activity activity) {}
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
            public void onActivityDestroyed(Activity activity) { if (topActivity == activity) topActivity = null; }
        });
    }

    public static ContextWrapper getTopActivity() {
        return topActivity;
    }

    public static void setDebugMode(boolean debug) {
        DebugFlags.setEnabled(debug);
    }

    public static boolean isAppReady(Application application) {
        return application != null && application == getApp();
    }

    /** The channel the app was installed from, as the start settings keep it. */
    public static String getChannel() {
        return SettingsStore.getCachedString();
    }

    /** The app's key at its server (the app's settings service). */
    public static String getAppKey() {
        return ProviderCache.getInstance().getExtraService().getAppKey();
    }

    /** The ad settings the start handed the ad SDK (AppStartup), or none set yet. */
    public static AdSettings2 peekUser() {
        return AppStartup.settings != null ? AppStartup.settings : AdSettings2.newBuilder().build();
    }

    /** The app's state for the ad reports: whether it is open for its full use. */
    public static String getCurrentState() {
        return String.valueOf(isOpen());
    }

    /** Whether the app is open for its full use: the user has agreed to the privacy terms. */
    public static boolean isOpen() {
        return PrivacyStore.isAgreed();
    }

    public static String getAppChannel() {
        return getChannel();
    }

    /** Keeps the OAID, read back through getStorage().getOaid(). */
    public static void saveOaid(String oaid) {
        PrefsStore2.putString("holder_oaid", oaid);
    }

    /** Keeps the CDID, read back through getStorage().getCdid(). */
    public static void saveCdid(String cdid) {
        PrefsStore2.putString("holder_cdid", cdid);
    }

    public static String getStoredAndroidId(Context context) {
        return getDeviceId(context);
    }

    /** Reports an event with its properties to the analytics SDK. */
    public static void reportEvent(String event, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(event, properties);
    }

    /** Shows a message as a notification of the app. */
    public static void showNotification(String title, String message) {
        Context context = getApp();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify(++notificationId, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .build());
    }

    /** Shares a text through the system's share sheet. */
    public static void shareContent(Context context, String text) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(send, null);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    /**
     * Whether the start still waits for the user's agreement (its limited mode): the callers hold the installed-app
     * report (PageLoader), the device id (DeviceParams) and the ad start (LoginManager.saveState) while it does.
     */
    public static boolean isAgreed() {
        return !PrivacyStore.isAgreed();
    }

    /**
     * The start's gate: asks for the privacy agreement unless given already. Agreeing lets the start go on
     * (session.release); refusing ends the session (state 2) and closes the activity.
     */
    public static void startLogin(Activity activity, Session session) {
        askAgreement(activity, session::release, () -> session.onStateChanged(2));
    }

    /** The agreement step of the start: once agreed, answers with the start config kept so far (type 1). */
    public static void awaitAgreement(int type, ResultCallback4<ExtendedConfig> callback) {
        askAgreement(topActivity, () -> {
            ExtendedConfig config = new ExtendedConfig();
            config.text = SettingsStore.getCachedString();
            config.flag = SettingsStore.getBoolValue();
            config.overrideValue = SettingsStore.isEnabled();
            callback.onResult(config);
        }, null);
    }

    static void askAgreement(Activity activity, Runnable agreed, Runnable refused) {
        if (PrivacyStore.isAgreed() || activity == null) {
            if (PrivacyStore.isAgreed()) agreed.run();
            return;
        }
        new androidx.appcompat.app.AlertDialog.Builder(activity)
                .setTitle(com.xm.wifi.R.string.privacy_title)
                .setMessage(com.xm.wifi.R.string.privacy_message)
                .setCancelable(false)
                .setPositiveButton(com.xm.wifi.R.string.privacy_agree, (dialog, which) -> {
                    PrivacyStore.saveAgreement(activity);
                    agreed.run();
                })
                .setNegativeButton(com.xm.wifi.R.string.privacy_refuse, (dialog, which) -> {
                    PrivacyStore.saveRefusal(activity);
                    if (refused != null) refused.run();
                    activity.finish();
                })
                .show();
    }

    /** Readies the start activity, then lets the start go on. */
    public static void initActivity(Activity activity, Callback3 callback) {
        ActivityHelper.init(activity);
        callback.onDone();
    }

    /** Sets up the app's libraries: before the agreement only the holder, after it all of them. */
    public static void initLibraries(Application application, boolean beforeAgreement) {
        if (!isReady()) init(application);
        PrefsStore2.putBoolean("libraries_full", !beforeAgreement);
        if (!beforeAgreement) {
            // crash reporting and the analytics / share SDK
            AppInitializer.INSTANCE.initCrashAsync(application);
            AppInitializer.INSTANCE.initUmengDelayed(application,
                    application.getPackageName().equals(ProcessUtils2.getProcessName(application)));
        }
    }

    /** The start check's mode (the remote settings' "mode"), in which the SDK asks for no permission. */
    public static String getMode(Context context) {
        return String.valueOf(SettingsStore.isBoolOn());
    }

    /** Starts the libraries in their limited mode, as before the user's agreement (a sign-in config without a valid page). */
    public static void initLegacy() {
        initLibraries(getApp(), true);
    }

    /** Asks the app's server (AppServiceProvider.getServer(), GET /attribution) for the install's channel; null when it has none. */
    public static void fetchAttribution(ResultCallback4<AttributionResult> callback) {
        TabApiClient.get("/attribution", new com.blizzard.tool.network.response.IResponse<AttributionResult>() {
            @Override
            public void onSuccess(AttributionResult result) {
                callback.onResult(result);
            }

            @Override
            public void onFailure(String code, String message) {
                callback.onResult(null);
            }
        }, body -> com.alibaba.fastjson.JSON.parseObject(body, AttributionResult.class));
    }

    /** True when the answer brings the channel the app already has: nothing is left to do. */
    public static boolean checkAdAllowed(AttributionResult result) {
        return result.url.equals(SettingsStore.getCachedString());
    }

    /** Writes the start's debug facts to the debug log. */
    public static void recordEvent(Object info) {
        DebugLog.log(String.valueOf(info));
    }

    private static final AdRanking user = new AdRanking();

    /** The user's kept ads, ranked by AdHelper. */
    public static AdRanking getUser() {
        return user;
    }

    private static final ActionLog actionLog = new ActionLog();

    /** The user's action log, with the WeChat account a WeChat sign-in gave. */
    public static ActionLog getLogger() {
        return actionLog;
    }

    /** The page that came back from the privacy agreement is the app's current page again. */
    public static void bindActivity(Activity activity) {
        topActivity = activity;
    }

    /** Asks the user module to sign the user in again, which refreshes the user's info. */
    public static void fetchUserInfo() {
        IUserService users = ServiceManager.getService(IUserService.class);
        if (users != null) {
            users.loginByAdHead(result -> { }, error -> { });
        }
    }

    /** The device and app fields every request of the app carries. */
    public static JSONObject getPhead() {
        return ReportParamsUtils.buildDeviceParams(getApp());
    }

    /** Opens the page that an SDK page's action JSON names. */
    public static void openSceneSdkPage(Context context, String action) {
        IntentParamFiller.launch(context, action);
    }

    /** Shows the privacy agreement again; the answer is kept as at the start. */
    public static void showPrivacyDialog(Activity activity) {
        if (activity instanceof FragmentActivity) {
            PrivacyDialogs.showPrivacyDialog(((FragmentActivity) activity).getSupportFragmentManager(), new PrivacyDialogHost() {
                @Override
                public void onAgree() {
                    PrivacyDialogs.INSTANCE.agree(activity);
                }

                @Override
                public void onDisagree() {
                    PrivacyDialogs.INSTANCE.disagree(activity);
                }
            });
        }
    }

    /** The signature of a request body for the server: MD5 of the body and the app's secret. */
    public static String signBody(String body) {
        return EncryptUtils.encryptMD5ToString(body + StringDecoder.decode("")).toLowerCase();
    }
}
