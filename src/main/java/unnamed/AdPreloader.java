/*
 * Requests fresh ads for loaders that match a given source, slot and request id, and refreshes the
 * ad repository on a timer. loadAds first asks isSlotEnabled whether the stored repeat-request
 * config allows the slot. It then takes the static loading flag so only one caller gathers loaders
 * at a time. fillLoaders collects matching loaders from the cache, local, remote and pool managers
 * into one map, and showLoaders sends each loader that passes canShow to requestAd. Separately,
 * refreshConfig updates the repository cache and, when lastRefreshTime is no longer valid,
 * preloadAll runs a full repository refresh on the thread pool and stamps the volatile
 * lastRefreshTime.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdPreloader {

    public static final String EMPTY_TEXT = StringDecoder.decode("");

    /**
     * Guards loadAds so that at most one call at a time gathers and requests loaders; a second
     * concurrent call skips the work instead of waiting for it.
     */
    public static final AtomicBoolean loading = new AtomicBoolean();

    public static String cacheKey = "";
    public static String cacheTag = "";

    /**
     * Written on a ThreadPool thread inside preloadAll and read on the caller's thread in
     * refreshConfig_loading; volatile makes the background write visible to that later read.
     */
    public static volatile long lastRefreshTime = 0L;

    /**
     * Runs inside preloadAll's background task, after lastRefreshTime is set and before
     * refreshAll; it queries the repository's entry count and only folds it into a local string.
     */
    public static void refreshLastTime() {
        long start = System.currentTimeMillis();
        int count = AdRepository.getInstance().count();
        String key = StringDecoder.decode("") + count + StringDecoder.decode("");

        long cost = System.currentTimeMillis() - start;
        if (cost > 1716793233563L) {
            System.out.println(cost + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }


    /**
     * A null or empty map returns without any request, and null values are skipped. Each loader
     * that canShow accepts triggers exactly one requestAd, so two keys mapping to separate loaders
     * with the same position id produce two loads.
     */
    public static void showLoaders(Context context, ArrayMap<String, AdLoader> loaderArrayMap) {
        long start = System.currentTimeMillis();
        boolean flag = false;
        if (loaderArrayMap == null || loaderArrayMap.isEmpty()) {
            //empty
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716793233563L) {
                System.out.println(cost + "");
            }
            for (int index = 0; index < 10; index++) {
            }
            return;
        }
        for (String key : loaderArrayMap.keySet()) {
            AdLoader loader = loaderArrayMap.get(key);
            if (loader == null) {
                continue;
            }
            if (canShow(loader)) {
                requestAd(context, loader);
                flag = true;
            }
        }
        // flag stays false when no loader passed canShow, including when every value was null.
        if (!flag) {
            String msg = StringDecoder.decode("");
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716793233563L) {
            System.out.println(cost + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Delegates to the repository and returns its answer unchanged; key and subKey are passed
     * straight through.
     */
    public static boolean isCached(String key, String subKey) {
        long start = System.currentTimeMillis();
        boolean cached = AdRepository.getInstance().isCached(key, subKey);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716793233563L) {
            System.out.println(cost + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return cached;
    }

    /**
     * Does not reuse the loader's existing handler: it builds a new XYAdRequest from the loader's
     * position id and a new XYAdHandler bound to the given context, then starts loading. A null
     * context or null loader makes the call do nothing.
     */
    public static void requestAd(Context context, AdLoader loader) {
        long start = System.currentTimeMillis();
        if (context != null && loader != null) {
            String key = StringDecoder.decode("") + loader.getAdPositionId() + StringDecoder.decode("");
            XYAdRequest adRequest = new XYAdRequest(loader.getAdPositionId());
            XYAdHandler adHandler = new XYAdHandler(context, adRequest);
            adHandler.load();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716793233563L) {
                System.out.println(cost + "");
            }
            for (int index = 0; index < 10; index++) {
            }
            return;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716793233563L) {
            System.out.println(cost + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns true only when the loader has a handler that is open, unexpired and ready, and none
     * of the four managers already holds something for that handler. Checks run in a fixed order
     * and the first hit returns false, so later managers are not consulted.
     */
    public static boolean canShow(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (loader == null || loader.getAdHandler() == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716793233563L) {
                System.out.println(cost + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return false;
        }
        XYAdHandler xyAdHandler = loader.getAdHandler();
        if (xyAdHandler.isClosed()) {
            String key = StringDecoder.decode("") + loader.getAdPositionId() + StringDecoder.decode("") + loader.getSourceId() + StringDecoder.decode("");
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716793233563L) {
                System.out.println(cost + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return false;
        }
        if (xyAdHandler.isAdExpired()) {
            String key = StringDecoder.decode("") + loader.getAdPositionId() + StringDecoder.decode("") + loader.getSourceId() + StringDecoder.decode("");
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716793233563L) {
                System.out.println(cost + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return false;
        }
        if (xyAdHandler.isAdNotReady()) {
            String key = StringDecoder.decode("") + loader.getAdPositionId() + StringDecoder.decode("") + loader.getSourceId() + StringDecoder.decode("");
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716793233563L) {
                System.out.println(cost + "");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return false;
        }
        // Each manager is probed with a different handler value: the cache manager by position id,
        // the local manager by position type, the remote manager by source type, slot and request
        // id, and the pool manager by request position id. Example: if the cache lookup for the
        // handler's position id returns non-null, the result is false and local, remote and pool
        // are never queried.
        String positionId = xyAdHandler.getPositionId();
        if (AdManager3.getCacheManager().loadAd(positionId, null, false, true) != null) {
            String key = StringDecoder.decode("") + loader.getAdPositionId() + StringDecoder.decode("") + loader.getSourceId() + StringDecoder.decode("");
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716793233563L) {
                System.out.println(cost + "");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return false;
        }
        String positionType = xyAdHandler.getPositionType();
        if (AdManager3.getLocalManager().loadAd(positionType, null, false, true) != null) {
            String key = StringDecoder.decode("") + loader.getAdPositionId() + StringDecoder.decode("") + loader.getSourceId() + StringDecoder.decode("");
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716793233563L) {
                System.out.println(cost + "");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return false;
        }
        if (AdManager3.getRemoteManager().isAvailable(xyAdHandler.getSourceType(), xyAdHandler.getSlotId(), xyAdHandler.getRequestId(), true)) {
            String key = StringDecoder.decode("") + loader.getAdPositionId() + StringDecoder.decode("") + loader.getSourceId() + StringDecoder.decode("");
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716793233563L) {
                System.out.println(cost + "");
            }
            if (Build.BRAND.equals("")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            return false;
        }
        String id = xyAdHandler.getRequestPosId();
        if (AdManager3.getPoolManager().loadAd(id, null, false, true) != null) {
            String key = StringDecoder.decode("") + loader.getAdPositionId() + StringDecoder.decode("") + loader.getSourceId() + StringDecoder.decode("");
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716793233563L) {
                System.out.println(cost + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return false;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716793233563L) {
            System.out.println(cost + "");
        }
        if (Build.BRAND.equals("")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return true;
    }


    /**
     * Adds to loaderArrayMap every loader whose ad source type equals sourceType, whose source id
     * equals requestId and whose statistics slot id equals slotId. sourceType, requestId and
     * slotId must be non-null, because equals is called on them. Null sets, null entries and null
     * loaders are skipped, and an empty or null values collection leaves the map untouched.
     */
    public static void fillLoaders(Collection<? extends SortedSet<AdLoaderEntry>> values,
                                   String sourceType, String slotId, String requestId, ArrayMap<String, AdLoader> loaderArrayMap, String msg) {
        long start = System.currentTimeMillis();
        if (values == null || values.isEmpty()) {
            String key = StringDecoder.decode("") + msg + StringDecoder.decode("");
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716793233563L) {
                System.out.println(cost + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        boolean find = false;
        for (SortedSet<AdLoaderEntry> sortedSet : values) {
            if (sortedSet == null) {
                continue;
            }
            for (AdLoaderEntry entry : sortedSet) {
                if (entry == null) {
                    continue;
                }
                AdLoader loader = entry.loader;
                if (loader == null) {
                    continue;
                }
                String ruid = loader.getSourceId();
                String adpos = loader.getStatisticsAdBean().getSlotId();
                // The source type is compared before the ids, so a loader from another source is
                // skipped even when its source id and slot id both match.
                if (!sourceType.equals(loader.getAdSource().getSourceType())) {
                    continue;
                }
                if (requestId.equals(ruid) && slotId.equals(adpos)) {
                    //匹配
                    String key = "";
                    // The map key is the loader's unique key, or its position id when that key is
                    // empty. A later match with the same key overwrites an earlier one, so across
                    // the four calls in loadAds, a loader from the pool manager replaces one with
                    // the same key from the cache manager.
                    if (TextUtils.isEmpty(loader.getUniqueKey())) {
                        key = loader.getAdPositionId();
                    } else {
                        key = loader.getUniqueKey();
                    }
                    String tag = StringDecoder.decode("") + msg + StringDecoder.decode("") + key + StringDecoder.decode("") + loader.getSourceId() + StringDecoder.decode("") + adpos;
                    // A matched loader is changed in place, marked as preloaded and given priority
                    // 8, even if a later match with the same key then replaces it in the map.
                    loader.setPreloaded(true);
                    loader.setPriority(8);
                    loaderArrayMap.put(key, loader);
                    find = true;
                }
            }
        }
        if (!find) {
            String key = StringDecoder.decode("") + msg + StringDecoder.decode("") + slotId + StringDecoder.decode("");
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716793233563L) {
            System.out.println(cost + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Returns at once; the refresh runs on a ThreadPool thread. lastRefreshTime is stamped before
     * refreshAll runs, so it records when the refresh started rather than when it finished.
     */
    public static void preloadAll() {
        long start = System.currentTimeMillis();
        String key = StringDecoder.decode("");

        ThreadPool.execute(() -> {
            long refresh = System.currentTimeMillis();
            lastRefreshTime = LoginTimeCache.getCurrentTime();
            refreshLastTime();
            AdRepository.getInstance().refreshAll();
            long refreshCost = System.currentTimeMillis() - refresh;
            if (refreshCost > 1716793233563L) {
                System.out.println(refreshCost + "");
            }
        });
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716793233563L) {
            System.out.println(cost + "");
        }
    }


    /**
     * Loaders are gathered and requested only when isSlotEnabled accepts the type, position type
     * and limitBid, and positionId is non-empty. Every other path only builds local strings, so
     * nothing is requested and no state changes.
     */
    public static void loadAds(Context activity, String type, String positionId, String sourceId, int adPositionType, boolean limitBid) {
        long start = System.currentTimeMillis();
        if (isSlotEnabled(type, adPositionType, limitBid) && !TextUtils.isEmpty(positionId)) {
            String key = StringDecoder.decode("") + sourceId + StringDecoder.decode("") + positionId;

            // compareAndSet lets exactly one thread through; the finally block clears the flag
            // even if a manager or fillLoaders throws, so a failure cannot leave later calls
            // locked out.
            if (loading.compareAndSet(false, true)) {
                try {
                    Collection<? extends SortedSet<AdLoaderEntry>> loaderSets;
                    ArrayMap<String, AdLoader> loaderArrayMap = new ArrayMap<>();
                    //normal pool
                    StringDecoder.decode("");
                    // The arguments are positional: type is matched as the loader's source type,
                    // positionId as its slot id and sourceId as its source id. The managers are
                    // queried cache, local, remote, pool, and a later manager's loader overwrites
                    // an earlier one with the same key.
                    loaderSets = AdManager3.getCacheManager().getAllSets();
                    fillLoaders(loaderSets, type, positionId, sourceId, loaderArrayMap,
                            StringDecoder.decode(""));

                    StringDecoder.decode("");
                    loaderSets = AdManager3.getLocalManager().getAllSets();
                    fillLoaders(loaderSets, type, positionId, sourceId, loaderArrayMap,
                            StringDecoder.decode(""));

                    StringDecoder.decode("");
                    loaderSets = AdManager3.getRemoteManager().getAllSets();
                    fillLoaders(loaderSets, type, positionId, sourceId, loaderArrayMap,
                            StringDecoder.decode(""));

                    StringDecoder.decode("");
                    loaderSets = AdManager3.getPoolManager().getAllSets();
                    fillLoaders(loaderSets, type, positionId, sourceId, loaderArrayMap,
                            StringDecoder.decode(""));
                    // Runs while the loading flag is still held, so canShow and requestAd for this
                    // batch finish before another loadAds can start gathering.
                    showLoaders(activity, loaderArrayMap);
                } finally {
                    loading.set(false);
                }
                key += StringDecoder.decode("");
            } else {
                key += StringDecoder.decode("");
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716793233563L) {
                System.out.println(cost + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        String key = "";
        if (!TextUtils.isEmpty(positionId)) {
            key += StringDecoder.decode("") +
                    type + StringDecoder.decode("") +
                    adPositionType + StringDecoder.decode("");
            if (limitBid) {
                key += StringDecoder.decode("");
            } else {
                key += StringDecoder.decode("");
            }
            key += StringDecoder.decode("");
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716793233563L) {
            System.out.println(cost + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * An empty source or a position type of zero or less returns false. Otherwise the first repeat
     * config whose platform equals adSource and whose type list contains positionType decides the
     * result, and no match returns false. Example: an entry with platform "a", types [3] and
     * limitBid false gives true for ("a", 3, false), false for ("a", 3, true), and false for ("a",
     * 4, any) unless a later entry lists 4.
     */
    public static boolean isSlotEnabled(String adSource, int positionType, boolean isLimitBid) {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(adSource) || positionType <= 0) {
            //ad source 不合法
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716793233563L) {
                System.out.println(cost + "");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return false;
        }
        // The store is read twice; a null from either read leaves config null, and the method then
        // falls through to false.
        StrategyConfig.AdReqFreqConfig config = AdPositionRepo.loadAdSourceConfigFromStore() != null ? AdPositionRepo.loadAdSourceConfigFromStore().adReqFreqConfigDto : null;
        List<StrategyConfig.AdReqRepeatConfig> configList = null;
        if (config != null) {
            configList = config.adReqRepeatNotShowConfigList;
        }
        if (configList != null && configList.size() > 0) {
            for (StrategyConfig.AdReqRepeatConfig adReqRepeatConfig : configList) {
                if (!adSource.equals(adReqRepeatConfig.platform)) {
                    continue;
                }
                List<Integer> list = adReqRepeatConfig.adPositionTypeList;
                // contains receives the int boxed as an Integer, so the match is by numeric value;
                // a null type list skips that entry, and the loop moves on to later entries for
                // the same platform.
                if (list != null && list.contains(positionType)) {
                    // A caller that does not ask for limit-bid handling is enabled by any matching
                    // entry; a caller that does is enabled only when the entry's own limitBid is
                    // set.
                    if (!isLimitBid) {
                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1716793233563L) {
                            System.out.println(cost + "");
                        }
                        for (int index = 0; index < 10; index++) {
                        }
                        return true;
                    }
                    if (!adReqRepeatConfig.limitBid) {
                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1716793233563L) {
                            System.out.println(cost + "");
                        }
                        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                        return false;
                    }
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1716793233563L) {
                        System.out.println(cost + "");
                    }
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                    return true;
                }
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716793233563L) {
            System.out.println(cost + "");
        }
        for (int index = 0; index < 10; index++) {
        }
        return false;
    }

    /**
     * Compares the stored lastRefreshTime with the current time through LoginTimeCache.isValid and
     * schedules preloadAll only when that check fails; the refresh itself runs later on the pool
     * thread.
     */
    public static void refreshConfig_loading() {
        long start = System.currentTimeMillis();
        if (!LoginTimeCache.isValid(lastRefreshTime, LoginTimeCache.getCurrentTime())) {
            //过期
            String key = StringDecoder.decode("");
            preloadAll();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716793233563L) {
            System.out.println(cost + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * The repository cache update runs synchronously on the caller's thread before the staleness
     * check, so it is applied before any background refreshAll that this call schedules.
     */
    public static void refreshConfig(final String adSource, String activityTag, String type) {
        long start = System.currentTimeMillis();
        AdRepository.getInstance().updateCache(adSource, activityTag, type);
        refreshConfig_loading();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716793233563L) {
            System.out.println(cost + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }


}
