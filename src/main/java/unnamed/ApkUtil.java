package unnamed;

import android.app.Application;

/** What the running APK is: the process it runs in, named like its package in the main process. */
public class ApkUtil {
    public static String getAppPackage(Application application) {
        return ProcessUtils2.getProcessName(application);
    }
}
