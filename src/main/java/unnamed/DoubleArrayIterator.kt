/*
 * Iterates a DoubleArray in index order.
 */
package unnamed

import java.util.NoSuchElementException

internal class DoubleArrayIterator(private val array: DoubleArray) : DoubleIterator() {
    private var index = 0

    override fun hasNext(): Boolean {
        return index < array.size
    }

    override fun nextDouble(): Double {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment, so hasNext stays false before NoSuchElementException is
            // thrown.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
