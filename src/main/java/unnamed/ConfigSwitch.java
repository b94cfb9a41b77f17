package unnamed;

/**
 * The remote switches: for the ad screens around the tools (enabled), and for asking a denied permission again
 * (active); off until the remote config turns them on.
 */
public class ConfigSwitch {
    public static volatile boolean enabled;
    private static volatile boolean active;

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isActive() {
        return active;
    }
}
