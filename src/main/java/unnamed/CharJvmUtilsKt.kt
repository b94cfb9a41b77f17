/*
 * Thin wrappers over java.lang.Character for a whitespace test, radix validation and digit lookup.
 */
package unnamed

import kotlin.PublishedApi

public fun Char.isWhitespaceOrSpace(): Boolean =
    Character.isWhitespace(this) || Character.isSpaceChar(this)

@PublishedApi
internal fun checkRadix(radix: Int): Int {
    if (radix !in Char.MIN_RADIX..Char.MAX_RADIX) {
        throw IllegalArgumentException("radix $radix was not in valid range ${Char.MIN_RADIX..Char.MAX_RADIX}")
    }
    return radix
}

/**
 * Returns -1 when the char is not a digit in that radix, for example 'z' in radix 10.
 */
public fun Char.digitOf(radix: Int): Int = Character.digit(this.code, radix)
