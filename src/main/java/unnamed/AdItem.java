package unnamed;

/** An ad kept for a position, with the score AdHelper ranks it by. */
public class AdItem {
    public final String position;
    public final int score;

    public AdItem(String position, int score) {
        this.position = position;
        this.score = score;
    }

    /** A cached loader as an item: its position, scored by its price in cents. */
    public AdItem(com.cyridor.yun.major.adcore.ad.loader.AdLoader loader) {
        this(loader.getPositionId(), (int) Math.round(loader.getPrice() * 100));
    }

    public int getScore() {
        return score;
    }
}
