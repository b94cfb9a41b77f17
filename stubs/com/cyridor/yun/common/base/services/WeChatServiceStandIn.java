package com.cyridor.yun.common.base.services;

import android.app.Application;
import android.content.Context;

import com.cyridor.yun.common.base.beans.wx.WxLoginResult;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import unnamed.PayCallback;
import unnamed.WxLoginCallback;

/**
 * Stand-in for the WeChat module (WeChat sign-in and WeChat Pay, a sign-in and billing service that is not
 * rebuilt here): nobody is signed in and nothing is paid.
 */
public class WeChatServiceStandIn implements IWeChatService {
    @Override
    public void init(Application application) {
    }

    @Override
    public void callWxLoginAuthorize(Context context, int type, WxLoginCallback callback) {
        WxLoginResult result = new WxLoginResult();
        result.setResultCode(BaseResp.ErrCode.ERR_AUTH_DENIED);
        result.setErrMsg("not signed in");
        callback.onWxLogin(result);
    }

    @Override
    public void pay(Context context, String sign, PayCallback callback) {
        callback.onPayError(BaseResp.ErrCode.ERR_COMM, "unpaid");
    }
}
