/*
 * Exposes a MapBuilder's entries as a mutable set view. Size, lookups, iteration, removal and
 * clear all delegate to the backing builder, so changes through this set show up in the map.
 * Adding entries throws UnsupportedOperationException.
 */
package unnamed

import kotlin.collections.builders.MapBuilder

class MapBuilderEntries<K, V>(val backing: MapBuilder<K, V>) : MapBuilderEntrySetBase<MutableMap.MutableEntry<K, V>, K, V>() {
    override val size: Int get() = backing.size

    override fun add(element: MutableMap.MutableEntry<K, V>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun addAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun containsEntry(element: Map.Entry<K, V>): Boolean = backing.containsEntry(element)

    override fun containsAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean = backing.containsAllEntries(elements)

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> = backing.entriesIterator()

    override fun removeEntry(element: Map.Entry<K, V>): Boolean = backing.removeEntry(element)

    override fun removeAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        // The mutability check on the builder runs before the inherited bulk removal walks the
        // entries.
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun clear() = backing.clear()

    override fun retainAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        // Same ordering as removeAll: the builder is checked before the inherited retain logic
        // iterates and removes.
        backing.checkIsMutable()
        return super.retainAll(elements)
    }
}
