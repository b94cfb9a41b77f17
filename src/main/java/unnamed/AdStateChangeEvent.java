package unnamed;

/** What a chain (BaseAdChain) tells its observers: it has an ad to show, its price, or that it ended. */
public class AdStateChangeEvent {
    public final String type;
    /** The price the chain ended at (-1: none). */
    public double price = -1.0;
    /** The chain that has an ad to show. */
    public AdContext source;

    public AdStateChangeEvent(String type) {
        this.type = type;
    }
}
