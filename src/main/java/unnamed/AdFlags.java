package unnamed;

/**
 * The ad layer's debug switches: a test mode for the inner bidding (head source only, a price floor, a chosen
 * source, a delayed source under a ceiling price) and a forced chain state. All are off unless a debug build sets
 * them; nothing in the app sets them.
 */
public class AdFlags {
    public static boolean headFlag;
    public static boolean floorEnabled;
    public static boolean selectFlag;
    public static boolean delayFlag;
    public static Double floorPrice;
    public static Double ceilPrice;
    public static boolean debug;
    public static boolean loading;
    public static boolean failed;
    public static boolean loaded;
    public static boolean emptyState;

    public static boolean isHeadFlag() {
        return headFlag;
    }

    public static boolean isFloorEnabled() {
        return floorEnabled;
    }

    public static boolean isSelectFlag() {
        return selectFlag;
    }

    public static boolean isDelayFlag() {
        return delayFlag;
    }

    public static Double getFloorPrice() {
        return floorPrice;
    }

    public static Double getCeilPrice() {
        return ceilPrice;
    }

    public static boolean isDebug() {
        return debug;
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
