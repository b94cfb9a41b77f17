package unnamed;

/**
 * The ad start's singletons, as a new process has them: all test classes share one JVM, and a preload or pool
 * retry that an earlier test left unanswered would hold back this test's own (their flags stay set).
 */
final class AdStartState {
    static void reset() {
        AppStartup.settings = null;
        AdPreloadManager2 preload = AdPreloadManager2.getInstance();
        preload.refreshingFlag.set(false);
        preload.loadingFlag.set(false);
        preload.requestedIds.clear();
        preload.pendingConfigs.clear();
        AdPositionManager pools = AdPositionManager.getManager();
        pools.failCounts.clear();
        pools.loadingKeys.clear();
        pools.loadedKeys.clear();
    }
}
