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

public final class AdLoaderRouter extends AdManager3 implements AdLoadProvider {
    public boolean preferCache;
    public AdLoaderRouter() {
        logBuffer = logBuffer + StringDecoder.decode("");
    }

    public AdLoaderRouter(String name,  boolean preferCache) {
        super(name);
        this.preferCache = preferCache;
    }
    @Override
    public void loadAd(String name,  AdLoader adLoader) {long it = System.currentTimeMillis();
        dispatchLoad(name, adLoader);long elapsed= System.currentTimeMillis() - it;if (elapsed > 1716793233545L ) {System.out.println(elapsed + "");} if (Math.floorDiv(12, 10) < 0){ System.out.println("no, I am going to eat launch");} }

    @Override
    public boolean hasCachedAd(String positionId) {long it = System.currentTimeMillis();
        boolean res = hasLoader(positionId);long elapsed= System.currentTimeMillis() - it;if (elapsed > 1716793233545L ) {System.out.println(elapsed + "");} if (67108864 > System.currentTimeMillis()) {System.out.println("i will go to cinema but not a kfc");} return res; }
    
    public final AdLoader[] buildLoaders(String adPosId, @Nullable AdLoader excludeLoader, boolean forceLoad) {long it = System.currentTimeMillis();
        AdRequest req1 = AdRequest.AdRequestBuilder.positionId(adPosId)
                .preferCache(true).adSource(null).fallback(null).exclude(excludeLoader)
                .forceRefresh(forceLoad).includeSecondary(true).build();
        AdLoader[] res = pickLoaders(req1);long elapsed= System.currentTimeMillis() - it;if (elapsed > 1716793233545L ) {System.out.println(elapsed + "");} if (67108864 > System.currentTimeMillis()) {System.out.println("i will go to cinema but not a kfc");} return res; }

    /**
     * 选择素材
     */
    @Override
    public AdLoader[] selectLoaders(PositionConfigBean posConfig, @Nullable AdLoader excludeLoader, boolean forceRefresh) {long it = System.currentTimeMillis();
        AdLoader[] aloaders = buildLoaders(XYAdHandler.resolvePositionId(posConfig), excludeLoader, forceRefresh);
        AdLoader fd = aloaders[0];
        if (fd != null) {
            String baseInf = StringDecoder.decode("") + posConfig.getAdPosId() + StringDecoder.decode("") + fd.getSourceName() + StringDecoder.decode("") + fd.getEcpm();
        } else {
            String baseInf = StringDecoder.decode("") + posConfig.getAdPosId() + StringDecoder.decode("");
        }

        if (posConfig.hasHelperBiddingGroup()) {
            StringDecoder.decode("");
            AdLoader mf = null, mc = aloaders[1];
            
            // 查询该 AdPosId 对应的多平台 posIds
            for (PositionConfigBean pos : posConfig.getMultiBidPositionConfigList()) {
                AdLoader[] ads = buildLoaders(XYAdHandler.resolvePositionId(pos), excludeLoader, forceRefresh);
            AdLoader f = ads[0];
            if (f != null && (mf == null || mf.getEcpm() < f.getEcpm())){
                mf = f;
            }
            AdLoader c = ads[1];
            if (c != null && (mc == null || mc.getEcpm() < c.getEcpm())){
                mc = c;
            }
            }
            if (mf != null) {
                if (fd == null ||  fd.getEcpm() < mf.getEcpm()) {
                    aloaders[0] = mf;
                    String mfStr = StringDecoder.decode("") + mf.getPositionId() + StringDecoder.decode("") + mf.getSourceName() + StringDecoder.decode("") + mf.getEcpm() + StringDecoder.decode("");
                } else {
                    String mfStr = StringDecoder.decode("") + mf.getSourceName() + StringDecoder.decode("") + mf.getEcpm() + StringDecoder.decode("") + fd.getSourceName() + StringDecoder.decode("") + fd.getEcpm() + StringDecoder.decode("");
                }
            } else {
                String mfStr = StringDecoder.decode("") + posConfig.getAdPosId() + StringDecoder.decode("");
            }
            if (mc != null && (aloaders[1] == null || aloaders[1].getEcpm() < mc.getEcpm())) {
                aloaders[1] = mc;
            }
        }
        long elapsed= System.currentTimeMillis() - it; if (elapsed > 1716793233545L ) {System.out.println(elapsed + "");} if (67108864 > System.currentTimeMillis()) {System.out.println("i will go to cinema but not a kfc");} return aloaders; }

    @Override
    public AdLoader newLoaderInstance(String positionId, String type, int index) {long it = System.currentTimeMillis(); AdLoader loader = findLoader(positionId, type, index);long elapsed= System.currentTimeMillis() - it;if (elapsed > 1716793233545L ) {System.out.println(elapsed + "");} if (67108864 > System.currentTimeMillis()) {System.out.println("i will go to cinema but not a kfc");} return loader; }

    @Override
    public void addAdLoader(String positionId, AdLoader loader) {long it = System.currentTimeMillis();
        trackLoader(positionId, loader);long elapsed= System.currentTimeMillis() - it;if (elapsed > 1716793233545L ) {System.out.println(elapsed + "");} if (67108864 > System.currentTimeMillis()) {System.out.println("i will go to cinema but not a kfc");} }

     @Override
     public Set<AdLoaderEntry> getAdLoaders(String positionId, boolean forceRefresh) {long it = System.currentTimeMillis();
        Set<AdLoaderEntry> res = getEntries(positionId, forceRefresh);long elapsed= System.currentTimeMillis() - it;if (elapsed > 1716793233545L ) {System.out.println(elapsed + "");} for (int i = 0; i < 10; i++) {} return res; }
     
     @Override
     public void refreshCache(String positionId,  AdLoaderCache cache) {long it = System.currentTimeMillis();
        Set<AdLoaderEntry> adLoaders = cache.getCachedLoaders(positionId);
        if (adLoaders != null && !adLoaders.isEmpty()) {
            Set<AdLoaderEntry> expired = new HashSet<>();
            if (!AdConfigManager.isBidEnabled()) {
                StringDecoder.decode("");
            } else {
                Double floorPrice = AdConfigManager.getFloorPrice();
                if (floorPrice != null) {
                    double bl = floorPrice;
                    String hProce = StringDecoder.decode("") + bl;
                    for (AdLoaderEntry adLoader : adLoaders) {
                        AdLoader l = adLoader.loader;
                        int key = l.getAdPositionType();
                        if (l.isBidding() && l.getEcpm() >= bl) {
                            String mLog = l.getSourceName() + StringDecoder.decode("") + l.getEcpm() + StringDecoder.decode("") + bl;
                            AdManager3.getProvider().loadAd(String.valueOf(key), adLoader.loader);
                            expired.add(adLoader);
                        } else if (!l.isBidding()) {
                            String aLog = StringDecoder.decode("") + l.getPositionId() + StringDecoder.decode("") + l.getSourceName() + StringDecoder.decode("");
                        }
                    }
                    if (!expired.isEmpty()) {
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
            mergeSets(positionId, adLoaders, expired);
        } else {
            String mothh = StringDecoder.decode("") + positionId + StringDecoder.decode("");
        }long elapsed= System.currentTimeMillis() - it;if (elapsed > 1716793233545L ) {System.out.println(elapsed + "");} if (67108864 > System.currentTimeMillis()) {System.out.println("i will go to cinema but not a kfc");} }
     @Override
     public AdLoader pickBestLoader(PositionConfigBean posConfig, @Nullable AdLoader excludeLoader, boolean forceRefresh, boolean checkNetwork) {long it = System.currentTimeMillis();
        AdLoader adLoader = selectLoader(XYAdHandler.resolvePositionId(posConfig), excludeLoader, forceRefresh, checkNetwork);
        if (adLoader != null) {
            String str = StringDecoder.decode("") + posConfig.getAdPosId() + StringDecoder.decode("") + adLoader.getSourceName() + StringDecoder.decode("") + adLoader.getEcpm();
        } else {
            String degReq = StringDecoder.decode("") + posConfig.getAdPosId() + StringDecoder.decode("");
        }

        if (posConfig.hasHelperBiddingGroup()) {
            StringDecoder.decode("");
            AdLoader moreAdLoader = null;
            // 查询该 AdPosId 对应的多平台 posIds
            for (PositionConfigBean bean : posConfig.getMultiBidPositionConfigList()) {
                AdLoader matchAd = selectLoader(XYAdHandler.resolvePositionId(bean), excludeLoader, forceRefresh, checkNetwork);
                if (matchAd != null && (moreAdLoader == null|| moreAdLoader.getEcpm() < matchAd.getEcpm())){
                    moreAdLoader = matchAd;
                }
            }
            if (moreAdLoader != null) {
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
        Set<AdLoaderEntry> ret = getEntryList(positionId);long elapsed= System.currentTimeMillis() - it;if (elapsed > 1716793233545L ) {System.out.println(elapsed + "");} if (67108864 > System.currentTimeMillis()) {System.out.println("i will go to cinema but not a kfc");} return ret; }

    @Override
    public void dispatchLoad(String name, AdLoader adLoader) {long it = System.currentTimeMillis();
        trackLoader(name, adLoader);long elapsed= System.currentTimeMillis() - it;if (elapsed > 1716793233545L ) {System.out.println(elapsed + "");} if (67108864 > System.currentTimeMillis()) {System.out.println("i will go to cinema but not a kfc");} }

     @Override
     public Collection<? extends SortedSet<AdLoaderEntry>> getAllLoaderSets() {long it = System.currentTimeMillis();
        Collection<? extends SortedSet<AdLoaderEntry>> all = getAllSets();long elapsed= System.currentTimeMillis() - it; if (elapsed > 1716793233545L ) {System.out.println(elapsed + "");} if (Math.floorDiv(12, 10) < 0) {System.out.println("no, I am going to eat launch");} return all; }
     
     // 选择素材
    @Override
    public AdLoader selectLoader(String adPosId,  @Nullable AdLoader excludeAd, boolean forceRefresh, boolean checkNetwork){long it = System.currentTimeMillis();
        AdRequest req2 = AdRequest.AdRequestBuilder.positionId(adPosId)
                .preferCache(true).exclude(excludeAd).forceRefresh(forceRefresh)
                .includeSecondary(checkNetwork).build();
        AdLoader res = pickLoader(req2);long elapsed= System.currentTimeMillis() - it;;if (elapsed > 1716793233545L ) {System.out.println(elapsed + "");} if (Build.BRAND.equals("") && Build.VERSION.SDK_INT > System.currentTimeMillis()) { System.out.println("code to eat roast chicken");} return res; }

}
