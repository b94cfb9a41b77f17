package unnamed;

import android.content.Context;

/** The device's id as the request headers carry it (AppContextHolder's). */
public class ContextInfo {
    public static String getDeviceId(Context ctx) {
        return AppContextHolder.getDeviceId(ctx);
    }

    public static String getProcessName(Context ctx) {
        return ProcessUtils2.getProcessName(ctx);
    }

    /** The facts the start writes to the debug log: package, process and device id. */
    public static String getInfo(Context ctx) {
        return ctx.getPackageName() + " " + getProcessName(ctx) + " " + getDeviceId(ctx);
    }
}
