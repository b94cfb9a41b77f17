/*
 * Final class implementing AdAdapter that adds no members of its own.
 */
package unnamed;

public final class DefaultAdListener implements AdAdapter {
}
