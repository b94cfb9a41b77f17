package unnamed;

/** The stand-in ad platform "StandIn", registered as the app's start registers its platforms' adapters. */
public final class StandInSources {
    private StandInSources() {
    }

    /** Into the ad sources' registry that the app's start made. */
    public static void register() {
        AdSourceFactory.register("StandIn", StandInAdSource.class);
        AdSourceRegistry.requireInstance().registerAdapter("StandIn");
    }
}
