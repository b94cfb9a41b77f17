package unnamed;

import android.app.Activity;
import android.app.Application;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

public class ActivityUtils2 {
    public static int cachedHeight = -1;
    /** The analytics SDK's tracker the app's events go to. */
    public static SensorsDataAPI getEventTracker(Application application) {
        return SensorsDataAPI.sharedInstance(application);
    }

    public static int getHeight(Activity activity) {
        if (activity == null) {
            return 0;
        }

        return cachedHeight;
    }
}
