/*
 * Exercises three entry points under Robolectric. A pinned-shortcut install broadcast carries a
 * launch intent that opens SplashActivity and brings its ShortcutParcel back. The resident step
 * notification is checked for its channel and its close action. The feedback shortcut activity
 * opens a web page and finishes. Each test reads what Robolectric recorded (broadcasts, started
 * activities, posted notifications) instead of a real launcher or status bar.
 */
package unnamed.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.calvevan.major.business.shortcut.ShortcutParcel;
import com.calvevan.major.business.shortcut.ShortcutType;
import com.calvevan.major.business.shortcut.ui.FeedbackJumpActivity;
import com.calvevan.major.module.notify.StepNotification;
import com.xm.push.factory.NotifyPushFactory;
import com.xm.push.notify.NotificationCloseReceiver;
import com.xm.wifi.SplashActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.FragmentFactory;
import unnamed.AppServiceProvider;
import unnamed.ShortcutIntents;

@RunWith(RobolectricTestRunner.class)
public class ShortcutAndNotificationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void pinnedShortcutOpensTheAppWithItsParcel() {
        ShortcutParcel parcel = new ShortcutParcel(ShortcutType.SHORTCUT_WIFI, "wifi", "WiFi", "");
        ShortcutIntents.sendShortcutBroadcast(parcel);

        // get(0) assumes the install is the first broadcast recorded in this test.
        Intent install = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(FragmentFactory.ACTION_INSTALL_SHORTCUT, install.getAction());
        assertEquals("WiFi", install.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        // Starting the embedded launch intent plays the part of the user tapping the pinned icon.
        app.startActivity((Intent) install.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        // resolveParcel reads the parcel back out of the started intent, so its type and id must
        // survive the trip through the broadcast.
        ShortcutParcel resolved = ShortcutIntents.resolveParcel(app, started);
        assertEquals(ShortcutType.SHORTCUT_WIFI, resolved.getType());
        assertEquals("wifi", resolved.getId());
    }

    @Test
    public void residentNotificationShowsOnItsChannelAndItsCloseActionRemovesIt() throws Exception {
        StepNotification.start(app);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(StepNotification.NOTIFY_ID);
        assertNotNull(shown);
        // Both the notification and the manager must know the channel, because Android 8.0 and
        // later do not show a notification posted to a channel that was never created.
        assertEquals(NotifyPushFactory.CHANNEL_ID, shown.getChannelId());
        assertNotNull(manager.getNotificationChannel(NotifyPushFactory.CHANNEL_ID));

        // The delete intent must carry FLAG_IMMUTABLE, because Android 12 and later require every
        // pending intent to state its mutability.
        assertTrue((shadowOf(shown.deleteIntent).getFlags() & android.app.PendingIntent.FLAG_IMMUTABLE) != 0);
        shown.deleteIntent.send();
        // Sending only queues the broadcast. Idling the main looper delivers it, so the receiver
        // can cancel the notification before the checks below.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> NotificationCloseReceiver.class.getName().equals(i.getComponent() == null ? null : i.getComponent().getClassName())));
        assertEquals(null, shadowOf(manager).getNotification(StepNotification.NOTIFY_ID));
    }

    @Test
    public void feedbackShortcutOpensTheFeedbackPageAndFinishes() {
        // ARouter is initialised before setup() runs the activity's create and resume.
        ARouter.init(app);
        FeedbackJumpActivity activity = Robolectric.buildActivity(FeedbackJumpActivity.class).setup().get();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The page is the configured server address with /feedback appended, opened through a view
        // intent and not an in-app screen.
        assertEquals(AppServiceProvider.getServer() + "/feedback", started.getDataString());
        assertTrue(activity.isFinishing());
    }
}
