package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad show-count / strategy bundle (CacheStore2, AdPositionRepo, AdStrategyCache): entries by key, each a
 * position's strategy with its rules (pages).
 */
public class AdProductInfo {
    private List<Entry> primaryEntries;
    private List<Entry> secondaryEntries;

    public List<Entry> getPrimaryEntries() {
        return primaryEntries;
    }

    public List<Entry> getSecondaryEntries() {
        return secondaryEntries;
    }

    public void setPrimaryEntries(List<Entry> entries) {
        this.primaryEntries = entries;
    }

    public void setSecondaryEntries(List<Entry> entries) {
        this.secondaryEntries = entries;
    }

    /** The entries CacheUtils looks positions up in: the primary ones. */
    public List<Entry> getEntries() {
        return primaryEntries;
    }

    public void setEntries(List<Entry> entries) {
        this.primaryEntries = entries;
    }

    public static class Entry {
        private String key;
        private String positionId;
        private String sourceKey;
        private ArrayList<Item> pages;
        private int type;

        /** The ad type the entry counts (CacheUtils matches it in mode 5). */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /** The rules of the entry, as CacheUtils reads them. */
        public ArrayList<Item> getItems() {
            return pages;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getPositionId() {
            return positionId;
        }

        public void setPositionId(String positionId) {
            this.positionId = positionId;
        }

        public String getSourceKey() {
            return sourceKey;
        }

        public void setSourceKey(String sourceKey) {
            this.sourceKey = sourceKey;
        }

        public ArrayList<Item> getPages() {
            return pages;
        }

        public void setPages(ArrayList<Item> pages) {
            this.pages = pages;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Entry && key != null && key.equals(((Entry) o).key);
        }

        @Override
        public int hashCode() {
            return key == null ? 0 : key.hashCode();
        }
    }

    /** One rule of a strategy: the categories (keys) it applies to and its weight range. */
    public static class Item {
        private List<String> keys;
        private double start;
        private double end;
        private List<Bucket> buckets;

        /** The price buckets of the rule: weight ranges that CacheUtils.findMatch looks a weight up in. */
        public List<Bucket> getBuckets() {
            return buckets;
        }

        public void setBuckets(List<Bucket> buckets) {
            this.buckets = buckets;
        }

        public List<String> getKeys() {
            return keys;
        }

        public void setKeys(List<String> keys) {
            this.keys = keys;
        }

        public double getStart() {
            return start;
        }

        public void setStart(double start) {
            this.start = start;
        }

        public double getEnd() {
            return end;
        }

        public void setEnd(double end) {
            this.end = end;
        }
    }

    /** One price range of a rule. */
    public static class Bucket {
        private double start;
        private double end;

        public double getStart() {
            return start;
        }

        public void setStart(double start) {
            this.start = start;
        }

        public double getEnd() {
            return end;
        }

        public void setEnd(double end) {
            this.end = end;
        }
    }
}
