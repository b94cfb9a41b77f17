/*
 * Holds one shared ad strategy state: the product-id to position-id mappings, sampling rules,
 * price ratios and limits taken from a server strategy config, plus the timers that decide when to
 * fetch again. Position mappings come from a stored map, a bundled asset or a remote list, and
 * lookups prefer the remote map once it holds entries. Strategy config arrives through
 * restoreFromCache or loadFromNetwork, and both pass it to applyConfig, which copies the fields
 * and posts a ConfigWrapper. A separate ad prefetch started by requestAdLoad allows one request at
 * a time through the requesting flag and stamps lastLoadTime, which refreshIfExpired and
 * checkStartupLoad read to decide when to request again.
 */
package unnamed;

import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.cyridor.yun.major.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.cyridor.yun.major.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Reached through getInstance. Except for requestedIds, all state lives in the instance fields
 * below and is mutated from main-thread posts, pool threads and network callbacks.
 */
public class AdConfigManager {
    /**
     * The write lock is taken by loadLocalAssets and the remote list handler while they fill the
     * maps, and the read lock by hasPosition and getPositionId while they look up.
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Product id to position id, filled from the remote list. Entries are only ever added, so ids
     * from earlier responses stay until the process ends.
     */
    public final Map<String, String> serverPositions = new HashMap<>();
    /**
     * Product id to position id from the stored map or the bundled asset. It is cleared once the
     * remote map has entries, and lookups ignore it from then on anyway.
     */
    public final Map<String, String> localPositions = new HashMap<>();
    /**
     * Per ad type settings from positionAdTypeConfigs, keyed by adType. Later configs overwrite
     * equal keys but never remove old ones.
     */
    public final Map<Integer, StrategyConfig.PositionAdTypeConfig> adSources = new HashMap<>();
    /**
     * Position ids that shouldSample always lets through, bypassing the random draw.
     */
    public List<String> priorityIds;
    public List<String> whitelist;
    /**
     * Set from the config's projectId on every applyConfig with a non-null config, so it may
     * become null.
     */
    public String cacheTag;
    /**
     * elapsedRealtime of the last successful config apply. -1 means never fetched, so the 12 hour
     * check in shouldSample is skipped. 0 means the network fetch failed, so the next check fires
     * as soon as the device has been up more than 12 hours.
     */
    public long lastFetchTime = -1L;
    /**
     * Chance, out of the 99 values drawn in shouldSample, that a position is sampled. The default
     * of 100 passes every draw.
     */
    public int percentThreshold = 100;
    /**
     * Copied from bidCacheLimit. getRetryLimit turns any value below 1 into 3.
     */
    public int retryLimit = 3;
    public boolean adEnabled;
    public boolean preloadEnabled;
    public BigDecimal ratio;
    public BigDecimal secondaryRatio;
    public boolean pendingRefresh = false;
    /**
     * elapsedRealtime of the last ad prefetch. -1 means never requested and refreshIfExpired does
     * nothing. 0 marks a failed request and triggers an immediate retry. A positive value
     * schedules the next request 12 hours later.
     */
    public long lastLoadTime = -1L;
    /**
     * Becomes true only after a successful network fetch, never on the cache or fallback paths.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Set by requestAdLoad and cleared by its success and error callbacks, so at most one prefetch
     * runs at a time.
     */
    public final AtomicBoolean requesting = new AtomicBoolean(false);
    /**
     * Static and never cleared, so each position id can start a prefetch through requestPosition
     * at most once per process.
     */
    public static final Set<String> requestedIds = new HashSet<>();
    public Integer bidType;

    /**
     * Holder class idiom: the JVM creates INSTANCE once, on first access to this class, and guards
     * that with its class-initialization lock.
     */
    public static class InstanceHolder {
        public static final AdConfigManager INSTANCE = new AdConfigManager();


        public static AdConfigManager getInstance() {
            long j = System.currentTimeMillis();
            AdConfigManager adConfigManager = INSTANCE;
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1716793233554L) {
                System.out.println(elapsed + "ms)");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return adConfigManager;
        }
    }

    public AdConfigManager() {
    }

    /**
     * Always returns the single holder instance; the constructor is public, though, so other
     * instances can still be created.
     */
    public static AdConfigManager getInstance() {
        long j = System.currentTimeMillis();
        AdConfigManager instance = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1716793233554L) {
            System.out.println(elapsed + "ms)");
        }
        for (int v = 0; v < 10; v++) {
            switch (v) {
                default:
            }
        }
        return instance;
    }

    /**
     * Loads the cache store and local mappings first, so lookups work before any remote data
     * arrives. If peekUser().getLabel4() is false, no remote mapping request is made or deferred.
     * Otherwise the request either waits in pendingRefresh for runPendingRefresh, or is posted to
     * the main thread after 3000 ms.
     */
    public void initialize() {
        long j = System.currentTimeMillis();
        AdCacheStore.load();
        loadLocalPositions();
        if (AppContextHolder.peekUser().getLabel4()) {
            if (!AppContextHolder.isInitStarted() || AppContextHolder.peekUser().getScale2()) {
                pendingRefresh = true;
            } else {
                final AdConfigManager adConfigManager = this;
                UiThreadHelper.postMainDelayed(() -> adConfigManager.loadRemoteConfig(), 3000L);
            }
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1716793233554L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Fallback that parses the bundled asset as a JSON array of mappings and merges it into
     * localPositions under the write lock. A null read or a parse failure leaves the map
     * unchanged.
     */
    private void loadLocalAssets() {
        long j = System.currentTimeMillis();
        List<AdProdID2PosAdIDBean> adProdID2PosAdIDBeans;
        String result = ResourceUtils.readAssets2String(StringDecoder.decode(""));
        if (result != null) {
            adProdID2PosAdIDBeans = null;
            try {
                adProdID2PosAdIDBeans = JSON.parseArray(result, AdProdID2PosAdIDBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (adProdID2PosAdIDBeans != null) {
                try {
                    // Parsing happens before the lock is taken, so readers are blocked only while
                    // the entries are copied.
                    lock.writeLock().lock();
                    for (int i = 0; i < adProdID2PosAdIDBeans.size(); i++) {
                        AdProdID2PosAdIDBean bean = adProdID2PosAdIDBeans.get(i);
                        // Duplicate product ids keep the last position id in the array.
                        localPositions.put(bean.productID, bean.positionId);
                    }
                } finally {
                    lock.writeLock().unlock();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1716793233554L) {
            System.out.println(elapsed + "ms)");
        }
        for (int v = 0; v < 10; v++) {
        }
    }

    /**
     * Uses the mapping saved by an earlier remote fetch when there is one. Otherwise it reads the
     * bundled asset on a pool thread, so lookups made right after this call may still see an empty
     * map.
     */
    public final void loadLocalPositions() {
        long j = System.currentTimeMillis();
        Map<String, String> positions = AdPositionRepo.loadStgIdMap();
        if (positions != null && !positions.isEmpty()) {
            localPositions.putAll(positions);
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1716793233554L) {
                System.out.println(elapsed + "ms)");
            }
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        } else {
            // The asset read runs off the calling thread. Its result lands in localPositions
            // later, under the write lock.
            ThreadPool.execute(() -> loadLocalAssets());
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1716793233554L) {
                System.out.println(elapsed + "ms)");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
    }

    /**
     * Decides at startup whether to prefetch ads now. When checkPositionCache returns false, it
     * always requests. Otherwise it skips during minutes 0 to 10 after midnight if that check is
     * enabled, or when the stored time is less than two hours old. For example, a time saved 90
     * minutes ago gives 5,400,000 ms, under 7,200,000, so no request is made.
     */
    public void checkStartupLoad() {
        long j = System.currentTimeMillis();
        if (AdPositionRepo.checkPositionCache()) {
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            // No request during the first ten minutes after midnight
            if (DeviceInfo2.isMidnightCheckEnabled() && hour == 0 && minute >= 0 && minute <= 10) {
                StringDecoder.decode("");
                // Stamping lastLoadTime on a skip makes refreshIfExpired treat ads as freshly
                // loaded, so the next automatic request waits 12 hours of uptime.
                lastLoadTime = SystemClock.elapsedRealtime();
                long elapsed = System.currentTimeMillis() - j;
                if (elapsed > 1716793233554L) {
                    System.out.println(elapsed + "ms)");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return;
            }
            // A missing value decodes as 0 here, and the lastSavedTime > 0 test then lets the
            // request go ahead.
            long lastSavedTime = KvStore.of(StringDecoder.decode(""))
                    .decodeLong(StringDecoder.decode(""));
            // A stored time younger than two hours also skips the request
            if (lastSavedTime > 0L && System.currentTimeMillis() - lastSavedTime < 7200000L) {
                StringDecoder.decode("");
                lastLoadTime = SystemClock.elapsedRealtime();
                long elapsed = System.currentTimeMillis() - j;
                if (elapsed > 1716793233554L) {
                    System.out.println(elapsed + "ms)");
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return;
            }
        }
        // Reached when the cache check fails or neither skip rule applies. requestAdLoad itself
        // drops the call if a prefetch is already running.
        requestAdLoad();
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1716793233554L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Requests the remote product-to-position list. The adPositionConfig captured by both
     * callbacks records the start uptime here, the end uptime and outcome in the callback, and is
     * reported through EventReporter2.
     */
    public final void loadRemoteConfig() {
        long j = System.currentTimeMillis();
        AdPositionConfig adPositionConfig = new AdPositionConfig();
        // Start time in uptime milliseconds. The callback later sets the end time with setSerial,
        // so the two can be compared.
        adPositionConfig.setSize(SystemClock.uptimeMillis());
        AdConfigManager2.getInstance(AppContextHolder.getApp()).loadProdIdMappings(new BidCallback() {
            @Override
            public void onSuccess(Object response) {
                long j = System.currentTimeMillis();
                // The response is cast unchecked to a list of mapping beans.
                processList((List) response);
                long elapsed = System.currentTimeMillis() - j;
                if (elapsed > 1716793233553L) {
                    System.out.println(elapsed + "ms)");
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            // An empty list returns before anything is reported or stored, so no duration event is
            // sent and the local mappings stay in use.
            public void processList(List<AdProdID2PosAdIDBean> response) {
                long j = System.currentTimeMillis();
                if (response.isEmpty()) {
                    long elapsed = System.currentTimeMillis() - j;
                    if (elapsed > 1716793233553L) {
                        System.out.println(elapsed + "ms)");
                    }
                    for (int v = 0; v < 10; v++) {
                        switch (v) {
                            default:
                        }
                    }
                    return;
                }
                adPositionConfig.setSerial(SystemClock.uptimeMillis());
                // 0 marks a successful fetch in the reported event; onFail uses -1.
                adPositionConfig.setSortOrder(0);
                EventReporter2.reportDuration(adPositionConfig);
                try {
                    lock.writeLock().lock();
                    for (int i = 0; i < response.size(); i++) {
                        AdProdID2PosAdIDBean bean = response.get(i);
                        serverPositions.put(bean.productID, bean.positionId);
                    }
                    // localPositions is cleared and the merged map saved only when there is at
                    // least one remote entry. The saved map is what loadLocalPositions reads on
                    // the next start.
                    if (!serverPositions.isEmpty()) {
                        localPositions.clear();
                        AdPositionRepo.saveAdSourceIdConfigs(serverPositions);
                    }
                } finally {
                    lock.writeLock().unlock();
                }
                long elapsed = System.currentTimeMillis() - j;
                if (elapsed > 1716793233553L) {
                    System.out.println(elapsed + "ms)");
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }


            @Override
            public void onFail(String errorMsg) {
                long j = System.currentTimeMillis();
                // -1 marks a failed fetch. The mapping maps are left untouched, so lookups keep
                // using whatever they had.
                adPositionConfig.setSortOrder(-1);
                adPositionConfig.setSerial(SystemClock.uptimeMillis());
                EventReporter2.reportDuration(adPositionConfig);
                long elapsed = System.currentTimeMillis() - j;
                if (elapsed > 1716793233553L) {
                    System.out.println(elapsed + "ms)");
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1716793233554L) {
            System.out.println(elapsed + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Runs the remote mapping request that initialize deferred, at most once per deferral, because
     * the flag is cleared before posting. The request runs on the main thread through postMain.
     */
    public void runPendingRefresh() {
        long j = System.currentTimeMillis();
        if (pendingRefresh) {
            pendingRefresh = false;
            UiThreadHelper.postMain(new Runnable() {
                @Override
                public void run() {
                    long j = System.currentTimeMillis();
                    loadRemoteConfig();
                    long elapsed = System.currentTimeMillis() - j;
                    if (elapsed > 1716793233553L) {
                        System.out.println(elapsed + "ms)");
                    }
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1716793233554L) {
            System.out.println(elapsed + "ms)");
        }
        for (int v = 0; v < 10; v++) {
        }
    }

    /**
     * Fetches the strategy config from the server. loading stays true until one of the callbacks
     * runs.
     */
    public void loadFromNetwork() {
        long j = System.currentTimeMillis();
        loading.set(true);
        ApiClient.getApi(AppContextHolder.getApp()).fetchConfig(new BidCallback() {
            @Override
            public void onSuccess(Object response) {
                long j = System.currentTimeMillis();
                processConfig((StrategyConfig) response);
                long elapsed = System.currentTimeMillis() - j;
                if (elapsed > 1716793233553L) {
                    System.out.println(elapsed + "ms)");
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            // Marks the manager initialized before applying the config, then persists the raw
            // response so the fail path, restoreFromCache and the static readers can load it
            // later.
            public void processConfig(StrategyConfig response) {
                long j = System.currentTimeMillis();
                StringDecoder.decode("");
                StringDecoder.decode("");
                initialized.set(true);
                loading.set(false);
                applyConfig(response);
                AdPositionRepo.saveAdSourceConfig(response);
                // Restarts the 12 hour window that shouldSample checks before fetching again.
                lastFetchTime = SystemClock.elapsedRealtime();
                StrategyConfig.AdReqFreqConfig dto = response.adReqFreqConfigDto;
                if (dto != null) {
                    // Frequency settings are reported only when the response carries them.
                    AdStatsReporter.report(dto.freqTime, dto.freqAdIdCeil, dto.fillSkipRate, dto.fillAudience);
                }
                long elapsed = System.currentTimeMillis() - j;
                if (elapsed > 1716793233553L) {
                    System.out.println(elapsed + "ms)");
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onFail(String errorMsg) {
                long j = System.currentTimeMillis();
                loading.set(false);
                // Falls back to the last stored config. If none is stored, applyConfig gets null
                // and resets priorityIds and percentThreshold to their defaults.
                StrategyConfig config = AdPositionRepo.loadAdSourceConfigFromStore();
                applyConfig(config);
                // 0 rather than -1 keeps the expiry check in shouldSample active. Since
                // elapsedRealtime counts from boot, the next shouldSample refetches once the
                // device has been up over 12 hours.
                lastFetchTime = 0L;
                long elapsed = System.currentTimeMillis() - j;
                if (elapsed > 1716793233553L) {
                    System.out.println(elapsed + "ms)");
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1716793233554L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Copies a strategy config into the fields and notifies listeners. With a null config, only
     * priorityIds and percentThreshold are reset; every other field keeps its previous value. The
     * ConfigWrapper is posted in both cases, carrying the possibly null config.
     */
    public final void applyConfig(StrategyConfig config){
        long j = System.currentTimeMillis();
        if(config != null){
            priorityIds = config.uploadMissPosition;
            // A missing uploadRate means sample everything: 100 passes every draw of 0 to 98 in
            // shouldSample.
            percentThreshold = config.uploadRate != null ? config.uploadRate : 100;
            if(config.adReqFreqConfigDto != null){
                StrategyConfig.AdReqFreqConfig dto = config.adReqFreqConfigDto;
                whitelist = dto.unusedSharePoolPositionList;
                preloadEnabled = dto.clientBid;
            }
            // If wiPrice succeeds but faPrice fails, ratio is already updated and secondaryRatio
            // keeps its old value. A null or malformed price string throws and is swallowed here,
            // and the getters then fall back to 1.
            try {
                ratio = new BigDecimal(config.wiPrice);
                secondaryRatio = new BigDecimal(config.faPrice);
            } catch (Exception ignored) {
            }
            String configJson = config.appSourceConfig;
            cacheTag = config.projectId;
            // The raw source JSON is saved and the source registry reloaded only when it is
            // non-empty. loadBidType runs after the registry reload, and a failure in either one
            // is swallowed.
            if (!TextUtils.isEmpty(configJson)) {
                AdPositionRepo.saveRawString(configJson);
                AdCacheStore.save();
                try {
                    AdSourceRegistry.requireInstance().loadSourceConfigs();
                    loadBidType();
                } catch (Exception ignored) {
                }
            }
            if (config.positionAdTypeConfigs != null && !config.positionAdTypeConfigs.isEmpty()) {
                for (StrategyConfig.PositionAdTypeConfig adType : config.positionAdTypeConfigs) {
                    adSources.put(adType.adType, adType);
                }
            }
            // The cache manager is refreshed from the same config after the local fields are set.
            AdCacheManager.refreshConfig(config);
            retryLimit = config.bidCacheLimit;
        } else {
            priorityIds = new ArrayList<>();
            percentThreshold = 100;
        }
        ConfigNotifier.getDefault().post(new ConfigWrapper(config));
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1716793233554L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Reuses the stored config when it was updated less than 30 minutes (1,800,000 ms) ago and has
     * configs. Otherwise it fetches from the network. For example, an update 20 minutes old is
     * applied directly, and initialized stays false on that path.
     */
    public void restoreFromCache() {
        long j = System.currentTimeMillis();
        loading.set(true);
        AdSourceSet adSourceSet = AdPositionRepo.loadSourceInfo();
        // A cached config is reused for up to 30 minutes
        if (adSourceSet != null && System.currentTimeMillis() - adSourceSet.updateTime < 1800000L
                && adSourceSet.configs != null) {
            loading.set(false);
            applyConfig(adSourceSet.configs);
            lastFetchTime = SystemClock.elapsedRealtime();
            StringDecoder.decode("");
        } else {
            // loading is cleared before loadFromNetwork, which sets it again for the duration of
            // the fetch.
            loading.set(false);
            loadFromNetwork();
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1716793233554L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Reads the bid type from one cached source config entry. If the entry is absent, bidType
     * keeps its previous value, which starts as null.
     */
    public final void loadBidType(){
        long j = System.currentTimeMillis();
        AdSourceIDConfig configFireContent = AdCacheStore.getInstance().get(StringDecoder.decode(""));
        if (configFireContent != null) {
            bidType = configFireContent.bidType;
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1716793233554L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Decides whether a position is sampled for reporting. It first triggers a config refetch
     * after 12 hours and a prefetch check, then passes priority ids unconditionally, and otherwise
     * draws randomly against percentThreshold.
     */
    public boolean shouldSample(String posId) {
        long currentTimeMillis = System.currentTimeMillis();
        // 12 * 60 * 60 * 1000 is 43,200,000 ms. The fetch is asynchronous, so the current call
        // still uses the old config.
        if (lastFetchTime >= 0L && SystemClock.elapsedRealtime() - lastFetchTime > 12 * 60 * 60 * 1000) {
            loadFromNetwork();
        }
        refreshIfExpired();
        // A null priority list, as before any config is applied, simply falls through to the
        // random draw.
        if (priorityIds != null && priorityIds.contains(posId)) {
            String tag = EventReporter2.defaultString;
            String message = posId + StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716793233554L) {
                System.out.println(elapsed + "ms)");
            }
            for (int v = 0; v < 10; v++) {
                switch (v) {
                    default:
                }
            }
            return true;
        }
        // nextInt(99) yields 0 to 98. A threshold of 50 passes the 50 values 0 to 49, about 50.5
        // percent. A threshold of 0 never passes, and 99 or more always passes.
        int randomInt = new Random().nextInt(99);
        System.out.println(randomInt);
        String sampleTag = EventReporter2.defaultString;
        String sampleMessage = posId + StringDecoder.decode("") + percentThreshold;
        if (randomInt < this.percentThreshold) {
            String hitTag = EventReporter2.defaultString;
            String hitMessage = posId + StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716793233554L) {
                System.out.println(elapsed + "ms)");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return true;
        }
        String missTag = EventReporter2.defaultString;
        String missMessage = posId + StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793233554L) {
            System.out.println(elapsed + "ms)");
        }
        for (int v = 0; v < 10; v++) {
            switch (v) {
                default:
            }
        }
        return false;
    }

    /**
     * Maps lastLoadTime to an action. 0, left by a failed prefetch, retries at once. A positive
     * stamp retries once more than 12 hours of uptime have passed. -1, the initial value, does
     * nothing, so the first prefetch must come from checkStartupLoad or requestPosition.
     */
    public final void refreshIfExpired() {
        long currentTimeMillis = System.currentTimeMillis();
        if (lastLoadTime == 0) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            requestAdLoad();
        } else if (lastLoadTime > 0) {
            long interval = SystemClock.elapsedRealtime() - lastLoadTime;
            if (interval > 12 * 60 * 60 * 1000) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                requestAdLoad();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793233554L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * compareAndSet lets only the first caller start a prefetch. Callers that arrive while one is
     * running return without queuing, and one of the two callbacks clears the flag.
     */
    public void requestAdLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        if (requesting.compareAndSet(false, true)) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            AdTaskRunner.getInstance().execute(
                    prefetch -> onPrefetchSuccess(prefetch),
                    volleyError -> onLoadError(volleyError)
            );
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793233554L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Frees the request slot and sets lastLoadTime to 0, so the next refreshIfExpired call retries
     * immediately.
     */
    private void onLoadError(VolleyError volleyError) {
        long j = System.currentTimeMillis();
        StringDecoder.decode("");
        String message = StringDecoder.decode("") + volleyError.getMessage();
        requesting.set(false);
        lastLoadTime = 0;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1716793233554L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Frees the request slot, saves the prefetched data with the current show-count time, and
     * restarts the 12 hour refresh window.
     */
    private void onPrefetchSuccess(AdProductInfo prefetch) {
        long j = System.currentTimeMillis();
        if (DebugConfig.isDebug()) {
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + TextFormatter.format(prefetch);
        }
        requesting.set(false);
        AdPositionRepo.savePositionShowCountNow(prefetch);
        lastLoadTime = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1716793233554L) {
            System.out.println(elapsed + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Starts a prefetch for a position id at most once per process. The id is recorded only when a
     * request is actually attempted, so calls that were skipped while offline or while a request
     * was running can succeed later. synchronized serializes the check and the add on
     * requestedIds.
     */
    public synchronized void requestPosition(String posId) {
        long currentTimeMillis = System.currentTimeMillis();
        if (StringDecoder.decode("").equals(posId)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716793233554L) {
                System.out.println(elapsed + "ms)");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        } else if (requestedIds.contains(posId)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716793233554L) {
                System.out.println(elapsed + "ms)");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        } else if (requesting.get()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716793233554L) {
                System.out.println(elapsed + "ms)");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        } else if (!DeviceInfo2.isNetworkConnected(AppContextHolder.getApp())) {
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + posId + StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716793233554L) {
                System.out.println(elapsed + "ms)");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        } else {
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + posId + StringDecoder.decode("");
            // Added before requestAdLoad, so a second call for the same id returns early even if
            // this prefetch later fails.
            requestedIds.add(posId);
            requestAdLoad();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716793233554L) {
                System.out.println(elapsed + "ms)");
            }
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    /**
     * True when the active map has the id. The active map is the remote one once it has any entry,
     * so ids known only locally stop matching after a remote fetch.
     */
    public boolean hasPosition(String posId) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            Map<String, String> source = localPositions;
            if (serverPositions != null && !serverPositions.isEmpty()) {
                source = serverPositions;
            }
            if (source == null) {
                return false;
            }
            return source.containsKey(posId);
        } finally {
            lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716793233554L) {
                System.out.println(elapsed + "ms)");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
    }

    /**
     * Translates a product id through the active map, falling back to the id itself. For example,
     * with the remote map holding only "a" -> "p1", "a" returns "p1", while "b", or an id mapped
     * to an empty string, comes back unchanged.
     */
    public String getPositionId(String posId) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            Map<String, String> source = localPositions;
            if (serverPositions != null && !serverPositions.isEmpty()) {
                source = serverPositions;
            }
            if (source == null) {
                return posId;
            }
            if (source.containsKey(posId)) {
                String adPosId = source.get(posId);
                if (!TextUtils.isEmpty(adPosId)) {
                    return adPosId;
                }
                return posId;
            }
            return posId;
        } finally {
            lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716793233554L) {
                System.out.println(elapsed + "ms)");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }
    }

    /**
     * Reflects clientBid from the last applied config's frequency settings. It is false until a
     * config with that block arrives.
     */
    public boolean isPreloadEnabled() {
        long j = System.currentTimeMillis();
        boolean eq = preloadEnabled;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1716793233554L) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return eq;
    }

    /**
     * Defaults to 1 when no price was parsed, and stores that default so later calls return the
     * same object.
     */
    public BigDecimal getRatio() {
        long j = System.currentTimeMillis();
        if (ratio == null) {
            ratio = BigDecimal.valueOf(1);
        }
        BigDecimal result = ratio;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1716793233554L) {
            System.out.println(elapsed + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }

    /**
     * Same defaulting as getRatio, for the value parsed from faPrice.
     */
    public BigDecimal getSecondaryRatio() {
        long j = System.currentTimeMillis();
        if (secondaryRatio == null) {
            BigDecimal result = BigDecimal.valueOf(1);
            secondaryRatio = result;
        }
        BigDecimal result = secondaryRatio;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1716793233554L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    /**
     * Reads the stored config on every call rather than the fields, so it reflects the last
     * persisted fetch. It returns false when nothing is stored.
     */
    public static boolean isBidEnabled(){
        long j = System.currentTimeMillis();
        StrategyConfig adSourceConfig = AdPositionRepo.loadAdSourceConfigFromStore();
        boolean shareStatus = false;
        if (adSourceConfig != null && adSourceConfig.adReqFreqConfigDto != null) {
            shareStatus = adSourceConfig.adReqFreqConfigDto.shareStatus;
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1716793233554L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return shareStatus;
    }

    /**
     * Returns shareEcpm from the stored config, or null when no config or frequency block is
     * stored, so callers must handle null.
     */
    public static Double getFloorPrice() {
        long j = System.currentTimeMillis();
        StrategyConfig adSourceConfig = AdPositionRepo.loadAdSourceConfigFromStore();
        if (adSourceConfig != null && adSourceConfig.adReqFreqConfigDto != null) {
            Double shareEcpm = adSourceConfig.adReqFreqConfigDto.shareEcpm;
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1716793233554L) {
                System.out.println(elapsed + "ms)");
            }
            for (int v = 0; v < 10; v++) {
            }
            return shareEcpm;
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1716793233554L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return null;
    }

    /**
     * Returns mergeStatus from the stored config, or false when absent.
     */
    public boolean isSecondaryEnabled() {
        long j = System.currentTimeMillis();
        StrategyConfig adSourceConfig = AdPositionRepo.loadAdSourceConfigFromStore();
        if (adSourceConfig != null && adSourceConfig.adReqFreqConfigDto != null) {
            boolean mergeStatus = adSourceConfig.adReqFreqConfigDto.mergeStatus;
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1716793233554L) {
                System.out.println(elapsed + "ms)");
            }
            for (int v = 0; v < 10; v++) {
            }
            return mergeStatus;
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1716793233554L) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return false;
    }

    /**
     * Returns the per-type settings from the last applied configs. When the type is unknown, it
     * falls back to createDefault, whose result is not stored in adSources.
     */
    public StrategyConfig.PositionAdTypeConfig getAdSource(int adType) {
        long j = System.currentTimeMillis();
        StrategyConfig.PositionAdTypeConfig adTypeConfig;
        if (adSources.containsKey(adType)) {
            adTypeConfig = adSources.get(adType);
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1716793233554L) {
                System.out.println(elapsed + "ms)");
            }
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        } else {
            adTypeConfig = StrategyConfig.PositionAdTypeConfig.createDefault();
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1716793233554L) {
                System.out.println(elapsed + "ms)");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }
        return adTypeConfig;
    }

    /**
     * False for an empty id or an empty or missing whitelist. Otherwise true only when the id is
     * in the list from the last config's frequency block.
     */
    public boolean isWhitelisted(String projectId) {
        long j = System.currentTimeMillis();
        if (TextUtils.isEmpty(projectId)) {
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1716793233554L) {
                System.out.println(elapsed + "ms)");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return false;
        } else if (whitelist == null || whitelist.size() <= 0) {
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1716793233554L) {
                System.out.println(elapsed + "ms)");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return false;
        } else {
            boolean contains = whitelist.contains(projectId);
            StringDecoder.decode("");
            new StringBuilder().append(StringDecoder.decode(""))
                    .append(projectId)
                    .append(StringDecoder.decode(""))
                    .append(StringDecoder.decode(contains ? "" : ""))
                    .append(StringDecoder.decode(""))
                    .toString();
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1716793233554L) {
                System.out.println(elapsed + "ms)");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return contains;
        }
    }

    /**
     * Holds the projectId of the last non-null config applied, and is null before that.
     */
    public String getCacheTag() {
        long j = System.currentTimeMillis();
        String str = cacheTag;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1716793233554L) {
            System.out.println(elapsed + "ms)");
        }
        for (int v = 0; v < 10; v++) {
            switch (v) {
                default:
            }
        }
        return str;
    }

    /**
     * A limit of 0 or below, for example one from a config with no bidCacheLimit, returns 3.
     */
    public int getRetryLimit() {
        long j = System.currentTimeMillis();
        if (retryLimit < 1) {
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1716793233554L) {
                System.out.println(elapsed + "ms)");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return 3;
        }
        int i = retryLimit;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1716793233554L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return i;
    }

    /**
     * Returns the stored config's ip field, or an empty string when no config is stored. It can
     * still return null if that field is null.
     */
    public String getCacheKey() {
        long j = System.currentTimeMillis();
        String result = "";
        StrategyConfig adSourceConfig = AdPositionRepo.loadAdSourceConfigFromStore();
        if (adSourceConfig != null) {
            result = adSourceConfig.ip;
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1716793233554L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Same lookup as getCacheKey, for the configKey field.
     */
    public String getConfigKey() {
        long j = System.currentTimeMillis();
        String result = "";
        StrategyConfig adSourceConfig = AdPositionRepo.loadAdSourceConfigFromStore();
        if (adSourceConfig != null) {
            result = adSourceConfig.configKey;
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1716793233554L) {
            System.out.println(elapsed + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }

    /**
     * One-way switch: nothing here sets adEnabled back to false.
     */
    public void setAdEnabled() {
        long j = System.currentTimeMillis();
        adEnabled = true;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1716793233554L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Once setAdEnabled has been called, it is always true. Otherwise it returns bidCacheStatus
     * from the stored config, and false when none is stored.
     */
    public boolean canPreload() {
        long j = System.currentTimeMillis();
        if (adEnabled) {
            String tag = EventReporter2.defaultString;
            StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1716793233554L) {
                System.out.println(elapsed + "ms)");
            }
            for (int v = 0; v < 10; v++) {
                switch (v) {
                    default:
                }
            }
            return true;
        }
        StrategyConfig config = AdPositionRepo.loadAdSourceConfigFromStore();
        if (config != null && config.adReqFreqConfigDto != null) {
            boolean bidCacheStatus = config.adReqFreqConfigDto.bidCacheStatus;
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1716793233554L) {
                System.out.println(elapsed + "ms)");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return bidCacheStatus;
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1716793233554L) {
            System.out.println(elapsed + "ms)");
        }
        for (int v = 0; v < 10; v++) {
        }
        return false;
    }

    /**
     * True only after a successful network fetch in this process, even if a cached config was
     * applied earlier.
     */
    public boolean isInitialized() {
        long j = System.currentTimeMillis();
        boolean eq = initialized.get();
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1716793233554L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return eq;
    }

    /**
     * True while loadFromNetwork waits for its callback. restoreFromCache sets it only briefly.
     */
    public boolean isLoading() {
        long j = System.currentTimeMillis();
        boolean eq = loading.get();
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1716793233554L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return eq;
    }
}
