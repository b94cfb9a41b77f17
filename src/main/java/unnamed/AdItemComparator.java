package unnamed;

import java.util.Comparator;

/** Orders ad items best first: the higher score before the lower. */
public class AdItemComparator implements Comparator<AdItem> {
    @Override
    public int compare(AdItem a, AdItem b) {
        return Integer.compare(b.getScore(), a.getScore());
    }
}
