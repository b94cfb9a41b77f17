/*
 * Checks two start rules: the order in which MainTabPresenter creates tab fragments, and whether
 * SplashLauncher starts depending on the last start time saved in PrefsStore2. The launcher test
 * replaces Build.BRAND with the result of StringDecoder.decode and restores it in finally, so
 * later tests see the real brand.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import androidx.fragment.app.Fragment;

import com.calvevan.major.module.main.bean.MainTabBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The start's rules: the tab order, and the launcher's wait between two starts. */
@RunWith(RobolectricTestRunner.class)
public class StartRulesTest {
    @Test
    public void tabsWithTheSameIndexKeepTheListsOrder() {
        MainTabPresenter presenter = new MainTabPresenter(RuntimeEnvironment.getApplication(), null);
        // Tabs are sorted by index, with equal indexes kept in list order: C (0) first, then A and
        // B (both 1) as given.
        List<Fragment> pages = presenter.createTabFragments(new ArrayList<>(Arrays.asList(tab("A", 1), tab("B", 1), tab("C", 0))));
        List<String> titles = new ArrayList<>();
        // Each fragment's title is read back from its arguments.
        for (Fragment page : pages) titles.add(page.getArguments().getString(StringDecoder.decode("")));
        assertEquals(Arrays.asList("C", "A", "B"), titles);
    }

    @Test
    public void theLauncherWaitsOnlyWhenItLastStartedToday() {
        String brand = Build.BRAND;
        ReflectionHelpers.setStaticField(Build.class, "BRAND", StringDecoder.decode(""));
        try {
            // One day in milliseconds: 24 × 3600 × 1000 = 86,400,000.
            long day = 24 * 3600 * 1000L;
            // A last start two days ago: the launcher is expected to start.
            PrefsStore2.putLong(SplashLauncher.prefKey, System.currentTimeMillis() - 2 * day);
            // Clears the flag so the assertion sees only the effect of this call.
            SplashLauncher.launched = false;
            SplashLauncher.initialize(RuntimeEnvironment.getApplication(), new AdConfig(), true, 900000L);
            assertTrue("started two days after the last start", SplashLauncher.launched);

            // A last start right now, on the same day: the launcher is expected to wait.
            PrefsStore2.putLong(SplashLauncher.prefKey, System.currentTimeMillis());
            SplashLauncher.launched = false;
            SplashLauncher.initialize(RuntimeEnvironment.getApplication(), new AdConfig(), true, 900000L);
            assertFalse("waits after a start today", SplashLauncher.launched);
        } finally {
            ReflectionHelpers.setStaticField(Build.class, "BRAND", brand);
        }
    }

    /**
     * Builds a type-4 tab with the given title and index.
     */
    static MainTabBean tab(String title, int index) {
        MainTabBean tab = new MainTabBean();
        tab.setType(4);
        tab.setIndex(index);
        tab.setTitle(title);
        return tab;
    }
}
