package com.sensorsdata.analytics.android.sdk;

import android.view.View;
import android.webkit.WebView;

/**
 * Stand-in for the Sensors SDK's click and web-page helpers under the name the code imports (the served SDK keeps it in
 * com.sensorsdata.analytics.android.autotrack.aop): hands on to the served one. loadUrl2 is the build plugin's
 * call after a WebView's loadUrl: it sets up the page's bridge to the SDK and loads nothing.
 */
public class SensorsDataAutoTrackHelper {
    public static void trackViewOnClick(View view) {
        com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static void trackDialog(android.content.DialogInterface dialog, int which) {
        com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    public static void postUrl2(View webView, String url, byte[] postData) {
        com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop.postUrl(webView, url, postData);
    }

    public static void loadUrl2(View webView, String url) {
        if (webView instanceof WebView) {
            SensorsDataAPI.sharedInstance().showUpWebView((WebView) webView, false);
        }
    }
}
