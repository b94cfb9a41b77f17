package com.xm.wifi.web;

import android.webkit.WebView;

/** The JavaScript bridge of the app's web pages, bound to the page's WebView. */
public class BaseWebInterface {
    public final WebView webView;

    public BaseWebInterface(WebView webView) {
        this.webView = webView;
    }
}
