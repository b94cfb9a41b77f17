package unnamed;

import java.util.HashMap;

/** Takes the ads AdCacheLoader found in the pools, the best one per position type. */
public interface AdListener2 {
    void reportStatistics(HashMap<Integer, AdLoaderEntry> loaderMap);
}
