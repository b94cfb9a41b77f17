package unnamed;

/** The remote switch for the ad screens around the tools; off until the remote config turns it on. */
public class ConfigSwitch {
    public static volatile boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }
}
