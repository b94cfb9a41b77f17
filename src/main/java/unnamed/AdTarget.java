package unnamed;

/** What a BaseAdHolder holds. */
public interface AdTarget {
}
