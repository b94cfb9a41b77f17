/*
 * Exposes a ByteArray as a read-only Collection of UByte, converting between UByte and Byte on
 * each query and during iteration.
 */
package unnamed

import java.util.NoSuchElementException

@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
@JvmInline
public value class UByteArray
@PublishedApi
internal constructor(private val storage: ByteArray) : Collection<UByte> {

    override val size: Int get() = storage.size

    override fun isEmpty(): Boolean = storage.isEmpty()

    // The UByte is turned into its Byte bit pattern so storage can be searched directly; 200u
    // becomes -56.
    override fun contains(element: UByte): Boolean = storage.contains(element.toByte())

    override fun containsAll(elements: Collection<UByte>): Boolean = elements.all { contains(it) }

    public override operator fun iterator(): kotlin.collections.Iterator<UByte> = UByteArrayIterator(storage)

    class UByteArrayIterator(val array: ByteArray) : UByteIterator() {
        private var index = 0

        override fun hasNext(): Boolean = index < array.size

        override fun nextUByte(): UByte {
            // Checking before reading makes exhaustion throw NoSuchElementException carrying the
            // index instead of an array bounds error.
            if (index >= array.size) throw NoSuchElementException(index.toString())
            return array[index++].toUByte()
        }
    }
}
