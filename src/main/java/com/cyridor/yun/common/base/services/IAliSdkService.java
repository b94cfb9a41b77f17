package com.cyridor.yun.common.base.services;

import android.app.Activity;
import android.app.Application;

import unnamed.AliLoginCallback;
import unnamed.AlipayCallback;
import unnamed.ModuleService;

/** Alipay sign-in, pay and subscription, as the module hands them out. */
public interface IAliSdkService extends ModuleService {
    void pay(Activity activity, String sign, String orderId, AlipayCallback callback);

    void subscribe(Application application, String sign);

    void callAliLoginAuthorize(Activity activity, boolean silent, AliLoginCallback callback);
}
