/*
 * Preloads bottom ad pools by loading the configured pool items one at a time, with each load's
 * callback starting the next. Items in poolConfig are flattened into a list, and an item is
 * skipped when its ad type already has enough loaded ads (from AdManager3) or enough loads in
 * flight (adCounts, guarded by cacheLock). When the list is drained, any type still below its
 * minimum cache count schedules a 30-second delayed retry, up to maxRetry attempts, which
 * re-enters fetchConfig. The pendingPools and loading flags make refreshPools return early while a
 * chain runs or a retry is waiting.
 */
package unnamed;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.data.BottomAdPoolConfig;
import com.cyridor.yun.major.adcore.ad.data.HighEcpmPositionConfigBean;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告池管理器
 */
public class AdPoolManager {
    public static final String EMPTY_TAG = StringDecryptor.decrypt("");
    /**
     * Eagerly created shared instance, also returned by getInstance.
     */
    public static final AdPoolManager INSTANCE = new AdPoolManager();

    /**
     * Built by updateConfig; refreshPools does nothing while it is still null.
     */
    public BottomAdPoolConfig poolConfig;
    /**
     * True only between scheduleRetry and the delayed resetAndRefresh call.
     */
    public boolean loading = false;
    /**
     * Retry attempts in the current round; reset to 0 when every type reaches its minimum or the
     * limit is hit.
     */
    public final AtomicInteger retryCount = new AtomicInteger(0);
    public final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    /**
     * Ad position types of the success items, rebuilt by collectPositionTypes and scanned by
     * checkAndRetry.
     */
    public final Set<Integer> positionTypes = new HashSet<>();
    /**
     * Keyed by String.valueOf(adType); counts loads started by loadFirstPool whose callback has
     * not fired yet.
     */
    public final Map<String, Integer> adCounts = new HashMap<>();
    /**
     * Set when a load chain starts and cleared only when loadPools receives an empty list.
     */
    public final AtomicBoolean pendingPools = new AtomicBoolean(false);

    private static final int DELAY = 30 * 1000;
    /**
     * Only ever raised, by updateConfig to minCacheCount + 2 of any type; for example a minimum of
     * 3 makes it 5.
     */
    public int maxRetry = 2;

    public static AdPoolManager getInstance() {
        return INSTANCE;
    }

    /**
     * Static bridge so the anonymous listener can release the in-flight count of its tag.
     */
    public static void releaseKey(AdPoolManager manager, String adPoolKey) {
        manager.decreaseCount(adPoolKey);
    }

    /**
     * Static bridge so the anonymous listener can continue the chain with the remaining list.
     */
    public static void applyPoolList(AdPoolManager manager,
            List<BottomAdPoolConfig.BottomAdPoolConfigItem> configs) {
        manager.loadPools(configs);
    }

    /**
     * Returns false only when the first pool entry with the same ad type has a non-empty
     * positionIdList containing adPoolId; for example, with list [a, b], "a" gives false and "c"
     * gives true. Missing config, an empty list or no matching type all give true.
     */
    public boolean shouldLoad(String adPoolId, PositionConfigBean config) {
        StrategyConfig sourceConfig = AdPositionRepo.loadAdSourceConfigFromStore();

        // 分支1：配置缺失或无效
        if (config == null || sourceConfig == null
            || sourceConfig.basePoolConfigList == null
            || sourceConfig.basePoolConfigList.size() == 0) {
            StringDecryptor.decrypt("");
            return true;
        }

        // 分支2：日志构建
        if (AppInitHelper.isAdEnabled()) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecryptor.decrypt(""));
            for (StrategyConfig.PoolConfig item : sourceConfig.basePoolConfigList) {
                sb.append(StringDecryptor.decrypt(""))
                    .append(item.adType)
                    .append(StringDecryptor.decrypt(""));
                if (item.positionIdList != null) {
                    for (String id : item.positionIdList) {
                        sb.append(id).append(StringDecryptor.decrypt(""));
                    }
                }
                sb.append(StringDecryptor.decrypt(""));
            }
            String configStr = sb.toString();
        }

        int targetAdType = config.getAdPositionType();

        // 分支3：核心决策循环
        for (StrategyConfig.PoolConfig poolConfig : sourceConfig.basePoolConfigList) {
            if (targetAdType == poolConfig.adType) {
                if (poolConfig.positionIdList != null && !poolConfig.positionIdList.isEmpty()) {
                    boolean shouldLoad = !poolConfig.positionIdList.contains(adPoolId);
                    String result = StringDecryptor.decrypt("") + adPoolId
                            + StringDecryptor.decrypt("") + targetAdType
                            + StringDecryptor.decrypt("") + shouldLoad;
                    return shouldLoad;
                }

                String posResult = StringDecryptor.decrypt("") + targetAdType + StringDecryptor.decrypt("");
                return true;
            }
        }

        // 分支4：未找到匹配类型
        String defaultResult = StringDecryptor.decrypt("") + targetAdType + StringDecryptor.decrypt("");
        return true;
    }

    /**
     * When the cached config is still valid, pools refresh at once; otherwise the refresh waits
     * for the async fetch and runs on both success and failure, so a failed fetch still continues
     * loading.
     */
    public void fetchConfig() {
        if (!shouldFetchConfig()) {
            refreshPools();
            return;
        }

        StringDecryptor.decrypt("");

        AdPositionManager.getManager().fetchConfigAsync(
            new BidCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
                @Override
                public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                    refreshPools();
                }

                @Override
                public void onFail(String errorMsg) {
                    refreshPools();
                }
            }
        );
    }

    /**
     * A null config is ignored. Position types and maxRetry are recomputed from the new
     * poolConfig, so it must be assigned first.
     */
    public void updateConfig(HighEcpmPositionConfigBean config) {
        if (config == null) return;

        poolConfig = new BottomAdPoolConfig(
            config.bottomAdPoolConfigs,
            config.errorBottomAdPoolConfigs
        );

        StringDecryptor.decrypt("");

        collectPositionTypes(poolConfig);
        for (int type : positionTypes) {
            int minCache = getMinCacheCount(type);
            maxRetry = Math.max(maxRetry, minCache + 2);
        }
    }

    /**
     * Guards run in order: no config, a chain already running, then a retry waiting; only when all
     * pass is a new chain started.
     */
    public void refreshPools() {
        if (poolConfig == null) {
            StringDecryptor.decrypt("");
            return;
        }

        if (hasPendingPools()) {
            StringDecryptor.decrypt("");
            return;
        }

        if (isLoading()) {
            StringDecryptor.decrypt("");
            return;
        }

        // A fresh LinkedList each time, so the removals done by loadFirstPool never touch
        // poolConfig's own lists.
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> configs = flattenConfigs(poolConfig);

        if (!configs.isEmpty()) {
            loadPools(configs);
        } else {
            StringDecryptor.decrypt("");
        }
    }

    /**
     * Success items come first and error items after, which is the order they are loaded in; a
     * null or empty group is just left out.
     */
    public final List<BottomAdPoolConfig.BottomAdPoolConfigItem> flattenConfigs(
            BottomAdPoolConfig config) {
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> items = new LinkedList<>();

        if (config.poolConfigs != null && !config.poolConfigs.isEmpty()) {
            items.addAll(config.poolConfigs);
        }

        if (config.errorPoolConfigs != null && !config.errorPoolConfigs.isEmpty()) {
            items.addAll(config.errorPoolConfigs);
        }

        return items;
    }

    /**
     * Cleared first so types absent from the new config stop driving retries.
     */
    public final void collectPositionTypes(BottomAdPoolConfig config) {
        List<BottomAdPoolConfig.SuccessPositionConfigItem> items = config.poolConfigs;
        positionTypes.clear();

        if (items != null) {
            for (PositionConfigBean item : items) {
                int type = item.getAdPositionType();
                positionTypes.add(type);
                String typeLog = StringDecryptor.decrypt("") + type;
            }
        }
    }

    /**
     * Success items win over error items; a matching error item or no match returns 0. With a
     * minimum of 0, isBelowLimit is false for any non-negative count, so such items are always
     * skipped.
     */
    public final int getMinCacheCount(int adType) {
        if (poolConfig != null && poolConfig.poolConfigs != null) {
            for (BottomAdPoolConfig.SuccessPositionConfigItem item : poolConfig.poolConfigs) {
                if (adType == item.getAdPositionType()) {
                    int count = item.minCacheAdCount;
                    String countLog = StringDecryptor.decrypt("") + adType + StringDecryptor.decrypt("") + count;
                    return count;
                }
            }
        }

        if (poolConfig != null && poolConfig.errorPoolConfigs != null) {
            for (BottomAdPoolConfig.ErrorPositionConfigItem item : poolConfig.errorPoolConfigs) {
                if (adType == item.getAdPositionType()) {
                    String errorLog = StringDecryptor.decrypt("")
                            + item.getAdPoolId()
                            + StringDecryptor.decrypt("")
                            + item.errorMsg
                            + StringDecryptor.decrypt("");
                    return 0;
                }
            }
        }

        String notFoundLog = StringDecryptor.decrypt("") + adType + StringDecryptor.decrypt("");
        return 0;
    }

    public final boolean hasPendingPools() {
        return pendingPools.get();
    }

    public final boolean isLoading() {
        return loading;
    }

    public final boolean shouldFetchConfig() {
        HighEcpmPositionConfigBean cache = AdPositionRepo.loadHighEcpmConfig();
        return AdPositionManager.getManager().isConfigExpired(cache);
    }

    /**
     * An empty list ends the chain: the pending flag is cleared before checkAndRetry so a
     * scheduled retry can later start a new chain.
     */
    public final void loadPools(List<BottomAdPoolConfig.BottomAdPoolConfigItem> configs) {
        if (configs == null || configs.isEmpty()) {
            pendingPools.set(false);
            StringDecryptor.decrypt("");
            checkAndRetry();
            return;
        }

        pendingPools.set(true);
        loadFirstPool(configs);
    }

    /**
     * Works on the head item only; the rest of the list is handled by the callbacks through
     * loadPools.
     */
    public final void loadFirstPool(List<BottomAdPoolConfig.BottomAdPoolConfigItem> configs) {
        BottomAdPoolConfig.BottomAdPoolConfigItem config = configs.get(0);
        int adType = config.getAdPositionType();
        String adPoolId = config.getAdPoolId();

        String preLoadLog = StringDecryptor.decrypt("") + adPoolId + StringDecryptor.decrypt("") + adType;

        String tag = String.valueOf(adType);
        boolean shouldLoad = isBelowLimit(adType);

        // Skipped when loaded ads already meet the minimum or in-flight loads do; for example,
        // with a minimum of 2, one loaded and two in flight, isCacheFull is true and the item is
        // skipped.
        if (!shouldLoad || isCacheFull(tag, adType)) {
            String reason = StringDecryptor.decrypt("")
                    + StringDecryptor.decrypt(!shouldLoad ? "" : "")
                    + StringDecryptor.decrypt("")
                    + adPoolId + StringDecryptor.decrypt("") + adType;

            // Skipping recurses synchronously into loadPools, so the call depth grows with each
            // consecutive skipped item.
            configs.remove(config);
            loadPools(configs);
            return;
        }

        // Counted before the load starts, so isCacheFull for later items of this type includes
        // this pending load.
        increaseCount(tag);

        BottomAdPoolWrapper wrapper = new BottomAdPoolWrapper(config);

        AdConfig4 adConfig = new AdConfig4();
        // Both outcomes do the same thing: release the in-flight count, then continue with the
        // same list object.
        AdListener listener = new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                releaseKey(AdPoolManager.this, tag);
                StringDecryptor.decrypt("");
                String successLog = StringDecryptor.decrypt("") + adPoolId + StringDecryptor.decrypt("") + adType;
                applyPoolList(AdPoolManager.this, configs);
            }

            @Override
            public void onAdFailed(String error) {
                super.onAdFailed(error);
                releaseKey(AdPoolManager.this, tag);
                StringDecryptor.decrypt("");
                String failLog = StringDecryptor.decrypt("") + adPoolId + StringDecryptor.decrypt("") + adType;
                applyPoolList(AdPoolManager.this, configs);
            }
        };

        new XYAdHandler(AppInitHelper.getApp(),
                        new XYAdRequest(adPoolId), adConfig, listener)
            .load(wrapper);

        // The head is removed after load() returns; the callbacks share this list, so the next
        // step uses it without this item once this removal has run.
        configs.remove(config);

        String finalLog = StringDecryptor.decrypt("") + adPoolId + StringDecryptor.decrypt("") + adType;
    }

    /**
     * A missing key starts at 1.
     */
    public final void increaseCount(String key) {
        cacheLock.writeLock().lock();
        try {
            Integer current = adCounts.get(key);
            int newCount = current != null ? current + 1 : 1;
            adCounts.put(key, newCount);
        } finally {
            cacheLock.writeLock().unlock();
        }
    }

    /**
     * Called once per finished load; the result is floored at 0.
     */
    public final void decreaseCount(String key) {
        cacheLock.writeLock().lock();
        try {
            Integer current = adCounts.get(key);
            int newCount = Math.max(0, current - 1);
            adCounts.put(key, newCount);
        } finally {
            cacheLock.writeLock().unlock();
        }
    }

    /**
     * Holds the read lock only while reading the count; getMinCacheCount reads poolConfig, which
     * this lock does not guard.
     */
    public final boolean isCacheFull(String key, int adType) {
        boolean isFull;
        cacheLock.readLock().lock();
        try {
            Integer current = adCounts.get(key);
            isFull = (current != null ? current : 0) >= getMinCacheCount(adType);
        } finally {
            cacheLock.readLock().unlock();
        }

        return isFull;
    }

    /**
     * Compares the loaded count reported by AdManager3, not the in-flight adCounts, against the
     * minimum.
     */
    public final boolean isBelowLimit(int adType) {
        int current = getCachedCount(adType);
        int minCount = getMinCacheCount(adType);
        boolean below = current < minCount;

        String checkLog = StringDecryptor.decrypt("") + adType
                + StringDecryptor.decrypt("") + current
                + StringDecryptor.decrypt("") + minCount
                + StringDecryptor.decrypt("") + below;

        return below;
    }

    /**
     * Uses the same String.valueOf(adType) form as the adCounts tags.
     */
    public final int getCachedCount(int adType) {
        String type = String.valueOf(adType);
        return AdManager3.getInstance()
            .countLoaders(type, false);
    }

    public final void checkAndRetry() {
        StringDecryptor.decrypt("");

        boolean needRetry = false;
        // Every type is checked; any single type below its minimum is enough to retry.
        for (int type : positionTypes) {
            if (isBelowLimit(type)) {
                needRetry = true;
            }
        }

        if (needRetry) {
            retryLoad();
        } else {
            StringDecryptor.decrypt("");
            retryCount.set(0);
        }
    }

    /**
     * With maxRetry 2, the first call gets count 1 and schedules a retry; the second gets 2, stops
     * and resets to 0, so a round schedules at most maxRetry - 1 retries.
     */
    public final void retryLoad() {
        int count = retryCount.incrementAndGet();

        if (count >= maxRetry) {
            String maxLog = StringDecryptor.decrypt("") + maxRetry + StringDecryptor.decrypt("");
            retryCount.set(0);
        } else {
            scheduleRetry(DELAY);
            String retryLog = StringDecryptor.decrypt("") + count + StringDecryptor.decrypt("") + maxRetry;
        }
    }

    public final void scheduleRetry(long delay) {
        // Set before posting so refreshPools returns early until the delayed call runs.
        loading = true;
        HandlerUtils.postDelayed(
            () -> resetAndRefresh(), delay
        );

        String scheduleLog = StringDecryptor.decrypt("") + (delay / 1000) + StringDecryptor.decrypt("");
    }

    /**
     * Clears loading before fetchConfig, otherwise refreshPools would reject the refresh this
     * retry is meant to start.
     */
    private void resetAndRefresh() {
        loading = false;
        StringDecryptor.decrypt("");
        fetchConfig();
    }
}
