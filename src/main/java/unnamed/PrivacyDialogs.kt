/*
 * Picks a privacy-consent dialog style by comparing the first MD5 from the app's signing
 * certificates against a table of decoded constants, then shows it through a FragmentManager.
 * showPrivacyDialog maps the digest to a concrete AbstractPrivacyDialog subclass and passes it to
 * showDialog, which attaches the host callback and the app name to the dialog's arguments before
 * showing it. needsPrivacyDialog accepts the same set of constants, so callers can ask it first.
 * agree and disagree record the user's answer in PrivacyStore.
 */
package unnamed

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.FragmentManager

import com.blankj.utilcode.util.AppUtils
import com.privacy.toolprivacydialog.base.AbstractPrivacyDialog
import com.privacy.toolprivacydialog.style.BodianPrivacyDialog
import com.privacy.toolprivacydialog.style.HaiyuanyuPrivacyDialog
import com.privacy.toolprivacydialog.style.HeyuPrivacyDialog
import com.privacy.toolprivacydialog.style.HezexinPrivacyDialog
import com.privacy.toolprivacydialog.style.LangranPrivacyDialog
import com.privacy.toolprivacydialog.style.LanyingPrivacyDialog
import com.privacy.toolprivacydialog.style.LonglongPrivacyDialog
import com.privacy.toolprivacydialog.style.QianShuoPrivacyDialog
import com.privacy.toolprivacydialog.style.RuitengPrivacyDialog
import com.privacy.toolprivacydialog.style.ShuhongPrivacyDialog
import com.privacy.toolprivacydialog.style.TanfengPrivacyDialog
import com.privacy.toolprivacydialog.style.XiangxinPrivacyDialog
import com.privacy.toolprivacydialog.style.XinglijuPrivacyDialog
import com.privacy.toolprivacydialog.style.YingyuPrivacyDialog
import com.privacy.toolprivacydialog.style.YouBoYiPrivacyDialog
import com.privacy.toolprivacydialog.style.YouhaoPrivacyDialog
import com.privacy.toolprivacydialog.style.YouyuPrivacyDialog
import com.privacy.toolprivacydialog.style.ZhenHaPrivacyDialog
import com.privacy.toolprivacydialog.style.ZhenzhenPrivacyDialog

import kotlin.jvm.JvmStatic

object PrivacyDialogs {

    /**
     * Bundle key under which showDialog stores the app name for the dialog to read.
     */
    @JvmField val APP_NAME_KEY = StringDecryptor.decrypt("")
    /**
     * Digest constants that signatureMd5 is compared against. Each is decoded once, when the
     * object is first initialized.
     */
    @JvmField val ENCODED_CONST_12 = StringDecryptor.decrypt("")
    @JvmField val ENCODED_CONST_13 = StringDecryptor.decrypt("")
    @JvmField val ENCODED_CONST_14 = StringDecryptor.decrypt("")
    @JvmField val ENCODED_CONST_15 = StringDecryptor.decrypt("")
    @JvmField val ENCODED_CONST_20 = StringDecryptor.decrypt("")
    @JvmField val ENCODED_CONST_16 = StringDecryptor.decrypt("")
    @JvmField val ENCODED_CONST_17 = StringDecryptor.decrypt("")
    @JvmField val ENCODED_CONST_18 = StringDecryptor.decrypt("")
    @JvmField val ENCODED_CONST_19 = StringDecryptor.decrypt("")
    @JvmField val ENCODED_CONST_1 = StringDecryptor.decrypt("")
    @JvmField val ENCODED_CONST_2 = StringDecryptor.decrypt("")
    @JvmField val ENCODED_CONST_3 = StringDecryptor.decrypt("")
    @JvmField val ENCODED_CONST_4 = StringDecryptor.decrypt("")
    @JvmField val ENCODED_CONST_5 = StringDecryptor.decrypt("")
    @JvmField val ENCODED_CONST_6 = StringDecryptor.decrypt("")
    @JvmField val ENCODED_CONST_7 = StringDecryptor.decrypt("")
    @JvmField val ENCODED_CONST_8 = StringDecryptor.decrypt("")
    @JvmField val ENCODED_CONST_9 = StringDecryptor.decrypt("")
    @JvmField val ENCODED_CONST_10 = StringDecryptor.decrypt("")
    @JvmField val ENCODED_CONST_11 = StringDecryptor.decrypt("")
    @JvmField val ENCODED_CONST_21 = StringDecryptor.decrypt("")

    /**
     * Kotlin's when takes the first branch whose constant equals the digest, so if two constants
     * decoded to the same text, the earlier branch would pick the style.
     */
    @JvmStatic
    fun showPrivacyDialog(manager: FragmentManager, callback: PrivacyDialogHost) {
        // Stays null when no branch matches, so an unknown digest shows nothing.
        var dialog: AbstractPrivacyDialog<*>? = null
        when (signatureMd5()) {
            (ENCODED_CONST_12) -> dialog = ZhenzhenPrivacyDialog()
            (ENCODED_CONST_13) -> dialog = HezexinPrivacyDialog()
            (ENCODED_CONST_14) -> dialog = ShuhongPrivacyDialog()
            (ENCODED_CONST_15) -> dialog = HeyuPrivacyDialog()
            (ENCODED_CONST_20) -> dialog = HaiyuanyuPrivacyDialog()
            (ENCODED_CONST_16),
            (ENCODED_CONST_17) -> dialog = TanfengPrivacyDialog()
            (ENCODED_CONST_18) -> dialog = LonglongPrivacyDialog()
            (ENCODED_CONST_1) -> dialog = BodianPrivacyDialog()
            (ENCODED_CONST_19) -> dialog = YouhaoPrivacyDialog()
            (ENCODED_CONST_2) -> dialog = XinglijuPrivacyDialog()
            (ENCODED_CONST_3) -> dialog = YouyuPrivacyDialog()
            (ENCODED_CONST_4) -> dialog = QianShuoPrivacyDialog()
            (ENCODED_CONST_5) -> dialog = ZhenHaPrivacyDialog()
            (ENCODED_CONST_6) -> dialog = YouBoYiPrivacyDialog()
            (ENCODED_CONST_7) -> dialog = LangranPrivacyDialog()
            (ENCODED_CONST_8) -> dialog = LanyingPrivacyDialog()
            (ENCODED_CONST_9) -> dialog = YingyuPrivacyDialog()
            (ENCODED_CONST_10) -> dialog = RuitengPrivacyDialog()
            (ENCODED_CONST_11) -> dialog = XiangxinPrivacyDialog()
            (ENCODED_CONST_21) -> dialog = XiangxinPrivacyDialog()
        }
        // Reached with a dialog only when a branch matched. Constants 16 and 17 share one style,
        // and so do 11 and 21.
        dialog?.let { showDialog(manager, callback, it) }

    }

    /**
     * Public, so callers can show any style directly without the signature check.
     */
    @JvmStatic
    fun showDialog(manager: FragmentManager, callback: PrivacyDialogHost,
                   dialog: AbstractPrivacyDialog<*>) {
        dialog.setCallback(callback)
        // Reuses arguments already set on the dialog so their values survive, creating a Bundle
        // only when there are none.
        val bundle = dialog.arguments ?: Bundle()
        // Overwrites any earlier value stored under the same key.
        bundle.putString(APP_NAME_KEY, AppUtils.getAppName())
        // Must be assigned before show, because a Fragment rejects new arguments once its state
        // has been saved.
        dialog.arguments = bundle
        // DialogFragment.show commits a transaction that adds the dialog under this decoded tag.
        dialog.show(manager, StringDecryptor.decrypt(""))
    }

    /** True when the app's signature matches one of the known dialog styles. */
    @JvmStatic
    fun needsPrivacyDialog(): Boolean {
        // This list must stay in step with the branches of showPrivacyDialog. Otherwise this
        // method could return true while no dialog appears. Constant 20 gives the same result from
        // its own branch.
        return when (signatureMd5()) {
            (ENCODED_CONST_12),
            (ENCODED_CONST_19),
            (ENCODED_CONST_13),
            (ENCODED_CONST_14),
            (ENCODED_CONST_15),
            (ENCODED_CONST_16),
            (ENCODED_CONST_17),
            (ENCODED_CONST_18),
            (ENCODED_CONST_1),
            (ENCODED_CONST_2),
            (ENCODED_CONST_3),
            (ENCODED_CONST_4),
            (ENCODED_CONST_5),
            (ENCODED_CONST_6),
            (ENCODED_CONST_7),
            (ENCODED_CONST_8),
            (ENCODED_CONST_9),
            (ENCODED_CONST_10),
            (ENCODED_CONST_11),
            (ENCODED_CONST_21)
            -> true

            (ENCODED_CONST_20) -> true

            else -> {
                // Any digest not in the table lands here.
                false
            }

        }
    }

    // The signing key's MD5, compared against the style constants
    fun signatureMd5(): String = AppUtils.getAppSignaturesMD5().firstOrNull() ?: ""

    fun agree(context: Context) {
        PrivacyStore.saveAgreement(context)

    }

    /**
     * Stores the refusal through PrivacyStore, which is separate from the agreement record written
     * by agree.
     */
    fun disagree(context: Context) {
        PrivacyStore.saveRefusal(context)
    }


}
