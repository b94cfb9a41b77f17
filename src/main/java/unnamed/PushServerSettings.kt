package unnamed

import com.blankj.utilcode.util.Utils

/** The app server's address, a setting kept in the app's preferences ("server_base_url"); it defaults to this machine. */
object PushServerSettings {
    const val KEY = "server_base_url"
    const val DEFAULT = "http://127.0.0.1:18080/"

    @JvmStatic
    fun baseUrl(): String {
        val prefs = Utils.getApp().getSharedPreferences("server_settings", 0)
        return prefs.getString(KEY, DEFAULT) ?: DEFAULT
    }

    @JvmStatic
    fun setBaseUrl(url: String) {
        Utils.getApp().getSharedPreferences("server_settings", 0).edit().putString(KEY, url).apply()
    }
}
