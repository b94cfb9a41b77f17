package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Opens the feedback page: the app server's feedback web page (its address is the server setting, PushServerSettings). */
object PageNavigator2 {
    @JvmStatic
    fun open(activity: Activity) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(PushServerSettings.baseUrl() + "feedback"))
        activity.startActivity(intent)
    }
}
