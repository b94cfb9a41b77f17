package unnamed;

/** A key and value that the ad SDK's start (AppStartup) is limited to. */
public class Condition {
    public String key;
    public String value;

    public Condition setKey(String key) {
        this.key = key;
        return this;
    }

    public Condition setValue(String value) {
        this.value = value;
        return this;
    }
}
