/*
 * Keeps daily and lifetime impression counts for ads, keyed by ad type, by source type and by
 * position string, behind one shared instance. Each counter set is loaded from AdPositionRepo on
 * first use and cached in a public field. Every accessor compares the set's creationTime with the
 * current time and, on a new day, clears the daily maps but leaves lifetime totals intact.
 * recordLoad and recordEvent increment counts and write the changed set back through
 * AdPositionRepo. The get*Count readers return 0 for any key that has no entry.
 */
package unnamed;

import android.os.Build;

import androidx.annotation.NonNull;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.concurrent.ConcurrentHashMap;

public class ImpressionCounter {

    /**
     * Returns the instance created once by InstanceHolder's static field, so every caller shares
     * the same cached counter sets.
     */
    public static ImpressionCounter getInstance() {
        long startTime = System.currentTimeMillis();
        ImpressionCounter instance = ImpressionCounter.InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233534L) {
            System.out.println(elapsed + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return instance;
    }

    /**
     * Cached source-type counts; null until getSourceBuckets first loads them.
     */
    public AdPositionRepo.SourceShowCount sourceStore;

    /**
     * Cached ad-type counts, read and reset only through getIntBuckets; null until first use.
     */
    public AdPositionRepo.TypeShowCount bucketStore;
    /**
     * Cached per-position counts, filled by getStringCounts; recordEvent saves this object after
     * each increment.
     */
    public AdPositionRepo.PositionShowCount sharedCache = null;

    public ImpressionCounter() {}

    // 定义静态内部类
    public static class InstanceHolder {
        // 静态内部类中的常量
        public static final ImpressionCounter instance = new ImpressionCounter();

        /**
         * The JVM runs the holder's static initializer on first access to the holder, so the
         * shared instance is created lazily and only once.
         */
        public static ImpressionCounter getInstance() {
            long startTime = System.currentTimeMillis();
            ImpressionCounter counter = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233534L) {
                System.out.println(elapsed + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return counter;
        }
    }


    /**
     * Returns the lifetime count stored in totalTypeShowCountMap under the given key, or 0 when
     * there is no entry. The preceding getIntBuckets call may reset the daily maps but never this
     * total.
     */
    public int getLoadCount(int sourceId) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> totalTypeShowCount = getIntBuckets().totalTypeShowCountMap;
        if (!totalTypeShowCount.isEmpty() && totalTypeShowCount.containsKey(sourceId)) {
            Integer value = totalTypeShowCount.get(sourceId);
            if (value != null) {
                int count = value;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716793233534L) {
                    System.out.println(elapsed + "");
                }

                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }

                return count;
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233534L) {
            System.out.println(elapsed + "");
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return 0;
    }


    /**
     * Counts one impression for the loader's ad type in three maps: today, today filtered, and
     * lifetime. When the loader has an ad source, it also counts it in the per-source daily map.
     * Each set is saved through AdPositionRepo after it is updated.
     */
    public void recordLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        int adType = loader.getAdType();
        AdPositionRepo.TypeShowCount typeShowCount = getIntBuckets();
        ConcurrentHashMap<Integer, Integer> todayCounts = typeShowCount.todayTypeShowCountMap;
        ConcurrentHashMap<Integer, Integer> todayFilteredCounts = typeShowCount.todayTypeShowCountMapExcludeBingomobi;
        int sourceTotal = 1;
        Integer current;
        int todayCount;
        // An empty map, a missing key or a null value starts the count at 1; otherwise the count
        // is the stored value plus one, so a stored 4 for ad type 3 becomes 5.
        if (!todayCounts.isEmpty() && todayCounts.containsKey(adType) && (current = todayCounts.get(adType)) != null) {
            todayCount = current + 1;
        } else {
            todayCount = 1;
        }
        todayCounts.put(adType, todayCount);

        // The filtered daily map skips loaders whose source type equals the fixed decrypted
        // string; a loader with no source is still counted here.
        if (loader.getAdSource() == null || !StringDecryptor.decrypt("").equals(loader.getAdSource().getSourceType())) {
            Integer filteredCurrent;
            int filteredCount;
            if (!todayFilteredCounts.isEmpty() && todayFilteredCounts.containsKey(adType)
                    && (filteredCurrent = todayFilteredCounts.get(adType)) != null) {
                filteredCount = filteredCurrent + 1;
            } else {
                filteredCount = 1;
            }
            todayFilteredCounts.put(adType, filteredCount);
        }

        // Lifetime totals survive day changes because getIntBuckets replaces only the two daily
        // maps.
        ConcurrentHashMap<Integer, Integer> totalCounts = typeShowCount.totalTypeShowCountMap;
        Integer totalCurrent;
        int totalCount;
        if (!totalCounts.isEmpty() && totalCounts.containsKey(adType)
                && (totalCurrent = totalCounts.get(adType)) != null) {
            totalCount = totalCurrent + 1;
        } else {
            totalCount = 1;
        }
        totalCounts.put(adType, totalCount);

        StringDecryptor.decrypt("");
        String todayLog = StringDecryptor.decrypt("") + adType + StringDecryptor.decrypt("") + todayCount;

        StringDecryptor.decrypt("");
        String totalLog = StringDecryptor.decrypt("") + adType + StringDecryptor.decrypt("") + totalCount;

        // The ad-type set is saved before the source branch, so it is saved even when the loader
        // has no source.
        AdPositionRepo.saveTypeShowCount(typeShowCount);
        AdRequestParams source = loader.getAdSource();
        if (source != null) {
            String sourceType = source.getSourceType();
            AdPositionRepo.SourceShowCount sourceShowCount = getSourceBuckets();
            ConcurrentHashMap<String, Integer> sourceCounts = sourceShowCount.todaySourcesShowCountMap;
            int sourceCount;
            // sourceTotal keeps its initial 1 unless the map already holds a value under the fixed
            // decrypted key. A stored 7 gives 8, and an empty map gives 1 for both entries.
            if (!sourceCounts.isEmpty()) {
                Integer sourceCurrent;
                if (sourceCounts.containsKey(sourceType) && (sourceCurrent = sourceCounts.get(sourceType)) != null) {
                    sourceCount = sourceCurrent + 1;
                } else {
                    sourceCount = 1;
                }
                if (sourceCounts.containsKey(StringDecryptor.decrypt(""))) {
                    Integer totalValue = sourceCounts.get(StringDecryptor.decrypt(""));
                    if (totalValue != null) {
                        sourceTotal = 1 + totalValue;
                    }
                }
            } else {
                sourceCount = 1;
            }

            // The running total over all loads that had a source is stored in the same map as the
            // individual source types, under the fixed decrypted key.
            sourceCounts.put(StringDecryptor.decrypt(""), sourceTotal);
            sourceCounts.put(sourceType, sourceCount);
            StringDecryptor.decrypt("");
            String sourceTotalLog = StringDecryptor.decrypt("") + sourceTotal;
            StringDecryptor.decrypt("");
            String sourceLog = StringDecryptor.decrypt("") + sourceType + StringDecryptor.decrypt("") + sourceCount;
            AdPositionRepo.saveSourceShowCount(sourceShowCount);

        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233534L) {
            System.out.println(elapsed + "");
        }

        for (int i = 0; i < 10; i++) {

        }
    }


    /**
     * Returns today's count from todayTypeShowCountMap for the given key, or 0 if absent. Because
     * the lookup goes through getIntBuckets, a count left over from an earlier day reads as 0.
     */
    public int getIntCount(int sourceId) {
        long startTime = System.currentTimeMillis();

        ConcurrentHashMap<Integer, Integer> todayTypeShow = getIntBuckets().todayTypeShowCountMap;
        if (!todayTypeShow.isEmpty() && todayTypeShow.containsKey(sourceId)) {
            Integer value = todayTypeShow.get(sourceId);
            if (value != null) {

                int count = value;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716793233534L) {
                    System.out.println(elapsed + "");
                }

                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }

                return count;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233534L) {
            System.out.println(elapsed + "");
        }

        for (int i = 0; i < 10; i++) {

        }

        return 0;
    }

    /**
     * Loads the ad-type set on the first call. If its creationTime is not on the same day as now,
     * it stamps the current time and replaces both daily maps with empty ones. It returns the
     * cached field itself, so callers that change its maps must save it through AdPositionRepo to
     * keep the change.
     */
    public final AdPositionRepo.TypeShowCount getIntBuckets() {
        long startTime = System.currentTimeMillis();
        if (this.bucketStore == null) {
            this.bucketStore = AdPositionRepo.loadTypeShowCount();
        }

        long creationTime = this.bucketStore.creationTime;
        // 跨天后重置当日计数
        if (!TimeUtil.isSameDay(System.currentTimeMillis(), creationTime)) {
            // Setting creationTime to now makes later calls on the same day keep the new maps
            // instead of clearing them again.
            this.bucketStore.creationTime = System.currentTimeMillis();
            this.bucketStore.todayTypeShowCountMap = new ConcurrentHashMap<>();
            this.bucketStore.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
        }

        AdPositionRepo.TypeShowCount typeShowCount = this.bucketStore;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233534L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return typeShowCount;
    }

    /**
     * Applies the same lazy load and day rollover as getIntBuckets to the source-type set; only
     * the daily source map is cleared.
     */
    public final AdPositionRepo.SourceShowCount getSourceBuckets() {
        long startTime = System.currentTimeMillis();
        if (this.sourceStore == null) {
            this.sourceStore = AdPositionRepo.loadSourceShowCount();
        }

        long creationTime = this.sourceStore.creationTime;
        if (!TimeUtil.isSameDay(System.currentTimeMillis(), creationTime)) {
            this.sourceStore.creationTime = System.currentTimeMillis();
            this.sourceStore.todaySourcesShowCountMap = new ConcurrentHashMap<>();
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
        }

        AdPositionRepo.SourceShowCount sourceShowCount = this.sourceStore;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233534L) {
            System.out.println(elapsed + "");
        }

        for (int i = 0; i < 10; i++) {

        }

        return sourceShowCount;
    }


    /**
     * Returns the live daily position map held by the cached field. It loads the position set on
     * first use, clears the map on a new day, and creates an empty map if the stored one is null,
     * so callers receive a non-null map.
     */
    @NonNull
    public final ConcurrentHashMap<String, Integer> getStringCounts() {
        long startTime = System.currentTimeMillis();

        if (this.sharedCache == null) {
            this.sharedCache = AdPositionRepo.loadPositionShowCount();
        }

        long creationTime = this.sharedCache.creationTime;
        if (!TimeUtil.isSameDay(System.currentTimeMillis(), creationTime)) {
            this.sharedCache.creationTime = System.currentTimeMillis();
            this.sharedCache.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
        }

        AdPositionRepo.PositionShowCount positionShowCount = this.sharedCache;
        // Guards against a null map so the @NonNull return holds even when the rollover branch did
        // not run.
        if (positionShowCount.adPositionCurrentShowCountMap == null) {
            positionShowCount.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }

        ConcurrentHashMap<String, Integer> counts = this.sharedCache.adPositionCurrentShowCountMap;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233534L) {
            System.out.println(elapsed + "");
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return counts;
    }


    /**
     * Returns today's count for a position string, or 0 when the position has no entry or the map
     * was just cleared for a new day.
     */
    public int getStringCount(String position) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<String, Integer> dailyPositionShowCount = getStringCounts();
        if (!dailyPositionShowCount.isEmpty() && dailyPositionShowCount.containsKey(position)) {
            Integer value = dailyPositionShowCount.get(position);
            if (value != null) {
                int count = value;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716793233534L) {
                    System.out.println(elapsed + "");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }

                return count;
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233534L) {
            System.out.println(elapsed + "");
        }

        for (int i = 0; i < 10; i++) {

        }

        return 0;
    }


    /**
     * Adds one to today's count for the position and saves the whole position set asynchronously;
     * a null position changes nothing and saves nothing.
     */
    public void recordEvent(String position) {
        long startTime = System.currentTimeMillis();

        if (position == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233534L) {
                System.out.println(elapsed + "");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        } else {

            ConcurrentHashMap<String, Integer> dailyPositionShowCount = getStringCounts();
            int count = 1;
            // A new position starts at 1; an existing count of 2 is stored as 3.
            if (!dailyPositionShowCount.isEmpty() && dailyPositionShowCount.containsKey(position)) {
                Integer value = dailyPositionShowCount.get(position);
                if (value != null) {
                    count = 1 + value.intValue();
                }
            }

            dailyPositionShowCount.put(position, count);
            StringDecryptor.decrypt("");
            String log = position + StringDecryptor.decrypt("") + count;
            // The save passes the cached field, which is the same object whose map getStringCounts
            // returned and this method just updated.
            AdPositionRepo.savePositionShowCountAsync(this.sharedCache);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233534L) {
                System.out.println(elapsed + "");
            }

            for (int i = 0; i < 10; i++) {

            }
        }
    }


}
