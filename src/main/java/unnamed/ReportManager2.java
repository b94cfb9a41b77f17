package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** The second channel of certain ad events (EventReporter2.sendReport): the app's event tracker. */
public class ReportManager2 {
    private static final ReportManager2 instance = new ReportManager2();

    public static ReportManager2 getInstance() {
        return instance;
    }

    public void report(Context context, String event, JSONObject json) {
        EventTracker2.getInstance().track(event, json);
    }
}
