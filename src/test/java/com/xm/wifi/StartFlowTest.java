package com.xm.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.calvevan.major.module.main.MainActivity;
import com.xm.server.CollectServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import unnamed.PrivacyStore;
import unnamed.TabConfigCache;

/** The start: the splash gate's agreement, then the main screen with the tabs of the server's tab list. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    CollectServer server;

    @Before
    public void startServer() throws Exception {
        server = CollectServer.start();
        // a device has its Android id, which the start's device-id report sends
        android.provider.Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "device-1");
        try (InputStream in = getClass().getResourceAsStream("/tabs.json")) {
            put(server.url() + "/tabs", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    @Test
    public void agreeingOpensMainScreenWithTheServersTabs() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        answerAgreement(DialogInterface.BUTTON_POSITIVE);
        assertTrue(PrivacyStore.isAgreed());

        MainActivity main = openMain(splash);
        LinearLayout tabs = main.findViewById(R.id.main_tabs);
        waitFor(() -> tabs.getChildCount() == 3);
        assertEquals("Home", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("Tools", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEquals("Mine", ((TextView) tabs.getChildAt(2)).getText().toString());
        tabs.getChildAt(2).performClick();
        assertTrue(tabs.getChildAt(2).isSelected());
    }

    @Test
    public void aFirstInstallWithAnAttributedChannelOpensTheMainScreen() throws Exception {
        // a new process: the device-id report is made once per process, and it writes its flag in the same file and
        // under the same (hidden) key that the main screen's float window reads its saved day from
        unnamed.ReportManager.instance = null;
        unnamed.SplashLauncher.loading = false;
        put(server.url() + "/attribution", "{\"url\":\"channel-7\",\"enabled\":false,\"code\":0}");
        put(server.url() + "/settings", "{\"mode\":false}");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MainActivity main = answerAgreementAndOpenMain(splash);
        assertFalse(main.isFinishing());
    }

    @Test
    public void refusingTheAgreementClosesTheApp() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        answerAgreement(DialogInterface.BUTTON_NEGATIVE);
        ShadowLooper.idleMainLooper();
        assertFalse(PrivacyStore.isAgreed());
        assertTrue(splash.isFinishing());
        assertNull(Shadows.shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void withoutTheServerTheCachedTabListIsShown() {
        new TabConfigCache(org.robolectric.RuntimeEnvironment.getApplication())
                .saveJson("[{\"id\":3,\"type\":1,\"index\":0,\"title\":\"Mine\"},{\"id\":4,\"type\":4,\"index\":1,\"title\":\"More\"}]");
        server.stop();
        server = null;
        System.setProperty("xm.server", "http://127.0.0.1:9");
        PrivacyStore.saveAgreement(org.robolectric.RuntimeEnvironment.getApplication());
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MainActivity main = openMain(splash);
        LinearLayout tabs = main.findViewById(R.id.main_tabs);
        waitFor(() -> tabs.getChildCount() == 2);
        assertEquals("Mine", ((TextView) tabs.getChildAt(0)).getText().toString());
        System.clearProperty("xm.server");
    }

    static void answerAgreement(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("the agreement dialog is shown", dialog);
        ((AlertDialog) dialog).getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    public static MainActivity answerAgreementAndOpenMain(Activity splash) {
        answerAgreement(DialogInterface.BUTTON_POSITIVE);
        return openMain(splash);
    }

    static MainActivity openMain(Activity splash) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = Shadows.shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
    }

    /** Runs the main looper until the condition holds (the requests answer from other threads). */
    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            if (condition.getAsBoolean()) return;
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("waited too long");
    }

    public static void put(String url, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }
}
