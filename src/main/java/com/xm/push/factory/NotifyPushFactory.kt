/*
 * Provides the single channel ID that push notifications post to, making sure the channel exists
 * first. Below Android 8 there are no channels, so only the ID is returned.
 */
package com.xm.push.factory

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.blankj.utilcode.util.Utils
import com.xm.wifi.R

/** The channel of the app's push notifications; it is made when first asked for (Android 8 and newer need it). */
object NotifyPushFactory {
    const val CHANNEL_ID = "push_notify"

    @JvmStatic
    fun getNotifyChannelId(): String {
        // Creating the channel here means every caller that takes the ID gets one that already
        // exists.
        createChannel(Utils.getApp())
        return CHANNEL_ID
    }

    @JvmStatic
    fun createChannel(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel is created only when missing, so later calls cost just a lookup.
        if (manager.getNotificationChannel(CHANNEL_ID) == null) {
            val channel = NotificationChannel(CHANNEL_ID, context.getString(R.string.notify_channel_push), NotificationManager.IMPORTANCE_HIGH)
            // High importance with no sound and no vibration lets the notification pop up
            // silently.
            channel.setSound(null, null)
            channel.enableVibration(false)
            manager.createNotificationChannel(channel)
        }
    }
}
