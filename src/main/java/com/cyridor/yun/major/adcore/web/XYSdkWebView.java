package com.cyridor.yun.major.adcore.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.FrameLayout;

/** The web view of the app's web pages: a WebView with JavaScript on, to which pages add their bridges. */
public class XYSdkWebView extends FrameLayout {
    public final WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    public XYSdkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Adds a JavaScript bridge under its class's name. */
    @SuppressLint("JavascriptInterface")
    public void addWebInterface(Object bridge) {
        webView.addJavascriptInterface(bridge, bridge.getClass().getSimpleName());
    }
}
