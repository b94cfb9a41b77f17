/*
 * A plain record of one bid with public fields. The no-argument constructor leaves every field at
 * its default for a JSON mapper to fill; the full constructor sets every field except isShowed.
 */
package com.cyridor.yun.component.beans;

/** One bid of a slot kept by BidCache (stored as JSON in MMKV). */
public class BidRecordBean {
    public String sessionId;
    public String sourceSessionId;
    public String sourceType;
    public String sourceName;
    public int slotId;
    public double ecpm;
    public String rawData;
    public boolean requestBids;
    public long requestTime;
    /**
     * No constructor takes this flag, so it starts false and changes only when the field is
     * written.
     */
    public boolean isShowed;

    public BidRecordBean() {
    }

    public BidRecordBean(String sessionId, String sourceSessionId, String sourceType, String sourceName, int slotId,
                         double ecpm, String rawData, boolean requestBids, long requestTime) {
        this.sessionId = sessionId;
        this.sourceSessionId = sourceSessionId;
        this.sourceType = sourceType;
        this.sourceName = sourceName;
        this.slotId = slotId;
        this.ecpm = ecpm;
        this.rawData = rawData;
        this.requestBids = requestBids;
        this.requestTime = requestTime;
    }
}
