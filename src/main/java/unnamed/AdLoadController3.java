/*
 * Keeps a chain of ad loaders whose head is shown on request, and swaps in a replacement loader
 * when the head has expired or cannot be used. Every load callback goes through handleLoader:
 * onLoaderStarted, onLoadStarted and the main-thread retry from onAbort. handleLoader sets
 * loaderPending from the loader's succeeded flag and tells winNotifier on the main thread.
 * loaderPending then gates getCachedLoader and showAd, so the chain reports nothing cached and
 * will not show until a successful load has been handled. showAd may drop the head, move another
 * loader to the head and call itself again before it finally builds a child loader and displays
 * it.
 */
package unnamed;

import android.app.Activity;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/**
 * Loader chain that hands out its cached loaders and shows the first one that can be shown.
 */
public class AdLoadController3 extends AdContext {

    /** The loader this chain stands for, the one before it, and whether that loader has its ad. */
    public AdLoader currentLoader;
    public AdLoader lastLoader;
    public boolean loaderPending;

    /**
     * logPrefix is built once here from sourceName, the config description and mode, with one part
     * that differs when AdFlags.isDebug() is true; most later log strings start with it.
     */
    public AdLoadController3(AdConfig3 config) {
        super(config);
        String suffix = StringDecoder.decode("");
        String detecterSuffix = AdFlags.isDebug() ? StringDecoder.decode("") : suffix;
        logPrefix = StringDecoder.decode("") + sourceName + StringDecoder.decode("") + config.getDescription() +
                StringDecoder.decode("") + mode + StringDecoder.decode("") + detecterSuffix + StringDecoder.decode("");
    }


    /**
     * Creates a chain and attaches the given first loader to it.
     *
     * @param config  chain configuration
     * @param loader first loader
     * @return the new chain
     */
    public static AdLoadController3 createAndLoad(AdConfig3 config, AdLoader loader) {
        AdLoadController3 controller = new AdLoadController3(config);
        controller.attachLoader(loader);
        return controller;
    }

    private void notifyAdLoaded() {
        String adNo = logPrefix + StringDecoder.decode("");
        if (winNotifier != null) {
            winNotifier.onAdLoaded();
        }
    }

    private void notifyAdFailed() {
        if (winNotifier != null) {
            winNotifier.onAdFailed(StringDecoder.decode(""));
        }
    }

    /**
     * Makes the given loader the head of this chain, taking it over from any other chain.
     *
     * @param loader first loader
     */
    public final void attachLoader(AdLoader loader) {
        // Head and tail are both the given loader, so the chain starts with a single element.
        currentLoader = headLoader = loader;
        lastLoader = tailLoader = loader;
        // A loader owned by another chain is first removed through removeWithLog. currentLoader
        // and lastLoader are then set again, so they point at this loader whatever the removal
        // changed, and ownership moves to this chain last.
        if(loader.getOwner()!=this){
            debugLog.append(StringDecoder.decode(""));
            removeWithLog(loader, false);
            currentLoader = loader;
            lastLoader = loader;
            loader.setOwner(this);
        }
    }



    @Override
    public void onLoaderStarted(final AdLoader loader) {
        // A null loader returns before any state changes.
        if (loader == null) return;
        String adNo = logPrefix + StringDecoder.decode("") + loader.getSessionId() + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("");
        handleLoader(loader);
    }

    @Override
    public void onLoadStarted(AdLoader loader) {
        String adNo = logPrefix + StringDecoder.decode("") + loader.getSessionId() + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("");
        handleLoader(loader);
    }

    @Override
    public AdLoader getCachedLoader(boolean creatIfNull) {
        // Nothing is handed out until handleLoader has seen a successful load; a failed load, or a
        // show that stopped inside the cache window, sets loaderPending back to false.
        if (!loaderPending) {
            return null;
        }
        // With a current loader, its show loader is returned without changing the chain. Only when
        // there is none and creatIfNull is true is a new non-preload loader requested, moved to
        // the head and read back through peekCached.
        if (currentLoader != null) {
            return currentLoader.getShowLoader();
        } else if (creatIfNull) {
            AdLoader freshLoader = requestLoader(false);
            if (freshLoader != null) {
                String adNo = logPrefix + StringDecoder.decode("") + freshLoader.getPositionId();
                moveToHead(freshLoader);
                return peekCached();
            }
        }
        return null;
    }

    @Override
    public boolean canShow() {
        AdLoader loader = peekCached();
        if (loader == null) {
            return false;
        }

        // Only bidding, cache and preload loaders are checked for expiry; any other loader counts
        // as showable as soon as peekCached returns it.
        if (loader.isBidding() || loader.isCacheAd() || loader.isPreload()) {

            if(loader.isExpired()){

                // The replacement is requested with the same preload flag as the expired loader.
                // The recursive call checks the new head and ends when a head is not expired or no
                // replacement comes back. For example, an expired head is replaced by a fresh
                // loader that is not expired, and the call returns true.
                AdLoader freshLoader = requestLoader(loader.isPreload());
                if(freshLoader!=null){
                    String adNo = logPrefix + StringDecoder.decode("") + freshLoader.getPositionId();
                    debugLog.append(StringDecoder.decode(""));
                    dropLoader(loader);
                    moveToHead(freshLoader);
                    return canShow();
                }
                return false;
            }
        }
        return true;
    }

    @Override
    public void showAd(Activity context, int iCostPrice) {
        String adNo = logPrefix + StringDecoder.decode("");
        // Showing before a successful load reports error -500 through notifyResult.
        if (!loaderPending) {
            String logN = logPrefix + StringDecoder.decode("");
            notifyResult(new AdError2(-500, StringDecoder.decode("")));
            return;
        }

        AdLoader loader = peekCached();

        if (loader == null) {
            // With no cached loader and a handler that has already shown, error 506 goes to
            // winNotifier.onAdShowFailed. If the handler has not shown, or winNotifier is null,
            // error 509 goes through notifyResult instead.
            if(getHandler()!=null&&getHandler().isShown()){
                if (winNotifier != null) {
                    winNotifier.onAdShowFailed(new AdError2(506,
                            StringDecoder.decode("")));
                    return;
                }
            }
            adNo = logPrefix + StringDecoder.decode("");
            notifyResult(new AdError2(509, StringDecoder.decode("")));
            return;
        }
        loader.setOwner(this);
        adNo = logPrefix + StringDecoder.decode("");
        // showReady holds the expiry flag and ready2Show the result of AdLoaderEntry.canLoad;
        // either one being true sends the loader down the replacement path below.
        boolean showReady = loader.isExpired();
        boolean ready2Show = AdLoaderEntry.canLoad(loader);

        // An unexpired loader gets one tryShowCached attempt, but only when its slot is enabled
        // and the check runs on the first attempt (retry count 0). Success also routes the loader
        // to the replacement path.
        if (!showReady && !ready2Show && AdPreloader.isSlotEnabled(loader.getSource().getSourceType(), loader.getAdType(), loader.getRetryCount() == 0)) {
            if (tryShowCached(loader)) {
                showReady = true;
            }
        }
        // The head loader cannot be shown: switch to another loader or report the error
        if (showReady || ready2Show) {
            AdError2 err = buildResult(loader, showReady, ready2Show);
            adNo = logPrefix + err.getMessage() + StringDecoder.decode("") + loader.getPositionId();
            dropLoader(loader);
            // A next loader equal to the dropped one is treated as no replacement, which keeps the
            // recursive showAd from looping on the same loader. The recursion runs with the new
            // head and ends when a head passes both checks or no other loader comes back.
            AdLoader next = requestFromHandler(loader.isPreload(), true);
            if (next == loader) {
                next = null;
            }
            if (next != null) {
                adNo = logPrefix + StringDecoder.decode("") + next.getPositionId();
                debugLog.append(StringDecoder.decode(""));
                removeWithLog(loader, false);
                moveToHead(next);
                showAd(context, iCostPrice);
                return;
            }
            adNo = logPrefix + StringDecoder.decode("");
            // With no replacement, the failure goes to the handler keyed by the error code
            // followed by its message, and the same error goes to notifyResult.
            String storageKey = err.getCode() + StringDecoder.decode("") + err.getMessage();
            loader.sendFailure(getHandler(), storageKey);
            notifyResult(err);
            return;
        } 
        adNo = logPrefix + StringDecoder.decode("") + loader.getPositionId();
        // forbid is the loader's cache state, passed to whichever selection helper runs below.
        boolean forbid = AdCacheManager.isCached(loader);

        AdLoader loaderShowed;
        if(!ready){
             // A selected replacement takes the head. The old head is reported under reportKey and
             // recorded on the handler only when it is not a bidding loader.
             loaderShowed = selectLoader(loader,forbid);
            if(loaderShowed!=null){
                debugLog.append(StringDecoder.decode(""));
                dropLoader(loader);
                moveToHead(loaderShowed);
                if(!loader.isBidding()){
                    reportLoader(reportKey, loader);
                    getHandler().recordLoader(reportKey);
                }
                adNo = logPrefix + StringDecoder.decode("")+loaderShowed.getLoaderName()+StringDecoder.decode("")+loader.getLoaderName()+StringDecoder.decode("");

            }else {
                // With no replacement, a loader inside the cache window is not displayed. A
                // bidding loader is still shown through show(), type code 1 is reported, and
                // loaderPending is cleared so later calls return early. Error -500 then goes to
                // onAdShowFailed.
                if(AdCacheManager.isWithinCacheWindow(loader)){
                    String info = StringDecoder.decode("");
                    adNo = logPrefix+info;
                    if(loader.isBidding()){
                        String warn2 = logPrefix+StringDecoder.decode("");
                        loader.show();
                    }
                    EventReporter2.reportTypeCode(loader.getStatisticsAdBean(), 1);
                    loaderPending = false;
                    if (winNotifier != null) {
                        winNotifier.onAdShowFailed(new AdError2(-500,
                                StringDecoder.decode("")));
                    }
                    return;
                }
                adNo = logPrefix + StringDecoder.decode("");
                // Outside the cache window the original head is displayed itself.
                loaderShowed = loader;
            }
        }else {
            // selectLoaders returns a pair: index 0 is the loader to display and index 1 a failed
            // loader. Both are later passed to AdChainHelper.linkLoaders together with the
            // original head.
            AdLoader[] loaderS = selectLoaders(loader,forbid);
            loaderShowed  = loaderS[0];
            AdLoader loaderFailed = loaderS[1];
            if(loaderShowed!=null){
                // Unlike the single-selection branch, a bidding head is shown here even when a
                // replacement wins, and code 1 is reported whenever the head is inside the cache
                // window.
                if(loader.isBidding()){
                    loader.show();
                }
                debugLog.append(StringDecoder.decode(""));
                dropLoader(loader);
                moveToHead(loaderShowed);
                if(!loader.isBidding()){
                    reportLoader(reportKey, loader);
                    getHandler().recordLoader(reportKey);
                }
                if(AdCacheManager.isWithinCacheWindow(loader)){
                    EventReporter2.reportTypeCode(loader.getStatisticsAdBean(), 1);
                }
                adNo = logPrefix + StringDecoder.decode("")+loaderShowed.getLoaderName()+StringDecoder.decode("")+loader.getLoaderName()+StringDecoder.decode("");

            }else {
                if(AdCacheManager.isWithinCacheWindow(loader)){
                    String info = StringDecoder.decode("");
                    adNo = logPrefix+info;
                    if(loader.isBidding()){
                        String warn2 = logPrefix+StringDecoder.decode("");
                        loader.show();
                    }
                    EventReporter2.reportTypeCode(loader.getStatisticsAdBean(), 1);
                    loaderPending = false;
                    if (winNotifier != null) {
                        winNotifier.onAdShowFailed(new AdError2(-500,
                                StringDecoder.decode("")));
                    }
                    return;
                }

                adNo = logPrefix + StringDecoder.decode("");
                loaderShowed = loader;
            }
            AdChainHelper.linkLoaders(loaderShowed,loader,loaderFailed);
        }
        // The display goes through a child loader built from the chain's parameters, handler,
        // cache, slot id and winNotifier; this chain becomes its owner before display is called.
        AdLoader controller = loaderShowed.createChild(adParams, getHandler(), loaderCache, slotId, winNotifier);
        controller.setOwner(this);
        controller.display(context, iCostPrice);
    }

    @Override
    public void onAbort() {
        // An empty chain has nothing to retry. Otherwise the retry is posted to the main thread,
        // where runShowAd feeds currentLoader back through onLoaderStarted and so into
        // handleLoader.
        if (isEmpty()) {
            return;
        }
        String adNo = logPrefix + StringDecoder.decode("") + currentLoader.getPositionId();
        HandlerUtils.postMainThread(() -> runShowAd(),false);
    }

    private void runShowAd() {
        onLoaderStarted(currentLoader);
    }

    /**
     * Does nothing for this chain.
     */
    @Override
    public void loadNext() {
    }

    /**
     * Runs for every load callback; the loader's succeeded flag alone decides the outcome.
     */
    public final void handleLoader(AdLoader loader){
        if (isEmpty()) {
            return;
        }
        if(loader.succeeded){
            // loaderPending is set before the notification is queued, so a listener that reacts to
            // onAdLoaded finds a chain that already hands out its cached loader.
            loaderPending = true;
            AdLoader cachedLoader = peekCached();
            String adNo = cachedLoader!=null?(StringDecoder.decode("")+cachedLoader.getSourceName()+StringDecoder.decode("")+cachedLoader.getPositionId()+StringDecoder.decode("")+cachedLoader.getEcpm()+StringDecoder.decode("")):"";
            String adNo2 = logPrefix+StringDecoder.decode("")+loader.getSessionId()+StringDecoder.decode("")+loader.getPositionId()+StringDecoder.decode("")+loader.getPositionId();
            String adNo3 = logPrefix+StringDecoder.decode("")+adNo;

            HandlerUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    notifyAdLoaded();
                }
            });
        }else {
            // A failure clears loaderPending, so getCachedLoader returns null and showAd reports
            // -500 until a later load succeeds.
            loaderPending = false;
            HandlerUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    notifyAdFailed();
                }
            });

        }
    }

}
