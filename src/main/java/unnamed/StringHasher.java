package unnamed;

import android.content.Context;

/** The device's Android id, as EventTracker2 takes it for its device id. */
public class StringHasher {
    public static String getAndroidId(Context context) {
        return AppContextHolder.getDeviceId(context);
    }
}
