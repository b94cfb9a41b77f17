package unnamed;

/** The event that tells listeners a new ad-strategy config is in force (null where none could be had). */
public class ConfigWrapper {
    public final StrategyConfig config;

    public ConfigWrapper(StrategyConfig config) {
        this.config = config;
    }
}
