package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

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

    /** The reporter of the web pages' activity shows. */
    public static ActivityUtils2 getInstance(Context context) {
        return new ActivityUtils2();
    }

    /** Reports that an activity page was shown, with the campaign it came from. */
    public void reportShow(String activity, String utm) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringDecoder.decode(""), activity);
            properties.put(StringDecoder.decode(""), utm);
        } catch (JSONException ignored) {
        }
        AppInitHelper.reportEvent(StringDecoder.decode(""), properties);
    }
}
