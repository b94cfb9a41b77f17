package com.xm.wifi.web.adView;

import android.app.Activity;

import unnamed.AdConfig2;
import unnamed.AdError2;
import unnamed.AdEventListener;

/**
 * Loads one ad for its AdConfig2 ahead of time and shows it on demand. No ad source is registered here, so
 * every load ends in no fill, and show() reports that to the config's listener.
 */
public class PreLoadAdWorker {
    public static final int NO_FILL = -1;
    public final AdConfig2 config;
    public boolean loaded;

    public PreLoadAdWorker(Activity activity, AdConfig2 config) {
        this.config = config;
    }

    public void load() {
        loaded = false;
    }

    public void show(Activity activity) {
        AdEventListener listener = config.getAdType();
        if (loaded) {
            if (listener != null) listener.onAdShown();
        } else if (listener != null) {
            listener.onAdShowFailed(new AdError2(NO_FILL, "no fill: " + config.getSlotId()));
        }
    }
}
