package com.xm.wifi.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.Utils;
import com.xm.wifi.activity.ARouterShellActivity;
import com.xm.wifi.page.CommonPageService;
import com.xm.wifi.safedetect.SafeDetectFragment;
import com.xm.wifi.safedetect.data.DetectItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.concurrent.TimeUnit;

/** The WiFi safety check, opened at its route, runs its checklist, then (no ad filling) shows its result. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SafeDetectTest {
    @Test
    public void safetyCheckRunsToItsResult() {
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // as a web page's navigate call opens it (WebBridgeApi -> CommonPageService), from the top activity
        Utils.init(RuntimeEnvironment.getApplication()); // this test's Application, not an earlier test's
        Activity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CommonPageService pages = new CommonPageService();
        assertTrue(pages.checkLaunchARouterShellActivity("/wifi/SafetyDetectFragment"));
        assertFalse(pages.checkLaunchARouterShellActivity("/wifi/NoSuchPage"));
        pages.launchARouterShellActivity("/wifi/SafetyDetectFragment");
        Intent intent = shadowOf(page).getNextStartedActivity();
        ARouterShellActivity activity = Robolectric.buildActivity(ARouterShellActivity.class, intent).setup().get();
        SafeDetectFragment fragment = (SafeDetectFragment) activity.getSupportFragmentManager().getFragments().get(0);

        assertEquals(6, fragment.detectListAdapter.getData().size());
        shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.SECONDS);

        for (DetectItem item : fragment.detectListAdapter.getData()) assertTrue(item.title, item.checked);
        assertEquals(View.VISIBLE, fragment.binding.completeLayout.getVisibility());
        assertEquals(View.GONE, fragment.binding.detectingLayout.getVisibility());
        assertEquals(View.VISIBLE, fragment.binding.resultLayout.getVisibility());
        int last = fragment.detectListAdapter.getData().size() - 1;
        assertEquals(fragment.detectListAdapter.getData().get(last).title, fragment.binding.statusText.getText().toString());
    }
}
