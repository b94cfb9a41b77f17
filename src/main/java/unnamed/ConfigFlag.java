package unnamed;

/** The server's switch of the new-user insert ad. Off until the remote config turns it on. */
public final class ConfigFlag {
    public static volatile boolean enabled;

    private ConfigFlag() {
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
