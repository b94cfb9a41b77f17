package com.xm.wifi;

import android.app.Application;

/** The Application that the manifest names. */
public class WifiApplication extends Application {
}
