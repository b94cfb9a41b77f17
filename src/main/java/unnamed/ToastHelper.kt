package unnamed

import android.widget.Toast
import com.blankj.utilcode.util.Utils

/** Shows a short toast of a message followed by a value (empty for none). */
object ToastHelper {
    @JvmStatic
    fun show(message: String, value: String) {
        Toast.makeText(Utils.getApp(), message + value, Toast.LENGTH_SHORT).show()
    }
}
