/*
 * Returns an iterable's size without walking it. A Collection gives its size, and any other
 * iterable gives null or the supplied default.
 */
package unnamed

internal open class CollectionSizes : EmptyParameters() {
    companion object {
        @JvmStatic
        @PublishedApi
        internal fun <T> Iterable<T>.sizeOrNull(): Int? =
                when (this) {
                    is Collection -> this.size
                    else -> null
                }

        @JvmStatic
        @PublishedApi
        internal fun <T> Iterable<T>.sizeOrDefault(default: Int): Int =
                when (this) {
                    is Collection -> this.size
                    else -> default
                }
    }

}
