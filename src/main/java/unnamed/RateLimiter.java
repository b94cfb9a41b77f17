package unnamed;

/** A limiter of a service's interface calls (SlidingWindowRateLimiter): admit a call, ask for a slot, report it done. */
public interface RateLimiter {
    void admit(String service, String interfaceName, String token);

    int tryAcquire(String service, String interfaceName, String token, boolean parallel, boolean tpsLimiter);

    void complete(String service, String interfaceName, String token, int elapsedMs, String outcome);
}
