package unnamed;

import android.content.Context;

/**
 * Makes the device facts that later requests send ready ahead of them (run off the main thread at start), and
 * holds pop-ups back until then.
 */
public class AppContextProvider {
    static volatile String deviceId;
    static volatile boolean ready;

    public static void init() {
        deviceId = AppContextHolder.getDeviceId(AppContextHolder.getApp());
        ready = true;
    }

    public static boolean isBlocked(Context context) {
        return context == null || !ready;
    }
}
