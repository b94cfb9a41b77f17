package unnamed;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/** The tracker behind EventTracker's filter: the app's Sensors analytics (the SDK's instance for the context). */
public class RealEventTracker implements RequestCallback2 {
    public final SensorsDataAPI api;

    public RealEventTracker(Context context) {
        api = SensorsDataAPI.sharedInstance(context);
    }

    @Override
    public void track(String event, JSONObject properties) {
        api.track(event, properties);
    }

    @Override
    public void flush() {
        api.flush();
    }
}
