package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Opens the feedback page: the app server's feedback web page (the server is the setting AppServiceProvider reads). */
object PageNavigator2 {
    @JvmStatic
    fun open(activity: Activity) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(AppServiceProvider.getServer() + "/feedback"))
        activity.startActivity(intent)
    }
}
