package unnamed;

import android.content.Context;

/** The device id that crash reports carry: the Android id of this device. */
public class DeviceIdProvider {
    private final Context context;

    public DeviceIdProvider(Context context) {
        this.context = context;
    }

    public String getDeviceId() {
        return context == null ? null : AppContextHolder.getDeviceId(context);
    }

    public static String getDeviceId(Context context) {
        return AppContextHolder.getDeviceId(context);
    }
}
