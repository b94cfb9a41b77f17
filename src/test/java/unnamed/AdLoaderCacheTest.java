package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** AdManager3's loader caches as AdCacheManager2 and AdLoaderRouter hand them out (the subclasses call their base under its names). */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderCacheTest {
    private static AdLoader loaded(String adId, double ecpm, String positionId) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform("StandIn");
        item.setAdId(adId);
        item.setThirdEcpm(ecpm);
        AdLoader loader = new StandInAdSource().createLoader(RuntimeEnvironment.getApplication(), item, null, null, "k");
        loader.setPosition(positionId);
        loader.markLoaded();
        return loader;
    }

    @Test
    public void loadersCachedForAPositionComeBackBestPriceFirst() {
        AdLoader low = loaded("low", 12.5, "4001");
        AdLoader high = loaded("high", 30, "4001");
        AdLoaderFactory2 cache = AdManager3.getFactory();
        cache.cacheLoader("4001", low);
        cache.cacheLoader("4001", high);

        assertSame(high, cache.createLoader("4001", null, null, false));
        assertSame(low, cache.getLoader("4001", "low", 0));
        assertNull(cache.createLoader("4002", null, null, false));
    }

    /** Of two ads of one price cached at once, the one shown elsewhere leaves the cache and the other is handed out. */
    @Test
    public void aShownAdLeavesTheCacheBesideOneOfTheSamePrice() {
        // the cache reports the ad it drops, as the device
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        AdLoader first = loaded("first", 20, "4201");
        AdLoader second = loaded("second", 20, "4201");
        AdLoaderFactory2 cache = AdManager3.getFactory();
        cache.cacheLoader("4201", first);
        cache.cacheLoader("4201", second);
        first.markShown();

        assertSame(second, cache.createLoader("4201", null, null, false));
        assertNull(cache.getLoader("4201", "first", 0));
    }

    /** Of two ads of one price, the one loaded for the asked ad position is handed out, beside one loaded for none. */
    @Test
    public void theAdOfTheAskedPositionWinsATieWithOneOfNoPosition() {
        AdLoader none = loaded("none", 20, null);
        AdLoader asked = loaded("asked", 20, "p1");
        AdLoaderFactory2 cache = AdManager3.getFactory();
        cache.cacheLoader("4301", none);
        cache.cacheLoader("4301", asked);

        assertSame(asked, cache.createLoader("4301", "p1", null, false));
    }

    @Test
    public void aLoaderHandedToTheRouterIsFoundForItsPosition() {
        AdLoader ad = loaded("r1", 8, "4101");
        AdLoadProvider router = AdManager3.getProvider();
        assertFalse(router.hasCachedAd("4101"));

        router.addAdLoader("4101", ad);

        assertTrue(router.hasCachedAd("4101"));
        assertSame(ad, router.selectLoader("4101", null, false, false));
    }
}
