package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/** Whether ads are locked in this state of the app: while the app's ad switch is off. */
public class AppStateChecker {
    static final String WECHAT = "com.tencent.mm";

    public static boolean check() {
        return !AppContextHolder.isReady();
    }

    /** Whether WeChat, which the app signs in and pays through, is installed on the device. */
    public static boolean check(Context context) {
        try {
            context.getPackageManager().getPackageInfo(WECHAT, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
