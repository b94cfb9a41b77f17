package unnamed;

/** Makes the device facts that later requests send ready ahead of them (run off the main thread at start). */
public class AppContextProvider {
    static volatile String deviceId;

    public static void init() {
        deviceId = AppContextHolder.getDeviceId(AppContextHolder.getApp());
    }
}
