package unnamed;

import android.app.Activity;

public class ActivityUtils2 {
    public static int cachedHeight = -1;
    public static int getHeight(Activity activity) {
        if (activity == null) {
            return 0;
        }

        return cachedHeight;
    }
}
