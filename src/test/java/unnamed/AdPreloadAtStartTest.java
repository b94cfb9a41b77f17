package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.core.XYAdHandler;
import com.xm.server.CollectServer;
import com.xm.wifi.StartFlowTest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import wendu.dsbridge.CompletionHandler;

/** The ad preload that the ad start runs (AppStartup.init → AdPreloadManager2), and the loader cache behind it. */
@RunWith(RobolectricTestRunner.class)
public class AdPreloadAtStartTest {
    private final List<String> events = new ArrayList<>();
    private Application app;
    private CollectServer server;

    @Before
    public void setUp() throws Exception {
        server = CollectServer.start();
        app = RuntimeEnvironment.getApplication();
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        AppContextHolder.init(app);
        StandInSources.register();
        AdStartState.reset();
    }

    @After
    public void tearDown() {
        server.stop();
        StandInAdSource.reset();
        XYAdHandler.clearCache();
    }

    private long asked(String path) {
        return server.requests().stream().filter(r -> r.method.equals("GET") && r.path.equals(path)).count();
    }

    /** The main process has no ad start before the sign-in config; its start makes the ad sources' registry. */
    @Test
    public void anAdRequestedInTheMainProcessBeforeTheSignInConfigLoads() throws Exception {
        AdSourceRegistry.instance = null;
        new MainApplicationDelegate().onPostInit(app, true);
        StandInSources.register();
        StartFlowTest.put(server.url() + "/3002", "{\"adPosId\":\"3002\",\"adPositionType\":7,\"adConfig\":["
                + "{\"adPlatform\":\"StandIn\",\"adId\":\"m1\",\"thirdEcpm\":10,\"priorityS\":1,\"adType\":3,\"adPositionType\":7}]}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdConfig4 config = new AdConfig4();
        config.setBannerContainer(new FrameLayout(activity));
        new XYAdHandler(activity, new XYAdRequest("3002"), config, new AdListener() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }
        }).load();

        Await.until(() -> !events.isEmpty());
        assertEquals(List.of("loaded"), events);
    }

    @Test
    public void positionPreloadedAtStartShowsItsHigherPricedSource() throws Exception {
        // the app's server: the preload list (its path is a hidden string, so it stands at /), the position's config
        StartFlowTest.put(server.url() + "/", "{\"adLoadQueueSize\":3,\"positionList\":[{\"adPosId\":\"3001\"}]}");
        StartFlowTest.put(server.url() + "/3001", "{\"adPosId\":\"3001\",\"adPositionType\":7,\"adConfig\":["
                + "{\"adPlatform\":\"StandIn\",\"adId\":\"low\",\"thirdEcpm\":12.5,\"priorityS\":1,\"adType\":3,\"adPositionType\":7},"
                + "{\"adPlatform\":\"StandIn\",\"adId\":\"high\",\"thirdEcpm\":30,\"priorityS\":1,\"adType\":3,\"adPositionType\":7}]}");
        new MainApplicationDelegate().onPostInit(app, false);
        // the preload asks the server for the position's config and loads its ad
        Await.until(() -> asked("/3001") == 1 && AdPreloadManager2.getInstance().pendingConfigs.isEmpty());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        AdConfig4 config = new AdConfig4();
        config.setBannerContainer(container);
        XYAdHandler handler = new XYAdHandler(activity, new XYAdRequest("3001"), config, new AdListener() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdShowed() {
                events.add("showed");
            }
        });
        handler.load();
        ShadowLooper.idleMainLooper();
        handler.show(activity);

        assertEquals(List.of("loaded", "showed"), events);
        // the show request took the preloaded ad without asking the server again
        assertEquals(1, asked("/3001"));
        assertEquals("AD StandIn high", ((TextView) container.getChildAt(0)).getText().toString());
    }

    /** A web page's preload (AdPreloadBridge); its keys are hidden strings (""), the answer is the status under "". */
    @Test
    public void secondPagePreloadOfAnAdIdAnswersItsOwnHandler() throws Exception {
        StartFlowTest.put(server.url() + "/3003", "{\"adPosId\":\"3003\",\"adPositionType\":2,\"adConfig\":["
                + "{\"adPlatform\":\"StandIn\",\"adId\":\"p1\",\"thirdEcpm\":10,\"priorityS\":1,\"adType\":2,\"adPositionType\":2}]}");
        com.blankj.utilcode.util.Utils.init(app);
        Robolectric.buildActivity(Activity.class).setup();
        AdPreloadBridge bridge = new AdPreloadBridge();
        JSONObject params = new JSONObject().put("", "3003");
        List<String> second = new ArrayList<>();
        bridge.preload(params, answersTo(events), null);
        Await.until(() -> !events.isEmpty());
        bridge.preload(params, answersTo(second), null);
        Await.until(() -> !second.isEmpty());
        assertEquals(List.of("{\"\":1}"), second);
    }

    private static CompletionHandler answersTo(List<String> answers) {
        return new CompletionHandler() {
            @Override
            public void complete(String value) {
                answers.add(value);
            }

            @Override
            public void complete() {
            }

            @Override
            public void setProgressData(String value) {
                answers.add(value);
            }
        };
    }
}
