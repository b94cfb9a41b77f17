package unnamed;

/** The debug switch under another name (see DebugFlags). */
public final class DebugConfig extends DebugFlags {
    public static boolean getFlag() {
        return isDebug();
    }
}
