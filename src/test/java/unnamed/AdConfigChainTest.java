package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;

import com.alibaba.fastjson.JSON;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.config.AdSourceIDConfig;
import com.xm.server.CollectServer;
import com.xm.wifi.StartFlowTest;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdConfigChainTest {
    private Application app;
    private CollectServer server;

    @Before
    public void setUp() throws Exception {
        server = CollectServer.start();
        app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        AppContextHolder.init(app);
        AdSourceFactory.register("StandIn", StandInAdSource.class);
        AdStartState.reset();
    }

    @After
    public void tearDown() {
        AdSourceRegistry.instance = null;
        AdPositionManager2.instance = null;
        CacheStore2.cache.clear();
        server.stop();
    }

    /** The start of the app's other processes registers the ad sources; a strategy's source ids are read back by platform. */
    @Test
    public void sourceIdsOfTheStrategyConfigAreReadBackAfterTheStart() {
        new MainApplicationDelegate().onPostInit(app, false);
        StrategyConfig config = new StrategyConfig();
        config.appSourceConfig = "[{\"platform\":\"StandIn\",\"appId\":\"app-7\",\"appKey\":\"key-7\"}]";

        AdConfigManager.getInstance().applyConfig(config);

        AdSourceIDConfig ids = AdCacheStore.getInstance().get("standin");
        assertNotNull(ids);
        assertEquals("app-7", ids.appId);
        assertTrue(AdSourceRegistry.requireInstance().getAdapter("StandIn") instanceof StandInAdSource);
    }

    /** A preloading position of a type the preset configs enable takes its preset config, without asking the server. */
    @Test
    public void presetConfigIsUsedWhereThePresetSaysShow() throws Exception {
        // the app's server: the preset position configs (their path is a hidden string, so they stand at /), no 3001
        StartFlowTest.put(server.url() + "/", "{\"enabled\":true,\"entries\":[{\"type\":5,\"positions\":[\"3001\"],"
                + "\"config\":{\"adPosId\":\"3001\",\"adPositionType\":5,\"adConfig\":[{\"adPlatform\":\"StandIn\",\"adId\":\"p1\"}]}}]}");
        new MainApplicationDelegate().onPostInit(app, false);
        Await.until(() -> ((AdPositionManager2) AdPositionManager2.getInstance()).config.enabled);
        List<PositionConfigBean> loaded = new ArrayList<>();

        AdConfigManager2.getInstance(app).loadConfig(AdPositionRequest.obtain().setPosition("3001").setPreload(true)
                .setListener(new AdPositionListener() {
                    @Override
                    public void onPositionConfigLoaded(PositionConfigBean config) {
                        loaded.add(config);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                    }
                }).build());
        ShadowLooper.idleMainLooper();

        assertEquals(1, loaded.size());
        assertTrue(loaded.get(0).isUsePresetCache());
        assertEquals("p1", loaded.get(0).getAdConfig().get(0).getAdId());
    }

    /** Strategies missing from the bundle are handed back once each, also after their files are asked for. */
    @Test
    public void missingStrategiesAreListedOnce() {
        ArrayList<AdProductInfo.Entry> requests = new ArrayList<>();
        AdProductInfo.Entry entry = new AdProductInfo.Entry();
        entry.setPositionId("strategy-1");
        entry.setKey("http://127.0.0.1:9/strategy-1");
        requests.add(entry);
        List<List<AdProductInfo.Entry>> answers = new ArrayList<>();

        AdStrategyCache.getInstance().resolveAll(requests, answers::add);

        assertEquals(1, answers.size());
        assertEquals(1, answers.get(0).size());
    }

    /** A strategy file the server doesn't have (404) is reported as failed, and nothing is cached under its name. */
    @Test
    public void strategyFileTheServerLacksFailsAndIsNotCached() throws Exception {
        AdStrategyCache cache = new AdStrategyCache(app);
        List<String> results = new CopyOnWriteArrayList<>();

        new FileDownloader(cache).fetch("strategy-2", server.url() + "/strategy-2", new BidCallback<String>() {
            @Override
            public void onSuccess(String path) {
                results.add("saved");
            }

            @Override
            public void onFail(String errorMsg) {
                results.add("failed");
            }
        });
        Await.until(() -> !results.isEmpty());

        assertEquals(Arrays.asList("failed"), results);
        assertNull(cache.getReadableFile("strategy-2"));
    }

    /** A second fetch of a strategy file still downloading is answered at once, and the first one saves the file. */
    @Test
    public void fetchOfAFileStillDownloadingIsAnswered() throws Exception {
        StartFlowTest.put(server.url() + "/strategy-3", "table");
        FileDownloader downloader = new FileDownloader(new AdStrategyCache(app));
        List<String> answers = new CopyOnWriteArrayList<>();
        BidCallback<String> callback = new BidCallback<String>() {
            @Override
            public void onSuccess(String path) {
                answers.add(new File(path).getName());
            }

            @Override
            public void onFail(String errorMsg) {
                answers.add("not fetched");
            }
        };

        downloader.fetch("strategy-3", server.url() + "/strategy-3", callback);
        downloader.fetch("strategy-3", server.url() + "/strategy-3", callback);
        Await.until(() -> answers.size() == 2);

        assertEquals(Arrays.asList("not fetched", "strategy-3"), answers);
    }

    /** An entry whose pages are not there yet is saved in the background under its key, as the direct save does. */
    @Test
    public void entryWithNoPagesIsSavedInTheBackground() throws Exception {
        AdProductInfo.Entry entry = new AdProductInfo.Entry();
        entry.setPositionId("strategy-4");
        entry.setKey("strategy-4");

        CacheStore2.saveEntryAsync(entry);
        Await.until(() -> MmkvFactory.getMmkv(CacheStore2.mmkvId).decodeString("strategy-4") != null);

        assertEquals("strategy-4", JSON.parseObject(MmkvFactory.getMmkv(CacheStore2.mmkvId).decodeString("strategy-4"),
                AdProductInfo.Entry.class).getPositionId());
    }

    /** An update with no pages empties the pages of the cached entry of its key, and that entry is saved. */
    @Test
    public void cachedEntryUpdatedWithNoPagesIsSaved() throws Exception {
        AdProductInfo.Entry cached = new AdProductInfo.Entry();
        cached.setKey("strategy-5");
        cached.setPages(new ArrayList<>(Arrays.asList(new AdProductInfo.Item())));
        AdProductInfo bundle = new AdProductInfo();
        bundle.setSecondaryEntries(Arrays.asList(cached));
        CacheStore2.cacheBundle(bundle);
        AdProductInfo.Entry update = new AdProductInfo.Entry();
        update.setKey("strategy-5");

        CacheStore2.updateEntry(update);
        Await.until(() -> MmkvFactory.getMmkv(CacheStore2.mmkvId).decodeString("strategy-5") != null);

        assertNull(cached.getPages());
    }

    /** A price looked up in its rule's buckets finds the bucket that spans it. */
    @Test
    public void priceFindsTheBucketOfItsRuleThatSpansIt() {
        AdProductInfo.Item rule = new AdProductInfo.Item();
        AdProductInfo.Bucket low = new AdProductInfo.Bucket(), high = new AdProductInfo.Bucket();
        low.setEnd(10);
        high.setStart(10);
        high.setEnd(50);
        rule.setBuckets(Arrays.asList(low, high));

        assertSame(high, CacheUtils.findMatch(20, CacheUtils.createEntry("3001", "standin", rule, 20)));
    }
}
