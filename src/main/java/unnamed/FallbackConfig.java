package unnamed;

/** Whether a chain may take a loader from the fallback pool for a position: only a position of a known ad type. */
public class FallbackConfig {
    private static final FallbackConfig INSTANCE = new FallbackConfig();

    public static FallbackConfig getInstance() {
        return INSTANCE;
    }

    public boolean canUseFallback(String position, int adType) {
        return position != null && adType > 0;
    }
}
