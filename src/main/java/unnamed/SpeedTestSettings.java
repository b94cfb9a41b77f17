package unnamed;

/**
 * The setting that points the speed test at a server: the system properties speedtest.host (the ping target)
 * and speedtest.url (the file to download), read when a SpeedTestManager.ConfigBuilder is made. Runs and
 * tests set them to a server on this machine; unset, the config's own values stay.
 */
public final class SpeedTestSettings {
    private SpeedTestSettings() {}

    public static String host(String configured) {
        return System.getProperty("speedtest.host", configured);
    }

    public static String url(String configured) {
        return System.getProperty("speedtest.url", configured);
    }
}
