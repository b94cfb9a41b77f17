package unnamed;

/** The ad layer's run-wide switches that its chains read (AdSlotLoader names its state by them); all off unless a run sets them. */
public final class AdFlags {
    public static boolean loading;
    public static boolean failed;
    public static boolean loaded;
    public static boolean emptyState;

    private AdFlags() {
    }

    public static boolean isLoading() {
        return loading;
    }

    public static boolean isFailed() {
        return failed;
    }

    public static boolean isLoaded() {
        return loaded;
    }

    public static boolean isEmptyState() {
        return emptyState;
    }
}
