package com.xm.wifi.web.adView;

import android.app.Activity;
import android.content.Context;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import unnamed.AdConfig2;
import unnamed.AdConfig4;
import unnamed.AdError2;
import unnamed.AdEventListener;

/**
 * An ad request loaded ahead of the screen that shows it: load() asks for the ad of its position, show(activity)
 * shows it once it is there (at once if it is, else as soon as it loads; a load that fails is told as a failure
 * to show), destroy() drops it. The screens make it from an AdConfig2, a web page's preload (AdPreloadBridge) from
 * the request and listener, with where it is shown (setShowParams).
 */
public class PreLoadAdWorker extends XYAdHandler {
    public static final int NO_FILL = -1;
    private final Context context;
    private final AdEventListener listener;
    private Activity showOn;
    private String failure;
    /** Where the page shows it and the ad id it names (AdPreloadBridge's show). */
    private String showLocation;
    private String showAdId;

    public PreLoadAdWorker(Activity activity, AdConfig2 config) {
        this(activity, config.getRequest() != null ? config.getRequest() : new XYAdRequest(config.getSlotId()),
                config.getExtras(), config.getListener());
    }

    public PreLoadAdWorker(Context context, XYAdRequest request, AdConfig4 adConfig, AdEventListener listener) {
        super(context, request, adConfig);
        this.context = context;
        this.listener = listener;
        setListener(new AdEventListener() {
            @Override
            public void onAdLoaded() {
                if (listener != null) listener.onAdLoaded();
                if (showOn != null) show(showOn);
            }

            @Override
            public void onAdFailed(String message) {
                failure = message;
                if (listener == null) return;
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

            @Override
            public void onAdExposed() {
                if (listener != null) listener.onAdExposed();
            }

            @Override
            public void onReward() {
                if (listener != null) listener.onReward();
            }
        });
    }

    public void setShowParams(String location, String adId) {
        this.showLocation = location;
        this.showAdId = adId;
    }

    @Override
    public void load() {
        failure = null;
        super.load();
    }

    @Override
    public void show(Activity activity) {
        Activity on = activity != null ? activity : context instanceof Activity ? (Activity) context : null;
        if (isReady()) {
            showOn = null;
            super.show(on);
        } else if (failure != null && !isLoading()) {
            if (listener != null) listener.onAdShowFailed(new AdError2(NO_FILL, failure));
        } else {
            showOn = on;
        }
    }

    @Override
    public void destroy() {
        showOn = null;
        super.destroy();
    }
}
