/*
 * Converts a Long between DurationUnit values through each unit's internal TimeUnit, which the
 * file-level suppression allows reading.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.time.DurationUnit

@SinceKotlin("1.5")
public fun convertDuration(duration: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
    return targetUnit.timeUnit.convert(duration, sourceUnit.timeUnit)
}
