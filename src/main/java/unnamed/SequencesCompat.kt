package unnamed

import kotlin.sequences.SequencesKt__SequencesKt

open class SequencesCompat : SequencesKt__SequencesKt()
