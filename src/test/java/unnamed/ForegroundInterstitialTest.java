package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPIEmptyImplementation;
import com.sensorsdata.analytics.android.sdk.TrackTaskManager;
import com.cyridor.yun.major.adcore.core.XYAdHandler;
import com.xm.server.CollectServer;
import com.xm.wifi.StartFlowTest;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The app's start registers InterstitialAdManager: back in the foreground on an allowed activity, the interstitial shows once. */
@RunWith(RobolectricTestRunner.class)
public class ForegroundInterstitialTest {
    private CollectServer server;

    @Before
    public void setUp() throws Exception {
        // an earlier test's start left the analytics SDK on: its day mark and the activity counter are hidden keys,
        // both empty here, so its events would overwrite the counter. Events it took before it was disabled still
        // run on its own thread: wait for them, then the counter starts at 0 as the app's start set it
        boolean started = !(SensorsDataAPI.sharedInstance() instanceof SensorsDataAPIEmptyImplementation);
        SensorsDataAPI.disableSDK();
        if (started) {
            CountDownLatch taken = new CountDownLatch(1);
            TrackTaskManager.getInstance().addTrackEventTask(taken::countDown);
            taken.await(5, TimeUnit.SECONDS);
        }
        PrefsStore2.putInt(ActivityLifecycleManager.counterKey, 0);
        StandInSources.register();
        android.provider.Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        ConfigSwitch.enabled = true;
        FrequencyLimit.reset();
        // the allowed activities are hidden strings in the code: the test names its own
        InterstitialAdManager.getInstance().excludedActivities = Collections.singletonList(Activity.class.getName());
        // the app's server has the interstitial's config, under its position id (hidden, so at /)
        server = CollectServer.start();
        String position = StringDecryptor.decrypt("");
        StartFlowTest.put(server.url() + "/" + position, "{\"adPosId\":\"" + position + "\",\"adPositionType\":3,\"adConfig\":[{\"adPlatform\":\"StandIn\","
                + "\"adId\":\"insert\",\"thirdEcpm\":10,\"priorityS\":1,\"adType\":3,\"adPositionType\":3}]}");
    }

    @After
    public void tearDown() {
        SensorsDataAPI.enableSDK();
        ConfigSwitch.enabled = false;
        server.stop();
        StandInAdSource.reset();
        XYAdHandler.clearCache();
    }

    @Test
    public void returningToTheForegroundShowsTheInterstitialOnce() throws Exception {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        InterstitialAdManager manager = InterstitialAdManager.getInstance();
        assertEquals(null, manager.adHandler);

        controller.pause().stop();
        controller.start().resume();
        Await.until(() -> manager.adHandler != null && manager.adHandler.adHandler.getLoader() != null);
        RewardAdController shown = manager.adHandler;
        assertEquals(AdLoader.STATUS_SHOWN, shown.adHandler.getLoader().getStatus());

        controller.pause().stop();
        controller.start().resume();
        ShadowLooper.idleMainLooper();
        assertSame("no second interstitial right after the first", shown, manager.adHandler);
    }
}
