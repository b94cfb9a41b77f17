/*
 * Wraps an ad loader with the moment it entered scheduling, a loaded flag and a key built from its
 * position id, so that entries can be sorted and polled to see whether their source is due to load
 * again. The static forLoader factories stamp the entry time, by default with
 * SystemClock.elapsedRealtime(), and also push that time into the loader through setEntryTime.
 * compareTo delegates to compareLoaders, which ranks loaders of the same kind by weight, otherwise
 * by idle state, status and priority, with hashCode as the last tie-break. shouldLoad and
 * getRemainingMillis both measure the time elapsed since loadTime against a preload interval given
 * in minutes.
 */
package unnamed;

import android.os.Build;
import android.os.SystemClock;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.concurrent.TimeUnit;

/**
 * 广告加载项 包装广告加载器及一些加载参数
 * <p>
 * A loader entry for AdLoader and relative parameter
 */
public class AdLoaderEntry implements Comparable {

    /**
     * Wrapped loader, never reassigned; the constructor dereferences it at once, so a null loader
     * throws NullPointerException.
     */
    public final AdLoader loader;
    /**
     * Entry time in milliseconds, compared against SystemClock.elapsedRealtime() in shouldLoad and
     * getRemainingMillis, so it must be on that same clock for the elapsed values to mean
     * anything.
     */
    public final long loadTime;
    /**
     * Starts false and is changed by setLoaded; being public and non-final, it can also be written
     * directly.
     */
    public boolean loaded;
    public final String key;

    public AdLoaderEntry(AdLoader loader, long loadTime) {
        this.loader = loader;
        this.loadTime = loadTime;
        // Mirrors the entry time into the loader, so a later entry built for the same loader
        // overwrites the time stored there.
        loader.setEntryTime(loadTime);
        loaded = false;
        // Built from the loader's position id, so entries for loaders at the same position get
        // keys with the same suffix.
        this.key = StringDecoder.decode("") + loader.getPositionId();
    }

    /**
     * Returns false for a null loader or a zero cache time without building an entry. Otherwise it
     * builds an entry whose loadTime is the cache time itself, not the current clock, and returns
     * that entry's shouldLoad result; as a side effect the loader's entry time is set to the cache
     * time. Example: a cache time of 1000, an elapsedRealtime of 301000 and a 5 minute interval
     * give an elapsed time of 300000 ms, which reaches the 300000 ms threshold.
     */
    public static boolean canLoad(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (loader != null && loader.getCacheTime() != 0L) {
            boolean b = forLoader(loader, loader.getCacheTime()).shouldLoad();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716793233551L) {
                System.out.println(l + "");
            }
            for (int i = 0; i < 10; i++) {
            }
            return b;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793233551L) {
            System.out.println(l + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return false;
    }

    /**
     * Stamps the entry with elapsedRealtime, the monotonic time since boot including deep sleep,
     * so wall-clock changes don't shift the due checks.
     */
    public static AdLoaderEntry forLoader(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderEntry entry = forLoader(loader, SystemClock.elapsedRealtime());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793233551L) {
            System.out.println(l + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return entry;
    }

    /**
     * The given time becomes loadTime and is passed on to the loader's setEntryTime through the
     * constructor.
     */
    public static AdLoaderEntry forLoader(AdLoader loader, long elapsedTimeMillis) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderEntry entry = new AdLoaderEntry(loader, elapsedTimeMillis);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793233551L) {
            System.out.println(l + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return entry;
    }

    @Override
    public int compareTo(Object o) {
        long currentTimeMillis = System.currentTimeMillis();
        // The cast throws ClassCastException for anything but an AdLoaderEntry. A negative result
        // puts this entry first, and a higher weight yields -1, so an ascending sort lists
        // preferred loaders first.
        int i = compareLoaders((AdLoaderEntry) o);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793233551L) {
            System.out.println(l + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return i;
    }

    @Override
    public String toString() {
        long currentTimeMillis = System.currentTimeMillis();
        // When the loader has no ad handler, the position part is an empty string instead of
        // throwing.
        String s = StringDecoder.decode("") + loader.getSourceName()
                + StringDecoder.decode("") + loader.getStatus()
                + StringDecoder.decode("") + loader.getPriority()
                + StringDecoder.decode("") + loader.getSourceId()
                + StringDecoder.decode("") + loader.getSource().getSourceType()
                + StringDecoder.decode("") + loader.getWeight() + '}'
                + StringDecoder.decode("") + (loader.getAdHandler() == null ? "" : loader.getAdHandler().getAdPosition())
                + StringDecoder.decode("");
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793233551L) {
            System.out.println(l + "");
        }
        return s;
    }

    /**
     * get remaining time for next load ad source
     *
     * @return 0 for should start next ad source preload or remaining time for next ad source in ms
     */
    public long getRemainingMillis() {
        long currentTimeMillis = System.currentTimeMillis();
        // Elapsed time since the entry was stamped; the interval below is the loader's own, never
        // the stored config value that shouldLoad may use.
        long elapsed = SystemClock.elapsedRealtime() - loadTime;
        // Converts the minutes to milliseconds in long arithmetic and clamps the result at zero.
        // Example: 3 minutes is 180000 ms, and with 50000 ms elapsed the method returns 130000;
        // with 200000 ms elapsed it returns 0.
        long remaining = Math.max(0L, loader.getPreloadInterval() * 60L * 1000L - elapsed);
        long l1 = System.currentTimeMillis() - currentTimeMillis;
        if (l1 > 1716793233551L) {
            System.out.println(l1 + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return remaining;
    }

    public void setLoaded(boolean loaded) {
        long currentTimeMillis = System.currentTimeMillis();
        // Plain field write with no synchronization.
        this.loaded = loaded;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793233551L) {
            System.out.println(l + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public long getLoadTime() {
        long currentTimeMillis = System.currentTimeMillis();
        // Same value as the public final field loadTime.
        long l = loadTime;
        long l1 = System.currentTimeMillis() - currentTimeMillis;
        if (l1 > 1716793233551L) {
            System.out.println(l1 + "");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return l;
    }

    public final boolean isIdle(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Idle means status 0, and a null loader counts as not idle. Only the argument is checked,
        // not this entry's own loader.
        boolean b = loader != null && loader.getStatus() == 0;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793233551L) {
            System.out.println(l + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return b;
    }

    public boolean isLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean b = loaded;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793233551L) {
            System.out.println(l + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return b;
    }

    public int compareLoaders(AdLoaderEntry entry2) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null entry2 throws NullPointerException here.
        AdLoader one = this.loader, another = entry2.loader;
        // Identical loader instances compare equal, even if the two entries have different load
        // times.
        if (one == another) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716793233551L) {
                System.out.println(l + "");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return 0;
        }

        // 第一步判断， 如果两个loader属于同一类型，直接去比较权重，大的优先
        // If both loaders are of the same kind, let the weight decide which one is better
        if ((one.isBidding() && another.isBidding())
                || (one.isCacheType() && another.isCacheType())
                || (one.isPushType() && another.isPushType())) {
            // Reached only when both loaders are bidding, both cache type or both push type. The
            // higher weight sorts first: weights 8 and 5 give -1.
            if (one.getWeight() > another.getWeight()) {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716793233551L) {
                    System.out.println(l + "");
                }
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return -1;
            } else if (one.getWeight() < another.getWeight()) {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716793233551L) {
                    System.out.println(l + "");
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return 1;
            } else {
                // With equal weights, the earlier loadTime sorts first (loadTimes 100 and 200 give
                // -1), then the loaders' hashCode decides; equal hash codes give 0.
                int i = loadTime != entry2.getLoadTime() ? (loadTime > entry2.getLoadTime() ? 1 : -1)
                        : Integer.compare(one.hashCode(), another.hashCode());
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716793233551L) {
                    System.out.println(l + "");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return i;
            }
        }
        // Reached when the loaders share none of the three kinds. If either one is idle, weight
        // decides with the higher first, then hashCode; loadTime is not consulted on this path.
        if ((isIdle(one)) || (isIdle(another))) {
            int i = one.getWeight() != another.getWeight() ? (one.getWeight() > another.getWeight() ? -1 : 1)
                    : Integer.compare(one.hashCode(), another.hashCode());
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716793233551L) {
                System.out.println(l + "");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return i;
        }
        // 第二步 两个广告源都不处于空闲状态时，依次比较状态、优先级，小的优先
        // Neither loader is idle. Order by status, then by priority, smaller first
        if (one.getStatus() < another.getStatus()) {
            // Here neither loader is idle, so both statuses are nonzero, and the lower status
            // wins: statuses 1 and 3 give -1.
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716793233551L) {
                System.out.println(l + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return -1;
        } else if (one.getStatus() > another.getStatus()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716793233551L) {
                System.out.println(l + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return 1;
        }
        // Priority is compared only when the statuses are equal, with the smaller first:
        // priorities 2 and 4 give -1.
        if (one.getPriority() < another.getPriority()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716793233551L) {
                System.out.println(l + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return -1;
        } else if (one.getPriority() > another.getPriority()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716793233551L) {
                System.out.println(l + "");
            }
            for (int i = 0; i < 10; i++) {
            }
            return 1;
        }
        // Last tie-break on the loaders' hashCode; unlike the same-kind path, loadTime is not
        // used.
        int i = Integer.compare(one.hashCode(), another.hashCode());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793233551L) {
            System.out.println(l + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return i;
    }

    public boolean shouldLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        int loaderLoadInterval;
        // True when the loader's status is 0; it picks both the interval source and whether a
        // handler is consulted.
        final boolean prefetch = isIdle(this.loader);
        // 空闲且开启预加载时，优先使用已存储的广告源配置中的预加载间隔
        // When idle and preload is enabled, prefer the preload interval of the stored ad source config
        if (prefetch && AdConfigManager.getInstance().canPreload()) {
            // Only when the loader is idle and the config manager allows preloading does the
            // stored ad source config's preloadInterval replace the loader's own interval; if no
            // stored config exists, the loader's interval is used.
            if (AdPositionRepo.loadAdSourceConfigFromStore() != null) {
                loaderLoadInterval = AdPositionRepo.loadAdSourceConfigFromStore().preloadInterval;
            } else {
                loaderLoadInterval = this.loader.getPreloadInterval();
            }
        }
        // 不处于空闲，或者未开启预加载
        else {
            loaderLoadInterval = this.loader.getPreloadInterval();
        }
        // Elapsed time on the elapsedRealtime clock, compared below with the interval in
        // milliseconds. Example: a 5 minute interval needs 300000 ms, so 299999 ms is not yet due.
        long elapsed = SystemClock.elapsedRealtime() - this.loadTime;
        // 是否已到加载时间
        boolean due = elapsed >= TimeUnit.MINUTES.toMillis(loaderLoadInterval);
        String log = StringDecoder.decode("") + this.loader.getPositionId();
        log = log + StringDecoder.decode("")
                + this.loader.getSourceId()
                + StringDecoder.decode("") + Integer.toHexString(this.hashCode())
                + StringDecoder.decode("")
                + prefetch + StringDecoder.decode("") + (elapsed / 1000) + StringDecoder.decode("")
                + loaderLoadInterval + StringDecoder.decode("");
        XYAdHandler adHandler = this.loader.getAdHandler();
        // 如果当前广告源已到加载时间且处于空闲，询问处理器是否轮到该广告源，
        // 是则按广告源自身的预加载间隔重新判断。
        // If this idle ad source is due, ask the handler whether it is the one to load next.
        if (due && prefetch) {
            // If the loader's own handler is missing or already loading, loaded, showing, shown,
            // closed or destroyed, only the parent handler's isNextToLoad decides, giving false
            // when there is no parent. Otherwise the parent handler is asked if it exists, else
            // the loader's own handler.
            final boolean adLoaderWhichShouldLoad = (adHandler == null
                    || adHandler.isLoading()
                    || adHandler.isLoaded()
                    || adHandler.isShowing()
                    || adHandler.isShown()
                    || adHandler.isClosed()
                    || adHandler.isDestroyed())
                    ? // only the parent handler can decide here
                    (this.loader.getParentHandler() != null
                            ? this.loader.getParentHandler().isNextToLoad(this.loader)
                            : false) : ((adHandler = this.loader.getParentHandler() != null
                            ? this.loader.getParentHandler()
                            : this.loader.getAdHandler()) != null
                            ? adHandler.isNextToLoad(this.loader)
                            : false);
            log = log + StringDecoder.decode("") + adLoaderWhichShouldLoad;
            if (adLoaderWhichShouldLoad) {
                // 根据获取的预加载间隔时间判断
                final int preloadInterval = this.loader.getPreloadInterval();
                // When this source is chosen, due is recomputed with the loader's own interval,
                // which can reverse the first result. Example: a stored interval of 2 minutes, a
                // loader interval of 5 minutes and 3 minutes elapsed make due true at first, then
                // false here.
                due = elapsed >= TimeUnit.MINUTES.toMillis(preloadInterval);
                log = log + (StringDecoder.decode("") + this.loader.getPositionId()
                        + StringDecoder.decode("") + this.loader.getSourceId()
                        + StringDecoder.decode("") + preloadInterval + StringDecoder.decode("") + due);
            } else {
                // 保持原判断结果
                // keep the previous result
                log = log + (StringDecoder.decode("") + this.loader.getPositionId()
                        + StringDecoder.decode("") + this.loader.getSourceId()
                        + StringDecoder.decode("") + loaderLoadInterval + StringDecoder.decode(""));
            }
        } else if (due) {
            // A source that is due but not idle keeps due as true without asking any handler.
            log = log + (StringDecoder.decode("") + this.loader.getPositionId()
                    + StringDecoder.decode("") + this.loader.getSourceId()
                    + StringDecoder.decode("") + loaderLoadInterval + StringDecoder.decode(""));
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793233551L) {
            System.out.println(l + "");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        // A source that is due and idle but not chosen by a handler still returns true, since due
        // is only recomputed when isNextToLoad answers yes.
        return due;
    }
}
