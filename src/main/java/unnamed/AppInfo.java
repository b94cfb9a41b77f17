package unnamed;

/** The app's own package. */
public class AppInfo {
    public static String getPackageName() {
        return AppContextHolder.getApp().getPackageName();
    }
}
