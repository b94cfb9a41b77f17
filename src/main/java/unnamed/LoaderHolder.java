package unnamed;

/** The fallback loaders of a chain (AdContext.getFallback, BaseAdChain.getLoaderHolder). */
public class LoaderHolder {
    /** The first loader of the chain that has ended its load, and the loader to fall back on after it. */
    public com.cyridor.yun.major.adcore.ad.loader.AdLoader head;
    public com.cyridor.yun.major.adcore.ad.loader.AdLoader fallback;
}
