package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

/** What the running APK is (the process it runs in, named like its package in the main process), and what else is installed. */
public class ApkUtil {
    public static String getAppPackage(Application application) {
        return ProcessUtils2.getProcessName(application);
    }

    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Whether the app of this package (an id of the page config) is on the device. */
    public static boolean isAllowed(Application application, String packageName) {
        return isInstalled(application, packageName);
    }

    /** The channel that the APK of the given package was built for (the channel file or meta-data in it). */
    public static String getAppChannel(Context context, String packageName) {
        return context.getPackageName().equals(packageName) ? ApkChannelReader.getChannel(context) : "";
    }
}
