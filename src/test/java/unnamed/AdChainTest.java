package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.core.XYAdHandler;
import com.xm.server.CollectServer;
import com.xm.wifi.StartFlowTest;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class AdChainTest {
    private final List<String> events = new ArrayList<>();
    private CollectServer server;

    @Before
    public void setUp() throws Exception {
        server = CollectServer.start();
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        AppContextHolder.init(app);
        StandInSources.register();
    }

    @After
    public void tearDown() {
        server.stop();
        StandInAdSource.reset();
        XYAdHandler.clearCache();
        AdCacheManager.refreshConfig(null);
    }

    private static String position(String posId, String... sources) {
        StringBuilder items = new StringBuilder();
        for (String source : sources) {
            String[] idPrice = source.split(":");
            if (items.length() > 0) items.append(',');
            items.append("{\"adPlatform\":\"StandIn\",\"adId\":\"").append(idPrice[0])
                    .append("\",\"thirdEcpm\":").append(idPrice[1])
                    .append(",\"priorityS\":").append(idPrice.length > 2 ? idPrice[2] : "1").append(",\"adType\":3,\"adPositionType\":7}");
        }
        return "{\"adPosId\":\"" + posId + "\",\"adPositionType\":7,\"adConfig\":[" + items + "]}";
    }

    /** The position's config, as the app's server answers it. */
    private void serve(String posId, String config) throws Exception {
        StartFlowTest.put(server.url() + "/" + posId, config);
    }

    private XYAdHandler load(Activity activity, String posId, AdConfig4 config) throws Exception {
        int before = events.size();
        XYAdHandler handler = new XYAdHandler(activity, new XYAdRequest(posId), config, listener);
        handler.load();
        Await.until(() -> events.size() > before);
        return handler;
    }

    private final AdEventListener listener = new AdEventListener() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdFailed(String message) {
                events.add("failed");
            }

            @Override
            public void onAdShowed() {
                events.add("showed");
            }
        };

    /** The position's inner bidding pair goes first (its waterfall, AdWaterfallLoader), then its priority group. */
    private static String biddingPosition(String posId, String bidding, String waterfall) {
        String bids = position(posId, bidding.split(","));
        String items = bids.substring(bids.indexOf("\"adConfig\":") + 11, bids.length() - 1);
        return position(posId, waterfall.split(",")).replace("\"adConfig\"", "\"bidConfigs\":" + items + ",\"adConfig\"");
    }

    @Test
    public void biddingPairAndWaterfallLoadAndTheHigherPricedOneIsShown() throws Exception {
        serve("1001", biddingPosition("1001", "low:12.5,high:30", "group:20"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        AdConfig4 config = new AdConfig4();
        config.setBannerContainer(container);

        XYAdHandler handler = load(activity, "1001", config);
        Await.until(() -> !events.isEmpty());
        handler.show(activity);

        assertEquals(List.of("loaded", "showed"), events);
        assertEquals("high", handler.getLoader().getSourceId());
        assertEquals("AD StandIn high", ((TextView) container.getChildAt(0)).getText().toString());
    }

    /** Shown through its chain after its cache window, a preload whose ad a cached request took shows the chain's next best. */
    @Test
    public void requestShowsTheChainsPickInPlaceOfItsSpentAd() throws Exception {
        AdCacheManager.refreshConfig(com.alibaba.fastjson.JSON.parseObject("{\"impressionLimits\":[{\"adPositionType\":\"7\","
                + "\"platformLimits\":[{\"limitedPlatform\":\"StandIn\",\"limitedTime\":60}]}]}", StrategyConfig.class));
        serve("1009", biddingPosition("1009", "low:12.5,high:30", "group:20"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        AdConfig4 config = new AdConfig4();
        config.setBannerContainer(container);
        XYAdHandler preload = new XYAdHandler(activity, new XYAdRequest("1009"), config, listener);
        preload.requestDefault();
        Await.until(() -> !events.isEmpty());
        XYAdHandler cached = load(activity, "1009", new AdConfig4());
        cached.show(activity);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61));

        preload.show(activity);

        assertEquals("high", cached.getLoader().getSourceId());
        assertEquals("group", preload.getLoader().getSourceId());
        assertEquals("AD StandIn group", ((TextView) container.getChildAt(0)).getText().toString());
        assertEquals(List.of("loaded", "loaded", "showed", "showed"), events);
    }

    /** A bidding load's head (AdBiddingHandler) takes its best bidder to the head and keeps it whole: its show is heard. */
    @Test
    public void biddingLoadKeepsTheSourceItMovesToTheHeadAndShowsIt() throws Exception {
        serve("1010", biddingPosition("1010", "low:12.5,high:30", "group:20"));
        StandInAdSource.bidding("low");
        StandInAdSource.bidding("high");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XYAdHandler handler = new XYAdHandler(activity, new XYAdRequest("1010"), null, listener);

        handler.loadBiddingAsync();
        Await.until(() -> !events.isEmpty());
        handler.show(activity);

        assertEquals("high", handler.getLoader().getSourceId());
        assertEquals(List.of("loaded", "showed"), events);
    }

    /** A bid-strategy position asks its config again with the pair's prices before its chain goes on (AdLoadController). */
    @Test
    public void bidStrategyPositionAsksItsConfigAgainWithThePricesAndShowsTheHigher() throws Exception {
        serve("1007", biddingPosition("1007", "low:12.5,high:30", "group:20")
                .replace("{\"adPosId\"", "{\"bidStrategyType\":1,\"adPosId\""));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        XYAdHandler handler = load(activity, "1007", null);
        Await.until(() -> !events.isEmpty());

        assertEquals(List.of("loaded"), events);
        assertEquals("high", handler.getLoader().getSourceId());
        assertEquals(1, handler.getRequestCount());
    }

    /** A source at or over the position's eCPM limit is left out once its item has been shown as often as it may. */
    @Test
    public void sourceOverTheEcpmLimitIsLeftOutOnceShownItsMaximum() throws Exception {
        serve("1008", position("1008", "capped:50", "other:10")
                .replace("{\"adPosId\"", "{\"ecpmLimit\":40,\"showLimit\":1,\"adPosId\"")
                .replace("\"adId\":\"capped\"", "\"adId\":\"capped\",\"recordShowCountKey\":\"cap-1008\""));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XYAdHandler first = load(activity, "1008", null);
        first.show(activity);
        XYAdHandler.clearCache();

        XYAdHandler again = load(activity, "1008", null);

        assertEquals("capped", first.getLoader().getSourceId());
        assertEquals("other", again.getLoader().getSourceId());
    }

    @Test
    public void biddingPairWithNoFillReportsTheFailure() throws Exception {
        serve("1006", biddingPosition("1006", "a:5,b:8", "c:3"));
        StandInAdSource.noFill("a");
        StandInAdSource.noFill("b");
        StandInAdSource.noFill("c");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        XYAdHandler handler = load(activity, "1006", null);
        Await.until(() -> !events.isEmpty());

        assertEquals(Collections.singletonList("failed"), events);
        assertNull(handler.getLoader());
    }

    @Test
    public void nextPriorityGroupIsAskedOnlyWhileNoneHasFilled() throws Exception {
        serve("1005", position("1005", "first:40:1", "second:5:2", "third:50:3"));
        StandInAdSource.noFill("first");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        XYAdHandler handler = load(activity, "1005", null);

        assertEquals("second", handler.getLoader().getSourceId());
        assertEquals(Collections.singletonList("loaded"), events);
    }

    @Test
    public void preloadedAdAskedToShowBeforeItLoadsShowsOnceLoaded() throws Exception {
        serve("1004", position("1004", "only:3"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        AdConfig4 extras = new AdConfig4();
        extras.setBannerContainer(container);
        com.xm.wifi.web.adView.PreLoadAdWorker worker = AdPreloadManager.getInstance().preload(activity,
                new AdConfig2.Builder().slotId("1004").extras(extras).build());

        worker.load();
        worker.show(activity);
        assertEquals(0, container.getChildCount());

        Await.until(() -> container.getChildCount() == 1);
    }

    /** A position whose config has no bid list at all loads its sources as one with an empty list does. */
    @Test
    public void positionWithoutABidListLoads() throws Exception {
        serve("1011", position("1011", "only:3").replace("{\"adPosId\"", "{\"bidConfigs\":null,\"adPosId\""));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        XYAdHandler handler = load(activity, "1011", null);

        assertEquals(Collections.singletonList("loaded"), events);
        assertEquals("only", handler.getLoader().getSourceId());
    }

    @Test
    public void positionWithNoFillReportsItsFailure() throws Exception {
        serve("1002", position("1002", "a:5", "b:8"));
        StandInAdSource.noFill("a");
        StandInAdSource.noFill("b");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        XYAdHandler handler = load(activity, "1002", null);

        assertEquals(Collections.singletonList("failed"), events);
        assertNull(handler.getLoader());
        assertTrue(handler.getLastError().contains("no fill"));
    }

    @Test
    public void cachedAdIsReusedOnlyWithinItsWindow() throws Exception {
        // ads of this position's type expire a minute after they load
        StrategyConfig.PositionAdTypeConfig adType = StrategyConfig.PositionAdTypeConfig.createDefault();
        adType.expireTime = 1;
        AdConfigManager.getInstance().adSources.put(7, adType);
        serve("1003", position("1003", "first:20", "second:10"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        load(activity, "1003", null).show(activity);
        serve("1003", "none"); // the server's answer is no config now

        XYAdHandler again = load(activity, "1003", null);
        assertEquals("second", again.getLoader().getSourceId());
        again.destroy();

        ShadowSystemClock.advanceBy(Duration.ofSeconds(61));
        // the stale cached ad is dropped; the sources load again from the position's cached config
        XYAdHandler late = load(activity, "1003", null);
        assertEquals("first", late.getLoader().getSourceId());
        assertTrue(late.getLoader() != again.getLoader());
        assertEquals(List.of("loaded", "showed", "loaded", "loaded"), events);
        AdConfigManager.getInstance().adSources.remove(7);
    }
}
