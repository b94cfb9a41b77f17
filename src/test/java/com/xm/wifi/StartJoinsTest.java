/*
 * Checks that a shortcut intent built by ShortcutIntentFactory, when it starts SplashActivity,
 * ends up as a notification.
 */
package com.xm.wifi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.calvevan.major.business.shortcut.ShortcutParcel;
import com.calvevan.major.business.shortcut.ShortcutType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import unnamed.ShortcutIntentFactory;
import unnamed.ShortcutIntents;

/** Parts that the app's start joins: a launcher shortcut's click reaching the launcher. */
@RunWith(RobolectricTestRunner.class)
public class StartJoinsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aShortcutToTheLauncherOpensItsTarget() {
        // The parcel is put under EXTRA_PARCEL with type NOTIFY_FLOW; that type is what must lead
        // to the flow notification.
        Intent click = ShortcutIntentFactory.create(ShortcutIntents.EXTRA_PARCEL,
                new ShortcutParcel(ShortcutType.NOTIFY_FLOW, "flow", "Traffic", ""));
        Robolectric.buildActivity(SplashActivity.class, click).setup();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Exactly one notification must be shown, and its title must be the app's
        // notify_flow_title string.
        assertEquals(1, shown.size());
        assertEquals(app.getString(R.string.notify_flow_title), shadowOf(shown.get(0)).getContentTitle().toString());
    }
}
