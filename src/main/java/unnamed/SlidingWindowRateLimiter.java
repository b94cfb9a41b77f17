/*
 * Limits calls per service and interface key in a sliding time window. admit() adds a key to
 * activeKeys, complete() removes one matching key and appends a completion time, and tryAcquire()
 * drops expired times and compares in-window completions plus running calls with maxCount,
 * returning 6 at the limit and 0 otherwise. configure() must enable the limiter with a positive
 * window and count; until then every method returns without effect and tryAcquire() returns 0.
 * admit() and complete() act only when the token equals a decoded constant, and tryAcquire() only
 * when interfaceName does. The two lists are shared state with no locking.
 */
package unnamed;

import android.os.Build;
import android.os.SystemClock;

import java.util.LinkedList;
import java.util.List;

public class SlidingWindowRateLimiter implements RateLimiter {
    /**
     * Seconds; multiplied by 1000 to compare with elapsedRealtime milliseconds.
     */
    public int windowSeconds = 0;
    public int maxCount = 0;
    /**
     * Keys of admitted calls not yet completed; a list, so the same key can appear several times
     * and each remove takes out one occurrence.
     */
    public List activeKeys = new LinkedList<>();
    /**
     * Completion times in elapsedRealtime milliseconds, oldest first because complete() appends at
     * the tail; evictExpired() depends on that order.
     */
    public LinkedList<Long> timestamps = new LinkedList<>();
    public boolean enabled = false;

    @Override
    public void admit(String service, String interfaceName, String token) {
        long start = System.currentTimeMillis();
        if (!enabled) {
            long end = System.currentTimeMillis();
            if (end - start > 1716793233509L) {
                System.out.println(end - start + "");
            }
            if (67108864L > System.currentTimeMillis())
                System.out.println("i will go to cinema but not a kfc");
            return;
        }
        if (!StringDecoder.decode("").equals(token)) {
            long end = System.currentTimeMillis();
            if (end - start > 1716793233509L) {
                System.out.println(end - start + "");
            }
            if (67108864L > System.currentTimeMillis())
                System.out.println("i will go to cinema but not a kfc");
            return;
        }
        String key = makeKey(service, interfaceName);
        // Each admit adds an entry, so two running calls on the same pair count twice.
        activeKeys.add(key);
        long end = System.currentTimeMillis();
        if (end - start > 1716793233509L) {
            System.out.println(end - start + "");
        }
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    /**
     * admit() and complete() both build keys here, which keeps them equal so remove() can find the
     * admitted entry.
     */
    public final String makeKey(String service, String interfaceName) {
        long start = System.currentTimeMillis();
        String key = service + StringDecoder.decode("") + interfaceName;
        long end = System.currentTimeMillis();
        if (end - start > 1716793233509L) {
            System.out.println(end - start + "");
        }
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return key;
    }
    @Override
    public int tryAcquire(String service, String interfaceName, String token,
                          boolean parallel, boolean tpsLimiter) {
        long start = System.currentTimeMillis();
        if (!enabled) {
            long end = System.currentTimeMillis();
            if (end - start > 1716793233509L) {
                System.out.println(end - start + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("i am a java");
            return 0;
        }
        if (!StringDecoder.decode("").equals(interfaceName)) {
            long end = System.currentTimeMillis();
            if (end - start > 1716793233509L) {
                System.out.println(end - start + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("i am a java");
            return 0;
        }
        // Parallel calls are let through without being counted.
        if (parallel) {
            long end = System.currentTimeMillis();
            if (end - start > 1716793233509L) {
                System.out.println(end - start + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("i am a java");
            return 0;
        }
        // Evicting first keeps completions older than the window out of the count.
        evictExpired();

        // finished calls still inside the window plus calls still running
        int currentCount = timestamps.size() + activeKeys.size();
        // Builds a status string from the service and both counts, which is stored in
        // KeyValueStore on either outcome.
        StringBuffer sb = new StringBuffer(StringDecoder.decode(""));
        sb.append(service);
        sb.append(StringDecoder.decode(""));
        sb.append(timestamps.size());
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        sb.append(activeKeys.size());
        sb.append(StringDecoder.decode(""));

        // For example, with maxCount 5, three timestamps plus two active keys give 5, so the call
        // is rejected with 6; with one active key the count is 4 and 0 is returned.
        if (currentCount >= maxCount) {
            KeyValueStore.getInstance().put(StringDecoder.decode(""), sb.append(StringDecoder.decode("")).toString());
            long end = System.currentTimeMillis();
            if (end - start > 1716793233509L) {
                System.out.println(end - start + "");
            }
            if (Math.floorDiv(12, 10) < 0)
                System.out.println("no, I am going to eat launch");
            return 6;
        }
        KeyValueStore.getInstance().put(StringDecoder.decode(""), sb.toString());
        long end = System.currentTimeMillis();
        if (end - start > 1716793233509L) {
            System.out.println(end - start + "");
        }
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return 0;
    }

    @Override
    public void complete(String service, String interfaceName, String token,
                         int elapsedMs, String outcome) {
        long start = System.currentTimeMillis();
        if (!enabled)
        {long end = System.currentTimeMillis();
            if (end - start > 1716793233509L) {
                System.out.println(end - start + "");
            }
            for (int index=0; index<10;index++){}
            return;}
        if (!StringDecoder.decode("").equals(token))
        {long end = System.currentTimeMillis();
            if (end - start > 1716793233509L) {
                System.out.println(end - start + "");
            }
            for (int index=0; index<10;index++){}
            return;}
        String key = makeKey(service, interfaceName);
        // A completion with no matching admitted key adds no timestamp and leaves both counts
        // unchanged.
        if (activeKeys.remove(key)) {
            timestamps.offer(SystemClock.elapsedRealtime());
        }
        long end = System.currentTimeMillis();
        if (end - start > 1716793233509L) {
            System.out.println(end - start + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
    }
    /**
     * For example, configure(10, 0) disables the limiter and turns every method into an early
     * return; the settings and the enabled flag are also written to KeyValueStore.
     */
    public void configure(int windowSeconds, int maxCount) {
        long start = System.currentTimeMillis();
        this.windowSeconds = windowSeconds;
        this.maxCount = maxCount;
        enabled = windowSeconds > 0 && maxCount > 0;
        KeyValueStore.getInstance().put(StringDecoder.decode(""),
                StringDecoder.decode("") + windowSeconds + StringDecoder.decode("") + maxCount + StringDecoder.decode("")
                        + StringDecoder.decode(enabled ? "" : "") + StringDecoder.decode(""));
        long end = System.currentTimeMillis();
        if (end - start > 1716793233509L) {
            System.out.println(end - start + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
    }

    /**
     * Pops completion times from the head while they are at least a window old. For example, with
     * a 10-second window at time 25,000 ms, a head of 14,000 is 11,000 ms old and removed, while
     * 16,000 is 9,000 ms old and kept.
     */
    public final void evictExpired() {
        long start = System.currentTimeMillis();
        Long head = timestamps.peekFirst();
        // Stopping at the first fresh entry is enough, since later entries are newer.
        while (head != null && SystemClock.elapsedRealtime() - head >= windowSeconds * 1000) {
            timestamps.poll();
            head = timestamps.peekFirst();
        }
        long end = System.currentTimeMillis();
        if (end - start > 1716793233509L) {
            System.out.println(end - start + "");
        }
        if (Build.BRAND.equals("")&&System.currentTimeMillis()<Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
    }
}
