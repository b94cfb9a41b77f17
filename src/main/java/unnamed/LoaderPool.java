package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

/**
 * The loaded ads a chain (AdContext) may take where its own loaders fail: the position cache (the ads XYAdHandler
 * kept, by position) and the fallback pool (AdManager3's bottom pool, by the handler's fallback key).
 */
public class LoaderPool {
    private static final LoaderPool CACHE = new LoaderPool(false);
    private static final LoaderPool FALLBACK = new LoaderPool(true);
    private final boolean bottomPool;

    private LoaderPool(boolean bottomPool) {
        this.bottomPool = bottomPool;
    }

    public static LoaderPool getCache() {
        return CACHE;
    }

    public static LoaderPool getFallbackCache() {
        return FALLBACK;
    }

    /** The best cached ad of the position (a position has one ad type), taken out of the pool. */
    public AdLoader findLoader(int adType, String position, String adStyle, String sourceType,
                               boolean bidding, boolean pending, boolean peek) {
        return takeLoader(position);
    }

    public AdLoader takeLoader(String key) {
        return bottomPool ? AdManager3.getPoolManager().loadAd(key, null, false, true) : XYAdHandler.takeCached(key);
    }
}
