package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.core.XYAdHandler;
import com.xm.server.CollectServer;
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
public class AdStatisticsTest {
    private CollectServer server;

    @Before
    public void setUp() throws Exception {
        server = CollectServer.start();
        Application app = RuntimeEnvironment.getApplication();
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        AppContextHolder.init(app);
        StandInSources.register();
    }

    @After
    public void tearDown() {
        server.stop();
        StandInAdSource.reset();
        XYAdHandler.clearCache();
    }

    private static String position(String posId, String adId) {
        return "{\"adPosId\":\"" + posId + "\",\"adPositionType\":7,\"adConfig\":[{\"adPlatform\":\"StandIn\",\"adId\":\""
                + adId + "\",\"thirdEcpm\":9,\"priorityS\":1,\"adType\":3,\"adPositionType\":7}]}";
    }

    private static XYAdHandler load(Activity activity, String posId) throws Exception {
        XYAdHandler handler = new XYAdHandler(activity, new XYAdRequest(posId), null, null);
        handler.load();
        Await.until(() -> handler.getLoader() != null || handler.getLastError() != null);
        return handler;
    }

    @Test
    public void loadAndShowReportTheirStatisticsToTheCollectingServer() throws Exception {
        StartFlowTest.put(server.url() + "/2001", position("2001", "s1"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        load(activity, "2001").show(activity);

        Await.until(() -> server.events().size() >= 2);
        JSONObject loaded = server.events().get(0).getJSONObject("properties");
        assertEquals("track", server.events().get(0).getString("type"));
        assertTrue(loaded.length() > 0);
    }

    @Test
    public void positionConfigComesFromItsCacheWhenTheServerFails() throws Exception {
        StartFlowTest.put(server.url() + "/2002", position("2002", "s2"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        load(activity, "2002").destroy();
        XYAdHandler.clearCache();
        StartFlowTest.put(server.url() + "/2002", "none"); // no config the app can read

        XYAdHandler again = load(activity, "2002");

        assertEquals("s2", again.getLoader().getSourceId());
    }
}
