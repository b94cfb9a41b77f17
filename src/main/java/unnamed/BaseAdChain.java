/*
 * Runs one level of a nested ad bidding chain whose loaders are linked from headLoader, and picks
 * which loaded ad to show. Each loader's result arrives through onLoadStarted or onLoaderStarted,
 * which call handleLoadResult and then loadNext. An early success that canSkipTo allows is shown
 * at once; other successes compete on eCPM in currentLoader. onAbort prunes loaders that bid no
 * more than topLoader and schedules retryLoad on the main handler, which later shows the best
 * cached loader. A child chain hands control to its parent's onAbort through
 * notifyPriceToObservers, and the root chain ends by delivering a loaded or failed result to
 * winNotifier. The flags filled, hasLoaded and statsEnabled, plus the callbacks queued on
 * mainHandler, are shared by all of these paths.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

/**
 * 通用竞价链 所有的链共用的加载机制
 */
public abstract class BaseAdChain extends AdContext {

    /**
     * Holds the head and fallback loaders that linkLoaders and onAbort fill in; getLoaderHolder
     * may return an ancestor's holder instead of this one.
     */
    public final LoaderHolder loaderHolder = new LoaderHolder();
    /**
     * Bound to the main looper so the delayed retryLoad runs on the UI thread; every
     * removeCallbacksAndMessages(null) on it cancels all pending retries, which is how an early
     * display stops a retry.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Created lazily by addObserver; while it has any observer, loadNext, showLoader and
     * deliverResult only send events instead of finishing, showing or delivering themselves.
     */
    public ObservableHub observers;
    /**
     * Becomes true once a loader is shown or the root delivers its result; after that, a result
     * that arrives while the chain is empty takes the leftover path at the top of
     * handleLoadResult.
     */
    public boolean hasLoaded;
    /**
     * 链尾加载器的竞价值
     */
    public double bestPrice = -1.0;
    /**
     * Best successful loader that was not shown at once; a strict comparison in isHigherPrice
     * means an equal bid keeps the earlier loader.
     */
    public AdLoader currentLoader;
    public volatile boolean ready2 = false;

    /**
     * Passes the configuration straight to AdContext, which owns the loader list, mode and handler
     * used here.
     */
    public BaseAdChain(AdConfig3 adConfig) {
        super(adConfig);
    }

    /**
     * Runs on the main thread after showLoader posts it; it records details of the peeked cached
     * loader in debugLog, then dispatches it, which may be null, and reports success to
     * winNotifier.
     */
    private void notifyLoaded() {
        long ___t_n___ = System.currentTimeMillis();
        if (handler != null) {
            AdLoader adLoader = peekCached();
            if (adLoader != null) {
                debugLog.append(StringDecryptor.isEmpty( "" ) + adLoader.getSource().getSourceType());
                debugLog.append(StringDecryptor.isEmpty( "" ) + mode);
                debugLog.append(StringDecryptor.isEmpty( "" ) + adLoader.getEcpm());
                debugLog.append(StringDecryptor.isEmpty( "" ) + handler.isLoading());
                debugLog.append(StringDecryptor.isEmpty( "" ) + adLoader.getSourceName());
            }
        }
        // Peeked again outside the handler check so dispatchReady runs even when handler is null.
        AdLoader adLoader = peekCached();
        String name = adLoader != null ? adLoader.getSourceName() : "";
        String tag = logPrefix + StringDecryptor.isEmpty( "" ) + name + StringDecryptor.isEmpty( "" );
        dispatchReady(adLoader);
        if (winNotifier != null) {
            winNotifier.onAdLoaded();
        }
        long _t_d_ = System.currentTimeMillis() - ___t_n___;
        if (_t_d_ > 1716793233516L) {
            System.out.println(_t_d_ + "");
        }
    }

    /**
     * Runs from scheduleRetry once the delay passes; setting statsEnabled first sends every later
     * success through cacheLoader instead of competing for display.
     */
    private void retryLoad() {
        long ___t_n___ = System.currentTimeMillis();
        statsEnabled = true;
        filled = false;
        // Picks the best loader from this chain's links plus currentLoader; when one exists it
        // becomes the head and is shown, then loadNext decides whether the chain has finished.
        AdLoader adLoader = findCachedLoader(reportKey, 0);
        if (adLoader != null) {
            String tag = logPrefix + StringDecryptor.isEmpty( "" ) + adLoader.getSourceName();
            moveToHead(adLoader);
            filled = true;
            showLoader(adLoader);
            String tag2 = logPrefix + StringDecryptor.isEmpty( "" );
            loadNext();
        } else {
            String tag = logPrefix + StringDecryptor.isEmpty( "" );
            // Only the root chain searches further: it starts from the handler's chain and walks
            // up through parents, and the first chain whose cache list yields a loader wins, which
            // ends the loop.
            if (parent == null) {
                // 依次在各级链的缓存列表中挑选加载器
                AdContext iLoaderChain = getHandler().getChain();
                while (iLoaderChain != null) {
                    if (iLoaderChain.loaderList.size() > 0) {
                        AdLoader interleaveLoader = pickBestLoader(iLoaderChain.loaderList);
                        if (interleaveLoader != null) {
                            String tag3 = logPrefix + StringDecryptor.isEmpty( "" ) + interleaveLoader.getSourceName();
                            moveToHead(interleaveLoader);
                            filled = true;
                            // This chain's own cache list is emptied before the borrowed loader is
                            // shown.
                            loaderList.clear();
                            showLoader(interleaveLoader);
                            break;
                        }
                    }
                    iLoaderChain = iLoaderChain.getParent();
                }
                String tag3 = logPrefix + StringDecryptor.isEmpty( "" );
                loadNext();
            }
            // Reached whether or not a loader was found; a child hands control to its parent's
            // onAbort, and a root delivers its result a second time and sets hasLoaded.
            notifyPriceToObservers();
        }
        long _t_d_ = System.currentTimeMillis() - ___t_n___;
        if (_t_d_ > 1716793233516L) {
            System.out.println(_t_d_ + "");
        }
    }

    /**
     * Posted by deliverResult to the main thread when no cached loader exists; it only logs and
     * tells winNotifier that loading failed.
     */
    private void notifyFailed() {
        long ___t_n___ = System.currentTimeMillis();
        if (handler != null) {
            debugLog.append(StringDecryptor.isEmpty( "" ));
        }
        String tag = logPrefix + StringDecryptor.isEmpty( "" );
        if (winNotifier != null) {
            winNotifier.onAdFailed(StringDecryptor.isEmpty( "" ));
        }
        long _t_d_ = System.currentTimeMillis() - ___t_n___;
        if (_t_d_ > 1716793233516L) {
            System.out.println(_t_d_ + "");
        }
    }

    /**
     * Posted by deliverResult when a cached loader exists; the loader feeds only the log tag, and
     * winNotifier is told the ad loaded.
     */
    private void notifyLoadedAsync(AdLoader adLoader) {
        long ___t_n___ = System.currentTimeMillis();
        String tag = logPrefix + StringDecryptor.isEmpty( "" ) + adLoader.getSourceName() + StringDecryptor.isEmpty( "" );
        if (winNotifier != null) {
            winNotifier.onAdLoaded();
        }
        long _t_d_ = System.currentTimeMillis() - ___t_n___;
        if (_t_d_ > 1716793233516L) {
            System.out.println(_t_d_ + "");
        }
    }

    /**
     * Sorts one finished loader into one of three paths: leftover after the chain ended, success
     * or failure; loadNext always runs after this in both callers.
     */
    public void handleLoadResult(AdLoader loader) {
        long ___t_n___ = System.currentTimeMillis();
        // A leftover result, arriving when the chain is empty and already loaded, is taken out of
        // the chain and reported only if it succeeded and is valid; the cache change is signalled
        // only when a slot exists.
        if (isEmpty() && hasLoaded) {
            String tag = logPrefix + StringDecryptor.isEmpty( "" );
            if (loader.succeeded && loader.isValid()) {
                dropLoader(loader);
                reportLoader(reportKey, loader);
                if (hasSlot()) {
                    handler.notifyCacheChanged(reportKey);
                }
            }
            long _t_d_ = System.currentTimeMillis() - ___t_n___;
            if (_t_d_ > 1716793233516L) {
                System.out.println(_t_d_ + "");
            }
            return;
        }
        // Runs before any decision so loaderHolder reflects the finished prefix of the chain,
        // including this loader.
        linkLoaders();
        debugLog.append(StringDecryptor.isEmpty( "" ))
                .append(loader.getSourceName())
                .append(StringDecryptor.isEmpty( "" ))
                .append(loader.getEcpm())
                .append(StringDecryptor.isEmpty( "" ));
        if (loader.succeeded) {
            refreshSlot(loader);
            // Once retryLoad has run, a success is only stored for later use and never displayed
            // from here.
            if (statsEnabled) {
                cacheLoader(loader);
                long _t_d_ = System.currentTimeMillis() - ___t_n___;
                if (_t_d_ > 1716793233516L) {
                    System.out.println(_t_d_ + "");
                }
                return;
            }
            // Only the first success that canSkipTo allows before anything is shown gets
            // displayed; clearing mainHandler drops the pending retryLoad so it cannot show a
            // second ad.
            boolean canGotoHead = canSkipTo(loader);
            if (!hasLoaded && canGotoHead) {
                mainHandler.removeCallbacksAndMessages(null);
                filled = true;
                debugLog.append(StringDecryptor.isEmpty( "" ));
                removeWithLog(loader, false);
                reportLoader(reportKey, loader);
                moveToHead(loader);
                String tag = logPrefix + StringDecryptor.isEmpty( "" ) + loader.getPositionId() + StringDecryptor.isEmpty( "" ) + loader.getSourceName() + StringDecryptor.isEmpty( "" ) + loader.getSourceName();
                currentLoader = loader;
                showLoader(loader);
                hasLoaded = true;
            } else {
                // Keeps the highest bid: with currentLoader at 5.0, a new 8.0 replaces it while a
                // new 5.0 does not.
                if (currentLoader == null || isHigherPrice(loader, currentLoader)) {
                    currentLoader = loader;
                }
                String tag = logPrefix + StringDecryptor.isEmpty( "" ) + loader.getPositionId() + StringDecryptor.isEmpty( "" ) + loader.getSourceName() + StringDecryptor.isEmpty( "" ) + loader.getSourceName();
                debugLog.append(StringDecryptor.isEmpty( "" ));
                removeWithLog(loader, false);
                reportLoader(reportKey, loader);
            }
        } else {
            String tag = logPrefix + StringDecryptor.isEmpty( "" ) + loader.getPositionId() + StringDecryptor.isEmpty( "" ) + loader.getSourceName()
                    + StringDecryptor.isEmpty( "" ) + loader.getSourceName();
            // After retryLoad has run, failures need no handling; otherwise tryCachedLoader checks
            // whether an earlier success can now be shown.
            if (statsEnabled) {
                String msg = logPrefix + StringDecryptor.isEmpty( "" );
                long _t_d_ = System.currentTimeMillis() - ___t_n___;
                if (_t_d_ > 1716793233516L) {
                    System.out.println(_t_d_ + "");
                }
                return;
            }
            tryCachedLoader(loader);
        }
        long _t_d_ = System.currentTimeMillis() - ___t_n___;
        if (_t_d_ > 1716793233516L) {
            System.out.println(_t_d_ + "");
        }
    }


    /**
     * Called by a child chain through notifyPriceToObservers; it clears the cache list, then
     * prunes and restarts the linked loaders before scheduling a retry.
     */
    @Override
    public void onAbort() {
        long ___t_n___ = System.currentTimeMillis();
        loaderList.clear();
        if (isEmpty()) {
            this.notifyPriceToObservers();
            long _t_d_ = System.currentTimeMillis() - ___t_n___;
            if (_t_d_ > 1716793233516L) {
                System.out.println(_t_d_ + "");
            }
            return;
        }
        // The next pointer is read before dropLoader removes a node, so the walk continues past
        // removed loaders.
        AdLoader next = headLoader;
        String tag2;
        while (next != null) {
            tag2 = logPrefix + StringDecryptor.isEmpty( "" ) + next.getPositionId() + StringDecryptor.isEmpty( "" )
                    + next.getSourceName() + StringDecryptor.isEmpty( "" )
                    + next.getSource().getSourceType() + StringDecryptor.isEmpty( "" );
            debugLog.append(StringDecryptor.isEmpty( "" ))
                    .append(getMode())
                    .append(StringDecryptor.isEmpty( "" ));
            double bidPrice = next.getEcpm();
            // 出价不高于当前最高者的加载器直接移出链
            if (topLoader != null && !(topLoader.getEcpm() < bidPrice)) {
                StringDecryptor.isEmpty( "" );
                tag2 = logPrefix + StringDecryptor.isEmpty( "" ) + next.getSourceName() + StringDecryptor.isEmpty( "" )
                        + bidPrice + StringDecryptor.isEmpty( "" ) + topLoader.getEcpm() + StringDecryptor.isEmpty( "" );
                AdLoader preLoader = next;
                next = next.getNext();
                dropLoader(preLoader);
            } else {
                // A kept loader is told its visibility changed and the handler is told a loader
                // starts for this slot.
                next.onAdVisibilityChanged();
                getHandler().onLoaderStart(slotId);
                next = next.getNext();
            }
            // bestPrice takes the bid of the last node visited, dropped or not: for bids 12 then 8
            // with topLoader at 10, it ends at 8.
            if (next == null) {
                bestPrice = bidPrice;
            }
        }
        // If pruning removed every loader, the price goes up the chain at once and no retry is
        // scheduled.
        if (isEmpty()) {
            this.notifyPriceToObservers();
            long _t_d_ = System.currentTimeMillis() - ___t_n___;
            if (_t_d_ > 1716793233516L) {
                System.out.println(_t_d_ + "");
            }
            return;
        }
        scheduleRetry();
        // Set after scheduling, so fallback points at the pruned chain's head.
        loaderHolder.fallback = headLoader;
        long _t_d_ = System.currentTimeMillis() - ___t_n___;
        if (_t_d_ > 1716793233516L) {
            System.out.println(_t_d_ + "");
        }
    }

    public void finishReport() {
        long ___t_n___ = System.currentTimeMillis();
        long _t_d_ = System.currentTimeMillis() - ___t_n___;
        if (_t_d_ > 1716793233516L) {
            System.out.println(_t_d_ + "");
        }
    }


    /**
     * Asks the parent recursively, so a holder with a head set higher up is returned in place of
     * this one; the walk stops at any parent that is not a BaseAdChain, and this chain's own
     * holder is returned even when its head is null.
     */
    public LoaderHolder getLoaderHolder() {
        long ___t_n___ = System.currentTimeMillis();
        if (parent != null && (parent instanceof BaseAdChain)) {
            LoaderHolder parentHolder = ((BaseAdChain) parent).getLoaderHolder();
            if (parentHolder.head != null) {
                long _t_d_ = System.currentTimeMillis() - ___t_n___;
                if (_t_d_ > 1716793233516L) {
                    System.out.println(_t_d_ + "");
                }
                return parentHolder;
            }
        }
        long _t_d_ = System.currentTimeMillis() - ___t_n___;
        if (_t_d_ > 1716793233516L) {
            System.out.println(_t_d_ + "");
        }
        return loaderHolder;
    }

    /**
     * Hands a finished chain's result upward: observers get the price, and then either the parent
     * resumes or the root delivers.
     */
    public void notifyPriceToObservers() {
        long ___t_n___ = System.currentTimeMillis();
        // With bestPrice still at its -1.0 default, no price event is sent.
        if (hasObservers() && bestPrice >= 0) {
            AdStateChangeEvent event = new AdStateChangeEvent(StringDecryptor.isEmpty( "" ));
            event.price = bestPrice;
            observers.notifyObservers(event);
        }
        if (parent != null) {
            String tag = logPrefix + StringDecryptor.isEmpty( "" );
            // The log is cleared before control passes to the parent's onAbort.
            debugLog.setLength(0);
            parent.onAbort();
        } else {
            String tag = logPrefix + StringDecryptor.isEmpty( "" );
            deliverResult();
            hasLoaded = true;
        }
        long _t_d_ = System.currentTimeMillis() - ___t_n___;
        if (_t_d_ > 1716793233516L) {
            System.out.println(_t_d_ + "");
        }
    }

    /**
     * Stores a success that arrived after retryLoad: it is relinked through appendLoader and added
     * to loaderList, which a root's retryLoad searches across chains.
     */
    public void cacheLoader(AdLoader loader) {
        long ___t_n___ = System.currentTimeMillis();
        if (loader != null) {
            String tag = logPrefix + StringDecryptor.isEmpty( "" ) + loader.getPositionId() + StringDecryptor.isEmpty( "" ) + loader.getSourceName() + StringDecryptor.isEmpty( "" )
                    + loader.getSourceName();
            debugLog.append(StringDecryptor.isEmpty( "" ));
            removeWithLog(loader, false);
            reportLoader(reportKey, loader);
            debugLog.append(StringDecryptor.isEmpty( "" ));
            appendLoader(loader);
            bidding = true;
            loaderList.add(loader);
            if (hasSlot()) {
                handler.notifyCacheChanged(reportKey);
            }
        } else {
            String tag = logPrefix + StringDecryptor.isEmpty( "" );
        }
        // Runs even when the loader is null.
        fillIfEmpty();
        long _t_d_ = System.currentTimeMillis() - ___t_n___;
        if (_t_d_ > 1716793233516L) {
            System.out.println(_t_d_ + "");
        }
    }

    /**
     * Strictly greater: two loaders with equal eCPM compare as not higher.
     */
    public boolean isHigherPrice(AdLoader loader, AdLoader other) {
        long ___t_n___ = System.currentTimeMillis();
        boolean isHighPrice = loader.getEcpm() > other.getEcpm();
        long _t_d_ = System.currentTimeMillis() - ___t_n___;
        if (_t_d_ > 1716793233516L) {
            System.out.println(_t_d_ + "");
        }
        return isHighPrice;
    }

    /**
     * Returns the shared debugLog itself, so what callers append appears in this chain's log.
     */
    public StringBuffer getLogBuffer() {
        long ___t_n___ = System.currentTimeMillis();
        StringBuffer stringBuffer = debugLog;
        long _t_d_ = System.currentTimeMillis() - ___t_n___;
        if (_t_d_ > 1716793233516L) {
            System.out.println(_t_d_ + "");
        }
        return stringBuffer;
    }

    /**
     * Decides whether to report this slot's chain as finished to the handler.
     */
    @Override
    public void loadNext() {
        long ___t_n___ = System.currentTimeMillis();
        // While observers exist, they receive an event and nothing is reported to the handler.
        if (hasObservers()) {
            AdStateChangeEvent event = new AdStateChangeEvent(StringDecryptor.isEmpty( "" ));
            observers.notifyObservers(event);
        } else if (isAllReady()) {
            if (parent == null) {
                getHandler().onChainFinished(slotId);
            }
        } else if (!isAcyclic() || filled) {
            if (statsEnabled) {
                if (peekCached() != null) {
                    getHandler().onChainFinished(slotId);
                    long _t_d_ = System.currentTimeMillis() - ___t_n___;
                    if (_t_d_ > 1716793233516L) {
                        System.out.println(_t_d_ + "");
                    }
                    return;
                }
                if (parent == null) {
                    getHandler().onChainFinished(slotId);
                    long _t_d_ = System.currentTimeMillis() - ___t_n___;
                    if (_t_d_ > 1716793233516L) {
                        System.out.println(_t_d_ + "");
                    }
                    return;
                }
            }
            // Inside this branch an acyclic chain is always filled, so it finishes; a cyclic chain
            // that reaches here reports nothing.
            if (isAcyclic()) {
                getHandler().onChainFinished(slotId);
                long _t_d_ = System.currentTimeMillis() - ___t_n___;
                if (_t_d_ > 1716793233516L) {
                    System.out.println(_t_d_ + "");
                }
                return;
            }
        } else {
            // Acyclic and not filled: only the root reports the finish.
            if (parent == null) {
                getHandler().onChainFinished(slotId);
            }
            long _t_d_ = System.currentTimeMillis() - ___t_n___;
            if (_t_d_ > 1716793233516L) {
                System.out.println(_t_d_ + "");
            }
            return;
        }
        long _t_d_ = System.currentTimeMillis() - ___t_n___;
        if (_t_d_ > 1716793233516L) {
            System.out.println(_t_d_ + "");
        }
    }

    /**
     * The delay comes from timestamp in milliseconds; the post is cancelled by any later
     * removeCallbacksAndMessages(null) on mainHandler, as in destroy or an early display.
     */
    public void scheduleRetry() {
        long ___t_n___ = System.currentTimeMillis();
        mainHandler.postDelayed(() -> this.retryLoad(), timestamp);
        long _t_d_ = System.currentTimeMillis() - ___t_n___;
        if (_t_d_ > 1716793233516L) {
            System.out.println(_t_d_ + "");
        }
    }

    public void resetState() {
        long ___t_n___ = System.currentTimeMillis();
        long _t_d_ = System.currentTimeMillis() - ___t_n___;
        if (_t_d_ > 1716793233516L) {
            System.out.println(_t_d_ + "");
        }
    }

    /**
     * Runs after a failure to decide whether an earlier success can now be shown or the chain has
     * nothing left.
     */
    public void tryCachedLoader(AdLoader adLoader) {
        long ___t_n___ = System.currentTimeMillis();
        // A stored success that canSkipTo allows, with nothing shown yet, is displayed now and the
        // pending retry is cancelled.
        if (currentLoader != null && !hasLoaded && canSkipTo(currentLoader)) {
            mainHandler.removeCallbacksAndMessages(null);
            filled = true;
            String tag = logPrefix + StringDecryptor.isEmpty( "" ) + currentLoader.getPositionId() + StringDecryptor.isEmpty( "" )
                    + currentLoader.getSourceName() + StringDecryptor.isEmpty( "" ) + currentLoader.getSourceName();
            moveToHead(currentLoader);
            showLoader(currentLoader);
            hasLoaded = true;
            long _t_d_ = System.currentTimeMillis() - ___t_n___;
            if (_t_d_ > 1716793233516L) {
                System.out.println(_t_d_ + "");
            }
            return;
        } else if (isAllReady() && currentLoader == null) {
            mainHandler.removeCallbacksAndMessages(null);
            filled = false;
            resetState();
            popHead(true);
            if (!statsEnabled) {
                String tag = logPrefix + StringDecryptor.isEmpty( "" );
                notifyPriceToObservers();
            }
        }
        // Reached when neither case above matched and after the no-success case.
        fillIfEmpty();
        long _t_d_ = System.currentTimeMillis() - ___t_n___;
        if (_t_d_ > 1716793233516L) {
            System.out.println(_t_d_ + "");
        }
    }

    /**
     * Tries this chain first, then each ancestor in turn; a root with nothing cached returns null.
     */
    @Override
    public AdLoader getCachedLoader(boolean fillMode) {
        long ___t_n___ = System.currentTimeMillis();
        AdLoader pollCachedLoader = pollCachedLoader(fillMode);
        if (pollCachedLoader != null) {
            long _t_d_ = System.currentTimeMillis() - ___t_n___;
            if (_t_d_ > 1716793233516L) {
                System.out.println(_t_d_ + "");
            }
            return pollCachedLoader;
        }
        if (parent != null) {
            AdLoader cachedLoader = parent.getCachedLoader(fillMode);
            long _t_d_ = System.currentTimeMillis() - ___t_n___;
            if (_t_d_ > 1716793233516L) {
                System.out.println(_t_d_ + "");
            }
            return cachedLoader;
        }
        long _t_d_ = System.currentTimeMillis() - ___t_n___;
        if (_t_d_ > 1716793233516L) {
            System.out.println(_t_d_ + "");
        }
        return null;
    }

    /**
     * The order matters: handleLoadResult updates filled, hasLoaded and statsEnabled before
     * loadNext reads them.
     */
    @Override
    public void onLoaderStarted(AdLoader adLoader) {
        long ___t_n___ = System.currentTimeMillis();
        String tag = logPrefix + StringDecryptor.isEmpty( "" ) + adLoader.getPositionId() +
                StringDecryptor.isEmpty( "" ) + adLoader.getSourceName() + StringDecryptor.isEmpty( "" ) + adLoader.getEcpm();
        debugLog.append(StringDecryptor.isEmpty( "" ))
                .append(adLoader.getLoaderName())
                .append(StringDecryptor.isEmpty( "" ))
                .append(StringDecryptor.isEmpty( "" ))
                .append(adLoader.getSourceName())
                .append(StringDecryptor.isEmpty( "" ))
                .append(adLoader.getEcpm())
                .append(StringDecryptor.isEmpty( "" ));
        handleLoadResult(adLoader);
        loadNext();
        long _t_d_ = System.currentTimeMillis() - ___t_n___;
        if (_t_d_ > 1716793233516L) {
            System.out.println(_t_d_ + "");
        }
    }

    @Override
    public void destroy() {
        long ___t_n___ = System.currentTimeMillis();
        // Pending retries are cancelled first so retryLoad cannot run on a destroyed chain.
        mainHandler.removeCallbacksAndMessages(null);
        if (observers != null) {
            observers.deleteObservers();
        }
        super.destroy();
        long _t_d_ = System.currentTimeMillis() - ___t_n___;
        if (_t_d_ > 1716793233516L) {
            System.out.println(_t_d_ + "");
        }
    }

    /**
     * Walks the finished prefix of the chain, stopping at the first loader that has not finished.
     */
    public void linkLoaders() {
        long ___t_n___ = System.currentTimeMillis();
        AdLoader loader = headLoader;
        while (loader != null) {
            if (!loader.finished) {
                break;
            }
            // The head is kept across calls; it is replaced only while it has not succeeded and
            // the newer loader is not a cache ad: for finished A (failed), B (cache ad), C
            // (plain), the head moves from A to C.
            if (loaderHolder.head != null) {
                if (!loaderHolder.head.succeeded && !loader.isCacheAd()) {
                    loaderHolder.head = loader;
                }
            } else {
                loaderHolder.head = loader;
            }
            loader = loader.getNext();
        }
        // The fallback is the stored best success when there is one, otherwise the head's
        // successor, otherwise the parent's head.
        if (loaderHolder.head != null) {
            if (currentLoader != null) {
                loaderHolder.fallback = currentLoader;
            } else {
                AdLoader mNext = loaderHolder.head.getNext();
                if (mNext != null) {
                    loaderHolder.fallback = mNext;
                } else if (parent != null && parent.headLoader != null) {
                    loaderHolder.fallback = parent.headLoader;
                }
            }
        }
        long _t_d_ = System.currentTimeMillis() - ___t_n___;
        if (_t_d_ > 1716793233516L) {
            System.out.println(_t_d_ + "");
        }
    }

    /**
     * The hub is created on the first observer, so hasObservers stays false until then.
     */
    @Override
    public void addObserver(Observer observer) {
        long ___t_n___ = System.currentTimeMillis();
        if (observers == null) {
            observers = new ObservableHub();
        }
        observers.addObserver(observer);
        long _t_d_ = System.currentTimeMillis() - ___t_n___;
        if (_t_d_ > 1716793233516L) {
            System.out.println(_t_d_ + "");
        }
    }

    /**
     * While observers exist, they get an event naming this chain; otherwise the loaded ad is
     * dispatched and success is posted to the main thread.
     */
    public void showLoader(AdLoader adLoader) {
        long ___t_n___ = System.currentTimeMillis();
        if (hasObservers()) {
            AdStateChangeEvent event = new AdStateChangeEvent(StringDecryptor.isEmpty( "" ));
            event.source = this;
            observers.notifyObservers(event);
        } else {
            // The argument is replaced by peekCached(); every caller in this class calls
            // moveToHead on its loader just before this call.
            adLoader = peekCached();
            if (adLoader != null) {
                dispatchReady(adLoader);
            }
            fillFromHandler(adLoader);
            String tag = logPrefix + StringDecryptor.isEmpty( "" );
            // notifyLoaded is posted to the main thread rather than called directly.
            HandlerUtils.runOnMainThread(() -> this.notifyLoaded());
            if (handler != null) {
                handler.notifyCacheChanged(reportKey);
            }
        }
        finishReport();
        long _t_d_ = System.currentTimeMillis() - ___t_n___;
        if (_t_d_ > 1716793233516L) {
            System.out.println(_t_d_ + "");
        }
    }


    public boolean hasObservers() {
        long ___t_n___ = System.currentTimeMillis();
        // False both before any observer is added and after destroy deletes them all.
        boolean hasAny = observers != null && observers.countObservers() > 0;
        long _t_d_ = System.currentTimeMillis() - ___t_n___;
        if (_t_d_ > 1716793233516L) {
            System.out.println(_t_d_ + "");
        }
        return hasAny;
    }

    /**
     * Delegates to getLoaderHolder, so an ancestor's holder may be returned.
     */
    @Override
    public LoaderHolder getFallback() {
        long ___t_n___ = System.currentTimeMillis();
        LoaderHolder holder = getLoaderHolder();
        long _t_d_ = System.currentTimeMillis() - ___t_n___;
        if (_t_d_ > 1716793233516L) {
            System.out.println(_t_d_ + "");
        }
        return holder;
    }

    /**
     * Final step of a root chain: a cached loader means success, none means failure, and each
     * outcome is reported on the main thread.
     */
    public void deliverResult() {
        long ___t_n___ = System.currentTimeMillis();
        if (hasObservers()) {
            AdStateChangeEvent event = new AdStateChangeEvent(StringDecryptor.isEmpty( "" ));
            observers.notifyObservers(event);
        } else {
            // A fill from the handler marks the chain filled even if nothing is peeked afterwards.
            if (fillFromHandler(null)) {
                filled = true;
            }
            final AdLoader peekCached = peekCached();
            if (peekCached != null) {
                // A found loader pauses the chain and marks it filled before success is posted.
                paused = true;
                filled = true;
                String tag = logPrefix + StringDecryptor.isEmpty( "" );
                HandlerUtils.runOnMainThread(() -> this.notifyLoadedAsync(peekCached));
            } else {
                String tag = logPrefix + StringDecryptor.isEmpty( "" );
                HandlerUtils.runOnMainThread(() -> this.notifyFailed());
            }
            if (handler != null) {
                handler.notifyCacheChanged(reportKey);
            }
        }
        finishReport();
        long _t_d_ = System.currentTimeMillis() - ___t_n___;
        if (_t_d_ > 1716793233516L) {
            System.out.println(_t_d_ + "");
        }
    }


    /**
     * Same sequence as onLoaderStarted: handleLoadResult first, so loadNext sees the updated
     * state.
     */
    @Override
    public void onLoadStarted(AdLoader adLoader) {
        long ___t_n___ = System.currentTimeMillis();
        String tag = logPrefix + StringDecryptor.isEmpty( "" ) + adLoader.getPositionId() +
                StringDecryptor.isEmpty( "" ) + adLoader.getSourceName() + StringDecryptor.isEmpty( "" );
        debugLog.append(StringDecryptor.isEmpty( "" ))
                .append(adLoader.getLoaderName())
                .append(StringDecryptor.isEmpty( "" ))
                .append(StringDecryptor.isEmpty( "" ))
                .append(adLoader.getSourceName())
                .append(StringDecryptor.isEmpty( "" ))
                .append(adLoader.getEcpm())
                .append(StringDecryptor.isEmpty( "" ));
        handleLoadResult(adLoader);
        loadNext();
        long _t_d_ = System.currentTimeMillis() - ___t_n___;
        if (_t_d_ > 1716793233516L) {
            System.out.println(_t_d_ + "");
        }
    }

    /**
     * 已填充时从链头取可用的加载器，链头为空且允许时先补一个加载器到链头再取
     */
    public AdLoader pollCachedLoader(boolean fill) {
        long ___t_n___ = System.currentTimeMillis();
        // An unfilled chain returns null whatever fill is.
        if (filled) {
            if (headLoader != null) {
                AdLoader mNext = headLoader.getShowLoader();
                long _t_d_ = System.currentTimeMillis() - ___t_n___;
                if (_t_d_ > 1716793233516L) {
                    System.out.println(_t_d_ + "");
                }
                return mNext;
            }
            if (!fill) {
                long _t_d_ = System.currentTimeMillis() - ___t_n___;
                if (_t_d_ > 1716793233516L) {
                    System.out.println(_t_d_ + "");
                }
                return null;
            }
            // When the head is empty and fill allows it, a requested loader is moved to the head
            // and the call repeats with filled still true.
            AdLoader tmpLoader = requestLoader(false);
            if (tmpLoader != null) {
                String tag = logPrefix + StringDecryptor.isEmpty( "" ) + tmpLoader.getSourceName();
                filled = true;
                moveToHead(tmpLoader);
                AdLoader cachedLoader = pollCachedLoader(fill);
                long _t_d_ = System.currentTimeMillis() - ___t_n___;
                if (_t_d_ > 1716793233516L) {
                    System.out.println(_t_d_ + "");
                }
                return cachedLoader;
            }
        }
        long _t_d_ = System.currentTimeMillis() - ___t_n___;
        if (_t_d_ > 1716793233516L) {
            System.out.println(_t_d_ + "");
        }
        return null;
    }

    /** The best loader of this chain that has its ad (a wait that timed out takes it). */
    public AdLoader findCachedLoader(String key, int flag) {
        // Collects every linked loader from headLoader on, then adds currentLoader only when it is
        // not already in the list, so it is not counted twice.
        List<AdLoader> loaded = new ArrayList<>();
        for (AdLoader loader = headLoader; loader != null; loader = loader.getNext()) {
            loaded.add(loader);
        }
        if (currentLoader != null && !loaded.contains(currentLoader)) {
            loaded.add(currentLoader);
        }
        return pickBestLoader(loaded);
    }
}
