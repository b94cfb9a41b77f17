package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.SystemClock;

/** App-level helpers of the own ad SDK. */
public class WxMiniProgramUtils {
    public static Application getApplication() {
        return AppContextHolder.getApp();
    }

    /** The app's name, which the SDK's reports carry. */
    public static String getDefaultTitle() {
        return com.blankj.utilcode.util.AppUtils.getAppName();
    }

    /** Whether the app is in the foreground (the SDK logs its reports only then). */
    public static boolean isAppRunningForeground() {
        return com.blankj.utilcode.util.AppUtils.isAppForeground();
    }

    /** The context a view of an ad is made in: the given one, or the application's when there is none. */
    public static Context getSafeContext(Context context) {
        return context != null ? context : getApplication();
    }

    /** Whether an app is installed (TrackingScheduler, IntentLauncher2); the application's context when none is given. */
    public static boolean isAppInstalled(Context context, String packageName) {
        return AppInfo.isAppInstalled(getSafeContext(context), packageName);
    }

    /** Checks for the ad's app each 5 s, up to 5 minutes (repeat), else once: TrackingScheduler tracks its install. */
    public static final long INSTALL_CHECK_PERIOD = 5000L;
    public static final int INSTALL_CHECKS = 60;

    /**
     * The ad's task when the user came back without its app (TrackingScheduler): watch for the app (the target
     * IntentLauncher2.launchShare opens, its material's path) to be installed, from the given time on.
     */
    public static void processTask(ItemRecord item, long beginTimestamp, boolean repeat, int adType) {
        RecordHolder settings = item != null ? item.getSettings() : null;
        AdMaterialInfo material = settings != null ? settings.getBadge() : null;
        if (material == null || android.text.TextUtils.isEmpty(material.getPath())) return;
        TrackingScheduler.scheduleRepeatingTrack(0, INSTALL_CHECK_PERIOD, INSTALL_CHECK_PERIOD,
                repeat ? INSTALL_CHECKS : 1, material.getPath(), item, beginTimestamp, adType);
    }

    /** Opens an installed app by its launcher page (IntentLauncher2). */
    public static boolean launchApp(Context context, String packageName) {
        return AppInfo.launchApp(getSafeContext(context), packageName);
    }

    /** Whether WeChat is installed: the mini-program ads open in it. */
    public static boolean isWeChatInstalled(Application application) {
        try {
            application.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The SDK's platform. */
    public static String getSdkType() {
        return "android";
    }

    /** The app key of the ad settings the app started with, empty before them. */
    public static String getAppKey() {
        AdSettings2 settings = AppInitHelper.peekUser();
        String key = settings == null ? null : settings.resolveAppKey();
        return key == null ? "" : key;
    }

    public static long getElapsedTime() {
        return SystemClock.elapsedRealtime();
    }

    /** The device's memory in bytes. */
    public static long getTotalMemory() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) getApplication().getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info.totalMem;
    }
}
