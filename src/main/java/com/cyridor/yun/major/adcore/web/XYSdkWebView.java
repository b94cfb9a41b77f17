/*
 * A frame layout that builds a DWebView filling its whole area and exposes it for bridge
 * registration and loading. The web containers find it in their layout and use getWebView for
 * history, lifecycle and reload calls.
 */
package com.cyridor.yun.major.adcore.web;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import wendu.dsbridge.DWebView;

/** The page view of the web containers: a DWebView the page's bridge objects are registered on. */
public class XYSdkWebView extends FrameLayout {
    private final DWebView webView;

    public XYSdkWebView(Context context) {
        this(context, null);
    }

    public XYSdkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Created in code rather than inflated, so the web view exists as soon as the frame is
        // constructed.
        webView = new DWebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public DWebView getWebView() {
        return webView;
    }

    public void addWebInterface(Object bridge) {
        // Registers under dsbridge's default namespace, so the page calls its methods without a
        // prefix.
        webView.addJavascriptObject(bridge, null);
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }
}
