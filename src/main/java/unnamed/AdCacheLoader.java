/*
 * Picks at most one ad per ad position from two pools, a backup pool and a cache pool reached
 * through AdManager3, and passes the result to a listener. loadAds runs a composite fetcher that
 * asks each pool fetcher in turn. Each pool fetcher walks every sorted set and keeps the first
 * entry the filter chain accepts, keyed by the loader's position type. The composite merges the
 * per-pool maps by keeping the higher price per position, and when ignoreLoadTime is set it drops
 * entries marked loaded before logging. Filters form a linked chain: each filter first asks the
 * filter it wraps and applies its own test only when that returns true.
 */
package unnamed;

import android.os.Build;
import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

/**
 * 从备份池和缓存池取得符合条件的广告
 */
public class AdCacheLoader {

    public static final String LOG_TAG = StringDecoder.decrypt("");

    /**
     * Composite of the backup fetcher then the cache fetcher. The order matters in putEntry: on an
     * equal price, the backup entry is the one already in the map.
     */
    public final AdFetcher2 fetcher;

    /**
     * One chain instance is reused by every loadAds call. The filters hold no state besides
     * nextFilter, so reuse needs no reset between calls.
     */
    public final AdFilter filterChain;

    /**
     * May be null, in which case loadAds fetches but reports nothing.
     */
    public final AdListener2 listener;

    public AdCacheLoader(AdListener2 listener) {
        this.listener = listener;

        // 广告过滤器，过期， 分数低， 无效
        AdFilter timeoutFilter = new TimeoutAdFilter(null);
        // The wrapping order fixes the evaluation order. ValidAdFilter delegates to ScoreAdFilter,
        // which delegates to TimeoutAdFilter. So the timeout test runs first, then the score test,
        // then the validity test, and a false at any stage skips the outer tests.
        AdFilter scoreFilter = new ScoreAdFilter(timeoutFilter);
        this.filterChain = new ValidAdFilter(scoreFilter);

        //获取广告
        AdFetcher2 backupFetcher = new BackupAdFetcher();
        AdFetcher2 cacheFetcher = new CacheAdFetcher();
        // Pass order becomes the order of CompositeAdFetcher.fetchers and so the order in which
        // the pools are merged.
        this.fetcher = new CompositeAdFetcher(backupFetcher, cacheFetcher);
    }

    /**
     * Logs the final merged map through logAds. CompositeAdFetcher.fetch calls it after merging
     * and removal.
     */
    public static void reportMap(HashMap<Integer, AdLoaderEntry> map) {
        long startTime = System.currentTimeMillis();
        logAds(map);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233485L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Builds one message per position. Entries or loaders that are null are skipped. An empty map
     * takes the else branch instead of the loop.
     */
    public static void logAds(HashMap<Integer, AdLoaderEntry> map) {
        long startTime = System.currentTimeMillis();
        if (map.size() > 0) {
            for (Integer positionId : map.keySet()) {
                AdLoaderEntry entry = map.get(positionId);
                AdLoader loader = entry != null ? entry.loader : null;
                if (loader != null) {
                    // isCacheAd is checked before isBackupAd, so a loader that reports both is
                    // labelled as a cache ad.
                    String config = StringDecoder.decrypt(loader.isCacheAd() ?
                            "" : loader.isBackupAd() ?
                            "" : "");
                    String message = StringDecoder.decrypt("") + config
                            + StringDecoder.decrypt("") + positionId
                            + StringDecoder.decrypt("") + loader.getSource()
                            + StringDecoder.decrypt("") + loader.getAdId()
                            + StringDecoder.decrypt("") + loader.getPrice();
                }
            }
        } else {
            StringDecoder.decrypt("");
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233485L) {
            System.out.println(elapsed + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @WorkerThread  // 注意，这个方法不能在主线程调用
    public void loadAds() {
        long startTime = System.currentTimeMillis();
        HashMap<Integer, AdLoaderEntry> adLoaderMap = fetcher.fetch(filterChain, true);
        if (listener != null) {
            // Guards against an AdFetcher2 implementation returning null, so the listener always
            // receives a map.
            if (adLoaderMap == null) {
                adLoaderMap = new HashMap<>();
            }
            listener.reportStatistics(adLoaderMap);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233485L) {
            System.out.println(elapsed + "");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Fetchers treat true as "use this entry" and false as "try the next entry in the same set".
     */
    public interface AdFilter {

        /**
         * 检查某一个广告是否满足条件
         * 比如：是否太旧、是否分数太低等
         */
        boolean accept(AdLoaderEntry entry);
    }

    /**
     * A null nextFilter ends the chain: accept then treats the inner result as true. The field is
     * public and mutable, so the chain can be rewired after construction.
     */
    public abstract static class BaseAdFilter implements AdFilter {
        public AdFilter nextFilter;

        public BaseAdFilter(AdFilter nextFilter) {
            this.nextFilter = nextFilter;
        }

        /**
         * Reads the store on every call, and twice within one call. It returns null when the store
         * holds no source config, and callers then fall back to their own defaults.
         */
        public StrategyConfig.AdReqFreqConfig getReqFreqConfig() {
            long startTime = System.currentTimeMillis();
            StrategyConfig.AdReqFreqConfig reqFreqConfig = AdPositionRepo.loadAdSourceConfigFromStore() != null
                    ? AdPositionRepo.loadAdSourceConfigFromStore().adReqFreqConfigDto : null;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233484L) {
                System.out.println(elapsed + "");
            }
            return reqFreqConfig;
        }
    }

    /**
     * 按加载后经过的时间判断是否超过缓存时间
     */
    public static final class TimeoutAdFilter extends BaseAdFilter {
        public TimeoutAdFilter(AdFilter nextFilter) {
            super(nextFilter);
        }

        /**
         * 超过缓存时间返回 true
         */
        @Override
        public boolean accept(AdLoaderEntry entry) {
            long startTime = System.currentTimeMillis();
            // The inner filter is consulted first. A rejection there skips this filter's own test
            // and its logging.
            boolean result = (nextFilter == null || nextFilter.accept(entry));
            if (result) {
                // Without a frequency config the limit defaults to 10 minutes.
                int cacheExpiredInMinute =
                        getReqFreqConfig() != null ? getReqFreqConfig().highPriceCacheTime : 10;

                long loadTime = entry.getLoadTime();
                // loadTime must come from SystemClock.elapsedRealtime, the same boot-relative
                // millisecond clock, or the difference is meaningless.
                long lastLoadDuration = SystemClock.elapsedRealtime() - loadTime;

                int positionId = entry.loader.getAdPositionType();
                String adId = entry.loader.getAdId();
                // An entry that reports shouldLoad is rejected whatever its age.
                if (entry.shouldLoad()) {
                    StringDecoder.decrypt("");
                    String message = StringDecoder.decrypt("") + positionId
                            + StringDecoder.decrypt("") + adId + StringDecoder.decrypt("") + lastLoadDuration / 1000L
                            + StringDecoder.decrypt("");
                    result = false;
                } else {
                    // The 60000L literal makes the product a long, avoiding int overflow for large
                    // minute values. Example: with a limit of 10, this is 600000 ms. An entry
                    // loaded 650000 ms ago yields true, one loaded 300000 ms ago yields false, and
                    // exactly 600000 yields true.
                    result = lastLoadDuration >= cacheExpiredInMinute * 60000L;
                    StringDecoder.decrypt("");
                    String message = StringDecoder.decrypt("") + positionId
                            + StringDecoder.decrypt("") + adId + StringDecoder.decrypt("") + lastLoadDuration / 1000L
                            + StringDecoder.decrypt("") + cacheExpiredInMinute + StringDecoder.decrypt("") + StringDecoder.decrypt(result ? "" : "");
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233485L) {
                System.out.println(elapsed + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return result;
        }
    }

    /**
     * 分数低的不展示
     */
    public static final class ScoreAdFilter extends BaseAdFilter {
        public ScoreAdFilter(AdFilter nextFilter) {
            super(nextFilter);
        }

        @Override
        public boolean accept(AdLoaderEntry entry) {
            long startTime = System.currentTimeMillis();
            int i = 0;
            // Runs the inner timeout filter first, so the price check only sees entries that
            // already passed it.
            boolean result = (nextFilter == null || nextFilter.accept(entry));
            if (result) {
                AdLoader loader = entry.loader;
                int positionId = loader.getAdPositionType();
                double price = loader.getPrice();
                boolean recycled = false;

                // With no config, or no list inside it, recycled stays false and the entry is
                // rejected below.
                if (getReqFreqConfig() != null) {
                    List<StrategyConfig.HighPriceUnshowField> priceConfigs =
                            getReqFreqConfig().highPriceUnShowRecycleFields;
                    if (priceConfigs != null) {
                        // Only the first field whose positionType matches is used. The break makes
                        // later fields for the same position irrelevant.
                        for (StrategyConfig.HighPriceUnshowField field : priceConfigs) {
                            // 找到该广告位配置的最低分数，低于它则不展示
                            if (positionId == field.positionType) {
                                // Example: price 12.5 against ecpm 10.0 passes, 8.0 fails, and an
                                // exactly equal price passes.
                                result = price >= field.ecpm;
                                recycled = true;
                                StringDecoder.decrypt("");
                                String message = StringDecoder.decrypt("") + positionId
                                        + StringDecoder.decrypt("") + loader.getAdId()
                                        + StringDecoder.decrypt("") + price
                                        + StringDecoder.decrypt("") + field.ecpm
                                        + StringDecoder.decrypt("") + StringDecoder.decrypt(result ? "" : "");
                                break;
                            }
                        }
                    }
                }

                if (!recycled) { // 该广告位没有分数配置时不展示
                    StringDecoder.decrypt("");
                    String message = StringDecoder.decrypt("") + positionId
                            + StringDecoder.decrypt("") + loader.getAdId()
                            + StringDecoder.decrypt("") + price
                            + StringDecoder.decrypt("");
                    result = false;
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233484L) {
                System.out.println(elapsed + "");
            }
            for (; i < 10; i++) {}
            return result;
        }
    }

    /**
     * 无效的广告不展示
     */
    public static final class ValidAdFilter extends BaseAdFilter {

        public ValidAdFilter(AdFilter nextFilter) {
            super(nextFilter);
        }

        @Override
        public boolean accept(AdLoaderEntry entry) {
            long startTime = System.currentTimeMillis();
            int i = 0;
            // Because this filter is outermost, isValid is only consulted after both the timeout
            // and score tests have passed.
            boolean result = (nextFilter == null || nextFilter.accept(entry));
            if (result) {
                // The result here depends only on isValid; the earlier filters' outcome is already
                // known to be true at this point.
                result = entry.loader.isValid();
                StringDecoder.decrypt("");
                String message = StringDecoder.decrypt("") + entry.loader.getPositionId()
                        + StringDecoder.decrypt("") + entry.loader.getAdId()
                        + StringDecoder.decrypt("") + !entry.loader.isValid() + StringDecoder.decrypt("") + StringDecoder.decrypt(result ? "" : "");
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233484L) {
                System.out.println(elapsed + "");
            }
            for (; i < 10; i++) {}
            return result;
        }
    }

    public interface AdFetcher2 {
        /**
         * Returns a map from loader position type to the chosen entry. The CompositeAdFetcher
         * merge relies on that key.
         */
        HashMap<Integer, AdLoaderEntry> fetch(AdFilter filter, boolean ignoreLoadTime);
    }

    public static final class BackupAdFetcher implements AdFetcher2 {

        public BackupAdFetcher() {}

        /**
         * 实现策略：
         * 1. 经过一个接一个的过滤，逐个判断是否可用
         */
        @Override
        public HashMap<Integer, AdLoaderEntry> fetch(AdFilter filter, boolean ignoreLoadTime) {
            long startTime = System.currentTimeMillis();
            // A fresh map is built on each call, so results never carry over between fetches.
            HashMap<Integer, AdLoaderEntry> map = new HashMap<>();
            // 1. 找到备份池
            AdManager3 adManager3 = AdManager3.getPoolManager();

            // 2. 遍历备份池内所有的广告位
            Collection<? extends SortedSet<AdLoaderEntry>> values = adManager3.getAllSets();
            if (values.size() == 0) {
                StringDecoder.decrypt("");
                StringDecoder.decrypt("");
            }

            // Each set is walked in its own sort order, so the entry chosen from a set is the
            // earliest one that passes the filter.
            for (SortedSet<AdLoaderEntry> value : values) {
                // 3. 找到当前广告位对应的广告来源通道集合
                Iterator<AdLoaderEntry> iterator = value.iterator();
                while (iterator.hasNext()) {
                    AdLoaderEntry entry = iterator.next();
                    // 4. 开始一路过滤，看看发现落选的通道
                    if (filter.accept(entry)) {
                        // 4.1 找到第一个能用的广告源的加载器
                        AdLoader loader = entry.loader;
                        int positionId = loader.getAdPositionType();
                        // With ignoreLoadTime, a loaded entry overwrites whatever an earlier set
                        // stored under the same position type. Otherwise the first set to supply a
                        // position keeps it.
                        if (ignoreLoadTime && entry.isLoaded()) {
                            StringDecoder.decrypt("");
                            String message = StringDecoder.decrypt("") + loader.getPositionId() + StringDecoder.decrypt("") + loader.getAdId()
                                    + StringDecoder.decrypt("") + loader.getPrice() + StringDecoder.decrypt("");
                            map.put(positionId, entry);//如果已经被loaded，直接替换
                            break;
                        }
                        // 4.1 使用第一个可用的
                        if (map.get(positionId) == null) {
                            StringDecoder.decrypt("");
                            String message = StringDecoder.decrypt("") + loader.getPositionId() + StringDecoder.decrypt("") + loader.getAdId()
                                    + StringDecoder.decrypt("") + loader.getPrice();
                            map.put(positionId, entry);
                        }
                        // Breaks after the first accepted entry, so each set contributes at most
                        // one entry. Entries after it are never filtered, even when the map
                        // already held that position and nothing was stored.
                        break;
                    }
                }
            }

            // A summary pass over the chosen entries. Null entries or loaders are skipped.
            if (map.size() > 0) {
                for (Integer positionId : map.keySet()) {
                    AdLoaderEntry entry = map.get(positionId);
                    AdLoader loader = entry != null ? entry.loader : null;
                    if (loader != null) {
                        StringDecoder.decrypt("");
                        String message = StringDecoder.decrypt("") + positionId + StringDecoder.decrypt("")
                                + loader.getAdId() + StringDecoder.decrypt("") + loader.getPrice();
                    }
                }
            } else {
                StringDecoder.decrypt("");
                StringDecoder.decrypt("");
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233485L) {
                System.out.println(elapsed + "");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            // The returned map may be empty but is never null.
            return map;
        }
    }

    public static final class CacheAdFetcher implements AdFetcher2 {

        public CacheAdFetcher() {}

        @Override
        public HashMap<Integer, AdLoaderEntry> fetch(AdFilter filter, boolean ignoreLoadTime) {
            long startTime = System.currentTimeMillis();
            // Same selection algorithm as BackupAdFetcher, but it reads the sets from
            // AdManager3.getCacheManager() instead of the pool manager. Changes to the selection
            // rules need to be made in both.
            HashMap<Integer, AdLoaderEntry> map = new HashMap<>();
            // 取得缓存池内所有广告位的广告集合
            Collection<? extends SortedSet<AdLoaderEntry>> values = AdManager3.getCacheManager().getAllSets();

            if (values.size() == 0) {
                StringDecoder.decrypt("");
                StringDecoder.decrypt("");
            }

            for (SortedSet<AdLoaderEntry> value : values) {
                Iterator<AdLoaderEntry> iterator = value.iterator();

                while (iterator.hasNext()) {
                    AdLoaderEntry entry = iterator.next();
                    // 4. 开始一路过滤，看看发现落选的通道
                    if (filter.accept(entry)) {
                        // 4.1 找到第一个能用的广告源的加载器
                        AdLoader loader = entry.loader;
                        int positionId = loader.getAdPositionType();
                        // A loaded entry replaces any entry an earlier set stored for this
                        // position type and ends the walk of this set.
                        if (ignoreLoadTime && entry.isLoaded()) {
                            StringDecoder.decrypt("");
                            String message = StringDecoder.decrypt("")
                                    + loader.getPositionId() + StringDecoder.decrypt("") + loader.getAdId()
                                    + StringDecoder.decrypt("") + loader.getPrice() + StringDecoder.decrypt("");
                            map.put(positionId, entry);
                            break;
                        }

                        // 4.1 使用第一个可用的
                        if (map.get(positionId) == null) {
                            StringDecoder.decrypt("");
                            String message = StringDecoder.decrypt("")
                                    + loader.getPositionId() + StringDecoder.decrypt("") + loader.getAdId()
                                    + StringDecoder.decrypt("") + loader.getPrice();
                            map.put(positionId, entry);
                        }
                        // Stops at the first accepted entry, whether or not it was stored, so at
                        // most one entry per set is considered.
                        break;
                    }
                }
            }

            if (map.size() > 0) {
                for (Integer positionId : map.keySet()) {
                    AdLoaderEntry entry = map.get(positionId);
                    AdLoader loader = entry != null ? entry.loader : null;
                    if (loader != null) {
                        StringDecoder.decrypt("");
                        String message = StringDecoder.decrypt("")
                                + positionId + StringDecoder.decrypt("") + loader.getAdId() + StringDecoder.decrypt("") + loader.getPrice();
                    }
                }
            } else {
                StringDecoder.decrypt("");
                StringDecoder.decrypt("");
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233485L) {
                System.out.println(elapsed + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return map;
        }
    }

    /**
     * 设计思路：
     * 复合类，
     * 把备份类和缓存类，合并在一起执行
     */
    public static final class CompositeAdFetcher implements AdFetcher2 {

        /**
         * Fetchers run in constructor argument order. An entry from an earlier fetcher is the
         * "old" entry when a later one ties on price.
         */
        public final List<AdFetcher2> fetchers;

        public CompositeAdFetcher(AdFetcher2... fetchers) {
            // Arrays.asList gives a fixed-size list backed by the varargs array, so add or remove
            // on it throws UnsupportedOperationException.
            this.fetchers = Arrays.asList(fetchers);
        }

        @Override
        public HashMap<Integer, AdLoaderEntry> fetch(AdFilter filter, boolean ignoreLoadTime) {
            long startTime = System.currentTimeMillis();
            HashMap<Integer, AdLoaderEntry> map = new HashMap<>();

            for (AdFetcher2 fetcher : fetchers) {
                // A null result from a fetcher is skipped rather than aborting the merge.
                HashMap<Integer, AdLoaderEntry> entryHashMap = fetcher.fetch(filter, ignoreLoadTime);
                if (entryHashMap != null) {
                    for (Map.Entry<Integer, AdLoaderEntry> longAdLoaderEntryEntry : entryHashMap.entrySet()) {
                        // 1. 同一广告位的条目合并，选择分数高的那个元素
                        Integer key = longAdLoaderEntryEntry.getKey();
                        AdLoaderEntry value = longAdLoaderEntryEntry.getValue();
                        // Merging goes entry by entry, so within one position the result depends
                        // on both price and fetcher order.
                        putEntry(map, key, value, ignoreLoadTime);
                    }
                }
            }

            // 2. 加工处理
            if (ignoreLoadTime) {
                // Removal runs after all merges, so a loaded flag copied onto the kept entry
                // during a tie also removes that position.
                removeLoaded(map);
            }
            reportMap(map);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233484L) {
                System.out.println(elapsed + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return map;
        }

        /**
         * Example: backup gives position 3 at price 5.0 and cache gives 6.0, so cache replaces it.
         * If cache gives 5.0 instead, that is a tie. With ignoreLoadTime, the backup entry stays
         * and becomes loaded if either entry was loaded. Without it, the entry with the larger
         * loadTime stays.
         */
        public final void putEntry(HashMap<Integer, AdLoaderEntry> map, Integer positionId, AdLoaderEntry entry, boolean ignoreLoadTime) {
            long startTime = System.currentTimeMillis();
            if (!map.containsKey(positionId)) {
                map.put(positionId, entry);
            } else {
                AdLoaderEntry oldEntry = map.get(positionId);
                // A missing old entry or loader counts as price 0, so any positive new price
                // replaces it.
                double oldPrice = oldEntry != null && oldEntry.loader != null ? oldEntry.loader.getPrice() : 0D;
                double newPrice = entry.loader.getPrice();
                // Example: old 5.0 and new 6.0 compare to 1, so the new entry is stored. New 4.0
                // compares to -1, so the old entry stays.
                int result = Double.compare(newPrice, oldPrice);
                if (result > 0) {
                    map.put(positionId, entry);
                } else if (result == 0) {
                    // 分数相等：ignoreLoadTime 时合并已加载标记，否则保留加载时间较新的
                    if (ignoreLoadTime) {
                        if (oldEntry.isLoaded() || entry.isLoaded()) {
                            // Sets the flag on the kept entry object itself, not on a copy, so the
                            // change is visible wherever that object is referenced.
                            oldEntry.setLoaded(true);
                        }
                    } else {
                        // A strictly newer loadTime wins. On equal load times the entry already in
                        // the map stays.
                        if (oldEntry.getLoadTime() < entry.getLoadTime()) {
                            map.put(positionId, entry);
                        }
                    }
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233484L) {
                System.out.println(elapsed + "");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }

        /**
         * Collects the loaded keys first and removes them afterwards. Removing during the entrySet
         * loop would throw ConcurrentModificationException.
         */
        public final void removeLoaded(HashMap<Integer, AdLoaderEntry> map) {
            long startTime = System.currentTimeMillis();
            if (map != null && map.size() > 0) {
                List<Integer> loadedPositions = new ArrayList<>();
                for (Map.Entry<Integer, AdLoaderEntry> entry : map.entrySet()) {
                    AdLoaderEntry loaderEntry = entry.getValue();
                    if (loaderEntry.isLoaded()) {
                        loadedPositions.add(entry.getKey());
                    }
                }
                if (loadedPositions.size() > 0) {
                    for (Integer position : loadedPositions) {
                        // map.remove returns the removed entry, which supplies the loader details
                        // for the log line.
                        AdLoaderEntry entry = map.remove(position);
                        if (entry != null) {
                            AdLoader loader = entry.loader;
                            // Same label order as logAds: the cache check comes first, then the
                            // backup check, then the fallback label.
                            String config = StringDecoder.decrypt(loader.isCacheAd() ?
                                    "" : loader.isBackupAd() ?
                                    "" : "");
                            StringDecoder.decrypt("");
                            String message = StringDecoder.decrypt("") + config
                                    + StringDecoder.decrypt("") + position
                                    + StringDecoder.decrypt("") + loader.getSource()
                                    + StringDecoder.decrypt("") + loader.getAdId()
                                    + StringDecoder.decrypt("") + loader.getPrice()
                                    + StringDecoder.decrypt("");
                        }
                    }
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233484L) {
                System.out.println(elapsed + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
    }
}
