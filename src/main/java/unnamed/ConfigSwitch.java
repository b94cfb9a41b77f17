package unnamed;

/**
 * The server's switches: the ad screens around the tools (enabled) and asking a denied permission again (active).
 * Off until the remote config turns them on.
 */
public final class ConfigSwitch {
    public static volatile boolean enabled;
    private static volatile boolean active;

    private ConfigSwitch() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isActive() {
        return active;
    }
}
