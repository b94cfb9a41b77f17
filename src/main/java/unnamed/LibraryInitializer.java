package unnamed;

import android.app.Application;
import android.os.Environment;

/** Settings of the app's libraries that AppContextHolder.init sets up once (DownloadHelper reads the download folder). */
public final class LibraryInitializer {
    public static final class Config {
        public static Application application;
        public static String downloadDirType = Environment.DIRECTORY_DOWNLOADS;

        public static void init(Application app) {
            application = app;
        }
    }
}
