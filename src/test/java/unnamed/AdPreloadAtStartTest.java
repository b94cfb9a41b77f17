package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The ad preload that the ad start runs (AppStartup.init → AdPreloadManager2), and the loader cache behind it. */
@RunWith(RobolectricTestRunner.class)
public class AdPreloadAtStartTest {
    private final List<String> events = new ArrayList<>();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        AppContextHolder.init(app);
        StandInSources.register();
        AdStartState.reset();
    }

    @After
    public void tearDown() {
        ConfigDataSource.servePreLoad(null);
        StandInAdSource.reset();
        XYAdHandler.clearCache();
    }

    /** The main process has no ad start before the sign-in config; its start makes the ad sources' registry. */
    @Test
    public void anAdRequestedInTheMainProcessBeforeTheSignInConfigLoads() {
        AdSourceRegistry.instance = null;
        new MainApplicationDelegate().onPostInit(app, true);
        StandInSources.register();
        ConfigDataSource.servePosition("3002", "{\"adPosId\":\"3002\",\"adPositionType\":7,\"adConfig\":["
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
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("loaded"), events);
    }

    @Test
    public void positionPreloadedAtStartShowsItsHigherPricedSource() {
        ConfigDataSource.servePreLoad("{\"adLoadQueueSize\":3,\"positionList\":[{\"adPosId\":\"3001\"}]}");
        ConfigDataSource.servePosition("3001", "{\"adPosId\":\"3001\",\"adPositionType\":7,\"adConfig\":["
                + "{\"adPlatform\":\"StandIn\",\"adId\":\"low\",\"thirdEcpm\":12.5,\"priorityS\":1,\"adType\":3,\"adPositionType\":7},"
                + "{\"adPlatform\":\"StandIn\",\"adId\":\"high\",\"thirdEcpm\":30,\"priorityS\":1,\"adType\":3,\"adPositionType\":7}]}");
        new MainApplicationDelegate().onPostInit(app, false);
        ShadowLooper.idleMainLooper();
        // the preload settled; the show request takes its ad without asking the server again
        ConfigDataSource.servePosition("3001", null);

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
        assertEquals("AD StandIn high", ((TextView) container.getChildAt(0)).getText().toString());
    }
}
