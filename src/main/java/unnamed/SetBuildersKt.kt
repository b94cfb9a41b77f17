/*
 * Provides set helpers: a singleton wrapper over Collections.singleton, plus hooks that create and
 * finish the standard library's internal SetBuilder, which the suppressions make reachable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.util.Collections

import kotlin.PublishedApi
import kotlin.SinceKotlin
import kotlin.collections.builders.SetBuilder

public fun <T> singletonSet(element: T): Set<T> = Collections.singleton(element)

@PublishedApi
@SinceKotlin("1.3")
internal fun <E> build(builder: MutableSet<E>): Set<E> = (builder as SetBuilder<E>).build()

@PublishedApi
@SinceKotlin("1.3")
internal fun <E> createSetBuilder(capacity: Int): MutableSet<E> = SetBuilder<E>(capacity)
