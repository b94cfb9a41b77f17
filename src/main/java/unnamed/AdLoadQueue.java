package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The load queue of an auto-strategy chain: every ranked source is asked at once; a source that fills may be shown
 * only once every source ranked ahead of it (a higher price) has ended without an ad. Sources of one price share a
 * rank and don't wait for each other.
 */
public class AdLoadQueue implements AdPool2 {
    private final AbstractAdController chain;
    private final List<AdInfo3> entries = new ArrayList<>();
    private final Map<AdLoader, Boolean> results = new HashMap<>();
    public PositionConfigBean config;
    public String stage;
    public String tag;

    public AdLoadQueue(AbstractAdController chain) {
        this.chain = chain;
    }

    @Override
    public void setEntries(List<AdInfo3> list) {
        entries.clear();
        if (list != null) {
            entries.addAll(list);
        }
    }

    @Override
    public void setConfig(PositionConfigBean config, String stage, String tag) {
        this.config = config;
        this.stage = stage;
        this.tag = tag;
    }

    @Override
    public void load() {
        for (AdInfo3 entry : entries) {
            AdLoader loader = entry.loader;
            if (loader != null && !loader.isLoading) {
                loader.isLoading = true;
                loader.onAdVisibilityChanged();
                if (chain.getHandler() != null) {
                    chain.getHandler().onLoaderStart(chain.slotId);
                }
            }
        }
    }

    private int rankOf(AdLoader loader) {
        for (AdInfo3 entry : entries) {
            if (entry.loader == loader) {
                return entry.rank;
            }
        }
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isHigherPriority(AdLoader item, AdLoader next) {
        int rank = rankOf(item);
        int nextRank = rankOf(next);
        return rank != nextRank ? rank < nextRank : item.getEcpm() > next.getEcpm();
    }

    @Override
    public boolean checkQueue(AdLoader target) {
        int rank = rankOf(target);
        for (AdInfo3 entry : entries) {
            if (entry.rank < rank && entry.loader != null && entry.loader != target
                    && (!entry.loader.finished || entry.loader.succeeded && !entry.loader.used)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void remove(AdLoader loader, boolean succeeded) {
        results.put(loader, succeeded);
    }

    @Override
    public void onLoadRequested(AdLoader loader, boolean succeeded) {
        // every source was asked at once in load(): no other waits to be started
    }

    @Override
    public String getStatus(AdLoader loader) {
        Boolean result = results.get(loader);
        if (result != null) {
            return result ? "loaded" : "failed";
        }
        return loader.isLoading ? "loading" : "waiting";
    }

    @Override
    public void pause() {
        // the sources are asked at once: none is left to hold back
    }

    @Override
    public void clearQueue() {
        entries.clear();
        results.clear();
    }

    @Override
    public void destroy() {
        clearQueue();
    }
}
