/*
 * A mutable float range whose bounds are plain fields, read through the RangeBounds properties;
 * any two empty ranges compare equal and hash to -1.
 */
package unnamed

class ClosedFloatRange : RangeBounds<Float> {

    @JvmField
    var endValue: Float = 0f

    @JvmField
    var startValue: Float = 0f

    override val endInclusive: Float
        get() = endValue

    override val start: Float
        get() = startValue

    override fun equals(other: Any?): Boolean {
        return other is ClosedFloatRange &&
            (isEmpty() && other.isEmpty() ||
            start == other.start && this.endInclusive == other.endInclusive)
    }

    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * start.hashCode() + endInclusive.hashCode())

    /**
     * Written as a negated <= so a NaN bound also counts as empty; with start 2 and end 1 the
     * range is empty.
     */
    fun isEmpty(): Boolean = !(start <= endInclusive)

    override fun toString(): String = "$start..$endInclusive"

}
