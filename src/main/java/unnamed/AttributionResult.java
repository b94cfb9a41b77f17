package unnamed;

/** The server's attribution answer at start: the channel address, whether it is on, and the answer's code. */
public class AttributionResult {
    public String url;
    public boolean enabled;
    public int code;
}
