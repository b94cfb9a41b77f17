package unnamed;

/** The server's switch for asking a denied permission again (smallest form: no config source sets it yet). */
public final class ConfigSwitch {
    private static volatile boolean active;

    private ConfigSwitch() {
    }

    public static boolean isActive() {
        return active;
    }
}
