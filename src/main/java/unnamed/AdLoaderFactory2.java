/*
 * Declares how AdLoader instances are produced for an ad position. A loader can come from a
 * position id with an optional scheduler and config id, or from a PositionConfigBean. The
 * interface also declares checks of whether a position may be served. It extends AdLoaderCache,
 * and putLoader stores a loader under a key alongside the creation calls. Only signatures are
 * given, so the effect of each boolean flag is set by the implementing class.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

public interface AdLoaderFactory2 extends AdLoaderCache{

    /**
     * Log tag, resolved once through StringDecryptor when the interface's constant is initialised.
     */
    String TAG = StringDecryptor.decrypt("");


    AdLoader createLoader(String positionId,
                          @Nullable  String scheduler,
                          @Nullable  String configId,
                          boolean useCache);

    void putLoader(String key, AdLoader loader);

    /**
     * Returns several loaders for one position instead of one; what preLoader and allMode change
     * is left to the implementation.
     */
    AdLoader[] createLoaders(String positionId,
                             @Nullable String scheduler,
                             @Nullable String configId,
                             @Nullable AdLoader preLoader,
                             boolean useCache,
                             boolean allMode);

    AdLoader getOrCreatePositionLoader(PositionConfigBean positionConfig,
                                       @Nullable AdLoader preLoader,
                                       boolean preload, boolean useCache1);


    AdLoader createPositionLoader(PositionConfigBean positionConfig,
                                  @Nullable AdLoader preLoader,
                                  boolean preload, boolean useCache, boolean ignoreValid);

    boolean isPositionAvailable(String positionId, PositionConfigBean positionConfig);

    /**
     * Marked deprecated; isPositionAvailable and isPositionValid are the other availability checks
     * declared here.
     */
    @Deprecated
    boolean checkLoader(String positionId, String scheduler);

    AdLoader[] createPositionLoaders(PositionConfigBean positionConfig, @Nullable AdLoader preLoader, boolean useCache1);

    boolean isPositionValid(PositionConfigBean positionConfig);

    AdLoader createLoaderWithOptions(String positionId,
                                     @Nullable String scheduler,
                                     @Nullable String configId,
                                     @Nullable AdLoader preLoader,
                                     boolean preload,
                                     boolean useCache,
                                     boolean ignoreCache1);
}
