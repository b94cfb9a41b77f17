package unnamed

import java.util.AbstractList

/**
 * Simplifies implementing the [MutableList] interface.
 *
 * @since 1.1
 */
@SinceKotlin("1.1")
public abstract class AbstractMutableList<E> : AbstractList<E>() {
    /**
     * Inserts an [element] into the list at the specified [index].
     */
    abstract override fun add(index: Int, element: E)

    /**
     * Removes an element at the specified [index] from the list.
     *
     * @param index the index of the element to remove.
     * @return the element that has been removed.
     */
    abstract override fun removeAt(index: Int): E

    /**
     * Replaces the element at the specified [index] with the specified [element].
     * @return the previous element at the specified position.
     */
    abstract override operator fun set(index: Int, element: E): E

    /**
     * Returns the number of elements in this collection.
     */
    abstract override val size: Int
}
