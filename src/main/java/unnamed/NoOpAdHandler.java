/*
 * Final AdAdapter implementation that declares no members of its own.
 */
package unnamed;

public final class NoOpAdHandler implements AdAdapter{
}
