@file:JvmName("StringDecoders")

package unnamed

/** The string hider as the top-level call that Kotlin files write (see StringDecoder). */
fun decrypt(value: String): String = StringDecoder.decrypt(value)
