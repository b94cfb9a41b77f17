/*
 * Declares a loader source keyed by position: it stores loaders, reads the cached entries of one
 * or every position, and chooses loaders for a position config, with one loader to exclude and
 * flags for refreshing and checking the network.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/** Hands out the loaders cached for a position (AdLoaderRouter). */
public interface AdLoadProvider {
    void loadAd(String key, AdLoader loader);

    boolean hasCachedAd(String positionId);

    /**
     * Returns an array, where pickBestLoader and selectLoader return a single loader.
     */
    AdLoader[] selectLoaders(PositionConfigBean posConfig, AdLoader excludeLoader, boolean forceRefresh);

    AdLoader newLoaderInstance(String positionId, String type, int index);

    void addAdLoader(String positionId, AdLoader loader);

    Set<AdLoaderEntry> getAdLoaders(String positionId, boolean forceRefresh);

    void refreshCache(String positionId, AdLoaderCache cache);

    AdLoader pickBestLoader(PositionConfigBean posConfig, AdLoader excludeLoader, boolean forceRefresh, boolean checkNetwork);

    Set<AdLoaderEntry> getCachedLoaders(String positionId);

    void dispatchLoad(String key, AdLoader loader);

    /**
     * Each element is a sorted set, so a caller walks every position's loaders in that set's
     * order.
     */
    Collection<? extends SortedSet<AdLoaderEntry>> getAllLoaderSets();

    AdLoader selectLoader(String adPosId, AdLoader excludeLoader, boolean forceRefresh, boolean checkNetwork);
}
