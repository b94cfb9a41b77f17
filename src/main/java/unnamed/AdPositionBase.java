package unnamed;

/** A chain (AdContext) for a whole position: it keeps the best price entry its child chains found. */
public abstract class AdPositionBase extends AdContext {
    public CacheUtils.CacheEntry bestPriceEntry;

    public AdPositionBase(AdConfig3 config) {
        super(config);
    }
}
