package com.cyridor.yun.common.base.services;

import android.app.Activity;
import android.app.Application;

import unnamed.AliAuthError;
import unnamed.AliLoginCallback;
import unnamed.AlipayCallback;

/**
 * Stand-in for the Alipay module (Alipay sign-in, pay and subscription, a sign-in and billing service that is
 * not rebuilt here): nobody is signed in and nothing is paid.
 */
public class AliSdkServiceStandIn implements IAliSdkService {
    /** Alipay's result status of a payment that did not go through. */
    public static final int UNPAID = 4000;

    @Override
    public void init(Application application) {
    }

    @Override
    public void pay(Activity activity, String sign, String orderId, AlipayCallback callback) {
        callback.onPayError(UNPAID, "unpaid");
    }

    @Override
    public void subscribe(Application application, String sign) {
    }

    @Override
    public void callAliLoginAuthorize(Activity activity, boolean silent, AliLoginCallback callback) {
        callback.onError(new AliAuthError(UNPAID, "not signed in"));
    }
}
