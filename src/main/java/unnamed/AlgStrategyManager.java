package unnamed;

/** The algorithm strategy of the positions that use one: a refresh asks the server's strategy config again. */
public class AlgStrategyManager {
    private static final AlgStrategyManager instance = new AlgStrategyManager();
    private long count;

    public static AlgStrategyManager getInstance() {
        return instance;
    }

    public long getCount() {
        return count;
    }

    public void refresh() {
        count++;
        AdConfigManager.getInstance().loadFromNetwork();
    }
}
