package com.privacy.toolprivacydialog.base

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.xm.wifi.R
import unnamed.PrivacyDialogHost
import unnamed.PrivacyDialogs

/**
 * The privacy-agreement dialog that PrivacyDialogs shows: the app's name (in the arguments), the agreement text and
 * Agree / Disagree. Agree saves the agreement and tells the host; Disagree saves the refusal and tells the host.
 * Each style (T) gives its accent colour.
 */
abstract class AbstractPrivacyDialog<T : AbstractPrivacyDialog<T>> : DialogFragment() {
    private var callback: PrivacyDialogHost? = null

    /** The style's colour of the Agree button. */
    open val accentColor: Int = Color.parseColor("#FF1E88E5")

    fun setCallback(callback: PrivacyDialogHost) {
        this.callback = callback
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        val appName = arguments?.getString(PrivacyDialogs.APP_NAME_KEY) ?: ""
        val dialog = AlertDialog.Builder(requireActivity())
            .setTitle(getString(R.string.privacy_title, appName))
            .setMessage(R.string.privacy_text)
            .setPositiveButton(R.string.privacy_agree) { _, _ ->
                PrivacyDialogs.agree(requireContext())
                callback?.onAgree()
            }
            .setNegativeButton(R.string.privacy_disagree) { _, _ ->
                PrivacyDialogs.disagree(requireContext())
                callback?.onDisagree()
            }
            .create()
        dialog.setOnShowListener { dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(accentColor) }
        return dialog
    }
}
