package com.cyridor.yun.common.base.services;

import android.app.Application;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyridor.yun.common.base.beans.wx.WxUserLoginResult;

import unnamed.CommonResult;
import unnamed.WxUserInfo;

/**
 * Stand-in for the user module (WeChat / ad-head sign-in of the account, a sign-in service that is not rebuilt
 * here): nobody is signed in and no WeChat account is bound.
 */
public class UserServiceStandIn implements IUserService {
    private long attributionTime;

    @Override
    public void init(Application application) {
    }

    @Override
    public void loginByAdHead(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
        errorListener.onErrorResponse(new VolleyError("not signed in"));
    }

    @Override
    public void saveUserSecondAttributionTime(long time) {
        attributionTime = time;
    }

    @Override
    public WxUserLoginResult getWxUserInfo() {
        return null;
    }

    @Override
    public void updateUserCdid(String cdid, Response.Listener<org.json.JSONObject> listener, Response.ErrorListener errorListener) {
        errorListener.onErrorResponse(new VolleyError("not signed in"));
    }

    @Override
    public void bindWeChatInfoToAccount(WxUserInfo info, Response.Listener<CommonResult> listener) {
        CommonResult result = new CommonResult();
        result.setSuccess(false);
        result.setCode(-1);
        result.setMsg("not signed in");
        listener.onResponse(result);
    }
}
