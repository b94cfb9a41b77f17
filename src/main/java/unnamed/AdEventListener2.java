package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/** A request's listener that also follows the loaders its chain (AdContext) starts. */
public interface AdEventListener2 {
    void onLoaderStart(AdLoader loader);

    /** It no longer takes loaders: a chain fills from the cache only while it does. */
    boolean isDisabled();
}
