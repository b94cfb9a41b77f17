/*
 * Turns caller arguments into AdRequest objects or prefixed keys and hands them to inherited
 * AdManager3 methods such as pickLoader, trackLoader, findLoader and getEntries, which act on the
 * shared loaderMap. Position-level methods ask the factory returned by AdManager3.getFactory() for
 * a loader for the main position, then for each helper bidding config, and keep whichever loader
 * has the higher ecpm. Availability checks read loaderMap directly, prune expired entries,
 * optionally skip unused loaders and match by the handler's position id. Each keyed call prepends
 * a decoded prefix to the caller's string, so entries stored through one method are found only by
 * lookups that build their key the same way.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedSet;

/**
 * Declares no fields of its own; loaderMap and logBuffer come from AdManager3, so every instance
 * works on the state held there.
 */
public final class AdCacheManager2 extends AdManager3 implements AdLoaderFactory2 {
    public AdCacheManager2() {
        // Appends decoded text to the inherited logBuffer once for each new instance.
        logBuffer = logBuffer + StringDecoder.decode("");
    }
    /**
     * 配置参数，创建新的ad loader
     *
     * @param adSdkConfig 配置参数
     * @return ad loader
     */
    @Override
    public AdLoader createLoader(String adSdkConfig, @Nullable String positionId, @Nullable String vPositionId, boolean preload) {
        long startTime = System.currentTimeMillis();
        // The request always asks for cache use, and preload sets the force-create flag. Loader,
        // multi-bid and loss are not set, so they keep whatever the builder starts with. The
        // loader from pickLoader is returned unchanged.
        AdRequest adRequest = AdRequest.AdRequestBuilder.create(StringDecoder.decode("") + adSdkConfig)
                .setUseCache(true)
                .setPositionId(positionId)
                .setVPositionId(vPositionId)
                .setForceCreate(preload)
                .build();
        AdLoader adLoader = pickLoader(adRequest);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1716793233546L) {
            System.out.println(endTime - startTime + "");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return adLoader;
    }

    /**
     * 将Ad loader缓存起来
     *
     * @param adSdkConfig adSdkConfig 配置参数
     * @param adLoader    ad loader
     */
    @Override
    public void putLoader(String adSdkConfig, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Stores the loader under the prefixed config without calling markCached. cacheLoader goes
        // through replaceLoader instead, which marks the loader first.
        trackLoader(StringDecoder.decode("") + adSdkConfig, adLoader);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1716793233546L) {
            System.out.println(endTime - startTime + "");
        }
        if(System.currentTimeMillis() < 67108864L) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 配置参数，创建新的ad loader
     *
     * @param adSdkConfig   配置参数
     * @return ad loader list
     */
    @Override
    public AdLoader[] createLoaders(String adSdkConfig, @Nullable String positionId, @Nullable String vPositionId, @Nullable AdLoader adLoader, boolean needExposed, boolean preload) {
        long startTime = System.currentTimeMillis();
        // Unlike createLoader, force-create is always true here. needExposed sets multi-bid,
        // preload sets loss, and the optional adLoader travels in the request.
        // createPositionLoaders reads slot 0 of such arrays, and slot 1 as well when helper groups
        // exist.
        AdRequest adRequest = AdRequest.AdRequestBuilder.create(StringDecoder.decode("") + adSdkConfig)
                .setUseCache(true)
                .setPositionId(positionId)
                .setVPositionId(vPositionId)
                .setLoader(adLoader)
                .setMultiBid(needExposed)
                .setLoss(preload)
                .setForceCreate(true)
                .build();
        AdLoader[] adLoaders = pickLoaders(adRequest);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1716793233546L) {
            System.out.println(endTime - startTime + "");
        }
        if(Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adLoaders;
    }

    /**
     * Arguments are passed to the factory by position: isLoss, skipCache and alwaysCreate fill its
     * fifth to seventh parameters. In this class's createLoaderWithOptions those slots set the
     * loss, multi-bid and force-create flags.
     */
    @Override
    public AdLoader createPositionLoader(PositionConfigBean configBean, @Nullable AdLoader preloadedPosLoader, boolean skipCache, boolean isLoss, boolean alwaysCreate) {
        long startTime = System.currentTimeMillis();
        // The position type, written as a decimal string, is the config key. A null loader is
        // allowed here, and the helper group below may supply one.
        AdLoader targetLoader = AdManager3.getFactory().createLoaderWithOptions(String.valueOf(configBean.getAdPositionType()), configBean.getAdPosId(), configBean.getVAdPosId(), preloadedPosLoader, isLoss, skipCache, alwaysCreate);
        if (targetLoader != null) {
            String logMessage = StringDecoder.decode("") + configBean.getAdPosId() + StringDecoder.decode("") + targetLoader.getPositionId() + StringDecoder.decode("") + targetLoader.getEcpm();
        } else {
            String logMessage = StringDecoder.decode("") + configBean.getAdPosId() + StringDecoder.decode("");
        }
        if (configBean.hasHelperBiddingGroup()) {
            // 并行竞价组中取ecpm最高的loader
            AdLoader maxLoader = null;
            StringDecoder.decode("");
            // This list is iterated with no null check, so it must be non-null whenever
            // hasHelperBiddingGroup returns true.
            List<PositionConfigBean> parallelBiddingConfigs = configBean.getMultiBidPositionConfigList();
            for (PositionConfigBean item : parallelBiddingConfigs) {
                // Each helper is requested with the sixth argument fixed to true, which sets
                // multi-bid in this class's implementation, whatever skipCache is. The preloaded
                // loader and the other flags are the same as for the main position.
                AdLoader loader = AdManager3.getFactory().createLoaderWithOptions(String.valueOf(item.getAdPositionType()), item.getAdPosId(), item.getVAdPosId(), preloadedPosLoader, isLoss, true, alwaysCreate);
                if (loader != null) {
                    // The loop replaces maxLoader only on a strictly greater ecpm, so the first of
                    // several equal helpers is kept. Helpers with ecpm 30, 80, 80 leave the first
                    // 80.
                    if (maxLoader == null || maxLoader.getEcpm() < loader.getEcpm()) {
                        maxLoader = loader;
                    }
                }
            }
            if (maxLoader != null) {
                // The main loader wins ties. With a main ecpm of 80 and a best helper of 80, the
                // main loader is kept. With a main ecpm of 50 and helpers at 30 and 80, the 80
                // helper replaces it. A null main loader always yields to any non-null helper.
                if (targetLoader != null && !(targetLoader.getEcpm() < maxLoader.getEcpm())) {
                    String logMessage = StringDecoder.decode("") + maxLoader.getPositionId() + StringDecoder.decode("") + maxLoader.getEcpm() + StringDecoder.decode("") + targetLoader.getPositionId() + StringDecoder.decode("") + targetLoader.getEcpm() + StringDecoder.decode("");
                } else {
                    String logMessage = StringDecoder.decode("") + maxLoader.getSourceId() + StringDecoder.decode("") + maxLoader.getPositionId() + StringDecoder.decode("") + maxLoader.getEcpm() + StringDecoder.decode("");
                    targetLoader = maxLoader;
                }
            } else {
                String logMessage = StringDecoder.decode("") + configBean.getAdPosId() + StringDecoder.decode("");
            }
        }

        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1716793233546L) {
            System.out.println(endTime - startTime + "");
        }
        int loopIndex = 0;
        while(loopIndex < 10) {
            loopIndex ++;
        }
        // Returns null only when neither the main position nor any helper produced a loader.
        return targetLoader;
    }

    /**
     * 将Ad loader缓存起来
     * @param adSdkConfig adSdkConfig 配置参数
     * @param adLoader ad loader
     */
    @Override
    public void cacheLoader(String adSdkConfig, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Passes the raw config on, because replaceLoader adds the prefix itself. The loader is
        // therefore marked cached before it is stored.
        replaceLoader(adSdkConfig, adLoader);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1716793233546L) {
            System.out.println(endTime - startTime + "");
        }
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 查询是否有可用的缓存广告
     * @return true代表有广告；false为无可用广告
     */
    @Override
    public boolean checkLoader(String adSdkConfig, String positionId){
        long startTime = System.currentTimeMillis();
        // A null positionId returns false at once, and loaderMap is never read.
        if(positionId == null) {
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1716793233546L) {
                System.out.println(endTime - startTime + "");
            }
            int loopIndex = 0;
            while(loopIndex < 10) {
                loopIndex ++;
            }
            return false;
        }
        String cacheKey = StringDecoder.decode("") + adSdkConfig + StringDecoder.decode("") + positionId + StringDecoder.decode("");
        {
            // The lookup key is built from positionId, not from adSdkConfig. adSdkConfig is used
            // only to match each handler's position id further down.
            String adSourceIdsStr = StringDecoder.decode("") + positionId;
            // containsKey guards the get. A group that is absent skips straight to the final
            // false, logging only in debug mode.
            if (loaderMap.containsKey(adSourceIdsStr)) {
                NavigableSet<AdLoaderEntry> loaderSet = loaderMap.get(adSourceIdsStr);
                Set<AdLoaderEntry> loaderSetSub = loaderSet;
                // removeExpired runs on the live set taken from loaderMap, not on a copy, before
                // any filtering below.
                if (loaderSetSub != null && !loaderSet.isEmpty()) {
                    removeExpired(loaderSet);
                }
                if (DebugLog.isDebug()) {
                    String logMessage = StringDecoder.decode("") + adSourceIdsStr + StringDecoder.decode("") + loaderSetSub.toString();
                }

                // When preloading is allowed, entries whose loader isUnused reports are skipped by
                // copying the rest into a new HashSet. The stored set is not changed by this
                // filter. When preloading is not allowed, every entry left after pruning is
                // considered.
                if (AdConfigManager.getInstance().canPreload()) {
                    Set<AdLoaderEntry> result = new HashSet<>();
                    for (AdLoaderEntry entry : loaderSet) {
                        AdLoader adLoader = entry.loader;
                        if (isUnused(adLoader)) {
                            continue;
                        }
                        result.add(entry);
                    }
                    loaderSetSub = result;
                }

                for (AdLoaderEntry adLoaderEntry : loaderSetSub) {
                    // Entries whose loader has no handler are skipped. The first handler whose
                    // position id equals adSdkConfig ends the scan with true.
                    XYAdHandler adBase = adLoaderEntry.loader.getAdHandler();
                    if (adBase != null && adBase.getPositionId().equals(adSdkConfig)) {
                        long endTime = System.currentTimeMillis();
                        if(endTime - startTime > 1716793233546L) {
                            System.out.println(endTime - startTime + "");
                        }
                        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                        return true;
                    }
                }
            }  else if (DebugLog.isDebug()){
                String logMessage = StringDecoder.decode("") + adSourceIdsStr + StringDecoder.decode("");
            }
        }
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1716793233546L) {
            System.out.println(endTime - startTime + "");
        }
        int loopIndex = 0;
        while(loopIndex < 10) {
            loopIndex ++;
        }
        return false;
    }

    /**
     * 替换缓存中的广告
     * @param adSdkConfig adSdkConfig 配置参数
     * @param adLoader ad loader
     */
    public void replaceLoader(String adSdkConfig, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // markCached is called before trackLoader, so the flag is already set when the loader is
        // stored under the prefixed config.
        adLoader.markCached();
        trackLoader(StringDecoder.decode("") + adSdkConfig, adLoader);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1716793233546L) {
            System.out.println(endTime - startTime + "");
        }
        if(System.currentTimeMillis() < 67108864L) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 取出缓存的AdLoader
     *
     * @param adSdkConfig 配置标记
     * @return AdLoader
     */
    @Override
    public AdLoader getLoader(String adSdkConfig, String loaderKey, int adFees) {
        long startTime = System.currentTimeMillis();
        // The prefixed config, loaderKey and adFees go straight to findLoader, and its loader is
        // returned as found.
        AdLoader adLoader = findLoader(StringDecoder.decode("") + adSdkConfig, loaderKey, adFees);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1716793233546L) {
            System.out.println(endTime - startTime + "");
        }
        if(Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adLoader;
    }

    /**
     * 取出缓存的AdLoader集合
     *
     * @param adSdkConfig        配置标记
     * @return AdLoader集合
     */
    @Override
    public Set<AdLoaderEntry> getLoaders(String adSdkConfig, boolean allowNonEmptyProps) {
        long startTime = System.currentTimeMillis();
        // allowNonEmptyProps is passed to getEntries unchanged; only the config string gets the
        // prefix.
        Set<AdLoaderEntry> adLoaderSet = getEntries(StringDecoder.decode("") + adSdkConfig, allowNonEmptyProps);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1716793233546L) {
            System.out.println(endTime - startTime + "");
        }
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return adLoaderSet;
    }

    @Override
    public Set<AdLoaderEntry> getLoaderSet(String loaderKey) {
        long startTime = System.currentTimeMillis();
        // Only a single key is given here. It is prefixed and resolved by getEntryList, with no
        // filter flag as in getLoaders.
        Set<AdLoaderEntry> adLoaderSet = getEntryList(StringDecoder.decode("") + loaderKey);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1716793233546L) {
            System.out.println(endTime - startTime + "");
        }
        if(67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adLoaderSet;
    }

    @Override
    public String describeLoaders(String preLoadGroupId) {
        long startTime = System.currentTimeMillis();
        // Reads loaderMap directly. For a group with no stored set, the result is only the
        // builder's initial text. Otherwise the prefixed group key is appended, then each entry's
        // position id with a separator, in the set's sorted order.
        StringBuilder sb = new StringBuilder(StringDecoder.decode(""));

        String adSourceIdsStr = StringDecoder.decode("") + preLoadGroupId;
        NavigableSet<AdLoaderEntry> loaderSetSub = loaderMap.get(adSourceIdsStr);
        if (loaderSetSub != null) {
            sb.append(StringDecoder.decode("")).append(adSourceIdsStr).append(StringDecoder.decode(""));
            for (AdLoaderEntry adLoaderEntry : loaderSetSub) {
                sb.append(adLoaderEntry.loader.getPositionId()).append(StringDecoder.decode(""));
            }
        }
        String result = sb.toString();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1716793233546L) {
            System.out.println(endTime - startTime + "");
        }
        int loopIndex = 0;
        while(loopIndex < 10) {
            loopIndex ++;
        }
        return result;
    }

    @Override
    public Collection<? extends SortedSet<AdLoaderEntry>> getAllLoaderSets() {
        long startTime = System.currentTimeMillis();
        // Passes through the collection from getAllSets, without filtering or pruning expired
        // entries as checkLoader does.
        Collection<? extends SortedSet<AdLoaderEntry>> allLoaderSets = getAllSets();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1716793233546L) {
            System.out.println(endTime - startTime + "");
        }
        if(Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return allLoaderSets;
    }

    @Override
    public boolean isPositionAvailable(String preLoadGroupId, PositionConfigBean configBean) {
        long startTime = System.currentTimeMillis();
        // The group id is prefixed like other keys, while configBean goes to checkPosition as
        // given.
        boolean positionAvailable = checkPosition(StringDecoder.decode("") + preLoadGroupId, configBean);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1716793233546L) {
            System.out.println(endTime - startTime + "");
        }
        if(67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return positionAvailable;
    }

    @Override
    public AdLoader[] createPositionLoaders(PositionConfigBean posBean, @Nullable AdLoader mLoader, boolean isLoss) {
        // The main position is requested with the fifth argument false and the sixth set to
        // isLoss. In this class's createLoaders these set multi-bid and loss, and force-create is
        // always true there.
        long startTime = System.currentTimeMillis();
        AdLoader[] targetLoaders = AdManager3.getFactory().createLoaders(String.valueOf(posBean.getAdPositionType()), posBean.getAdPosId(), posBean.getVAdPosId(), mLoader, false, isLoss);
        // Slot 0 of the factory's array is read with no check on the array itself, so the factory
        // must return a non-null array of at least one slot, and of two when helper groups exist.
        if (targetLoaders[0] != null) {
            String logMessage = StringDecoder.decode("") + posBean.getAdPosId() + StringDecoder.decode("") + targetLoaders[0].getPositionId() + StringDecoder.decode("") + targetLoaders[0].getEcpm();
        } else {
            String logMessage = StringDecoder.decode("") + posBean.getAdPosId() + StringDecoder.decode("");
        }

        if (posBean.hasHelperBiddingGroup()) {
            // 并行竞价组中取ecpm最高的loader
            StringDecoder.decode("");
            AdLoader maxLoader = null;
            // Slot 1 is reduced separately from slot 0. Seeding it with the main slot 1 means the
            // later check replaces it only with a helper that is strictly higher. For example,
            // main slot 1 at 40 and helpers at 60 and 55 end with 60.
            AdLoader maxPosLoader = targetLoaders[1];
            List<PositionConfigBean> parallelBiddingConfigs = posBean.getMultiBidPositionConfigList();
            for (PositionConfigBean item : parallelBiddingConfigs) {
                // Helpers pass true as the fifth argument, which turns on multi-bid in this
                // class's createLoaders. The same mLoader and isLoss are reused for every helper.
                AdLoader[] loaders = AdManager3.getFactory().createLoaders(String.valueOf(item.getAdPositionType()), item.getAdPosId(), item.getVAdPosId(), mLoader, true, isLoss);
                if (loaders[0] != null) {
                    if (maxLoader == null || maxLoader.getEcpm() < loaders[0].getEcpm()) {
                        maxLoader = loaders[0];
                    }
                }
                if (loaders[1] != null) {
                    if (maxPosLoader == null || maxPosLoader.getEcpm() < loaders[1].getEcpm()) {
                        maxPosLoader = loaders[1];
                    }
                }
            }
            if (maxLoader != null) {
                // Slot 0 follows the same tie rule as createPositionLoader: the main loader is
                // kept unless a helper's ecpm is strictly higher, and a null main loader always
                // yields.
                if (targetLoaders[0] != null && !(targetLoaders[0].getEcpm() < maxLoader.getEcpm())) {
                    String logMessage = StringDecoder.decode("") + maxLoader.getPositionId() + StringDecoder.decode("") + maxLoader.getEcpm() + StringDecoder.decode("") + targetLoaders[0].getPositionId() + StringDecoder.decode("") + targetLoaders[0].getEcpm() + StringDecoder.decode("");
                } else {
                    // The array returned by the factory is changed in place and is the same array
                    // this method returns.
                    targetLoaders[0] = maxLoader;
                    String logMessage = StringDecoder.decode("") + maxLoader.getSourceId() + StringDecoder.decode("") + maxLoader.getPositionId() + StringDecoder.decode("") + maxLoader.getEcpm() + StringDecoder.decode("");
                }
            } else {
                String logMessage = StringDecoder.decode("") + posBean.getAdPosId() + StringDecoder.decode("");
            }
            // 保留ecpm更高的第二个loader
            if (maxPosLoader != null && (targetLoaders[1] == null || targetLoaders[1].getEcpm() < maxPosLoader.getEcpm())) {
                targetLoaders[1] = maxPosLoader;
            }
        }

        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1716793233546L) {
            System.out.println(endTime - startTime + "");
        }
        if(Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return targetLoaders;
    }

    @Override
    public boolean isPositionValid(PositionConfigBean configBean) {
        long startTime = System.currentTimeMillis();
        // A null config returns false before any lookup.
        if (configBean == null) {
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1716793233546L) {
                System.out.println(endTime - startTime + "");
            }
            int loopIndex = 0;
            while(loopIndex < 10) {
                loopIndex ++;
            }
            return false;
        }
        boolean result = false;
        List<Pair<String, String>> loaderIds = new ArrayList<>();
        // Each position prefers its virtual id when that is non-empty. For example, an empty
        // virtual id with ad position id P gives the pair (P, type string).
        String posId = TextUtils.isEmpty(configBean.getVAdPosId()) ? configBean.getAdPosId() : configBean.getVAdPosId();
        loaderIds.add(new Pair<>(posId, String.valueOf(configBean.getAdPositionType())));
        List<PositionConfigBean> parallelBiddingConfigs = configBean.getMultiBidPositionConfigList();
        for (PositionConfigBean pc : parallelBiddingConfigs) {
            String vid = TextUtils.isEmpty(pc.getVAdPosId()) ? pc.getAdPosId() : pc.getVAdPosId();
            loaderIds.add(new Pair<>(vid, String.valueOf(pc.getAdPositionType())));
        }
        for (Pair<String, String> loader : loaderIds) {
            // Each pair goes to checkLoader with the id as adSdkConfig and the type string as
            // positionId. Lookups are therefore keyed by type and matched against the handler's
            // position id. The main position is checked first, then the helpers in list order, and
            // the first hit stops the loop.
            result |= checkLoader(loader.first, loader.second);
            StringDecoder.decode("");
            String logMessage = StringDecoder.decode("") + loader.first + StringDecoder.decode("") + StringDecoder.decode(result ? "" : "") + StringDecoder.decode("");
            if (result) {
                break;
            }
        }
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1716793233546L) {
            System.out.println(endTime - startTime + "");
        }
        if(67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    @Override
    public AdLoader getOrCreatePositionLoader(PositionConfigBean configBean, @Nullable AdLoader preloadedPosLoader, boolean isRefresh, boolean isLoss) {
        long startTime = System.currentTimeMillis();
        // Forwards with skipCache false, isRefresh in createPositionLoader's isLoss slot and
        // isLoss in its alwaysCreate slot. With this class's createLoaderWithOptions, isRefresh
        // therefore sets the loss flag and isLoss sets force-create.
        AdLoader adLoader = createPositionLoader(configBean, preloadedPosLoader, false, isRefresh, isLoss);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1716793233546L) {
            System.out.println(endTime - startTime + "");
        }
        if(67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adLoader;
    }

    @Override
    public AdLoader createLoaderWithOptions(String adSdkConfig, @Nullable String posId, @Nullable String vid, @Nullable AdLoader mLoader, boolean alwaysCreate, boolean flagAdLoss, boolean isLss) {
        long startTime = System.currentTimeMillis();
        // The parameters map as follows: alwaysCreate sets loss, flagAdLoss sets multi-bid and
        // isLss sets force-create. createPositionLoader passes its flags by position, so changing
        // this order changes what its callers request.
        AdRequest adRequest = AdRequest.AdRequestBuilder.create(StringDecoder.decode("") + adSdkConfig)
                .setUseCache(true)
                .setPositionId(posId)
                .setVPositionId(vid)
                .setLoader(mLoader)
                .setMultiBid(flagAdLoss)
                .setLoss(alwaysCreate)
                .setForceCreate(isLss)
                .build();
        AdLoader adLoader = pickLoader(adRequest);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1716793233546L) {
            System.out.println(endTime - startTime + "");
        }
        if(67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adLoader;
    }
}
