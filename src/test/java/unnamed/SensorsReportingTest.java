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

import com.rn.io.utils.CallIntentResultHandler;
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

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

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

    @Test
    public void openingAScreenFromTheAppsStartSendsItsEventWithTheDeviceFields() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // granted at install on a device
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE);

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StartFlowTest.answerAgreementAndOpenMain(splash);

        JSONObject screen = awaitEvent("$AppViewScreen");
        assertNotNull(screen);
        JSONObject props = screen.getJSONObject("properties");
        assertEquals(MainActivity.class.getName(), props.getString("$screen_name"));
        assertEquals(Build.MODEL, props.getString("$model"));
        assertTrue(Build.MANUFACTURER.equalsIgnoreCase(props.getString("$manufacturer")));
        assertEquals("1.0", props.getString("$app_version"));
        assertEquals(app.getPackageName(), props.getString("$app_id"));
    }

    /** CallIntentResultHandler reports a call's result through EventTracker (no filter set yet) and hands it on. */
    @Test
    public void aCallResultIsReportedAndHandedOn() {
        List<Boolean> answers = new ArrayList<>();
        CallIntentResultHandler handler = new CallIntentResultHandler(answer -> {
            answers.add(answer);
            return Unit.INSTANCE;
        });
        com.alibaba.fastjson.JSONObject result = new com.alibaba.fastjson.JSONObject();
        result.put("", true); // the result's key is a hidden string

        handler.invoke(null);
        handler.invoke(result);

        assertEquals(List.of(false, true), answers);
    }
}
