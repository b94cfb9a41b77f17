package unnamed;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The ad sources that were shown, by source, with the places (activity tags) they were shown on (AdPreloader):
 * kept in the app's prefs so that a source shown before is asked again where the repeat-request config allows.
 */
public class AdRepository {
    private static final String KEY = "ad_repository";
    private static final AdRepository instance = new AdRepository();
    private final Map<String, Set<String>> shown = new HashMap<>();

    public static AdRepository getInstance() {
        return instance;
    }

    private AdRepository() {
        refreshAll();
    }

    /** How many sources were recorded. */
    public synchronized int count() {
        return shown.size();
    }

    public synchronized boolean isCached(String source, String tag) {
        Set<String> tags = shown.get(source);
        return tags != null && tags.contains(tag);
    }

    /** A source was shown on a place (its activity tag); the ad type is not kept apart. */
    public synchronized void updateCache(String source, String tag, String type) {
        if (source == null) return;
        Set<String> tags = shown.get(source);
        if (tags == null) {
            tags = new HashSet<>();
            shown.put(source, tags);
        }
        tags.add(tag);
        PrefsStore2.putString(KEY, JSON.toJSONString(shown));
    }

    /** Reads the records back from the prefs (after a sign-in, the user's). */
    @SuppressWarnings("unchecked")
    public synchronized void refreshAll() {
        shown.clear();
        String json = PrefsStore2.getString(KEY, null);
        if (json == null) return;
        Map<String, Object> stored = JSON.parseObject(json, Map.class);
        for (Map.Entry<String, Object> entry : stored.entrySet()) {
            Set<String> tags = new HashSet<>();
            for (Object tag : (Iterable<Object>) entry.getValue()) tags.add(String.valueOf(tag));
            shown.put(entry.getKey(), tags);
        }
    }
}
