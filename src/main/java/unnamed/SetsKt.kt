/*
 * Set difference and union helpers that build new sets, keeping the receiver's elements first in
 * iteration order.
 */
package unnamed

public infix fun <T> Set<T>.minus(elements: Iterable<T>): Set<T> {
    val other = elements.convertToSetForSetOperationWith(this)
    // Nothing to remove, so a copy of the receiver is returned.
    if (other.isEmpty())
        return this.toSet()
    if (other is Set)
        return this.filterNotTo(LinkedHashSet<T>()) { it in other }
    val result = LinkedHashSet<T>(this)
    result.removeAll(other)
    return result
}

public operator fun <T> Set<T>.plus(elements: Iterable<T>): Set<T> {
    val result = LinkedHashSet<T>(
            mapCapacity(
                    elements.collectionSizeOrNull()?.let { this.size + it } ?: (this.size * 2)) )
    result.addAll(this)
    result.addAll(elements)
    return result
}

internal fun <T> Set<T>.plusElement(element: T): Set<T> {
    val result = LinkedHashSet<T>(mapCapacity(size + 1))
    result.addAll(this)
    result.add(element)
    return result
}
