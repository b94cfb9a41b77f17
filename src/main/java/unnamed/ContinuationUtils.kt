package unnamed

import kotlin.SinceKotlin

// no-op
@SinceKotlin("1.3")
public fun resetFrame(frame: Continuation<*>) {
}

// no-op
@SinceKotlin("1.3")
public fun releaseFrame(frame: Continuation<*>) {
}

// Returns the given continuation unchanged
@SinceKotlin("1.3")
public fun <T> asContinuation(completion: Continuation<T>): Continuation<T> = completion
