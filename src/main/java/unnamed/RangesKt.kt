/*
 * Extension helpers that clamp Int and Long values to bounds and build descending or half-open Int
 * ranges.
 */
package unnamed

/**
 * 确保给定的值在一定范围内。
 * 即:
 *   当它小于最小值，则返回该最小值;判断的是下限
 *   当它大于最大值，则返回该最大值；判断的是上限
 *   否则返回该值。
 */
public fun Int.coerceIn(minimum: Int, maximum: Int): Int {
    // Rejects an inverted range before any clamping, so 5.coerceIn(3, 1) throws instead of
    // returning a bound.
    if (minimum > maximum) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximum is less than minimum $minimum.")
    if (this < minimum) return minimum
    if (this > maximum) return maximum
    return this
}
/**
 * 在整数中向后迭代
 *
 * 例如 `5.downTo(1)`,  `println(it)`  , 它会打印 5，4，3，2，1.
 *
 */
public infix fun Int.downTo(to: Int): IntProgression {
    // With step -1, 5 downTo 1 yields 5, 4, 3, 2, 1. When to is greater than this, the progression
    // is empty.
    return IntProgression.fromClosedRange(this, to, -1)
}
public fun Int.until(to: Int): IntRange {
    // to - 1 would overflow to Int.MAX_VALUE here, so the range is returned empty instead. Note
    // that 3.until(3) gives 3..2, which is also empty.
    if (to <= Int.MIN_VALUE) return IntRange.EMPTY
    return this .. (to - 1)
}
public fun Int.coerceAtMost(maximum: Int): Int {
    return if (this > maximum) maximum else this
}
public fun Int.coerceAtLeast(minimum: Int): Int {
    return if (this < minimum) minimum else this
}
public fun Long.coerceAtMost(maximum: Long): Long {
    return if (this > maximum) maximum else this
}
public fun Long.coerceAtLeast(minimum: Long): Long {
    return if (this < minimum) minimum else this
}
