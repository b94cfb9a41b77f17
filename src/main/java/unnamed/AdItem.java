package unnamed;

/** An ad kept for a position, with the score AdHelper ranks it by. */
public class AdItem {
    public final String position;
    public final int score;

    public AdItem(String position, int score) {
        this.position = position;
        this.score = score;
    }

    public int getScore() {
        return score;
    }
}
