/*
 * Drives push pop-ups end to end under Robolectric. In the first test a push list is put on a
 * local collection server, fetched by PushNotifyManager into preferences, launched as
 * NotifyTopPushActivity and checked against its daily show count. The second test walks canShowNow
 * through tries on the lock screen and off it. Both tests set the manager's static currentPush
 * themselves, because the limit check, the launch and canShowNow read it.
 */
package unnamed.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.calvevan.major.module.notify.NotifyTopPushActivity;
import com.calvevan.major.module.notify.PushBean;
import com.xm.server.CollectServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import unnamed.AppContextHolder;
import unnamed.DeviceParamBuilder;
import unnamed.PrefsStore2;
import unnamed.PushNotifyManager;

@RunWith(RobolectricTestRunner.class)
public class PushPopUpTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Only the first test starts a server, so stop() skips the null and the second test still
     * tears down.
     */
    private CollectServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void pushListFromTheServerOpensThePopUpUntilItsDailyCountIsReached() throws Exception {
        AppContextHolder.init(app);
        server = CollectServer.start();
        // The list is put at the same URL the app's request is built from, so requestPushList
        // fetches back exactly this list.
        HttpURLConnection post = (HttpURLConnection) new URL(DeviceParamBuilder.withNetworkPrefix("")).openConnection();
        post.setRequestMethod("PUT");
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            // One push that can show all day, from 00:00 to 23:59, with showTimes 1, so a single
            // display uses up the day's allowance checked at the end.
            out.write("[{\"id\":\"p1\",\"type\":\"pop\",\"startTime\":\"00:00\",\"endTime\":\"23:59\",\"showTimes\":1,\"lscTryTimes\":5}]"
                    .getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, post.getResponseCode());

        PushNotifyManager.INSTANCE.requestPushList();
        // The fetch finishes off the test thread. The loop polls up to 100 times, 50 ms apart,
        // which is about 5 s, and idles the main looper each time so posted callbacks run. It
        // stops as soon as the cached list is non-empty.
        for (int i = 0; i < 100 && PrefsStore2.getString("").isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<PushBean> cached = JSON.parseArray(PrefsStore2.getString(""), PushBean.class);
        assertEquals("p1", cached.get(0).getId());

        // currentPush is static state shared by the limit check and the launch, so it is set
        // before either call.
        PushNotifyManager.currentPush = cached.get(0);
        assertTrue(PushNotifyManager.INSTANCE.isWithinShowLimit());
        PushNotifyManager.INSTANCE.launchPushActivity();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(NotifyTopPushActivity.class.getName(), started.getComponent().getClassName());

        // Building and resuming the activity from the recorded intent counts the show, so one of
        // one shows is used afterwards.
        Robolectric.buildActivity(NotifyTopPushActivity.class, started).setup();
        assertFalse("shown once of once today", PushNotifyManager.INSTANCE.isWithinShowLimit());
    }

    @Test
    public void onTheLockScreenAPushWaitsHalfAnHourAndAllTriesCountAgainstTheDay() {
        AppContextHolder.init(app);
        PushBean push = new PushBean();
        push.setId("p2");
        // Two tries are allowed per day. Of the four calls below, the first uses one try on the
        // lock screen, the second is refused by the cooldown, the third uses the other try
        // unlocked, and the fourth is refused for the day.
        push.setLscTryTimes(2);
        PushNotifyManager.currentPush = push;
        PrefsStore2.putLong(PushNotifyManager.LAST_SHOW_TIME_KEY, 0L);   // no try yet today
        KeyguardManager keyguard = app.getSystemService(KeyguardManager.class);

        // Robolectric's keyguard shadow reports the device as locked while restricted input mode
        // is on.
        shadowOf(keyguard).setinRestrictedInputMode(true);
        assertTrue("first try on the lock screen", PushNotifyManager.INSTANCE.canShowNow());
        assertFalse("within the half-hour cooldown", PushNotifyManager.INSTANCE.canShowNow());
        shadowOf(keyguard).setinRestrictedInputMode(false);
        assertTrue("no cooldown off the lock screen", PushNotifyManager.INSTANCE.canShowNow());
        assertFalse("both tries of the day used", PushNotifyManager.INSTANCE.canShowNow());
    }
}
