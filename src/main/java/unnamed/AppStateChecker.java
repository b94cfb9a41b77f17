package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/** Whether WeChat, which the app signs in and pays through, is installed on the device. */
public class AppStateChecker {
    static final String WECHAT = "com.tencent.mm";

    public static boolean check(Context context) {
        try {
            context.getPackageManager().getPackageInfo(WECHAT, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
