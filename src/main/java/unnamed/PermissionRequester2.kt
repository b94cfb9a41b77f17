/*
 * Requests runtime permissions through PermissionUtils and shows a compliance tip dialog while the
 * request is running. Each request method first checks the permissions with ContextCompat and
 * calls the callback directly if all are granted. Otherwise it requests only when
 * PrefsStore.shouldShowRationale allows the tip key or ConfigSwitch is active, and it shows a
 * toast in all other cases. The callback keeps the dialog and the denial data, so onGranted and
 * onDenied can dismiss the dialog, and on denial it calls PrefsStore.setRationaleShown with false
 * for the tip key.
 */
package unnamed

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import android.content.Context
import android.content.pm.PackageManager
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.calvevan.major.base.dialog.PermissionComplianceTipDialog

object PermissionRequester2 {

    /**
     * These are the permissions requested by requestContactPermission and returned by
     * getContactPermissions.
     */
    @JvmField
    val dualPermissions = arrayOf(
        StringDecryptor.decrypt(""),
        StringDecryptor.decrypt(""),
    )

    @JvmField
    val extraPermissions = arrayOf(
        StringDecryptor.decrypt(""),
    )

    /**
     * Used by requestSingleWithRationale and returned by singlePermissionArray.
     */
    @JvmField
    val singlePermissions = arrayOf(
        StringDecryptor.decrypt(""),
    )

    /**
     * rationaleTip serves as both the PrefsStore key and the denied tip, and an empty value throws
     * before any permission check.
     */
    fun requestContactPermission(
        provider: FragmentActivity,
        rationale: String,
        rationaleTip: String,
        callback: PermissionCallback2
    ) {
        checkKeyNotEmpty(rationaleTip)
        val permissions = dualPermissions
        if (hasAllPermissions(provider, permissions)) {
            callback.onGranted()
        } else if (PrefsStore.shouldShowRationale(rationaleTip, true) || ConfigSwitch.isActive()) {
            // These are set before request() so the callback already holds the dialog and the
            // denial data when PermissionUtils reports the result.
            callback.deniedTip = rationaleTip
            callback.deniedToast = StringDecryptor.decrypt("")
            callback.dialog = showComplianceDialog(provider, rationale)
            PermissionUtils.permission(*permissions)
                .callback(callback)
                .request()
        } else {
            ToastUtils.showLong(StringDecryptor.decrypt(""))
        }
    }

    fun getContactPermissions(): Array<String> {
        return dualPermissions
    }

    fun singlePermissionArray(): Array<String> {
        return singlePermissions
    }

    /**
     * Returns true for an empty array and stops at the first permission that is not granted.
     */
    fun hasAllPermissions(provider: Context, permissions: Array<String>): Boolean {
        return permissions.all { permission ->
            ContextCompat.checkSelfPermission(
                provider,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    fun showComplianceDialog(
        provider: FragmentActivity,
        rationale: String
    ): PermissionComplianceTipDialog {
        return PermissionComplianceTipDialog.show(provider.supportFragmentManager, rationale)
    }

    /**
     * Follows the same flow as requestContactPermission, applied to singlePermissions.
     */
    fun requestSingleWithRationale(
        provider: FragmentActivity,
        rationale: String,
        rationaleTip: String,
        callback: PermissionCallback2
    ) {
        checkKeyNotEmpty(rationaleTip)
        val permissions = singlePermissions
        if (hasAllPermissions(provider, permissions)) {
            callback.onGranted()
        } else if (PrefsStore.shouldShowRationale(rationaleTip, true) || ConfigSwitch.isActive()) {
            callback.deniedTip = rationaleTip
            callback.deniedToast = StringDecryptor.decrypt("")
            callback.dialog = showComplianceDialog(provider, rationale)
            PermissionUtils.permission(*permissions)
                .callback(callback)
                .request()
        } else {
            ToastUtils.showLong(StringDecryptor.decrypt(""))
        }
    }

    /**
     * Throws a generic Exception whose message comes from StringDecryptor.decrypt.
     */
    fun checkKeyNotEmpty(key: String) {
        if (key.isEmpty()) {
            throw Exception(StringDecryptor.decrypt(""))
        }
    }

    /**
     * Subclasses supply the grant and denial handling. If an override of onGranted or onDenied
     * does not call super, the dialog stays open and the denial bookkeeping is skipped.
     */
    abstract class PermissionCallback2 : PermissionUtils.SimpleCallback {

        var dialog: PermissionComplianceTipDialog? = null
        var deniedTip: String = ""
        var deniedToast: String = ""

        override fun onGranted() {
            dialog?.dismissAllowingStateLoss()
        }

        override fun onDenied() {
            dialog?.dismissAllowingStateLoss()
            // With the empty defaults, a callback used outside these request methods skips both
            // the PrefsStore write and the toast.
            if (deniedTip.isNotEmpty()) {
                PrefsStore.setRationaleShown(deniedTip, false)
            }
            if (deniedToast.isNotEmpty()) {
                ToastUtils.showLong(deniedToast)
            }
        }

    }

}
