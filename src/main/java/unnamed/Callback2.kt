package unnamed

/** A callback that takes one value and gives back a result. */
fun interface Callback2<T, R> {
    fun invoke(value: T): R
}
