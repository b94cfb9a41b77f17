package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.cyridor.yun.major.adcore.core.XYAdHandler;
import com.xm.server.CollectServer;
import com.xm.wifi.StartFlowTest;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The high-eCPM pools that the preload fills (AdPreloadManager2 → AdPositionManager), and their retry back-off. */
@RunWith(RobolectricTestRunner.class)
public class AdPoolBackOffTest {
    private CollectServer server;

    @Before
    public void setUp() throws Exception {
        server = CollectServer.start();
        Application app = RuntimeEnvironment.getApplication();
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        AppContextHolder.init(app);
        StandInSources.register();
        AdStartState.reset();
        // the app's server: the high-eCPM pools (their path is a hidden string, so they stand at /)
        StartFlowTest.put(server.url() + "/", "{\"poolConfigs\":[{\"adPosId\":\"pool-7\",\"adPoolId\":\"pool-7\",\"adPositionType\":7,"
                + "\"adConfig\":[{\"adPlatform\":\"StandIn\",\"adId\":\"h7\",\"thirdEcpm\":40,\"priorityS\":1,\"adType\":3,\"adPositionType\":7}]}]}");
    }

    @After
    public void tearDown() {
        server.stop();
        StandInAdSource.reset();
        XYAdHandler.clearCache();
    }

    private static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    @Test
    public void failuresLengthenTheRetryAndASuccessStartsItOver() throws Exception {
        AdPositionManager manager = AdPositionManager.getManager();
        StandInAdSource.noFill("h7");

        AdPreloadManager2.getInstance().scheduleLoad();
        // the pools came and the pool's first load failed: its retry is due
        Await.until(() -> manager.loadingKeys.contains("7"));
        assertEquals(0, manager.getFailCount("7"));

        idle(AdPositionManager.retryDelayMillis(0) + 100);
        assertEquals(1, manager.getFailCount("7"));
        // the second retry waits longer than the first
        idle(AdPositionManager.retryDelayMillis(0));
        assertEquals(1, manager.getFailCount("7"));
        idle(AdPositionManager.retryDelayMillis(1) - AdPositionManager.retryDelayMillis(0) + 100);
        assertEquals(2, manager.getFailCount("7"));

        StandInAdSource.reset();
        idle(AdPositionManager.retryDelayMillis(2) + 100);
        assertEquals(0, manager.getFailCount("7"));
        assertTrue(manager.loadingKeys.contains("7"));
    }
}
