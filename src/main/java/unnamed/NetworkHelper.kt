package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager

/** Wi-Fi state as Android reports it (the body the com.jalneno.droug copy of LuckyStarNetHealthActivity holds inline). */
object NetworkHelper {

    @JvmStatic
    fun isWifiConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)?.isConnected == true
    }

    @JvmStatic
    fun getWifiName(context: Context): String {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifi = wifiManager.connectionInfo
        // A networkId of -1 means no configured network is joined; Android wraps UTF-8 SSIDs in quotes.
        return if (wifiManager.isWifiEnabled && wifi != null && wifi.networkId != -1) {
            wifi.ssid.replace("\"", "")
        } else {
            "未连接到 WiFi"
        }
    }
}
