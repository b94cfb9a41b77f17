package unnamed;

import android.app.Application;
import android.content.Context;

/** Starts the app's statistics: the analytics SDK (SensorsAnalyticsHelper). */
public class StatisticsInitializer {
    public static void init(Context context) {
        SensorsAnalyticsHelper.initSensorsData((Application) context.getApplicationContext(), true, DebugFlags.isDebug());
    }
}
