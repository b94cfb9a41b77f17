package unnamed;

import android.text.TextUtils;

import java.util.List;

/** A config answer as JsonUtils2 reads it, with the result that LoginManager keeps of it. */
public class ConfigSettings {
    public String name;
    public boolean enabled;
    public int type;
    public int level;
    public FlagInfo flagInfo;
    public boolean debug;
    public String url;
    public boolean cacheEnabled;
    public List<String> tags;
    public long timeout;

    /** The request's result: 200 answered, below 0 not sent, 500 failed. */
    public int status;
    public int statusCode;
    public String key;
    public boolean success;
    public boolean firstRun;
    public long latency;

    public boolean isKeyEmpty() {
        return TextUtils.isEmpty(key);
    }
}
