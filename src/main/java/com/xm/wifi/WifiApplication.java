package com.xm.wifi;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

/** The Application that the manifest names. */
public class WifiApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        RouteTables.register();
        ARouter.init(this);
    }
}
