/*
 * Runs one ad-loading cycle over a shared AdWaterfall. isActive, stop and the runnable from
 * getRunnable each end in performLoad. performLoad takes a snapshot of the best price per source
 * type from the loader chain. Once it claims the running flag, it settles a position-cache check
 * either at once or through a timeout handler on AdTaskRunner. The Boolean outcome reaches
 * notifyResult, which moves loadAds to a background thread; loadAds reports a cache-derived flag
 * to the handler, writes the price snapshot into the waterfall, dispatches, and posts reset to the
 * main thread.
 */
package unnamed;

import android.os.Build;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController4 implements ActionController {
    /**
     * The waterfall whose fields this controller reads and updates; sourceId and tag are copied
     * from it once in the constructor, so later changes to those waterfall fields are not seen
     * here.
     */
    public final AdWaterfall waterfall;
    /**
     * Starts false and is claimed with compareAndSet in performLoad, so a call that finds it
     * already true skips loading.
     */
    public final AtomicBoolean running;
    public final String sourceId;
    public final String tag;

    public AdLoadController4(AdWaterfall adWaterfall) {
        this.waterfall = adWaterfall;
        this.running = new AtomicBoolean(false);
        this.sourceId = adWaterfall.sourceId;
        this.tag = adWaterfall.tag;
    }

    /**
     * Callback for the position-cache outcome; the loading work is handed to a background thread
     * instead of running on the caller's thread.
     */
    private void notifyResult(Map prices, Boolean showCountsReady) {
        long startTime = System.currentTimeMillis();
        String s = tag + StringDecoder.decode("");
        HandlerUtils.runInBackground(() -> loadAds(prices));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime  > 1716793233536L) {
            System.out.println(endTime - startTime + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Body of the runnable from getRunnable; the waterfall is marked as displaying before
     * performLoad, so the flag is already set when prices are collected.
     */
    private void startLoad() {
        long startTime = System.currentTimeMillis();
        this.waterfall.displaying = true;
        String s = tag + StringDecoder.decode("");
        performLoad();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime  > 1716793233536L) {
            System.out.println(endTime - startTime + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Background half of a load, reached through notifyResult.
     */
    private void loadAds(Map prices) {
        long startTime = System.currentTimeMillis();
        AdContext adLoaderChain = this.waterfall;
        // CacheUtils.load is keyed by the waterfall's sort order, request id and priority; its
        // boolean is passed through setLoadingEnabled to the handler's notifyDismissed.
        setLoadingEnabled(CacheUtils.load(adLoaderChain.sortOrder, adLoaderChain.requestId, adLoaderChain.getPriority()));
        AdWaterfall adWaterfall = this.waterfall;
        // Applies the price map captured when performLoad began, not a fresh one, together with
        // the current provider.
        adWaterfall.updatePrices(prices, adWaterfall.currentProvider);
        new XYAdHandler.Dispatcher(this.waterfall.handler).dispatch();
        // reset is posted to the main thread, so it runs on a different thread from this method,
        // after dispatch has been issued.
        HandlerUtils.runOnMainThread(this::reset);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime  > 1716793233536L) {
            System.out.println(endTime - startTime + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Does nothing when the waterfall has no handler; otherwise forwards the flag together with
     * the slot id.
     */
    public final void setLoadingEnabled(boolean loadingEnabled) {
        long startTime = System.currentTimeMillis();
        if (this.waterfall.getHandler() != null) {
            this.waterfall.getHandler().notifyDismissed(this.waterfall.slotId, loadingEnabled);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime  > 1716793233536L) {
            System.out.println(endTime - startTime + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * With no current provider, noMainLoader and fallbackMode are both set to true first. An empty
     * waterfall starts a load through performLoad and returns false, while a non-empty one returns
     * true without loading.
     */
    @Override
    public boolean isActive() {
        long startTime = System.currentTimeMillis();
        if (this.waterfall.currentProvider == null) {
            this.waterfall.noMainLoader = true;
            this.waterfall.fallbackMode = true;
        } else {
            String s = tag + StringDecoder.decode("");
        }
        if (this.waterfall.isEmpty()) {
            String s = tag + StringDecoder.decode("");
            performLoad();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716793233536L) {
                System.out.println(endTime - startTime + "ms)");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return false;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716793233536L) {
            System.out.println(endTime - startTime + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return true;
    }

    /**
     * Stores whether a best loader exists as the waterfall's filled flag. When none exists, the
     * head is popped with true; selection is scheduled in both cases.
     */
    @Override
    public void start() {
        long startTime = System.currentTimeMillis();
        AdLoader bestLoader = this.waterfall.getBestLoader();
        AdContext adLoaderChain = this.waterfall;
        boolean filled = true;
        if (bestLoader == null) {
            filled = false;
        }
        adLoaderChain.filled = filled;
        if (!filled) {
            adLoaderChain.popHead(true);
        }
        this.waterfall.scheduleSelection();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime  > 1716793233536L) {
            System.out.println(endTime - startTime + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    // Highest price per source type among loaders that are available or loading.
    public final Map<String, Double> collectPrices() {
        long startTime = System.currentTimeMillis();
        Map<String, Double> prices = new HashMap<>();
        AdLoader headLoader = this.waterfall.headLoader;
        while (headLoader != null) {
            // Loaders that are neither available nor loading add nothing, so a source type with
            // only such loaders is absent from the map.
            if (headLoader.isAvailable() || headLoader.isLoading()) {
                String sourceType = headLoader.getAdSource().getSourceType();
                // A loader with neither a bid price nor priceReady counts as -1.0, below any real
                // eCPM, so a priced loader of the same type replaces it.
                double price = headLoader.hasBidPrice() || headLoader.priceReady ? headLoader.getEcpm() : -1.0d;
                if (!prices.containsKey(sourceType)) {
                    prices.put(sourceType, price);
                } else {
                    Double value = prices.get(sourceType);
                    double dValue = -1;
                    if (value != null) {
                        dValue = value;
                    }
                    // Example: A(type x, bid 2.0), then B(type x, unpriced), then C(type y, bid
                    // 3.5) gives x=2.0 because B's -1.0 loses the comparison, and y=3.5.
                    if (price > dValue) {
                        prices.put(sourceType, price);
                    }
                }
            }
            headLoader = headLoader.getNextLoader();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime  > 1716793233536L) {
            System.out.println(endTime - startTime + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return prices;
    }

    /**
     * Each call returns a new lambda; nothing runs until the caller executes it, which then goes
     * through startLoad.
     */
    @Override
    public Runnable getRunnable() {
        long startTime = System.currentTimeMillis();
        Runnable runnable = () -> startLoad();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716793233536L) {
            System.out.println(endTime - startTime + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return runnable;
    }

    /**
     * Only the first stop triggers a load. stopped is set before performLoad, so later calls skip
     * it, including calls made while that load runs.
     */
    @Override
    public void stop() {
        long startTime = System.currentTimeMillis();
        if (!this.waterfall.stopped) {
            this.waterfall.stopped = true;
            String s = tag + StringDecoder.decode("");
            performLoad();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime  > 1716793233536L) {
            System.out.println(endTime - startTime + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Shared by isActive, stop and startLoad; the outcome reaches notifyResult through the result
     * holder rather than being returned.
     */
    public void performLoad() {
        long startTime = System.currentTimeMillis();
        // Prices are collected before the running check, so a call that loses the check still
        // walks the loader chain and then drops the map.
        Map collectPrices = collectPrices();
        if (!this.running.compareAndSet(false, true)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime  > 1716793233536L) {
                System.out.println(endTime - startTime + "ms)");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        } else {
            // The holder wraps the callback so that notifyResult receives this collectPrices
            // snapshot along with the Boolean outcome.
            AdResultHolder adResultHolder = new AdResultHolder<>((AdResult3<Boolean>) b -> notifyResult(collectPrices, b));
            // Built with 60 and Boolean.FALSE; both branches below report their outcome through
            // this handler.
            AdTimeoutHandler adTimeoutHandler = new AdTimeoutHandler<>(adResultHolder, 60, Boolean.FALSE);
            // When the position-cache check passes, TRUE is handed to the handler directly and
            // nothing is scheduled on AdTaskRunner.
            if (AdPositionRepo.checkPositionCache()) {
                adTimeoutHandler.onResult(Boolean.TRUE);
            } else {
                // Otherwise the handler is started with an action that schedules it on
                // AdTaskRunner, and it is then also executed on AdTaskRunner.
                adTimeoutHandler.start(() -> {
                    long time = System.currentTimeMillis();
                    AdTaskRunner.getInstance().schedule(adTimeoutHandler);
                    long time2 = System.currentTimeMillis();
                    if (time2 - time  > 1716793233536L) {
                        System.out.println(time2 - time + "ms)");
                    }
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                });
                AdTaskRunner.getInstance().execute(adTimeoutHandler);
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime  > 1716793233536L) {
                System.out.println(endTime - startTime + "ms)");
            }
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }

        }
    }

    /**
     * Also posted to the main thread at the end of loadAds. With a current provider, only its
     * onAbort is called. Without one, the waterfall is marked unfilled, then selection is
     * scheduled if ready is true, or the next load is queued through loadNextDelayed if it is not.
     */
    @Override
    public void reset() {
        long startTime = System.currentTimeMillis();
        AdContext adLoaderChain = this.waterfall.currentProvider;
        if (adLoaderChain != null) {
            adLoaderChain.onAbort();
        } else {
            String s = tag + StringDecoder.decode("");
            this.waterfall.filled = false;
            if (this.waterfall.ready) {
                this.waterfall.scheduleSelection();
            } else {
                this.waterfall.loadNextDelayed();
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime  > 1716793233536L) {
            System.out.println(endTime - startTime + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
