package com.xm.wifi.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.calvevan.major.business.R;
import com.cyridor.yun.major.adcore.web.XYSdkWebView;
import com.cyridor.yun.major.adcore.web.XYWebActivity;
import com.xm.wifi.web.component.ClientCommonWebActivity;
import com.xm.wifi.web.data.WebPermissionType;

import com.blankj.utilcode.util.Utils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;

import unnamed.AppContextHolder;
import unnamed.MediaPlayerCache;
import unnamed.PreferenceHelper;
import wendu.dsbridge.DWebView;

/** A page in the web screen calls its bridge through the DWebView, as DSBridge pages do. */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {
    @Before
    public void startApp() {
        // the start chain's Application (branch h7) does this in attachBaseContext
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication()); // this test's Application, not an earlier test's
    }

    private DWebView openPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XYWebActivity.class);
        intent.putExtra("", "http://127.0.0.1/page.html");
        XYWebActivity activity = Robolectric.buildActivity(XYWebActivity.class, intent).setup().get();
        XYSdkWebView page = activity.findViewById(R.id.sign_fuli_webview);
        assertEquals("http://127.0.0.1/page.html", shadowOf(page.getWebView()).getLastLoadedUrl());
        return page.getWebView();
    }

    private static String args(String data, String callback) throws Exception {
        JSONObject o = new JSONObject().put("data", new JSONObject(data));
        if (callback != null) {
            o.put("_dscbstub", callback);
        }
        return o.toString();
    }

    @Test
    public void networkTypeAnswersThePageCallback() throws Exception {
        DWebView web = openPage();
        String sync = web.call("getNetworkInfo", args("{}", "cb1"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, new JSONObject(sync).getInt("code"));
        String js = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("window.cb1&&window.cb1({\"code\":0,\"data\":\"{"));
    }

    @Test
    public void preferenceRoundTrip() throws Exception {
        // the page's keys are hidden strings (all ""), so key and value arrive under one name here
        DWebView web = openPage();
        assertEquals(null, PreferenceHelper.get().getPreferences("").getString("blue", null));
        assertEquals(true, new JSONObject(web.call("savePreferenceAndOpen", args("{\"\":\"blue\"}", null))).getBoolean("data"));
        assertEquals("blue", PreferenceHelper.get().getPreferences("").getString("blue", null));
        assertEquals("blue", new JSONObject(web.call("getPreference", args("{\"\":\"blue\"}", null))).getString("data"));
    }

    @Test
    public void navigateOpensTheWebScreen() throws Exception {
        DWebView web = openPage();
        web.call("navigate", args("{\"\":\"http://127.0.0.1/next.html\"}", null));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(XYWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1/next.html", next.getStringExtra(""));
    }

    @Test
    public void unknownMethodAnswersAnError() throws Exception {
        assertEquals(-1, new JSONObject(openPage().call("noSuchMethod", args("{}", null))).getInt("code"));
    }

    @Test
    public void webRouteOpensPageAndAsksLocation() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClientCommonWebActivity.class);
        // the permission type's extra name is hidden (""), the URL's too: the type takes the one slot here
        intent.putExtra(ClientCommonWebActivity.EXTRA_PERMISSION_TYPE, WebPermissionType.LOCATION);
        ClientCommonWebActivity activity = Robolectric.buildActivity(ClientCommonWebActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        XYSdkWebView page = activity.findViewById(R.id.sign_fuli_webview);
        assertEquals(0, new JSONObject(page.getWebView().call("openPage", "{\"data\":{}}")).optInt("code", -1));
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(android.Manifest.permission.ACCESS_FINE_LOCATION, asked[0]);
    }

    @Test
    public void aSoundThatCannotBeOpenedIsNotKeptForTheNextPlay() {
        // the page's sound actions have hidden names (""), so this calls the cache that JsBridgeDispatcher calls
        String path = "/sdcard/missing.mp3";
        ShadowMediaPlayer.addException(DataSource.toDataSource(path), new IOException("cannot open"));
        MediaPlayerCache.play(path);
        assertFalse(MediaPlayerCache.contains(path));
    }

    @Test
    public void aStoppedSoundReleasesItsPlayer() {
        String path = "/sdcard/chime.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
        MediaPlayerCache.play(path);
        shadowOf(Looper.getMainLooper()).idle();
        MediaPlayer player = MediaPlayerCache.players.get(path);

        MediaPlayerCache.stop2(path);

        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
