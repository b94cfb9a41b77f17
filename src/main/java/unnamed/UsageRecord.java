package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** One record of the time spent in the app, which ActivityTimer hands to the pool: it is sent as an analytics event. */
public class UsageRecord implements Runnable {
    public final long elapsedMillis;
    public final int dayCount;

    public UsageRecord(long elapsedMillis, int dayCount) {
        this.elapsedMillis = elapsedMillis;
        this.dayCount = dayCount;
    }

    @Override
    public void run() {
        JSONObject event = new JSONObject();
        try {
            event.put("duration_seconds", elapsedMillis / 1000);
            event.put("day_count", dayCount);
        } catch (JSONException e) {
            return;
        }
        SensorsAnalyticsHelper.trackEvent2("app_usage", event);
    }
}
