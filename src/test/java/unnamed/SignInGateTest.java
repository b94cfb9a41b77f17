package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.Utils;
import com.cyridor.yun.common.base.beans.wx.WxLoginResult;
import com.cyridor.yun.common.base.beans.wx.WxUserLoginResult;
import com.cyridor.yun.common.base.services.IUserService;
import com.cyridor.yun.component.activities.LogoutHintActivity;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;
import com.cyridor.yun.server.AccountServer;
import com.xm.server.CollectServer;
import com.xm.wifi.StartFlowTest;
import com.xm.wifi.R;
import com.xm.wifi.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SignInGateTest {
    private AccountServer server;
    private CollectServer appServer;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        // a device has its Android id, which the sign-in requests send
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        server = AccountServer.start(app.getString(R.string.account_server_url));
        // each test has a new app (a main process, where the ad SDK's own start does not run): the sign-in
        // singletons, the launcher's release, the ad settings and the start's preload start over
        LoginManager.instance = null;
        LoginGate.instance = null;
        SplashLauncher.loading = false;
        AdStartState.reset();
    }

    @After
    public void tearDown() {
        server.stop();
        if (appServer != null) appServer.stop();
        StandInAdSource.reset();
        XYAdHandler.clearCache();
        AdPreloadManager2.getInstance().refreshingFlag.set(false);
    }

    @Test
    public void pageLoaderPicksTheFirstInstalledIdAndReportsTheInstalledOnes() throws Exception {
        // the installed ids are reported only once the user has agreed
        PrivacyStore.saveAgreement(app);
        server.addPageId("com.example.absent");
        server.addPageId(app.getPackageName());
        List<String> pages = new ArrayList<>();
        new PageLoader().load(app, pages::add);
        Await.until(() -> !pages.isEmpty() && server.pageReports().size() == 2);

        assertEquals(app.getPackageName(), pages.get(0));
        JSONObject chosen = server.pageReports().get(0);
        JSONObject installed = server.pageReports().get(1);
        assertEquals(app.getPackageName(), chosen.getString("page"));
        assertEquals(Collections.singletonList(app.getPackageName()), installed.getJSONArray("ads"));
        assertEquals(app.getPackageName(), PageLoader.getInstance().parseResponse(CacheStore.read()).pageIds.get(1));
    }

    /** The app's start (splash, agree), then a phone login; waits until the sign-in config has reached the gate. */
    private void signInFromTheStart() throws Exception {
        // agreeing starts the device-id and permission steps (ReportManager, PermissionRequester)
        Robolectric.buildActivity(SplashActivity.class).setup();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String code = server.issueCode("13800000003");
        new LoginController(app, new ResultListener() {
            @Override
            public void onConfirm() {
            }

            @Override
            public void onError(String msg) {
            }
        }).quickLogin("13800000003", code);
        Await.until(() -> LoginGate.getInstance().pendingResponse != null);
    }

    @Test
    public void phoneLoginFromTheStartOpensTheGate() throws Exception {
        signInFromTheStart();

        assertEquals("13800000003", SessionStore.getMobile());
        assertEquals(200, LoginGate.getInstance().pendingResponse.statusCode);
        assertTrue(LoginManager.getInstance().isLoaded);
    }

    @Test
    public void anAttributedDeviceSignsInFromTheStartAndTheStartsPreloadFillsItsPosition() throws Exception {
        server.attribute("fromCache", true);
        StandInSources.register();
        // the ad config on the app's server: the start's preload list (a hidden path, so /) and its position's config
        appServer = CollectServer.start();
        StartFlowTest.put(appServer.url() + "/", "{\"adLoadQueueSize\":1,\"positionList\":[{\"adPosId\":\"3101\"}]}");
        StartFlowTest.put(appServer.url() + "/3101", "{\"adPosId\":\"3101\",\"adPositionType\":7,\"adConfig\":["
                + "{\"adPlatform\":\"StandIn\",\"adId\":\"s1\",\"thirdEcpm\":20,\"priorityS\":1,\"adType\":3,\"adPositionType\":7}]}");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StartFlowTest.answerAgreementAndOpenMain(splash);
        AdLoader[] cached = new AdLoader[1];
        Await.until(() -> cached[0] != null || (cached[0] = XYAdHandler.takeCached("3101")) != null);

        // the device signed in through the user module (the account server's first device account)
        assertEquals("d1", ServiceManager.getService(IUserService.class).getWxUserInfo().getUserId());
        assertEquals("s1", cached[0].getAdId());
        assertEquals(1, appServer.requests().stream().filter(r -> r.method.equals("GET") && r.path.equals("/3101")).count());
    }

    @Test
    public void signInRequiredHoldsTheStartUntilTheHintIsConfirmed() {
        List<String> calls = new ArrayList<>();
        LoginGate.getInstance().updateState(true, true, System.currentTimeMillis());
        LoginGate.getInstance().request(new Callback3() {
            @Override
            public void onDone() {
                calls.add("done");
            }

            @Override
            public void onResult(boolean z) {
                calls.add("held " + z);
            }
        });
        Intent hint = shadowOf(app).getNextStartedActivity();
        assertEquals(LogoutHintActivity.class.getName(), hint.getComponent().getClassName());
        ActivityController<LogoutHintActivity> page = Robolectric.buildActivity(LogoutHintActivity.class, hint).setup();
        assertEquals(Collections.singletonList("held true"), calls);

        page.get().findViewById(R.id.login_hint_confirm).performClick();
        page.pause().stop().destroy();

        assertEquals(Arrays.asList("held true", "done"), calls);
    }

    @Test
    public void weChatLoginIsWrittenToTheLoginCache() throws Exception {
        SharedPreferences cache = app.getSharedPreferences("mmkv_" + WxLoginManager.mmkvId, Context.MODE_PRIVATE);
        List<String> writes = new ArrayList<>();
        SharedPreferences.OnSharedPreferenceChangeListener listener = (prefs, key) -> writes.add(key);
        cache.registerOnSharedPreferenceChangeListener(listener);
        WxLoginResult info = new WxLoginResult();
        info.setOpenId("open-1");
        info.setUnionId("union-1");
        List<WxUserLoginResult> results = new ArrayList<>();
        new WxLoginManager(app).loginWithWx(info, results::add, null);
        // the account's time, then the saved login and the time it was saved
        Await.until(() -> writes.size() == 3);

        assertTrue(results.get(0).isBindWeixinFlag());
        assertNotNull(cache.getAll().get(WxLoginManager.loginKey));
    }
}
