package unnamed;

import android.content.Context;

/** The device's id for a crash report. */
public class DeviceIdProvider {
    final Context context;

    public DeviceIdProvider(Context context) {
        this.context = context;
    }

    public String getDeviceId() {
        return AppContextHolder.getDeviceId(context);
    }

    public static String getDeviceId(Context context) {
        return AppContextHolder.getDeviceId(context);
    }
}
