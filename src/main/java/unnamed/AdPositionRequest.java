package unnamed;

import java.util.Map;

/** A request for the config of one ad position, and the listener that gets it. */
public class AdPositionRequest {
    private int type;
    private String source;
    private String position;
    private String channelCode;
    private int count;
    private int delay;
    private int retry;
    private Map<String, Double> prices;
    private boolean preload;
    private AdPositionListener listener;

    public static AdPositionRequest obtain() {
        return new AdPositionRequest();
    }

    public AdPositionRequest setType(int type) { this.type = type; return this; }
    public AdPositionRequest setSource(String source) { this.source = source; return this; }
    public AdPositionRequest setPosition(String position) { this.position = position; return this; }
    public AdPositionRequest setChannelCode(String channelCode) { this.channelCode = channelCode; return this; }
    public AdPositionRequest setCount(int count) { this.count = count; return this; }
    public AdPositionRequest setDelay(int delay) { this.delay = delay; return this; }
    public AdPositionRequest setRetry(int retry) { this.retry = retry; return this; }
    public AdPositionRequest setPrices(Map<String, Double> prices) { this.prices = prices; return this; }
    public AdPositionRequest setPreload(boolean preload) { this.preload = preload; return this; }
    public AdPositionRequest setListener(AdPositionListener listener) { this.listener = listener; return this; }

    public AdPositionRequest build() {
        return this;
    }

    public String getPositionId() {
        return position;
    }

    public boolean isPreload() {
        return preload;
    }

    public AdPositionListener getListener() {
        return listener;
    }

    /** The product id the position was asked for (its source). */
    public String getProductId() {
        return source;
    }

    /** The prices the request was given for its priority sources. */
    public Map<String, Double> getPriorityIds() {
        return prices;
    }

    public String getChannelCode() {
        return channelCode;
    }

    /** Whether the request may skip the stored config (debug switch); off in this build. */
    public boolean isAdEnabled() {
        return false;
    }
}
