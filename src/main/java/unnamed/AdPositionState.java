/*
 * Holds the request state of one ad position in plain mutable fields. Each field has one getter
 * and one setter, so callers fill the state step by step and read it back when they report.
 * Nothing is computed or checked here except resolveAdSource, which turns a source type into text.
 * None of the methods are synchronized, so a shared instance needs its reads and writes ordered by
 * the caller.
 */
package unnamed;

/** The request state of one ad position, as EventReporter2 reports its requests, results and bids. */
public class AdPositionState {
    /**
     * Unset numeric fields keep their Java defaults (0, 0L, 0.0) and unset text fields stay null,
     * so a reader cannot tell an unset field from a real zero.
     */
    private int positionType;
    private int status;
    private long requestTime;
    /**
     * ecpm and bidPrice are separate doubles, and setting one never changes the other.
     */
    private double ecpm;
    private int adSourceType;
    private String adSourceId;
    private String platformName;
    private String platformId;
    private String requestKey;
    private String positionName;
    private String positionCode;
    /**
     * sessionIdValue and sessionId are kept apart, and each setter writes only its own field.
     */
    private String sessionIdValue;
    private String sessionId;
    private String positionTag;
    /**
     * beginTime and endTime are stored as given. No duration is derived from them here, and no
     * order between them is checked.
     */
    private long beginTime;
    private long endTime;
    private int sequence;
    private String adType;
    private int fallbackType;
    private String networkType;
    private String sdkVersion;
    private int priceType;
    private int slotIndex;
    private String tag;
    private long bidRequestTime;
    private long bidResponseTime;
    private double bidPrice;
    private int bidResult;
    /**
     * bidDuration is set on its own and is not computed from bidRequestTime and bidResponseTime.
     * It holds whatever the caller last passed, even if that differs from the gap between the two
     * times.
     */
    private long bidDuration;
    /**
     * firstBidTime and secondBidTime are independent slots, and nothing here fills the second
     * after the first.
     */
    private long firstBidTime;
    private long secondBidTime;
    private int bidSourceType;
    /**
     * bidCount has no increment helper, so callers read it, add to it and set it back. That
     * sequence is not atomic.
     */
    private int bidCount;

    /** The ad source's name for a source type (AdSourceType's names), or the type itself where it has none. */
    public String resolveAdSource(int sourceType) {
        // Returns the decimal text of the type with no lookup and without reading any field of the
        // instance. For example, 5 gives "5" and -1 gives "-1".
        return String.valueOf(sourceType);
    }

    public int getPositionType() {
        return positionType;
    }

    public void setPositionType(int value) {
        // Any int is stored. Every setter in this class is a plain assignment with no range or
        // null check.
        this.positionType = value;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int value) {
        this.status = value;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(long value) {
        this.requestTime = value;
    }

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double value) {
        this.ecpm = value;
    }

    public int getAdSourceType() {
        return adSourceType;
    }

    public void setAdSourceType(int value) {
        this.adSourceType = value;
    }

    public String getAdSourceId() {
        return adSourceId;
    }

    /**
     * A null id is stored and returned as null, and no getter turns it into an empty string.
     */
    public void setAdSourceId(String value) {
        this.adSourceId = value;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String value) {
        this.platformName = value;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String value) {
        this.platformId = value;
    }

    public String getRequestKey() {
        return requestKey;
    }

    public void setRequestKey(String value) {
        this.requestKey = value;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String value) {
        this.positionName = value;
    }

    public String getPositionCode() {
        return positionCode;
    }

    public void setPositionCode(String value) {
        this.positionCode = value;
    }

    public String getSessionIdValue() {
        return sessionIdValue;
    }

    public void setSessionIdValue(String value) {
        this.sessionIdValue = value;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String value) {
        this.sessionId = value;
    }

    public String getPositionTag() {
        return positionTag;
    }

    public void setPositionTag(String value) {
        this.positionTag = value;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long value) {
        this.beginTime = value;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long value) {
        this.endTime = value;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int value) {
        this.sequence = value;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String value) {
        this.adType = value;
    }

    public int getFallbackType() {
        return fallbackType;
    }

    public void setFallbackType(int value) {
        this.fallbackType = value;
    }

    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String value) {
        this.networkType = value;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String value) {
        this.sdkVersion = value;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int value) {
        this.priceType = value;
    }

    public int getSlotIndex() {
        return slotIndex;
    }

    public void setSlotIndex(int value) {
        this.slotIndex = value;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String value) {
        this.tag = value;
    }

    public long getBidRequestTime() {
        return bidRequestTime;
    }

    public void setBidRequestTime(long value) {
        this.bidRequestTime = value;
    }

    public long getBidResponseTime() {
        return bidResponseTime;
    }

    public void setBidResponseTime(long value) {
        this.bidResponseTime = value;
    }

    public double getBidPrice() {
        return bidPrice;
    }

    public void setBidPrice(double value) {
        this.bidPrice = value;
    }

    public int getBidResult() {
        return bidResult;
    }

    public void setBidResult(int value) {
        this.bidResult = value;
    }

    public long getBidDuration() {
        return bidDuration;
    }

    public void setBidDuration(long value) {
        this.bidDuration = value;
    }

    public long getFirstBidTime() {
        return firstBidTime;
    }

    public void setFirstBidTime(long value) {
        this.firstBidTime = value;
    }

    public long getSecondBidTime() {
        return secondBidTime;
    }

    public void setSecondBidTime(long value) {
        this.secondBidTime = value;
    }

    public int getBidSourceType() {
        return bidSourceType;
    }

    public void setBidSourceType(int value) {
        this.bidSourceType = value;
    }

    public int getBidCount() {
        return bidCount;
    }

    public void setBidCount(int value) {
        this.bidCount = value;
    }

}
