package com.dalvebex.trafficluckystar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvebex.trafficluckystar.activity.LuckyStarDetailActivity;
import com.dalvebex.trafficluckystar.activity.LuckyStarNetHealthActivity;
import com.dalvebex.trafficluckystar.databinding.LuckstarActivityHealthBinding;
import com.dalvebex.trafficluckystar.databinding.LuckyFragmentHomeBinding;
import com.dalvebex.trafficluckystar.databinding.LuckystarActivityDeatilBinding;
import com.dalvebex.trafficluckystar.databinding.LuckystarFragmentToolBinding;
import com.dalvebex.trafficluckystar.fragment.LuckyStarHomeFragment;
import com.dalvebex.trafficluckystar.fragment.LuckyStarToolFragment;

import java.time.Duration;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import unnamed.PermissionRequester2;
import unnamed.PrefsStore;

/** The lucky-star tabs as the app reaches them: by their ARouter paths, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class LuckyStarTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void connectWifi(String ssid) {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiManager wm = app.getSystemService(WifiManager.class);
        wm.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setNetworkId(1);
        shadowOf(wm).setConnectionInfo(info);
    }

    private FragmentActivity host(Fragment tab) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return host;
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void homeShowsTheDeviceAndEachItemOpensItsDetailPage() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 6L << 30;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        LuckyStarHomeFragment home =
                (LuckyStarHomeFragment) ARouter.getInstance().build("/luckystar/LuckyStarHomeFragment").navigation();
        FragmentActivity host = host(home);
        LuckyFragmentHomeBinding b = home.getBinding();
        assertEquals(Build.MODEL, b.tvPhone.getText().toString());
        assertEquals(Build.BRAND, b.tvBrand.getText().toString());
        assertEquals(Formatter.formatShortFileSize(host, 6L << 30), b.tvMemory.getText().toString());

        TextView[] items = {b.zeroItem, b.firstItem, b.secondItem, b.thirdItem};
        String[] titles = {"游戏测速", "视频测速", "网购测速", "资讯测速"};
        for (int type = 0; type < items.length; type++) {
            items[type].performClick();
            Intent next = shadowOf(host).getNextStartedActivity();
            assertEquals(LuckyStarDetailActivity.class.getName(), next.getComponent().getClassName());
            LuckyStarDetailActivity detail = Robolectric.buildActivity(LuckyStarDetailActivity.class, next).setup().get();
            assertEquals(type, detail.pageType);
            assertEquals(titles[type], detail.getBinding().tvTitle.getText().toString());
        }
    }

    private LuckystarActivityDeatilBinding loadedDetail(int pageType) throws InterruptedException {
        Intent intent = new Intent(app, LuckyStarDetailActivity.class).putExtra("pageType", pageType);
        LuckystarActivityDeatilBinding b =
                Robolectric.buildActivity(LuckyStarDetailActivity.class, intent).setup().get().getBinding();
        for (int i = 0; i < 500 && b.flLoading.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return b;
    }

    @Test
    public void detailListsTheInstalledAppsOfItsCategory() throws InterruptedException {
        PackageInfo game = new PackageInfo();
        game.packageName = "com.tencent.tmgp.sgame";
        shadowOf(app.getPackageManager()).installPackage(game);
        LuckystarActivityDeatilBinding b = loadedDetail(0);
        assertEquals(View.VISIBLE, b.rlvDelayInfo.getVisibility());
        assertEquals(1, b.rlvDelayInfo.getAdapter().getItemCount());
    }

    @Test
    public void detailWithoutInstalledAppsNamesTheSupportedOnes() throws InterruptedException {
        LuckystarActivityDeatilBinding b = loadedDetail(3);
        assertEquals(View.VISIBLE, b.llEmpty.getVisibility());
        assertEquals(View.GONE, b.rlvDelayInfo.getVisibility());
        assertTrue(b.tvEmptyTip.getText().toString().contains("今日头条"));
    }

    @Test
    public void toolChecksTheWifiAndOpensNetHealthOnceLocationIsGranted() {
        connectWifi("Home");
        LuckyStarToolFragment tool =
                (LuckyStarToolFragment) ARouter.getInstance().build("/lucky/LuckyStarToolFragment").navigation();
        FragmentActivity host = host(tool);
        idle(2);
        LuckystarFragmentToolBinding b = tool.getBinding();
        assertEquals("WiFi已连接", b.tvWifiState.getText().toString());
        int delay = Integer.parseInt(b.tvDelay.getText().toString());
        assertTrue(delay >= 10 && delay <= 1026);

        shadowOf(app).grantPermissions(PermissionRequester2.INSTANCE.getContactPermissions());
        b.layoutNetHealth.performClick();
        assertEquals(LuckyStarNetHealthActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deniedLocationIsRememberedAndNetHealthStaysClosed() {
        LuckyStarToolFragment tool =
                (LuckyStarToolFragment) ARouter.getInstance().build("/lucky/LuckyStarToolFragment").navigation();
        FragmentActivity host = host(tool);
        tool.getBinding().layoutNetHealth.performClick();
        idle(1);
        DialogFragment ask = (DialogFragment) tool.getChildFragmentManager().findFragmentByTag("LuckyLocationDialog");
        ((AlertDialog) ask.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1);
        assertFalse(PrefsStore.shouldShowRationale("happiness_location_permission", true));
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void numberLoopsStopWhenTheToolViewIsDestroyed() {
        connectWifi("Home");
        LuckyStarToolFragment tool = new LuckyStarToolFragment();
        FragmentActivity host = host(tool);
        idle(2);
        CoroutineScope loops = tool.getGenerationScope();
        assertTrue(CoroutineScopeKt.isActive(loops));
        host.getSupportFragmentManager().beginTransaction().remove(tool).commitNow();
        assertFalse(CoroutineScopeKt.isActive(loops));
    }

    @Test
    public void netHealthScanRunsToItsResult() {
        connectWifi("Home");
        ActivityController<LuckyStarNetHealthActivity> controller = Robolectric.buildActivity(LuckyStarNetHealthActivity.class);
        LuckyStarNetHealthActivity health = controller.create().get();
        assertTrue(health.getAnimator().isStarted());
        controller.start().resume().visible();
        idle(20);
        LuckstarActivityHealthBinding b = health.getBinding();
        assertEquals("Home", b.tvName.getText().toString());
        assertEquals(View.VISIBLE, b.tvWifi1.getVisibility());
        assertEquals(View.VISIBLE, b.tvRestart.getVisibility());
        assertEquals(View.GONE, b.tvScanTip.getVisibility());
        assertFalse(health.getAnimator().isStarted());
        assertEquals("连接正常", b.tvMemory.getText().toString());

        b.tvRestart.performClick();
        assertEquals(View.VISIBLE, b.ivMemory.getVisibility());
        idle(20);
        assertEquals(View.VISIBLE, b.tvRestart.getVisibility());
        assertFalse(health.getAnimator().isStarted());

        b.tvRestart.performClick();
        assertTrue(health.getAnimator().isStarted());
        controller.pause().stop().destroy();
        assertFalse(health.getAnimator().isStarted());
    }
}
