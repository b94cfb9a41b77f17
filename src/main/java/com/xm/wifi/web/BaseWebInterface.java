package com.xm.wifi.web;

import android.webkit.JavascriptInterface;

import org.json.JSONObject;

import unnamed.WebBridgeApi;
import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

/** The bridge object of the app's web tab: its page's calls run WebBridgeApi's bodies. */
public class BaseWebInterface {
    private final DWebView webView;

    public BaseWebInterface(DWebView webView) {
        this.webView = webView;
    }

    @JavascriptInterface
    public void getNetworkInfo(JSONObject args, CompletionHandler handler) {
        handler.complete(WebBridgeApi.getNetworkInfo());
    }

    @JavascriptInterface
    public String getPreference(JSONObject args) {
        return WebBridgeApi.getPreference(args);
    }

    @JavascriptInterface
    public boolean savePreferenceAndOpen(JSONObject args) {
        return WebBridgeApi.savePreferenceAndOpen(args);
    }

    @JavascriptInterface
    public void navigate(JSONObject args) {
        WebBridgeApi.navigate(args, null);
    }

    @JavascriptInterface
    public void openPage(JSONObject args) {
        WebBridgeApi.openPage(args);
    }

    @JavascriptInterface
    public void reportEmptyResult(JSONObject args, CompletionHandler handler) {
        WebBridgeApi.reportEmptyResult(webView.getContext(), args, handler);
    }
}
