/*
 * Chooses and displays an ad from a waterfall of loaders held in the inherited loaderList.
 * takeValidLoader prunes that list from the front until it reaches an entry that is neither
 * finished nor accepted by AdLoaderEntry.canLoad. canShow checks the head loader from peekCached
 * and, when it fails, promotes a replacement from findLoader and checks again. showAd repeats the
 * head check, falls back to another loader when the head is unusable, and otherwise picks a target
 * loader (one in single mode, a target plus a backup in multiMode), then creates a child from it
 * and displays it. onLoaderSwitch records a change between loaders, and moveToHead is the shared
 * step that reorders the waterfall between these calls.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.Iterator;
import java.util.List;

public class AdWaterfallLoader extends AdWaterfall {
    public AdWaterfallLoader(AdConfig3 adConfig) {
        super(adConfig);
        // The log prefix reads sourceName and strategy, which are inherited fields, after
        // super(adConfig) has run, so it holds whatever values the parent constructor left in
        // them.
        this.logBuffer = StringDecryptor.decode("") + this.sourceName + StringDecryptor.decode("") + adConfig.getDescription() + StringDecryptor.decode("") + this.strategy + StringDecryptor.decode("");
    }

    // Removes finished or reloadable loaders from the list and returns the first usable one.
    public final AdLoader takeValidLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        List<AdLoader> cachedList = this.loaderList;
        // A null or empty list returns null without touching anything.
        if (cachedList != null && cachedList.size() != 0) {
            Iterator<AdLoader> it = this.loaderList.iterator();
            AdLoader found = null;
            try {
                while (it.hasNext()) {
                    AdLoader next = it.next();
                    // Entries are dropped in place through the iterator, so the list stays shorter
                    // even when nothing usable is found. For example, [A finished, B usable, C]
                    // becomes [B, C] and B is returned.
                    if (next.isFinished() || AdLoaderEntry.canLoad(next)) {
                        it.remove();
                    } else {
                        found = next;
                        break;
                    }
                }
            } catch (Exception unused) {
                // Any exception thrown while scanning gives a null result, but removals made
                // before it stay in the list.
                found = null;
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716793233528L) {
                System.out.println(elapsed + "");
            }
            // The found loader is returned but left at the front of the list, not removed.
            if (found != null) {
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return found;
            }
            for (int i = 0; i < 10; i++) {
            }
            // Reached only after every entry was removed, so the list is now empty.
            return null;
        } else {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716793233528L) {
                System.out.println(elapsed + "");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return null;
        }
    }

    /**
     * Recursive: when the head fails, a replacement is moved to the head and canShow runs again.
     * It stops only when a head passes or findLoader returns null.
     */
    @Override
    public boolean canShow() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader peekCached = peekCached();
        if (peekCached != null) {
            // Because && binds tighter than ||, this reads (not bidding, no position and not
            // outdated) or not finished. So any unfinished head passes. A finished bidding head
            // fails and goes to findLoader.
            if (!peekCached.isBidding() && !peekCached.hasPosition() && !peekCached.isOutdated() || !peekCached.isFinished()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716793233528L) {
                    System.out.println(elapsed + "");
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return true;
            }
            // The head's outdated flag steers which replacement findLoader looks for.
            AdLoader findLoader = findLoader(peekCached.isOutdated());
            if (findLoader != null) {
                String switchLog = this.logBuffer + StringDecryptor.decode("") + findLoader.getLoaderId();
                this.debugLog.append(StringDecryptor.decode(""));
                // The head being replaced is logged before moveToHead changes the order.
                appendLog(peekCached);
                moveToHead(findLoader);
                boolean result = canShow();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716793233528L) {
                    System.out.println(elapsed + "");
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return result;
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716793233528L) {
                System.out.println(elapsed + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            // A failing head with no replacement means nothing can be shown.
            return false;
        }
        // No head at all also gives false.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793233528L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return false;
    }

    /**
     * Unusable heads are replaced and showAd recurses on the new head. Otherwise a target loader
     * is chosen, a child is built from it and displayed. An empty waterfall ends in an error
     * callback.
     */
    @Override
    public void showAd(Activity activity, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        String startLog = this.logBuffer + StringDecryptor.decode("");
        AdLoader peekCached = peekCached();
        // Pruning runs before the head is examined, and its result is the first fallback
        // candidate.
        AdLoader takeValidLoader = takeValidLoader();
        int loopIndex = 0;
        if (peekCached != null) {
            peekCached.setWaterfall(this);
            String stateLog = this.logBuffer + StringDecryptor.decode("");
            boolean isFinished = peekCached.isFinished();
            boolean canLoad = AdLoaderEntry.canLoad(peekCached);
            // A head that is neither finished nor reloadable is still treated as finished when its
            // slot is enabled and isShowLimited reports it limited. The third argument to
            // isSlotEnabled is true only on the first attempt, when the retry count is 0.
            if (!isFinished && !canLoad && AdPreloader.isSlotEnabled(peekCached.getAdSource().getSourceType(), peekCached.getAdPositionType(), peekCached.getRetryCount() == 0) && isShowLimited(peekCached)) {
                isFinished = true;
            }
            if (isFinished || canLoad) {
                // buildResult captures why the head is unusable, for the failure report below.
                AdError2 buildResult = buildResult(peekCached, isFinished, canLoad);
                String resultLog = this.logBuffer + buildResult.getMessage() + StringDecryptor.decode("") + peekCached.getLoaderId();
                if (takeValidLoader != null) {
                    String switchLog = this.logBuffer + StringDecryptor.decode("") + takeValidLoader.getLoaderId();
                } else {
                    appendLog(peekCached);
                    // With nothing left after pruning, pickLoader is asked directly. The head
                    // itself is rejected as a fallback, since promoting it would make the
                    // recursive call meet the same unusable loader again.
                    takeValidLoader = pickLoader(peekCached.isOutdated(), true);
                    if (takeValidLoader == peekCached) {
                        takeValidLoader = null;
                    }
                    if (takeValidLoader != null) {
                        String switchLog = this.logBuffer + StringDecryptor.decode("") + takeValidLoader.getLoaderId();
                    }
                }
                if (takeValidLoader != null) {
                    this.debugLog.append(StringDecryptor.decode(""));
                    // The unusable head is removed before the fallback is promoted, and showAd
                    // then runs again on the new head.
                    removeWithLog(peekCached, false);
                    moveToHead(takeValidLoader);
                    showAd(activity, i);
                } else {
                    String switchLog = this.logBuffer + StringDecryptor.decode("");
                    String detailLog = buildResult.getCode() + StringDecryptor.decode("") + buildResult.getMessage();
                    // With no fallback, the head reports the failure code and message itself, then
                    // the waterfall's error path is notified.
                    peekCached.sendFailure(getAdContext(), detailLog);
                    notifyError(buildResult);
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716793233528L) {
                    System.out.println(elapsed + "");
                }
                for (; loopIndex < 10; loopIndex++) {
                }
                return;
            }
            String resultLog = this.logBuffer + StringDecryptor.decode("") + peekCached.getLoaderId();
            // Whether the head is cached steers which loader selectLoader or selectLoaders offers.
            boolean isCached = AdCacheManager.isCached(peekCached);
            AdLoader targetLoader;
            if (!this.multiMode) {
                // When compareLoaders returns a negative value, the pruned candidate replaces the
                // head and becomes the loader examined from here on.
                if (compareLoaders(peekCached, takeValidLoader) < 0) {
                    this.debugLog.append(StringDecryptor.decode(""));
                    appendLog(takeValidLoader);
                    moveToHead(takeValidLoader);
                    peekCached = takeValidLoader;
                }
                // A non-null result means another loader is displayed instead. The current head is
                // logged, demoted by moveToHead and, when not bidding, added to the report under
                // reportKey.
                targetLoader = selectLoader(peekCached, isCached);
                if (targetLoader != null) {
                    this.debugLog.append(StringDecryptor.decode(""));
                    appendLog(peekCached);
                    moveToHead(targetLoader);
                    if (!peekCached.isBidding()) {
                        addToReport(this.reportKey, peekCached);
                        getAdContext().recordLoader(this.reportKey);
                    }
                    String switchLog = this.logBuffer + StringDecryptor.decode("") + targetLoader.getLoaderName() + StringDecryptor.decode("") + peekCached.getLoaderName() + StringDecryptor.decode("");
                } else {
                    // With no alternative and the head inside its cache window, nothing is
                    // displayed. loadingFlag is cleared, type code 1 is reported, a bidding head
                    // gets show(), and the listener receives error -500.
                    if (AdCacheManager.isWithinCacheWindow(peekCached)) {
                        StringDecryptor.decode("");
                        String detailLog = this.logBuffer + StringDecryptor.decode("");
                        this.loadingFlag = false;
                        EventReporter2.reportTypeCode(peekCached.getStatisticsAdBean(), 1);
                        if (!peekCached.isBidding()) {
                            addToReport(this.reportKey, peekCached);
                            getAdContext().recordLoader(this.reportKey);
                        } else {
                            String showLog = this.logBuffer + StringDecryptor.decode("");
                            peekCached.show();
                        }
                        AdListener3 listener = this.adListener;
                        if (listener != null) {
                            listener.onAdError(new AdError2(-500, StringDecryptor.decode("")));
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1716793233528L) {
                            System.out.println(elapsed + "");
                        }
                        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                        return;
                    }
                    String switchLog = this.logBuffer + StringDecryptor.decode("");
                    // Outside the cache window the head itself becomes the loader to display.
                    targetLoader = peekCached;
                }
            } else {
                // The result array holds the target at index 0 and a backup at index 1, and either
                // may be null.
                AdLoader[] selectLoaders = selectLoaders(peekCached, isCached);
                targetLoader = selectLoaders[0];
                AdLoader backupLoader = selectLoaders[1];
                if (targetLoader != null) {
                    // In multi mode a bidding head gets show() before the switch, and the
                    // type-code report is sent whenever the head is inside its cache window.
                    if (peekCached.isBidding()) {
                        peekCached.show();
                    }
                    this.debugLog.append(StringDecryptor.decode(""));
                    appendLog(peekCached);
                    moveToHead(targetLoader);
                    if (!peekCached.isBidding()) {
                        addToReport(this.reportKey, peekCached);
                        getAdContext().recordLoader(this.reportKey);
                    }
                    if (AdCacheManager.isWithinCacheWindow(peekCached)) {
                        EventReporter2.reportTypeCode(peekCached.getStatisticsAdBean(), 1);
                    }
                    String switchLog = this.logBuffer + StringDecryptor.decode("") + targetLoader.getLoaderName() + StringDecryptor.decode("") + peekCached.getLoaderName() + StringDecryptor.decode("");
                } else {
                    if (AdCacheManager.isWithinCacheWindow(peekCached)) {
                        StringDecryptor.decode("");
                        String detailLog = this.logBuffer + StringDecryptor.decode("");
                        this.loadingFlag = false;
                        EventReporter2.reportTypeCode(peekCached.getStatisticsAdBean(), 1);
                        if (!peekCached.isBidding()) {
                            addToReport(this.reportKey, peekCached);
                            getAdContext().recordLoader(this.reportKey);
                        } else {
                            String showLog = this.logBuffer + StringDecryptor.decode("");
                            peekCached.show();
                        }
                        AdListener3 listener = this.adListener;
                        if (listener != null) {
                            listener.onAdError(new AdError2(-500, StringDecryptor.decode("")));
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1716793233528L) {
                            System.out.println(elapsed + "");
                        }
                        for (; loopIndex < 10; loopIndex++) {
                        }
                        return;
                    }
                    String switchLog = this.logBuffer + StringDecryptor.decode("");
                    targetLoader = peekCached;
                }
                // Runs on both multi-mode paths, with targetLoader never null here.
                AdChainHelper.linkLoaders(targetLoader, peekCached, backupLoader);
            }
            // The child is built from the chosen loader with this waterfall's params, context,
            // load config, position id and listener. It is linked to this waterfall before
            // display.
            AdLoader createChild = targetLoader.createChild(this.adParams, getAdContext(), this.loadConfig, this.positionId, this.adListener);
            createChild.setWaterfall(this);
            createChild.display(activity, i);
        } else {
            // Empty waterfall: loadingFlag is cleared, and the error is 509 when
            // getAdContext().finishLoader(positionId) returns true, otherwise 500.
            String stateLog = this.logBuffer + StringDecryptor.decode("");
            this.loadingFlag = false;
            notifyError(getAdContext().finishLoader(this.positionId) ? new AdError2(509, StringDecryptor.decode("")) : new AdError2(500, StringDecryptor.decode("")));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793233528L) {
            System.out.println(elapsed + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * previousLoader may be null, but adLoader is dereferenced without a check.
     */
    @Override
    public void onLoaderSwitch(AdLoader adLoader, AdLoader previousLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (previousLoader != null) {
            // The previous loader is logged through its own waterfall, which may not be this one,
            // and is reported under this waterfall's reportKey when not bidding.
            if (previousLoader.getWaterfall() != null) {
                this.debugLog.append(StringDecryptor.decode(""));
                previousLoader.getWaterfall().appendLog(previousLoader);
            }
            if (!previousLoader.isBidding()) {
                addToReport(this.reportKey, previousLoader);
            }
        }
        // Only a non-bidding new loader is logged, reported and moved to the head. Bidding loaders
        // keep their place in the list.
        if (!adLoader.isBidding()) {
            this.debugLog.append(StringDecryptor.decode(""));
            appendLog(adLoader);
            addToReport(this.reportKey, adLoader);
            moveToHead(adLoader);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793233528L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
