/*
 * Checks that a crash handled by CrashHandler writes one report file into the app's files dir. The
 * next registration is expected to show the crash toast and store that report's file name in
 * StateStore. Clearing CrashHandler.instance makes the second register act as a new start.
 * tearDown puts back the default handler saved when the test object was built.
 */
package unnamed.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import unnamed.AppContextHolder;
import unnamed.CrashHandler;
import unnamed.CrashReportHandler;
import unnamed.StateStore;

@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {
    private final Application app = RuntimeEnvironment.getApplication();
    // the JVM's handler before the test: the crash handler ends the process, and later tests share this JVM
    private final Thread.UncaughtExceptionHandler jvmHandler = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler);
    }

    @Test
    public void crashLeavesAReportThatTheNextStartShows() throws Exception {
        AppContextHolder.init(app);
        CrashReportHandler.register(app);
        CrashHandler handler = (CrashHandler) Thread.getDefaultUncaughtExceptionHandler();
        // Passes the exception straight to the handler on the test thread instead of throwing it.
        handler.handleException(new IllegalStateException("boom in the speed test"));

        // Exactly one file is expected, so the files dir must hold no other plain files at this
        // point.
        File[] reports = app.getFilesDir().listFiles(File::isFile);
        assertEquals(1, reports.length);

        CrashHandler.instance = null; // the next start
        CrashReportHandler.register(app);
        // The toast may come from another thread, so this polls for at most 50 × 100 ms = 5 s.
        for (int i = 0; i < 50 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(100);
        }
        assertNotNull("the next start showed nothing", ShadowToast.getLatestToast());
        assertEquals(app.getString(com.blizzard.tool.statistics.R.string.crash_tip), ShadowToast.getTextOfLatestToast());
        assertEquals(reports[0].getName(), StateStore.getMessage());
    }
}
