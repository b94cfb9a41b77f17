package unnamed;

import android.app.Application;
import android.content.Context;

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
}
