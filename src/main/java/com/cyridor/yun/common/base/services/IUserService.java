/*
 * Declares the account service as a module service; its network calls hand their result back
 * asynchronously through Volley listeners instead of a return value, while getWxUserInfo returns
 * its value directly.
 */
package com.cyridor.yun.common.base.services;

import com.android.volley.Response;
import com.cyridor.yun.common.base.beans.wx.WxUserLoginResult;

import unnamed.CommonResult;
import unnamed.ModuleService;
import unnamed.WxUserInfo;

/** The signed-in user's account service. */
public interface IUserService extends ModuleService {
    void loginByAdHead(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener);

    void saveUserSecondAttributionTime(long time);

    WxUserLoginResult getWxUserInfo();

    /** Binds the device's CDID to the signed-in account. */
    void updateUserCdid(String cdid, Response.Listener<org.json.JSONObject> listener, Response.ErrorListener errorListener);

    /**
     * Takes a success listener only, unlike the calls above that also take an error listener.
     */
    void bindWeChatInfoToAccount(WxUserInfo info, Response.Listener<CommonResult> listener);
}
