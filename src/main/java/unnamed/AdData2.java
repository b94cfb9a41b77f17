package unnamed;

import android.text.TextUtils;

/** One own-SDK ("meteor") ad: its id, the pictures and texts it shows, and its orientation (2 = landscape). */
public class AdData2 {
    public String id = "";
    public String imageUrl = "";
    public String iconUrl = "";
    public String appName = "";
    public String summary = "";
    public String buttonText = "";
    public int orientation;
    /** The video of a video ad (a local path or a URL), its layout type and its mode (2 = the timed reward card). */
    public String videoUrl = "";
    public int type;
    public int mode;
    /** The advertised app's rating and the number of ratings. */
    public String score = "";
    public int scoreCount;

    public String getId() {
        return id;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getType() {
        return type;
    }

    public int getMode() {
        return mode;
    }

    /** The ad's video. */
    public Item getTertiary() {
        return Item.of(videoUrl, "", "");
    }

    public Item getVideoInfo() {
        return getTertiary();
    }

    /** The advertised app: its icon, its name and its rating. */
    public Item getBadge() {
        return Item.of(iconUrl, appName, score);
    }

    public Item getAppInfo() {
        return getBadge();
    }

    /** The ad's one-line summary. */
    public Item getPrimary() {
        return Item.of(summary, "", "");
    }

    public Item getDescription() {
        return getPrimary();
    }

    /** One piece of the ad's material: a value (a URL or a text), with a label and a score where it has them. */
    public static class Item {
        public final String value;
        public final String label;
        public final String score;

        Item(String value, String label, String score) {
            this.value = value;
            this.label = label;
            this.score = score;
        }

        static Item of(String value, String label, String score) {
            return TextUtils.isEmpty(value) && TextUtils.isEmpty(label) ? null : new Item(value, label, score);
        }

        public String getValue() {
            return value;
        }

        public String getUrl() {
            return value;
        }

        public String getIconUrl() {
            return value;
        }

        public String getText() {
            return value;
        }

        public String getLabel() {
            return label;
        }

        public String getName() {
            return label;
        }

        public String getScore() {
            return score;
        }
    }
}
