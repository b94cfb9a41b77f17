/*
 * Compares two chars for equality, optionally ignoring case, by comparing their uppercase and then
 * their lowercase forms.
 */
package unnamed

public fun charsEqual(a: Char, b: Char, ignoreCase: Boolean): Boolean {
    if (a == b) return true
    if (!ignoreCase) return false

    val upperA = Character.toUpperCase(a)
    val upperB = Character.toUpperCase(b)
    return upperA == upperB || Character.toLowerCase(upperA) == Character.toLowerCase(upperB)
}
