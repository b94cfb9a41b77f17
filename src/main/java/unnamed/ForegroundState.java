package unnamed;

/** Whether the app has an activity in front; ActivityLifecycleManager sets it. */
public class ForegroundState {
    static volatile boolean foreground;

    public static void setForeground(boolean value) {
        foreground = value;
    }

    public static boolean isForeground() {
        return foreground;
    }

    public static boolean isBackground() {
        return !foreground;
    }
}
