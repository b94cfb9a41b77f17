package unnamed

import android.content.Intent
import com.blankj.utilcode.util.Utils

/** Sends the launcher's install-shortcut broadcast for a shortcut named title that starts intent. */
object FragmentFactory {
    const val ACTION_INSTALL_SHORTCUT = "com.android.launcher.action.INSTALL_SHORTCUT"

    @JvmStatic
    fun send(title: String, intent: Intent) {
        val broadcast = Intent(ACTION_INSTALL_SHORTCUT)
        broadcast.putExtra(Intent.EXTRA_SHORTCUT_NAME, title)
        broadcast.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent)
        broadcast.putExtra("duplicate", false)
        Utils.getApp().sendBroadcast(broadcast)
    }
}
