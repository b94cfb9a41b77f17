/*
 * Starts a loopback HttpServer that serves 1 KiB at /file and counts each request, points
 * speedtest.url at it, and calls netstat methods on the web screen's DWebView. args() wraps a JSON
 * object under "data" with a _dscbstub callback name. answer() idles the main looper before
 * reading the last evaluated script, so an answer the bridge posted is seen. The tests cover the
 * speed test start and its single download, a traffic limit read before and after it is stored,
 * and the about-us launch.
 */
package com.xm.wifi.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.calvevan.major.business.R;
import com.cyridor.yun.major.adcore.web.XYSdkWebView;
import com.cyridor.yun.major.adcore.web.XYWebActivity;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.AppContextHolder;
import wendu.dsbridge.DWebView;

/** A page calls NetStatsJsBridge ("netstat." methods) through the web screen's DWebView. */
@RunWith(RobolectricTestRunner.class)
public class NetStatsBridgeTest {
    private HttpServer server;
    /**
     * Incremented on the server's thread and read from the test thread, hence atomic.
     */
    private final AtomicInteger downloads = new AtomicInteger();

    @Before
    public void start() throws Exception {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/file", exchange -> {
            downloads.incrementAndGet();
            // The declared length matches the 1024 bytes written, and close ends the exchange.
            exchange.sendResponseHeaders(200, 1024);
            exchange.getResponseBody().write(new byte[1024]);
            exchange.close();
        });
        server.start();
        // Cleared again in stop() so the address does not reach later tests.
        System.setProperty("speedtest.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/file");
    }

    @After
    public void stop() {
        server.stop(0);
        System.clearProperty("speedtest.url");
    }

    private DWebView openPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XYWebActivity.class);
        intent.putExtra("", "http://127.0.0.1/traffic.html");
        XYWebActivity activity = Robolectric.buildActivity(XYWebActivity.class, intent).setup().get();
        return ((XYSdkWebView) activity.findViewById(R.id.sign_fuli_webview)).getWebView();
    }

    private static String args(String data, String callback) throws Exception {
        // A null callback adds nothing, because JSONObject.put with a null value removes the key,
        // so that call gets no answer.
        return new JSONObject().put("data", new JSONObject(data)).put("_dscbstub", callback).toString();
    }

    private static String answer(DWebView web) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(web).getLastEvaluatedJavascript();
    }

    @Test
    public void speedTestStartAnswersAndDownloads() throws Exception {
        DWebView web = openPage();
        // the command's name is a hidden string (""), so "start", the first case, takes it
        assertEquals(0, new JSONObject(web.call("netstat.networkSpeedTest", args("{\"\":\"\"}", "cb1"))).getInt("code"));
        String js = answer(web);
        assertTrue(js, js.startsWith("window.cb1&&window.cb1({\"code\":0,\"data\":\"{\\\"\\\":false}\""));
        // The download runs on another thread; this polls up to 250 × 20 ms, about 5 s, for the
        // first request.
        for (int i = 0; i < 250 && downloads.get() == 0; i++) {
            Thread.sleep(20);
        }
        // One request by the time the count turned nonzero.
        assertEquals(1, downloads.get());
    }

    @Test
    public void trafficLimitRoundTripAnswersMinusOneWhenUnset() throws Exception {
        DWebView web = openPage();
        web.call("netstat.getMobileTrafficLimit", args("{}", "cb1"));
        // answer is called twice, for the message and for the check; both read the same last
        // script.
        assertTrue(answer(web), answer(web).contains("{\\\"\\\":-1}"));
        // No callback, so the record call answers nothing; the next get shows whether 5000 was
        // stored.
        web.call("netstat.recordMobileTrafficLimit", args("{\"\":5000}", null));
        web.call("netstat.getMobileTrafficLimit", args("{}", "cb2"));
        assertTrue(answer(web), answer(web).contains("{\\\"\\\":5000}"));
    }

    @Test
    public void aboutUsOpensTheWebScreen() throws Exception {
        openPage().call("netstat.openAboutUs", args("{}", null));
        // The application's shadow returns the next recorded activity start.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(XYWebActivity.class.getName(), next.getComponent().getClassName());
    }
}
