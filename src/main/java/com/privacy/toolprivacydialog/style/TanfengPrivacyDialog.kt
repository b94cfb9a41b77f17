/*
 * Uses AbstractPrivacyDialog unchanged except for this colour, which the base applies to the Agree
 * button once shown.
 */
package com.privacy.toolprivacydialog.style

import android.graphics.Color
import com.privacy.toolprivacydialog.base.AbstractPrivacyDialog

/** A privacy-dialog style (see AbstractPrivacyDialog). */
class TanfengPrivacyDialog : AbstractPrivacyDialog<TanfengPrivacyDialog>() {
    override val accentColor: Int = Color.parseColor("#FF26A7BF")
}
