/*
 * Wraps an XYAdHandler so that an ad can be loaded before it is needed and shown later. Two fields
 * carry state between calls: showOn is the activity that show asked for while the ad was not
 * ready, and failure is the message of the last failed load. The handler's load callback uses
 * these to finish a waiting show or to turn a load failure into a show failure.
 */
package com.xm.wifi.web.adView;

import android.app.Activity;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import unnamed.AdConfig2;
import unnamed.AdError2;
import unnamed.AdEventListener;

/**
 * An ad loaded ahead of the screen that shows it: load() asks for the ad of the config's position, show(activity)
 * shows it once it is there (at once if it is, else as soon as it loads; a load that fails is told as a failure
 * to show), destroy() drops it.
 */
public class PreLoadAdWorker {
    public static final int NO_FILL = -1;
    private final Activity activity;
    private final AdConfig2 config;
    private final XYAdHandler handler;
    private final AdEventListener listener;
    /**
     * When non-null, a show is waiting, and onAdLoaded shows the ad on this activity.
     */
    private Activity showOn;
    private String failure;

    public PreLoadAdWorker(Activity activity, AdConfig2 config) {
        this.activity = activity;
        this.config = config;
        this.listener = config.getAdType();
        // If the config has no request of its own, a request is built from its slot ID.
        XYAdRequest request = config.getRequest() != null ? config.getRequest() : new XYAdRequest(config.getSlotId());
        this.handler = new XYAdHandler(activity, request, config.getExtras(), new AdEventListener() {
            @Override
            public void onAdLoaded() {
                if (listener != null) listener.onAdLoaded();
                // This calls show again, which now finds the ad ready and shows it.
                if (showOn != null) show(showOn);
            }

            @Override
            public void onAdFailed(String message) {
                // The failure is kept so that a later show can report it at once instead of
                // waiting.
                failure = message;
                if (listener == null) return;
                // A failure while a show is waiting is reported as a show failure, with NO_FILL as
                // its code.
                if (showOn != null) {
                    showOn = null;
                    listener.onAdShowFailed(new AdError2(NO_FILL, message));
                } else {
                    listener.onAdFailed(message);
                }
            }

            @Override
            public void onAdShowed() {
                if (listener != null) listener.onAdShowed();
            }

            @Override
            public void onAdClicked() {
                if (listener != null) listener.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                if (listener != null) listener.onAdClosed();
            }
        });
    }

    public void load() {
        // Clearing the old failure means a show during the new load waits instead of failing
        // straight away.
        failure = null;
        handler.load();
    }

    public boolean isReady() {
        return handler.isReady();
    }

    public void show(Activity activity) {
        if (handler.isReady()) {
            showOn = null;
            // A null activity falls back to the one the worker was built with.
            handler.show(activity != null ? activity : this.activity);
        } else if (failure != null && !handler.isLoading()) {
            if (listener != null) listener.onAdShowFailed(new AdError2(NO_FILL, failure));
        } else {
            showOn = activity != null ? activity : this.activity;
        }
    }

    public void destroy() {
        // Clearing the waiting activity keeps a late load callback from trying to show the ad.
        showOn = null;
        handler.destroy();
    }
}
