package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Reports how long the ad-head config took to answer, in ms. */
public class PageTracker {
    public static void recordMs(long latency) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("latency", latency);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppInitHelper.reportEvent("config_latency", properties);
    }
}
