package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows the loaders a request put into its priority chains (AdLoaderDispatcher.dispatchAll). At the end it
 * aligns each chain: its loaders stand in price order, the highest at the head, so a group's waterfall asks its
 * best source first; and each loader's statistics carry the whole queue, the bidding waterfall's loaders first.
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
        List<AdLoader> byPrice = new ArrayList<>(loaders);
        // ascending, equal prices the later first: moved to the head one by one, they end highest first, in config order
        byPrice.sort((a, b) -> a.getEcpm() != b.getEcpm() ? Double.compare(a.getEcpm(), b.getEcpm())
                : Integer.compare(loaders.indexOf(b), loaders.indexOf(a)));
        for (AdLoader loader : byPrice) {
            if (loader.getOwner() != null) {
                loader.getOwner().moveToHead(loader);
            }
        }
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
