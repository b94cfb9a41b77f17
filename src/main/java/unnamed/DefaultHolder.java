/*
 * Stateless singleton that serves as a shared sentinel marker.
 */
package unnamed;

public final class DefaultHolder implements Sentinel {

    public static final DefaultHolder INSTANCE = new DefaultHolder();
}
