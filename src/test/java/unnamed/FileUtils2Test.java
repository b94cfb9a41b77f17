package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileUtils2Test {

    /** A write and an append that reach the file say so, and the file reads back what they wrote. */
    @Test
    public void writesThatReachTheFileReportSuccess() {
        Application app = RuntimeEnvironment.getApplication();

        assertTrue(FileUtils2.writeFile(app, "notes.txt", "first", false, null));
        assertTrue(FileUtils2.appendFile(app, "notes.txt", ";second", ";"));

        assertEquals("first;second;", FileUtils2.readFromStorage(app, "notes.txt"));
    }
}
