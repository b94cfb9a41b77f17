/*
 * Looks up ad position settings from AdPositionRepo and turns a matching item into a CacheEntry.
 * load and fetch both read the repo's map and find an entry with findNode. They then call refresh,
 * which saves a show count through the shared AdTaskRunner only when that entry has no items.
 * fetch picks the first item whose keys hold the category, or the emptyValue key if no item lists
 * the category, and whose range holds the weight. lookupEntry adds a parentless fallback, and
 * findMatch then picks a bucket inside that parent item.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CacheUtils {
    public static final String emptyValue = StringDecoder.decode("");

    /**
     * Filled lazily by getManager, which is synchronized on the class so that concurrent first
     * calls store a single instance; since the field is public, a value set elsewhere is returned
     * as is.
     */
    public static AdTaskRunner manager;

    public synchronized static AdTaskRunner getManager() {
        if (manager == null) {
            manager = AdTaskRunner.getInstance();
        }
        return manager;
    }


    //刷新展示次数/判断是否更新
    public static void refresh(AdProductInfo.Entry entry) {
       // A null entry is ignored, and an entry with a non-empty item list gets no show count saved
       // here.
       if (entry != null) {
           if ((entry.getItems() == null || entry.getItems().size() == 0)) {
               getManager().saveShowCount(entry.getPositionId(), entry.getSourceKey());
           }
       }
    }



    /**
     * Mutable holder; when built by createEntry, key holds the position id and parent holds the
     * matched item, or null.
     */
    public static final class CacheEntry {
        public String key, category;
        public String title, label;
        public double weight, start, end;
        public AdProductInfo.Item parent;
        /** The prices a chain (AdContext.updatePrices) found beside this one: best, average, and whose. */
        public double bestPrice, averagePrice;
        public String bestSource, fallbackSource;

        /**
         * The category is copied into label and title too, and weight starts at start; for
         * example, create("k", 1.5, 3.0, "c") gives weight 1.5 and end 3.0.
         */
        public static CacheEntry create(String key, double start, double end, String category) {
            CacheEntry entry = new CacheEntry();
            entry.key = key;
            entry.start = start;
            entry.end = end;
            entry.label = entry.title = entry.category = category;
            entry.weight = start;
            return entry;
        }

        public String describe() {
            return key + " " + category + " " + weight + " " + bestSource + " " + bestPrice + " " + averagePrice;
        }

        public String toLogString() {
            // Reads parent's start and end, so the entry needs a non-null parent, which a
            // lookupEntry fallback does not have.
            return StringDecoder.decode("") + weight + StringDecoder.decode("") + parent.getStart() + StringDecoder.decode("") + parent.getEnd() + StringDecoder.decode("") + parent;
        }
    }

    //判断是否有 items 数据
    public static boolean hasItems(AdProductInfo.Entry entry){
        return entry != null
                && entry.getItems() != null
                && entry.getItems().size() > 0;
    }

    @NonNull
    public static CacheEntry lookupEntry(int mode, @Nullable String id,
                                         int product, double weight, String category) {
        CacheUtils.CacheEntry entry = fetch(mode, id, product, weight, category);

        // The result is never null; the fallback has a null parent, so findMatch on it returns
        // null.
        if (entry == null) {
            entry = createEntry(id, category, null, weight);
        }
        return entry;
    }

    //判断 id product 命中的 position 是否可用
    //并刷新 展示次数
    public static boolean load(int mode, String id, int product) {
        // The map is reloaded from the repo on every call, not held here.
        AdProductInfo positionShowCountMap = AdPositionRepo.loadPositionShowCountFromHelper();
        AdProductInfo.Entry entry = findNode(mode, positionShowCountMap, id, product);
        if (entry != null) {
            refresh(entry);
        }
        return hasItems(entry);
    }


    @Nullable
    public static AdProductInfo.Entry findNode(int mode, AdProductInfo map, @Nullable String id,
                                                int product) {
        // Any type other than 1 to 6 or 8 becomes -1; for example, type 7 in mode 5 matches only a
        // candidate whose type is -1.
        product = normalizeType(product);
        AdProductInfo.Entry entry = null;
        // mode 5 matches by type, other modes by position id
        if (mode == 5) {
            // Mode 5 ignores id, other modes need a non-empty id and ignore type; in both, the
            // first match in list order wins.
            if (map != null && map.getEntries() != null && map.getEntries().size() > 0) {
                for (AdProductInfo.Entry candidate: map.getEntries()) {
                    if (product == candidate.getType()) {
                        entry = candidate;
                        break;
                    }
                }
            }
        } else if (!TextUtils.isEmpty(id) && map != null && map.getEntries() != null) {
            for (AdProductInfo.Entry candidate: map.getEntries()) {
                if (id.equals(candidate.getPositionId())) {
                    entry = candidate;
                    break;
                }
            }
        }
        return entry;
    }

    /**
     * Returns 1 to 6 and 8 unchanged and -1 for anything else.
     */
    public static int normalizeType(int product) {
        switch (product){
            case 1: return 1;
            case 2: return 2;
            case 3: return 3;
            case 4: return 4;
            case 5: return 5;
            case 6: return 6;
            case 8: return 8;
            default: return -1;
        }
    }

    @Nullable
    public static CacheEntry fetch(int mode, @Nullable String positionId,
                                    int type, double weight, String category) {

        AdProductInfo map = AdPositionRepo.loadPositionShowCountFromHelper();
        AdProductInfo.Entry entry = findNode(mode, map, positionId, type);
        if (entry != null) {
            refresh(entry);
        }
        // A category equal to the decoded value is swapped for emptyValue; any other category is
        // searched as given.
        String key = StringDecoder.decode("").equals(category) ? emptyValue : category;
        if (hasItems(entry)) {
            // flag turns true once any item lists the key, even if its range misses; for example,
            // keys holding the category with range 0 to 3 and weight 5 set flag, skip the fallback
            // pass and return null.
            boolean flag = false;
            for (AdProductInfo.Item item: entry.getItems()) {
                if (item.getKeys() != null && item.getKeys().size() > 0) {
                    if (item.getKeys().contains(key)) {
                        flag = true;
                        if (inRange(weight, item.getStart(), item.getEnd())) {
                            // 如果 items 的 key 包含 category 并且 weight 范围正好包含了 weight，返回它
                            return createEntry(entry.getPositionId(), category, item, weight);
                        }
                    }
                }
                // 此循环结束后，flag 代表这次循环里是否找到过含有包含 category 的 item
                // 若没有，则 flag 为 false
            }
            if (!flag) {
                // Fallback pass: items keyed by emptyValue, used only when no item named the
                // category.
                for (AdProductInfo.Item item: entry.getItems()) {
                    if (item.getKeys() != null && item.getKeys().size() > 0) {
                        if (item.getKeys().contains(CacheUtils.emptyValue)) {
                            if (inRange(weight, item.getStart(), item.getEnd())) {
                                return createEntry(entry.getPositionId(),
                                        category,
                                        item, weight);
                            }
                        }
                    }
                }
            }
        }

        // Reached when no entry matched, it had no items, or no item held both the key and the
        // weight.
        return null;
    }

    /**
     * (min <= weight < max)
     */
    public static boolean inRange(double weight, double start, double end) {
        // Sorting the bounds lets reversed ranges work: inRange(2, 3, 1) uses min 1 and max 3 and
        // returns true, while a weight of exactly 3 returns false.
        double min = Math.min(start, end);
        double max = Math.max(start, end);
        if (weight >= min && weight < max) {
            return true;
        }
        return false;
    }

    /**
     * 根据传入的 weight 寻找 item 中含有的 weight 范围包含
     * 该 weight 的 bucket
     * @param weight double
     * @param entry CacheEntry
     * @return AdProductInfo.Bucket - weight 命中的元素，没找到则null
     */
    @Nullable
    public static AdProductInfo.Bucket findMatch(double weight, CacheEntry entry) {
        AdProductInfo.Item item = null;
        // Negative weights never match, even when a bucket's range would hold them.
        if (entry != null
                && entry.parent != null
                && entry.parent.getBuckets() != null
                && weight >= 0) {
            item = entry.parent;
            // 如果不符合 返回为null
            for (AdProductInfo.Bucket b: item.getBuckets()) {
                // The first bucket in list order whose range holds the weight wins.
                if (inRange(weight, b.getStart(), b.getEnd())) {
                    //找到对应的广告
                    return b;
                }
            }
        }
        return null;
    }

    public static CacheEntry createEntry(String id, String category, AdProductInfo.Item parent, double weight) {
        CacheEntry entry = new CacheEntry();
        entry.key = id;
        // Unlike create, this leaves start, end, title and label unset, so end stays 0.0.
        entry.category = StringDecoder.decode("").equals(category) ? StringDecoder.decode("") : category;
        entry.parent = parent;
        entry.weight = weight;
        return entry;
    }

}
