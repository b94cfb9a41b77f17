package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Reports the steps of the activities' lives (1 created ... 6 destroyed, 11 back in front, 12 all stopped). */
public class AdLoader4 {
    public static void track(String name, int step) {
        try {
            AppInitHelper.reportEvent(name, new JSONObject().put("step", step));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
