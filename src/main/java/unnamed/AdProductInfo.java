package unnamed;

import java.util.List;

/** The ad show-count bundle (CacheStore2, AdPositionRepo): entries by key, each with its pages of counts. */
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

    public void setEntries(List<Entry> entries) {
        this.primaryEntries = entries;
    }

    public static class Entry {
        private String key;
        private List<Object> pages;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public List<Object> getPages() {
            return pages;
        }

        public void setPages(List<Object> pages) {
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
}
