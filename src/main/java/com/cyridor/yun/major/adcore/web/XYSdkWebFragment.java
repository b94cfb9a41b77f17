package com.cyridor.yun.major.adcore.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.calvevan.major.business.R;

import unnamed.StringDecoder;

/** A web page in a fragment: its view holds the XYSdkWebView; subclasses register their bridges in initWebView. */
public class XYSdkWebFragment extends Fragment {
    public static final String KEY_URL = StringDecoder.decode("");

    private String url;

    public void setUrl(String url) {
        this.url = url;
        XYSdkWebView page = getView() == null ? null : getView().findViewById(R.id.sign_fuli_webview);
        if (page != null && !TextUtils.isEmpty(url)) {
            page.loadUrl(url);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.xysdk_web_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWebView();
        if (url == null && getArguments() != null) {
            url = getArguments().getString(KEY_URL);
        }
        setUrl(url);
    }

    public void initWebView() {
    }
}
