package com.xm.wifi;

import android.app.Application;
import android.content.Context;

import unnamed.AppContextHolder;
import unnamed.MainApplicationDelegate;

/** The Application that the manifest names: it hands the start to MainApplicationDelegate. */
public class WifiApplication extends Application {
    private final MainApplicationDelegate delegate = new MainApplicationDelegate();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        AppContextHolder.init(this);
        delegate.onAttach(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        delegate.onAppCreate(this);
    }
}
