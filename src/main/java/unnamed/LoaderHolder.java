package unnamed;

/** The fallback loaders of a chain (AdContext.getFallback, BaseAdChain.getLoaderHolder). */
public class LoaderHolder {
}
