package com.cyridor.yun.common.base.common.ad;

/** A request for one ad position: the position id and the options its caller sets. */
public class XYAdRequest {
    private final String posId;
    private int adType;
    private String adSource;
    private String callBackName;

    public XYAdRequest(String posId) {
        this.posId = posId;
    }

    public String getPosId() {
        return posId;
    }

    public String getSlotId() {
        return posId;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public String getAdSource() {
        return adSource;
    }

    public void setCallBackName(String callBackName) {
        this.callBackName = callBackName;
    }
}
