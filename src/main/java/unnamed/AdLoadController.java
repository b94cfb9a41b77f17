/*
 * Requests an ad position's configuration for an AdWaterfall and passes the result back to the
 * waterfall's current controller. start picks the best loader and schedules selection; the
 * runnable from getRunnable, or a first call to stop, then calls startRequest. That method runs
 * once per controller: it collects the best price per channel, reports the top price, posts a
 * 5-second timeout on the waterfall's message handler and dispatches to AdConfigManager2 with this
 * object as listener. The config callback or onFailed then calls reset. The timedOut and
 * configReady flags, shared across these paths, decide whether late callbacks are ignored and how
 * reset proceeds.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController
        implements ActionController, AdPositionListener {

    public final AdWaterfall request;
    /**
     * Set by the compareAndSet in startRequest and never cleared here, so even if both startTask
     * and stop call startRequest, only one config request is dispatched.
     */
    public final AtomicBoolean requesting;
    /**
     * Uptime in milliseconds taken just before loadConfig. The success path subtracts it to get
     * the config cost, and onFailed reports it next to the failure time.
     */
    public long startTime;
    public final String adSlotId;
    public final XYAdHandler adHandler;
    /**
     * Once true, both the config callback and onFailed return early, so a result arriving after
     * the timeout is dropped.
     */
    public volatile boolean timedOut;
    public final Runnable timeoutTask;
    public String logTag;
    /**
     * True only after a config was handed to the current controller, which makes reset abort that
     * provider instead of advancing the waterfall.
     */
    public volatile boolean configReady;

    public AdLoadController(AdWaterfall request) {
        this.request = request;
        this.adSlotId = request.slotId;
        this.adHandler = request.handler;
        this.requesting = new AtomicBoolean(false);
        this.timedOut = false;
        this.timeoutTask = this::onTimeout;
    }

    /**
     * onFailed runs while timedOut is still false, so the timeout itself is reported and reset.
     * Setting the flag afterwards makes any late callback be ignored.
     */
    private void onTimeout() {
        onFailed(TIMEOUT_CODE, StringDecoder.decode(""));
        timedOut = true;
    }

    private static final int TIMEOUT_CODE = 500;

    @Override
    public boolean isActive() {
        // Caches the waterfall tag for log messages. A missing provider switches the waterfall
        // flags via markReady, and a stopped waterfall is also reset and reported inactive.
        logTag = request.tag;
        if (request.currentProvider == null) {
            markReady();
        }
        String message = logTag + StringDecoder.decode("");
        if (request.isStopped()) {
            message = logTag + StringDecoder.decode("");
            markReady();
            reset();
            return false;
        }
        return true;
    }

    public final void markReady() {
        request.fallbackMode = true;
        request.noMainLoader = true;
    }

    public final boolean isConfigReady() {
        return configReady;
    }

    private static final int AD_TIMEOUT_MS = 5000;

    @Override
    public void start() {
        // filled records whether a best loader exists. If none exists, the head is popped before
        // selection is scheduled; selection is scheduled in both cases.
        AdLoader head = request.getBestLoader();
        request.filled = head != null;
        if (!request.filled) {
            request.popHead(true);
        }
        request.scheduleSelection();
    }

    private void startTask() {
        request.displaying = true;
        String message = logTag + StringDecoder.decode("");
        startRequest();
    }

    public void startRequest() {
        // Only the first caller flips false to true and proceeds; every later call returns without
        // dispatching.
        if (!requesting.compareAndSet(false, true)) {
            return;
        }
        Map<String, Double> prices = collectPrices();

        prices = copyPrices(prices);

        new XYAdHandler.NewAdLoadInfo(request.handler).recordRequest();

        // 延时5s 超时
        request.messageHandler.postDelayed(timeoutTask, AD_TIMEOUT_MS);
        // 发起请求
        dispatch(prices, this);
    }

    /**
     * Returns a new map without one excluded key and leaves the input map unchanged.
     */
    public final Map<String, Double> copyPrices(Map<String, Double> prices) {
        Map<String, Double> targetPrices = new HashMap<>();
        for (Map.Entry<String, Double> entry : prices.entrySet()) {
            if (!entry.getKey().equals(StringDecoder.decode(""))) {
                targetPrices.put(entry.getKey(), entry.getValue());
            }
        }
        return targetPrices;
    }

    /**
     * Returns an empty string for a null map or when ads are disabled; otherwise returns the
     * fastjson serialization. It is used only for the debug log in dispatch.
     */
    public final String toJson(Map<?, ?> map) {
        if (map != null && AppInitHelper.isAdEnabled()) {
            return JSON.toJSONString(map);
        }
        return "";
    }

    /**
     * Walks the loader chain from headLoader through getNextLoader, skipping loaders that are
     * neither loaded nor loading. A loader with no bid price and no ready price counts as -1.0.
     * Each channel keeps its highest price, so loaders priced 1.2 then 3.5 on one channel store
     * 3.5.
     */
    public final Map<String, Double> collectPrices() {
        Map<String, Double> priceMap = new HashMap<>();
        AdLoader cursor = request.headLoader;
        String maxPriceChannel = StringDecoder.decode("");
        double maxPrice = 0;
        while (cursor != null) {
            if (cursor.isLoaded() || cursor.isLoading()) {
                String channel = cursor.getSource().getSourceType();
                double price = -1.0;
                if (cursor.hasBidPrice() || cursor.priceReady) {
                    price = cursor.getEcpm();
                }
                if (!priceMap.containsKey(channel)) {
                    priceMap.put(channel, price);
                } else {
                    Double existing = priceMap.get(channel);
                    // A null stored value is treated as -1.0, so any real price replaces it.
                    existing = (existing != null ? existing : -1.0);
                    if (price > existing) {
                        priceMap.put(channel, price);
                    }
                }
                // maxPrice starts at 0 and the comparison is strict, so if no price exceeds 0 the
                // report sends 0 with the initial channel, and on a tie the earlier loader wins.
                if (price > maxPrice) {
                    maxPrice = price;
                    maxPriceChannel = channel;
                }
            }
            cursor = cursor.getNextLoader();
        }
        // 上报价格
        reportPrice(maxPrice, maxPriceChannel, request.positionName);
        return priceMap;
    }

    public final void reportPrice(double price, String channel, String positionName) {
        XYAdHandler.NewAdLoadInfo newAdLoadInfo = new XYAdHandler.NewAdLoadInfo(adHandler);
        newAdLoadInfo.recordPrice(price, channel, positionName);
    }

    public void dispatch(Map<String, Double> prices, AdPositionListener positionListener) {

        if (LogConfig.isDebug()) {
            String message = logTag + StringDecoder.decode("") + toJson(prices);
        }

        // 发起聚合广告请求
        AdPositionRequest request = AdPositionRequest.obtain()
                                                     .setType(this.request.adType)
                                                     .setSource(this.request.sourceName)
                                                     .setPosition(this.request.positionName)
                                                     .setChannelCode(this.request.getChannelCode())
                                                     .setCount(this.request.handler.getRequestCount())
                                                     .setDelay(this.request.handler.getRequestDelay())
                                                     .setRetry(1)
                                                     .setPrices(prices)
                                                     .setListener(positionListener)
                                                     .build();
        // 记录委托请求广告配置的时间
        startTime = SystemClock.uptimeMillis();
        // The builder gives this call a retry count of 1. The listener later receives either
        // onPositionConfigLoaded or onFailed.
        AdConfigManager2.getInstance(this.request.context).loadConfig(request);
    }

    @Override
    public void onPositionConfigLoaded(PositionConfigBean config) {
        String message = logTag + StringDecoder.decode("");
        // 先移除超时runnable
        request.messageHandler.removeCallbacks(timeoutTask);
        // The timeout callback is removed first, so after this check no timeout can fire for this
        // request.
        if (timedOut) {
            message = logTag + StringDecoder.decode("");
            return;
        }
        // A null config, a missing ad config or an empty ad config all count as failure.
        if (config == null || config.getAdConfig() == null || config.getAdConfig().size() == 0) {
            // 更新config失败
            message = logTag + StringDecoder.decode("");
            onFailed(-500, StringDecoder.decode(""));
            return;
        }
        // The instanceof test also rejects a null provider.
        if (! (request.currentProvider instanceof AbstractAdController)) {
            // 父广告加载器不存在
            message = logTag + StringDecoder.decode("");
            onFailed(-500, StringDecoder.decode(""));
            return;
        }

        message = logTag + StringDecoder.decode("");

        // Set before reset runs, so reset takes its abort branch on the provider instead of
        // loading the next waterfall entry.
        configReady = true;

        // 更新耗时
        long configCostTime = SystemClock.uptimeMillis() - startTime;
        AbstractAdController abstractAdLoader = (AbstractAdController) request.currentProvider;
        abstractAdLoader.setCostTime(configCostTime);
        // 重启加载器
        abstractAdLoader.onConfigLoaded(config);

        reset();
    }

    @Override
    public void onFailed(int code, final String error) {
        String message = logTag + StringDecoder.decode("") + code + StringDecoder.decode("") + error;
        request.messageHandler.removeCallbacks(timeoutTask);
        if (timedOut) {
            return;
        }
        // A null or destroyed handler stops here, with nothing reported and no reset.
        if (adHandler == null || adHandler.isDestroyed()) {
            return;
        }
        long reportTime = SystemClock.uptimeMillis();
        AdPositionConfig info = new AdPositionConfig();
        // The report carries the handler hash, the start and report uptimes, the failure code and
        // error text, the budget and strategy type 4.
        info.setLimit(adHandler.hashCode());
        info.setPositionName(this.request.positionName);
        info.setKind(adHandler.getAdKind());
        info.setSize(startTime);
        info.setSerial(reportTime);
        info.setHeader(StringDecoder.decode(""));
        info.setSortOrder(code);
        info.setSource(error);
        info.setDessertName(StringDecoder.decode(""));
        info.setBudget(adHandler.getBudget());
        info.setAutoStrategyType(4);
        EventReporter2.reportDuration(info);
        reset();
    }

    @Override
    public Runnable getRunnable() {
        // Each call returns a fresh method reference to startTask, which marks the waterfall
        // displaying before calling startRequest.
        return this::startTask;
    }

    @Override
    public void stop() {
        // Acts only on the first stop; it marks the waterfall stopped and still fires the config
        // request.
        if (! request.stopped) {
            request.stopped = true;
            String message = logTag + StringDecoder.decode("");
            startRequest();
        }
    }

    @Override
    public void reset() {
        // A provider that already received a config is aborted and nothing else changes. Otherwise
        // filled is cleared, fallback flags are set, and the waterfall either reschedules
        // selection when it has a fallback or loads its next entry after a delay.
        if (request.currentProvider != null && isConfigReady()) {
            String message = logTag + StringDecoder.decode("");
            request.currentProvider.onAbort();
            return;
        }
        if (isConfigReady()) {
            String message = logTag + StringDecoder.decode("");
        } else {
            String message = logTag + StringDecoder.decode("");
        }
        request.filled = false;
        markReady();
        if (request.hasFallback) {
            request.scheduleSelection();
        } else {
            request.loadNextDelayed();
        }
    }
}
