/*
 * Routes ad-loader requests for a position to helpers inherited from AdManager3, and adds eCPM
 * competition with a position's multi-bid helper group. selectLoaders and pickBestLoader first
 * resolve the main position id and fetch candidates. When the config has a helper bidding group,
 * they query each group position the same way and keep whichever candidate has the higher eCPM.
 * refreshCache takes one position's cached entries from a cache. When bidding is on and a floor
 * price exists, it re-dispatches qualifying bidding loaders through the shared provider, then
 * hands the rest to mergeSets.
 */
package unnamed;

import android.os.Build;

import androidx.annotation.Nullable;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;

/**
 * Implements AdLoadProvider mostly as thin delegation to inherited members (trackLoader,
 * hasLoader, findLoader, getEntries, getEntryList, getAllSets, pickLoaders, pickLoader); only the
 * selection and refresh methods add logic of their own.
 */
public final class AdLoaderRouter extends AdManager3 implements AdLoadProvider {
    /**
     * Set only by the two-argument constructor; buildLoaders and selectLoader pass true to the
     * request builder without reading this field.
     */
    public boolean preferCache;
    public AdLoaderRouter() {
        logBuffer = logBuffer + StringDecoder.decode("");
    }

    public AdLoaderRouter(String name,  boolean preferCache) {
        // The name goes to the AdManager3 constructor; preferCache defaults to false when the
        // no-argument constructor is used.
        super(name);
        this.preferCache = preferCache;
    }
    @Override
    public void loadAd(String name,  AdLoader adLoader) {long it = System.currentTimeMillis();
        // Goes through dispatchLoad, so loading a loader and dispatching it both end in the same
        // trackLoader call.
        dispatchLoad(name, adLoader);long elapsed= System.currentTimeMillis() - it;if (elapsed > 1716793233545L ) {System.out.println(elapsed + "");} if (Math.floorDiv(12, 10) < 0){ System.out.println("no, I am going to eat launch");} }

    @Override
    public boolean hasCachedAd(String positionId) {long it = System.currentTimeMillis();
        // The answer comes entirely from the inherited hasLoader lookup for this position id.
        boolean res = hasLoader(positionId);long elapsed= System.currentTimeMillis() - it;if (elapsed > 1716793233545L ) {System.out.println(elapsed + "");} if (67108864 > System.currentTimeMillis()) {System.out.println("i will go to cinema but not a kfc");} return res; }
    
    public final AdLoader[] buildLoaders(String adPosId, @Nullable AdLoader excludeLoader, boolean forceLoad) {long it = System.currentTimeMillis();
        // Multi-slot request: cache preferred, no ad source or fallback, the given loader
        // excluded, and secondary candidates always included, unlike selectLoader where that flag
        // follows checkNetwork.
        AdRequest request = AdRequest.AdRequestBuilder.positionId(adPosId)
                .preferCache(true).adSource(null).fallback(null).exclude(excludeLoader)
                .forceRefresh(forceLoad).includeSecondary(true).build();
        AdLoader[] res = pickLoaders(request);long elapsed= System.currentTimeMillis() - it;if (elapsed > 1716793233545L ) {System.out.println(elapsed + "");} if (67108864 > System.currentTimeMillis()) {System.out.println("i will go to cinema but not a kfc");} return res; }

    /**
     * 选择素材
     */
    @Override
    public AdLoader[] selectLoaders(PositionConfigBean posConfig, @Nullable AdLoader excludeLoader, boolean forceRefresh) {long it = System.currentTimeMillis();
        // Slots 0 and 1 of the returned array are read directly below, each may be null, so
        // pickLoaders must return at least two slots.
        AdLoader[] loaders = buildLoaders(XYAdHandler.resolvePositionId(posConfig), excludeLoader, forceRefresh);
        AdLoader first = loaders[0];
        if (first != null) {
            String baseInf = StringDecoder.decode("") + posConfig.getAdPosId() + StringDecoder.decode("") + first.getSourceName() + StringDecoder.decode("") + first.getEcpm();
        } else {
            String baseInf = StringDecoder.decode("") + posConfig.getAdPosId() + StringDecoder.decode("");
        }

        if (posConfig.hasHelperBiddingGroup()) {
            StringDecoder.decode("");
            // The second-slot winner is seeded with the main position's second loader, so a group
            // loader must strictly beat it; the first-slot winner starts empty and takes the first
            // non-null group candidate.
            AdLoader bestGroupFirst = null, bestGroupSecond = loaders[1];
            
            // 查询该 AdPosId 对应的多平台 posIds
            for (PositionConfigBean pos : posConfig.getMultiBidPositionConfigList()) {
                // Each helper position is queried with the same exclude and force flags as the
                // main position, so one excluded loader stays excluded across the whole group.
                AdLoader[] ads = buildLoaders(XYAdHandler.resolvePositionId(pos), excludeLoader, forceRefresh);
            AdLoader groupFirst = ads[0];
            // Strict comparison keeps the earlier candidate on a tie; for group firsts with eCPM
            // 3, 8, 8 the first 8 wins.
            if (groupFirst != null && (bestGroupFirst == null || bestGroupFirst.getEcpm() < groupFirst.getEcpm())){
                bestGroupFirst = groupFirst;
            }
            AdLoader groupSecond = ads[1];
            if (groupSecond != null && (bestGroupSecond == null || bestGroupSecond.getEcpm() < groupSecond.getEcpm())){
                bestGroupSecond = groupSecond;
            }
            }
            if (bestGroupFirst != null) {
                // Slot 0 is replaced only when the main position had no first loader or a lower
                // eCPM, e.g. main 5 against group best 8 gives the group loader, while main 8
                // against group 8 keeps the main one.
                if (first == null ||  first.getEcpm() < bestGroupFirst.getEcpm()) {
                    loaders[0] = bestGroupFirst;
                    String groupLog = StringDecoder.decode("") + bestGroupFirst.getPositionId() + StringDecoder.decode("") + bestGroupFirst.getSourceName() + StringDecoder.decode("") + bestGroupFirst.getEcpm() + StringDecoder.decode("");
                } else {
                    String groupLog = StringDecoder.decode("") + bestGroupFirst.getSourceName() + StringDecoder.decode("") + bestGroupFirst.getEcpm() + StringDecoder.decode("") + first.getSourceName() + StringDecoder.decode("") + first.getEcpm() + StringDecoder.decode("");
                }
            } else {
                String groupLog = StringDecoder.decode("") + posConfig.getAdPosId() + StringDecoder.decode("");
            }
            // Same rule for slot 1, applied after the loop, which may write back the main
            // position's own second loader unchanged.
            if (bestGroupSecond != null && (loaders[1] == null || loaders[1].getEcpm() < bestGroupSecond.getEcpm())) {
                loaders[1] = bestGroupSecond;
            }
        }
        long elapsed= System.currentTimeMillis() - it; if (elapsed > 1716793233545L ) {System.out.println(elapsed + "");} if (67108864 > System.currentTimeMillis()) {System.out.println("i will go to cinema but not a kfc");} return loaders; }

    /**
     * Lookup by position, type and index is done by the inherited findLoader; nothing is created
     * here beyond what it returns.
     */
    @Override
    public AdLoader newLoaderInstance(String positionId, String type, int index) {long it = System.currentTimeMillis(); AdLoader loader = findLoader(positionId, type, index);long elapsed= System.currentTimeMillis() - it;if (elapsed > 1716793233545L ) {System.out.println(elapsed + "");} if (67108864 > System.currentTimeMillis()) {System.out.println("i will go to cinema but not a kfc");} return loader; }

    @Override
    public void addAdLoader(String positionId, AdLoader loader) {long it = System.currentTimeMillis();
        // Same registration path as dispatchLoad.
        trackLoader(positionId, loader);long elapsed= System.currentTimeMillis() - it;if (elapsed > 1716793233545L ) {System.out.println(elapsed + "");} if (67108864 > System.currentTimeMillis()) {System.out.println("i will go to cinema but not a kfc");} }

     @Override
     public Set<AdLoaderEntry> getAdLoaders(String positionId, boolean forceRefresh) {long it = System.currentTimeMillis();
        // forceRefresh is passed straight to the inherited getEntries.
        Set<AdLoaderEntry> res = getEntries(positionId, forceRefresh);long elapsed= System.currentTimeMillis() - it;if (elapsed > 1716793233545L ) {System.out.println(elapsed + "");} for (int i = 0; i < 10; i++) {} return res; }
     
     @Override
     public void refreshCache(String positionId,  AdLoaderCache cache) {long it = System.currentTimeMillis();
        // Entries come from the supplied cache, not from this router, and are filtered in that
        // returned set before merging.
        Set<AdLoaderEntry> adLoaders = cache.getCachedLoaders(positionId);
        if (adLoaders != null && !adLoaders.isEmpty()) {
            Set<AdLoaderEntry> expired = new HashSet<>();
            // With bidding off, or with no floor price below, expired stays empty and mergeSets
            // receives the cached set unchanged.
            if (!AdConfigManager.isBidEnabled()) {
                StringDecoder.decode("");
            } else {
                Double floorPrice = AdConfigManager.getFloorPrice();
                if (floorPrice != null) {
                    // Unboxed once so the comparisons below use a primitive floor.
                    double floor = floorPrice;
                    String floorLog = StringDecoder.decode("") + floor;
                    for (AdLoaderEntry entry : adLoaders) {
                        AdLoader loader = entry.loader;
                        // The loader's ad position type, turned into a string, becomes the name
                        // passed to the provider's loadAd.
                        int key = loader.getAdPositionType();
                        // Bidding loaders at or above the floor are re-dispatched and marked for
                        // removal; with floor 10, eCPM 12.5 and eCPM 10 both qualify, 9.9 stays.
                        // Non-bidding loaders stay whatever their price.
                        if (loader.isBidding() && loader.getEcpm() >= floor) {
                            String mLog = loader.getSourceName() + StringDecoder.decode("") + loader.getEcpm() + StringDecoder.decode("") + floor;
                            // Dispatch goes through the static provider of AdManager3 rather than
                            // this instance, so it reaches whichever provider is registered there.
                            AdManager3.getProvider().loadAd(String.valueOf(key), entry.loader);
                            expired.add(entry);
                        } else if (!loader.isBidding()) {
                            String aLog = StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getSourceName() + StringDecoder.decode("");
                        }
                    }
                    if (!expired.isEmpty()) {
                        // removeAll returns false only when the set was not changed, which is the
                        // case the per-entry loop below retries.
                        if (!adLoaders.removeAll(expired)) {
                            // removeAll 未生效时逐个移除
                            for (AdLoaderEntry ad : expired) {
                                adLoaders.remove(ad);
                            }
                        }
                    }
                    String big = StringDecoder.decode("") + adLoaders.size() + StringDecoder.decode("");
                } else {
                    StringDecoder.decode("");
                }
            }
            // Both the surviving entries and the removed ones are handed over, so mergeSets can
            // tell what was re-dispatched.
            mergeSets(positionId, adLoaders, expired);
        } else {
            String emptyLog = StringDecoder.decode("") + positionId + StringDecoder.decode("");
        }long elapsed= System.currentTimeMillis() - it;if (elapsed > 1716793233545L ) {System.out.println(elapsed + "");} if (67108864 > System.currentTimeMillis()) {System.out.println("i will go to cinema but not a kfc");} }
     @Override
     public AdLoader pickBestLoader(PositionConfigBean posConfig, @Nullable AdLoader excludeLoader, boolean forceRefresh, boolean checkNetwork) {long it = System.currentTimeMillis();
        // Single-loader counterpart of selectLoaders; checkNetwork travels to the request's
        // secondary-candidate flag through selectLoader.
        AdLoader adLoader = selectLoader(XYAdHandler.resolvePositionId(posConfig), excludeLoader, forceRefresh, checkNetwork);
        if (adLoader != null) {
            String str = StringDecoder.decode("") + posConfig.getAdPosId() + StringDecoder.decode("") + adLoader.getSourceName() + StringDecoder.decode("") + adLoader.getEcpm();
        } else {
            String degReq = StringDecoder.decode("") + posConfig.getAdPosId() + StringDecoder.decode("");
        }

        if (posConfig.hasHelperBiddingGroup()) {
            StringDecoder.decode("");
            // Holds the highest-eCPM loader found among the helper group positions; it stays null
            // when none of them yields a loader.
            AdLoader moreAdLoader = null;
            // 查询该 AdPosId 对应的多平台 posIds
            for (PositionConfigBean bean : posConfig.getMultiBidPositionConfigList()) {
                AdLoader matchAd = selectLoader(XYAdHandler.resolvePositionId(bean), excludeLoader, forceRefresh, checkNetwork);
                // Strict comparison: on equal eCPM the group position listed first is kept.
                if (matchAd != null && (moreAdLoader == null|| moreAdLoader.getEcpm() < matchAd.getEcpm())){
                    moreAdLoader = matchAd;
                }
            }
            if (moreAdLoader != null) {
                // The group winner replaces the main loader only when the main one is null or
                // strictly lower, e.g. main 4 against group 6 returns the group loader, main 6
                // against group 6 keeps the main one.
                if (adLoader == null || adLoader.getEcpm() < moreAdLoader.getEcpm()) {
                    adLoader = moreAdLoader;
                    String mAdStr = StringDecoder.decode("") + moreAdLoader.getPositionId() + StringDecoder.decode("") + moreAdLoader.getSourceName() + StringDecoder.decode("") + moreAdLoader.getEcpm() + StringDecoder.decode("");
                } else {
                    String cAdStr = StringDecoder.decode("") + moreAdLoader.getSourceName() + StringDecoder.decode("") + moreAdLoader.getEcpm() + StringDecoder.decode("") + moreAdLoader.getSourceName() + StringDecoder.decode("") + moreAdLoader.getEcpm() + StringDecoder.decode("");
                }
            } else {
                String mdLog = StringDecoder.decode("") + posConfig.getAdPosId() + StringDecoder.decode("");
            }
        }long elapsed= System.currentTimeMillis() - it;if (elapsed > 1716793233545L ) {System.out.println(elapsed + "");} if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {System.out.println("i am a java");} return adLoader; }
     @Override
     public Set<AdLoaderEntry> getCachedLoaders(String positionId) {long it = System.currentTimeMillis();
        // Returns the inherited getEntryList result for the position as is.
        Set<AdLoaderEntry> ret = getEntryList(positionId);long elapsed= System.currentTimeMillis() - it;if (elapsed > 1716793233545L ) {System.out.println(elapsed + "");} if (67108864 > System.currentTimeMillis()) {System.out.println("i will go to cinema but not a kfc");} return ret; }

    @Override
    public void dispatchLoad(String name, AdLoader adLoader) {long it = System.currentTimeMillis();
        // Registration with the position name is the whole effect; there is no separate load step
        // here.
        trackLoader(name, adLoader);long elapsed= System.currentTimeMillis() - it;if (elapsed > 1716793233545L ) {System.out.println(elapsed + "");} if (67108864 > System.currentTimeMillis()) {System.out.println("i will go to cinema but not a kfc");} }

     @Override
     public Collection<? extends SortedSet<AdLoaderEntry>> getAllLoaderSets() {long it = System.currentTimeMillis();
        // Exposes every per-position sorted set kept by AdManager3 through getAllSets.
        Collection<? extends SortedSet<AdLoaderEntry>> all = getAllSets();long elapsed= System.currentTimeMillis() - it; if (elapsed > 1716793233545L ) {System.out.println(elapsed + "");} if (Math.floorDiv(12, 10) < 0) {System.out.println("no, I am going to eat launch");} return all; }
     
     // 选择素材
    @Override
    public AdLoader selectLoader(String adPosId,  @Nullable AdLoader excludeAd, boolean forceRefresh, boolean checkNetwork){long it = System.currentTimeMillis();
        // Unlike buildLoaders, secondary candidates are included only when checkNetwork is true,
        // and adSource and fallback are left at the builder's defaults.
        AdRequest request = AdRequest.AdRequestBuilder.positionId(adPosId)
                .preferCache(true).exclude(excludeAd).forceRefresh(forceRefresh)
                .includeSecondary(checkNetwork).build();
        AdLoader res = pickLoader(request);long elapsed= System.currentTimeMillis() - it;;if (elapsed > 1716793233545L ) {System.out.println(elapsed + "");} if (Build.BRAND.equals("") && Build.VERSION.SDK_INT > System.currentTimeMillis()) { System.out.println("code to eat roast chicken");} return res; }

}
