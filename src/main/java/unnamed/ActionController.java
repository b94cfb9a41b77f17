/*
 * Contract for a controller that starts, stops and resets work, reports whether it is active and
 * exposes that work as a Runnable.
 */
package unnamed;

public interface ActionController {
    boolean isActive();

    void start();

    Runnable getRunnable();

    void stop();

    void reset();
}
