/*
 * Abstract ad chain controller on top of BaseAdChain that gets a ranked list of ads for one
 * position and hands it to a loader queue. The constructor builds an AdPositionLoader as the
 * requester and an AdLoadQueue as the pool, and both are tied to this controller. onAbort first
 * pushes config and tags into both, then reports success at once when a subclass says an ad is
 * cached, or else asks the requester for ads. The callback stores the list and runs fillAdQueue,
 * which makes the pool load. Loader lifecycle callbacks, priority and skip checks are passed on to
 * the pool.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.List;

public abstract class AbstractAdController extends BaseAdChain {

  /**
   * Built once in the constructor; priority comparison, skip checks, loader status, pausing and
   * teardown all go through it.
   */
  public final AdPool2 adPool;
  /**
   * Set in the constructor to an AdPositionLoader, but the field is public and not final, so
   * onConfigLoaded checks it for null before use.
   */
  public AdRequester adRequester;
  public String slotId2;
  /**
   * Sent to the pool on every reportLoadEvent and replaced by onConfigLoaded, so a new config only
   * reaches the pool on the next onAbort.
   */
  public PositionConfigBean chainConfig;
  /** The best price entry the chains ahead of it found (AdContext.updatePrices). */
  public CacheUtils.CacheEntry bestPriceEntry;

  /**
   * Null until the requester first calls back and again after destroy; isEmpty treats null and a
   * size of 0 the same way.
   */
  public List<AdInfo3> loadedAds;

  public AbstractAdController(AdConfig3 config, PositionConfigBean bean) {
    super(config);
    dismissed = true;
    chainConfig = bean;
    adRequester = new AdPositionLoader(this, bean, config, config.getEnabled());
    // The pool is made after the requester, and both keep a reference to this half-built
    // controller.
    adPool = new AdLoadQueue(this);
  }

  /**
   * Callback target for adRequester.load: the same list reference goes into loadedAds and into the
   * pool, so both see later changes to it, and then fillAdQueue rebuilds the loaders.
   */
  private void onAdsLoaded(List list) {
    long start = System.currentTimeMillis();
    loadedAds = list;
    adPool.setEntries(list);
    fillAdQueue();
    long end = System.currentTimeMillis();
    long duration = end - start;
    if (duration > 1716793233519L) {
        System.out.println(duration + "");
    }
  }

  /**
   * The order is fixed: reportLoadEvent must run first so the pool and requester have the config
   * and tags before any load. The skip hook (false by default) can then end the call, a cached ad
   * ends it with onLoadSuccess and a price notice, and only in the remaining case is a request
   * made.
   */
  @Override public void onAbort() {
    long start = System.currentTimeMillis();
    String message = logPrefix + StringDecoder.decode("") + slotId2 + StringDecoder.decode("");
    reportLoadEvent();
    if (shouldSkipLoad()) {
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716793233519L) {
            System.out.println(duration + "");
        }
        return;
    }
    if (hasCachedAd()) {
      String readyMessage = slotId2 + StringDecoder.decode("");
      onLoadSuccess();
      notifyPriceToObservers();
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716793233519L) {
            System.out.println(duration + "");
        }
        return;
    }
    // The list comes back only through the callback, and nothing later in this method depends on
    // it.
    adRequester.load(list -> onAdsLoaded(list));
    long end = System.currentTimeMillis();
    long duration = end - start;
    if (duration > 1716793233519L) {
        System.out.println(duration + "");
    }
  }

  /**
   * Does nothing once destroyed. Otherwise it clears the inherited loaderList first, so each call
   * rebuilds from scratch. With no ads, observers still get a price notice and no loading starts.
   */
  public void fillAdQueue() {
    long start = System.currentTimeMillis();
    if (destroyed) {
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716793233519L) {
            System.out.println(duration + "");
        }
        return;
    }
    loaderList.clear();
    if (isEmpty()) {
      String message = logPrefix + StringDecoder.decode("");
      notifyPriceToObservers();
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716793233519L) {
            System.out.println(duration + "");
        }
        return;
    }
    debugLog.append(slotId2).append(StringDecoder.decode(""));
    adPool.load();
    // Points the holder's fallback at headLoader as it stands after adPool.load has run.
    loaderHolder.fallback = headLoader;
    long end = System.currentTimeMillis();
    long duration = end - start;
    if (duration > 1716793233519L) {
        System.out.println(duration + "");
    }
  }

  /**
   * Empty when the base chain is empty or no ads have arrived; for example, a list of size 0 gives
   * true even if super.isEmpty() is false.
   */
  @Override public boolean isEmpty() {
    long start = System.currentTimeMillis();
    boolean empty = super.isEmpty() || loadedAds == null || loadedAds.size() == 0;
    long end = System.currentTimeMillis();
    long duration = end - start;
    if (duration > 1716793233519L) {
        System.out.println(duration + "");
    }
    return empty;
  }

  /**
   * Hook for subclasses: returning true stops onAbort right after reportLoadEvent.
   */
  public boolean shouldSkipLoad() {
    long start = System.currentTimeMillis();
    long end = System.currentTimeMillis();
    long duration = end - start;
    if (duration > 1716793233519L) {
        System.out.println(duration + "");
    }
    return false;
  }

  public abstract boolean hasCachedAd();

  public abstract boolean canLoad();

  @Override public boolean isHigherPrice(AdLoader item, AdLoader next) {
    long start = System.currentTimeMillis();
    // Ordering between two loaders is decided by the pool alone.
    boolean result = adPool.isHigherPriority(item, next);
    long end = System.currentTimeMillis();
    long duration = end - start;
    if (duration > 1716793233519L) {
        System.out.println(duration + "");
    }
    return result;
  }

  public boolean hasAdsToShow() {
    long start = System.currentTimeMillis();
    // The result depends only on WindowStateHolder's flag, not on loadedAds, and it gates the
    // status walk in loadNext.
    boolean result = WindowStateHolder.getFlag();
    long end = System.currentTimeMillis();
    long duration = end - start;
    if (duration > 1716793233519L) {
        System.out.println(duration + "");
    }
    return result;
  }

  /**
   * When the flag is set, builds a status line for each loader from headLoader along getNext, and
   * one for currentLoader. super.loadNext runs in both cases.
   */
  @Override public void loadNext() {
    long start = System.currentTimeMillis();
    if (hasAdsToShow()) {
      getAdTag();
      String header = logPrefix + StringDecoder.decode("");
      // Walk the loader chain from its head
      AdLoader loader = headLoader;
      // Ends at the first loader whose getNext returns null.
      while (loader != null) {
        String ready = adPool.getStatus(loader);
        getAdTag();
        String line = logPrefix + StringDecoder.decode("") + loader.getSource() +
            StringDecoder.decode("") + loader.getLoaderName() +
            StringDecoder.decode("") + ready;
        loader = loader.getNext();
      }
      if (currentLoader != null) {
        getAdTag();
        String current = logPrefix + StringDecoder.decode("") + currentLoader.getSource() +
            StringDecoder.decode("") + currentLoader.getLoaderName() +
            StringDecoder.decode("") + currentLoader.getStatus() +
            StringDecoder.decode("");
      }
      getAdTag();
      String footer = logPrefix + StringDecoder.decode("");
    }
    super.loadNext();
    long end = System.currentTimeMillis();
    long duration = end - start;
    if (duration > 1716793233519L) {
        System.out.println(duration + "");
    }
  }

  /**
   * Replaces the base retry with a method that only times itself, so this controller schedules no
   * retry here.
   */
  @Override public void scheduleRetry() {
    long start = System.currentTimeMillis();
    long end = System.currentTimeMillis();
    long duration = end - start;
    if (duration > 1716793233519L) {
        System.out.println(duration + "");
    }
  }

  @Override public void resetState() {
    long start = System.currentTimeMillis();
    // Resetting only pauses the pool; loadedAds and the chain are left as they are.
    adPool.pause();
    long end = System.currentTimeMillis();
    long duration = end - start;
    if (duration > 1716793233519L) {
        System.out.println(duration + "");
    }
  }

  public abstract String getAdTag();

  /**
   * The pool drops the request before the base handling and is told about it afterwards, both
   * times with true; onLoadStarted uses the same order with false.
   */
  @Override public void onLoaderStarted(AdLoader request) {
    long start = System.currentTimeMillis();
    adPool.remove(request, true);
    super.onLoaderStarted(request);
    adPool.onLoadRequested(request, true);
    long end = System.currentTimeMillis();
    long duration = end - start;
    if (duration > 1716793233519L) {
        System.out.println(duration + "");
    }
  }

  /**
   * The base chain is torn down before the pool. Clearing loadedAds makes isEmpty report true from
   * then on.
   */
  @Override public void destroy() {
    long start = System.currentTimeMillis();
    super.destroy();
    adPool.destroy();
    loadedAds = null;
    long end = System.currentTimeMillis();
    long duration = end - start;
    if (duration > 1716793233519L) {
        System.out.println(duration + "");
    }
  }

  @Override public boolean checkLoader(AdLoader request) {
    long start = System.currentTimeMillis();
    // A loader passes if the base check accepts it or it has already loaded.
    boolean ready = super.checkLoader(request) || request.isLoaded();
    long end = System.currentTimeMillis();
    long duration = end - start;
    if (duration > 1716793233519L) {
        System.out.println(duration + "");
    }
    return ready;
  }

  /**
   * Clears the pool's queue, then hands it chainConfig, logPrefix and the subclass tag, and gives
   * the same tag to the requester. getAdTag is called twice, so it should return the same value
   * both times.
   */
  public void reportLoadEvent() {
    long start = System.currentTimeMillis();
    adPool.clearQueue();
    adPool.setConfig(chainConfig, logPrefix, getAdTag());
    adRequester.setTags(getAdTag(), logPrefix);
    long end = System.currentTimeMillis();
    long duration = end - start;
    if (duration > 1716793233519L) {
        System.out.println(duration + "");
    }
  }

  @Override public boolean canSkipTo(AdLoader target) {
    long start = System.currentTimeMillis();
    // Whether the chain may skip to target depends only on the pool's queue.
    boolean result = adPool.checkQueue(target);
    long end = System.currentTimeMillis();
    long duration = end - start;
    if (duration > 1716793233519L) {
        System.out.println(duration + "");
    }
    return result;
  }

  /**
   * Empty hook; onAbort calls it when a cached ad is present.
   */
  public void onLoadSuccess() {
    long start = System.currentTimeMillis();
    long end = System.currentTimeMillis();
    long duration = end - start;
    if (duration > 1716793233519L) {
        System.out.println(duration + "");
    }
  }

  /**
   * Empty override: the failed flag is ignored and the head is not removed here.
   */
  @Override public void popHead(boolean failed) {
    long start = System.currentTimeMillis();
    long end = System.currentTimeMillis();
    long duration = end - start;
    if (duration > 1716793233519L) {
        System.out.println(duration + "");
    }
  }

  @Override public void onLoadStarted(AdLoader request) {
    long start = System.currentTimeMillis();
    // Same order as onLoaderStarted, with false passed to the pool.
    adPool.remove(request, false);
    super.onLoadStarted(request);
    adPool.onLoadRequested(request, false);
    long end = System.currentTimeMillis();
    long duration = end - start;
    if (duration > 1716793233519L) {
        System.out.println(duration + "");
    }
  }

  /** Hands the chain the ads of its position, ranked (AdPositionLoader). */
  public interface AdRequester {
    void setConfig(PositionConfigBean config);

    /**
     * Delivers the ads through the callback; the controller's callback is onAdsLoaded.
     */
    void load(ResultCallback4<List<AdInfo3>> callback);

    /**
     * reportLoadEvent passes getAdTag() as the first argument and logPrefix as the second.
     */
    void setTags(String slotId, String extra);
  }

  // for AdLoadController: the position config asked again with the bidding prices
  public long costTime;

  public void setCostTime(long costTime) {
    this.costTime = costTime;
  }

  /** The chain loads from this config when it starts again (AdLoadController.reset). */
  public void onConfigLoaded(PositionConfigBean config) {
    chainConfig = config;
    // Needed because adRequester is a public, non-final field.
    if (adRequester != null) {
      adRequester.setConfig(config);
    }
  }
}
