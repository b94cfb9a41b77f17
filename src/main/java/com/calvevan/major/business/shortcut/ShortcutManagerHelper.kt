package com.calvevan.major.business.shortcut

import android.content.Context
import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import unnamed.PrefsStore2
import unnamed.ShortcutIntents

/** Pins the app's launcher shortcuts and remembers which of them the launcher has pinned. */
object ShortcutManagerHelper {
    private const val PINNED_KEY = "shortcut_pinned_"
    private const val WIFI_SHORTCUT_ID = "shortcut_wifi"

    /** Records that the launcher pinned the Wi-Fi shortcut (its pin callback comes back as PIN_SHORT_WIFI). */
    @JvmStatic
    fun pin(context: Context, pinned: Boolean) {
        PrefsStore2.putBoolean(PINNED_KEY + WIFI_SHORTCUT_ID, pinned)
    }

    @JvmStatic
    fun hasShortcut(context: Context, id: String): Boolean {
        return PrefsStore2.getBoolean(PINNED_KEY + id, false)
    }

    /** Asks the launcher to pin a shortcut that opens the app with the given parcel. */
    @JvmStatic
    fun requestPinShortcut(context: Context, id: String, type: ShortcutType, iconRes: Int, name: String): Boolean {
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            return false
        }
        val parcel = ShortcutParcel(type, id, name, "")
        val intent = ShortcutIntents.buildIntent(context, parcel)
            ?: (context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return false)
                .putExtra(ShortcutIntents.EXTRA_PARCEL, parcel)
        if (intent.action == null) intent.action = Intent.ACTION_VIEW
        val info = ShortcutInfoCompat.Builder(context, id.ifEmpty { WIFI_SHORTCUT_ID })
            .setShortLabel(name.ifEmpty { id.ifEmpty { WIFI_SHORTCUT_ID } })
            .setIcon(IconCompat.createWithResource(context, iconRes))
            .setIntent(intent)
            .build()
        return ShortcutManagerCompat.requestPinShortcut(context, info, null)
    }
}
