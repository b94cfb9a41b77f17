/*
 * Keeps a per-position cache of ad loaders and chooses which cached loaders to hand out.
 * trackLoader and mergeSets add entries to the ordered concurrent sets in loaderMap, then call
 * trimSet to keep cache ads near the configured limit. pickLoader and pickLoaders take usable
 * entries from a set in order, and pickBest refines the choice among equal-priced entries.
 * pickLoader, pickLoaders, countLoaders and hasMatch first run removeExpired, which purges stale
 * or failed entries and reports each removal through logAdEvent. The nested AdCacheHolder creates
 * four shared singletons; the static getters return them, some cast to this type.
 */
package unnamed;

import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NavigableSet;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

public abstract class AdManager3 {
  //                             广告位id               广告渠道Loader
  public final Map<String, NavigableSet<AdLoaderEntry>> loaderMap;
  /**
   * Built from StringDecoder.decrypt results; the one-argument constructor appends one more
   * decrypt result and then its tag. It is distinct from the local StringBuilder of the same name
   * in logSorted.
   */
  public String logBuffer = StringDecoder.decrypt("");
  /**
   * While true, trimSet returns at once, so sets may grow past the retry limit; the constructor
   * starts it false.
   */
  public boolean halted;

  public AdManager3() {
    this.halted = false;
    this.loaderMap = new ConcurrentHashMap<>();
  }

  public AdManager3(String tag) {
    // Runs the no-argument constructor first, so loaderMap exists and halted is false before the
    // tag is appended.
    this();
    this.logBuffer = this.logBuffer + StringDecoder.decrypt("") + tag;
  }

  public Set<AdLoaderEntry> getEntryList(String posKey) {
    // As in many methods here, the body sits in a try/finally that times it with
    // System.currentTimeMillis. The elapsed milliseconds are printed only when they exceed a fixed
    // constant. The finally also runs after early returns, and the returned value is computed
    // before it. cleanup is passed as false, so no expired entries are purged, unlike
    // getLoaderEntries(key, true).
    long __tStart = System.currentTimeMillis();
    try {
      return getEntries(posKey, false);
    } finally {
      long __tEnd = System.currentTimeMillis();
      if (__tEnd - __tStart > 1716793233547L) {
        System.out.println(__tEnd - __tStart + "");
      }
    }
  }

  public static AdLoadProvider getProvider() {
    long __tStart = System.currentTimeMillis();
    try {
      // Any first use of AdCacheHolder initializes the class, which creates all four of its static
      // singletons together.
      return AdCacheHolder.getProvider();
    } finally {
      long __tEnd = System.currentTimeMillis();
      if (__tEnd - __tStart > 1716793233547L) {
        System.out.println(__tEnd - __tStart + "");
      }
    }
  }

  public static Decoder getDecoder() {
    long __tStart = System.currentTimeMillis();
    try {
      return AdCacheHolder.getDecoder();
    } finally {
      long __tEnd = System.currentTimeMillis();
      if (__tEnd - __tStart > 1716793233547L) {
        System.out.println(__tEnd - __tStart + "");
      }
    }
  }

  public static TemplateRenderer prefixedKey(String posKey) {
    long __tStart = System.currentTimeMillis();
    try {
      // Builds a new PrefixedKey on each call from a decrypted prefix followed by posKey. Java
      // string concatenation turns a null posKey into the text null.
      return new PrefixedKey(StringDecoder.decrypt("") + posKey);
    } finally {
      long __tEnd = System.currentTimeMillis();
      if (__tEnd - __tStart > 1716793233547L) {
        System.out.println(__tEnd - __tStart + "");
      }
    }
  }

  public static Decoder keyDecoder(String posKey) {
    long __tStart = System.currentTimeMillis();
    try {
      // Same pattern as prefixedKey but yields a new KeyDecoder; nothing is cached, so two calls
      // with one key give two distinct objects.
      return new KeyDecoder(StringDecoder.decrypt("") + posKey);
    } finally {
      long __tEnd = System.currentTimeMillis();
      if (__tEnd - __tStart > 1716793233547L) {
        System.out.println(__tEnd - __tStart + "");
      }
    }
  }

  /** The four caches AdLoaderSelector asks: loaders kept by ad type, bidding ones, the position cache, the pools. */
  public static AdManager3 getLocalManager() {
    // Unlike the three getters below, this one tests the type with instanceof, so it yields null
    // instead of throwing when the renderer is not an AdManager3.
    return AdCacheHolder.renderer instanceof AdManager3 ? (AdManager3) AdCacheHolder.renderer : null;
  }

  public static AdManager3 getRemoteManager() {
    // A plain cast: if the holder's provider is not an AdManager3, this throws ClassCastException.
    return (AdManager3) AdCacheHolder.provider;
  }

  public static AdManager3 getCacheManager() {
    // Same plain cast on the holder's factory, which throws ClassCastException if that object is
    // not an AdManager3.
    return (AdManager3) AdCacheHolder.factory;
  }

  public static AdManager3 getPoolManager() {
    // Same plain cast on the holder's decoder.
    return (AdManager3) AdCacheHolder.decoder;
  }

  /** What AdPositionManager asks before it loads a position type: the cache of loaders kept by type. */
  public static AdManager3 getFilter() {
    // Can return null, as getLocalManager does, so callers must check the result before calling
    // isFiltered on it.
    return getLocalManager();
  }

  /** A type whose cache already holds an ad needs no new load. */
  public boolean isFiltered(String key) {
    // Goes through hasLoader, so the check also purges expired entries for the key before
    // answering.
    return hasLoader(key);
  }

  /** The best loader cached under the key, other than exclude. */
  public AdLoader loadAd(String key, AdLoader exclude, boolean forceRefresh, boolean head) {
    // Both flags pass straight into the request. pickLoader then applies removeExpired, position
    // matching and pickBest to make the choice.
    return pickLoader(AdRequest.AdRequestBuilder.positionId(key).preferCache(true).exclude(exclude)
        .forceRefresh(forceRefresh).includeSecondary(head).build());
  }

  public AdLoader loadAd(PositionConfigBean config, AdLoader exclude, boolean forceRefresh, boolean head) {
    // A null config yields null without touching the cache; otherwise
    // XYAdHandler.resolvePositionId turns the config into the map key.
    return config == null ? null : loadAd(XYAdHandler.resolvePositionId(config), exclude, forceRefresh, head);
  }

  /** The best two loaders cached under the key. */
  public AdLoader[] loadAds(String key, AdLoader exclude, boolean forceRefresh) {
    // includeSecondary is set to true here, unlike loadAd where the caller decides it; pickLoaders
    // fills up to two slots.
    return pickLoaders(AdRequest.AdRequestBuilder.positionId(key).preferCache(true).exclude(exclude)
        .forceRefresh(forceRefresh).includeSecondary(true).build());
  }

  public AdLoader[] loadAds(PositionConfigBean config, AdLoader exclude, boolean forceRefresh) {
    // A null config gives an array of two nulls, the same shape pickLoaders returns for an unknown
    // key, so callers can index both slots either way.
    return config == null ? new AdLoader[2] : loadAds(XYAdHandler.resolvePositionId(config), exclude, forceRefresh);
  }

  public Set<AdLoaderEntry> getLoaderEntries(String key, boolean cleanup) {
    // Public alias of getEntries; with cleanup true, removeExpired has purged the returned live
    // set before it is handed back.
    return getEntries(key, cleanup);
  }

  /** The loader cache that AdLoaderFactory2 hands out (AdCacheHolder.factory), as an AdManager3. */
  public static AdManager3 getInstance() {
    // A cast on AdCacheHolder.getFactory(), whose object is an AdCacheManager2, so it succeeds
    // only if that class extends AdManager3.
    return (AdManager3) AdCacheHolder.getFactory();
  }

  public static AdLoaderFactory2 getFactory() {
    long __tStart = System.currentTimeMillis();
    try {
      return AdCacheHolder.getFactory();
    } finally {
      long __tEnd = System.currentTimeMillis();
      if (__tEnd - __tStart > 1716793233547L) {
        System.out.println(__tEnd - __tStart + "");
      }
    }
  }

  public static TemplateRenderer getRenderer() {
    long __tStart = System.currentTimeMillis();
    try {
      return AdCacheHolder.getRenderer();
    } finally {
      long __tEnd = System.currentTimeMillis();
      if (__tEnd - __tStart > 1716793233547L) {
        System.out.println(__tEnd - __tStart + "");
      }
    }
  }

  public static AdLoadProvider getRouter(String loaderMapKey) {
    long __tStart = System.currentTimeMillis();
    try {
      // Each call makes a new AdLoaderRouter for the key, with the second constructor argument
      // true; the holder's shared provider uses the no-argument constructor instead.
      return new AdLoaderRouter(loaderMapKey, true);
    } finally {
      long __tEnd = System.currentTimeMillis();
      if (__tEnd - __tStart > 1716793233547L) {
        System.out.println(__tEnd - __tStart + "");
      }
    }
  }

  /**
   * Purges one position's set in place and reports each removal. Callers pass the live set from
   * loaderMap, so the purge is visible to every holder of that set. Removing during the for-each
   * is allowed because ConcurrentSkipListSet iterators are weakly consistent and do not throw
   * ConcurrentModificationException.
   */
  public void removeExpired(NavigableSet<AdLoaderEntry> entries) {
    long __tStart = System.currentTimeMillis();
    try {
      if (entries == null) return;
      boolean removed = false;
      // Ends up holding the ad position type of the last entry visited, which is what logStatus
      // receives.
      int state = -1;
      for (AdLoaderEntry entry : entries) {
        AdLoader loader = entry.loader;
        state = loader.getAdPositionType();
        // Branch order matters: shouldLoad is tested first, then load states 4, 8 and 2 in that
        // order, and expiry last. A loader meeting several conditions is reported once, under the
        // first one it meets.
        if (entry.shouldLoad()) {
          // remove returns false when another thread removed the entry first; then nothing is
          // reported and this entry does not set removed.
          boolean entryRemoved = entries.remove(entry);
          StringDecoder.decrypt("");
          String message = StringDecoder.decrypt("") + loader.getPositionId() + StringDecoder.decrypt("") + loader.getSourceName() + StringDecoder.decrypt("") + loader.getPrice() + StringDecoder.decrypt("") + entryRemoved;
          if (!entryRemoved) {
            continue;
          }
          // The entry is already out of its set here, so pickFallback cannot pick it as the head
          // of that set. It can come back only through pickFallback's final ecpm comparison. The
          // fallback, possibly null, goes to logLoad for linking.
          AdLoaderEntry fallback = this.pickFallback(entry);
          logLoad(entry.loader, fallback != null ? fallback.loader : null);
          // Event type 1 with state 0 marks a removal through shouldLoad; types 2 and 3 below mark
          // expiry and a flagged load state.
          logAdEvent(loader, 1, 0);
        } else if (loader.hasLoadState(4)) {
          // Reports before removing, and sets removed whether or not remove succeeded, unlike the
          // shouldLoad branch.
          logAdEvent(loader, 3, 4);
          entries.remove(entry);
          StringDecoder.decrypt("");
          String message = StringDecoder.decrypt("") + loader.getPositionId() + StringDecoder.decrypt("") + loader.getSourceName() + StringDecoder.decrypt("") + loader.getPrice() + StringDecoder.decrypt("");
        } else if (loader.hasLoadState(8)) {
          logAdEvent(loader, 3, 8);
          entries.remove(entry);
          StringDecoder.decrypt("");
          String message = StringDecoder.decrypt("") + loader.getPositionId() + StringDecoder.decrypt("") + loader.getSourceName() + StringDecoder.decrypt("") + loader.getPrice() + StringDecoder.decrypt("");
        } else if (loader.hasLoadState(2)) {
          logAdEvent(loader, 3, 2);
          entries.remove(entry);
          StringDecoder.decrypt("");
          String message = StringDecoder.decrypt("") + loader.getPositionId() + StringDecoder.decrypt("") + loader.getSourceName() + StringDecoder.decrypt("") + loader.getPrice() + StringDecoder.decrypt("");
        } else {
          // An entry that is not expired, or that another thread already removed, is kept and does
          // not count as a removal. A loaded, unexpired loader with no flagged state passes
          // through untouched.
          if (!loader.isExpired() || !entries.remove(entry)) {
            continue;
          }
          logAdEvent(loader, 2, 0);
          StringDecoder.decrypt("");
          String message = StringDecoder.decrypt("") + loader.getPositionId() + StringDecoder.decrypt("") + loader.getSourceName() + StringDecoder.decrypt("") + loader.getPrice() + StringDecoder.decrypt("");
        }
        removed = true;
      }

      // logStatus fires only when this call removed something and left the set empty; a set that
      // was already empty on entry triggers nothing.
      if (removed) {
        if (entries.size() == 0) {
          logStatus(state);
        }
      }
    } finally {
      long __tEnd = System.currentTimeMillis();
      if (__tEnd - __tStart > 1716793233547L) {
        System.out.println(__tEnd - __tStart + "");
      }
    }
  }

  public boolean isAvailable(String posKey, String adPosId, String vAdPosId, boolean fetchPop) {
    long __tStart = System.currentTimeMillis();
    try {
      return hasMatch(posKey, adPosId, vAdPosId, !isPreloadEnabled(), fetchPop);
    } finally {
      long __tEnd = System.currentTimeMillis();
      if (__tEnd - __tStart > 1716793233547L) {
        System.out.println(__tEnd - __tStart + "");
      }
    }
  }

  /**
   * Removal used by removeLoader when set.remove found no equal entry. It matches by loader
   * identity instead, and drops only the first entry holding that same loader object.
   */
  public final void removeFromSet(String posId, NavigableSet<AdLoaderEntry> currentLoaders, AdLoaderEntry loaderEntry) {
    long __tStart = System.currentTimeMillis();
    try {
      if (loaderEntry == null) return;
      String message = StringDecoder.decrypt("") + loaderEntry.loader.getSourceName();
      // Works on a copy and installs a new ConcurrentSkipListSet under posId rather than editing
      // currentLoaders. References to the old set held elsewhere, such as one returned by
      // getEntries, keep the old contents.
      List<AdLoaderEntry> tmpList = new ArrayList<>(currentLoaders);
      AdLoaderEntry sameEntry = null;

      for (AdLoaderEntry tmpLoader : tmpList) {
        if (tmpLoader.loader == loaderEntry.loader) {
          sameEntry = tmpLoader;
          break;
        }
      }

      if (sameEntry != null) tmpList.remove(sameEntry);
      // The new set sorts the remaining entries again by AdLoaderEntry's natural order.
      NavigableSet<AdLoaderEntry> target = new ConcurrentSkipListSet<>(tmpList);
      this.loaderMap.put(posId, target);
    } finally {
      long __tEnd = System.currentTimeMillis();
      if (__tEnd - __tStart > 1716793233547L) {
        System.out.println(__tEnd - __tStart + "");
      }
    }
  }

  /**
   * Looks for a replacement among the heads of the sets stored under three keys taken from the
   * entry's handler: two built from a decrypted prefix and the handler's positions, and one from
   * its position key.
   */
  public final AdLoaderEntry pickFallback(AdLoaderEntry loaderEntry) {
    long __tStart = System.currentTimeMillis();
    try {
      String key1 = loaderEntry.loader.getAdHandler() != null ? StringDecoder.decrypt("") + loaderEntry.loader.getAdHandler().getAdPosition() : "";
      String key2 = loaderEntry.loader.getAdHandler() != null ? StringDecoder.decrypt("") + loaderEntry.loader.getAdHandler().getVAdPosId() : "";
      String key3 = loaderEntry.loader.getAdHandler() != null ? loaderEntry.loader.getAdHandler().getPositionKey() : "";
      AdLoaderEntry bestEntry = null;

      try {
        // Scans every map key rather than doing three lookups, and compares only the first entry
        // of each matching set by ecpm. A later head replaces the current best only with a
        // strictly higher ecpm, so ties keep whichever key ConcurrentHashMap iterated first.
        // Example: heads with ecpm 4 and 6 give the one with 6.
        for (String key : this.loaderMap.keySet()) {
          if (!key.equals(key1) && !key.equals(key2) && !key.equals(key3)) {
            continue;
          }

          NavigableSet<AdLoaderEntry> loaders = this.loaderMap.get(key);
          if (loaders != null && loaders.size() != 0) {
            if (bestEntry == null) {
              bestEntry = loaders.first();
            } else if (bestEntry.loader.getEcpm() < loaders.first().loader.getEcpm()) {
              bestEntry = loaders.first();
            }
          }
        }
      } catch (NoSuchElementException ignored) {
        // the set was emptied concurrently
      }

      // the given entry is only kept when a candidate exists and ranks below it
      if (bestEntry == null || !(bestEntry.loader.getEcpm() < loaderEntry.loader.getEcpm())) {
        // Example: an entry with ecpm 5 and a best candidate of 3 returns the entry itself. A
        // candidate of 7 returns the candidate. A candidate of 5 also returns the candidate, since
        // the test is strict. No candidate returns null.
        return bestEntry;
      }

      return loaderEntry;
    } finally {
      long __tEnd = System.currentTimeMillis();
      if (__tEnd - __tStart > 1716793233547L) {
        System.out.println(__tEnd - __tStart + "");
      }
    }
  }

  /**
   * Moves newLoaders into the set for posId, leaving out any entry that supplementLoaders
   * contains, then trims. newLoaders is cleared at the end, so the caller's set is consumed.
   */
  public void mergeSets(String posId, Set<AdLoaderEntry> newLoaders, Set<AdLoaderEntry> supplementLoaders) {
    long __tStart = System.currentTimeMillis();
    try {
      String message = StringDecoder.decrypt("") + posId + StringDecoder.decrypt("");
      // A null or empty newLoaders leaves the map untouched and creates no set.
      if (newLoaders != null && !newLoaders.isEmpty()) {
        message = StringDecoder.decrypt("") + posId + StringDecoder.decrypt("") + newLoaders.toString();
        NavigableSet<AdLoaderEntry> currentLoaders = this.loaderMap.get(posId);
        // Creates and registers the set before adding, so the additions land in the set the map
        // holds.
        if (currentLoaders == null) {
          currentLoaders = new ConcurrentSkipListSet<>();
          this.loaderMap.put(posId, currentLoaders);
        }

        if (supplementLoaders != null && supplementLoaders.size() != 0) {
          Iterator<AdLoaderEntry> iterator = newLoaders.iterator();

          while (iterator.hasNext()) {
            AdLoaderEntry loader = iterator.next();
            // contains uses the supplement set's own lookup, so a skipped entry is one that set
            // considers present, not necessarily the same object.
            if (!supplementLoaders.contains(loader)) {
              currentLoaders.add(loader);
            } else {
              String skipMessage = StringDecoder.decrypt("") + posId + StringDecoder.decrypt("") + loader.loader.getSourceName() + StringDecoder.decrypt("");
            }
          }
        } else {
          currentLoaders.addAll(newLoaders);
        }

        // This must run before the clear below, because next() on an emptied set would throw
        // NoSuchElementException. The first element from newLoaders' iterator becomes newAdLoader
        // for trimSet's keep rules.
        this.trimSet(currentLoaders, newLoaders.iterator().next().loader);
        message = StringDecoder.decrypt("") + posId + StringDecoder.decrypt("") + currentLoaders.toString();
        newLoaders.clear();
        message = StringDecoder.decrypt("") + posId + StringDecoder.decrypt("") + newLoaders.toString();
      } else {
        message = StringDecoder.decrypt("") + posId + StringDecoder.decrypt("");
      }
    } finally {
      long __tEnd = System.currentTimeMillis();
      if (__tEnd - __tStart > 1716793233547L) {
        System.out.println(__tEnd - __tStart + "");
      }
    }
  }

  /**
   * Adds a freshly loaded ad to the set for posId. Unloaded or expired loaders are turned away
   * early, the handler's state decides whether the set is trimmed, and the whole set is renumbered
   * afterwards.
   */
  public void trackLoader(String posId, AdLoader adLoader) {
    long __tStart = System.currentTimeMillis();
    try {
      if (adLoader == null) return;
      // Only loaded, unexpired loaders are cached; these two guards return before any change to
      // the map.
      if (!adLoader.isLoaded()) {
        if (AppInitHelper.isAdEnabled()) {
          String message = StringDecoder.decrypt("") + posId + StringDecoder.decrypt("") + adLoader.getSourceName() + StringDecoder.decrypt("") + (adLoader.getAdHandler() == null ? "" : adLoader.getAdHandler().getPositionKey()) + StringDecoder.decrypt("");
        }

        return;
      }

      if (adLoader.isExpired()) {
        if (AppInitHelper.isAdEnabled()) {
          String message = StringDecoder.decrypt("") + posId + StringDecoder.decrypt("") + adLoader.getSourceName() + StringDecoder.decrypt("") + (adLoader.getAdHandler() == null ? "" : adLoader.getAdHandler().getPositionKey()) + StringDecoder.decrypt("");
        }

        return;
      }

      boolean needTrim;
      XYAdHandler handler = adLoader.getAdHandler();
      // The checks run in this order, so a preload or destroyed handler is marked cached even if
      // it is also in bidding mode or loading. Bidding-mode and loading handlers skip trimming, so
      // their set may exceed the retry limit until a later call trims it.
      if (handler != null) {
        if (handler.isPreload() || handler.isDestroyed()) {
          adLoader.markCached();
          needTrim = true;
        } else if (handler.isBiddingMode()) {
          adLoader.markPushType();
          needTrim = false;
        } else if (handler.isLoading()) {
          adLoader.markBackup();
          needTrim = false;
        } else {
          needTrim = true;
        }
      } else {
        needTrim = true;
      }

      // The stored entry is built from getShowLoader(), not from adLoader itself, while the trim
      // and the video check below still use adLoader.
      AdLoader loader = adLoader.getShowLoader();
      NavigableSet<AdLoaderEntry> currentLoaders;
      if (this.loaderMap.containsKey(posId)) {
        currentLoaders = this.loaderMap.get(posId);
        // ConcurrentHashMap holds no null values, so null here means the key vanished between
        // containsKey and get. The put at the end registers the new set.
        if (currentLoaders == null) {
          currentLoaders = new ConcurrentSkipListSet<>();
        }
      } else {
        currentLoaders = new ConcurrentSkipListSet<>();
        this.loaderMap.put(posId, currentLoaders);
      }

      currentLoaders.add(AdLoaderEntry.forLoader(loader));
      if (AppInitHelper.isAdEnabled()) {
        String message = StringDecoder.decrypt("") + posId + StringDecoder.decrypt("") + loader.getSourceName() + StringDecoder.decrypt("") + (loader.getAdHandler() == null ? "" : loader.getAdHandler().getPositionKey()) + StringDecoder.decrypt("");
      }

      // The trim runs after the add, so the new entry counts toward the limit like the others.
      if (needTrim) {
        this.trimSet(currentLoaders, adLoader);
      }

      // Video sets with an ad object are numbered from 1 and others from 0: three entries get 1,
      // 2, 3 or 0, 1, 2. trimSet keeps surplus entries whose index is above zero, so this
      // numbering affects later trims.
      boolean isVideo = handler != null && handler.isVideo() && adLoader.getAdObject() != null;
      this.assignIndexes(currentLoaders, isVideo ? 1 : 0);
      if (AppInitHelper.isAdEnabled()) {
        String message = StringDecoder.decrypt("") + posId + StringDecoder.decrypt("") + loader.getSourceName() + StringDecoder.decrypt("") + loader.getPrice() + StringDecoder.decrypt("") + (loader.getAdHandler() == null ? "" : loader.getAdHandler().getPositionKey()) + StringDecoder.decrypt("");
      }

      // Puts the set again even when it came from the map, which also registers a set created
      // after a concurrent removal.
      this.loaderMap.put(posId, currentLoaders);
      if (AppInitHelper.isAdEnabled()) {
        String message = StringDecoder.decrypt("") + posId + StringDecoder.decrypt("") + currentLoaders.toString();
      }
    } finally {
      long __tEnd = System.currentTimeMillis();
      if (__tEnd - __tStart > 1716793233547L) {
        System.out.println(__tEnd - __tStart + "");
      }
    }
  }

  public void mergeAll(String posId, Set<AdLoaderEntry> newLoaders) {
    long __tStart = System.currentTimeMillis();
    try {
      this.mergeSets(posId, newLoaders, null);
    } finally {
      long __tEnd = System.currentTimeMillis();
      if (__tEnd - __tStart > 1716793233547L) {
        System.out.println(__tEnd - __tStart + "");
      }
    }
  }

  public boolean checkPosition(String posKey, PositionConfigBean configBean) {
    long __tStart = System.currentTimeMillis();
    try {
      if (configBean == null) {
        return false;
      } else {
        boolean available;
        // Without a helper bidding group, isBidding's result becomes the fetchPop flag, which
        // makes hasMatch demand a position-id match.
        if (!configBean.hasHelperBiddingGroup()) {
          boolean isBidding = isBidding(posKey, configBean.getAdPosId());
          available = isAvailable(posKey, configBean.getAdPosId(), configBean.getVAdPosId(), isBidding);
          return available;
        } else {
          boolean result = false;
          // Copies the multi-bid list so that appending configBean does not change the bean's own
          // list; the parent config is checked last.
          List<PositionConfigBean> temp = new ArrayList<>(configBean.getMultiBidPositionConfigList());
          temp.add(configBean);
          Iterator<PositionConfigBean> iterator = temp.iterator();

          while (iterator.hasNext()) {
            PositionConfigBean bean = iterator.next();
            boolean hasHelperBiddingGroup = bean.hasHelperBiddingGroup();
            // The posKey argument is overwritten for each bean with a decrypted prefix plus the
            // bean's ad position type, so this branch never uses the caller's key.
            posKey = StringDecoder.decrypt("") + bean.getAdPositionType();
            // A bean without its own helper group passes true and so requires a position match; a
            // bean with one asks isBidding.
            boolean isBidding = !hasHelperBiddingGroup || isBidding(posKey, bean.getAdPosId());
            result |= isAvailable(posKey, bean.getAdPosId(), bean.getVAdPosId(), isBidding);
            // Returns at the first available bean. Because result starts false and the method
            // returns once it is true, the |= acts as plain assignment.
            if (result) {
              return true;
            }
          }

          available = false;
          return available;
        }
      }
    } finally {
      long __tEnd = System.currentTimeMillis();
      if (__tEnd - __tStart > 1716793233547L) {
        System.out.println(__tEnd - __tStart + "");
      }
    }
  }

  /**
   * Returns one cached loader for the request, or null. After purging, it walks the set in order
   * and refines each qualifying entry through pickBest. The refined loader is returned unless the
   * request prefers cache and AdCacheManager.isWithinCacheWindow accepts it, in which case the
   * walk moves on.
   */
  public AdLoader pickLoader(AdRequest pickInfo) {
    long __tStart = System.currentTimeMillis();
    try {
      String posId = pickInfo.getKey();
      boolean force = pickInfo.isForced();
      String adPosId = pickInfo.getPosId();
      String vAdPosId = pickInfo.getVPosId();
      AdLoader fallback = pickInfo.getLoader();
      boolean preferValidCache = pickInfo.isPreferCache();
      boolean ignoreRecent = pickInfo.isBypassCache();
      // An unknown key returns null without purging or reporting anything.
      if (!this.loaderMap.containsKey(posId)) {
        return null;
      }

      NavigableSet<AdLoaderEntry> currentLoaders = this.loaderMap.get(posId);
      if (currentLoaders != null && !currentLoaders.isEmpty()) {
        currentLoaders.size();
        this.removeExpired(currentLoaders);
        if (currentLoaders.isEmpty()) {
          return null;
        }

        boolean isBiddingStart = this.isBidding(posId, adPosId);
        currentLoaders.size();
        boolean usedFallback = false;
        for (AdLoaderEntry loaderEntry : currentLoaders) {
          AdLoader adLoader = loaderEntry.loader;
          // When the request is neither a head request nor bidding, every entry qualifies.
          // Otherwise the loader's position id must equal adPosId, or its v-position id must equal
          // vAdPosId. Example: with set [A pos p1, B pos p2] and a head request for p2, A is
          // skipped and B is considered.
          if (!pickInfo.isHeadRequest() && !isBiddingStart
              || !TextUtils.isEmpty(adLoader.getPositionId()) && adLoader.getPositionId().equals(adPosId)
              || !TextUtils.isEmpty(adLoader.getVPositionId()) && adLoader.getVPositionId().equals(vAdPosId)) {
            adLoader.getAdPositionType();
            String message = StringDecoder.decrypt("") + adPosId + StringDecoder.decrypt("") + vAdPosId;
            String handlerKey = "";
            // When preloading is enabled, a loader with retry count 0 that is not preload is
            // passed over unless the request bypasses the cache; nothing is reported for it.
            if (!ignoreRecent && this.isPreloadEnabled() && this.isUnused(adLoader)) {
              StringBuilder builder = new StringBuilder();
              builder.append(StringDecoder.decrypt("")).append(posId).append(StringDecoder.decrypt("")).append(adLoader.getSourceName()).append(StringDecoder.decrypt("")).append(adLoader.getPrice()).append(StringDecoder.decrypt(""));
              if (adLoader.getAdHandler() != null) {
                handlerKey = adLoader.getAdHandler().getPositionKey();
              }
              builder.append(handlerKey).append(StringDecoder.decrypt("")).toString();
            } else {
              AdLoader bestLoader = this.pickBest(pickInfo, loaderEntry, currentLoaders).loader;
              // bestLoader is pickBest's choice, which can differ from this entry's loader when an
              // equal-priced entry fits the requested position better.
              if (!preferValidCache || !AdCacheManager.isWithinCacheWindow(bestLoader)) {
                // If an earlier pass skipped the request's own loader and a different one wins
                // now, that skipped loader is reported with type code 1.
                if (usedFallback && bestLoader != fallback) {
                  EventReporter2.reportTypeCode(fallback.getStatisticsAdBean(), 1);
                }

                if (AppInitHelper.isAdEnabled()) {
                  if (force) {
                    message = StringDecoder.decrypt("") + posId + StringDecoder.decrypt("") + bestLoader.getSourceName() + StringDecoder.decrypt("") + (bestLoader.getAdHandler() != null ? bestLoader.getAdHandler().getPositionKey() : handlerKey) + StringDecoder.decrypt("");
                  } else {
                    message = StringDecoder.decrypt("") + posId + StringDecoder.decrypt("") + bestLoader.getSourceName() + StringDecoder.decrypt("") + (bestLoader.getAdHandler() != null ? bestLoader.getAdHandler().getPositionKey() : handlerKey) + StringDecoder.decrypt("");
                  }
                }

                if (AppInitHelper.isAdEnabled()) {
                  message = StringDecoder.decrypt("") + posId + StringDecoder.decrypt("") + currentLoaders.toString();
                }

                // Only non-forced picks mark the returned loader selected.
                if (!force) {
                  bestLoader.markSelected();
                }

                // The score is reset to -1.0 on each loader handed out here, as pickLoaders also
                // does.
                bestLoader.getStatisticsAdBean().setScore(-1.0D);
                return bestLoader;
              }

              message = StringDecoder.decrypt("") + posId + StringDecoder.decrypt("") + bestLoader.getSourceName() + StringDecoder.decrypt("") + bestLoader.getAdPositionType() + StringDecoder.decrypt("") + bestLoader.getSourceId() + StringDecoder.decrypt("");
              // The request's own loader is not reported when skipped. usedFallback remembers it
              // so it can be reported if another loader is returned later.
              if (fallback != null && bestLoader == fallback) {
                usedFallback = true;
                continue;
              }

              // Any other skipped loader is reported with type code 1, and the walk goes on to the
              // next entry.
              EventReporter2.reportTypeCode(bestLoader.getStatisticsAdBean(), 1);
            }
          }
        }
      }

      // Reached when the set is null or empty, or when no entry produced a returnable loader.
      return null;
    } finally {
      long __tEnd = System.currentTimeMillis();
      if (__tEnd - __tStart > 1716793233547L) {
        System.out.println(__tEnd - __tStart + "");
      }
    }
  }

  public void removeLoader(String posId, AdLoader oldLoader) {
    long __tStart = System.currentTimeMillis();
    try {
      String message = StringDecoder.decrypt("") + posId;
      // A null key is ignored here, since ConcurrentHashMap.containsKey throws
      // NullPointerException on null.
      if (posId == null) return;
      if (this.loaderMap.containsKey(posId)) {
        NavigableSet<AdLoaderEntry> currentLoaders = this.loaderMap.get(posId);
        if (AppInitHelper.isAdEnabled()) {
          message = StringDecoder.decrypt("") + posId + StringDecoder.decrypt("") + currentLoaders.toString();
        }

        if (!currentLoaders.isEmpty()) {
          // Removal uses a new entry made by AdLoaderEntry.forLoader, so it relies on that entry
          // comparing equal to the stored one under the set's ordering. When it does not,
          // removeFromSet retries by loader identity and replaces the set in the map.
          AdLoaderEntry loaderEntry = AdLoaderEntry.forLoader(oldLoader);
          boolean removed = currentLoaders.remove(loaderEntry);
          message = StringDecoder.decrypt("") + removed;
          if (removed) {
            new StringBuilder()
                .append(StringDecoder.decrypt(""))
                .append(posId)
                .append(StringDecoder.decrypt(""))
                .append(oldLoader.getSourceName())
                .append(StringDecoder.decrypt(""))
                .append(oldLoader.getAdHandler() == null ? "" : oldLoader.getAdHandler().getPositionKey())
                .append(StringDecoder.decrypt("")).toString();
            if (AppInitHelper.isAdEnabled()) {
              message = StringDecoder.decrypt("") + posId + StringDecoder.decrypt("") + currentLoaders.toString();
            }
          } else {
            this.removeFromSet(posId, currentLoaders, loaderEntry);
            if (AppInitHelper.isAdEnabled()) {
              message = StringDecoder.decrypt("") + posId + StringDecoder.decrypt("") + this.loaderMap.get(posId).toString();
            }
          }
        }
      }
    } finally {
      long __tEnd = System.currentTimeMillis();
      if (__tEnd - __tStart > 1716793233547L) {
        System.out.println(__tEnd - __tStart + "");
      }
    }
  }

  /**
   * Among entries sharing nextLoader's price, picks the one that best fits the requested position.
   * Exact adPosId matches come first, then vAdPosId matches, each ordered by earlier load time.
   * With neither id in the request, nextLoader is returned unchanged.
   */
  public final AdLoaderEntry pickBest(AdRequest pickInfo, AdLoaderEntry nextLoader, NavigableSet<AdLoaderEntry> usedLoaders) {
    long __tStart = System.currentTimeMillis();
    try {
      String posId = pickInfo.getKey();
      String adPosId = pickInfo.getPosId();
      String vAdPosId = pickInfo.getVPosId();
      boolean ignoreRecent = pickInfo.isBypassCache();
      boolean requireValidCache = pickInfo.isPreferCache();
      if (TextUtils.isEmpty(adPosId) && TextUtils.isEmpty(vAdPosId)) {
        return nextLoader;
      } else {
        List<AdLoaderEntry> samePriceList = new ArrayList<>();
        double nextPrice = nextLoader.loader.getPrice();

        // The scan starts at the set's head, not at nextLoader. Before comparing price, it ignores
        // null, shouldLoad and expired entries, entries skipped by the preload rule, and entries
        // in the cache window when the request prefers cache.
        for (AdLoaderEntry entry : usedLoaders) {
          AdLoader loader = entry.loader;
          if (loader == null || entry.shouldLoad() || loader.isExpired() || entry == nextLoader) {
            continue;
          }

          if (!ignoreRecent && this.isPreloadEnabled() && this.isUnused(loader)) {
            String message = StringDecoder.decrypt("") + posId + StringDecoder.decrypt("") + loader.getSourceName() + StringDecoder.decrypt("") + (loader.getAdHandler() == null ? "" : loader.getAdHandler().getPositionKey()) + StringDecoder.decrypt("");
            continue;
          }

          if (requireValidCache && AdCacheManager.isWithinCacheWindow(loader)) {
            continue;
          }

          // The first eligible entry with a different price ends the scan, so only equal prices
          // reached before it are gathered. Example: with nextPrice 10, eligible prices 10, 10, 8
          // gather two entries, while 12, 10 gather none.
          if (nextPrice != loader.getPrice()) {
            break;
          }

          // nextLoader joins the list only once a same-priced rival exists; otherwise the list
          // stays empty and nextLoader is returned as is.
          if (samePriceList.size() == 0) {
            samePriceList.add(nextLoader);
          }

          samePriceList.add(entry);
        }

        if (samePriceList.size() > 0) {
          Collections.sort(samePriceList, new Comparator<AdLoaderEntry>() {
            public int compare(AdLoaderEntry o1, AdLoaderEntry o2) {
              long __tStart = System.currentTimeMillis();

              int order;
              try {
                boolean match1 = o1.loader.getPositionId() != null && o1.loader.getPositionId().equals(adPosId);
                boolean match2 = o2.loader.getPositionId() != null && o2.loader.getPositionId().equals(adPosId);
                boolean vmatch1 = o1.loader.getVPositionId() != null && o1.loader.getVPositionId().equals(vAdPosId);
                boolean vmatch2 = o2.loader.getVPositionId() != null && o2.loader.getVPositionId().equals(vAdPosId);
                // Example: X (pos a, loaded at 500) and Y (vpos v, loaded at 100). For request
                // a/v, X comes first because it matches adPosId. For request c/v, only Y matches,
                // by vAdPosId, so Y comes first.
                if (match1 && match2) {
                  return o1.getLoadTime() < o2.getLoadTime() ? -1 : 1;
                }

                if (match1) {
                  order = -1;
                  return order;
                }

                if (match2) {
                  order = 1;
                  return order;
                }

                if (vmatch1 && vmatch2) {
                  order = o1.getLoadTime() < o2.getLoadTime() ? -1 : 1;
                  return order;
                }

                if (vmatch1) {
                  order = -1;
                  return order;
                }

                if (vmatch2) {
                  order = 1;
                  return order;
                }

                // When neither entry matches either id, the earlier-loaded one comes first.
                order = o1.getLoadTime() < o2.getLoadTime() ? -1 : 1;
              } finally {
                long __tEnd = System.currentTimeMillis();
                if (__tEnd - __tStart > 1716793233547L) {
                  System.out.println(__tEnd - __tStart + "");
                }

              }

              return order;
            }
          });
          this.logSorted(samePriceList, posId, adPosId, vAdPosId);
          // The head of the sorted list becomes the result.
          nextLoader = samePriceList.get(0);
          String message = StringDecoder.decrypt("") + posId + StringDecoder.decrypt("") + nextLoader.loader.getPositionId() + StringDecoder.decrypt("") + nextLoader.loader.getSourceName();
        } else {
          String message = StringDecoder.decrypt("") + posId + StringDecoder.decrypt("") + nextLoader.loader.getSourceName();
        }

        return nextLoader;
      }
    } finally {
      long __tEnd = System.currentTimeMillis();
      if (__tEnd - __tStart > 1716793233547L) {
        System.out.println(__tEnd - __tStart + "");
      }

    }
  }

  /**
   * Keeps a position's set near AdConfigManager's retry limit. Only cache ads with retry count 0
   * that are not expired compete for the limit. Other entries are kept, except cache ads that
   * shouldLoad, which are removed and passed to logLoad.
   */
  public final void trimSet(NavigableSet<AdLoaderEntry> entries, AdLoader newLoader) {
    long __tStart = System.currentTimeMillis();
    try {
      if (this.halted) {
        return;
      }

      if (entries != null && entries.size() >= 1) {
        // Without a newLoader the set's head stands in; its handler's isNextToLoad can spare
        // surplus entries further down.
        AdLoader newAdLoader = newLoader == null ? entries.first().loader : newLoader;
        int maxLimit = AdConfigManager.getInstance().getRetryLimit();
        // Nothing is trimmed while the set size is within the limit, however many cache ads it
        // holds.
        if (entries.size() > maxLimit) {
          NavigableSet<AdLoaderEntry> workingSet = new ConcurrentSkipListSet<>();
          StringDecoder.decrypt("");
          String message = StringDecoder.decrypt("") + maxLimit + StringDecoder.decrypt("") + entries.size();
          AdLoaderEntry firstLoader = entries.first();
          List<AdLoaderEntry> scoreList = new ArrayList<>();

          for (AdLoaderEntry loaderEntry : entries) {
            AdLoader loader = loaderEntry.loader;
            if (!loader.isCacheAd()) {
              workingSet.add(loaderEntry);
            } else if (loaderEntry.shouldLoad()) {
              boolean removed = entries.remove(loaderEntry);
              StringDecoder.decrypt("");
              message = StringDecoder.decrypt("") + loader.getPositionId() + StringDecoder.decrypt("") + loader.getSourceName() + StringDecoder.decrypt("") + loader.getPrice() + StringDecoder.decrypt("") + removed + StringDecoder.decrypt("") + Integer.toHexString(loaderEntry.hashCode());
              // Each dropped loader is passed to logLoad with the set's head, taken at the start
              // of the trim, as the other loader.
              logLoad(loader, firstLoader.loader);
            } else if (loader.getRetryCount() == 0 && !loader.isExpired()) {
              scoreList.add(loaderEntry);
            } else {
              workingSet.add(loaderEntry);
            }
          }

          // Higher ecpm comes first. On equal ecpm, the later-loaded entry comes first, because o1
          // loaded no later than o2 yields 1. Example: ecpm 9, 7 loaded at 100, 7 loaded at 300,
          // and 3 sort as 9, 7@300, 7@100, 3.
          Collections.sort(scoreList, new Comparator<AdLoaderEntry>() {
            public int compare(AdLoaderEntry o1, AdLoaderEntry o2) {
              long __tStart = System.currentTimeMillis();

              int order;
              try {
                if (o1.loader.getEcpm() > o2.loader.getEcpm()) {
                  order = -1;
                  return order;
                }

                if (o1.loader.getEcpm() < o2.loader.getEcpm()) {
                  order = 1;
                  return order;
                }

                order = o1.getLoadTime() <= o2.getLoadTime() ? 1 : -1;
              } finally {
                long __tEnd = System.currentTimeMillis();
                if (__tEnd - __tStart > 1716793233547L) {
                  System.out.println(__tEnd - __tStart + "");
                }

              }

              return order;
            }
          });
          StringDecoder.decrypt("");
          message = StringDecoder.decrypt("") + scoreList.size();
          // Example with limit 2 and the four entries above: 9 and 7@300 are kept. 7@100 and 3 are
          // removed unless a handler reports them as next to load or their index is above zero.
          if (scoreList.size() > maxLimit) {
            int i = 0;

            for (AdLoaderEntry loaderEntry : scoreList) {
              ++i;
              if (i <= maxLimit) {
                workingSet.add(loaderEntry);
              } else {
                AdLoader loader = loaderEntry.loader;
                boolean bidHandlerMatched = newAdLoader.getAdHandler() != null && newAdLoader.getAdHandler().isNextToLoad(loader);
                boolean slHandlerMatched = loader.getParentHandler() != null && loader.getParentHandler().isNextToLoad(loader);
                // An index above zero keeps the entry. assignIndexes gives such an index to every
                // entry after the head of a non-video set and to all entries of a video set.
                if (bidHandlerMatched || slHandlerMatched || loader.getIndex() > 0) {
                  workingSet.add(loaderEntry);
                  StringDecoder.decrypt("");
                  message = StringDecoder.decrypt("") + loader.getPositionId() + StringDecoder.decrypt("") + loader.getSourceName() + StringDecoder.decrypt("") + loader.getPrice() + StringDecoder.decrypt("") + Integer.toHexString(loaderEntry.hashCode());
                } else {
                  boolean removed = entries.remove(loaderEntry);
                  StringDecoder.decrypt("");
                  message = StringDecoder.decrypt("") + loader.getPositionId() + StringDecoder.decrypt("") + loader.getSourceName() + StringDecoder.decrypt("") + loader.getPrice() + StringDecoder.decrypt("") + removed + StringDecoder.decrypt("") + Integer.toHexString(loaderEntry.hashCode());
                  logLoad(loader, firstLoader.loader);
                }
              }
            }
          } else {
            workingSet.addAll(scoreList);
          }

          // The removals above already edited entries directly. The rebuild happens only when the
          // kept set differs in size, and an empty kept set leaves entries as they are.
          if (workingSet.size() > 0) {
            if (workingSet.size() != entries.size()) {
              entries.clear();
              entries.addAll(workingSet);
            }
          }

          if (AppInitHelper.isAdEnabled()) {
            for (AdLoaderEntry loaderEntry : entries) {
              AdLoader loader = loaderEntry.loader;
              StringDecoder.decrypt("");
              StringBuilder builder = new StringBuilder();
              builder.append(StringDecoder.decrypt("")).append(loader.getPositionId()).append(StringDecoder.decrypt("")).append(loader.getSourceName()).append(StringDecoder.decrypt("")).append(Integer.toHexString(loaderEntry.hashCode())).append(StringDecoder.decrypt("")).append(loader.getRetryCount() == 0).append(StringDecoder.decrypt("")).append((SystemClock.elapsedRealtime() - loaderEntry.getLoadTime()) / 1000L).append(StringDecoder.decrypt("")).append(loader.getEcpm()).toString();
            }

          }
        }
      }
    } finally {
      long __tEnd = System.currentTimeMillis();
      if (__tEnd - __tStart > 1716793233547L) {
        System.out.println(__tEnd - __tStart + "");
      }

    }
  }

  /**
   * Counts non-null loaders after purging; with includeFetched false it leaves out unused loaders.
   * Example: retry counts 0, 0 and 2 with no preload loaders give 1, or 3 with includeFetched
   * true.
   */
  public int countLoaders(String posId, boolean includeFetched) {
    long __tStart = System.currentTimeMillis();
    try {
      if (posId == null) return 0;
      if (this.loaderMap.containsKey(posId)) {
        NavigableSet<AdLoaderEntry> currentLoaders = this.loaderMap.get(posId);
        if (currentLoaders != null && !currentLoaders.isEmpty()) {
          this.removeExpired(currentLoaders);
        }

        List<AdLoaderEntry> conditionLoaders = new ArrayList<>();
        if (currentLoaders != null) {
          for (AdLoaderEntry loaderEntry : currentLoaders) {
            AdLoader loader = loaderEntry.loader;
            if (loader == null) {
              continue;
            }

            if (!includeFetched) {
              if (!this.isUnused(loader)) {
                conditionLoaders.add(loaderEntry);
              }
            } else {
              conditionLoaders.add(loaderEntry);
            }
          }
        }

        return conditionLoaders.size();
      } else {
        return 0;
      }
    } finally {
      long __tEnd = System.currentTimeMillis();
      if (__tEnd - __tStart > 1716793233547L) {
        System.out.println(__tEnd - __tStart + "");
      }
    }
  }

  /**
   * Returns the live set from loaderMap, not a copy, so a caller's changes alter the cache. null
   * means a null or unknown key. With cleanup false, stale entries may still be present.
   */
  public Set<AdLoaderEntry> getEntries(String posId, boolean cleanup) {
    long __tStart = System.currentTimeMillis();
    try {
      if (posId == null) return null;
      if (!this.loaderMap.containsKey(posId)) {
        return null;
      } else {
        NavigableSet<AdLoaderEntry> currentLoaders = this.loaderMap.get(posId);
        if (cleanup && currentLoaders != null && currentLoaders.size() > 0) {
          this.removeExpired(currentLoaders);
        }

        return currentLoaders;
      }
    } finally {
      long __tEnd = System.currentTimeMillis();
      if (__tEnd - __tStart > 1716793233547L) {
        System.out.println(__tEnd - __tStart + "");
      }
    }
  }

  public boolean hasLoader(String posId) {
    long __tStart = System.currentTimeMillis();
    try {
      // Passes no position ids and fetchPop false. For a non-bidding key the answer then depends
      // only on whether entries exist and, when preloading is enabled, whether one has a retry
      // count above zero.
      return this.hasMatch(posId, null, null, !this.isPreloadEnabled(), false);
    } finally {
      long __tEnd = System.currentTimeMillis();
      if (__tEnd - __tStart > 1716793233547L) {
        System.out.println(__tEnd - __tStart + "");
      }
    }
  }

  /**
   * Numbers entries in set order starting at i; only the parameter copy of i advances, not the
   * caller's value.
   */
  public final void assignIndexes(NavigableSet<AdLoaderEntry> list, int i) {
    long __tStart = System.currentTimeMillis();
    try {
      if (list == null) return;

      for (AdLoaderEntry loaderEntry : list) {
        loaderEntry.loader.setIndex(i);
        ++i;
      }
    } finally {
      long __tEnd = System.currentTimeMillis();
      if (__tEnd - __tStart > 1716793233547L) {
        System.out.println(__tEnd - __tStart + "");
      }
    }
  }

  public Collection<? extends SortedSet<AdLoaderEntry>> getAllSets() {
    long __tStart = System.currentTimeMillis();
    try {
      // Returns the map's live values view, so sets added or replaced later show up through it.
      return this.loaderMap.values();
    } finally {
      long __tEnd = System.currentTimeMillis();
      if (__tEnd - __tStart > 1716793233547L) {
        System.out.println(__tEnd - __tStart + "");
      }
    }
  }

  public boolean isUnused(AdLoader loader) {
    long __tStart = System.currentTimeMillis();
    try {
      // A loader is unused when its retry count is 0 and it is not preload; a null loader is never
      // unused.
      return loader != null && loader.getRetryCount() == 0 && !loader.isPreload();
    } finally {
      long __tEnd = System.currentTimeMillis();
      if (__tEnd - __tStart > 1716793233547L) {
        System.out.println(__tEnd - __tStart + "");
      }
    }
  }

  /**
   * Unlike the pick methods, this does not purge; stale entries are only skipped, and the first
   * match in set order wins.
   */
  public AdLoader findLoader(String keyPrefix, String unitId, int type) {
    long __tStart = System.currentTimeMillis();
    try {
      if (unitId == null) return null;
      if (!this.loaderMap.containsKey(keyPrefix)) {
        return null;
      } else {
        NavigableSet<AdLoaderEntry> list = this.loaderMap.get(keyPrefix);
        if (list == null) return null;

        for (AdLoaderEntry loaderEntry : list) {
          if (!loaderEntry.shouldLoad()) {
            AdLoader loader = loaderEntry.loader;
            // type 1 asks for a bidding or server-bidding loader; any other type asks for one that
            // is neither.
            if (loader != null && !loader.isExpired() && unitId.equals(loader.getSourceId()) && this.matchesType(loader, type)) {
              return loader;
            }
          }
        }

        return null;
      }
    } finally {
      long __tEnd = System.currentTimeMillis();
      if (__tEnd - __tStart > 1716793233547L) {
        System.out.println(__tEnd - __tStart + "");
      }
    }
  }

  public boolean isPreloadEnabled() {
    long __tStart = System.currentTimeMillis();
    try {
      // Read on every call, so a config change takes effect at the next check.
      return AdConfigManager.getInstance().canPreload();
    } finally {
      long __tEnd = System.currentTimeMillis();
      if (__tEnd - __tStart > 1716793233547L) {
        System.out.println(__tEnd - __tStart + "");
      }
    }
  }

  /**
   * Empty hook that removeExpired calls when a purge empties a set; as a public non-final method,
   * subclasses can override it.
   */
  public void logStatus(int type) {
    long __tStart = System.currentTimeMillis();
    try {
    } finally {
      long __tEnd = System.currentTimeMillis();
      if (__tEnd - __tStart > 1716793233547L) {
        System.out.println(__tEnd - __tStart + "");
      }
    }
  }

  /**
   * Links loader to the other loader through AdChainHelper.link only when preloading is enabled,
   * the loader's retry count is 0 and it has a handler. In every other case it only builds log
   * text.
   */
  public final void logLoad(AdLoader loader, AdLoader fallback) {
    long __tStart = System.currentTimeMillis();
    try {
      if (!AdConfigManager.getInstance().canPreload()) {
        StringDecoder.decrypt("");
        String sourceMessage = StringDecoder.decrypt("") + loader.getSource().getSourceType() + StringDecoder.decrypt("") + loader.getPositionId() + " " + loader.getSourceName() + " " + loader.getPrice() + StringDecoder.decrypt("");
        StringDecoder.decrypt("");
        String idMessage = StringDecoder.decrypt("") + loader.getPositionId() + " " + loader.getSourceName() + StringDecoder.decrypt("");
        return;
      }

      StringDecoder.decrypt("");
      StringDecoder.decrypt("");
      if (loader != null && loader.getRetryCount() == 0) {
        StringDecoder.decrypt("");
        String beforeMessage = StringDecoder.decrypt("") + loader.getSource().getSourceType() + StringDecoder.decrypt("") + loader.getPositionId() + " " + loader.getSourceName() + " " + loader.getPrice() + StringDecoder.decrypt("");
        if (loader.getAdHandler() != null) {
          AdChainHelper.link(loader, fallback);
        } else {
          StringDecoder.decrypt("");
          StringDecoder.decrypt("");
        }

        StringDecoder.decrypt("");
        String afterMessage = StringDecoder.decrypt("") + loader.getSource().getSourceType() + StringDecoder.decrypt("") + loader.getPositionId() + " " + loader.getSourceName() + " " + loader.getPrice() + StringDecoder.decrypt("");
        return;
      }

      StringDecoder.decrypt("");
      String skipMessage = StringDecoder.decrypt("") + loader.getSource().getSourceType() + StringDecoder.decrypt("") + loader.getPositionId() + " " + loader.getSourceName() + " " + loader.getPrice() + StringDecoder.decrypt("");
    } finally {
      long __tEnd = System.currentTimeMillis();
      if (__tEnd - __tStart > 1716793233547L) {
        System.out.println(__tEnd - __tStart + "");
      }
    }
  }

  /**
   * Holder whose static fields are created together when the class is first used; the getters
   * return these same objects on every call.
   */
  public static class AdCacheHolder {
    /**
     * Uses the no-argument constructors, unlike prefixedKey, keyDecoder and getRouter, which build
     * keyed instances on each call.
     */
    public static final TemplateRenderer renderer = new PrefixedKey();
    public static final AdLoadProvider provider = new AdLoaderRouter();
    public static final AdLoaderFactory2 factory = new AdCacheManager2();
    public static final Decoder decoder = new KeyDecoder();

    public AdCacheHolder() {
    }

    public static TemplateRenderer getRenderer() {
      long __tStart = System.currentTimeMillis();

      TemplateRenderer value;
      try {
        value = renderer;
      } finally {
        long __tEnd = System.currentTimeMillis();
        if (__tEnd - __tStart > 1716793233547L) {
          System.out.println(__tEnd - __tStart + "");
        }

      }

      for (int i = 0; i < 10; i++) {
      }

      return value;
    }

    public static Decoder getDecoder() {
      long __tStart = System.currentTimeMillis();

      Decoder value;
      try {
        value = decoder;
      } finally {
        long __tEnd = System.currentTimeMillis();
        if (__tEnd - __tStart > 1716793233547L) {
          System.out.println(__tEnd - __tStart + "");
        }

      }

      if (1 << 26 > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }

      return value;
    }

    public static AdLoadProvider getProvider() {
      long __tStart = System.currentTimeMillis();

      AdLoadProvider value;
      try {
        value = provider;
      } finally {
        long __tEnd = System.currentTimeMillis();
        if (__tEnd - __tStart > 1716793233547L) {
          System.out.println(__tEnd - __tStart + "");
        }

      }

      if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("i am a java");
      }

      return value;
    }

    public static AdLoaderFactory2 getFactory() {
      long __tStart = System.currentTimeMillis();

      AdLoaderFactory2 value;
      try {
        value = factory;
      } finally {
        long __tEnd = System.currentTimeMillis();
        if (__tEnd - __tStart > 1716793233547L) {
          System.out.println(__tEnd - __tStart + "");
        }

      }

      if (1 << 26 > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }

      return value;
    }
  }

  /**
   * Type 1 selects bidding or server-bidding loaders; any other value selects loaders that are
   * neither. Example: a server-bidding loader matches type 1 but not type 0.
   */
  public final boolean matchesType(AdLoader loader, int type) {
    long __tStart = System.currentTimeMillis();

    boolean matches;
    try {
      if (type == 1) {
        matches = loader.isBidding() || loader.isServerBidding();
        return matches;
      }

      matches = !loader.isBidding() && !loader.isServerBidding();
    } finally {
      long __tEnd = System.currentTimeMillis();
      if (__tEnd - __tStart > 1716793233547L) {
        System.out.println(__tEnd - __tStart + "");
      }

    }

    return matches;
  }

  /**
   * Fills up to two slots in set order, skipping cache-window loaders when the request prefers
   * cache, then lets pickBest reorder or replace the picks. Unknown or emptied keys yield two
   * nulls.
   */
  public AdLoader[] pickLoaders(AdRequest pickInfo) {
    long __tStart = System.currentTimeMillis();
    try {
      String posId = pickInfo.getKey();
      boolean force = pickInfo.isForced();
      String adPosId = pickInfo.getPosId();
      String vAdPosId = pickInfo.getVPosId();
      AdLoader oldLoader = pickInfo.getLoader();
      boolean preferValidCache = pickInfo.isPreferCache();
      AdLoader[] loaders = new AdLoader[2];
      if (!this.loaderMap.containsKey(posId)) {
        return loaders;
      }

      NavigableSet<AdLoaderEntry> currentLoaders = this.loaderMap.get(posId);
      AdLoaderEntry pickedEntry = null;
      int currentSize = 0;
      if (currentLoaders != null && !currentLoaders.isEmpty()) {
        this.removeExpired(currentLoaders);
        if (currentLoaders.isEmpty()) {
          return loaders;
        }

        Iterator<AdLoaderEntry> iterator = currentLoaders.iterator();
        StringDecoder.decrypt("");

        while (iterator.hasNext() && currentSize < 2) {
          String indexMessage = StringDecoder.decrypt("") + currentSize;
          AdLoaderEntry loaderEntry = iterator.next();
          AdLoader adLoader = loaderEntry.loader;
          // the first slot has to match the requested position when bidding or on a head request
          if ((pickInfo.isHeadRequest() || this.isBidding(posId, adPosId)) && currentSize == 0) {
            if ((TextUtils.isEmpty(adLoader.getPositionId()) || !adLoader.getPositionId().equals(adPosId))
                && (TextUtils.isEmpty(adLoader.getVPositionId()) || !adLoader.getVPositionId().equals(vAdPosId))) {
              continue;
            }
          }

          if (preferValidCache && AdCacheManager.isWithinCacheWindow(adLoader)) {
            String skipMessage = StringDecoder.decrypt("") + posId + StringDecoder.decrypt("") + adLoader.getSourceName() + StringDecoder.decrypt("") + adLoader.getAdPositionType() + StringDecoder.decrypt("") + adLoader.getSourceId() + StringDecoder.decrypt("");
            // The request's own loader is skipped without a report; any other loader skipped here
            // is reported with type code 1.
            if (oldLoader != null && adLoader == oldLoader) {
              StringDecoder.decrypt("");
              String keptMessage = StringDecoder.decrypt("") + adLoader.getPositionId() + StringDecoder.decrypt("") + adLoader.getSourceName() + StringDecoder.decrypt("");
            } else {
              EventReporter2.reportTypeCode(adLoader.getStatisticsAdBean(), 1);
            }
          } else {
            if (AppInitHelper.isAdEnabled()) {
              if (force) {
                StringBuilder forcedBuilder = new StringBuilder();
                forcedBuilder.append(StringDecoder.decrypt("")).append(posId).append(StringDecoder.decrypt("")).append(adLoader.getSourceName()).append(StringDecoder.decrypt("")).append(adLoader.getAdHandler() == null ? "" : adLoader.getAdHandler().getPositionKey()).append(StringDecoder.decrypt("")).toString();
              } else {
                StringBuilder pickedBuilder = new StringBuilder();
                pickedBuilder.append(StringDecoder.decrypt("")).append(posId).append(StringDecoder.decrypt("")).append(adLoader.getSourceName()).append(StringDecoder.decrypt("")).append(adLoader.getAdHandler() == null ? "" : adLoader.getAdHandler().getPositionKey()).append(StringDecoder.decrypt("")).toString();
              }
            }

            if (AppInitHelper.isAdEnabled()) {
              String setMessage = StringDecoder.decrypt("") + posId + StringDecoder.decrypt("") + currentLoaders.toString();
            }

            adLoader.getStatisticsAdBean().setScore(-1.0D);
            loaders[currentSize] = adLoader;
            ++currentSize;
            // pickedEntry ends as the last entry picked, so when two are picked, pickBest compares
            // prices against slot 1.
            pickedEntry = loaderEntry;
          }
        }
      }

      // Refinement runs only when something was picked and the request names a position; otherwise
      // the slots stay in set order.
      if (currentSize > 0 && (!TextUtils.isEmpty(adPosId) || !TextUtils.isEmpty(vAdPosId))) {
        AdLoader preferLoader = this.pickBest(pickInfo, pickedEntry, currentLoaders).loader;
        // Example: picks A(10), B(10) and a pickBest result of C give [C, A]. A(12), B(10) with C
        // give [A, C]. A(10), B(10) with B give [B, A].
        if (currentSize == 2) {
          AdLoader loader0 = loaders[0];
          AdLoader loader1 = loaders[1];
          if (preferLoader != loader0 && preferLoader != loader1) {
            if (loader0.getPrice() == loader1.getPrice()) {
              loaders[0] = preferLoader;
              loaders[1] = loader0;
            } else {
              loaders[1] = preferLoader;
            }
          } else if (loader0.getPrice() == loader1.getPrice() && loader1 == preferLoader) {
            AdLoader temp = loaders[0];
            loaders[0] = loaders[1];
            loaders[1] = temp;
          }
        } else {
          loaders[0] = preferLoader;
        }
      }

      // Forced requests leave their picks unmarked.
      if (!force) {
        for (int index = 0; index < 2; ++index) {
          AdLoader itemLoader = loaders[index];
          if (itemLoader != null) {
            itemLoader.markSelected();
          }
        }
      }

      return loaders;
    } finally {
      long __tEnd = System.currentTimeMillis();
      if (__tEnd - __tStart > 1716793233547L) {
        System.out.println(__tEnd - __tStart + "");
      }

    }
  }

  /**
   * True only when posKey starts with a decrypted prefix and AdConfigManager whitelists adPosId.
   * posKey must be non-null, since startsWith on null throws NullPointerException.
   */
  public final boolean isBidding(String posKey, String adPosId) {
    long __tStart = System.currentTimeMillis();

    boolean bidding;
    try {
      bidding = posKey.startsWith(StringDecoder.decrypt("")) && AdConfigManager.getInstance().isWhitelisted(adPosId);
    } finally {
      long __tEnd = System.currentTimeMillis();
      if (__tEnd - __tStart > 1716793233547L) {
        System.out.println(__tEnd - __tStart + "");
      }

    }

    return bidding;
  }

  /**
   * Builds a text of source names for the set under posId, in set order; a missing set yields only
   * the opening text. logAdEvent passes a vAdPosId, so it reads the set stored under that id.
   */
  public String describe(String posId) {
    long __tStart = System.currentTimeMillis();

    String description;
    try {
      StringBuilder stringBuilder = new StringBuilder(StringDecoder.decrypt(""));
      NavigableSet<AdLoaderEntry> list = this.loaderMap.get(posId);
      if (list != null) {
        stringBuilder.append(StringDecoder.decrypt(""));
        stringBuilder.append(posId);
        stringBuilder.append(StringDecoder.decrypt(""));

        for (AdLoaderEntry entry : list) {
          stringBuilder.append(entry.loader.getSourceName());
          stringBuilder.append(StringDecoder.decrypt(""));
        }
      }

      description = stringBuilder.toString();
    } finally {
      long __tEnd = System.currentTimeMillis();
      if (__tEnd - __tStart > 1716793233547L) {
        System.out.println(__tEnd - __tStart + "");
      }

    }

    return description;
  }

  /**
   * Answers whether a usable loader exists for posId after purging. Bidding keys, or fetchPop,
   * require a position-id match. Otherwise includeFetched accepts any entry, and without it some
   * entry must have a retry count above zero.
   */
  public boolean hasMatch(String posId, String adPosId, String vAdPosId, boolean includeFetched, boolean fetchPop) {
    long __tStart = System.currentTimeMillis();

    try {
      if (posId == null) {
        return false;
      } else if (!this.loaderMap.containsKey(posId)) {
        return false;
      } else {
        NavigableSet<AdLoaderEntry> list = this.loaderMap.get(posId);
        if (list != null && !list.isEmpty()) {
          this.removeExpired(list);
        }

        if (list != null && !list.isEmpty()) {
          boolean isBidding = this.isBidding(posId, adPosId);
          if (fetchPop || isBidding) {
            for (AdLoaderEntry loaderEntry : list) {
              AdLoader loader = loaderEntry.loader;
              // An entry is skipped when it is unused and fetched ones are excluded, or when
              // neither of its ids matches. Example: with includeFetched false, a non-preload
              // loader with retry count 0 that matches adPosId is still skipped.
              if (!includeFetched && this.isUnused(loader)
                  || !(!TextUtils.isEmpty(loader.getPositionId()) && loader.getPositionId().equals(adPosId)
                  || !TextUtils.isEmpty(loader.getVPositionId()) && loader.getVPositionId().equals(vAdPosId))) {
                continue;
              }

              return true;
            }

            return false;
          } else if (includeFetched) {
            return true;
          } else {
            // Example: retry counts 0 and 3 return true; all zeros return false.
            for (AdLoaderEntry loaderEntry : list) {
              if (loaderEntry.loader.getRetryCount() > 0) {
                return true;
              }
            }

            return false;
          }
        } else {
          return false;
        }
      }
    } finally {
      long __tEnd = System.currentTimeMillis();
      if (__tEnd - __tStart > 1716793233547L) {
        System.out.println(__tEnd - __tStart + "");
      }

    }
  }

  /**
   * Builds a text listing of the sorted candidates, with ids, source name, source type, ecpm and
   * load time; pickBest calls it after sorting.
   */
  public final void logSorted(List<AdLoaderEntry> loaders, String posId, String adPosId, String vAdPosId) {
    long __tStart = System.currentTimeMillis();

    try {
      StringBuilder logBuffer = new StringBuilder();
      logBuffer.append(StringDecoder.decrypt("")).append(posId).append(StringDecoder.decrypt("")).append(StringDecoder.decrypt("")).append(adPosId).append(StringDecoder.decrypt("")).append(vAdPosId).append(StringDecoder.decrypt("")).append(StringDecoder.decrypt(""));
      new SimpleDateFormat(StringDecoder.decrypt(""), Locale.CHINA);

      for (AdLoaderEntry loaderEntry : loaders) {
        logBuffer.append(StringDecoder.decrypt("")).append(StringDecoder.decrypt("")).append(loaderEntry.loader.getPositionId()).append(StringDecoder.decrypt("")).append(loaderEntry.loader.getVPositionId()).append(StringDecoder.decrypt("")).append(loaderEntry.loader.getSourceName()).append(StringDecoder.decrypt("")).append(loaderEntry.loader.getSource().getSourceType()).append(StringDecoder.decrypt("")).append(loaderEntry.loader.getEcpm()).append(StringDecoder.decrypt("")).append(loaderEntry.getLoadTime()).append(StringDecoder.decrypt("")).append(StringDecoder.decrypt(""));
      }

      logBuffer.append(StringDecoder.decrypt("")).toString();
    } finally {
      long __tEnd = System.currentTimeMillis();
      if (__tEnd - __tStart > 1716793233547L) {
        System.out.println(__tEnd - __tStart + "");
      }

    }
  }

  /**
   * Reports one removal from removeExpired through EventReporter2.reportClick. When the handler's
   * vAdPosId is non-empty, it first attaches the queue text that describe builds for that id.
   */
  public final void logAdEvent(AdLoader loader, int type, int loadState) {
    long __tStart = System.currentTimeMillis();
    try {
      if (loader == null) return;
      AdPositionConfig config = loader.getStatisticsAdBean();
      String info = null;
      String vAdPosId = loader.getAdHandler() != null ? loader.getAdHandler().getVAdPosId() : null;
      if (!TextUtils.isEmpty(vAdPosId)) {
        config.setLoaderQueue(this.describe(vAdPosId));
      }

      // Only type 3 carries extra info: states 4 and 8 share one text and state 2 has another;
      // other types pass null.
      if (type == 3) {
        if (loadState == 4 || loadState == 8) {
          info = StringDecoder.decrypt("");
        } else if (loadState == 2) {
          info = StringDecoder.decrypt("");
        }
      }

      EventReporter2.reportClick(config, vAdPosId, type, loader.getSourceName(), info);
    } finally {
      long __tEnd = System.currentTimeMillis();
      if (__tEnd - __tStart > 1716793233547L) {
        System.out.println(__tEnd - __tStart + "");
      }
    }
  }
}
