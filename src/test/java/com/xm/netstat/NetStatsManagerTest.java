/*
 * Checks NetStatsManager against Robolectric's shadowed TrafficStats, clock and AppOpsManager. The
 * speed test primes a first reading, then changes the byte totals and clock to get a known rate.
 * The permission test flips the app-op mode between the two checks.
 */
package com.xm.netstat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.os.Process;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowTrafficStats;

import unnamed.NetSpeed;

@RunWith(RobolectricTestRunner.class)
public class NetStatsManagerTest {
    @Test
    public void currentSpeedIsWhatTrafficStatsCountsPerSecond() {
        // The first getCurrentSpeed call takes the baseline totals, 1000 received and 500 sent.
        ShadowTrafficStats.setTotalRxBytes(1_000);
        ShadowTrafficStats.setTotalTxBytes(500);
        NetStatsManager.INSTANCE.getCurrentSpeed();
        ShadowTrafficStats.setTotalRxBytes(9_000);
        ShadowTrafficStats.setTotalTxBytes(2_500);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        // Over 2 s the totals grew by 8000 received and 2000 sent, so the rates are 4000 and 1000
        // bytes per second.
        NetSpeed speed = NetStatsManager.INSTANCE.getCurrentSpeed();
        assertEquals(4_000, speed.getRx());
        assertEquals(1_000, speed.getTx());
    }

    @Test
    public void usagePermissionIsWhatAppOpsAllows() {
        Application app = RuntimeEnvironment.getApplication();
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        // MODE_DEFAULT must count as no permission; only MODE_ALLOWED makes hasUsagePermission
        // true.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        assertFalse(NetStatsManager.INSTANCE.hasUsagePermission(app));
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        assertTrue(NetStatsManager.INSTANCE.hasUsagePermission(app));
    }
}
