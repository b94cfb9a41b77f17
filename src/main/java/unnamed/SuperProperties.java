package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The properties that every event of EventTracker2 carries, kept across starts. */
public class SuperProperties {
    public static final String KEY = "tracker_super_properties";

    public JSONObject getProperties() {
        try {
            return new JSONObject(PrefsStore2.getString(KEY, "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public void register(JSONObject properties) {
        PrefsStore2.putString(KEY, properties.toString());
    }
}
