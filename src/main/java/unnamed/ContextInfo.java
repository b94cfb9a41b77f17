package unnamed;

import android.content.Context;

/** The device's id as the request headers carry it (AppContextHolder's). */
public class ContextInfo {
    public static String getDeviceId(Context ctx) {
        return AppContextHolder.getDeviceId(ctx);
    }
}
