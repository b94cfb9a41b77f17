package unnamed;

import android.app.Application;

/** App-level helpers of the own ad SDK. */
public class WxMiniProgramUtils {
    public static Application getApplication() {
        return AppContextHolder.getApp();
    }
}
