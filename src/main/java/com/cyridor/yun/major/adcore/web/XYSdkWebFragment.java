package com.cyridor.yun.major.adcore.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.xm.wifi.R;

/** A page that shows an address in an XYSdkWebView (R.id.sign_fuli_webview); subclasses add to initWebView. */
public class XYSdkWebFragment extends Fragment {
    protected String url;

    public void setUrl(String url) {
        this.url = url;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle state) {
        return inflater.inflate(R.layout.xysdk_web_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle state) {
        super.onViewCreated(view, state);
        initWebView();
    }

    public void initWebView() {
        XYSdkWebView web = getView() == null ? null : getView().findViewById(R.id.sign_fuli_webview);
        if (web != null && url != null) web.webView.loadUrl(url);
    }
}
