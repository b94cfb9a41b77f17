package com.cyridor.yun.major.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.core.XYAdHandler;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import unnamed.AdConfig4;
import unnamed.AdEventListener;
import unnamed.AdRequestParams;

/**
 * One ad source of a position, asked for one ad: the platform adapter, the item of the position config (ad id,
 * price, priority), the listener it reports to, and its state. Subclasses load through their platform.
 */
public abstract class AdLoader {
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_LOADED = 2;
    public static final int STATUS_FAILED = 3;
    public static final int STATUS_SHOWN = 4;

    public final Context context;
    public final AdRequestParams adSource;
    public final PositionConfigBean.PositionConfigItem positionConfigItem;
    public AdEventListener adListener;
    public final AdConfig4 adConfig;
    public final String requestKey;
    public String name;
    public String alias;
    public String positionId;
    public String posId;
    public String adSlotId;
    public int sourceType;
    public int status = STATUS_IDLE;
    public String errorMessage;
    public long loadedTime;
    public long timeout;
    public int expireTime;
    public XYAdHandler adHandler;
    public XYAdRequest adRequest;
    public double ecpm;

    public AdLoader(Context context, AdRequestParams adSource, PositionConfigBean.PositionConfigItem item,
                    AdEventListener listener, AdConfig4 config, String requestKey) {
        this.context = context;
        this.adSource = adSource;
        this.positionConfigItem = item;
        this.adListener = listener;
        this.adConfig = config;
        this.requestKey = requestKey;
        if (item != null) {
            this.adSlotId = item.getAdId();
            this.posId = item.getAdId();
            this.ecpm = item.getThirdEcpm();
            this.name = item.getAdPlatform();
        }
        this.alias = adSource != null ? adSource.getSourceType() : name;
    }

    /** Asks the platform for the ad; the platform reports to adListener. */
    public abstract void load();

    public void show(Activity activity) {
    }

    public AdSourceType getAdSourceType() {
        return AdSourceType.OTHER;
    }

    public unnamed.AdInfo2 getAdInfo() {
        return new unnamed.AdInfo2(getAdSourceType());
    }

    public boolean supportsBidding() {
        return false;
    }

    public Object getAdObject() {
        return null;
    }

    /** The native ad this source loaded, for a page that draws it itself; none for other ads. */
    public unnamed.BaseAdView<?> getNativeAdView() {
        return getAdObject() instanceof unnamed.BaseAdView ? (unnamed.BaseAdView<?>) getAdObject() : null;
    }

    public void prepare() {
        status = STATUS_LOADING;
    }

    /** The platform has the ad: the loader counts as loaded from now. */
    public void markLoaded() {
        status = STATUS_LOADED;
        loadedTime = SystemClock.elapsedRealtime();
    }

    public void notifyLoadFailed(String message) {
        status = STATUS_FAILED;
        errorMessage = message;
    }

    public void dispatchLoadFailed() {
        if (adListener != null) {
            adListener.onAdFailed(errorMessage);
        }
    }

    public void markShown() {
        status = STATUS_SHOWN;
    }

    public void reportBiddingSuccess(AdLoader winner) {
    }

    public void reportBiddingFail(AdLoader winner) {
    }

    public void destroy() {
        adListener = null;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPosition(String positionId) {
        this.positionId = positionId;
    }

    public String getLoaderName() {
        return name + "_" + adSlotId;
    }

    public int getAdPositionType() {
        return positionConfigItem != null ? positionConfigItem.getAdPositionType() : 0;
    }

    public AdRequestParams getSource() {
        return adSource;
    }

    public AdRequestParams getAdSource() {
        return adSource;
    }

    public String getSourceId() {
        return adSlotId;
    }

    public String getSourceName() {
        return name;
    }

    public boolean isBidding() {
        return supportsBidding();
    }

    public boolean isServerBidding() {
        return false;
    }

    public double getPrice() {
        return ecpm;
    }

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public int getPriority() {
        return positionConfigItem != null ? positionConfigItem.getPriorityS() : 0;
    }

    public int getWeight() {
        return (int) Math.round(ecpm * 100);
    }

    public int getStatus() {
        return status;
    }

    public boolean isLoaded() {
        return status == STATUS_LOADED;
    }

    /** Loaded more than expireTime minutes ago (0: never expires). */
    public boolean isExpired() {
        return expireTime > 0 && SystemClock.elapsedRealtime() - loadedTime > expireTime * 60_000L;
    }

    public XYAdHandler getAdHandler() {
        return adHandler;
    }

    public void setAdHandler(XYAdHandler handler, String code) {
        this.adHandler = handler;
    }

    public void setAdRequest(XYAdRequest request) {
        this.adRequest = request;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public void setExpireTime(int minutes) {
        this.expireTime = minutes;
    }

    @Override
    public String toString() {
        return getLoaderName() + "(" + ecpm + ", " + getPriority() + ", status " + status + ")";
    }
}
