package unnamed

import android.content.Context

/** The mobile-data limits the user sets in the traffic page (bytes), kept in the app's preferences. */
object TrafficLimitStore {
    private const val NAME = "traffic_limit"
    private const val MOBILE = "mobile_limit"
    private const val MONTHLY = "monthly_limit"

    private fun prefs(context: Context) = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    fun setMobileLimit(context: Context, limit: Long) = prefs(context).edit().putLong(MOBILE, limit).apply()

    fun getMobileLimit(context: Context): Long = prefs(context).getLong(MOBILE, 0L)

    fun setMonthlyLimit(context: Context, limit: Long) = prefs(context).edit().putLong(MONTHLY, limit).apply()

    fun getMonthlyLimit(context: Context): Long = prefs(context).getLong(MONTHLY, 0L)
}
