package unnamed;

import com.cyridor.yun.major.adcore.core.XYAdHandler;

/**
 * A chain of loaders asked for one request of a position, as AdPreloadManager2.requestAd takes it: the request's
 * handler, the position it loads, the key it reports under, and the chain it was made from.
 */
public abstract class AdLoaderChain {
    public final XYAdHandler handler;
    public final String reportKey;
    public String logPrefix;
    public AdLoaderChain parent;

    public AdLoaderChain(XYAdHandler handler) {
        this.handler = handler;
        this.reportKey = handler.getPositionKey();
        this.logPrefix = "[" + reportKey + "] ";
    }

    public XYAdHandler getHandler() {
        return handler;
    }

    public String getSourceName() {
        return handler.getPositionKey();
    }

    /** Whether following the parents never comes back to this chain. */
    public boolean isAcyclic() {
        for (AdLoaderChain chain = parent; chain != null; chain = chain.parent) {
            if (chain == this) return false;
        }
        return true;
    }
}
