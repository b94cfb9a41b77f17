/*
 * Handles the close broadcast of a push notification: it cancels the notification whose ID is
 * carried in the intent and records a close event with its source.
 */
package com.xm.push.notify

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import unnamed.StringEventTracker

/** Takes a push notification's close action (BaseNotification.createClosePendingIntent): removes it and reports it. */
class NotificationCloseReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != "com.xm.notify.CLOSE_NOTIFY") return
        // -1 stands for a missing ID; in that case nothing is cancelled, but the close is still
        // reported.
        val notifyId = intent.getIntExtra("notify_id", -1)
        if (notifyId != -1) {
            NotificationManagerCompat.from(context).cancel(notifyId)
        }
        // A missing "from" extra is reported as an empty string.
        StringEventTracker.trackPairs("notify_close", "from", intent.getStringExtra("from") ?: "")
    }
}
