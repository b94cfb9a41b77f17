package com.cyridor.yun.major.adcore.ad.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import unnamed.AdListener;
import unnamed.AdShowManager;

/** Lets go of an AdShowManager listener, or its waiting entry, when the screen that registered it is destroyed. */
public class MonitorObserver implements LifecycleEventObserver {
    public final LifecycleOwner pendingOwner;
    public final AdListener listener;

    public MonitorObserver(LifecycleOwner pendingOwner, AdListener listener) {
        this.pendingOwner = pendingOwner;
        this.listener = listener;
    }

    public static MonitorObserver createObserver(AdListener listener) {
        return new MonitorObserver(null, listener);
    }

    /** For a listener registered before AdShowManager started. */
    public static MonitorObserver createPendingObserver(LifecycleOwner owner, AdListener listener) {
        return new MonitorObserver(owner, listener);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event != Lifecycle.Event.ON_DESTROY) return;
        source.getLifecycle().removeObserver(this);
        if (pendingOwner != null) AdShowManager.removeEntry(pendingOwner, listener);
        else AdShowManager.removeListener(listener);
    }
}
