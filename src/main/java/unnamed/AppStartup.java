package unnamed;

import android.content.Context;

/**
 * The ad SDK's start in the app's other processes: it keeps the settings, registers the ad sources they name
 * (AdSourceRegistry) and loads the ad config (AdConfigManager) and the preset position configs (AdPositionManager2), then preloads the positions listed for the start (AdPreloadManager2). The ad SDKs themselves don't run here, so it tells the
 * listener that no SDK was started.
 */
public class AppStartup {
    public interface InitListener {
        void onResult(Object result, Object value, Object message);
    }

    public static AdSettings2 settings;
    public static Condition condition;

    public static void init(Context context, AdSettings2 adSettings, Condition limit, InitListener listener) {
        settings = adSettings;
        condition = limit;
        // the ad sources the settings name, and the ad config (positions, strategy) loaded from the start
        AdSourceRegistry.getInstance(adSettings);
        AdConfigManager.getInstance().initialize();
        AdPositionManager2.getInstance().init(context);
        // the positions the server lists for loading at start
        AdPreloadManager2.getInstance().refreshAll();
        listener.onResult(false, limit.value, "no ad SDK");
    }

    /** Whether the ad SDK's reward rules (daily cap, shake check, relaunch) run: only once an ad SDK has started. */
    public static boolean isEnabled() {
        return false;
    }

    /** Today's key of the daily reward count. */
    public static String getCurrentTime() {
        return new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(new java.util.Date());
    }

    /** Whether the slot is under the daily cap. */
    public static boolean isInWhitelist(String slotId) {
        return isEnabled();
    }

    /** The reward rules the ad SDK keeps (JSON). */
    public static String readSetting(Context context) {
        return "{}";
    }
}
