package unnamed

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Day keys for the daily counters, and the hours:minutes window check of the push pop-ups. */
object DateKeys {
    @JvmStatic
    fun today(): String = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())

    /** True when now lies in start..end (hours:minutes); a window that ends before it starts runs past midnight. */
    @JvmStatic
    fun isInTimeRange(start: String, end: String): Boolean {
        val now = Calendar.getInstance()
        val minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)
        val from = minutes(start) ?: return false
        val to = minutes(end) ?: return false
        return if (from <= to) minute in from..to else minute >= from || minute <= to
    }

    private fun minutes(time: String): Int? {
        val parts = time.split(":")
        if (parts.size < 2) return null
        val h = parts[0].trim().toIntOrNull() ?: return null
        val m = parts[1].trim().toIntOrNull() ?: return null
        return h * 60 + m
    }
}
