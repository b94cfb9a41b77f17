/*
 * Builds and posts a custom-layout notification whose id, channel, layout, persistence and tap
 * target come from subclasses. show() starts from the shared settings in buildNotification and
 * adds a tap intent built from a ShortcutParcel. The parcel holds the subclass's shortcut type and
 * channel plus the config's jump target, tab and id. show() also adds a delete intent that
 * broadcasts to NotificationCloseReceiver, then attaches the RemoteViews and posts. getNotifyId()
 * should return the same value on every call, since it keys the posted notification, the close
 * extras and the close request code.
 */
package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.blankj.utilcode.util.RomUtils
import com.calvevan.major.business.shortcut.ShortcutParcel
import com.calvevan.major.business.shortcut.ShortcutType
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.xm.push.R
import com.xm.push.bean.PushConfig
import com.xm.push.factory.NotifyPushFactory
import com.xm.push.notify.NotificationCloseReceiver

/**
 * 抽象通知基类
 * 封装通知构建的公共逻辑
 */
abstract class BaseNotification(val config: PushConfig) {

    /**
     * 获取通知ID
     */
    abstract fun getNotifyId(): Int

    /**
     * 获取渠道ID
     */
    abstract fun getChannelId(): String

    /**
     * 创建远程视图
     */
    abstract fun createRemoteViews(context: Context): RemoteViews

    /**
     * 是否为常驻通知
     */
    abstract fun isOngoing(): Boolean

    /**
     * 获取快捷方式类型
     */
    abstract fun getShortcutType(): ShortcutType

    /**
     * 构建基础通知配置
     */
    fun buildNotification(
        context: Context,
        id: String
    ): NotificationCompat.Builder {
        // The builder's channel comes from NotifyPushFactory, not getChannelId(); getChannelId
        // only feeds the ShortcutParcel in show(). Blank texts, no sound and an empty vibration
        // array keep the notification silent, and the later empty array replaces the earlier null
        // vibrate. Ongoing notifications are never auto-cancelled.
        return NotificationCompat.Builder(context, NotifyPushFactory.getNotifyChannelId())
            .setSmallIcon(R.mipmap.ic_launcher)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setTicker("")
            .setContentTitle("")
            .setContentText("")
            .setOngoing(isOngoing())
            .setVibrate(null)
            .setGroup("静默通知")  // 通知分组Key
            .setAutoCancel(!isOngoing())
            .setShowWhen(false)
            .setSound(null)    // 清空声音
            .setVibrate(LongArray(0))  // 清空振动
            .setExtras(Bundle().apply {
                // The caller's id rides in the extras under "notification_id".
                putString("notification_id", id)
            })
    }

    /**
     * 构建通知关闭的 PendingIntent
     */
    fun createClosePendingIntent(context: Context): PendingIntent? {
        // The receiver gets the notify id and the config id as a string, so it can tell which
        // notification was dismissed.
        val closeIntent = Intent(context, NotificationCloseReceiver::class.java).apply {
            action = "com.xm.notify.CLOSE_NOTIFY"
            putPairs(
                "notify_id" to getNotifyId(),
                "from" to config.id.toString()
            )
        }

        // With notify id 1 the request code is 1235, so each distinct notify id gets its own close
        // PendingIntent.
        val requestCode = getNotifyId() + 1234  // 唯一的requestCode
        // The tracking hooks wrap the real getBroadcast call with the same arguments, one before
        // it and one after it.
        PushAutoTrackHelper.hookIntentGetBroadcast(
            context,
            requestCode,
            closeIntent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // FLAG_CANCEL_CURRENT cancels any earlier matching intent with this request code before
        // creating a fresh one.
        val broadcast = PendingIntent.getBroadcast(
            context,
            requestCode,
            closeIntent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(
            broadcast,
            context,
            requestCode,
            closeIntent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        return broadcast
    }

    /**
     * 显示通知
     */
    fun show(context: Context, id: String) {
        val builder = buildNotification(context, id)
                .setContentIntent(
                    ShortcutIntents.createPendingIntent(
                        context,
                        ShortcutParcel(
                            getShortcutType(),
                            getChannelId(),
                            config.jumpConfig ?: "",
                            config.tab ?: "",
                            config.id
                        )
                    )
                )
                .setDeleteIntent(createClosePendingIntent(context))

        val remoteViews = createRemoteViews(context)

        // API 26 and above take the layout through setCustomContentView, and older versions use
        // the legacy setContent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setCustomContentView(remoteViews)
        } else {
            builder.setContent(remoteViews)
        }

        // 非小米机型设为分组摘要
        if (!RomUtils.isXiaomi()) {
            // Xiaomi devices skip the group-summary flag and post as a plain member of the group.
            builder.setGroupSummary(true)
        }

        // Posting again with the same notify id replaces the earlier notification instead of
        // adding another.
        NotificationManagerCompat.from(context).notify(
            getNotifyId(),
            builder.build()
        )
    }
}
