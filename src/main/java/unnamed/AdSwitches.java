package unnamed;

/** The sign-in flow's switches of the ad-head (ad attribution) path. */
public final class AdSwitches {
    private AdSwitches() {
    }

    /** Gate: enabled asks for the ad head before the start has finished; active takes its answer without the page check. */
    public static final class Gate {
        static volatile boolean enabled;
        static volatile boolean active;

        public static boolean isEnabled() {
            return enabled;
        }

        public static boolean isActive() {
            return active;
        }
    }
}
