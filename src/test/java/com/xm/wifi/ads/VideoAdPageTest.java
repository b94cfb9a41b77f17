package com.xm.wifi.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.cyridor.yun.major.adunit.meteorcore.R;
import com.cyridor.yun.meteor.core.view.FeedVideoAd;
import com.cyridor.yun.meteor.page.BaseVideoFragment;
import com.cyridor.yun.meteor.page.InterstitialPicFragment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdCache;
import unnamed.AdData2;
import unnamed.AdFactory;
import unnamed.HostActivity;
import unnamed.MotionCallback;

/** The own ad SDK's video ads: the reward video page and the feed video ad play a local file through MediaPlayer. */
@RunWith(RobolectricTestRunner.class)
public class VideoAdPageTest {
    String video;
    final List<String> events = new ArrayList<>();
    final MotionCallback callback = new MotionCallback() {
        @Override
        public void onVideoStart() {
            events.add("start");
        }

        @Override
        public void onVideoComplete() {
            events.add("complete");
        }

        @Override
        public void onRewardVerify(boolean rewardVerify, Bundle params) {
            events.add("reward " + rewardVerify);
        }

        @Override
        public void onAdSkipped() {
            events.add("skipped");
        }

        @Override
        public void onError(int code, String msg) {
            events.add("error");
        }
    };

    @Before
    public void localVideo() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "ad.mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[16]);
        }
        video = file.getPath();
        // MediaPlayer's shadow plays a 10 s file, prepared at once
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(10_000, 0));
    }

    BaseVideoFragment openPage(int mode) throws Exception {
        return open(new BaseVideoFragment(), new JSONObject().put("video", video).put("mode", mode));
    }

    <T extends androidx.fragment.app.Fragment> T open(T page, JSONObject json) throws Exception {
        String ad = json.put("id", "v1").put("appName", "Star Run").put("summary", "A racing game")
                .put("button", "Get").put("score", json.optString("score", "4.5")).toString();
        // the page's argument keys are hidden strings, so the ad, its source and its listener's key share one
        Bundle args = new Bundle();
        args.putString("", ad);
        AdCache.getInstance().put(ad, callback);
        page.setArguments(args);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void rewardPagePlaysTheVideoWithItsCardThenRewardsAndEnds() throws Exception {
        BaseVideoFragment page = openPage(0);
        View root = page.requireView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.reward_card).getVisibility());
        assertEquals("Star Run", ((android.widget.TextView) root.findViewById(R.id.reward_card_title)).getText().toString());
        assertTrue(page.videoFragment.playerView.player.isPlaying());
        assertEquals(View.GONE, root.findViewById(R.id.meteor_close).getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(List.of("start", "reward true", "complete"), events);
        // the end card takes the reward card's place, with the close button
        assertEquals(View.GONE, root.findViewById(R.id.reward_card).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.meteor_close).getVisibility());
        assertEquals(1, ((ViewGroup) root.findViewById(R.id.meteor_anim_container)).getChildCount());
    }

    @Test
    public void timedRewardCardPausesTheVideoForItsWaitingStep() throws Exception {
        BaseVideoFragment page = openPage(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the card's clock reaches its waiting step (10 s): the video pauses under it
        page.rewardCardController.scheduleAdvance(10_000, 100_000);
        shadowOf(Looper.getMainLooper()).idle();
        page.rewardCardController.stopTimer();
        assertEquals(5, page.rewardCardController.getCurrentType());
        assertTrue(page.videoFragment.paused);
        assertFalse(page.videoFragment.playerView.player.isPlaying());
    }

    InterstitialPicFragment openPicture() throws Exception {
        File img = new File(RuntimeEnvironment.getApplication().getFilesDir(), "ad.png");
        try (FileOutputStream out = new FileOutputStream(img)) {
            out.write(Base64.decode(SplashAdTest.PNG, Base64.DEFAULT));
        }
        return open(new InterstitialPicFragment(), new JSONObject().put("image", img.getPath()));
    }

    @Test
    public void pictureInterstitialCountsDownToItsLandingPanel() throws Exception {
        InterstitialPicFragment page = openPicture();
        View land = page.requireView().findViewById(R.id.reward_land);
        assertEquals(View.GONE, land.getVisibility());
        // Glide decodes the picture on its own threads; the page counts down once it shows
        for (int i = 0; i < 400 && !events.contains("start"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.VISIBLE, land.getVisibility());
        assertEquals(List.of("start", "complete"), events);
    }

    @Test
    public void pictureInterstitialWhosePictureFailsStopsItsCountdown() throws Exception {
        InterstitialPicFragment page = open(new InterstitialPicFragment(), new JSONObject().put("image", video + ".missing.png"));
        for (int i = 0; i < 400 && !events.contains("error"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.VISIBLE, page.requireView().findViewById(R.id.reward_land).getVisibility());
        assertEquals(List.of("error"), events);
    }

    @Test
    public void pictureInterstitialOfAnAppWithNoScoreShowsTheApp() throws Exception {
        InterstitialPicFragment page = open(new InterstitialPicFragment(), new JSONObject().put("image", video + ".missing.png").put("score", ""));
        assertEquals("Star Run", ((android.widget.TextView) page.requireView().findViewById(R.id.app_name)).getText().toString());
    }

    @Test
    public void pictureInterstitialSkipTellsTheListener() throws Exception {
        InterstitialPicFragment page = openPicture();
        page.requireView().findViewById(R.id.meteor_duration_skip).performClick();
        assertEquals(View.VISIBLE, page.requireView().findViewById(R.id.reward_land).getVisibility());
        assertTrue(events.contains("skipped"));
    }

    @Test
    public void feedVideoAdShowsItsEndPanelWhenTheVideoEnds() {
        AdData2 ad = new AdData2();
        ad.videoUrl = video;
        ad.appName = "Star Run";
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FeedVideoAd feed = (FeedVideoAd) AdFactory.createAd(1, new HostActivity(host, ad, callback));
        ViewGroup content = host.findViewById(android.R.id.content);
        View view = feed.createView(host, content);
        content.addView(view);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, view.findViewById(R.id.feed_land).getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(View.VISIBLE, view.findViewById(R.id.feed_land).getVisibility());
        // the panel is the one for the video's end (3), which only the player's onComplete gives
        assertEquals(3, feed.getVideoView().status);
        assertEquals(List.of("start", "complete"), events);

        // scrolled out of the list and back: the ad view stays once in its container
        content.removeView(view);
        content.addView(view);
        assertEquals(1, ((ViewGroup) view.findViewById(R.id.feed_advance_container)).getChildCount());
    }
}
