package com.xm.wifi;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

import unnamed.AppContextHolder;
import unnamed.MainApplicationDelegate;

/**
 * The Application that the manifest names: it hands ARouter its route tables (RouteTables; AppStarter starts
 * ARouter) and the start to MainApplicationDelegate.
 */
public class WifiApplication extends Application {
    private final MainApplicationDelegate delegate = new MainApplicationDelegate();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Utils.init(this); // what utilcode's own provider does where its manifest is merged
        AppContextHolder.init(this);
        delegate.onAttach(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        RouteTables.register();
        delegate.onAppCreate(this);
    }
}
