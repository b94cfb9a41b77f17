/*
 * Iterable run of characters from first toward last in steps of step, computed on code points;
 * iteration goes through CharProgressionIterator.
 */
package unnamed

public open class CharProgression
internal constructor
(
        start: Char,
        endInclusive: Char,
        step: Int
) : Iterable<Char> {
    init {
        if (step == 0) throw IllegalArgumentException("Step must be non-zero.")
        if (step == Int.MIN_VALUE) throw IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.")
    }


    public val first: Char = start

    // Normalized so last is the final character the step actually reaches, not necessarily
    // endInclusive.
    public val last: Char = getProgressionLastElement(start.toInt(), endInclusive.toInt(), step).toChar()

    public val step: Int = step

    override fun iterator(): CharIterator = CharProgressionIterator(first, last, step)

    public companion object
}
