package com.cyridor.yun.common.base.beans.wx;

/** The result of a WeChat authorization. */
public class WxLoginResult {
    private int resultCode;
    private String errMsg;

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public boolean isSuccess() {
        return resultCode == 0;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
