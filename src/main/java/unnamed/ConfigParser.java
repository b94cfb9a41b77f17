package unnamed;

import org.json.JSONObject;

/**
 * Reads the sign-in config answers (LoginManager): the attribution config (key, valid, position, fromCache,
 * blocked ids, attribution time) and the ad-head config (key, success, statusCode, firstRun), over the fields
 * JsonUtils2 reads of both.
 */
public class ConfigParser {
    public static ExtendedConfig parseConfigResponse(JSONObject json) {
        JSONObject data = data(json);
        ExtendedConfig config = JsonUtils2.parseExtendedConfig(data);
        config.key = data.optString("key", null);
        config.valid = data.optBoolean("valid", false);
        config.position = data.optInt("position", 0);
        config.fromCache = data.optBoolean("fromCache", false);
        config.blockedList = JsonUtils2.parseStringList(data.optJSONArray("blockedList"));
        if (data.has("attributionTime")) {
            config.flagInfo = config.flagInfo != null ? config.flagInfo : new FlagInfo();
            config.flagInfo.attributionTime = data.optLong("attributionTime");
        }
        return config;
    }

    public static ConfigSettings parseAdHeadConfig(JSONObject json) {
        JSONObject data = data(json);
        ConfigSettings settings = JsonUtils2.parseAndLogConfig(data);
        settings.key = data.optString("key", null);
        settings.success = data.optBoolean("success", false);
        settings.statusCode = data.optInt("statusCode", 0);
        settings.firstRun = data.optBoolean("firstRun", false);
        settings.latency = data.optLong("latency", 0);
        return settings;
    }

    /** The answer's "data" object, or the answer itself where it has none. */
    private static JSONObject data(JSONObject json) {
        if (json == null) return new JSONObject();
        JSONObject data = json.optJSONObject("data");
        return data != null ? data : json;
    }
}
