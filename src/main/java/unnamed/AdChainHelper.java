package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/** Joins the loaders of AdManager3's caches to the requests that wait on them. */
public class AdChainHelper {
    /** A cached loader that was never handed out is dropped: its request may take the fallback loader instead. */
    public static void link(AdLoader dropped, AdLoader fallback) {
        if (dropped == null || fallback == null || dropped.getAdHandler() == null) return;
        fallback.parentHandler = dropped.getAdHandler();
    }

    /** The loader to show stands in for the chain's current one, and so does the backup (a waterfall's multi mode). */
    public static void linkLoaders(AdLoader target, AdLoader current, AdLoader backup) {
        link(current, target);
        if (backup != null && backup != target) link(current, backup);
    }
}
