package com.xm.wifi.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.Utils;
import com.calvevan.major.business.R;
import com.cyridor.yun.major.adcore.core.XYAdHandler;
import com.cyridor.yun.major.adcore.web.XYSdkWebView;
import com.cyridor.yun.major.adcore.web.XYWebActivity;
import com.xm.server.CollectServer;
import com.xm.wifi.StartFlowTest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.Await;
import unnamed.StandInSources;
import unnamed.AppContextHolder;
import unnamed.StandInAdSource;
import wendu.dsbridge.DWebView;

/**
 * The web screen's page calls the ad core's bridge (AdJsBridge) through its DWebView as DSBridge pages do. The
 * page's JSON keys are hidden strings (all ""), so each call's one value stands under "".
 */
@RunWith(RobolectricTestRunner.class)
public class AdJsBridgeTest {
    private XYWebActivity activity;
    private CollectServer server;

    @Before
    public void startApp() throws Exception {
        server = CollectServer.start();
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
        StandInSources.register();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    @After
    public void tearDown() {
        server.stop();
        StandInAdSource.reset();
        XYAdHandler.clearCache();
    }

    private DWebView openPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XYWebActivity.class);
        intent.putExtra("", "http://127.0.0.1/page.html");
        activity = Robolectric.buildActivity(XYWebActivity.class, intent).setup().get();
        return ((XYSdkWebView) activity.findViewById(R.id.sign_fuli_webview)).getWebView();
    }

    private static String call(DWebView web, String method, String value, String callback) throws Exception {
        JSONObject o = new JSONObject().put("data", new JSONObject().put("", value));
        if (callback != null) {
            o.put("_dscbstub", callback);
        }
        String ret = web.call(method, o.toString());
        shadowOf(Looper.getMainLooper()).idle();
        return ret;
    }

    private static String lastScript(DWebView web) {
        return shadowOf(web).getLastEvaluatedJavascript();
    }

    private void servePosition(String id) throws Exception {
        StartFlowTest.put(server.url() + "/" + id, "{\"adPosId\":\"" + id + "\",\"adPositionType\":2,\"adConfig\":[{\"adPlatform\":\"StandIn\","
                + "\"adId\":\"a" + id + "\",\"thirdEcpm\":10,\"priorityS\":1,\"adType\":2,\"adPositionType\":2}]}");
    }

    @Test
    public void plainCallAnswersThroughItsCallback() throws Exception {
        DWebView web = openPage();
        call(web, "checkMethod", "loadAdSdk", "cb1");
        assertEquals("window.cb1&&window.cb1({\"code\":0,\"data\":\"{\\\"\\\":1}\"});delete window.cb1", lastScript(web));
    }

    @Test
    public void adCallReportsLoadedThenShown() throws Exception {
        servePosition("2001");
        DWebView web = openPage();
        call(web, "loadAdSdk", "2001", "cb2");
        // loaded: status 1, as progress (the callback stays for the ad's later events)
        Await.until(() -> "window.cb2&&window.cb2({\"code\":0,\"data\":\"{\\\"\\\":1}\"})".equals(lastScript(web)));
        call(web, "showAd", "2001", null);
        assertEquals("window.cb2&&window.cb2({\"code\":0,\"data\":\"{\\\"\\\":7}\"})", lastScript(web));
    }

    @Test
    public void secondAdCallAnswersItsOwnCallback() throws Exception {
        servePosition("2003");
        DWebView web = openPage();
        call(web, "loadAdSdk", "2003", "cb4");
        Await.until(() -> "window.cb4&&window.cb4({\"code\":0,\"data\":\"{\\\"\\\":1}\"})".equals(lastScript(web)));
        call(web, "loadAdSdk", "2003", "cb5");
        Await.until(() -> "window.cb5&&window.cb5({\"code\":0,\"data\":\"{\\\"\\\":1}\"})".equals(lastScript(web)));
    }

    @Test
    public void closeReachesTheHostPage() throws Exception {
        DWebView web = openPage();
        call(web, "close", "", null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showAdViewShowsTheLoadedViewAd() throws Exception {
        servePosition("2002");
        DWebView web = openPage();
        call(web, "loadAdView", "2002", null);
        ViewGroup banner = activity.findViewById(R.id.web_banner_container);
        Await.until(() -> banner.getChildCount() > 0);
        View adView = banner.getChildAt(0);
        assertEquals(View.INVISIBLE, adView.getVisibility());
        call(web, "showAdView", "2002", null);
        assertEquals(View.VISIBLE, adView.getVisibility());
    }

    @Test
    public void tryBindWxSilentAnswersOnceWithoutWeChatAccount() throws Exception {
        DWebView web = openPage();
        call(web, "tryBindWxSilent", "", "cb3");
        String js = lastScript(web);
        // the bridge's own "no WeChat account" answer (code -1); the user module is not asked to bind anyone
        assertTrue(js, js.startsWith("window.cb3&&window.cb3("));
        assertTrue(js, js.contains("\\\"code\\\":-1"));
    }

    @Test
    public void pheadStringAnswersWithTheDeviceFields() throws Exception {
        DWebView web = openPage();
        // the field names are hidden strings: the last field put, the device's Shumei id (none here), stands under ""
        assertEquals("{\"code\":0,\"data\":\"{\\\"\\\":\\\"\\\"}\"}", call(web, "getPheadString", "", null));
    }

    @Test
    public void showLoadingPageShowsItAndKeepsThePage() throws Exception {
        DWebView web = openPage();
        call(web, "showLoadingPage", "", null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.web_loading_page).getVisibility());
        assertFalse(activity.isFinishing());
    }
}
