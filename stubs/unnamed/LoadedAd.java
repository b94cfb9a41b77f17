package unnamed;

import org.json.JSONObject;

/** Stand-in API of the own ad SDK: a loaded ad and what its server sent with it. */
public interface LoadedAd {
    JSONObject getExtraInfo();
}
