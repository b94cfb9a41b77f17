package unnamed;

import android.app.Activity;
import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/**
 * The loader of one ad source on the own ad SDK (AdLoaderFactory), the base of BaseAdLoader. Asked to load, it
 * starts its request (startRequest: the SDK's price first where the source bids, then loadAd); it shows through
 * showAd/doShow, and ends a failed load (stopLoading, onLoadFailed) or show (showFailStat) for its owner. The
 * loaders call these steps under several names; each hands on to one.
 */
public abstract class AdSourceBase extends AdLoader {
    public final Context appContext;
    /** The listener under the name the own-SDK loaders read it (the same one as adListener). */
    public AdEventListener listener;
    /** The source's ad id at the SDK and its platform's name. */
    public String codeId;
    public String sourcePositionId;
    public String sourceName;
    /** Texts the loaders put in their log lines. */
    public String logTag;
    public String title;
    public String subtitle;
    public String description;
    public String text;
    public String message;
    /** The SDK's answer to the price request: its request id, the price, its extra info and status text. */
    public String adRequestId;
    public Double price;
    public String extraInfo;
    public String statusText;
    /** Whether the request is the position's top request (1), as the show and bidding reports send it. */
    public int visibleFlag;
    public int favorite;
    /** 1 when this source won its bidding, 2 when it lost. */
    public int rank;
    /** The price this source bid at last (reportBidding). */
    public double bidPrice;
    /** The loader shown for this one (itself, or the winner of its bidding), and the other loader of its bidding. */
    public AdLoader adSourceLoader;
    public AdLoader getDeadline;
    /** The material of the loaded ad, read from the SDK's answer (parseResponse). */
    public final Material adInfo = new Material();

    public AdSourceBase(Context context, AdRequestParams adSource, PositionConfigBean.PositionConfigItem item,
                        AdEventListener listener, AdConfig4 config, String requestKey) {
        super(context, adSource, item, listener, config, requestKey);
        this.appContext = context != null ? context.getApplicationContext() : null;
        this.listener = listener;
        this.codeId = adSlotId;
        this.sourcePositionId = adSlotId;
        this.sourceName = name;
        this.logTag = getClass().getSimpleName() + " " + name;
        this.title = this.subtitle = this.description = this.text = this.message = logTag + " " + adSlotId;
    }

    /** Asks the SDK for the ad (the source's own loader). */
    public abstract void loadAd();

    @Override
    public void load() {
        startRequest();
    }

    public void startRequest() {
        loadWithoutBidding();
    }

    public void loadWithoutBidding() {
        loadAd();
    }

    /** The own SDK prices an ad at its server before it loads it, unless its chain took the source out of the bidding. */
    public boolean isBiddingEnabled() {
        return isBidding();
    }

    @Override
    public boolean supportsBidding() {
        return true;
    }

    public int visible() {
        return visibleFlag;
    }

    /** The loader the SDK's requests name as theirs. */
    public AdLoader AdSourceProvider() {
        return this;
    }

    public int getAdStyle() {
        return getAdType();
    }

    public String getExtraParams() {
        return extraInfo;
    }

    /** The SDK priced the ad: the price is this source's, and the ad is asked for. */
    public void reportBidDetailsInternal(String requestId, Double price, String extraInfo, String statusText) {
        if (finished || hasLoadState(STATE_DESTROYED)) {
            return;
        }
        if (price != null) {
            setEcpm(price);
        }
        loadAd();
    }

    public void applyBidPrice(double price) {
        bidPrice = price;
    }

    public void reportBidding() {
    }

    public void reportShow() {
    }

    public void parseResponse() {
    }

    public boolean isAdValid() {
        return !isExpired();
    }

    public boolean isReady() {
        return isSuccess();
    }

    public boolean isVideoAd() {
        return false;
    }

    @Override
    public void markLoaded() {
        super.markLoaded();
        parseResponse();
    }

    @Override
    public void reportBiddingSuccess(AdLoader runnerUp) {
        rank = 1;
        getDeadline = runnerUp;
        reportBidding();
    }

    @Override
    public void reportBiddingFail(AdLoader winner) {
        rank = 2;
        getDeadline = winner;
        adSourceLoader = winner;
        reportBidding();
    }

    @Override
    public void show(Activity activity) {
        if (adSourceLoader == null) {
            adSourceLoader = getShowLoader();
        }
        showAd(activity);
        reportShow();
    }

    public void showAd(Activity activity) {
        doShow(activity);
    }

    public void doShow(Activity activity) {
    }

    /** The load ends here: no more answers are taken from the SDK. */
    public void stopLoading() {
        isLoading = false;
    }

    public void loadNext() {
        stopLoading();
    }

    public void clear() {
        stopLoading();
    }

    public void closeInternal() {
        stopLoading();
    }

    /** The load failed: the owner hears it and goes on to its next source. */
    public void onLoadFailed(String message) {
        notifyLoadFailed(message);
        dispatchLoadFailed();
    }

    public void loadFailStat(String message) {
        onLoadFailed(message);
    }

    public void writeError(String message) {
        onLoadFailed(message);
    }

    public void applyStatUrl(String message) {
        onLoadFailed(message);
    }

    /** The show failed: kept on the loader, so that its chain does not show it again. */
    public void showFailStat(String message) {
        errorMessage = message;
        recordShowError();
    }

    public void writeLog(String message) {
        showFailStat(message);
    }

    public void applyValue(String message) {
        showFailStat(message);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /** The SDK's ad is let go (destroy). */
    public void onDestroy() {
    }

    @Override
    public void destroy() {
        onDestroy();
        listener = null;
        super.destroy();
    }

    /** What a loaded ad shows: its texts and pictures, and the price it was bid at. */
    public static class Material {
        public String title;
        public String description;
        public String iconUrl;
        public String imageUrl;
        public String appName;
        public double bidPrice;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setBidPrice(double bidPrice) {
            this.bidPrice = bidPrice;
        }
    }
}
