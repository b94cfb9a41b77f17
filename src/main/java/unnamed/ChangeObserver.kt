/*
 * Forwards content-change notifications, delivered on the given Handler, to the listener set
 * through setOnChangeListener; a notification that arrives before any listener is set, or with a
 * null uri, is dropped.
 */
package unnamed

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler

class ChangeObserver(handler: Handler) : ContentObserver(handler) {

    lateinit var listener: ChangeListener

    override fun onChange(selfChange: Boolean, uri: Uri?) {

        super.onChange(selfChange, uri)

        if (this::listener.isInitialized && uri != null) {
            listener.onChanged(selfChange, uri)
        }
    }

    fun setOnChangeListener(listener: ChangeListener) {
        this.listener = listener
    }

    interface ChangeListener {
        fun onChanged(selfChange: Boolean, uri: Uri?)
    }
}
