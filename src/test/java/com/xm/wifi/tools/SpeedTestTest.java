package com.xm.wifi.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.sun.net.httpserver.HttpServer;
import com.xm.wifi.speedtest.speedinit.SpeedTestInitView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The speed test against a server on this machine. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SpeedTestTest {
    private static final int RATE = 64 * 1024;
    private HttpServer server;
    private final CountDownLatch release = new CountDownLatch(1);

    @Before
    public void startServer() throws Exception {
        android.provider.Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // a file of the query's KB, paced at RATE: each 4 KB chunk leaves at its time from the headers
        server.createContext("/paced", exchange -> {
            int chunks = Integer.parseInt(exchange.getRequestURI().getQuery()) / 4;
            byte[] chunk = new byte[4096];
            exchange.sendResponseHeaders(200, (long) chunks * chunk.length);
            long start = System.nanoTime();
            try (OutputStream out = exchange.getResponseBody()) {
                for (int i = 1; i <= chunks; i++) {
                    long wait = start + i * 1_000_000_000L * chunk.length / RATE - System.nanoTime();
                    if (wait > 0) TimeUnit.NANOSECONDS.sleep(wait);
                    out.write(chunk);
                    out.flush();
                }
            } catch (java.io.IOException | InterruptedException ignored) {
                // the test's end closes the server
            }
        });
        server.createContext("/stall", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            try {
                release.await(30, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            exchange.close();
        });
        server.start();
        System.setProperty("speedtest.host", "127.0.0.1");
    }

    @After
    public void stopServer() {
        release.countDown();
        server.stop(0);
        System.clearProperty("speedtest.url");
        System.clearProperty("speedtest.host");
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private SpeedTestInitView startTest(String path) {
        System.setProperty("speedtest.url", url(path));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SpeedTestInitView view = new SpeedTestInitView(activity);
        activity.setContentView(view);
        view.init(activity);
        view.binding.actionButton.performClick();
        return view;
    }

    private static void assertNear(double expected, double actual) {
        assertTrue(actual + " against " + expected, actual > expected / 1.5 && actual < expected * 1.5);
    }

    @Test
    public void speedTestShowsTheLinksRateForAShortAndALongFile() throws Exception {
        // 96 KB take one period and a half; 40 KB end inside the first period
        double[] figures = new double[2];
        String[] paths = {"/paced?96", "/paced?40"};
        for (int i = 0; i < 2; i++) {
            SpeedTestInitView view = startTest(paths[i]);
            idleUntil(() -> view.binding.finishText.getVisibility() == View.VISIBLE && view.viewModel.pingText.getValue() != null);

            assertEquals(View.VISIBLE, view.binding.finishText.getVisibility());
            assertEquals(View.GONE, view.binding.actionButton.getVisibility());
            assertFalse(view.binding.uploadView.getText().toString().isEmpty());
            assertTrue(view.binding.progressView.getProgress() > 0);
            assertTrue(view.viewModel.pingText.getValue() != null);
            // the download figure is in KB/s at this rate (TimeFormatter.formatSpeed)
            figures[i] = Double.parseDouble(view.binding.downloadView.getText().toString());
            // the gauge is full at 100 Mbit/s
            assertNear(RATE * 8 / 1024.0 / 1024.0 / 100, view.viewModel.progress.getValue());
        }
        assertNear(figures[1], figures[0]);
        assertNear(RATE / 1024.0, figures[0]);
        assertNear(RATE / 1024.0, figures[1]);
    }

    @Test
    public void aStalledDownloadFinishesAtTheTimeout() throws Exception {
        SpeedTestInitView view = startTest("/stall");
        for (int i = 0; i < 15; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, view.binding.finishText.getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);

        // nothing measured: the test ends with no result, the figures reset and the finish text shows
        assertTrue(view.viewModel.speedTest.cancelled);
        assertEquals(Boolean.TRUE, view.viewModel.getFinished().getValue());
        assertEquals(View.VISIBLE, view.binding.finishText.getVisibility());
    }

    @Test
    public void aDownloadThatCannotConnectFinishesAtOnce() throws Exception {
        server.stop(0); // nothing listens at the file's address now
        SpeedTestInitView view = startTest("/paced?40");
        idleUntil(() -> view.binding.finishText.getVisibility() == View.VISIBLE);

        // the failure ends the test with no result, as the timeout does, without waiting for the timeout
        assertTrue(view.viewModel.speedTest.cancelled);
        assertEquals(Boolean.TRUE, view.viewModel.getFinished().getValue());
        assertEquals(View.VISIBLE, view.binding.finishText.getVisibility());
    }
}
