package com.cyridor.yun.common.base.common.ad;

/** A request for one ad position: the position id and the options its caller sets. */
public class XYAdRequest {
    private final String posId;
    private int adType;
    private String adSource;
    private String callBackName;
    private String phoneNumberId;
    private String adViewId;
    private String hippyAdPos;
    private String weeklyRemainRewardCount;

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

    /** The ad type as a web page sends it, a number in text; none when it is not one. */
    public void setAdType(String adType) {
        try {
            this.adType = Integer.parseInt(adType);
        } catch (NumberFormatException e) {
            this.adType = 0;
        }
    }

    public void setPhoneNumberId(String phoneNumberId) {
        this.phoneNumberId = phoneNumberId;
    }

    public void setAdViewId(String adViewId) {
        this.adViewId = adViewId;
    }

    public String getAdSource() {
        return adSource;
    }

    public void setCallBackName(String callBackName) {
        this.callBackName = callBackName;
    }

    /** The page's own name of the position and the rewards left to it this week, as a web page's preload sends them. */
    public void setHippyAdPos(String hippyAdPos) {
        this.hippyAdPos = hippyAdPos;
    }

    public void setWeeklyRemainRewardCount(String weeklyRemainRewardCount) {
        this.weeklyRemainRewardCount = weeklyRemainRewardCount;
    }
}
