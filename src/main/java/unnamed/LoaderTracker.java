package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows the loaders a request put into its priority chains (AdLoaderDispatcher.dispatchAll); at the end each
 * one's statistics carry the whole queue, the bidding waterfall's loaders first.
 */
public class LoaderTracker {
    private final String actionCode;
    private final List<AdLoader> loaders = new ArrayList<>();

    public LoaderTracker(String actionCode) {
        this.actionCode = actionCode;
    }

    public void track(AdLoader loader) {
        loaders.add(loader);
    }

    public void finish(AdWaterfall waterfall, String actionCode) {
        List<AdLoader> all = new ArrayList<>();
        if (waterfall != null) {
            for (AdLoader loader = waterfall.headLoader; loader != null; loader = loader.getNext()) {
                all.add(loader);
            }
        }
        all.addAll(loaders);
        StringBuilder queue = new StringBuilder(actionCode != null ? actionCode : this.actionCode).append(':');
        for (AdLoader loader : all) {
            queue.append(' ').append(loader.getSourceId()).append('/').append(loader.getEcpm());
        }
        for (AdLoader loader : all) {
            loader.getStatisticsAdBean().setLoaderQueue(queue.toString());
        }
    }
}
