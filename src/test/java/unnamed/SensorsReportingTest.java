package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.xm.server.CollectServer;
import com.calvevan.major.module.main.MainActivity;
import com.xm.wifi.SplashActivity;
import com.xm.wifi.StartFlowTest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
// a sandbox of its own: the SDK is one per process, and other tests' app starts set it up for their own run
@org.robolectric.annotation.Config(instrumentedPackages = "com.sensorsdata.analytics.android.sdk")
public class SensorsReportingTest {
    CollectServer server;

    @Before
    public void setUp() throws Exception {
        server = CollectServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    JSONObject awaitEvent(String name) throws Exception {
        for (int i = 0; i < 250; i++) {
            for (JSONObject e : server.events()) {
                if (name.equals(e.optString("event"))) {
                    return e;
                }
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            if (i % 50 == 0) {
                SensorsDataAPI.sharedInstance().flush();
            }
        }
        return null;
    }

    /** The app's start on a device of this Android id, up to the main screen's event. */
    JSONObject startAndAwaitMainScreen(String androidId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
        // granted at install on a device
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE);

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StartFlowTest.answerAgreementAndOpenMain(splash);

        JSONObject screen = awaitEvent("$AppViewScreen");
        assertNotNull(screen);
        return screen;
    }

    @Test
    public void openingAScreenFromTheAppsStartSendsItsEventWithTheDeviceFields() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JSONObject screen = startAndAwaitMainScreen("a1b2c3d4e5f60718");
        JSONObject props = screen.getJSONObject("properties");
        assertEquals(MainActivity.class.getName(), props.getString("$screen_name"));
        assertEquals(Build.MODEL, props.getString("$model"));
        assertTrue(Build.MANUFACTURER.equalsIgnoreCase(props.getString("$manufacturer")));
        assertEquals("1.0", props.getString("$app_version"));
        assertEquals(app.getPackageName(), props.getString("$app_id"));
    }

    @Test
    // a sandbox of its own, for an SDK that has not started yet
    @org.robolectric.annotation.Config(instrumentedPackages = "com.sensorsdata.analytics.android")
    public void theAppsStartNamesItsEventsByTheAppsDeviceId() throws Exception {
        // the Android id that many devices share, which the SDK does not take for its own id
        JSONObject screen = startAndAwaitMainScreen("9774d56d682e549c");
        assertEquals("9774d56d682e549c", screen.getString("distinct_id"));
    }
}
