/*
 * Checks that IntentLauncher2.launchShare opens the app named in a share record's badge when that
 * app is installed. Robolectric's package manager is given a launcher activity for the target
 * package.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntentLauncherTest {
    /** A share record names the app to open in its badge; when that app is installed, its launcher page opens. */
    @Test
    public void shareOpensTheInstalledTargetApp() {
        // A static that could carry an activity left by an earlier test, so it is cleared before
        // the app is fetched.
        AppInitHelper.topActivity = null;
        Application app = AppInitHelper.getApp();
        ComponentName main = new ComponentName("com.example.target", "com.example.target.Main");
        // The activity and its MAIN/LAUNCHER filter let the package manager resolve a launch
        // intent for com.example.target.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);

        AdMaterialInfo badge = new AdMaterialInfo();
        // The badge's path holds the package name. It is reached through record.settings and then
        // the badge.
        badge.path = "com.example.target";
        RecordHolder settings = new RecordHolder();
        settings.setBadge(badge);
        ItemRecord record = new ItemRecord();
        record.settings = settings;

        // launchShare returns true, and the next started activity belongs to the target package.
        assertTrue(IntentLauncher2.launchShare(record));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.example.target", started.getComponent().getPackageName());
    }
}
