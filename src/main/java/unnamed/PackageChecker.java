package unnamed;

/** The tag of the app's package in the ad reports: its package name. */
public class PackageChecker {
    public static String getPackageTag() {
        return AppContextHolder.getApp() == null ? "" : AppContextHolder.getApp().getPackageName();
    }
}
