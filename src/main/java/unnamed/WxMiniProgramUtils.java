package unnamed;

import android.app.Application;
import android.content.Context;

/** App-level helpers of the own ad SDK. */
public class WxMiniProgramUtils {
    public static Application getApplication() {
        return AppContextHolder.getApp();
    }

    /** The context a view of an ad is made in: the given one, or the application's when there is none. */
    public static Context getSafeContext(Context context) {
        return context != null ? context : getApplication();
    }
}
