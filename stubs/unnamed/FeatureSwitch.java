package unnamed;

/**
 * Stand-in for the WifiUtils library's switch between its two connect paths (the library is not served by the
 * registry): on, the receiver only watches for authentication errors; off (here), it reports connects and failures.
 */
public final class FeatureSwitch {
    public static volatile boolean enabled;

    private FeatureSwitch() {}

    public static boolean isEnabled() {
        return enabled;
    }
}
