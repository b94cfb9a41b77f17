package unnamed;

import org.json.JSONObject;

/** Stand-in API of the own ad SDK: a loaded interaction ad and what its server sent with it. */
public interface AdInfo {
    JSONObject getExtraInfo();
}
