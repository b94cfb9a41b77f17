/*
 * Declares control of an ad's run: start, count, delay, timeout, progress and state.
 */
package unnamed;

public interface AdLifecycle {
    void start();

    void setCount(int count);

    void setDelay(long delay);

    void setTimeout(long timeout);

    void setProgress(int progress);

    AdState getState();
}
