package com.sensorsdata.analytics.android.sdk.aop.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Sensors Analytics push-click hooks (not in the SDK 6.6.1 AAR on Maven Central): the app calls
 * them around each PendingIntent and notify(); here they only count the calls.
 */
public class PushAutoTrackHelper {
    public static int hooks;

    public static void hookIntentGetActivity(Context context, int requestCode, Intent intent, int flags) { hooks++; }

    public static void hookPendingIntentGetActivity(PendingIntent pendingIntent, Context context, int requestCode, Intent intent, int flags) { hooks++; }

    public static void hookIntentGetBroadcast(Context context, int requestCode, Intent intent, int flags) { hooks++; }

    public static void hookPendingIntentGetBroadcast(PendingIntent pendingIntent, Context context, int requestCode, Intent intent, int flags) { hooks++; }

    public static void onNotify(NotificationManager manager, int id, Notification notification) { hooks++; }
}
