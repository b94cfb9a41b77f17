package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.List;

/** The load queue of an auto-strategy chain (AbstractAdController): its ranked ad sources, loaded and let through by rank. */
public interface AdPool2 {
    void setEntries(List<AdInfo3> entries);

    void setConfig(PositionConfigBean config, String stage, String tag);

    /** Starts the loaders of the entries. */
    void load();

    /** Whether the first loader ranks ahead of the second. */
    boolean isHigherPriority(AdLoader item, AdLoader next);

    /** Whether the loader may be shown now: every loader ranked ahead of it has ended without an ad. */
    boolean checkQueue(AdLoader target);

    /** The loader's load ended (succeeded or not): it no longer holds the queue. */
    void remove(AdLoader loader, boolean succeeded);

    /** The chain has taken up the loader's result. */
    void onLoadRequested(AdLoader loader, boolean succeeded);

    String getStatus(AdLoader loader);

    /** The chain stops waiting (all failed or timed out). */
    void pause();

    void clearQueue();

    void destroy();
}
