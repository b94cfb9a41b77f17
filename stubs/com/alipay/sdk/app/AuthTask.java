package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's AuthTask (Alipay sign-in, a sign-in service that is not rebuilt here and whose
 * SDK is not on Maven Central): every authorization comes back failed, nobody signed in.
 */
public class AuthTask {
    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("memo", "not signed in");
        result.put("result", "");
        return result;
    }
}
