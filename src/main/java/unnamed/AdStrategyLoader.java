/*
 * Keeps the report state for one ad position in a single AdReportParams object and passes that
 * object to EventReporter2 when loading starts, when a request goes out and when it finishes. The
 * bind and apply methods copy position and strategy data from configuration into the state.
 * requestAd goes through tryLoad to performLoad, which records timing and request info, sets a
 * result from the cache check or the waterfall chain, and reports the request. Both the failure
 * path (handleResult) and the fill path (handleLoaderResult) end in finishLoad. finishLoad writes
 * the final result code and usually clears the loaded and requesting flags. reset clears timing
 * and request fields between rounds.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 管理单个广告位的请求状态：策略与配置写入、瀑布流链路解析、事件上报分发。
 */
public class AdStrategyLoader {
    public static final String TAG = StringDecryptor.decrypt("");
    public final String positionKey;
    /**
     * Every method writes into this one object, and the reporter receives it by reference. Its key
     * starts as the constructor key and is written again in bindPositionConfig.
     */
    public final AdReportParams state;
    /**
     * Set by markLoaded, set by compare-and-set in performLoad, and cleared only when finishLoad
     * resets the round.
     */
    public final AtomicBoolean loaded;
    /**
     * Set true only in performLoad, after the key and ad id checks pass. Together with loaded, it
     * decides whether tryLoad starts another load.
     */
    public final AtomicBoolean requesting;
    /**
     * Uptime of the first requestAd call since the last reset; computeKeyTime reads it.
     */
    public Long startUptime;

    public AdStrategyLoader(String key) {
        this.positionKey = key;
        this.state = new AdReportParams();
        state.setKey(key);
        loaded = new AtomicBoolean(false);
        requesting = new AtomicBoolean(false);
    }

    /**
     * 用缓存条目的 key 更新自动策略 ID，仅在为空或不同时写入。
     */
    public void applyPositionInfo(CacheUtils.CacheEntry entry) {
        // A null entry or an empty key leaves the current strategy id untouched.
        String key = entry != null ? entry.key : null;
        if (TextUtils.isEmpty(key)) return;
        String currentKey = state.getAutoStrategyId();
        if (TextUtils.isEmpty(currentKey) || !key.equals(currentKey)) {
            state.setAutoStrategyId(key);
        }
    }

    /**
     * markRequest calls this with type 1 when the state key is empty. It does nothing unless the
     * user settings report loaded. Otherwise it stamps the load time, records a non-empty source
     * key, marks loaded and reports all info.
     */
    public void startLoad(String key) {
        if (!AppContextHolder.peekUser().isLoaded()) {
            StringDecryptor.decrypt("");
            return;
        }
        state.setLoadTime(SystemClock.uptimeMillis());
        if (!TextUtils.isEmpty(key)) state.setSourceKey(key);
        StringDecryptor.decrypt("");
        markLoaded();
        EventReporter2.fillAllInfo(state);
    }

    /**
     * Called from startLoad, tryLoad and performLoad. It attaches the SdkInfo singleton before
     * setting the flag.
     */
    public final void markLoaded() {
        state.setSdkInfo(SdkInfo.getInstance());
        loaded.set(true);
    }

    /**
     * tryLoad runs on every call, but startUptime is set only on the first call, so later calls
     * keep the first time until reset.
     */
    public void requestAd(XYAdHandler handler, String appInstanceId, String deviceId) {
        if (!AppContextHolder.peekUser().isLoaded()) {
            return;
        }
        tryLoad(handler);

        if (startUptime == null) {
            long now = SystemClock.uptimeMillis();
            startUptime = now;
        }
    }

    public final void tryLoad(XYAdHandler handler) {
        boolean init = loaded.get();
        boolean active = requesting.get();
        // A load starts unless both flags are set. For example, loaded=true and requesting=false
        // loads again without calling markLoaded, while loaded=false calls markLoaded first.
        if (!init || !active) {
            if (!init) {
                StringDecryptor.decrypt("");
                markLoaded();
            } else {
                StringDecryptor.decrypt("");
            }

            loadWithHandler(handler);
        }
    }

    public final void loadWithHandler(XYAdHandler handler) {
        StringDecryptor.decrypt("");
        performLoad(handler);
    }

    public void performLoad(XYAdHandler handler) {
        AdLoader loader = handler.getLoader();
        AdSourceConfig config = handler.getSourceConfig();
        String adId = handler.getAdContext() != null ? handler.getAdContext().getAdId() : "";
        String key = extractKey(config);
        // With type 1, this may call startLoad when the state key is empty, before the checks
        // below run.
        markRequest(1, key);
        // A null key or an empty ad id (including a handler with no ad context) returns before
        // requesting is set, so tryLoad will try again on the next call.
        if (state.getKey() == null) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            return;
        }
        if (TextUtils.isEmpty(adId)) {
            StringDecryptor.decrypt("");
            return;
        }
        requesting.set(true);
        long current = SystemClock.uptimeMillis();
        state.setRequestTime(current);
        // The start time stays at the first request until reset clears it.
        if (state.getStartTime() == null) {
            state.setStartTime(current);
        }
        AdTracker tracker = handler.getTracker(adId);
        AdRequestInfo info = tracker.getRequestInfo();
        // With no request info and a pending status (1), the limit rate becomes -1 and the
        // description and placeholder are cleared. With any other status, only the limit rate is
        // set, to 0, and the old text is kept.
        if (info == null || TextUtils.isEmpty(info.getDescription())) {
            if (state.getStatus() == 1) {
                state.setLimitRate(-1.0);
                state.setDescription("");
                state.setPlaceholder("");
            } else {
                state.setLimitRate(0.0);
            }
        } else {
            state.setRatio(info.getRatio2());
            state.setWeight(info.getWeight());
            state.setLimitRate(info.getRatio());
            state.setDescription(info.getDescription());
            state.setPlaceholder(info.getPlaceholder());
        }
        state.setHasLoader(false);
        // A cached ad gives result -2, with status 4 if a loader exists and 3 otherwise. An
        // uncached ad takes its result from the waterfall chain.
        boolean adId2 = new XYAdHandler.CacheChecker(handler).isCached();

        if (adId2) {
            if (loader != null) {
                state.setHasLoader(true);
                state.setStatus(4);
            } else {
                state.setStatus(3);
            }
            state.setResult(-2);
        } else {
            int index = resolveChain(handler.getAdContext());
            state.setResult(index);
        }

        // loaderRef falls back to the source only while unset; reset sets it back to null.
        if (state.getLoaderRef() == null) {
            state.setLoaderRef(state.getSource());
        }
        // compareAndSet runs markLoaded only when no earlier step already set loaded.
        if (loaded.compareAndSet(false, true)) {
            StringDecryptor.decrypt("");
            markLoaded();
        }
        StringDecryptor.decrypt("");
        EventReporter2.reportAdRequest(state);
    }

    public final String extractKey(AdSourceConfig config) {
        return config != null ? config.getTag() : null;
    }

    /**
     * Failure path. error is read without a null check, so callers must pass one.
     */
    public void handleResult(XYAdHandler handler, AdLoader loader, AdError2 error) {
        if (state.getKey() == null) {
            StringDecryptor.decrypt("");
            return;
        }
        if (!AppContextHolder.peekUser().isLoaded()) {
            StringDecryptor.decrypt("");
            return;
        }
        if (loader != null) {
            state.setRatio(loader.getStatisticsAdBean().getRatio2());
            state.setWeight(loader.getStatisticsAdBean().getWeight());
        }
        state.setFilled(false);
        // Filled is false here, and the error code and message come from the error.
        state.setErrorCode(error.getCode());
        state.setErrorMessage(error.getMessage());
        StringDecryptor.decrypt("");
        finishLoad(handler);
    }

    public final void finishLoad(XYAdHandler handler) {
        // 结果为 500 且追踪器尚未标记时只做标记，不重置状态
        boolean reset = true;
        // Example: the first finish with result 500 and an unmarked tracker only marks the
        // tracker. A later finish finds it marked and resets normally.
        if (state.getResult() == 500) {
            String adId = state.getTrackerKey();
            if (!TextUtils.isEmpty(adId)) {
                AdTracker tracker = handler.getTracker(adId);
                if (!tracker.isTracked()) {
                    tracker.setTracked(true);
                    reset = false;
                }
            }
        }
        // The result code is written on both branches. On the deferred branch the flags stay set,
        // so tryLoad will not start a new load and nothing is reported.
        int finalIndex = resolveChain(handler.getAdContext());
        state.setResultCode(finalIndex);
        if (reset) {
            requesting.set(false);
            loaded.set(false);
            applyChainItem(handler.getAdContext());
        } else {
            StringDecryptor.decrypt("");
        }
    }

    /**
     * Fill path. It sets the type code to 0 and the timeout to 200 and clears the message, but
     * leaves any earlier error code in place.
     */
    public void handleLoaderResult(XYAdHandler handler, AdLoader loader) {
        if (state.getKey() == null) {
            StringDecryptor.decrypt("");
            return;
        }
        if (!AppContextHolder.peekUser().isLoaded()) {
            StringDecryptor.decrypt("");
            return;
        }
        if (loader != null) {
            state.setRatio(loader.getStatisticsAdBean().getRatio2());
            state.setWeight(loader.getStatisticsAdBean().getWeight());
        }
        state.setFilled(true);
        state.setTypeCode(0);
        // The timeout is fixed at 200 on every fill.
        state.setTimeoutMs(200);
        state.setErrorMessage("");
        StringDecryptor.decrypt("");
        finishLoad(handler);
    }

    public void updateTime(long timeMs) {
        state.setTime(timeMs);
    }

    public void processItem(AdContext node) {
        StringDecryptor.decrypt("");
        // Writes the chain index and reports full details, the same as finishLoad's reset branch.
        applyChainItem(node);
    }

    /**
     * 沿瀑布流链路逐级向上解析请求结果码：入参为空返回 -1，解包后为空返回 -2。
     */
    public final int resolveChain(AdContext start) {
        StringDecryptor.decrypt("");
        int fallback = -1;
        if (start == null) {
            StringDecryptor.decrypt("");
            return -1;
        }
        AdContext cursor = unwrapNode(start);
        int resultCode = -2;
        if (cursor == null) {
            StringDecryptor.decrypt("");
            return -2;
        }

        // Walks from the unwrapped node up through its parents. Each exit either keeps -2 or sets
        // a code.
        while (true) {
            boolean filled = cursor.isFilled();
            boolean skipped = cursor.isSkipped();
            // A filled node ends the walk with the initial -2.
            if (filled) {
                break;
            }
            if (skipped) {
                // A skipped node with no parent sets the fallback to -2. The cursor then becomes
                // null and the check at the bottom returns that -2.
                if (cursor.getParent() == null) {
                    StringDecryptor.decrypt("");
                    fallback = -2;
                }
                cursor = cursor.getParent();
            } else {
                boolean needsProcessing = !cursor.isAcyclic();
                // An empty node whose start node is dismissed gives 0.
                if (cursor.isEmpty() && start.isDismissed()) {
                    resultCode = 0;
                    break;
                }
                if (needsProcessing) {
                    // If this node is not dismissed, its own mode is the result. If it is
                    // dismissed, the result is the load mode of its first unready loader, or -2
                    // when there is none.
                    if (!cursor.isDismissed()) {
                        resultCode = cursor.getMode();
                        break;
                    }
                    AdLoader loader = cursor.firstUnready();
                    if (loader != null) {
                        resultCode = loader.getLoadMode();
                    }
                    break;
                }
                // An acyclic root that is neither filled nor skipped stops with -2.
                if (cursor.getParent() == null) {
                    StringDecryptor.decrypt("");
                    break;
                }
                cursor = cursor.getParent();
            }
            if (cursor == null) {
                resultCode = fallback;
                break;
            }
        }
        return resultCode;
    }

    /**
     * Only a mode-0 AdWaterfall is swapped for its current provider. That provider may be null,
     * which is why callers check for null afterwards.
     */
    public final AdContext unwrapNode(AdContext node) {
        if (node.getMode() == 0 && node instanceof AdWaterfall) {
            node = ((AdWaterfall) node).getCurrentProvider();
        }
        return node;
    }

    public final void applyChainItem(AdContext node) {
        // Writes the chain index into the state before reporting, so the report includes it.
        int index = findChainIndex(node);
        state.setChainIndex(index);
        StringDecryptor.decrypt("");
        EventReporter2.reportAllDetails(state);
    }

    /**
     * 从给定节点逐级向上查找首个 isBiddingEnabled 或 isFilled 的节点并返回其 mode；
     * 入参为空、AdLoadController3 节点、无父节点且已暂停或未找到时返回 -1，解包后为空返回 -2。
     */
    public int findChainIndex(AdContext startNode) {
        StringDecryptor.decrypt("");
        if (startNode == null) {
            StringDecryptor.decrypt("");
            return -1;
        }
        AdContext cursor = unwrapNode(startNode);
        if (cursor == null) {
            StringDecryptor.decrypt("");
            return -2;
        }
        if (cursor instanceof AdLoadController3) {
            StringDecryptor.decrypt("");
            return -1;
        }

        int resultCode = -1;
        do {
            // At each level, bidding is checked before the paused-root check and before filled.
            // For example, if a child is neither and its parent has bidding enabled with mode 3,
            // the result is 3.
            if (cursor.isBiddingEnabled()) {
                resultCode = cursor.getMode();
                break;
            }
            boolean noParent = cursor.getParent() == null;
            boolean paused = cursor.isPaused();
            // A paused root returns -1 even if it is filled.
            if (noParent && paused) {
                StringDecryptor.decrypt("");
                return -1;
            }
            if (cursor.isFilled()) {
                resultCode = cursor.getMode();
                break;
            }
            cursor = cursor.getParent();
        } while (cursor != null);
        return resultCode;
    }

    /**
     * 从 PositionConfigBean 中提取广告位与策略字段写入 state，
     * 并取最后一项配置的 priorityS 作为 priority。
     */
    public void bindPositionConfig(PositionConfigBean bean, String configKey) {
        state.setKey(positionKey);
        state.setAdPosName(bean.getAdPosName());
        state.setPositionType(bean.getAdPositionType());
        state.setPositionTypeName(bean.getAdPositionTypeName());
        state.setVAdPosId(bean.getVAdPosId());
        state.setVadPosName(bean.getVadPosName());
        state.setStgId(bean.getStgId());
        state.setStgName(bean.getStgName());
        state.setCrowdId(bean.getCrowdId());
        state.setConfigKey(configKey);

        // Priority stays 0 when the config list is null or empty. With three items, it comes from
        // the item at index 2.
        int priority = 0;
        PositionConfigBean.PositionConfigItem last = null;
        if (bean.getAdConfig() != null && bean.getAdConfig().size() > 0) {
            last = bean.getAdConfig().get(bean.getAdConfig().size() - 1);
        }
        if (last != null) {
            priority = last.getPriorityS();
        }
        state.setPriority(priority);
    }

    /**
     * Strategy type 0 marks the fallback strategy. A non-empty config list makes the status
     * pending (1), which changes how performLoad handles missing request info. An empty or null
     * list makes it done (2).
     */
    public void bindFallbackStrategy(PositionConfigBean bean) {
        state.setStrategyType(0);
        state.setAutoStrategyId(bean.getAutoStrategyId());
        state.setAutoStrategyType(bean.getAutoStrategyType());
        boolean hasConfig = bean.getAdConfig() != null && bean.getAdConfig().size() > 0;
        if (hasConfig) {
            setStatusPending();
        } else {
            setStatusDone();
        }
    }

    public void bindDefaultStrategy(PositionConfigBean bean) {
        // Same as bindFallbackStrategy, except the strategy type is 1.
        state.setStrategyType(1);
        state.setAutoStrategyId(bean.getAutoStrategyId());
        state.setAutoStrategyType(bean.getAutoStrategyType());
        boolean hasConfig = bean.getAdConfig() != null && bean.getAdConfig().size() > 0;
        if (hasConfig) {
            setStatusPending();
        } else {
            setStatusDone();
        }
    }

    public void setStatusPending() {
        state.setStatus(1);
    }

    public void setStatusDone() {
        state.setStatus(2);
    }

    /**
     * Clears timing, request info and status for a new round. The key, the result, the chain index
     * and both flags are left as they are.
     */
    public void reset() {
        state.setTime(0);
        startUptime = null;
        // 2 is a third value, distinct from the 0 and 1 written by the bind methods.
        state.setStrategyType(2);
        state.setLoaderRef(null);
        state.setStartTime(null);
        state.setResultCode(-1);
        state.setRatio(0.0);
        state.setWeight(0.0);
        state.setLimitRate(-1.0);
        state.setPlaceholder("");
        state.setDescription("");
        state.setStatus(0);
    }

    /**
     * Stops if settings are null or the context holder is not ready. Otherwise it marks the
     * settings loaded for any type, and only type 1 with an empty state key goes on to startLoad.
     */
    public final void markRequest(int type, String key) {
        AdSettings2 settings = AppContextHolder.peekUser();
        if (settings == null) return;
        if (!AppContextHolder.isReady()) return;
        settings.setLoaded(true);
        if (type != 1) return;
        if (TextUtils.isEmpty(state.getKey())) {
            startLoad(key);
        }
    }

    public void logRequest(String message) {
        // Type 0 only sets the settings loaded flag and never calls startLoad.
        markRequest(0, message);
        StringDecryptor.decrypt("");
    }

    public String getPositionKey() {
        return state.getKey();
    }

    public AdReportParams getState() {
        return state;
    }

    public long computeKeyTime(String keyName) {
        // Returns the first requestAd uptime. If there has been none since reset, it returns the
        // current uptime.
        long value = startUptime != null ? startUptime : SystemClock.uptimeMillis();
        return value;
    }

}
