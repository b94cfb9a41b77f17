package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

/**
 * Represents a sequence counter with a consistently monotonically increasing sequence number.
 * This class is thread safetly
 */
public final class SequenceCounter {

    public static final AtomicLongFieldUpdater<SequenceCounter> updater =
            AtomicLongFieldUpdater.newUpdater(SequenceCounter.class,"number");
    
    public volatile long number = 1L;
    
    public final long next(){
        return updater.incrementAndGet(this);
    }
}
