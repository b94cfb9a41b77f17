package unnamed;

import android.app.Application;

import com.xm.wifi.SplashActivity;

/**
 * What the Application hands its start to: onAttach when the base context is attached, onAppCreate when it is
 * created, which starts the SDK (SdkInitializer2 → AppStarter) and the launcher (SplashLauncher), then onPostInit.
 */
public abstract class BaseAppDelegate {
    /** How long the launcher waits between two starts (SplashLauncher's default). */
    static final long LAUNCH_INTERVAL = 900000L;

    public void onAttach(Application application) {
    }

    public void onAppCreate(Application application) {
        SdkInitializer2.init(application, new SdkInitializer2.SdkConfig("", DebugFlags.isDebug(), "", "", "", "", "", "", "",
                0, "", "", "", "", "", "", DebugFlags.isDebug(), "", SplashActivity.class, SplashActivity.class),
                new SdkInitializer2.SdkCallback() {
                });
        SdkInitializer2.initWithConfig(InterstitialAdManager.getInstance());
        SplashLauncher.initialize(application, new AdConfig(), true, LAUNCH_INTERVAL);
        onPostInit(application, application.getPackageName().equals(ProcessUtils2.getProcessName(application)));
    }

    public void onPostInit(Application application, boolean mainProcess) {
    }

    public abstract AdSettings2 buildSettings(Application application);
}
