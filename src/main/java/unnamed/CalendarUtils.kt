package unnamed

import java.util.Calendar

object CalendarUtils {
    /** The time in milliseconds of the start (00:00) of the calendar's day. */
    @JvmStatic
    fun startOfDay(calendar: Calendar): Long {
        val day = calendar.clone() as Calendar
        day.set(Calendar.HOUR_OF_DAY, 0)
        day.set(Calendar.MINUTE, 0)
        day.set(Calendar.SECOND, 0)
        day.set(Calendar.MILLISECOND, 0)
        return day.timeInMillis
    }
}
