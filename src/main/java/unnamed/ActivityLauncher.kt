package unnamed

import android.content.Intent
import com.blankj.utilcode.util.Utils

/** Starts an activity from the application's context (the intent carries FLAG_ACTIVITY_NEW_TASK). */
object ActivityLauncher {
    @JvmStatic
    fun start(intent: Intent) {
        Utils.getApp().startActivity(intent)
    }
}
