package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The ads kept for the user, by position, that AdHelper.queryRankedAds asks (AppInitHelper.getUser()). */
public class AdRanking {
    private final List<AdItem> items = new ArrayList<>();

    public synchronized void add(AdItem item) {
        items.add(item);
    }

    public synchronized List<AdItem> queryAds(String position, int limit) {
        List<AdItem> result = new ArrayList<>();
        for (AdItem item : items) {
            if (result.size() >= limit) break;
            if (item.position.equals(position)) result.add(item);
        }
        return result;
    }
}
