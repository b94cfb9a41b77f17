package unnamed;

/** Whether any of the app's activities is started; ActivityLifecycleManager sets it. */
public class AppVisibility {
    static volatile boolean visible;

    public static void setVisible(boolean value) {
        visible = value;
    }

    public static boolean isVisible() {
        return visible;
    }
}
