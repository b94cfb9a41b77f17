package unnamed;

import android.content.Context;

/**
 * The ad SDK's start in the app's other processes. The ad SDKs don't run here, so it keeps the settings and tells the
 * listener that nothing was started.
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
        listener.onResult(false, limit.value, "no ad SDK");
    }
}
