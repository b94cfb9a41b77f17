package unnamed;

/** An ad kept for a position, with the score AdHelper ranks it by. */
public class AdItem {
    public final String position;
    public final int score;
    /** The ad loaded for the position type, where AdPositionManager made the item. */
    public AdInfo2 info;

    public AdItem(String position, int score) {
        this.position = position;
        this.score = score;
    }

    /** A high-eCPM ad loaded for a position type (AdPositionManager): its info, the kind of item, the type. */
    public AdItem(AdInfo2 info, int score, int adPositionType) {
        this(String.valueOf(adPositionType), score);
        this.info = info;
    }

    /** A cached loader as an item: its position, scored by its price in cents. */
    public AdItem(com.cyridor.yun.major.adcore.ad.loader.AdLoader loader) {
        this(loader.getPositionId(), (int) Math.round(loader.getPrice() * 100));
    }

    public int getScore() {
        return score;
    }
}
