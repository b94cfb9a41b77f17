package unnamed;

import org.json.JSONObject;

/** An event tracker: takes events with their properties and sends what it holds on flush (EventTracker). */
public interface RequestCallback2 {
    void track(String event, JSONObject properties);

    void flush();
}
