package com.cyridor.yun.major.adcore.core;

import android.app.Activity;
import android.content.Context;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import unnamed.AdCacheManager;
import unnamed.AdContext;
import unnamed.AdLoaderDispatcher;
import unnamed.AdWaterfall;
import unnamed.AdEventListener2;
import unnamed.CacheUtils;
import unnamed.AdConfigManager2;
import unnamed.AdError2;
import unnamed.AdPositionConfig;
import unnamed.AdPositionListener;
import unnamed.EventReporter2;
import unnamed.AdConfig4;
import unnamed.AdEventListener;
import unnamed.AdListener3;
import unnamed.AdPositionRequest;
import unnamed.AdRequestParams;
import unnamed.AdSourceFactory;

/**
 * Loads and shows the ad of one position. load() takes a still-fresh cached ad of the position if there is one;
 * else it asks for the position's config and hands it to the position's chain (AdLoaderDispatcher.dispatchAll):
 * the inner bidding sources at once, then the priority groups, the next one only while none has filled. The chain
 * keeps the best filled source: highest price, then priority. The others stay in the position's cache for a later
 * request within their cache window.
 */
public class XYAdHandler {
    /** How long the sources of one request may take, in ms. */
    public static final long LOAD_TIMEOUT = 5000L;

    /** Loaded and not yet shown ads, by position. */
    private static final Map<String, List<AdLoader>> cache = new HashMap<>();

    /** Best first: price high to low, then priority (smaller first). */
    public static final Comparator<AdLoader> BEST_FIRST = (a, b) -> {
        int byPrice = Double.compare(b.getPrice(), a.getPrice());
        return byPrice != 0 ? byPrice : Integer.compare(a.getPriority(), b.getPriority());
    };

    private final Context context;
    private final XYAdRequest request;
    private final AdConfig4 adConfig;
    private final String requestId = UUID.randomUUID().toString();
    private AdEventListener listener;
    private final List<AdLoader> loaders = new ArrayList<>();
    private final Set<AdLoader> waiting = new HashSet<>();
    private boolean bidding;
    private boolean loading;
    private boolean finished;
    private boolean destroyed;
    private AdLoader loader;
    /** The loaders a chain (AdContext) made for each of its slots, and the price found for each slot. */
    private final Map<String, List<AdLoader>> slots = new HashMap<>();
    private final Map<String, CacheUtils.CacheEntry> priceInfo = new HashMap<>();
    private PositionConfigBean positionConfig;
    private String lastError;
    private boolean preload;
    private boolean shown;
    private boolean closed;

    public XYAdHandler(Context context, XYAdRequest request) {
        this(context, request, null, null);
    }

    public XYAdHandler(Context context, XYAdRequest request, AdConfig4 adConfig) {
        this(context, request, adConfig, null);
    }

    public XYAdHandler(Context context, XYAdRequest request, AdConfig4 adConfig, AdEventListener listener) {
        this.context = context;
        this.request = request;
        this.adConfig = adConfig;
        this.listener = listener;
    }

    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    /** What the caller handed with the request: the container a view ad goes in. */
    public AdConfig4 getAdParams() {
        return adConfig;
    }

    /** The same, where the caller handed it as an AdSourceConfig (the web pages' view ads). */
    public unnamed.AdSourceConfig getAdSourceConfig() {
        return adConfig instanceof unnamed.AdSourceConfig ? (unnamed.AdSourceConfig) adConfig : null;
    }

    public unnamed.AdSourceConfig getSourceConfig() {
        return getAdSourceConfig();
    }

    public String getPositionId() {
        return request.getPosId();
    }

    public PositionConfigBean getPositionConfig() {
        return positionConfig;
    }

    /** The ad this request settled on, or null. */
    public AdLoader getLoader() {
        return loader;
    }

    public boolean isReady() {
        return loader != null && loader.isLoaded() && !loader.isExpired();
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /** The key of the position in the caches: its virtual id where the config gives one. */
    public static String resolvePositionId(PositionConfigBean config) {
        return config.getVAdPosId() != null && !config.getVAdPosId().isEmpty() ? config.getVAdPosId() : config.getAdPosId();
    }

    public String getPositionKey() {
        return positionConfig != null ? resolvePositionId(positionConfig) : getPositionId();
    }

    /** The ad type of the position: its config's, else the request's. */
    public String getPositionType() {
        return String.valueOf(positionConfig != null ? positionConfig.getAdPositionType() : request.getAdType());
    }

    /** The bottom pool a request of this type draws from: pools are kept by ad type. */
    public String getPoolType() {
        return getPositionType();
    }

    public String getRequestPosId() {
        return request.getPosId();
    }

    public String getAdPosition() {
        return getPositionId();
    }

    /** The loader cache its bidding compares against (AdLoaderHelper): the app's provider. */
    public unnamed.AdLoadProvider getAdLoadProvider() {
        return unnamed.AdManager3.getProvider();
    }

    public String getVAdPosId() {
        return positionConfig != null ? positionConfig.getVAdPosId() : null;
    }

    /** A new request for the same position, ad config and listener. */
    public static XYAdHandler copyOf(XYAdHandler handler) {
        return new XYAdHandler(handler.context, handler.request, handler.adConfig, handler.listener);
    }

    public void loadAsync() {
        load();
    }

    public void loadSync() {
        load();
    }

    /** Loads with the bidding sources alone. */
    public void loadBiddingAsync() {
        bidding = true;
        load();
    }

    public void loadBiddingSync() {
        loadBiddingAsync();
    }

    /** Fills a bottom ad pool: its sources are asked with the pool's own config, the ad goes to the cache. */
    public void load(unnamed.BottomAdPoolWrapper wrapper) {
        if (loading || destroyed) {
            return;
        }
        preload = true;
        loading = true;
        finished = false;
        startSources(wrapper.config);
    }

    /**
     * Fills a high-eCPM pool (AdPositionManager): its sources are asked with the pool's own config, the ad goes to
     * the position's cache. The times are when the pool config was asked for and answered.
     */
    public void load(PositionConfigBean poolConfig, long configRequestTime, long configAnswerTime) {
        if (loading || destroyed) {
            return;
        }
        preload = true;
        loading = true;
        finished = false;
        startSources(poolConfig);
    }

    /** Reports that the position was asked for under the given pool. */
    public void recordRequest(String pool) {
        android.util.Log.d("XYAdHandler", "request " + getPositionId() + " " + pool);
    }

    /** A cached loader this request took (AdPreloadManager2.loadByHandler) goes out as a cache report. */
    public void report(unnamed.AdStatisticsParams params) {
        if (params.statisticsBean == null) {
            return;
        }
        params.statisticsBean.setSourceId(params.sourceId);
        EventReporter2.reportAdCache(params.statisticsBean);
    }

    /** A preload: the ad it settles on goes to the position's cache for the next request. */
    public void requestDefault() {
        preload = true;
        load();
    }

    public void requestWithSlot() {
        requestDefault();
    }

    public boolean isPreload() {
        return preload;
    }

    public boolean isBiddingMode() {
        return positionConfig != null && positionConfig.getBidConfigs() != null && !positionConfig.getBidConfigs().isEmpty();
    }

    /** A reward-video request (ad type 5). */
    public boolean isVideo() {
        return request.getAdType() == 5;
    }

    public boolean isLoaded() {
        return loader != null && loader.isLoaded();
    }

    /** The ad this request settled on has expired. */
    public boolean isAdExpired() {
        return loader != null && loader.isExpired();
    }

    public boolean isAdNotReady() {
        return !isReady();
    }

    /** The platform of the ad this request settled on. */
    public String getSourceType() {
        return loader != null && loader.getAdSource() != null ? loader.getAdSource().getSourceType() : null;
    }

    public String getSlotId() {
        return request.getSlotId();
    }

    public String getRequestId() {
        return requestId;
    }

    public boolean isShown() {
        return shown;
    }

    public boolean isShowing() {
        return shown && !closed;
    }

    public boolean isClosed() {
        return closed;
    }

    /** Whether this request is still waiting for the loader, or settled on it. */
    public boolean isNextToLoad(AdLoader source) {
        return waiting.contains(source) || source == loader;
    }

    public void load() {
        if (loading || destroyed) {
            return;
        }
        loading = true;
        finished = false;
        AdLoader cached = takeCached(getPositionId());
        if (cached != null) {
            cached.adHandler = this;
            cached.adListener = new SourceListener(cached);
            if (adConfig != null) cached.adConfig = adConfig;
            finish(cached);
            return;
        }
        // the position's config: its preset config, else the server's, else the one cached last time
        AdConfigManager2.getInstance(context).loadConfig(AdPositionRequest.obtain()
                .setPosition(getPositionId())
                .setType(request.getAdType())
                .setChannelCode(requestId)
                .setListener(new AdPositionListener() {
                    @Override
                    public void onPositionConfigLoaded(PositionConfigBean config) {
                        startSources(config);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        fail(message);
                    }
                })
                .build());
    }

    /**
     * The position's chain (AdLoaderDispatcher.dispatchAll) loads it: the bidding waterfall and the priority groups
     * ask their sources, pick the best by price and priority, and tell this request (getAdListener).
     */
    private void startSources(PositionConfigBean config) {
        if (destroyed) {
            return;
        }
        positionConfig = config;
        loaders.clear();
        waiting.clear();
        AdLoaderDispatcher.LoadParams params = new AdLoaderDispatcher.LoadParams();
        params.positionKey = getPositionId();
        params.biddingEnabled = bidding;
        params.context = context;
        params.config = config;
        params.handler = this;
        params.sceneId = request.getSlotId();
        params.request = request;
        params.timeoutMs = LOAD_TIMEOUT;
        AdContext head = AdLoaderDispatcher.dispatchAll(params);
        if (head == null) {
            fail("no ad source for position " + getPositionId());
            return;
        }
        chain = head;
        head.onAbort();
    }

    /** The chain shows this loader for the request: from now it is the request's ad. */
    public void onDisplay(AdLoader source) {
        loader = source;
    }

    /** A loader made for this request (AdLoader.setAdHandler) reports its events to it under its own name. */
    public void adopt(AdLoader source) {
        if (!loaders.contains(source)) {
            source.adListener = new SourceListener(source);
            loaders.add(source);
            waiting.add(source);
        }
    }

    /** What the chain tells this request: it ended, with the ad it picked or with none. */
    public AdListener3 getAdListener() {
        return chainListener;
    }

    private final AdListener3 chainListener = new AdListener3() {
        @Override
        public void onAdLoaded() {
            onChainEnd();
        }

        @Override
        public void onAdFailed(String message) {
            onChainEnd();
        }
    };

    /** The chain's pick is this request's ad; the other loaded sources stay in the position's cache. */
    private void onChainEnd() {
        if (finished || destroyed || chain == null) {
            return;
        }
        AdLoader best = chain.peekCached();
        if (best == null || !best.isLoaded()) {
            fail(lastError != null ? lastError : "no fill for position " + getPositionId());
            return;
        }
        AdLoader second = null;
        for (AdLoader source : loaders) {
            if (source != best && source.isLoaded()) {
                if (second == null || BEST_FIRST.compare(source, second) < 0) second = source;
                source.reportBiddingFail(best);
                putCached(source);
            }
        }
        best.reportBiddingSuccess(second);
        finish(best);
    }

    /** A loader for one ad source of the position, or null where its platform has no adapter. */
    public AdLoader createLoader(PositionConfigBean.PositionConfigItem item) {
        AdRequestParams adapter = AdSourceFactory.create(item.getAdPlatform());
        if (adapter == null) {
            return null;
        }
        if (!adapter.isReady()) {
            adapter.init(context != null ? context.getApplicationContext() : null, null);
        }
        AdLoader source = adapter.createLoader(context, item, null, adConfig, requestId);
        if (source == null) {
            return null;
        }
        source.setAdRequest(request);
        source.setTimeout(LOAD_TIMEOUT);
        source.setAdHandler(this, getPositionId());
        source.setPosition(getPositionId());
        return source;
    }

    private void onSourceLoaded(AdLoader source) {
        source.markLoaded();
        AdCacheManager.recordLoadTime(source);
        waiting.remove(source);
        if (source.getOwner() != null) source.getOwner().onLoaderResult(source);
    }

    private void onSourceFailed(AdLoader source, String message) {
        lastError = message;
        waiting.remove(source);
        if (source.getOwner() != null) source.getOwner().onLoaderResult(source);
    }

    private void finish(AdLoader best) {
        finished = true;
        loading = false;
        loader = best;
        EventReporter2.reportAdResult(statistics(best), null, 200, "");
        if (preload) {
            best.setPreloaded(true);
            putCached(best);
        }
        if (listener != null) listener.onAdLoaded();
    }

    private void fail(String message) {
        finished = true;
        loading = false;
        lastError = message;
        EventReporter2.reportAdResult(statistics(null), null, -1, message);
        if (listener != null) listener.onAdFailed(message);
    }

    /** Shows the ad this request settled on; an ad not shown stays cached for the position. */
    public void show(Activity activity) {
        if (loader == null || destroyed) {
            return;
        }
        synchronized (cache) {
            List<AdLoader> list = cache.get(getPositionId());
            if (list != null) list.remove(loader);
        }
        if (chain != null && chain.canShow()) {
            // the chain shows its pick or one it puts in place of a spent one (AdLoader.display tells this request
            // which); an ad still inside its position's cache window it does not show
            chain.showAd(activity, 0);
            if (!loader.used) return;
        } else {
            loader.show(activity);
        }
        loader.markShown();
        shown = true;
        // the show counts for its item's show limit (AdLoaderDispatcher.loadItem reads it back)
        if (loader.positionConfigItem != null && loader.positionConfigItem.getRecordShowCountKey() != null) {
            unnamed.ImpressionCounter.getInstance().recordEvent(loader.positionConfigItem.getRecordShowCountKey());
        }
        EventReporter2.reportAdShow(statistics(loader), new AdError2(200, ""));
    }

    public void show(Activity activity, int leftTime) {
        show(activity);
    }

    public AdLoader getAdLoader() {
        return loader;
    }

    public unnamed.AdInfo2 getLoadedAdInfo() {
        return loader != null ? loader.getAdInfo() : null;
    }

    /** Loads the position, taking a cached ad first (load does). */
    public void loadPushCacheSafe() {
        load();
    }

    public void release() {
        destroy();
    }

    /** Reports that the position was asked for. */
    public void trackMGet() {
        android.util.Log.d("XYAdHandler", "request " + getPositionId());
    }

    /** Drops the request; an ad it loaded and did not show goes to the position's cache. */
    public void destroy() {
        if (loader != null && loader.isLoaded()) {
            putCached(loader);
        }
        destroyed = true;
        if (chain != null) chain.destroy();
        listener = null;
    }

    /** What the ad statistics report of this request and the source it settled on (none where it failed). */
    private AdPositionConfig statistics(AdLoader source) {
        AdPositionConfig config = new AdPositionConfig();
        config.setPositionKey(getPositionId());
        config.setTraceId(requestId);
        if (source != null) {
            config.setSourceId(source.getSourceId());
            config.setSourceName(source.positionConfigItem != null ? source.positionConfigItem.getAdPlatform() : null);
            config.setPriceLevel(String.valueOf(source.getPrice()));
        }
        return config;
    }

    /** The key a chain of this request reports under. */
    public String getReportKey() {
        return getPositionKey();
    }

    public String getCacheKeyPrefix() {
        return getPositionId() + "_";
    }

    /** The request's listener, where it also follows the chain's loaders. */
    public AdEventListener2 getEventListener() {
        return listener instanceof AdEventListener2 ? (AdEventListener2) listener : null;
    }

    public String getPosition() {
        return getPositionId();
    }

    public int getAdType() {
        return request.getAdType();
    }

    public String getAdStyle() {
        return getPositionType();
    }

    /** The fallback pool a chain of this request draws from: kept by ad type, like the bottom pools. */
    public String getFallbackKey() {
        return getPoolType();
    }

    public boolean isActive() {
        return !destroyed;
    }

    public boolean hasSlot(String slotId) {
        return slots.containsKey(slotId);
    }

    /** A loader of the slot failed: the slot keeps only the loaders that may still give an ad. */
    public void refreshSlot(String slotId) {
        List<AdLoader> list = slots.get(slotId);
        if (list == null) return;
        for (Iterator<AdLoader> it = list.iterator(); it.hasNext(); ) {
            AdLoader source = it.next();
            if (source.finished && !source.succeeded) it.remove();
        }
    }

    /** A loader for the position's ad source with this ad id, kept under the chain's slot (the flag is the chain's). */
    public AdLoader createLoader(String adId, String slotId, int flag) {
        for (PositionConfigBean.PositionConfigItem item : configItems()) {
            if (adId != null && adId.equals(item.getAdId())) {
                return addToSlot(slotId, createLoader(item));
            }
        }
        return null;
    }

    /** The next of the position's ad sources that no loader of this request stands for yet (bidding ones too, where explore). */
    public AdLoader requestLoader(boolean explore, boolean autoEvent) {
        List<PositionConfigBean.PositionConfigItem> items = configItems();
        for (PositionConfigBean.PositionConfigItem item : items) {
            boolean bidding = positionConfig.getBidConfigs() != null && positionConfig.getBidConfigs().contains(item);
            if (bidding && !explore) continue;
            boolean made = false;
            for (AdLoader source : loaders) made |= source.positionConfigItem == item;
            if (!made) {
                AdLoader source = createLoader(item);
                if (source != null) {
                    return source;
                }
            }
        }
        return null;
    }

    private List<PositionConfigBean.PositionConfigItem> configItems() {
        List<PositionConfigBean.PositionConfigItem> items = new ArrayList<>();
        if (positionConfig != null && positionConfig.getBidConfigs() != null) items.addAll(positionConfig.getBidConfigs());
        if (positionConfig != null && positionConfig.getAdConfig() != null) items.addAll(positionConfig.getAdConfig());
        return items;
    }

    private AdLoader addToSlot(String slotId, AdLoader source) {
        if (source == null) return null;
        source.slotId = slotId;
        List<AdLoader> list = slots.get(slotId);
        if (list == null) slots.put(slotId, list = new ArrayList<>());
        list.add(source);
        return source;
    }

    public void removeLoader(String slotId, AdLoader source) {
        List<AdLoader> list = slots.get(slotId);
        if (list != null) list.remove(source);
        loaders.remove(source);
    }

    /** A loader a chain let go goes out in the ad result report, once. */
    public void report(String code, AdLoader source) {
        source.recorded = true;
        EventReporter2.reportAdResult(statistics(source), null, source.isSuccess() ? 200 : -1, code);
    }

    public void updatePriceInfo(String slotId, CacheUtils.CacheEntry entry) {
        priceInfo.put(slotId, entry);
    }

    /** Keeps the price found for each ad source of a chain on its handler. */
    public static class PriceReporter {
        private final XYAdHandler handler;

        public PriceReporter(XYAdHandler handler) {
            this.handler = handler;
        }

        public void report(CacheUtils.CacheEntry entry) {
            handler.priceInfo.put(entry.key, entry);
        }
    }

    public String getLastError() {
        return lastError;
    }

    private static void putCached(AdLoader source) {
        synchronized (cache) {
            List<AdLoader> list = cache.get(source.getPositionId());
            if (list == null) {
                list = new ArrayList<>();
                cache.put(source.getPositionId(), list);
            }
            if (!list.contains(source)) list.add(source);
        }
    }

    /**
     * The best cached ad of a position not yet expired (its ad type's expireTime); expired ones are dropped. The
     * position's impression window (AdCacheManager.isWithinCacheWindow) is the chain's show check, not the cache's.
     */
    public static AdLoader takeCached(String positionId) {
        synchronized (cache) {
            List<AdLoader> list = cache.get(positionId);
            if (list == null) return null;
            for (Iterator<AdLoader> it = list.iterator(); it.hasNext(); ) {
                AdLoader source = it.next();
                if (!source.isLoaded() || source.isExpired()) {
                    it.remove();
                    source.destroy();
                }
            }
            if (list.isEmpty()) return null;
            list.sort(BEST_FIRST);
            return list.remove(0);
        }
    }

    /** Forgets every cached ad (a new user or a test). */
    public static void clearCache() {
        synchronized (cache) {
            cache.clear();
        }
    }

    // for BaseAdChain: what the chains of this request tell their handler
    /** The head of this request's chain (AdLoaderDispatcher.dispatchAll); the groups after a group are its parents. */
    private unnamed.AdContext chain;

    public unnamed.AdContext getChain() {
        return chain;
    }

    /** A chain of the slot started one of its loaders. */
    public void onLoaderStart(String slotId) {
        loading = true;
    }

    /** A chain of the slot has ended: its ad, if any, has gone to the request's listener through the chain. */
    public void onChainFinished(String slotId) {
        loading = false;
    }

    /** A chain took up, kept or let go of loaders: each slot keeps only the loaders that may still give an ad. */
    public void notifyCacheChanged(String key) {
        for (String slotId : new ArrayList<>(slots.keySet())) {
            refreshSlot(slotId);
        }
    }

    /** The events of one ad source, handed on to the request's listener once the source is chosen. */
    private final class SourceListener implements AdListener3 {
        AdLoader source;

        SourceListener(AdLoader source) {
            this.source = source;
        }

        @Override
        public void onAdLoaded() {
            if (!finished) onSourceLoaded(source);
        }

        @Override
        public void onAdFailed(String message) {
            if (!finished) onSourceFailed(source, message);
        }

        private AdEventListener chosen() {
            return source == loader ? listener : null;
        }

        @Override
        public void onAdShowed() {
            if (chosen() != null) chosen().onAdShowed();
        }

        @Override
        public void onAdClicked() {
            if (chosen() != null) chosen().onAdClicked();
        }

        @Override
        public void onAdClosed() {
            if (source == loader) closed = true;
            if (chosen() != null) chosen().onAdClosed();
        }

        @Override
        public void onAdExposed() {
            if (chosen() != null) chosen().onAdExposed();
        }

        @Override
        public void onReward() {
            if (chosen() != null) chosen().onReward();
        }
    }

    // for the chain (AdLoaderDispatcher, AdWaterfall and its controllers)
    /** How often this request asked for its position config, when it began, the best bid price and its source. */
    private int requestCount;
    private long loadStart = android.os.SystemClock.uptimeMillis();
    private double bidPrice;
    private String bidChannel;
    /** Per chain slot: whether its position may still load (CacheUtils.load). */
    private final Map<String, Boolean> slotEnabled = new HashMap<>();
    /** How often a loader of each report key went to a show. */
    private final Map<String, Integer> recorded = new HashMap<>();

    /** The code the request's loaders and chains are known by. */
    public String getActionCode() {
        return requestId;
    }

    public int getRequestCount() {
        return requestCount;
    }

    /** Milliseconds since the request began. */
    public int getRequestDelay() {
        return (int) (android.os.SystemClock.uptimeMillis() - loadStart);
    }

    public int getAdKind() {
        return request.getAdType();
    }

    /** The best bid price the chain found. */
    public double getBudget() {
        return bidPrice;
    }

    public String getBidChannel() {
        return bidChannel;
    }

    /** The position config sets no eCPM floor for its sources. */
    public boolean isEcpmFloorEnabled() {
        return getEcpmFloor() != null;
    }

    public Double getEcpmFloor() {
        return null;
    }

    public void notifyDismissed(String slotId, boolean loadingEnabled) {
        slotEnabled.put(slotId, loadingEnabled);
    }

    public boolean isSlotEnabled(String slotId) {
        return !Boolean.FALSE.equals(slotEnabled.get(slotId));
    }

    public void recordLoader(String reportKey) {
        Integer count = recorded.get(reportKey);
        recorded.put(reportKey, count == null ? 1 : count + 1);
    }

    /** Whether the request is over: its ad was shown already. */
    public boolean finishLoader(String positionId) {
        return shown;
    }

    /** Notes the asking for a position config and the best bid price found before it. */
    public static class NewAdLoadInfo {
        private final XYAdHandler handler;

        public NewAdLoadInfo(XYAdHandler handler) {
            this.handler = handler;
        }

        public void recordRequest() {
            handler.requestCount++;
        }

        public void recordPrice(double price, String channel, String positionName) {
            if (price > handler.bidPrice) {
                handler.bidPrice = price;
                handler.bidChannel = channel;
            }
        }
    }

    /** Hands the prices the chain found (updatePriceInfo) on to the ad statistics. */
    public static class Dispatcher {
        private final XYAdHandler handler;

        public Dispatcher(XYAdHandler handler) {
            this.handler = handler;
        }

        public void dispatch() {
            for (Map.Entry<String, CacheUtils.CacheEntry> entry : handler.priceInfo.entrySet()) {
                AdPositionConfig config = handler.statistics(null);
                config.setSourceName(entry.getKey());
                config.setPriceLevel(entry.getValue() != null ? entry.getValue().describe() : null);
                EventReporter2.reportAdPlatform(config);
            }
        }
    }
}
