package unnamed;

/** The stand-in ad platform "StandIn", registered as the app's start registers its platforms' adapters. */
public final class StandInSources {
    private StandInSources() {
    }

    public static void register() {
        AdSourceFactory.register("StandIn", StandInAdSource.class);
        AdSourceRegistry registry = AdSourceRegistry.instance != null ? AdSourceRegistry.instance
                : AdSourceRegistry.getInstance(AdSettings2.newBuilder().build());
        registry.registerAdapter("StandIn");
    }
}
