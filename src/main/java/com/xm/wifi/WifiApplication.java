package com.xm.wifi;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.AppContextHolder;

/** The Application that the manifest names. */
public class WifiApplication extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        AppContextHolder.init(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        RouteTables.register();
        ARouter.init(this);
    }
}
