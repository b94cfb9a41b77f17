/*
 * Builds launch intents for shortcuts, widgets and notifications described by a ShortcutParcel,
 * reads them back, and reports the launch to analytics. An intent carries the parcel either as one
 * parcelable extra (buildDefaultIntent, used by createPendingIntent) or as separate string extras
 * (buildIntent). resolveParcel reads the parcelable form first, falls back to parcelFromIntent for
 * the string form, and then hands the result to dispatchShortcut. Writers and readers must use the
 * same EXTRA_ keys for a round trip to work.
 */
package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.calvevan.major.business.shortcut.ShortcutManagerHelper
import com.calvevan.major.business.shortcut.ShortcutParcel
import com.calvevan.major.business.shortcut.ShortcutType
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

object ShortcutIntents {
    @JvmField
    val EXTRA_PARCEL = StringDecoder.decode("")
    @JvmField
    val EXTRA_TYPE = StringDecoder.decode("")
    @JvmField
    val EXTRA_ID = StringDecoder.decode("")
    @JvmField
    val EXTRA_NAME = StringDecoder.decode("")
    @JvmField
    val EXTRA_ICON = StringDecoder.decode("")
    @JvmField
    val ACTIVITY_CLASS_NAME = StringDecoder.decode("")
    @JvmField
    val EXTRA_DATA = StringDecoder.decode("")

    @JvmStatic
    fun parcelFromIntent(intent: Intent?): ShortcutParcel? {
        if (intent == null) {
            return null
        }
        // Type and id are required and a missing one yields null, while a missing name or icon
        // becomes an empty string.
        val typeName = intent.getStringExtra(EXTRA_TYPE)
        val id = intent.getStringExtra(EXTRA_ID)
        val name = intent.getStringExtra(EXTRA_NAME) ?: ""
        val icon = intent.getStringExtra(EXTRA_ICON) ?: ""
        return if (typeName != null && id != null) {
            // typeName must exactly match a ShortcutType constant name, because valueOf throws
            // IllegalArgumentException otherwise and nothing here catches it.
            ShortcutParcel(ShortcutType.valueOf(typeName), id, name, icon)
        } else {
            null
        }
    }

    @JvmStatic
    fun buildIntent(context: Context, parcel: ShortcutParcel, className: String = ACTIVITY_CLASS_NAME): Intent? {
        return try {
            val clazz = Class.forName(className)
            val intent = Intent(context, clazz)
            intent.action = StringDecoder.decode("")
            // NEW_TASK lets the activity start from a non-activity context such as a widget or
            // notification, and CLEAR_TASK clears that activity's existing task before it starts.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // Stores the enum name so that parcelFromIntent can turn it back into the type with
            // valueOf.
            intent.putExtra(EXTRA_TYPE, parcel.type.name)
            intent.putExtra(EXTRA_ID, parcel.id)
            intent.putExtra(EXTRA_NAME, parcel.name)
            intent.putExtra(EXTRA_ICON, parcel.icon)
            intent
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun buildDefaultIntent(context: Context, parcel: ShortcutParcel): Intent? {
        return try {
            val clazz = Class.forName(ACTIVITY_CLASS_NAME)
            val intent = Intent(context, clazz)
            intent.action = StringDecoder.decode("")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // Puts the whole parcel in one extra, which is the form resolveParcel tries first.
            intent.putExtra(EXTRA_PARCEL, parcel)
            intent
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun sendShortcutBroadcast(parcel: ShortcutParcel) {
        // TextUtils.isEmpty covers both null and empty names, so either falls back to the decoded
        // default title.
        val title = if (!TextUtils.isEmpty(parcel.name)) parcel.name else StringDecoder.decode("")
        val intent = ShortcutIntentFactory.create(EXTRA_PARCEL, parcel)
        FragmentFactory.send(title, intent)
    }

    @JvmStatic
    fun createPendingIntent(context: Context, parcel: ShortcutParcel): PendingIntent? {
        // requestCode throws for types it does not list, such as SHORTCUT_WIFI, so only the notify
        // and widget types can get a PendingIntent here.
        val intent = buildDefaultIntent(context, parcel) ?: return null
        val requestCode = requestCode(parcel)
        PushAutoTrackHelper.hookIntentGetActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        // FLAG_IMMUTABLE is required when targeting Android 12 or later. Under
        // FLAG_UPDATE_CURRENT, an existing PendingIntent with the same request code and an equal
        // intent keeps its identity but takes the new extras. For example, two WIDGET_WIFI parcels
        // both use code 2009, so the second parcel replaces the first one's extras.
        val pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        return pendingIntent
    }

    @JvmStatic
    fun dispatchShortcut(context: Context, intent: Intent?, parcel: ShortcutParcel?) {
        // A null parcel, for example from a null or unrecognised intent, reports nothing.
        if (parcel == null) {
            return
        }
        when (parcel.type) {
            ShortcutType.NOTIFY_IMAGE -> ToastHelper.show(StringDecoder.decode(""), parcel.count.toString())
            ShortcutType.WIDGET_SCANNER,
            ShortcutType.WIDGET_WIFI,
            ShortcutType.WIDGET_SCANNER_RED_PACKET,
            ShortcutType.WIDGET_TRAFFIC_RED_PACKET,
            ShortcutType.WIDGET_WIFI_LINK,
            ShortcutType.WIDGET_GREEN_INFO,
            ShortcutType.WIDGET_PACKET,
            ShortcutType.WIDGET_RISK,
            ShortcutType.WIDGET_WIFI_CONNECT -> {
                // All nine widget types share this event, and parcel.id distinguishes them.
                StringEventTracker.trackPairs(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    parcel.id,
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    ""
                )
            }
            ShortcutType.WIDGET_WAKE -> {
                StringEventTracker.trackPairs(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    parcel.id,
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    ""
                )
            }
            ShortcutType.NOTIFY_FLOW -> {
                ToastHelper.show(StringDecoder.decode(""), "")
                FlowNotifier.show()
            }
            ShortcutType.SHORTCUT_SCANNER,
            ShortcutType.SHORTCUT_WIFI -> {
                // Types not listed in this when, including WIDGET_WAKE's neighbours outside the
                // enum cases shown, fall through to the empty else and report nothing.
                EventReporter3.trackWithOptional(StringDecoder.decode(""), parcel.id)
            }
            ShortcutType.PIN_SHORT_WIFI -> {
                ShortcutManagerHelper.pin(context, true)
                EventReporter3.trackWithOptional(StringDecoder.decode(""), null, StringDecoder.decode(""))
            }
            ShortcutType.SHORTCUT_RED_PACKET -> {
                EventReporter3.trackWithOptional(StringDecoder.decode(""), StringDecoder.decode(""))
            }
            else -> {
            }
        }
    }

    @JvmStatic
    fun resolveParcel(context: Context, intent: Intent?): ShortcutParcel? {
        // A null intent makes both lookups yield null, so dispatchShortcut returns at once.
        val parcel = intent?.getParcelableExtra<ShortcutParcel?>(EXTRA_PARCEL) ?: parcelFromIntent(intent)
        // Dispatch runs on each call, so resolving the same intent twice reports it twice.
        dispatchShortcut(context, intent, parcel)
        return parcel
    }

    /**
     * Gives each type a distinct request code so that PendingIntents for different types do not
     * overwrite each other under FLAG_UPDATE_CURRENT. Any new notify or widget type needs its own
     * unused code here before createPendingIntent can use it.
     */
    fun requestCode(parcel: ShortcutParcel): Int {
        return when (parcel.type) {
            ShortcutType.NOTIFY_IMAGE -> 1999
            ShortcutType.WIDGET_SCANNER -> 2003
            ShortcutType.WIDGET_WIFI -> 2009
            ShortcutType.WIDGET_SCANNER_RED_PACKET -> 2010
            ShortcutType.WIDGET_TRAFFIC_RED_PACKET -> 2011
            ShortcutType.WIDGET_WIFI_LINK -> 2012
            ShortcutType.WIDGET_GREEN_INFO -> 2014
            ShortcutType.WIDGET_PACKET -> 2015
            ShortcutType.WIDGET_RISK -> 2016
            ShortcutType.WIDGET_WIFI_CONNECT -> 2017
            ShortcutType.NOTIFY_FLOW -> 2018
            else -> {
                throw IllegalArgumentException(StringDecoder.decode(""))
            }
        }
    }
}
