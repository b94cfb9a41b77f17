package unnamed;

/**
 * What MeteorTrack reports of one own-SDK ad: its position and ad ids, its settings (RecordHolder), and the play of
 * its video (time played, the video's length, stall time and count, status, the reason it ended).
 */
public class ItemRecord {
    public String path = "";
    public String subtitle = "";
    public String title = "";
    public int offset;
    public RecordHolder settings;
    public double ratio;
    public double score;
    public String label = "";
    public String author = "";
    public int width;
    public int level;
    public int pageCount;
    /** Time played and the video's length, in ms. */
    public long duration;
    public long timestamp;
    /** Stall time (ms) and count. */
    public long size;
    public int pageNumber;

    public String getPath() {
        return path;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public int getOffset() {
        return offset;
    }

    public RecordHolder getSettings() {
        return settings;
    }

    public double getRatio() {
        return ratio;
    }

    public double getScore() {
        return score;
    }

    public String getLabel() {
        return label;
    }

    public String getAuthor() {
        return author;
    }

    public int getWidth() {
        return width;
    }

    public int getLevel() {
        return level;
    }

    public int getPageCount() {
        return pageCount;
    }

    public long getDuration() {
        return duration;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getSize() {
        return size;
    }

    public int getPageNumber() {
        return pageNumber;
    }
}
