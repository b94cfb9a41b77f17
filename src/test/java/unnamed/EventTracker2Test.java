package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.provider.Settings;

import com.xm.server.CollectServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventTracker2Test {
    CollectServer server;

    @Before
    public void setUp() throws Exception {
        server = CollectServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        AppContextHolder.init(app);
    }

    @After
    public void tearDown() {
        AdManager.getConfig().setBlocked(false);
        server.stop();
    }

    @Test
    public void eventsWaitWhileTheAdConfigIsBlockedThenReachTheServer() throws Exception {
        AdManager.getConfig().setBlocked(true);
        EventTracker2 tracker = EventTracker2.getInstance();
        tracker.track("page_open", new JSONObject().put("page", "home"));
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.events().isEmpty());

        AdManager.getConfig().setBlocked(false);
        tracker.setTrackingDisabled(false);
        JSONObject got = null;
        for (int i = 0; i < 200 && got == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            got = server.events().isEmpty() ? null : server.events().get(0);
        }
        assertNotNull(got);
        assertEquals("track", got.getString("type"));
        assertEquals("page_open", got.getString("event"));
        assertEquals("home", got.getJSONObject("properties").getString("page"));
    }
}
