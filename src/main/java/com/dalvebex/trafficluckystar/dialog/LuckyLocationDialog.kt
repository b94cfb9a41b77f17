/*
 * A dialog fragment whose title and button text travel in its arguments bundle, built and shown
 * through show(). Pressing the button runs the stored callback, and AlertDialog closes the dialog
 * itself.
 */
package com.dalvebex.trafficluckystar.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Asks for the location permission before the network check: its button dismisses it and runs onConfirm. */
class LuckyLocationDialog : DialogFragment() {

    /**
     * Held only in memory, not in the arguments, so a dialog the system recreates later has no
     * callback and its button then does nothing.
     */
    private var onConfirm: (() -> Unit)? = null

    /**
     * requireArguments throws if the fragment was created without show(), since only show() sets
     * the bundle.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(requireArguments().getString(KEY_TITLE))
            .setPositiveButton(requireArguments().getString(KEY_BUTTON)) { _, _ -> onConfirm?.invoke() }
            .create()

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_BUTTON = "button"

        @JvmStatic
        fun show(fm: FragmentManager, title: String, button: String, onConfirm: () -> Unit) {
            val dialog = LuckyLocationDialog()
            dialog.arguments = Bundle().apply {
                putString(KEY_TITLE, title)
                putString(KEY_BUTTON, button)
            }
            dialog.onConfirm = onConfirm
            dialog.show(fm, "LuckyLocationDialog")
        }
    }
}
