package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/**
 * The app holder (AppContextHolder) under the name most callers write, with the app-wide actions they call:
 * the debug switch, the ids kept for the SDKs, the channel, notifications, sharing and event reports.
 */
public final class AppInitHelper extends AppContextHolder {
    static final String CHANNEL_ID = "app_messages";
    static Activity topActivity;
    static int notificationId;

    /** Follows the activity on top; AppContextHolder.init starts it. */
    static void trackActivities(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) { topActivity = activity; }
            public void onActivityStarted(Activity activity) {}
            public void onActivityResumed(Activity activity) { topActivity = activity; }
            public void onActivityPaused(Activity activity) {}
            public void onActivityStopped(Activity activity) {}
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
            public void onActivityDestroyed(Activity activity) { if (topActivity == activity) topActivity = null; }
        });
    }

    public static ContextWrapper getTopActivity() {
        return topActivity;
    }

    public static void setDebugMode(boolean debug) {
        DebugFlags.setEnabled(debug);
    }

    public static boolean isAppReady(Application application) {
        return application != null && application == getApp();
    }

    /** The channel the app was installed from, as the start settings keep it. */
    public static String getChannel() {
        return SettingsStore.getCachedString();
    }

    public static String getAppChannel() {
        return getChannel();
    }

    /** Keeps the OAID, read back through getStorage().ensureLoggedIn(). */
    public static void setRequestId(String oaid) {
        PrefsStore2.putString("holder_oaid", oaid);
    }

    /** Keeps the CDID, read back through getStorage().isDisabled(). */
    public static void setCacheKey(String cdid) {
        PrefsStore2.putString("holder_cdid", cdid);
    }

    public static String getStoredAndroidId(Context context) {
        return getDeviceId(context);
    }

    /** Reports an event with its properties to the analytics SDK. */
    public static void reportEvent(String event, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(event, properties);
    }

    /** Shows a message as a notification of the app. */
    public static void showNotification(String title, String message) {
        Context context = getApp();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify(++notificationId, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .build());
    }

    /** Shares a text through the system's share sheet. */
    public static void shareContent(Context context, String text) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(send, null);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
