package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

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

/** The own platform's splash source, made by the loader factory: priced by the SDK, loaded, shown in the container. */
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
    }

    private AdLoader ownSplash(String adId, AdConfig4 config) {
        return ownSplash(adId, 3.5, config);
    }

    private AdLoader ownSplash(String adId, double price, AdConfig4 config) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform("");
        item.setAdId(adId);
        item.setAdType(1);
        item.setThirdEcpm(price);
        // the own platform's adapter, as the registry keeps it under the platform's (hidden) name
        return AdLoaderFactory4.create(Robolectric.buildActivity(Activity.class).get(), new DefaultAdSourceAdapter(),
                item, listener, config, "req-1");
    }

    @Test
    public void ownSplashLoadsAtItsPriceAndShowsInTheContainer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        AdConfig4 config = new AdConfig4();
        config.setBannerContainer(container);
        AdLoader loader = ownSplash("own-splash", config);
        assertTrue(loader instanceof SplashAdView);

        loader.onAdVisibilityChanged();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("loaded"), events);
        assertEquals(3.5, loader.getEcpm(), 0.0);

        loader.show(activity);
        ShadowLooper.idleMainLooper();
        assertEquals("AD own-splash", ((TextView) container.getChildAt(0)).getText().toString());
        assertEquals("the show report gives the price in cents", 350, AdLoaderFactory.getInstance().uploads.get(0).ecpm);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("loaded", "shown", "closed"), events);
    }

    @Test
    public void noPriceEndsTheLoadWithAFailure() {
        AdLoaderFactory.noFill("own-none");
        AdLoader loader = ownSplash("own-none", new AdConfig4());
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
