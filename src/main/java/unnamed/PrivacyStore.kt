package unnamed

import android.content.Context

/** Keeps the user's answer to the privacy agreement. */
object PrivacyStore {
    const val KEY_AGREED = "privacy_agreed"
    const val KEY_REFUSED = "privacy_refused"

    @JvmStatic
    fun saveAgreement(context: Context) {
        context.getSharedPreferences("privacy", 0).edit().putBoolean(KEY_AGREED, true).putBoolean(KEY_REFUSED, false).apply()
    }

    @JvmStatic
    fun saveRefusal(context: Context) {
        context.getSharedPreferences("privacy", 0).edit().putBoolean(KEY_AGREED, false).putBoolean(KEY_REFUSED, true).apply()
    }

    @JvmStatic
    fun isAgreed(context: Context): Boolean = context.getSharedPreferences("privacy", 0).getBoolean(KEY_AGREED, false)
}
