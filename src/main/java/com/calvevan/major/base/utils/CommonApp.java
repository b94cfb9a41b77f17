package com.calvevan.major.base.utils;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

/** The running Application, for code that has no Context of its own. */
public class CommonApp {
    private static final CommonApp INSTANCE = new CommonApp();

    public static CommonApp getInstance() {
        return INSTANCE;
    }

    public Application getApplication() {
        return Utils.getApp();
    }

    public Context getContext() {
        return getApplication().getApplicationContext();
    }

    /** Someone is signed in: the session holds a token. */
    public boolean isLoggedIn() {
        return unnamed.SessionStore.getToken() != null;
    }
}
