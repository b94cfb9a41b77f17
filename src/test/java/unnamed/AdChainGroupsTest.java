package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;
import com.xm.server.CollectServer;
import com.xm.wifi.StartFlowTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The chains AdLoaderDispatcher makes for a position: one a priority group, each group handing on to the next. */
@RunWith(RobolectricTestRunner.class)
public class AdChainGroupsTest {
    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private XYAdHandler handler;
    private final AdConfig4 extras = new AdConfig4();
    private android.widget.FrameLayout container;
    private PositionConfigBean position;

    @Before
    public void setUp() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        AppContextHolder.init(app);
        StandInSources.register();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new android.widget.FrameLayout(activity);
        extras.setBannerContainer(container);
        handler = new XYAdHandler(activity, new XYAdRequest("2001"), extras);
        position = JSON.parseObject("{\"adPosId\":\"2001\",\"adConfig\":["
                + "{\"adPlatform\":\"StandIn\",\"adId\":\"first\",\"thirdEcpm\":40,\"priorityS\":1},"
                + "{\"adPlatform\":\"StandIn\",\"adId\":\"second\",\"thirdEcpm\":5,\"priorityS\":2},"
                + "{\"adPlatform\":\"StandIn\",\"adId\":\"third\",\"thirdEcpm\":50,\"priorityS\":3}]}", PositionConfigBean.class);
    }

    @After
    public void tearDown() {
        StandInAdSource.reset();
        XYAdHandler.clearCache();
    }

    /** One chain a priority group, as AdLoaderDispatcher.dispatchAll links them: each group's parent is the next. */
    private AdContext group(AdContext previous, int priority) {
        AdContext chain = new FullScreenAdController(config(priority));
        chain.setTimestamp(5000);
        for (PositionConfigBean.PositionConfigItem item : position.getAdConfig()) {
            if (item.getPriorityS() == priority) chain.appendLoader(handler.createLoader(item));
        }
        if (previous != null) previous.setParent(chain);
        return chain;
    }

    /** A chain's config for the request: its group, and the listener that hears how it ends. */
    private AdConfig3 config(int priority) {
        AdConfig3 config = new AdConfig3();
        config.setHandler(handler);
        config.setPageIndex(priority);
        config.setPlacement("slot");
        config.setContext(activity);
        config.setStrategy(extras);
        config.setOptions(new AdListener3() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdFailed(String message) {
                events.add("failed");
            }
        });
        return config;
    }

    @Test
    public void afterANoFillTheNextPriorityGroupIsAskedAndItsAdShown() {
        StandInAdSource.noFill("first");
        AdContext first = group(null, 1);
        AdContext second = group(first, 2);
        AdContext third = group(second, 3);

        first.onAbort();
        ShadowLooper.idleMainLooper();

        assertEquals("second", first.getCachedLoader(true).getSourceId());
        assertEquals(List.of("loaded"), events);
        assertEquals(true, third.isEmpty() || !third.headLoader.isLoadStarted());

        // a second on: no cache window is configured, so the loaded ad is out of it and may be shown
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
        first.showAd(activity, 0);
        assertEquals("AD StandIn second", ((android.widget.TextView) container.getChildAt(0)).getText().toString());
    }

    /** An auto-strategy position (AbstractAdController, AdPositionLoader): its sources are asked by rank of price, not by their order. */
    @Test
    public void autoStrategyShowsTheBestPricedSourceThatFills() throws Exception {
        CollectServer server = CollectServer.start();
        StartFlowTest.put(server.url() + "/2002", "{\"adPosId\":\"2002\",\"autoStrategyType\":1,\"adConfig\":["
                + "{\"adPlatform\":\"StandIn\",\"adId\":\"low\",\"thirdEcpm\":10,\"priorityS\":1},"
                + "{\"adPlatform\":\"StandIn\",\"adId\":\"high\",\"thirdEcpm\":30,\"priorityS\":1},"
                + "{\"adPlatform\":\"StandIn\",\"adId\":\"mid\",\"thirdEcpm\":20,\"priorityS\":1}]}");
        StandInAdSource.noFill("high");
        XYAdHandler auto = new XYAdHandler(activity, new XYAdRequest("2002"), extras, new AdEventListener() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdFailed(String message) {
                events.add("failed");
            }
        });

        auto.load();
        Await.until(() -> !events.isEmpty());
        server.stop();

        assertEquals(List.of("loaded"), events);
        assertEquals("mid", auto.getLoader().getSourceId());
    }

    @Test
    public void noFillInAnyGroupReportsTheFailure() {
        StandInAdSource.noFill("first");
        StandInAdSource.noFill("second");
        StandInAdSource.noFill("third");
        AdContext first = group(null, 1);
        group(group(first, 2), 3);

        first.onAbort();
        ShadowLooper.idleMainLooper();

        assertEquals(null, first.getCachedLoader(true));
        assertEquals(List.of("failed"), events);
    }

    /** A cached ad of another request of the position fills the group that found none (fillFromHandler): it is the group's own. */
    @Test
    public void anotherRequestsCachedAdFillsTheGroupAndIsItsOwn() throws Exception {
        CollectServer server = CollectServer.start();
        StartFlowTest.put(server.url() + "/2001", "{\"adPosId\":\"2001\",\"adConfig\":["
                + "{\"adPlatform\":\"StandIn\",\"adId\":\"low\",\"thirdEcpm\":10,\"priorityS\":1},"
                + "{\"adPlatform\":\"StandIn\",\"adId\":\"high\",\"thirdEcpm\":30,\"priorityS\":1}]}");
        XYAdHandler other = new XYAdHandler(activity, new XYAdRequest("2001"), extras, new AdEventListener() {
            @Override
            public void onAdLoaded() {
                events.add("other loaded");
            }
        });
        other.load();
        Await.until(() -> !events.isEmpty());
        server.stop();
        StandInAdSource.noFill("first");
        AdContext first = group(null, 1);

        first.onAbort();
        ShadowLooper.idleMainLooper();
        AdLoader cached = first.getCachedLoader(true);
        first.dropLoader(cached);

        assertEquals("low", cached.getSourceId());
        assertEquals(List.of("other loaded", "loaded"), events);
        assertTrue(first.isEmpty());
    }

    /** A loader that a second one-loader chain takes over (AdLoadController3.attachLoader) tells that chain of its ad. */
    @Test
    public void aLoaderTakenOverByAnotherOneLoaderChainReportsItsAdThere() {
        AdLoader loader = handler.createLoader(position.getAdConfig().get(0));
        AdLoadController3 before = AdLoadController3.createAndLoad(config(1), loader);
        AdLoadController3 after = AdLoadController3.createAndLoad(config(1), loader);

        loader.onAdVisibilityChanged();
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("loaded"), events);
        assertEquals(loader, after.getCachedLoader(false));
        assertTrue(before.isEmpty());
    }
}
