package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Keeps the listeners of the ads being shown, by key, for the ad pages that their arguments name. */
public class AdCache {
    private static final AdCache INSTANCE = new AdCache();
    private final Map<String, Object> entries = new ConcurrentHashMap<>();

    public static AdCache getInstance() {
        return INSTANCE;
    }

    public void put(String key, Object value) {
        entries.put(key, value);
    }

    public Object get(String key) {
        return key == null ? null : entries.get(key);
    }

    public Object remove(String key) {
        return entries.remove(key);
    }
}
