/*
 * Declares a final AdAdapter implementation whose body is empty.
 */
package unnamed;

public final class EmptyStub2 implements AdAdapter {
}
