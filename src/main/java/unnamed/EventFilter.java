package unnamed;

import org.json.JSONObject;

/** Tells EventTracker which events to hold back. */
public interface EventFilter {
    boolean isFiltered(String event, JSONObject properties);
}
