/*
 * Gives RandomBase the calling thread's own Random from thread-local storage.
 */
package unnamed

import java.util.Random

internal class ThreadLocalRandomImpl : RandomBase() {
    private val storage = RandomThreadLocal()

    override fun getImpl(): Random = storage.get()
}
