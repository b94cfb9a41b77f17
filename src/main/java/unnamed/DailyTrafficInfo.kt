package unnamed

/** The mobile traffic of one day (from its midnight), in bytes. */
data class DailyTrafficInfo(val dayStart: Long, val totalBytes: Long)
