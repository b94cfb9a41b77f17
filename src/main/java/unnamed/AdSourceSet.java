package unnamed;

/** The strategy config as AdPositionRepo keeps it, with the time it was stored (its cache lasts 30 minutes). */
public class AdSourceSet {
    public long updateTime;
    public StrategyConfig configs;

    public AdSourceSet() {
    }

    public AdSourceSet(StrategyConfig configs) {
        this.configs = configs;
        this.updateTime = System.currentTimeMillis();
    }

    public boolean isEmpty() {
        return configs == null || configs.positionAdTypeConfigs == null || configs.positionAdTypeConfigs.isEmpty();
    }
}
