package com.xm.wifi.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.xm.wifi.safedetect.SafeDetectFragment;
import com.xm.wifi.safedetect.data.DetectItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.concurrent.TimeUnit;

/** The WiFi safety check runs its checklist, then (no ad filling) shows its result. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SafeDetectTest {
    @Test
    public void safetyCheckRunsToItsResult() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SafeDetectFragment fragment = new SafeDetectFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        assertEquals(6, fragment.detectListAdapter.getData().size());
        assertFalse(fragment.detectListAdapter.getData().get(0).checked);
        assertEquals(View.GONE, fragment.binding.resultLayout.getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.SECONDS);

        for (DetectItem item : fragment.detectListAdapter.getData()) assertTrue(item.title, item.checked);
        assertEquals(View.VISIBLE, fragment.binding.completeLayout.getVisibility());
        assertEquals(View.GONE, fragment.binding.detectingLayout.getVisibility());
        assertEquals(View.VISIBLE, fragment.binding.resultLayout.getVisibility());
        int last = fragment.detectListAdapter.getData().size() - 1;
        assertEquals(fragment.detectListAdapter.getData().get(last).title, fragment.binding.statusText.getText().toString());
    }
}
