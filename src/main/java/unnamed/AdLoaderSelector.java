/*
 * Chooses which ad loader a position should use. It queries up to four sources (local, remote
 * bidding, cache and pool), and each source is gated by its own switch. It then compares the
 * winner with the loader currently held. selectLoader reduces one candidate per source pairwise
 * through pickBetterLoader. selectLoaders merges every source's loader arrays into a TreeSet of
 * AdLoaderEntry, so it can also return the next-ranked entry as a backup. Both reject a winner
 * that is the current loader, is cheaper, or ties on price without a higher getPriority state,
 * unless checkCache is set and the current loader is inside its cache window. getAdItems gathers
 * the same sources' entries as AdItem objects sorted by AdItemComparator.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * 选择最优加载器对象
 *
 */
public class AdLoaderSelector {

    /**
     * 获取合适的加载器
     * 从本地、竞价、缓存、广告池中选出价格最高的加载器，若不优于当前加载器则返回 null
     *
     * @param positionId        广告位ID
     * @param handler           广告位没有配置时，用于获取广告类型
     * @param currentLoader     当前广告对象
     * @param checkCache        检查缓存池中的缓存
     * @param loadImmediate     为 false 时标记选中的加载器
     * @return 选中的加载器，没有更优的则为 null
     */
    public static AdLoader selectLoader(String positionId, XYAdHandler handler, AdLoader currentLoader, boolean checkCache, boolean loadImmediate) {
        AdLoader loader;
        // With no current loader the baseline is -1.0, so any candidate with a non-negative price
        // passes the later price test against it.
        double currentPrice = currentLoader != null ? currentLoader.getPrice() : -1.0;
        //1、获取广告位配置
        PositionConfigBean adFrontBean = AdPositionRepo.getPositionConfig(positionId);
        //2、获取广告类型
        String positionType = "";
        String poolType = "";
        // With a config, the pool type is simply the position type; without one, both types come
        // from handler, so handler must be non-null whenever the position has no config.
        if (adFrontBean != null) {//有广告位配置时，从配置获取广告类型
            // 广告类型
            positionType = String.valueOf(adFrontBean.getAdPositionType());
            String message = StringDecoder.decode("") + positionId;
            poolType = positionType;
        } else {//没有配置时，从 handler 获取
            positionType = handler.getPositionType();
            poolType = handler.getPoolType();
            handler.getPositionId();
        }

        //3、调用请求本地
        if (AdPositionManager.getManager().shouldRequestPosition(positionId, adFrontBean)) {
            StringDecoder.decode("");
            loader = AdManager3.getLocalManager().loadAd(positionType, currentLoader, checkCache, true);
            if (loader != null) {
                String idMessage = StringDecoder.decode("") + loader.getSourceId();
                String priceMessage = StringDecoder.decode("") + loader.getPrice();
            } else {
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
            loader = null;
        }
        //调用请求远程
        AdLoader remoteLoader;
        // The remote source is consulted only when bidding is enabled; it receives adFrontBean
        // even when that is null.
        if (AdConfigManager.isBidEnabled()) {
            //若竞价开启
            StringDecoder.decode("");
            //调用加载远程，竞价制度
            remoteLoader = AdManager3.getRemoteManager().loadAd(adFrontBean, currentLoader, checkCache, true);
            if (remoteLoader != null) {
                String idMessage = StringDecoder.decode("") + remoteLoader.getSourceId();
                String priceMessage = StringDecoder.decode("") + remoteLoader.getPrice();
            } else {
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
            remoteLoader = null;
        }
        // 加载缓存
        AdLoader cacheLoader;
        // The cache source needs a position config that has caching enabled; a missing config
        // always skips it.
        if (adFrontBean != null && adFrontBean.isEnableCache()) {
            StringDecoder.decode("");
            //加载缓存中的广告
            cacheLoader = AdManager3.getCacheManager().loadAd(adFrontBean, currentLoader, checkCache, true);
            if (cacheLoader != null) {
                String idMessage = StringDecoder.decode("") + cacheLoader.getSourceId();
                String priceMessage = StringDecoder.decode("") + cacheLoader.getPrice();
            } else {
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
            cacheLoader = null;
        }
        //加载池子
        AdLoader poolLoader;
        if (AdPoolManager.getInstance().shouldLoad(positionId, adFrontBean)) {
            StringDecoder.decode("");
            poolLoader = AdManager3.getPoolManager().loadAd(poolType, currentLoader, checkCache, true);
            if (poolLoader != null) {
                String idMessage = StringDecoder.decode("") + poolLoader.getSourceId();
                String priceMessage = StringDecoder.decode("") + poolLoader.getPrice();
            } else {
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
            poolLoader = null;
        }
        //选取更好的广告加载项
        AdLoader resLoader = pickBetterLoader(cacheLoader, pickBetterLoader(loader, pickBetterLoader(poolLoader, remoteLoader)));
        if (resLoader != null) {
            // This is an identity check: if the best candidate is the loader already in use,
            // nothing better exists and null is returned.
            if (resLoader == currentLoader) {
                StringDecoder.decode("");

                return null;
            }
            double price = resLoader.getPrice();
            String message = StringDecoder.decode("") + resLoader.getSourceName() + StringDecoder.decode("") + resLoader.getSourceId() + StringDecoder.decode("") + price;

            // Inside the cache window the price comparisons are skipped and the winner is accepted
            // even if cheaper. Otherwise a cheaper winner returns null, and an equal price falls
            // through to the state-priority tie-break below.
            if (checkCache && currentLoader != null && AdCacheManager.isWithinCacheWindow(currentLoader)) {
                String detail = StringDecoder.decode("") + price;
            } else if (price < currentPrice) {
                String detail = StringDecoder.decode("") + price + StringDecoder.decode("") + currentPrice + StringDecoder.decode("");
                return null;
            } else if (price == currentPrice) {
                // Equal prices are settled by load state, and the current loader keeps its place
                // unless the candidate ranks strictly higher. For example, both at 3.0 with the
                // current one succeeded (8) and the candidate not yet started (10) returns the
                // candidate.
                int resPriority = getPriority(resLoader);
                int currPriority = getPriority(currentLoader);
                if (currPriority >= resPriority) {
                    String detail = StringDecoder.decode("") + price + StringDecoder.decode("") + resLoader.getSourceId() + StringDecoder.decode("") + currentLoader.getSourceId() + StringDecoder.decode("");
                    return null;
                }
            }
            // Only the deferred-load path marks the winner; with loadImmediate true it is returned
            // unmarked.
            if (!loadImmediate) {
                resLoader.markSelected();
            }

            return resLoader;
        }
        return null;
    }

    /**
     * 获取优先级
     *
     * @param loader 加载器
     * @return 优先级，加载器为 null 时为 -1
     */
    public static int getPriority(@Nullable AdLoader loader) {
        // A null loader ranks below every real loader; every non-null loader gets 6 to 10, because
        // the branches below cover all states.
        if (loader == null) {
            return -1;
        }

        int priority =0;
        boolean success = loader.isSuccess();
        boolean failed = loader.isFailed();
        boolean expired = loader.isExpired();
        // "Idle" means loading has begun but no outcome flag is set yet.
        boolean idle = loader.isLoadStarted() && !(success || failed || expired);
        // The branch order decides overlaps: a loader flagged both success and failed counts as
        // success (8), and one not yet started scores 10 whatever its flags say.
        if (!loader.isLoadStarted()) {
            priority += 10;
        } else if (idle) {
            priority += 9;
        } else if (success) {
            priority += 8;
        } else if (failed) {
            priority += 7;
        } else if (expired) {
            priority += 6;
        }

        return priority;
    }

    /**
     * 添加加载集
     *
     * @param entries 目标集合
     * @param loaders 要添加的加载器，忽略 null
     */
    public static void addLoaders(Collection<AdLoaderEntry> entries, AdLoader... loaders) {
        // Callers pass whole source arrays, which may be null when a source is disabled, or a
        // single loader; both a null array and null elements are skipped.
        if (loaders != null) {
            for (AdLoader loader : loaders) {
                if (loader == null) {
                    continue;
                }
                // Because the target is usually a TreeSet, an entry that compares equal to one
                // already present is not added, so the earlier-added source keeps its place.
                entries.add(AdLoaderEntry.forLoader(loader));
            }
        }
    }

    /**
     * 选择加载项
     *
     * @param posId                     广告位ID
     * @param handler                   广告位没有配置时，用于获取广告类型
     * @param currLoader                当前广告对象
     * @param checkCache                检查缓存池中的缓存
     * @param loadImmediate             为 false 时标记选中的加载器
     * @return 第一项为选中的加载器，第二项为备选加载器
     */
    public static AdLoader[] selectLoaders(String posId, XYAdHandler handler, AdLoader currLoader, boolean checkCache, boolean loadImmediate) {
        //计算当前的广告的价格
        double currPrice = currLoader != null ? currLoader.getPrice() : -1.0;
        //获取广告配置
        PositionConfigBean adFrontBean = AdPositionRepo.getPositionConfig(posId);
        AdLoader resLoader = null;
        AdLoader secondLoader = null;
        String positionType = "";
        String poolType = "";
        String posidStr = "";
        if (adFrontBean != null) {//如果能获取广告配置 则获取广告类型、广告id、广告池子类型
            // The position id from the config is taken only when the virtual position id is empty.
            if (TextUtils.isEmpty(adFrontBean.getVAdPosId())) {
                posidStr = adFrontBean.getAdPosId();
            }
            //广告类型
            positionType = String.valueOf(adFrontBean.getAdPositionType());
            String message = StringDecoder.decode("") + posId;
            poolType = positionType;
        } else {
            posidStr = handler.getRequestPosId();
            positionType = handler.getPositionType();
            poolType = handler.getPoolType();
            handler.getPositionId();
        }
        AdLoader[] loaders = new AdLoader[2];
        //是否允许请求本地广告
        AdLoader[] localLoaders;
        if (AdPositionManager.getManager().shouldRequestPosition(posId, adFrontBean)) {
            //调用请求本地
            StringDecoder.decode("");
            localLoaders = AdManager3.getLocalManager().loadAds(positionType, currLoader, checkCache);
            // Only the first element of each source's array is inspected here; the full arrays are
            // merged into the sorted set later.
            if (localLoaders != null && localLoaders[0] != null) {
                AdLoader localLoader = localLoaders[0];
                String idMessage = StringDecoder.decode("") + localLoader.getSourceId();
                String priceMessage = StringDecoder.decode("") + localLoader.getPrice();
            } else {
                StringDecoder.decode("");
            }
        } else {
            //不允许请求本地广告
            StringDecoder.decode("");
            localLoaders = null;
        }
        AdLoader[] remoteLoaders;
        //广告竞价
        if (AdConfigManager.isBidEnabled()) {
            //可以请求远程
            StringDecoder.decode("");
            remoteLoaders = AdManager3.getRemoteManager().loadAds(adFrontBean, currLoader, checkCache);
            if (remoteLoaders != null && remoteLoaders[0] != null) {
                AdLoader remoteLoader = remoteLoaders[0];
                String idMessage = StringDecoder.decode("") + remoteLoader.getSourceId();
                String priceMessage = StringDecoder.decode("") + remoteLoader.getPrice();
            } else {
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
            remoteLoaders = null;
        }
        AdLoader[] cacheLoaders;
        if (adFrontBean != null && adFrontBean.isEnableCache()) {
            //请求缓存
            StringDecoder.decode("");
            cacheLoaders = AdManager3.getCacheManager().loadAds(adFrontBean, currLoader, checkCache);
            if (cacheLoaders != null && cacheLoaders[0] != null) {
                AdLoader cacheLoader = cacheLoaders[0];
                String idMessage = StringDecoder.decode("") + cacheLoader.getSourceId();
                String priceMessage = StringDecoder.decode("") + cacheLoader.getPrice();
            } else {
                StringDecoder.decode("");
            }
        } else {
            //不允许
            StringDecoder.decode("");
            cacheLoaders = null;
        }
        AdLoader[] poolLoaders;
        if (AdPoolManager.getInstance().shouldLoad(posId, adFrontBean)) {
            //获取广告池子中
            StringDecoder.decode("");
            poolLoaders = AdManager3.getPoolManager().loadAds(poolType, currLoader, checkCache);
            if (poolLoaders != null && poolLoaders[0] != null) {
                AdLoader poolLoader = poolLoaders[0];
                String idMessage = StringDecoder.decode("") + poolLoader.getSourceId();
                String priceMessage = StringDecoder.decode("") + poolLoader.getPrice();
            } else {
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
            poolLoaders = null;
        }
        //将广告添加进入集合中
        NavigableSet<AdLoaderEntry> entries = new TreeSet<AdLoaderEntry>();
        // Addition order matters only for entries that compare equal: the TreeSet keeps the first
        // one added, so cache beats local, then pool, then remote.
        addLoaders(entries, cacheLoaders);
        addLoaders(entries, localLoaders);
        addLoaders(entries, poolLoaders);
        addLoaders(entries, remoteLoaders);
        // 排序后的第一项为结果，加入当前加载器后，其后一项为备选
        AdLoaderEntry resEntry = null;
        AdLoaderEntry secondEntry = null;
        if (!entries.isEmpty()) {
            // The result is picked before the current loader is added, so the current loader can
            // never be chosen here but can still become the backup.
            resEntry = entries.first();
            resLoader = resEntry != null ? resEntry.loader : null;
        }

        addLoaders(entries, currLoader);
        if (resEntry != null) {
            if (!entries.isEmpty()) {
                // higher() returns the next strictly greater entry after the result, which may be
                // the current loader itself, or null if the result was last.
                secondEntry = entries.higher(resEntry);
            }
            secondLoader = secondEntry != null ? secondEntry.loader : null;
        }
        // The selected slot starts empty and is filled only once the winner passes every
        // acceptance check below; the backup slot is set regardless.
        loaders[0] = null;
        loaders[1] = secondLoader;

        if (resLoader != null) {
            if (resLoader == currLoader) {
                StringDecoder.decode("");

                // When the best entry is the current loader, no selection is made and only the
                // backup is reported.
                return loaders;
            }
            double price = resLoader.getPrice();
            String message = StringDecoder.decode("") + resLoader.getSourceName() + StringDecoder.decode("") + resLoader.getSourceId() + StringDecoder.decode("") + price;

            if (checkCache && currLoader != null && AdCacheManager.isWithinCacheWindow(currLoader)) {
                String detail = StringDecoder.decode("") + price;
            } else if (price < currPrice) {
                String detail = StringDecoder.decode("") + price + StringDecoder.decode("") + currPrice + StringDecoder.decode("");

                // A cheaper winner is not adopted but replaces the backup, so callers still see it
                // as the fallback option.
                loaders[1] = resLoader;
                return loaders;
            } else if (price == currPrice) {
                int resPriority = getPriority(resLoader);
                int currPriority = getPriority(currLoader);
                if (currPriority >= resPriority) {
                    String detail = StringDecoder.decode("") + price + StringDecoder.decode("") + resLoader.getSourceId() + StringDecoder.decode("") + currLoader.getSourceId() + StringDecoder.decode("");
                    // Losing the priority tie-break keeps the backup found from the sorted set,
                    // with no selection.
                    return loaders;
                }
            }
            if (!loadImmediate) {
                resLoader.markSelected();
            }

            // Reached when the winner is accepted, either through the cache-window bypass, a
            // higher price, or a higher state priority at equal price.
            loaders[0] = resLoader;
        }

        return loaders;
    }

    /**
     * 获取广告位在各来源中的广告项，排序后返回
     *
     * @param posId  广告位ID
     * @param adType 广告类型
     * @return 排序后的广告项
     */
    public static List<AdItem> getAdItems(@NonNull String posId, int adType) {
        String posidStr;
        PositionConfigBean adFrontBean = AdPositionRepo.getPositionConfig(posId);
        if (adFrontBean != null) {
            // The virtual position id is preferred; a null or empty value falls back to posId, and
            // only the cache lookup uses the result.
            posidStr = adFrontBean.getVAdPosId();
        } else {
            posidStr = null;
        }
        if (TextUtils.isEmpty(posidStr)) {
            posidStr = posId;
        }
        // The remote, local and pool lookups all use the same key, the decimal text of adType; for
        // example, adType 3 becomes "3".
        String remoteRequestId = String.valueOf(adType);
        String localRequestId = String.valueOf(adType);
        String poolRequestId = String.valueOf(adType);
        List<AdItem> items = new ArrayList<>();
        // These are the same four gates used by the selection methods, so items come only from
        // sources that selection would also consult.
        boolean enableLocal = AdPositionManager.getManager().shouldRequestPosition(posId, adFrontBean);
        boolean enableRemote = AdConfigManager.isBidEnabled();
        boolean enableCache = adFrontBean != null && adFrontBean.isEnableCache();
        boolean enablePool = AdPoolManager.getInstance().shouldLoad(posId, adFrontBean);

        if (enableCache) {
            Set<AdLoaderEntry> cacheEntries = AdManager3.getCacheManager().getLoaderEntries(posidStr, true);
            addItems(items, cacheEntries);
        }
        if (enableLocal) {
            Set<AdLoaderEntry> localEntries = AdManager3.getLocalManager().getLoaderEntries(localRequestId, true);
            addItems(items, localEntries);
        }
        if (enablePool) {
            Set<AdLoaderEntry> poolEntries = AdManager3.getPoolManager().getLoaderEntries(poolRequestId, true);
            addItems(items, poolEntries);
        }
        if (enableRemote) {
            Set<AdLoaderEntry> remoteEntries = AdManager3.getRemoteManager().getLoaderEntries(remoteRequestId, true);
            addItems(items, remoteEntries);
        }

        // Collections.sort is stable, so items the comparator considers equal keep the append
        // order of cache, local, pool, remote.
        Collections.sort(items, new AdItemComparator());

        return items;
    }

    /**
     * Passes loadImmediate as false, so any loader it returns has already been marked as selected.
     */
    public static AdLoader selectLoaderDefault(String posId, XYAdHandler handler, AdLoader currLoader, boolean checkCache) {
        return selectLoader(posId, handler, currLoader, checkCache, false);
    }

    /**
     * 获取更好的项
     *
     * @param l1 加载器，价格相同时优先
     * @param l2 加载器
     * @return 价格较高的加载器
     */
    public static AdLoader pickBetterLoader(AdLoader l1, AdLoader l2) {
        // Both null gives null; one null gives the other, so disabled sources drop out of the
        // nested comparisons.
        if (l2 == null) {
            return l1;
        } else {
            if (l1 == null) {
                return l2;
            } else {
                // The >= makes l1 win ties; for example, l1 at 2.0 and l2 at 2.0 returns l1, while
                // l2 at 2.5 returns l2.
                return l1.getPrice() >= l2.getPrice() ? l1 : l2;
            }
        }
    }

    public static void addItems(List<AdItem> items, Set<AdLoaderEntry> entries) {
        // A null or empty set leaves the list unchanged.
        if (entries == null || entries.size() == 0) {
            return;
        }

        for (AdLoaderEntry e : entries) {
            // Each entry is wrapped around its own loader, so the list keeps one item per entry in
            // the set's iteration order until sorted.
            AdItem item = new AdItem(e.loader);
            items.add(item);
        }
    }
}
