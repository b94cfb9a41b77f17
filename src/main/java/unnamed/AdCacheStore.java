package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The ad platforms' source-id configs (app ids and keys by upper-cased platform name) in memory, read from what
 * AdPositionRepo keeps on disk: load() at start, save() once a new config has been stored.
 */
public class AdCacheStore {
    private static final AdCacheStore instance = new AdCacheStore();
    private volatile Map<String, AdSourceIDConfig> configs = Collections.emptyMap();

    public static AdCacheStore getInstance() {
        return instance;
    }

    public static void load() {
        instance.configs = new HashMap<>(AdPositionRepo.loadAdSourceIdConfigs());
    }

    public static void save() {
        load();
    }

    public AdSourceIDConfig get(String platform) {
        return platform == null ? null : configs.get(platform.toUpperCase());
    }

    public Map<String, AdSourceIDConfig> getAll() {
        return configs;
    }
}
