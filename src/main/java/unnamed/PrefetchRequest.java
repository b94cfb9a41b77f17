package unnamed;

/** What a Starter.Factory prefetches. */
public class PrefetchRequest {
}
