package com.cyridor.yun.major.adcore.core.managers;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ActivityLifecycleManager;
import unnamed.StateListener;

/**
 * Tells its listeners when the app comes back to the foreground or goes to the background, as the app's activity
 * callbacks (ActivityLifecycleManager) see it.
 */
public class ProcessLifecycleObserver implements ActivityLifecycleManager.ActivityListener {
    public static final ProcessLifecycleObserver INSTANCE = new ProcessLifecycleObserver();
    public final List<StateListener> listeners = new CopyOnWriteArrayList<>();

    public static ProcessLifecycleObserver getInstance() {
        return INSTANCE;
    }

    public ProcessLifecycleObserver() {
        ActivityLifecycleManager.addListener(this);
    }

    public void addListener(StateListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(StateListener listener) {
        listeners.remove(listener);
    }

    public void dispatch(boolean isInForeground) {
        for (StateListener listener : listeners) listener.onStateChanged(isInForeground);
    }

    @Override
    public void onActivityForeground(Activity activity) {
        dispatch(true);
    }

    /** ActivityLifecycleManager's call when the last started activity stopped. */
    @Override
    public void onActivityBackground(Activity activity) {
        dispatch(false);
    }

    @Override
    public void onActivityCreated2(Activity activity) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
