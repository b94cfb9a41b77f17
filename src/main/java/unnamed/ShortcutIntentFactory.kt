package unnamed

import android.content.Intent
import android.os.Parcelable
import com.blankj.utilcode.util.Utils

/** The launch intent that a launcher shortcut carries: the app's launcher activity with the parcel under its key. */
object ShortcutIntentFactory {
    @JvmStatic
    fun create(key: String, parcel: Parcelable): Intent {
        val app = Utils.getApp()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName) ?: Intent(Intent.ACTION_MAIN).setPackage(app.packageName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra(key, parcel)
        return intent
    }
}
