/*
 * Loads ads per ad position type from a high-eCPM position config, and keeps one shared instance
 * that schedules repeat loads for each position. fetchConfig or fetchConfigAsync get the config
 * from a local cache or the server and flatten it with collectItems. prefetchConfig stores those
 * items in pendingItems, which prefetchPending, loadItemOnce and loadNextItem drain from the head;
 * refreshPosition instead picks the one item matching a position type and hands it to requestAd.
 * Each load marks its position in loadedKeys until a callback clears it. After a load,
 * requestPosition posts a delayed retryLoad whose delay grows with the position's count in
 * failCounts. Successful loads are passed to listeners as AdItem objects.
 */
package unnamed;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.data.HighEcpmPositionConfigBean;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告位管理器
 * 用于统一管理广告位的配置、缓存、请求和分发逻辑。
 * <p>
 * 负责加载广告配置、预加载广告、刷新位置等操作，并在广告加载成功时通知监听器。
 */
public final class AdPositionManager {

    public static final String TAG = StringDecoder.decode("");
    /**
     * Queue of config items waiting to be loaded. prefetchConfig replaces it with the list built
     * by collectItems. prefetchPending, loadItemOnce and loadNextItem take items from index 0, and
     * each item started or skipped is removed.
     */
    public List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> pendingItems = new ArrayList<>();

    /**
     * Position types with a load in flight. A type is added right after XYAdHandler.load is called
     * and removed in the onAdLoaded or onAdFailed callback. isLoaded reads it under the read lock,
     * and the add and remove methods take the write lock.
     */
    public final Set<String> loadedKeys = new HashSet<>();

    /**
     * Per-position counter fed into retryDelayMillis. It is reset to 0 on a successful load and
     * raised by one each time a scheduled retry fires, so it counts retries since the last
     * success.
     */
    public final Map<String, Integer> failCounts = new HashMap<>();

    /**
     * Added only after the delayed task is posted and removed first thing in retryLoad. While a
     * retry is pending, requestPosition returns without posting another.
     */
    public final Set<String> loadingKeys = Collections.synchronizedSet(new HashSet<>()); // 已安排延迟重试的广告位
    /**
     * Guards loadedKeys only; failCounts, pendingItems and listeners are read and written without
     * it.
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    
    /**
     * 广告加载成功时通知的监听器列表。
     */
    public final List<ItemListener<AdItem>> listeners = new ArrayList<>();

    /**
     * Returns the instance held by InstanceHolder, which the JVM creates when that class is first
     * initialized, on the first call here.
     */
    public static AdPositionManager getManager() {
        return InstanceHolder.getInstance();
    }


    /**
     * Initialization-on-demand holder: the JVM initializes the class once under its own locking,
     * so concurrent first calls all get the same instance.
     */
    public static class InstanceHolder {
        public static final AdPositionManager INSTANCE = new AdPositionManager();

        public static AdPositionManager getInstance() {
            return INSTANCE;
        }
    }


    /**
     * Time of the last config fetched from the server. It starts at 0, so the first fetchConfig
     * after startup treats any cache as expired and goes to the network. Cache hits never move it
     * forward.
     */
    public long lastSuccessTime;

    // 拉取配置时的时间戳
    public long lastRequestTime;

    // 配置处理完成（成功、失败或使用缓存）时的时间戳
    public long lastErrorTime;


    /**
     * 移除某个 adPositionType 的已加载标记，在广告加载完成或失败后调用，
     * 以便该广告位可以再次被请求。
     *
     * @param adPositionType 对应广告位的类型标识符，用于从 loadedKeys 中移除对应状态。
     */
    public final void removeLoadingKey(String adPositionType) {
        // Takes the write lock because isLoaded may read loadedKeys from another thread. Removing
        // a type that is not present changes nothing.
        lock.writeLock().lock();
        try {
            loadedKeys.remove(adPositionType);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Both loaders call this right after starting a load. Adding a type that is already present
     * leaves the set unchanged.
     */
    public final void addLoadedKey(String key) {
        lock.writeLock().lock();
        try {
            loadedKeys.add(key);
        } finally {
            lock.writeLock().unlock();
        }
    }


    /**
     * Overwrites the stored count rather than adding to it. Callers pass 0 after a successful load
     * and retryCount + 1 when a retry fires.
     */
    public final void recordFailure(String adPositionType, int newCount) {

        failCounts.put(adPositionType, newCount);
    }

    /**
     * A missing or null entry is set to 0 before reading, so unboxing the result never meets null.
     * As a side effect, every queried type gets an entry in failCounts.
     */
    public final int getFailCount(String adPositionType) {
        if (failCounts.containsKey(adPositionType)) {
            if (failCounts.get(adPositionType) == null) {
                failCounts.put(adPositionType, 0);
            }
        } else {
            failCounts.put(adPositionType, 0);
        }
        return failCounts.get(adPositionType);
    }


    /**
     * 执行广告请求操作，使用高优先级请求配置参数发起广告加载。
     * 加载结束后为该广告位安排下一次加载。
     *
     * @param highItem 包含广告请求参数的高优先级配置项。
     */
    public final void requestAd(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highItem) {
        // The numeric position type is turned into a string because loadedKeys, failCounts,
        // loadingKeys and the filter are all keyed by strings.
        final String adPositionType = String.valueOf(highItem.getAdPositionType());
        String adPoolId = highItem.getAdPoolId();
        XYAdRequest xyAdRequest = new XYAdRequest(adPoolId);

        // 已请求过的广告位不重复请求
        if (isLoaded(adPositionType)) {
            String info = StringDecoder.decode("") + adPositionType + StringDecoder.decode("") + adPoolId;
            // A position with a load in flight returns here without starting a second load and
            // without touching its retry schedule.
            return;
        }

        // 统一的广告请求处理逻辑
        XYAdHandler xyAdHandler = new XYAdHandler(
                AppInitHelper.getApp(),
                xyAdRequest,
                null
        );

        // 设置监听器
        xyAdHandler.setListener(new AdListener() {
            // On success the in-flight mark is cleared first. Then listeners get the loaded ad
            // info, the count is reset to 0 and a new load is scheduled; with a count of 0 the
            // wait is retryDelayMillis(0), about 30730 ms.
            @Override
            public void onAdLoaded() {
                // 记录加载成功
                StringDecoder.decode("");
                String logMsg = StringDecoder.decode("") + adPoolId;

                removeLoadingKey(adPositionType);
                // 通知监听器
                notifyListeners(xyAdHandler.getLoadedAdInfo(), highItem.getAdPositionType());
                // 安排同类型广告位的下一次加载
                recordFailure(adPositionType, 0);
                requestPosition(adPositionType);
            }

            // Failure clears the mark and schedules again without resetting the count. The count
            // left by the last retryLoad therefore sets the delay, e.g. a count of 1 waits about
            // 32801 ms instead of 30730.
            @Override
            public void onAdFailed(String error) {
                // 记录加载失败
                StringDecoder.decode("");
                String logMsg = StringDecoder.decode("") + adPoolId;

                removeLoadingKey(adPositionType);
                requestPosition(adPositionType);
            }
        });

        // 发起加载请求
        String loadLog = StringDecoder.decode("") + adPoolId;

        // The fetch timestamps are passed through to the handler. The position is marked only
        // after load returns.
        xyAdHandler.load(highItem, lastRequestTime, lastErrorTime);
        addLoadedKey(adPositionType);
    }

    /**
     * 从高ECPM配置Bean中收集所有广告配置项，包括成功池配置与错误池配置，
     * 并合并为统一的PositionConfigItem列表返回。
     *
     * @param highConfig 高ECPM配置Bean对象，包含成功与错误池配置的内容
     * @return 返回包含所有有效广告配置项的List，若无有效项则为空列表
     */
    public final List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> collectItems(HighEcpmPositionConfigBean highConfig) {

        // Success-pool items come first and error-pool items after them, each list in its own
        // order. Both item types are subtypes of HighEcpmPositionConfigItem, so they share one
        // list. Each call returns a new ArrayList, so prefetchPending can remove from it without
        // changing highConfig.
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = new ArrayList<>();

        // 成功池配置项
        List<HighEcpmPositionConfigBean.SuccessPositionConfigItem> configItems = highConfig.poolConfigs;
        if (configItems != null && !configItems.isEmpty()) {
            items.addAll(configItems);
        }

        // 错误池配置项
        List<HighEcpmPositionConfigBean.ErrorPositionConfigItem> errorItems = highConfig.errorPoolConfigs;
        if (errorItems != null && !errorItems.isEmpty()) {
            items.addAll(errorItems);
        }

        return items;
    }

    /**
     * 判断是否应该对某个广告位发起请求。
     *
     * @param adPositionType 在匹配到的池配置的ID列表中查找的标识。
     * @param highConfig     广告位配置，用其类型匹配策略中的池配置。
     * @return 返回布尔值，true表示应该请求该广告位，false表示不应请求。
     */
    public boolean shouldRequestPosition(String adPositionType, PositionConfigBean highConfig) {
        // The strategy config is read from the store on each call. With no strategy, no position
        // config or an empty pool list, every position is allowed.
        StrategyConfig newStrategyConfig = AdPositionRepo.loadAdSourceConfigFromStore();
        if (newStrategyConfig == null || highConfig == null || newStrategyConfig.highPoolConfigList == null
                || newStrategyConfig.highPoolConfigList.size() == 0) {
            String noStrategy = StringDecoder.decode("");
            return true;
        }

        // 构建策略配置的日志
        if (AppInitHelper.isAdEnabled()) {
            // Only builds a text summary of each pool's adType and ids when ads are enabled; it
            // has no effect on the result.
            StringBuilder altLogBuilder = new StringBuilder();
            altLogBuilder.append(StringDecoder.decode(""));
            for (StrategyConfig.PoolConfig poolConfig : newStrategyConfig.highPoolConfigList) {
                altLogBuilder.append(StringDecoder.decode("")).append(poolConfig.adType).append(StringDecoder.decode(""));
                List<String> ids = poolConfig.positionIdList;
                if (ids != null) {
                    for (String id : ids) {
                        altLogBuilder.append(id).append(StringDecoder.decode(""));
                    }
                }
                altLogBuilder.append(StringDecoder.decode(""));
            }
            String altLog = altLogBuilder.toString();
        }

        // Only the first pool whose adType equals the config's position type decides. Later pools
        // with the same adType are never consulted.
        int positionType = highConfig.getAdPositionType();
        // 查找匹配的poolConfig，判断是否应该请求
        for (StrategyConfig.PoolConfig poolConfig : newStrategyConfig.highPoolConfigList) {
            if (positionType == poolConfig.adType) {
                if (poolConfig.positionIdList != null && !poolConfig.positionIdList.isEmpty()) {
                    // The id list works as a block list. For example, a matching pool with ids
                    // ["101", "102"] returns false for "101" and true for "103".
                    boolean shouldRequest = !poolConfig.positionIdList.contains(adPositionType);
                    String detailLog = StringDecoder.decode("") + adPositionType + StringDecoder.decode("") + positionType + StringDecoder.decode("") + shouldRequest;
                    return shouldRequest;
                } else {
                    String emptyListLog = StringDecoder.decode("") + positionType + StringDecoder.decode("");
                    return true; // 允许请求空列表
                }
            }
        }

        // 没有找到匹配的poolConfig，默认允许请求
        String noMatchLog = StringDecoder.decode("") + positionType + StringDecoder.decode("");
        return true;
    }


    /**
     * 请求广告的重试逻辑，在延迟时间到达后执行。
     * 清除重试标记、增加失败次数后再次刷新该广告位。
     *
     * @param adPositionType 广告位类型标识
     * @param retryCount     当前失败次数
     */
    private void retryLoad(String adPositionType, int retryCount) {
        // The retry mark is removed first so that the requestPosition calls reached through
        // refreshPosition and the ad callbacks can schedule the next retry.
        loadingKeys.remove(adPositionType);

        // 广告过滤检查
        if (AdManager3.getFilter().isFiltered(adPositionType)) {
            // A filtered position leaves the retry cycle here: its count stays as it was and
            // nothing is rescheduled.
            return;
        }

        // 增加重试次数并继续加载
        recordFailure(adPositionType, retryCount + 1);
        // The count is raised before the refresh, so a later failure reschedules with the higher
        // count. If refreshPosition skips, or the config has no item for this type, no ad callback
        // runs. The cycle for this position then stops until requestPosition is called again.
        refreshPosition(adPositionType);
    }

    /**
     * 为广告位安排一次延迟加载，延迟时间随失败次数增加。
     * 已被过滤或已安排过的广告位不会重复安排。
     *
     * @param adPositionType 广告位类型标识
     */
    public final void requestPosition(String adPositionType) {
        // Filtered positions are never scheduled from here.
        if (AdManager3.getFilter().isFiltered(adPositionType)) {
            return;
        }
        // The mark stays set from posting until retryLoad runs, so repeated calls during the wait
        // do not stack extra tasks.
        if (loadingKeys.contains(adPositionType)) {
            String pendingLog = StringDecoder.decode("") + adPositionType + StringDecoder.decode("");
            return;
        }
        if (failCounts.containsKey(adPositionType)) {
            if (failCounts.get(adPositionType) == null) {
                failCounts.put(adPositionType, 0);
            }
        } else {
            failCounts.put(adPositionType, 0);
        }
        // failCount is captured by the lambda, so retryLoad increments the value read now, not
        // whatever the map holds when the task runs.
        int failCount = getFailCount(adPositionType);
        int delay = retryDelayMillis(failCount);
        String scheduleLog = StringDecoder.decode("") + adPositionType + StringDecoder.decode("") + delay;
        TaskScheduler.postDelayed(() -> retryLoad(adPositionType, failCount), delay);
        // Set after posting, so the check above blocks further scheduling until retryLoad clears
        // it.
        loadingKeys.add(adPositionType);
    }

    /**
     * 根据失败次数计算重试延迟（毫秒），按对数增长。
     */
    public static int retryDelayMillis(int failCount) {
        // Computes ln(0.56154687 × (failCount + 34)) × 71.45003 − 179.99741 in seconds and
        // truncates to whole milliseconds. A count of 0 gives about 30730 ms, 1 gives about 32801
        // ms and 10 about 49150 ms. Each step adds a little less than the one before.
        return (int) ((Math.log((failCount + 34) * 0.5615468709932208) * 71.45003445257866 - 179.9974132387273) * 1000.0);
    }

    /**
     * 12 hours: 12 × 60 × 60,000 = 43,200,000 ms.
     */
    private static final long CONFIG_EXPIRE_MILLIS = 12 * 60 * 60_000L;

    /**
     * 判断当前配置是否过期，或配置为空
     *
     * @return true 表示过期或无配置，需要重新刷新
     */
    public boolean isConfigExpired(HighEcpmPositionConfigBean configBean) {
        // Expiry is measured from lastSuccessTime, not from when the cached config was saved. A
        // cache written by an earlier run therefore counts as expired until a network fetch
        // succeeds in this process.
        return configBean == null || System.currentTimeMillis() - lastSuccessTime > CONFIG_EXPIRE_MILLIS;
    }


    /**
     * 根据传入的广告位类型刷新对应的广告位。
     * 仅在预加载管理器处于加载状态时执行刷新操作。
     *
     * @param adPositionType 广告位类型标识
     */
    public void refreshPosition(String adPositionType) {
        // 验证是否处于请求状态
        if (!AdPreloadManager2.getInstance().isLoading()) {
            String skipLog = StringDecoder.decode("") + adPositionType + StringDecoder.decode("");
            // When the preload manager is not loading, nothing is fetched and no retry is posted.
            return;
        }

        String beginLog = StringDecoder.decode("") + adPositionType;

        // 获取高价位的广告配置
        fetchConfig(new BidCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> itemConfigs) {
                handleList(itemConfigs);
            }

            // A null or empty list, or no matching item, ends with no load and no rescheduling.
            // The first matching item goes to requestAd, which skips it if that position already
            // has a load in flight.
            void handleList(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> itemConfigs) {
                if (itemConfigs == null || itemConfigs.isEmpty()) {
                    StringDecoder.decode("");
                    String listInfoLog = StringDecoder.decode("") + adPositionType + StringDecoder.decode("");
                    return;
                }

                // 查找匹配的广告配置
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highItem : itemConfigs) {
                    if (adPositionType.equals(String.valueOf(highItem.getAdPositionType()))) {
                        requestAd(highItem);
                        return;
                    }
                }

                StringDecoder.decode("");
                String notFoundLog = StringDecoder.decode("") + adPositionType + StringDecoder.decode("");
            }

            @Override
            public void onFail(String err) {
                // With no config and no cache, this only builds a message; nothing is rescheduled
                // for the position.
                StringDecoder.decode("");
                String failLog = StringDecoder.decode("") + err;
            }
        });
    }

    /**
     * 始终从服务端拉取配置后，刷新对应的广告位。
     *
     * @param adPositionType 广告位类型标识
     */
    public void refreshPositionAsync(String adPositionType) {
        String beginLog = StringDecoder.decode("") + adPositionType;

        // Unlike refreshPosition, no preload-manager check is made. The list handling below is the
        // same.
        fetchConfigAsync(new BidCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> itemConfigs) {
                handleList(itemConfigs);
            }

            void handleList(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> itemConfigs) {
                if (itemConfigs == null || itemConfigs.isEmpty()) {
                    StringDecoder.decode("");
                    String listInfoLog = StringDecoder.decode("") + adPositionType + StringDecoder.decode("");
                    return;
                }

                // 查找匹配的广告配置
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highItem : itemConfigs) {
                    if (adPositionType.equals(String.valueOf(highItem.getAdPositionType()))) {
                        requestAd(highItem);
                        return;
                    }
                }

                StringDecoder.decode("");
                String notFoundLog = StringDecoder.decode("") + adPositionType + StringDecoder.decode("");
            }

            @Override
            public void onFail(String err) {
                StringDecoder.decode("");
                String failLog = StringDecoder.decode("") + err;
            }
        });
    }


    /**
     * 预加载广告配置信息，并在获取到配置后加载待处理的广告项。
     * 若未获取到任何广告项，则启动广告预加载管理器。
     *
     * @param count 表示最多加载的广告数量。
     */
    public void prefetchConfig(int count) {
        String beginLog = StringDecoder.decode("");

        fetchConfig(new BidCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list) {
                handleList(list);
            }

            void handleList(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list) {
                // The queue is replaced, not appended to, so items left from an earlier prefetch
                // are dropped. A null list reaches prefetchPending, which treats it as empty and
                // starts the preload manager.
                pendingItems = list;
                // 加载指定数量的待处理广告项
                prefetchPending(count);
            }

            @Override
            public void onFail(String err) {
                // On failure pendingItems keeps its old contents and the preload manager is not
                // started from here.
                StringDecoder.decode("");
                String failLog = StringDecoder.decode("") + err;
            }
        });
    }


    /**
     * 从缓存中或网络中获取广告配置信息，并通过回调返回处理结果。
     *
     * @param callback 处理拉取广告配置结果的回调接口，包含成功和失败的处理逻辑。
     */
    public final void fetchConfig(BidCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {

        // 记录请求时间戳
        lastRequestTime = System.currentTimeMillis();
        // The cache is read before the expiry decision, and the same object serves as the fallback
        // if the network call fails.
        HighEcpmPositionConfigBean cacheConfig = AdPositionRepo.loadHighEcpmConfig();

        // On a cache hit the work is synchronous: callback.onSuccess runs before fetchConfig
        // returns. In every branch the pool manager is updated before the callback runs.
        if (!isConfigExpired(cacheConfig)) {
            // 缓存未过期，直接用缓存配置更新广告池管理器
            lastErrorTime = System.currentTimeMillis();
            AdPoolManager.getInstance().updateConfig(cacheConfig);
            List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list = collectItems(cacheConfig);
            callback.onSuccess(list);
        } else {
            AdConfigManager2.getInstance(AppInitHelper.getApp()).loadHighEcpmConfig(new BidCallback<HighEcpmPositionConfigBean>() {
                @Override
                public void onSuccess(HighEcpmPositionConfigBean highConfig) {
                    handleConfig(highConfig);
                }

                // 处理广告源配置对象
                private void handleConfig(HighEcpmPositionConfigBean highConfig) {
                    // 更新最后一次成功时间
                    lastSuccessTime = (System.currentTimeMillis());
                    // lastSuccessTime drives expiry. lastErrorTime is the second timestamp handed
                    // to XYAdHandler.load and is set on every outcome.
                    lastErrorTime = System.currentTimeMillis();
                    // 更新广告池管理器配置
                    AdPoolManager.getInstance().updateConfig(highConfig);
                    // The config is saved to the cache only after callback.onSuccess returns, so
                    // the callback runs before the store is written.
                    List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list = collectItems(highConfig);
                    // 通知广告配置加载成功结果
                    callback.onSuccess(list);

                    // 缓存配置
                    AdPositionRepo.saveHighEcpmConfig(highConfig);
                }

                @Override
                public void onFail(String err) {
                    // 更新最后一次错误时间
                    lastErrorTime = (System.currentTimeMillis());
                    // 记录加载广告位配置失败的错误
                    ErrorRecord errorRecord = new ErrorRecord();
                    errorRecord.type = StringDecoder.decode("");
                    // An error record is reported for every network failure, even when the cache
                    // then covers it.
                    errorRecord.message = err;
                    // 报告事件错误
                    EventReporter2.reportBean(errorRecord);
                    // 如果获取失败且缓存不为空，则使用缓存
                    if (cacheConfig != null) {

                        // A failed fetch falls back to the cache even when it has expired.
                        // lastSuccessTime stays unchanged, so the next fetchConfig tries the
                        // network again.
                        AdPoolManager.getInstance().updateConfig(cacheConfig);
                        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list = collectItems(cacheConfig);
                        callback.onSuccess(list);
                    } else {
                        // 加载配置失败且无缓存可用，通知失败
                        callback.onFail(err);
                    }
                }
            });
        }
    }

    /**
     * 不论缓存是否过期，始终从服务端拉取广告配置；
     * 拉取失败时若有缓存则使用缓存。
     */
    public void fetchConfigAsync(BidCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        // 记录请求时间戳
        lastRequestTime = System.currentTimeMillis();
        // Same flow as the network branch of fetchConfig, except the cache is only a fallback and
        // never skips the request.
        HighEcpmPositionConfigBean cacheConfig = AdPositionRepo.loadHighEcpmConfig();

        AdConfigManager2.getInstance(AppInitHelper.getApp()).loadHighEcpmConfig(new BidCallback<HighEcpmPositionConfigBean>() {
            @Override
            public void onSuccess(HighEcpmPositionConfigBean highConfig) {
                handleConfig(highConfig);
            }

            // 处理广告源配置对象
            private void handleConfig(HighEcpmPositionConfigBean highConfig) {
                // 更新最后一次成功时间
                lastSuccessTime = (System.currentTimeMillis());
                lastErrorTime = System.currentTimeMillis();
                // 更新广告池管理器配置
                AdPoolManager.getInstance().updateConfig(highConfig);
                List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list = collectItems(highConfig);
                // 通知广告配置加载成功结果
                callback.onSuccess(list);

                // 缓存配置
                AdPositionRepo.saveHighEcpmConfig(highConfig);
            }

            @Override
            public void onFail(String err) {
                // 更新最后一次错误时间
                lastErrorTime = (System.currentTimeMillis());
                // 记录加载广告位配置失败的错误
                ErrorRecord errorRecord = new ErrorRecord();
                errorRecord.type = StringDecoder.decode("");
                errorRecord.message = err;
                // 报告事件错误
                EventReporter2.reportBean(errorRecord);
                // 如果获取失败且缓存不为空，则使用缓存
                if (cacheConfig != null) {
                    String msgSuccess = StringDecoder.decode("");
                    String errSuccess = StringDecoder.decode("");
                    // No expiry check is made here: any cached config is used when the fetch
                    // fails.
                    AdPoolManager.getInstance().updateConfig(cacheConfig);
                    List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list = collectItems(cacheConfig);
                    callback.onSuccess(list);
                } else {
                    // 加载配置失败且无缓存可用，通知失败
                    String msgFail = StringDecoder.decode("");
                    String errFail = StringDecoder.decode("");

                    callback.onFail(err);
                }
            }
        });
    }


    /**
     * Builds a new AdItem for each listener from the loaded ad info, the constant 2 and the
     * position type. Listeners are called in list order on the caller's thread.
     */
    public final void notifyListeners(AdInfo2 adInfo, int adPositionType) {
        for (ItemListener<AdItem> listener : listeners) {
            listener.onItem(new AdItem(adInfo, 2, adPositionType));
        }
    }

    /**
     * 预加载任务方法，用于加载待处理的广告项。
     * 移除被过滤的广告项后，按照最大批次大小逐个加载广告。
     *
     * @param maxBatchSize 最大批次大小，表示最多加载的广告数量。
     */
    public final void prefetchPending(int maxBatchSize) {
        // 检查待处理项是否为空
        if (pendingItems == null || pendingItems.isEmpty()) {
            String noPendingLog = StringDecoder.decode("");
            // With nothing to load, the preload manager is started right away instead of at the
            // end of a load chain.
            AdPreloadManager2.getInstance().start();
            return;
        }

        // 遍历当前待加载的广告项，移除被过滤的项
        {
            // Filtered items are collected first and removed after the loop, because removing
            // inside a for-each loop would throw ConcurrentModificationException.
            List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> filterAdItems = new ArrayList<>();
            for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : pendingItems) {
                // 如果当前项的广告位被过滤，则移除
                if (AdManager3.getFilter().isFiltered(String.valueOf(item.getAdPositionType()))) {
                    filterAdItems.add(item);
                }
            }
            // 移除被过滤的广告项
            pendingItems.removeAll(filterAdItems);
        }
        if (pendingItems.isEmpty()) {
            String noPendingLog = StringDecoder.decode("");
            AdPreloadManager2.getInstance().start();
            return;
        }
        // 确定实际加载的批次大小
        int batchSize = (pendingItems.size() < maxBatchSize) ? pendingItems.size() : maxBatchSize;

        // 按批次大小逐个加载广告
        for (int i = 0; i < batchSize; i++) {
            // loadItemOnce always removes the head. For an item already loading it also calls
            // loadNextItem, which can use up further items, so the queue may empty before
            // batchSize iterations. For example, 5 items with maxBatchSize 3 start the first three
            // heads and leave two for loadNextItem in the load callbacks.
            if (pendingItems.isEmpty()) {
                return;
            }

            // With maxBatchSize of 0 or less the loop does not run: nothing is loaded and the
            // preload manager is not started.
            loadItemOnce(pendingItems.get(0));
        }
    }


    /**
     * 根据给定的广告项加载并处理广告。
     * 1. 获取广告位置类型和广告池ID。
     * 2. 如果该广告位类型已加载，则直接从待处理列表中移除，并尝试加载下一个。
     * 3. 否则，创建新的广告请求并设置监听器来处理加载成功或失败的情况。
     * 4. 广告加载结束后尝试加载下一个待处理项；成功时为该广告位安排下一次加载，失败时仅在存在广告源配置时安排。
     *
     * @param highItem 待加载的广告配置项。
     */
    public final void loadItemOnce(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highItem) {
        //获取当前配置里面的广告位
        final String adPositionType = String.valueOf(highItem.getAdPositionType());
        final String adPoolId = highItem.getAdPoolId();

        // 检查广告位状态，避免重复加载
        if (isLoaded(adPositionType)) {
            String skipString = StringDecoder.decode("") + adPositionType + StringDecoder.decode("") + adPoolId;
            // An item whose position is already loading is dropped from the queue, not kept for
            // later. loadNextItem then moves straight to the new head, recursing through
            // loadItemOnce for each such item.
            pendingItems.remove(highItem);
            loadNextItem();
        } else {
            // 创建广告请求并构建处理器
            XYAdRequest xyAdRequest = new XYAdRequest(adPoolId);

            // Unlike requestAd, this handler gets a new AdConfig4, and the request is recorded
            // before load.
            XYAdHandler xyAdHandler = new XYAdHandler(AppInitHelper.getApp(), xyAdRequest, new AdConfig4());

            // 设置广告加载完成后的监听回调
            xyAdHandler.setListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // 广告加载成功时记录日志，并处理下一个广告项
                    StringDecoder.decode("");
                    String loadedMsg = StringDecoder.decode("") + adPositionType + StringDecoder.decode("") + adPoolId;
                    // The next queued item starts before this position's mark is cleared and its
                    // own next load is scheduled, so the queue keeps draining one load per
                    // finished load.
                    loadNextItem();
                    removeLoadingKey(adPositionType);
                    // 通知监听器
                    notifyListeners(xyAdHandler.getLoadedAdInfo(), highItem.getAdPositionType());
                    // 安排同类型广告位的下一次加载
                    recordFailure(adPositionType, 0);
                    requestPosition(adPositionType);
                }

                @Override
                public void onAdFailed(String errMsg) {
                    // 广告加载失败时记录错误日志并处理下一个广告项
                    StringDecoder.decode("");
                    String failMsg = StringDecoder.decode("") + adPositionType + StringDecoder.decode("") + adPoolId;

                    loadNextItem();

                    removeLoadingKey(adPositionType);
                    // 检查当前广告源项是否有备选广告，有则继续请求广告
                    List<PositionConfigBean.PositionConfigItem> adSourceItems = highItem.getAdConfig();
                    List<PositionConfigBean.PositionConfigItem> bidderItems = highItem.getBidConfigs();

                    // A failed item is rescheduled only when it carries ad source or bidder
                    // configs. Otherwise the position leaves the retry cycle with its count
                    // unchanged.
                    if ((adSourceItems != null && !adSourceItems.isEmpty()) || (bidderItems != null && !bidderItems.isEmpty())) {
                        requestPosition(adPositionType);
                    }
                }
            });

            // 开始加载广告并记录日志
            String loadingMsg = StringDecoder.decode("") + adPositionType + StringDecoder.decode("") + adPoolId;
            xyAdHandler.recordRequest(StringDecoder.decode("") + adPoolId);
            // The item is removed from the queue and marked only after load returns. remove takes
            // the first equal element, which is the head when this method was called with get(0).
            xyAdHandler.load(highItem, lastRequestTime, lastErrorTime);
            // 从待处理列表中移除当前广告项并更新已加载广告位状态
            pendingItems.remove(highItem);
            addLoadedKey(adPositionType);
        }
    }


    /**
     * 使用读锁检查广告位类型是否已被加载。
     * 通过读写锁确保线程安全地检查置位状态。
     *
     * @param adPositionType 要检查的广告位类型。
     * @return 如果广告位类型存在于置位集合中，则返回true；否则返回false。
     */
    public final boolean isLoaded(String adPositionType) {
        // Readers share the read lock, so checks from several threads can run at the same time,
        // while add and remove wait for the write lock.
        try {
            lock.readLock().lock();
            return loadedKeys.contains(adPositionType);
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * Called after each finished load and after each skipped item in loadItemOnce. The preload
     * manager's start is reached every time one of these calls finds the queue empty, which can
     * happen more than once per prefetch.
     */
    public final void loadNextItem() {
        // 检查待加载的广告项是否为空
        if (!pendingItems.isEmpty()) {
            // 如果待加载的广告项不为空，则加载第一个待处理项
            loadItemOnce(pendingItems.get(0));
        } else {
            // 如果待加载的广告项为空，则启动预加载管理器
            String logMessage = StringDecoder.decode("");
            AdPreloadManager2.getInstance().start();
        }
    }


}
