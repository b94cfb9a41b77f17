package com.cyridor.yun.common.base.services;

import android.content.Context;

import unnamed.ModuleService;
import unnamed.PayCallback;
import unnamed.WxLoginCallback;

/** WeChat sign-in and pay, as the module hands them out. */
public interface IWeChatService extends ModuleService {
    void callWxLoginAuthorize(Context context, int type, WxLoginCallback callback);

    void pay(Context context, String sign, PayCallback callback);
}
