package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;
import com.xm.server.CollectServer;
import com.xm.wifi.StartFlowTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The own platform's splash source of a position, made by the loader factory: priced by the SDK, loaded, shown in the container. */
@RunWith(RobolectricTestRunner.class)
public class OwnAdLoaderTest {
    private final List<String> events = new ArrayList<>();
    private final AdEventListener listener = new AdEventListener() {
        @Override
        public void onAdLoaded() {
            events.add("loaded");
        }

        @Override
        public void onAdFailed(String message) {
            events.add("failed " + message);
        }

        @Override
        public void onAdDisplayed() {
            events.add("shown");
        }

        @Override
        public void onAdClosed() {
            events.add("closed");
        }
    };

    @After
    public void tearDown() {
        AdLoaderFactory.reset();
        XYAdHandler.clearCache();
    }

    private AdLoader ownSplash(String adId, double price, AdConfig4 config) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform("");
        item.setAdId(adId);
        item.setAdType(1);
        item.setThirdEcpm(price);
        // the own platform's adapter, as the registry keeps it under the platform's (hidden) name
        return AdLoaderDispatcher.createLoader(Robolectric.buildActivity(Activity.class).get(), new DefaultAdSourceAdapter(),
                item, listener, config, "req-1");
    }

    @Test
    public void ownSplashOfAPositionLoadsAtItsPriceAndShowsInTheContainer() throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        AppContextHolder.init(app);
        StandInSources.register();
        CollectServer server = CollectServer.start();
        // the own platform's name is a hidden string (""), as the registry keeps its adapter
        StartFlowTest.put(server.url() + "/3001", "{\"adPosId\":\"3001\",\"adPositionType\":1,\"adConfig\":[{\"adPlatform\":\"\","
                + "\"adId\":\"own-splash\",\"thirdEcpm\":3.5,\"priorityS\":1,\"adType\":1,\"adPositionType\":1}]}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        AdConfig4 config = new AdConfig4();
        config.setBannerContainer(container);
        XYAdHandler handler = new XYAdHandler(activity, new XYAdRequest("3001"), config, listener);
        handler.load();
        Await.until(() -> !events.isEmpty());
        server.stop();
        assertEquals(Arrays.asList("loaded"), events);
        assertTrue(handler.getLoader() instanceof SplashAdView);
        assertEquals(3.5, handler.getLoader().getEcpm(), 0.0);

        handler.show(activity);
        ShadowLooper.idleMainLooper();
        assertEquals("AD own-splash", ((TextView) container.getChildAt(0)).getText().toString());
        assertEquals("the show report gives the price in cents", 350, AdLoaderFactory.getInstance().uploads.get(0).ecpm);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("loaded", "shown", "closed"), events);
    }

    @Test
    public void noPriceEndsTheLoadWithAFailure() {
        AdLoaderFactory.noFill("own-none");
        AdLoader loader = ownSplash("own-none", 3.5, new AdConfig4());
        loader.onAdVisibilityChanged();
        ShadowLooper.idleMainLooper();
        assertEquals(1, events.size());
        assertTrue(events.get(0), events.get(0).startsWith("failed 204"));
        assertTrue(loader.isFailed());
    }

    @Test
    public void theWinnerBidsNoMoreThanTheRunnerUpPlusOne() {
        AdSourceBase winner = (AdSourceBase) ownSplash("own-a", 5.0, new AdConfig4());
        AdSourceBase loser = (AdSourceBase) ownSplash("own-b", 3.0, new AdConfig4());
        winner.onAdVisibilityChanged();
        loser.onAdVisibilityChanged();
        ShadowLooper.idleMainLooper();
        winner.reportBiddingSuccess(loser);
        loser.reportBiddingFail(winner);
        assertEquals(4.0, winner.bidPrice, 0.0);
        assertEquals(3.0, loser.bidPrice, 0.0);
    }
}
