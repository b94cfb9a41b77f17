/*
 * A DialogFragment built in code. show puts the text into the arguments bundle and shows the
 * dialog under a fixed tag. onCreateView reads the text back as HTML into a padded TextView, with
 * the window pinned to the top.
 */
package com.calvevan.major.base.dialog

import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** The tip that tells why a permission is asked, shown above the system's request while it is open. */
class PermissionComplianceTipDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.setGravity(Gravity.TOP)
        return TextView(requireContext()).apply {
            setPadding(48, 48, 48, 48)
            // Missing text falls back to an empty string and gives a blank tip. A dialog created
            // without show has no arguments, so requireArguments throws.
            text = Html.fromHtml(requireArguments().getString(KEY_TEXT, ""), Html.FROM_HTML_MODE_LEGACY)
        }
    }

    companion object {
        private const val KEY_TEXT = "text"

        @JvmStatic
        fun show(fm: FragmentManager, text: String): PermissionComplianceTipDialog {
            val dialog = PermissionComplianceTipDialog()
            dialog.arguments = Bundle().apply { putString(KEY_TEXT, text) }
            dialog.show(fm, "PermissionComplianceTipDialog")
            return dialog
        }
    }
}
