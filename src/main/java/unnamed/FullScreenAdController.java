/*
 * Decides what happens when a full-screen ad slot is asked to show, or asked whether it can show.
 * showAdChain takes the chain's cached loader and then does one of three things: it shows the
 * loader through a child loader, swaps in a replacement and runs again, or reports an error to
 * winNotifier. Which one depends on whether the loader is finished, is flagged by
 * AdLoaderEntry.canLoad, or is outbid by another candidate. With no cached loader it hands over to
 * the waterfall chain or reports 509 or 500. canShow follows the same lookup order but displays
 * nothing.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * Full-screen variant of BaseAdChain that overrides showAd and canShow, both working on the chain
 * state inherited from the base class such as loaderList, waterfall, winNotifier, filled and
 * ready.
 */
public class FullScreenAdController extends BaseAdChain {

    public FullScreenAdController(AdConfig3 config) {
        super(config);
        // logPrefix is built once from sourceName, the config description and mode, and is
        // prepended to every message this class builds.
        logPrefix = StringDecryptor.decrypt("") + sourceName + StringDecryptor.decrypt("") + config.getDescription() + StringDecryptor.decrypt("") + mode + StringDecryptor.decrypt("");
    }

    // Shows the cached loader, switches to another loader, hands over to the fallback chain or reports an error
    public static void showAdChain(BaseAdChain baseAdManager, final Activity activity, final int activityId) {
        long start = System.currentTimeMillis();
        String tag = baseAdManager.cacheKey;
        String message = baseAdManager.logPrefix + StringDecryptor.decrypt("");
        
        // The cached loader is looked up first, and nextLoader is the best of loaderList picked
        // before any removal, so it is the first fallback if the cached loader turns out unusable.
        AdLoader loader = baseAdManager.getCachedLoader(true);
        AdLoader nextLoader = pickBestLoader2(baseAdManager.loaderList);

        // The handler records the report key whenever candidates exist, before anything is shown
        // or rejected.
        if (baseAdManager.loaderList.size() > 0) {
            baseAdManager.getHandler().recordLoader(baseAdManager.reportKey);
        }

        if (loader != null) {
            loader.setOwner(baseAdManager);
            message = baseAdManager.logPrefix + StringDecryptor.decrypt("");
            boolean unusable = loader.isFinished();
            boolean expired = AdLoaderEntry.canLoad(loader);

            // tryShowCached is attempted only when both flags are false and AdPreloader enables
            // the slot for the loader's source type, position type and whether its priority is
            // zero; a true return is treated like a finished loader and sends control into the
            // replacement branch below.
            if (!unusable && !expired
                    && AdPreloader.isSlotEnabled(loader.getSource().getSourceType(), loader.getAdPositionType(), loader.getPriority() == 0)
                    && baseAdManager.tryShowCached(loader)) {
                unusable = true;
            }

            if (unusable || expired) {
                AdError2 adError = baseAdManager.buildResult(loader, unusable, expired);
                message = baseAdManager.logPrefix + adError.getMessage() + StringDecryptor.decrypt("") + loader.getLoaderId();
                // Replacement order: the best loaderList candidate is preferred and removed from
                // the list so it cannot be picked twice; otherwise the cached loader is dropped
                // and the handler is asked for one matching its bidding flag.
                if (nextLoader != null) {
                    baseAdManager.loaderList.remove(nextLoader);
                    message = baseAdManager.logPrefix + StringDecryptor.decrypt("") + nextLoader.getLoaderId();
                } else {
                    baseAdManager.dropLoader(loader);
                    AdLoader foundLoader = baseAdManager.requestFromHandler(loader.isBidding(), true);
                    // A handler answer identical to the loader just dropped counts as no
                    // replacement, so the same loader is not retried.
                    nextLoader = foundLoader == loader ? null : foundLoader;
                    if (nextLoader != null) {
                        message = baseAdManager.logPrefix + StringDecryptor.decrypt("") + nextLoader.getLoaderId();
                    }
                }
                if (nextLoader != null) {
                    message = baseAdManager.logPrefix + StringDecryptor.decrypt("") + nextLoader.getLoaderId();
                    baseAdManager.debugLog.append(StringDecryptor.decrypt(""));
                    // The old loader is removed, the replacement moved to the head, and showAd
                    // runs this method again for the same chain, with each retry having consumed
                    // one candidate from loaderList or the handler.
                    baseAdManager.removeWithLog(loader, false);
                    baseAdManager.moveToHead(nextLoader);
                    baseAdManager.showAd(activity, activityId);
                } else {
                    message = baseAdManager.logPrefix + StringDecryptor.decrypt("");
                    // With no replacement the failure goes both to the loader's sendFailure with
                    // the handler, as code plus message, and to winNotifier when one is set.
                    String err = adError.getCode() + StringDecryptor.decrypt("") + adError.getMessage();
                    loader.sendFailure(baseAdManager.getHandler(), err);
                    if (baseAdManager.winNotifier != null) baseAdManager.winNotifier.onError(adError);
                }
                long diff = System.currentTimeMillis() - start;
                if (diff > 1716793233531L) {
                    System.out.println(diff + "");
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return;
            }
            message = baseAdManager.logPrefix + StringDecryptor.decrypt("") + loader.getLoaderId();
            // From here the cached loader is usable; isCache tells the selection calls whether it
            // comes from AdCacheManager's cache.
            boolean isCache = AdCacheManager.isCached(loader);
            AdLoader targetLoader = null;
            // When ready is false a single selectLoader call decides whether another loader
            // displaces the cached one; when true, selectLoaders returns a pair that is later
            // linked.
            if (!baseAdManager.ready) {
                targetLoader = baseAdManager.selectLoader(loader, isCache);
                if (targetLoader != null) {
                    baseAdManager.debugLog.append(StringDecryptor.decrypt(""));
                    baseAdManager.dropLoader(loader);
                    baseAdManager.moveToHead(targetLoader);
                    // Only a displaced non-bidding loader is reported and recorded under
                    // reportKey.
                    if (!loader.isBidding()) {
                        baseAdManager.reportLoader(baseAdManager.reportKey, loader);
                        baseAdManager.getHandler().recordLoader(baseAdManager.reportKey);
                    }
                    message = baseAdManager.logPrefix + StringDecryptor.decrypt("") + targetLoader.getEcpm() + StringDecryptor.decrypt("") + loader.getEcpm() + StringDecryptor.decrypt("");
                } else {
                    // No better loader and the cached loader is still inside the cache window: the
                    // show is refused with -500, type code 1 is reported, a non-bidding loader is
                    // dropped and reported, a bidding loader has show() called, and filled is
                    // cleared.
                    if (AdCacheManager.isWithinCacheWindow(loader)) {
                        String errorMessage = StringDecryptor.decrypt("");
                        message = baseAdManager.logPrefix + StringDecryptor.decrypt("");
                        EventReporter2.reportTypeCode(loader.getStatisticsAdBean(), 1);
                        if (!loader.isBidding()) {
                            baseAdManager.debugLog.append(StringDecryptor.decrypt(""));
                            baseAdManager.dropLoader(loader);
                            baseAdManager.reportLoader(baseAdManager.reportKey, loader);
                            baseAdManager.getHandler().recordLoader(baseAdManager.reportKey);
                        } else {
                            message = baseAdManager.logPrefix + StringDecryptor.decrypt("");
                            loader.show();
                        }
                        baseAdManager.filled = false;
                        if (baseAdManager.winNotifier != null)
                            baseAdManager.winNotifier.onError(new AdError2(-500, errorMessage));
                        long diff = System.currentTimeMillis() - start;
                        if (diff > 1716793233531L) {
                            System.out.println(diff + "");
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        return;
                    }
                    message = baseAdManager.logPrefix + StringDecryptor.decrypt("");
                    // Outside the cache window the cached loader itself becomes the target.
                    targetLoader = loader;
                }
            } else {
                // Index 0 is the loader to show, or null if none beats the cached one; index 1 is
                // handed to linkLoaders together with the cached loader.
                AdLoader[] dualLoaders = baseAdManager.selectLoaders(loader, isCache);
                targetLoader = dualLoaders[0];
                AdLoader originalLoader = dualLoaders[1];

                if (targetLoader != null) {
                    // Unlike the single-selection branch, a displaced bidding loader has show()
                    // called here before being dropped.
                    if (loader.isBidding()) {
                        loader.show();
                    }
                    baseAdManager.debugLog.append(StringDecryptor.decrypt(""));
                    baseAdManager.dropLoader(loader);
                    baseAdManager.moveToHead(targetLoader);

                    if (!loader.isBidding()) {
                        baseAdManager.reportLoader(baseAdManager.reportKey, loader);
                        baseAdManager.getHandler().recordLoader(baseAdManager.reportKey);
                    }

                    // Type code 1 is still reported for a displaced loader inside the cache
                    // window, even though the show goes ahead with the target.
                    if (AdCacheManager.isWithinCacheWindow(loader)) {
                        EventReporter2.reportTypeCode(loader.getStatisticsAdBean(), 1);
                    }

                    message = baseAdManager.logPrefix + StringDecryptor.decrypt("") + targetLoader.getEcpm() + StringDecryptor.decrypt("") + loader.getEcpm() + StringDecryptor.decrypt("");
                } else {
                    // Same refusal path as the single-selection branch when nothing outbids a
                    // loader still in the cache window.
                    if (AdCacheManager.isWithinCacheWindow(loader)) {
                        String errorMessage = StringDecryptor.decrypt("");
                        message = baseAdManager.logPrefix + StringDecryptor.decrypt("");
                        EventReporter2.reportTypeCode(loader.getStatisticsAdBean(), 1);
                        if (!loader.isBidding()) {
                            baseAdManager.debugLog.append(StringDecryptor.decrypt(""));
                            baseAdManager.dropLoader(loader);
                            baseAdManager.reportLoader(baseAdManager.reportKey, loader);
                            baseAdManager.getHandler().recordLoader(baseAdManager.reportKey);
                        } else {
                            message = baseAdManager.logPrefix + StringDecryptor.decrypt("");
                            loader.show();
                        }
                        baseAdManager.filled = false;
                        if (baseAdManager.winNotifier != null)
                            baseAdManager.winNotifier.onError(new AdError2(-500, errorMessage));
                        long diff = System.currentTimeMillis() - start;
                        if (diff > 1716793233531L) {
                            System.out.println(diff + "");
                        }
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                        return;
                    }
                    message = baseAdManager.logPrefix + StringDecryptor.decrypt("");
                    targetLoader = loader;
                }
                // Linking happens whether the target is a different loader or the cached loader
                // itself.
                AdChainHelper.linkLoaders(targetLoader, loader, originalLoader);
            }
            // targetLoader is non-null on every path that reaches here; the displayed object is a
            // child created with the chain's params, handler, loader cache, slot id and notifier,
            // not the target itself.
            AdLoader showLoader = targetLoader.createChild(baseAdManager.adParams, baseAdManager.getHandler(), baseAdManager.loaderCache, baseAdManager.slotId, baseAdManager.winNotifier);
            showLoader.setOwner(baseAdManager);
            showLoader.display(activity, activityId);

        } else if (baseAdManager.waterfall != null) {
            // Without a cached loader the waterfall chain handles the whole show request.
            message = baseAdManager.logPrefix + StringDecryptor.decrypt("");
            baseAdManager.waterfall.showAd(activity, activityId);
        } else {
            // No cached loader and no fallback chain
            message = baseAdManager.logPrefix + StringDecryptor.decrypt("");
            // filled is cleared and the error code is 509 when the handler's finishLoader for this
            // slot returns true, otherwise 500.
            baseAdManager.filled = false;
            int errorCode;
            String errorMessage;
            if (baseAdManager.getHandler().finishLoader(baseAdManager.slotId)) {
                errorCode = 509;
                errorMessage = StringDecryptor.decrypt("");
            } else {
                errorCode = 500;
                errorMessage = StringDecryptor.decrypt("");
            }
            if (baseAdManager.winNotifier != null)
                baseAdManager.winNotifier.onError(new AdError2(errorCode, errorMessage));
        }
        long diff = System.currentTimeMillis() - start;
        if (diff > 1716793233531L) {
            System.out.println(diff + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    /**
     * Returns the loader with the highest eCPM, breaking ties by higher priority and then higher
     * weight; comparisons are strict, so on a full tie the earlier element is kept, and an empty
     * list gives null.
     */
    public static AdLoader pickBestLoader2(List<AdLoader> loaders) {
        long start = System.currentTimeMillis();
        AdLoader bestLoader = null;
        for (AdLoader loader : loaders) {
            if (bestLoader == null) {
                bestLoader = loader;
                continue;
            }
            // Example: A(eCPM 8, priority 2, weight 1) then B(8, 2, 4) keeps B for its larger
            // weight; a later C(8, 3, 0) replaces B on priority despite weight 0; a later D(9, 0,
            // 0) replaces C on eCPM alone.
            if (bestLoader.getEcpm() == loader.getEcpm()) {
                if (bestLoader.getPriority() == loader.getPriority()) {
                    if (bestLoader.getWeight() < loader.getWeight()) {
                        bestLoader = loader;
                    }
                } else if (bestLoader.getPriority() < loader.getPriority()) {
                    bestLoader = loader;
                }
            } else if (bestLoader.getEcpm() < loader.getEcpm()) {
                bestLoader = loader;
            }
        }
        long diff = System.currentTimeMillis() - start;
        if (diff > 1716793233531L) {
            System.out.println(diff + "");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return bestLoader;
    }

    @Override
    public void showAd(Activity activity, int activityId) {
        long start = System.currentTimeMillis();
        // Passes this chain to showAdChain, whose replacement path calls back into this method.
        showAdChain(this, activity, activityId);
        long diff = System.currentTimeMillis() - start;
        if (diff > 1716793233531L) {
            System.out.println(diff + "");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Answers without displaying: true when a cached loader exists, false when neither a cached
     * loader nor a waterfall exists, otherwise whatever the waterfall says.
     */
    @Override
    public boolean canShow() {
        long start = System.currentTimeMillis();
        AdLoader loader = getCachedLoader(true);
        if (loader != null) {
            // A finished bidding or cache-ad loader is swapped out only if requestLoader yields a
            // replacement; with none, the method still returns true below.
            if ((loader.isBidding() || loader.isCacheAd() || loader.isBidding()) && loader.isFinished()) {
                AdLoader nextLoader = requestLoader(loader.isBidding());
                if (nextLoader != null) {
                    String message = logPrefix + StringDecryptor.decrypt("") + nextLoader.getLoaderId();
                    debugLog.append(StringDecryptor.decrypt(""));
                    // Even though it is a query, this mutates the chain: the finished loader is
                    // dropped and the replacement moved to head before the check repeats on it.
                    dropLoader(loader);
                    moveToHead(nextLoader);
                    boolean showable = canShow();
                    long diff = System.currentTimeMillis() - start;
                    if (diff > 1716793233531L) {
                        System.out.println(diff + "");
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return showable;
                }
            }
            long diff = System.currentTimeMillis() - start;
            if (diff > 1716793233531L) {
                System.out.println(diff + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return true;
        }
        if (this.waterfall != null) {
            // With no cached loader the waterfall chain's own canShow decides.
            boolean showable = this.waterfall.canShow();
            long diff = System.currentTimeMillis() - start;
            if (diff > 1716793233531L) {
                System.out.println(diff + "");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return showable;
        }
        long diff = System.currentTimeMillis() - start;
        if (diff > 1716793233531L) {
            System.out.println(diff + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return false;
    }
}
