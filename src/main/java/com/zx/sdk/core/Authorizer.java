package com.zx.sdk.core;

import android.os.Handler;
import android.os.Looper;

/** Whether the user allowed the module: undecided (restricted, must be asked), allowed or refused. */
public class Authorizer {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static final class AuthorizerHolder {
        public static final Authorizer instance = new Authorizer();
    }

    public boolean isRestricted() {
        return ConfigManager.Holder.INSTANCE.store.getState() == 0;
    }

    public boolean isAuthorized() {
        return ConfigManager.Holder.INSTANCE.store.getState() == 1;
    }

    public void setAuthorized(boolean authorized) {
        ConfigManager.Holder.INSTANCE.store.setState(authorized ? 1 : 2);
    }
}
