/*
 * A mutable holder of a login answer. It carries a success flag with error text, the current IP
 * and city, the user id, the account and answer times, the two binding flags with the Alipay user
 * id, and the device id. Each field has a plain getter and setter, and nothing is derived.
 */
package com.cyridor.yun.common.base.beans.wx;

/** The account server's answer to a WeChat / ad-head login. */
public class WxUserLoginResult {
    /**
     * Defaults to false, so an object never given a value reads as failed.
     */
    private boolean success;
    private String errMsg;
    private String currentIp;
    private String currentCity;
    private String userId;
    /**
     * ctime and currentTimeStamp are longs that default to 0 when unset. Nothing here fixes their
     * unit.
     */
    private long ctime;
    /**
     * Both bind flags default to false. aliUserId is held separately and may stay null even when
     * bindAliFlag is set, since nothing links the two.
     */
    private boolean bindWeixinFlag;
    private boolean bindAliFlag;
    private String aliUserId;
    private String deviceId;
    private long currentTimeStamp;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getCurrentIp() {
        return currentIp;
    }

    public void setCurrentIp(String currentIp) {
        this.currentIp = currentIp;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /** When the account was made. */
    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public boolean isBindWeixinFlag() {
        return bindWeixinFlag;
    }

    public void setBindWeixinFlag(boolean bindWeixinFlag) {
        this.bindWeixinFlag = bindWeixinFlag;
    }

    public boolean isBindAliFlag() {
        return bindAliFlag;
    }

    public void setBindAliFlag(boolean bindAliFlag) {
        this.bindAliFlag = bindAliFlag;
    }

    public String getAliUserId() {
        return aliUserId;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }

    /** The device the sign-in was made on. */
    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /** The server's clock at the answer. */
    public long getCurrentTimeStamp() {
        return currentTimeStamp;
    }

    public void setCurrentTimeStamp(long currentTimeStamp) {
        this.currentTimeStamp = currentTimeStamp;
    }
}
