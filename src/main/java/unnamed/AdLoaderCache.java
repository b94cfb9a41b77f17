package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/** The loaders cached per position (AdCacheManager2 through AdLoaderFactory2). */
public interface AdLoaderCache {
    void cacheLoader(String key, AdLoader loader);

    AdLoader getLoader(String key, String loaderKey, int type);

    Set<AdLoaderEntry> getLoaders(String key, boolean cleanup);

    Set<AdLoaderEntry> getLoaderSet(String key);

    String describeLoaders(String key);

    Collection<? extends SortedSet<AdLoaderEntry>> getAllLoaderSets();

    /** The loaders of a position that AdLoaderRouter.refreshCache goes through. */
    default Set<AdLoaderEntry> getCachedLoaders(String key) {
        return getLoaderSet(key);
    }
}
