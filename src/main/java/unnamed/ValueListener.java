/*
 * Memberless interface fixing AdContent's type parameter to BundleAdListener.
 */
package unnamed;

public interface ValueListener extends AdContent<BundleAdListener> {
}
