package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

/**
 * The head of a position's chain as AdLoaderDispatcher.dispatchAll builds it: it asks its own loaders (the
 * position's inner bidding sources) at once. When they have all answered, or its time is up, its controller
 * (setStatsReporter: AdLoadController, AdLoadController4) settles on its best loader, hands the prices on to the
 * priority chains behind it (currentProvider) and starts them; with no chain behind it, it reports its own result.
 * Subclasses say how a loaded loader is taken (onLoaderSwitch) and how the ad is shown.
 */
public abstract class AdWaterfall extends AdContext {
    public final String tag;
    public String logBuffer;
    public final String sourceId;
    public final String strategy;
    /** The priority chain that loads after this one (the dispatcher's master chain). */
    public AdContext currentProvider;
    public volatile boolean stopped;
    public boolean fallbackMode;
    public boolean noMainLoader;
    /** The controller's runnable has run: the prices went on. */
    public boolean displaying;
    public boolean hasFallback;
    public boolean multiMode;
    public boolean loadingFlag;
    public final Handler messageHandler = new Handler(Looper.getMainLooper());
    public final String positionName;
    public final String positionId;
    public final int adType;
    public final AdListener3 adListener;
    public final AdConfig4 adParams;
    public final AdConfig3.RequestInfo loadConfig;
    public final String channelCode;
    public ActionController statsReporter;
    private final Runnable timeUp = this::onTimeUp;

    public AdWaterfall(AdConfig3 config) {
        super(config);
        this.positionName = config.getTitle();
        this.positionId = config.getTitle();
        this.adType = config.getType();
        this.channelCode = config.getPlacement();
        this.sourceId = config.getTag();
        this.strategy = config.getDescription();
        this.adListener = config.getOptions();
        this.adParams = config.getStrategy();
        this.loadConfig = config.getRequestInfo();
        this.tag = "AdWaterfall " + positionName + " ";
        this.logBuffer = tag;
        this.logPrefix = tag;
    }

    public void setStatsReporter(ActionController statsReporter) {
        this.statsReporter = statsReporter;
    }

    public void setCurrentProvider(AdContext provider) {
        this.currentProvider = provider;
    }

    public AdContext getCurrentProvider() {
        return currentProvider;
    }

    public boolean isStopped() {
        return stopped;
    }

    public String getChannelCode() {
        return channelCode;
    }

    /** The request time of the position's ad type, which the loaders' statistics carry. */
    public int getSlotIndex() {
        return (int) timestamp;
    }

    /** The request this chain loads for. */
    public XYAdHandler getAdContext() {
        return handler;
    }

    /** The best loaded loader of this chain: price, then priority, then weight. */
    public AdLoader getBestLoader() {
        AdLoader best = null;
        for (AdLoader loader = headLoader; loader != null; loader = loader.getNext()) {
            if (loader.succeeded && !loader.isExpired() && !loader.used && compareLoaders(loader, best) > 0) {
                best = loader;
            }
        }
        return best;
    }

    /** The chain's pick: the best of its own loaders and of the chain behind it. */
    @Override
    public AdLoader getCachedLoader(boolean peek) {
        AdLoader best = getBestLoader();
        AdLoader behind = currentProvider != null ? currentProvider.getCachedLoader(peek) : null;
        if (behind != null && behind.succeeded && compareLoaders(behind, best) > 0) {
            best = behind;
        }
        return best;
    }

    /** Asks all its loaders at once; the controller goes on when they have answered or the time is up. */
    @Override
    public void loadNext() {
        if (destroyed || (statsReporter != null && !statsReporter.isActive())) {
            return;
        }
        for (AdLoader loader = headLoader; loader != null; loader = loader.getNext()) {
            postLoadWithStats(loader);
        }
        if (!destroyed && headLoader != null && firstUnready() != null) {
            messageHandler.postDelayed(timeUp, timestamp > 0 ? timestamp : XYAdHandler.LOAD_TIMEOUT);
        }
    }

    private void onTimeUp() {
        if (statsReporter != null) {
            statsReporter.stop();
        } else {
            loadNextDelayed();
        }
    }

    @Override
    public void onLoadStarted(AdLoader loader) {
        onLoaderDone(loader);
    }

    @Override
    public void onLoaderStarted(AdLoader loader) {
        onLoaderDone(loader);
    }

    /** A loader answered: a loaded one better than the best so far takes the head; all answered, the controller settles. */
    public void onLoaderDone(AdLoader loader) {
        if (!loader.finished || destroyed || stopped) {
            return;
        }
        if (loader.succeeded) {
            AdLoader best = headLoader != null && headLoader != loader && headLoader.succeeded ? headLoader : null;
            if (compareLoaders(loader, best) > 0) {
                onLoaderSwitch(loader, best);
            }
        }
        if (firstUnready() == null) {
            messageHandler.removeCallbacks(timeUp);
            if (statsReporter != null) {
                statsReporter.start();
            } else {
                scheduleSelection();
            }
        }
    }

    /** The loader takes over the head from the previous best one. */
    public void onLoaderSwitch(AdLoader loader, AdLoader previousLoader) {
        moveToHead(loader);
    }

    /** Before the prices went on, the controller's runnable hands them on; after, the chain goes on. */
    public void scheduleSelection() {
        if (!displaying && statsReporter != null) {
            messageHandler.post(statsReporter.getRunnable());
        } else {
            messageHandler.post(this::goOn);
        }
    }

    public void loadNextDelayed() {
        messageHandler.post(this::goOn);
    }

    /** The chain behind starts (without prices), or, with none, this chain reports its result. */
    private void goOn() {
        if (destroyed) {
            return;
        }
        if (currentProvider != null && !currentProvider.destroyed && !fallbackMode) {
            currentProvider.onAbort();
            return;
        }
        AdLoader best = getBestLoader();
        loadingFlag = false;
        if (best != null) {
            filled = true;
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        } else {
            notifyError(new AdError2(500, "no fill"));
        }
    }

    /** The chain ends with an error. */
    public void notifyError(AdError2 error) {
        loadingFlag = false;
        notifyResult(error);
    }

    /** The chain's priority chains go on after this one: their start is the waterfall's. */
    @Override
    public void onAbort() {
        loadNext();
    }

    public void appendLog(AdLoader loader) {
        debugLog.append(loader.getSourceId()).append(' ').append(loader.getEcpm()).append(';');
    }

    /** The loader goes into the position's report once. */
    public void addToReport(String reportKey, AdLoader loader) {
        if (!loader.isRecorded()) {
            reportLoader(reportKey, loader);
        }
    }

    /** The best other loader of the chain that is loaded and, where outdated is asked, not expired. */
    public AdLoader findLoader(boolean outdated) {
        return pickLoader(outdated, false);
    }

    public AdLoader pickLoader(boolean outdated, boolean fromHandler) {
        AdLoader best = null;
        AdLoader head = getBestLoader();
        for (AdLoader loader = headLoader; loader != null; loader = loader.getNext()) {
            if (loader != head && loader.succeeded && !loader.used && !(outdated && loader.isExpired())
                    && compareLoaders(loader, best) > 0) {
                best = loader;
            }
        }
        if (best == null && fromHandler) {
            best = fillFromHandler(null) ? headLoader : null;
        }
        return best;
    }

    /** The loader's ad has been shown as often as its item allows (its show-count key and maximum). */
    public boolean isShowLimited(AdLoader loader) {
        String key = loader.positionConfigItem != null ? loader.positionConfigItem.getRecordShowCountKey() : null;
        return key != null && ImpressionCounter.getInstance().getStringCount(key) >= loader.positionConfigItem.getMaxShowCount();
    }

    @Override
    public void destroy() {
        messageHandler.removeCallbacksAndMessages(null);
        super.destroy();
    }
}
