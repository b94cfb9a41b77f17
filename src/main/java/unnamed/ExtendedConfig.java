package unnamed;

import java.util.List;

/**
 * The login / start config: the dialog and channel fields JsonUtils2 reads, the page and gate state LoginManager
 * and LoginGate keep, the channel text BaseSplashActivity applies and the fields AdTimingHelper reports.
 */
public class ExtendedConfig extends ConfigSettings {
    public boolean flag;
    public String title;
    public String message;
    public String positive;
    public String negative;
    public boolean locationOnly;
    public boolean needLocation;
    public long expireTime;
    public boolean autoStart;
    public String channel;
    public String deviceChannel;
    public List<String> whiteList;

    public boolean valid;
    public int position;
    public boolean fromCache;
    public List<String> blockedList;

    public boolean appStopped;
    public boolean logoutRequired;
    public boolean redirectAllowed;
    public Long timestamp;
    public String accountId;
    public String sessionId;

    public String text;
    public boolean overrideValue;

    public String value;
    public String label;
    public String detail;
}
