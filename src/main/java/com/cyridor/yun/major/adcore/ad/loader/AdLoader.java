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
    public AdConfig4 adConfig;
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
    /** Load-state flags kept beside status (see hasLoadState). */
    public static final int STATE_SHOWN = 2;
    public static final int STATE_DESTROYED = 4;
    public static final int STATE_SHOW_ERROR = 8;
    /** Minutes a cached loader waits before its source is due again, where the config gives no expireTime. */
    public static final int DEFAULT_PRELOAD_INTERVAL = 30;
    public int loadState;
    public String vAdPosId;
    /** How often AdManager3 handed this loader out of its cache. */
    public int retryCount;
    public boolean preload;
    public boolean cacheAd;
    public boolean pushType;
    public boolean backup;
    public int index;
    public long entryTime;
    public XYAdHandler parentHandler;
    public unnamed.AdPositionConfig statisticsAdBean;
    /** The chain (AdContext) this loader stands in, and its neighbours there. */
    public unnamed.AdContext owner;
    public AdLoader next;
    public AdLoader prev;
    /** The handler slot this loader was made for (XYAdHandler.createLoader). */
    public String slotId;
    /** Started by its chain; its load has ended; it ended with an ad; its ad was shown. */
    public boolean isLoading;
    public boolean finished;
    public boolean succeeded;
    public boolean used;
    /** The handler reported it (XYAdHandler.report). */
    public boolean recorded;
    /** Its ad came from the preloaded cache (AdContext.tryShowCached). */
    public boolean cacheHit;
    public unnamed.CacheUtils.CacheEntry priceInfo;
    public String priceLabel;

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
        finished = succeeded = true;
    }

    public void notifyLoadFailed(String message) {
        status = STATUS_FAILED;
        errorMessage = message;
        finished = true;
    }

    public void dispatchLoadFailed() {
        if (adListener != null) {
            adListener.onAdFailed(errorMessage);
        }
    }

    public void markShown() {
        status = STATUS_SHOWN;
        loadState |= STATE_SHOWN;
        used = true;
    }

    public void recordShowError() {
        loadState |= STATE_SHOW_ERROR;
    }

    public boolean hasLoadState(int flag) {
        return (loadState & flag) != 0;
    }

    public void reportBiddingSuccess(AdLoader winner) {
    }

    public void reportBiddingFail(AdLoader winner) {
    }

    public void destroy() {
        adListener = null;
        loadState |= STATE_DESTROYED;
    }

    public String getVPositionId() {
        return vAdPosId;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /** AdManager3 handed the loader out of its cache. */
    public void markSelected() {
        retryCount++;
    }

    public boolean isPreload() {
        return preload;
    }

    public void setPreloaded(boolean preload) {
        this.preload = preload;
    }

    public void markCached() {
        cacheAd = true;
    }

    public boolean isCacheAd() {
        return cacheAd;
    }

    public boolean isCacheType() {
        return cacheAd;
    }

    public void markPushType() {
        pushType = true;
    }

    public boolean isPushType() {
        return pushType;
    }

    public void markBackup() {
        backup = true;
    }

    public boolean isBackupAd() {
        return backup;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    /** The loader that shows this ad. */
    public AdLoader getShowLoader() {
        return this;
    }

    public XYAdHandler getParentHandler() {
        return parentHandler;
    }

    public void setEntryTime(long time) {
        entryTime = time;
    }

    /** When the loader went into a cache (elapsedRealtime), 0 if never. */
    public long getCacheTime() {
        return entryTime;
    }

    public int getPreloadInterval() {
        return expireTime > 0 ? expireTime : DEFAULT_PRELOAD_INTERVAL;
    }

    /** The statistics of this loader that EventReporter2 sends. */
    public unnamed.AdPositionConfig getStatisticsAdBean() {
        if (statisticsAdBean == null) {
            statisticsAdBean = new unnamed.AdPositionConfig();
            statisticsAdBean.setSourceId(adSlotId);
            statisticsAdBean.setSourceName(name);
            statisticsAdBean.setPositionKey(positionId);
        }
        return statisticsAdBean;
    }

    public String getAdPositionId() {
        return positionId;
    }

    /** The key that tells this placement from others of the position: its virtual position id, if any. */
    public String getUniqueKey() {
        return vAdPosId;
    }

    public void setPriority(int priority) {
        if (positionConfigItem != null) positionConfigItem.setPriorityS(priority);
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPosition(String positionId) {
        this.positionId = positionId;
        if (statisticsAdBean != null) statisticsAdBean.setPositionKey(positionId);
    }

    public String getLoaderName() {
        return name + "_" + adSlotId;
    }

    /** The ad type of the source's item (1 splash, 3 view, 4 interstitial, 5 reward video, 8 interaction). */
    public int getAdType() {
        return positionConfigItem != null ? positionConfigItem.getAdType() : 0;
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
        return biddingEnabled && supportsBidding();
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

    public boolean isLoadStarted() {
        return status != STATUS_IDLE;
    }

    public boolean isSuccess() {
        return status == STATUS_LOADED || status == STATUS_SHOWN;
    }

    public boolean isFailed() {
        return status == STATUS_FAILED;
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

    /** The request this loader loads for; it hears the loader's events under the loader's name. */
    public void setAdHandler(XYAdHandler handler, String code) {
        this.adHandler = handler;
        if (handler != null) handler.adopt(this);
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

    public unnamed.AdContext getOwner() {
        return owner;
    }

    public void setOwner(unnamed.AdContext owner) {
        this.owner = owner;
    }

    public AdLoader getNext() {
        return next;
    }

    public void setNext(AdLoader next) {
        this.next = next;
    }

    public AdLoader getPrev() {
        return prev;
    }

    public void setPrev(AdLoader prev) {
        this.prev = prev;
    }

    /** Its chain starts it: the platform is asked for the ad. */
    public void onAdVisibilityChanged() {
        prepare();
        load();
    }

    /** Its chain takes it up as ready: a loader that already has its ad tells its listener again. */
    public void onReady() {
        if (isSuccess() && adListener != null) {
            adListener.onAdLoaded();
        }
    }

    public String getSlotId() {
        return slotId;
    }

    public String getSessionId() {
        return requestKey;
    }

    public String getAdName() {
        return name;
    }

    public void setLoadState(int flag) {
        loadState |= flag;
    }

    public void setCacheHit(boolean cacheHit) {
        this.cacheHit = cacheHit;
    }

    public XYAdHandler getHandler() {
        return adHandler;
    }

    public boolean isRecorded() {
        return recorded;
    }

    /** Not destroyed: it may stay in a chain. */
    public boolean isValid() {
        return !hasLoadState(STATE_DESTROYED);
    }

    public String getPriceLabel() {
        return priceLabel != null ? priceLabel : String.valueOf(ecpm);
    }

    public void setPriceInfo(unnamed.CacheUtils.CacheEntry info, String label) {
        this.priceInfo = info;
        this.priceLabel = label;
    }

    /** Destroys this loader and the ones after it in its chain. */
    public void destroyAll() {
        for (AdLoader loader = this; loader != null; loader = loader.next) {
            loader.destroy();
        }
    }

    @Override
    public String toString() {
        return getLoaderName() + "(" + ecpm + ", " + getPriority() + ", status " + status + ")";
    }

    // for AdWaterfall and its controllers (AdWaterfallLoader, AdBiddingHandler, AdLoadController, AdLoadController4)
    /** A price came with the ad beside the configured one. */
    public boolean priceReady;
    public String reportKey;
    /** The waterfall that shows this loader. */
    public unnamed.AdWaterfall waterfall;

    public boolean isLoading() {
        return status == STATUS_LOADING;
    }

    public AdLoader getNextLoader() {
        return next;
    }

    /** It loaded, with a price. */
    public boolean hasBidPrice() {
        return succeeded && ecpm > 0;
    }

    /** Its ad may no more be shown: shown, destroyed or expired. */
    public boolean isFinished() {
        return used || !isValid() || isExpired();
    }

    public boolean isOutdated() {
        return isExpired();
    }

    /** Its ad went to a position's show. */
    public boolean hasPosition() {
        return used;
    }

    public boolean isReady() {
        return isLoaded() && !isExpired();
    }

    public boolean isAvailable() {
        return isSuccess() && isValid();
    }

    public String getLoaderId() {
        return getLoaderName();
    }

    public String getAdId() {
        return adSlotId;
    }

    public unnamed.AdWaterfall getWaterfall() {
        return waterfall;
    }

    public void setWaterfall(unnamed.AdWaterfall waterfall) {
        this.waterfall = waterfall;
    }

    /** Its ad could not be shown: the show error goes to the statistics and to its listener. */
    public void sendFailure(XYAdHandler handler, String message) {
        recordShowError();
        unnamed.AdError2 error = new unnamed.AdError2(-1, message);
        unnamed.EventReporter2.reportAdShow(getStatisticsAdBean(), error);
        if (adListener != null) {
            adListener.onAdShowFailed(error);
        }
    }

    /** The loader that shows the ad for the request: this one, with the request's ad config. */
    public AdLoader createChild(AdConfig4 params, XYAdHandler handler, unnamed.AdConfig3.RequestInfo info,
                                String positionId, unnamed.AdListener3 listener) {
        if (params != null) {
            adConfig = params;
        }
        return this;
    }

    public void display(Activity activity, int showId) {
        if (adHandler != null) adHandler.onDisplay(this);
        show(activity);
        markShown();
    }

    /** A bidding loader taken from the cache counts as shown. */
    public void show() {
        markShown();
    }

    /** The position config it was made from; whether it bids in real time; its item reached the eCPM show limit. */
    public PositionConfigBean positionConfig;
    public boolean biddingEnabled = true;
    public boolean overEcpmLimit;

    public void setPositionConfig(PositionConfigBean config) {
        this.positionConfig = config;
    }

    public boolean isSupportBidding() {
        return supportsBidding();
    }

    public void setBiddingEnabled(boolean enabled) {
        this.biddingEnabled = enabled;
    }

    public boolean isBiddingEnabled() {
        return biddingEnabled;
    }

    /** Its price after the second-price bidding (AdLoaderHelper): at most its own, the runner-up's plus one. */
    public double biddingPrice;

    public void setBiddingPrice(double price) {
        this.biddingPrice = price;
    }

    /** Its own price, before any bidding. */
    public double getBasePrice() {
        return ecpm;
    }

    public String getStrategyId() {
        return positionConfigItem != null ? positionConfigItem.getStgId() : null;
    }

    public void setOverEcpmLimit(boolean over) {
        this.overEcpmLimit = over;
    }

    /** It can take part in the inner bidding: it bids in real time or its item gives a price. */
    public boolean isBidLoader() {
        return (supportsBidding() && biddingEnabled) || ecpm > 0;
    }

    // for BaseAdLoader's bidding reports: the price, position, result and state under their names
    public double rank() {
        return ecpm;
    }

    public String getPositionCode() {
        return positionId;
    }

    public boolean isLoadSucceed() {
        return isSuccess();
    }

    public int getAdStatus() {
        return status;
    }

    // for AdPositionLoader: its rank by price in an auto-strategy position (1: the highest; one price, one rank)
    public int rank;
}
