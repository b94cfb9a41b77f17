/*
 * Checks that ApkChannelReader reads the channel from the entries of the app's APK. The helper
 * writes a temporary zip with the given empty entries and points the application's sourceDir at
 * it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApkChannelReaderTest {
    Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // These static fields outlive a single test in the shared JVM. Clearing them makes the
        // reader work out the channel again instead of returning an earlier value.
        ApkChannelReader.numberText = null;
        ApkChannelReader.channelName = null;
        ApkChannelReader.rawValue = null;
        ApkChannelReader.entryName = null;
    }

    /**
     * Each entry is written empty, because only the entry names matter here. The file is deleted
     * when the JVM exits.
     */
    File apk(String... entries) throws Exception {
        File f = File.createTempFile("app", ".apk");
        f.deleteOnExit();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(f))) {
            for (String e : entries) {
                zip.putNextEntry(new ZipEntry(e));
                zip.closeEntry();
            }
        }
        app.getApplicationInfo().sourceDir = f.getPath();
        return f;
    }

    @Test
    public void channelIdFallsBackToTheApkEntries() throws Exception {
        // The entry "c42" makes getChannelId return 42 and getChannel return "42".
        apk("AndroidManifest.xml", "c42");
        assertEquals(42, ApkChannelReader.getChannelId(app));
        assertEquals("42", ApkChannelReader.getChannel(app));
    }
}
