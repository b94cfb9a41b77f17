package unnamed;

/** What the web pages send the app at their start: a message as a notification, where the SDK page was opened from. */
public class InitConfigLoader {
    public static String startFrom;

    public static void sendInitNotification(String title, String content) {
        AppInitHelper.showNotification(title, content);
    }

    public static void setInitSceneSdkStartFrom(String from) {
        startFrom = from;
    }
}
