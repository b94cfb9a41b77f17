/*
 * Serves one splash ad through MeteorAdServer before each test and removes it after. The tests
 * then start SplashActivity or build MeteorSplashView directly. Looper time is advanced in steps,
 * and the progress ring, skip button, main-screen start and click report are checked against the
 * uptime clock.
 */
package com.xm.wifi.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.calvevan.major.module.main.MainActivity;
import com.xm.wifi.R;
import com.xm.wifi.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import unnamed.AdData2;
import unnamed.HostActivity;
import unnamed.MeteorSplashView;
import unnamed.MotionCallback;
import unnamed.MeteorAdServer;
import unnamed.PrivacyStore;

/** The splash ad of the own ad SDK at the app's start: it shows, counts down 5 s (or is skipped), then the main screen opens. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {
    /**
     * Base64 image bytes that serveAd decodes into the file that the ad uses as its image.
     */
    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    @Before
    public void serveAd() throws Exception {
        // Pointing xm.server at an address where no server runs, and saving the agreement, lets
        // the splash screen go to the ad without the dialog.
        System.setProperty("xm.server", "http://127.0.0.1:9");
        PrivacyStore.saveAgreement(RuntimeEnvironment.getApplication());
        // a device has its Android id, which the start's device-id report sends
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "device-1");
        File img = new File(RuntimeEnvironment.getApplication().getFilesDir(), "splash.png");
        try (FileOutputStream out = new FileOutputStream(img)) {
            out.write(Base64.decode(PNG, Base64.DEFAULT));
        }
        AdData2 ad = new AdData2();
        ad.id = "splash-1";
        // The image URL is a local file path, so showing the ad needs no network.
        ad.imageUrl = img.getPath();
        ad.appName = "Meteor";
        ad.buttonText = "Open";
        MeteorAdServer.serveSplash(ad);
    }

    @After
    public void clear() {
        // Serving null removes the ad, so later tests start without one.
        MeteorAdServer.serveSplash(null);
        System.clearProperty("xm.server");
    }

    @Test
    public void splashAdCountsDownThenOpensMain() {
        // Measured on the uptime clock, which idling the main looper moves forward, so it counts
        // looper time, not real time.
        long start = SystemClock.uptimeMillis();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ProgressBar ring = splash.findViewById(R.id.meteor_progress_ring);
        assertNotNull("the splash ad is shown", ring);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // One second in, the ring must be strictly between 0 and 5000, so the countdown has begun
        // and not ended, and nothing has been started yet.
        assertTrue(ring.getProgress() < 5000 && ring.getProgress() > 0);
        assertNull(Shadows.shadowOf(splash).getNextStartedActivity());

        Intent next = waitForNext(splash);
        // At least 5000 ms of uptime must pass before the main screen is started.
        assertTrue(SystemClock.uptimeMillis() - start >= 5000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.meteor_land).getVisibility());
    }

    @Test
    public void skipClosesTheSplashAdAtOnce() {
        long start = SystemClock.uptimeMillis();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The skip comes at 0.5 s, so a main-screen start with less than 5000 ms elapsed shows
        // that it cut the countdown short.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        splash.findViewById(R.id.meteor_skip).performClick();
        Intent next = waitForNext(splash);
        assertTrue(SystemClock.uptimeMillis() - start < 5000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void clickReportGivesTheTimeShownInMilliseconds() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle[] click = new Bundle[1];
        // Builds the ad view outside the splash screen: HostActivity wraps a plain activity, the
        // ad served in serveAd, and a callback that keeps the reported bundle.
        MeteorSplashView splash = new MeteorSplashView(new HostActivity(host, MeteorAdServer.requestSplash(), new MotionCallback() {
            @Override
            public void onStatusChanged(boolean result, Bundle bundle) {
                click[0] = bundle;
            }
        }));
        ViewGroup content = host.findViewById(android.R.id.content);
        content.addView(splash.createView(host, content));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        host.findViewById(R.id.meteor_download).performClick();
        // The click comes after 1 s of looper time, so the duration must be within 900 to 1100 ms.
        long duration = click[0].getLong("duration");
        assertTrue("shown about 1 s: " + duration, duration >= 900 && duration <= 1100);
    }

    /**
     * Up to 400 rounds of 20 ms looper time and 5 ms sleep, 8 s of looper time, before the test
     * fails. An intent already waiting is returned before any idling.
     */
    static Intent waitForNext(Activity splash) {
        for (int i = 0; i < 400; i++) {
            Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
            if (next != null) return next;
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("the main screen was not opened");
    }
}
