package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.core.XYAdHandler;
import com.xm.server.CollectServer;
import com.xm.wifi.StartFlowTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A reward ad through RewardAdController: loaded, shown, then closed, it hands its reward to the caller first. */
@RunWith(RobolectricTestRunner.class)
public class RewardAdTest {
    private final List<String> events = new ArrayList<>();
    private CollectServer server;

    @Before
    public void setUp() throws Exception {
        server = CollectServer.start();
        StandInSources.register();
        android.provider.Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    @After
    public void tearDown() {
        server.stop();
        StandInAdSource.reset();
        XYAdHandler.clearCache();
    }

    @Test
    public void closingARewardAdHandsTheRewardToTheCaller() throws Exception {
        StartFlowTest.put(server.url() + "/2001", "{\"adPosId\":\"2001\",\"adPositionType\":7,\"adConfig\":[{\"adPlatform\":\"StandIn\","
                + "\"adId\":\"video\",\"thirdEcpm\":10,\"priorityS\":1,\"adType\":3,\"adPositionType\":7}]}");
        StandInAdSource.rewardVideo("video");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RewardAdController[] controller = new RewardAdController[1];
        controller[0] = new RewardAdController(activity, new XYAdRequest("2001"), null, new RewardAdListener() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
                controller[0].show(activity);
            }

            @Override
            public void onAdShown() {
                events.add("shown");
            }

            @Override
            public void onReward() {
                events.add("reward");
            }

            @Override
            public void onAdClosed() {
                events.add("closed");
            }
        });
        controller[0].loadAd();
        Await.until(() -> events.contains("shown"));
        StandInAdSource.closeShown();
        assertEquals(Arrays.asList("loaded", "shown", "reward", "closed"), events);
    }
}
