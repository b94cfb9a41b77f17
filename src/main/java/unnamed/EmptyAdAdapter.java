/*
 * Ad adapter with no members of its own.
 */
package unnamed;

public final class EmptyAdAdapter implements AdAdapter {
}
