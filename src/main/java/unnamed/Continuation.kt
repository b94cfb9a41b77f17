/*
 * Interface for resuming a suspended computation with a Result, within its CoroutineContext.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

@SinceKotlin("1.3")
public interface Continuation<in T> {
    public val context: CoroutineContext

    public fun resumeWith(result: Result<T>)
}
