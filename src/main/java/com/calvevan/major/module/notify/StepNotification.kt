/*
 * Supplies the parts that BaseNotification asks for: a fixed id, the config's id as the channel, a
 * layout with one title string, an ongoing flag and a click type. start builds one with a config
 * named "step" and shows it on the application. Each call to start builds a new instance.
 */
package com.calvevan.major.module.notify

import android.app.Application
import android.content.Context
import android.widget.RemoteViews
import com.calvevan.major.business.shortcut.ShortcutType
import com.xm.push.bean.PushConfig
import com.xm.wifi.R
import unnamed.BaseNotification

/** The app's resident notification, started with the app (MainApplicationDelegate.onAttach). */
class StepNotification(config: PushConfig) : BaseNotification(config) {
    override fun getNotifyId(): Int = NOTIFY_ID

    override fun getChannelId(): String = config.id

    override fun createRemoteViews(context: Context): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.notify_step)
        views.setTextViewText(R.id.notify_step_title, context.getString(R.string.notify_step_title))
        return views
    }

    override fun isOngoing(): Boolean = true

    override fun getShortcutType(): ShortcutType = ShortcutType.NOTIFY_IMAGE

    companion object {
        const val NOTIFY_ID = 1001

        @JvmStatic
        fun start(application: Application) {
            StepNotification(PushConfig("step")).show(application, "step")
        }
    }
}
