/*
 * Keeps one ad slot's loaders in a doubly linked chain from headLoader to tailLoader, linked
 * through each loader's next, prev and owner. It starts loaders on the main thread and ranks them
 * by eCPM, then priority, then weight. Subclasses supply the hooks: onLoadStarted and
 * onLoaderStarted run on start and on result, and loadNext, getCachedLoader, canShow and showAd
 * drive loading and display. fillFromHandler can swap the whole chain for a pooled or fallback
 * loader. updatePrices turns per-source prices into best and average figures for the handler and
 * the parent chain, and errors reach winNotifier until destroy clears it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

/**
 * 广告位管理核心抽象类，负责广告加载链表管理、优先级比较、状态跟踪与结果回调。
 */
public abstract class AdContext {

    /** 关联的广告处理器 */
    public final XYAdHandler handler;

    /** 广告位标识 */
    public String slotId;

    /** 广告位模式 */
    public final int mode;

    /** 广告源名称 */
    public final String sourceName;

    /** 广告位编码 */
    public final String positionCode;

    /** 上报关键字 */
    public final String reportKey;

    /** 广告结果回调，销毁后置空 */
    @Nullable
    public AdListener3 winNotifier;

    /** 是否启用竞价模式 */
    public boolean bidding;

    /** 时间戳（毫秒） */
    public long timestamp;

    /** 是否已执行填充操作 */
    public boolean filled;

    /** 父级广告位上下文 */
    public AdContext parent;

    /** 是否已销毁 */
    public boolean destroyed;

    /** Loader链表头部节点 */
    public AdLoader headLoader;

    /** Loader链表尾部节点 */
    public AdLoader tailLoader;

    /** 广告源配置 */
    public final AdConfig4 adParams;

    /** Android上下文 */
    public final Context context;

    /** 优先级 */
    public final int priority;

    /** 请求信息 */
    public AdConfig3.RequestInfo loaderCache;

    /** 当前价格最高的Loader */
    public AdLoader topLoader;

    /** 价格信息映射（广告源 -> 价格信息） */
    public Map<String, CacheUtils.CacheEntry> priceMap;

    /** 链表操作的调试日志 */
    public StringBuffer debugLog;

    /** 是否暂停 */
    public boolean paused;

    /** 排序值，用于构建价格信息 */
    public final int sortOrder;

    /**
     * Copied from config.getVisible() at construction; no method of this class reads or changes it
     * afterwards.
     */
    public boolean fromCache;

    /**
     * True only when the config's ad unit id is neither null nor empty, as TextUtils.isEmpty
     * decides; it is fixed at construction.
     */
    public boolean fillable;

    /** 广告请求标识 */
    @Nullable
    public final String requestId;

    /** 缓存标识 */
    public String cacheKey;

    /** 日志前缀 */
    public String logPrefix;

    /**
     * A snapshot of DeviceStatus readiness taken once in the constructor; nothing here refreshes
     * it, so it can go stale as the device state changes.
     */
    public boolean ready;

    /**
     * Starts false in the constructor and is exposed through isDismissed; no method of this class
     * sets it to true.
     */
    public boolean dismissed;

    /** 是否开启竞价统计上报 */
    public boolean statsEnabled;

    /** Loader列表 */
    public List<AdLoader> loaderList;

    public boolean trackPosition;


    /**
     * 构造方法，初始化广告位上下文基础配置。
     * 
     * @param config 广告位配置对象
     */
    public AdContext(AdConfig3 config) {
        // The handler is assigned first because reportKey and cacheKey below are read from it; a
        // null handler from the config makes the constructor throw at the getReportKey call.
        this.handler = config.getPageSize();
        this.slotId = config.getPlacement();
        this.mode = config.getCount();
        this.sourceName = config.getTitle();
        this.positionCode = config.getTag();
        this.reportKey = handler.getReportKey();
        // The notifier taken from the config is the only error sink used by notifyResult; destroy
        // sets it to null, after which errors are dropped.
        this.winNotifier = config.getOptions();
        this.adParams = config.getStrategy();
        this.context = config.getContext();
        this.priority = config.getPriority();
        this.loaderCache = config.getRequestInfo();
        this.paused = false;
        // cacheKey begins with the handler's prefix and is not final, so other code may replace it
        // later.
        this.cacheKey = handler.getCacheKeyPrefix() + StringDecryptor.decrypt("");
        this.loaderList = new ArrayList<>();
        // Read once here; later changes in DeviceStatus are not reflected in this field.
        this.ready = DeviceStatus.getInstance().isReady();
        this.debugLog = new StringBuffer();
        this.fromCache = config.getVisible();
        // TextUtils.isEmpty treats both null and "" as empty, so either one leaves the slot not
        // fillable.
        this.fillable = !TextUtils.isEmpty(config.getAdUnitId());
        // String.valueOf always yields a string, so requestId here is the text form of the config
        // type, which CacheUtils lookups and price logs use later.
        this.requestId = String.valueOf(config.getType());
        this.sortOrder = config.getSortOrder();
        // paused, dismissed and the lists are set explicitly so a fresh context starts unpaused,
        // not dismissed, with an empty loader list and empty debug log.
        this.dismissed = false;
    }

    /**
     * 启动单个广告加载器的加载流程。
     * 
     * @param loader 待启动的广告加载器
     */
    private void startLoader(AdLoader loader) {
        long loadStartTime = System.currentTimeMillis();
        
        // 避免重复启动加载器
        if (!loader.isLoading) {
            // The isLoading guard makes this path start each loader at most once, even when
            // postLoad queues several runs for it; the visibility callback runs before the flag is
            // set, so if it throws the loader stays unmarked and a later post can try again.
            loader.onAdVisibilityChanged();

            // 标记加载器为已启动状态
            loader.isLoading = true;

            // The subclass hook runs only after the loader is marked as loading, so code inside it
            // sees isLoading as true.
            onLoadStarted(loader);
        }

        long loadEndTime = System.currentTimeMillis();
        long elapsedTime = loadEndTime - loadStartTime;
        if (elapsedTime > 1716793233517L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * 启动广告加载器，通知事件监听器，并在开启统计时记录竞价信息。
     *
     * @param loader 待启动的广告加载器
     */
    private void startLoaderWithStats(AdLoader loader) {
        long loadStartTime = System.currentTimeMillis();
        
        // 避免重复启动加载器
        if (!loader.isLoading) {
            // Same at-most-once guard as startLoader, shared through the loader's isLoading flag,
            // so a loader started by either path is not started again by the other.
            loader.onAdVisibilityChanged();

            // 标记加载器为已启动状态
            loader.isLoading = true;

            // Order is subclass hook first, then the handler's event listener, then the optional
            // bid record; the listener is looked up twice and skipped when the handler or its
            // listener is null.
            onLoaderStarted(loader);

            if (getHandlerLoader() != null) {
                getHandlerLoader().onLoaderStart(loader);
            }

            // 记录竞价信息
            if (statsEnabled) {
                // Stores one bid row built from the loader's statistics bean and ids, with both
                // boolean arguments false and the current time; it sits inside the isLoading
                // guard, so a loader gets at most one row per start.
                BidCache.getInstance().saveBid(
                        false,
                        loader.getStatisticsAdBean().getAdPositionId(),
                        loader.getSessionId(),
                        loader.getStatisticsAdBean().getSourceId(),
                        loader.getSourceId(),
                        loader.getAdType(),
                        loader.getStatisticsAdBean().getPriceType(),
                        loader.getStatisticsAdBean().getAdStyle(),
                        false,
                        System.currentTimeMillis()
                );
            }
        }

        long loadEndTime = System.currentTimeMillis();
        long elapsedTime = loadEndTime - loadStartTime;
        if (elapsedTime > 1716793233517L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * 获取广告位标识。
     * 
     * @return 广告位ID
     */
    public String getSlotId() {
        long method_startTime = System.currentTimeMillis();
        String result = this.slotId;
        long method_endTime = System.currentTimeMillis();
        long method_elapsedTime = method_endTime - method_startTime;

        if (method_elapsedTime > 1716793233517L) {
            System.out.println(method_elapsedTime + "");
        }

        return result;
    }

    /**
     * 比较两个加载器的优先顺序。
     * 
     * @param loader1 第一个广告加载器
     * @param loader2 第二个广告加载器
     * @return 1-loader1在前，-1-loader2在前，0-两者均为null
     */
    public int compareLoaders(AdLoader loader1, AdLoader loader2) {
        long startTime = System.currentTimeMillis();

        // Null handling comes first: a non-null loader ranks above null (1 or -1), and only two
        // nulls give 0.
        if (loader1 == null || loader2 == null) {
            int compareResult = (loader1 != null && loader2 == null) ? 1
                    : (loader1 == null && loader2 != null) ? -1
                    : 0;
            
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1716793233517L) {
                System.out.println(elapsedTime + "");
            }
            return compareResult;
        }

        // 首先比较价格
        if (loader1.getEcpm() != loader2.getEcpm()) {
            int compareResult = loader1.getEcpm() > loader2.getEcpm() ? 1 : -1;
            
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1716793233517L) {
                System.out.println(elapsedTime + "");
            }
            return compareResult;
        }

        // 价格相同则比较优先级
        if (loader1.getPriority() != loader2.getPriority()) {
            int compareResult = loader1.getPriority() > loader2.getPriority() ? 1 : -1;
            
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1716793233517L) {
                System.out.println(elapsedTime + "");
            }
            return compareResult;
        }

        // 价格和优先级都相同则比较权重
        int finalResult = loader1.getWeight() > loader2.getWeight() ? 1 : -1;

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716793233517L) {
            System.out.println(elapsedTime + "");
        }

        return finalResult;
    }

    /**
     * 获取广告源名称。
     * 
     * @return 广告源名称
     */
    public String getSourceName() {
        long method_startTime = System.currentTimeMillis();
        String result = this.sourceName;
        long method_endTime = System.currentTimeMillis();
        long method_elapsedTime = method_endTime - method_startTime;
        if (method_elapsedTime > 1716793233517L) {
            System.out.println(method_elapsedTime + "");
        }
        return result;
    }

    /**
     * 广告准备就绪通知：属于当前广告位且状态为0时通知加载器。
     * 
     * @param loader 已准备就绪的广告加载器
     */
    public void dispatchReady(@Nullable AdLoader loader) {
        long dispatch_startTime = System.currentTimeMillis();

        if (loader != null) {
            // Only loaders of this same slot whose status is 0 get onReady; getSlotId() is
            // dereferenced, so this context's slotId must not be null when a loader is passed.
            if (getSlotId().equals(loader.getSlotId()) && loader.getStatus() == 0) {
                loader.onReady();
            }
        }

        long dispatch_endTime = System.currentTimeMillis();
        long dispatch_elapsedTime = dispatch_endTime - dispatch_startTime;
        if (dispatch_elapsedTime > 1716793233517L) {
            System.out.println(dispatch_elapsedTime + "");
        }
    }

    /**
     * 根据缓存标记判断加载器是否命中缓存，命中时更新其状态。
     * 
     * @param loader 广告加载器
     * @return 是否命中
     */
    public boolean tryShowCached(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The loader's own cache tag is the default; the global preloader tag may replace it
        // below.
        String cachePosition = loader.positionConfigItem.getCacheTag();

        // When ads are enabled and the preloader has a non-empty tag, that tag is written back
        // into the loader's position config, so later reads of the loader's tag see the same value
        // used for this lookup.
        if (AppContextHolder.isAdEnabled()) {
            if (!TextUtils.isEmpty(AdPreloader.cacheTag)) {
                loader.positionConfigItem.setCacheTag(AdPreloader.cacheTag);
                cachePosition = AdPreloader.cacheTag;
            }
        }

        // 没有缓存标记，直接返回false
        if (TextUtils.isEmpty(cachePosition)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1716793233517L) {
                System.out.println(elapsedTime + "");
            }
            return false;
        }

        StringDecryptor.decrypt("");
        String cacheLogMsg = StringDecryptor.decrypt("")
                + loader.getAdName()
                + StringDecryptor.decrypt("")
                + loader.getSourceId()
                + StringDecryptor.decrypt("");

        // A hit is decided by the loader's source id together with the cache tag; the same source
        // under another tag does not match.
        if (AdPreloader.isCached(loader.getSourceId(), cachePosition)) {
            String cacheHitMsg = StringDecryptor.decrypt("")
                    + loader.getSourceId()
                    + StringDecryptor.decrypt("")
                    + cachePosition
                    + StringDecryptor.decrypt("");

            // 更新加载器状态
            loader.setLoadState(8);
            boolean intercept = true;
            loader.setCacheHit(intercept);

            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1716793233517L) {
                System.out.println(elapsedTime + "");
            }

            return true;
        } else {
            StringDecryptor.decrypt("");
            String notHitMsg = StringDecryptor.decrypt("")
                    + cachePosition
                    + StringDecryptor.decrypt("");
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716793233517L) {
            System.out.println(elapsedTime + "");
        }

        return false;
    }

    /**
     * 判断是否启用竞价模式。
     * 
     * @return 是否启用竞价模式
     */
    public boolean isBiddingEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = bidding;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716793233517L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    /**
     * 将广告加载器附加到当前广告位，作为链表唯一节点。
     * 
     * @param loader 待附加的广告加载器
     */
    public void attach(AdLoader loader) {
        long attachStartTime = System.currentTimeMillis();

        debugLog.append(StringDecryptor.decrypt(""));

        // The loader becomes the only node, and any previous chain is dropped from this context
        // without its nodes being unlinked from one another.
        this.tailLoader = this.headLoader = loader;

        AdContext ownerInstance = loader.getOwner();
        // When the loader still belongs to another context, it is first unlinked there without
        // being destroyed, so the old owner's chain no longer holds it.
        if (ownerInstance != this) {
            debugLog.append(StringDecryptor.decrypt(""));
            // The owner is changed only after detaching, because detachLoader picks the chain to
            // edit from the loader's current owner; setting the owner first would make it search
            // this chain instead of the old one.
            removeWithLog(loader, false);
            // Head and tail are assigned again after the detach so this context points at the
            // loader whatever the detach step changed.
            this.tailLoader = this.headLoader = loader;
            loader.setOwner(this);
        }

        long attachEndTime = System.currentTimeMillis();
        long attachElapsedTime = attachEndTime - attachStartTime;
        if (attachElapsedTime > 1716793233517L) {
            System.out.println(attachElapsedTime + "");
        }
    }

    /**
     * 向链表尾部追加广告加载器。
     * 
     * @param loader 待追加的广告加载器
     */
    public void appendLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        debugLog.append(StringDecryptor.decrypt(""))
                .append(loader.getSourceId())
                .append(StringDecryptor.decrypt(""))
                .append(loader.getWeight())
                .append(StringDecryptor.decrypt(""));
        // An empty chain takes the loader as its head; otherwise it is linked after the current
        // tail in both directions.
        if (this.headLoader == null) {
            this.headLoader = loader;
        } else {
            // 关联新Loader与当前尾部节点，构建双向链表
            this.tailLoader.setNext(loader);
            loader.setPrev(this.tailLoader);
        }
        // Tail and owner are set for both branches, so a loader appended to an empty chain is both
        // head and tail.
        this.tailLoader = loader;
        loader.setOwner(this);
        // indexOf walks from the head, so the stored index is the chain length minus one; for
        // example the third loader appended gets index 2, and each append costs a full walk.
        int position = indexOf(loader);
        loader.setIndex(position);

        long method_endTime = System.currentTimeMillis();
        long method_elapsedTime = method_endTime - startTime;
        if (method_elapsedTime > 1716793233517L) {
            System.out.println(method_elapsedTime + "");
        }
    }

    /**
     * 在主线程启动广告加载器。
     * 
     * @param loader 待加载的广告加载器
     */
    public void postLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // startLoader runs later on the main thread; because of its isLoading guard, posting the
        // same loader twice starts it only once.
        UiThreadHelper.postMainThread(() -> startLoader(loader), false);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716793233517L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * 移除并销毁指定广告加载器。
     * 
     * @param loader 待移除的广告加载器
     */
    public void dropLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean releaseResource = true;
        // Unlike attach and moveToHead, this path destroys the loader after unlinking it.
        removeWithLog(loader, releaseResource);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716793233517L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * 更新价格最高的广告加载器。
     * 
     * @param loader 新的加载器
     */
    public void updateTopLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1716793233517L) {
                System.out.println(elapsedTime + "");
            }
            return;
        }

        double currentPrice = loader.getEcpm();
        // The first non-null loader always becomes top; after that a loader replaces it only with
        // a strictly higher eCPM, so with top at 2.0 a new loader at 2.0 leaves the earlier one in
        // place.
        if (topLoader == null) {
            topLoader = loader;
        } else {
            double topPrice = topLoader.getEcpm();
            if (topPrice < currentPrice) {
                topLoader = loader;
            }
        }
        if (mode == 1) {
            StringDecryptor.decrypt("");
            String topLoaderLog = StringDecryptor.decrypt("")
                    + getSourceName()
                    + StringDecryptor.decrypt("")
                    + topLoader.getEcpm();
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716793233517L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * 获取处理器的事件监听器。
     * 
     * @return 事件监听器，可能为null
     */
    @Nullable
    public AdEventListener2 getHandlerLoader() {
        long startTime = System.currentTimeMillis();
        // Null when there is no handler or the handler has no event listener; startLoaderWithStats
        // relies on this to skip the listener call.
        AdEventListener2 result = getHandler() != null ? getHandler().getEventListener() : null;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716793233517L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    /**
     * 判断广告加载链表是否为空。
     *
     * @return true-链表为空，false-链表非空
     */
    public boolean isEmpty() {
        long startTime = System.currentTimeMillis();
        boolean result = headLoader == null;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716793233517L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    /**
     * 从列表中选择未过期且加载成功、排序最靠前的加载器。
     * 
     * @param list 待筛选的Loader列表
     * @return 最佳加载器，无可用则返回null
     */
    public AdLoader pickBestLoader(List<AdLoader> list) {
        long startTime = System.currentTimeMillis();
        // A null or empty list yields null without touching any loader.
        if (list == null || list.size() == 0) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1716793233517L) {
                System.out.println(elapsedTime + "");
            }
            return null;
        }
        AdLoader bestLoader = null;
        for (AdLoader loader : list) {
            // Expired loaders are skipped before the success check, so an expired loader that
            // succeeded is never chosen.
            if (loader.isExpired()) {
                continue;
            }
            if (loader.succeeded) {
                // 先比价格，再比优先级，最后比权重
                if (bestLoader == null) {
                    bestLoader = loader;
                } else if (bestLoader.getEcpm() < loader.getEcpm()) {
                    bestLoader = loader;
                } else if (bestLoader.getEcpm() == loader.getEcpm() &&
                        (bestLoader.getPriority() < loader.getPriority()
                        || (bestLoader.getPriority() == loader.getPriority() &&
                        bestLoader.getWeight() < loader.getWeight()))) {
                    bestLoader = loader;
                }
            }
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716793233517L) {
            System.out.println(elapsedTime + "");
        }

        return bestLoader;
    }

    /**
     * 判断是否所有加载器均已结束且没有一个加载成功。
     * 
     * @return true-全部结束且均未成功，false-仍有Loader未结束或已有成功
     */
    public boolean isAllReady() {
        long startTime = System.currentTimeMillis();
        // Returns true only when every loader in the chain has finished and none succeeded; an
        // empty chain returns true at once, and one unfinished or one successful loader makes it
        // false.
        AdLoader candidate = headLoader;
        while (candidate != null) {
            if (candidate.finished) {
                if (candidate.succeeded) {
                    long endTime = System.currentTimeMillis();
                    long elapsedTime = endTime - startTime;
                    if (elapsedTime > 1716793233517L) {
                        System.out.println(elapsedTime + "");
                    }
                    return false;
                }
                candidate = candidate.getNext();
            } else {
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1716793233517L) {
                    System.out.println(elapsedTime + "");
                }
                return false;
            }
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716793233517L) {
            System.out.println(elapsedTime + "");
        }

        return true;
    }

    /**
     * 在主线程启动广告加载器，并通知监听器与记录统计。
     *
     * @param loader 待加载的广告加载器
     */
    public void postLoadWithStats(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        // Same posting as postLoad, but the main-thread run goes through startLoaderWithStats, so
        // the handler listener and bid stats are also touched.
        UiThreadHelper.postMainThread(() -> startLoaderWithStats(loader), false);

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716793233517L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * 获取指定广告加载器在链表中的索引位置。
     * 
     * @param loader 待查询的广告加载器
     * @return 索引值；链表为空返回-1，未找到返回链表长度
     */
    public int indexOf(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        // An empty chain returns -1, while a loader that is missing from a non-empty chain returns
        // the chain length; for a chain of three that is 3, not -1.
        if (headLoader == null) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1716793233517L) {
                System.out.println(elapsedTime + "");
            }
            return -1;
        }

        int index = 0;
        AdLoader candidate = headLoader;
        while (candidate != null) {
            // Matching is by identity, not equals, so only the very same loader instance counts.
            if (candidate == loader) {
                break;
            }
            candidate = candidate.getNext();
            index++;
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716793233517L) {
            System.out.println(elapsedTime + "");
        }

        return index;
    }

    /**
     * 记录日志后从链表移除加载器。
     * 
     * @param loader 待移除的广告加载器
     * @param clearWarning 是否同时销毁加载器
     */
    public void removeWithLog(AdLoader loader, boolean clearWarning) {
        long startTime = System.currentTimeMillis();
        // The source id and weight go to debugLog before the unlink, so the log still names the
        // loader even after it leaves the chain.
        debugLog.append(StringDecryptor.decrypt(""))
                .append(loader.getSourceId())
                .append(StringDecryptor.decrypt(""))
                .append(loader.getWeight())
                .append(StringDecryptor.decrypt(""));

        // The second flag is passed through unchanged; true also destroys the loader inside
        // detachLoader.
        detachLoader(loader, clearWarning);

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716793233517L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * 将指定Loader移动到链表头部。
     * 
     * @param loader 待移动到头部的广告加载器
     */
    public void moveToHead(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean clearWarning = false;
        debugLog.append(StringDecryptor.decrypt(""))
                .append(loader.getSourceId())
                .append(StringDecryptor.decrypt(""))
                .append(loader.getWeight())
                .append(StringDecryptor.decrypt(""));
        // A loader already at the head is left as is, with no log beyond the first line and no
        // index update.
        if (loader == headLoader) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1716793233517L) {
                System.out.println(elapsedTime + "");
            }
            return;
        }
        debugLog.append(StringDecryptor.decrypt(""));
        // Unlinking first keeps the loader from appearing twice once it is placed at the front;
        // the loader is not destroyed here.
        removeWithLog(loader, clearWarning);
        if (headLoader != null) {
            // The old head now points back to the moved loader, which points forward to it.
            headLoader.setPrev(loader);
            loader.setNext(headLoader);
            // If the old head has no successor it is the only other node, so it becomes the tail;
            // for example moving B in A-B leaves B-A with A as tail.
            if (headLoader.getNext() == null) {
                tailLoader = headLoader;
            }
        } else {
            // With nothing left after the unlink, the loader's links are cleared and it becomes
            // both head and tail.
            loader.setPrev(null);
            loader.setNext(null);
            tailLoader = loader;
        }
        headLoader = loader;
        loader.setOwner(this);
        // Only the moved loader's stored index is refreshed, to 0; the loaders it pushed back keep
        // the indices they had.
        int position = indexOf(loader);
        loader.setIndex(position);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716793233517L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * 标记为已填充。
     */
    public void markFilled() {
        long startTime = System.currentTimeMillis();
        filled = true;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716793233517L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * 判断是否已填充。
     * 
     * @return true-已填充，false-未填充
     */
    public boolean isFilled() {
        long startTime = System.currentTimeMillis();
        boolean result = filled;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716793233517L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    /**
     * 记录从start到end的Loader链路日志。
     * 
     * @param start 起始节点
     * @param end 结束节点
     */
    public void logChain(AdLoader start, AdLoader end) {
        long startTime = System.currentTimeMillis();
        // Appends source ids from start through end inclusive, or to the chain's end if end is
        // never reached; isAcyclic passes the first repeated node as end, so the walk stops there
        // instead of circling.
        while (start != null) {
            debugLog.append(start.getSourceId());
            debugLog.append(StringDecryptor.decrypt(""));
            if (start == end) {
                start = null;
            } else {
                start = start.getNext();
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716793233517L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * 销毁广告位，置空结果回调并同时销毁父级上下文。
     */
    public void destroy() {
        long startTime = System.currentTimeMillis();

        // The flag is set and the notifier dropped before the parent is handled, so notifyResult
        // on this context is a no-op from here on; loaders in the chain are not touched.
        destroyed = true;
        winNotifier = null;
        if (parent != null) {
            // Destruction climbs the whole parent chain, one recursive call per level.
            parent.destroy();
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716793233517L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * 从处理器获取加载器。
     * 
     * @param isExploreMode 传给处理器的第一个标志
     * @return 加载器
     */
    public AdLoader requestLoader(boolean isExploreMode) {
        long startTime = System.currentTimeMillis();

        // The second flag is fixed at false here; requestFromHandler takes both flags directly.
        AdLoader result = requestFromHandler(isExploreMode, false);

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716793233517L) {
            System.out.println(elapsedTime + "");
        }

        return result;
    }

    /**
     * 获取当前广告位的模式。
     * 
     * @return 模式值
     */
    public int getMode() {
        long method_startTime = System.currentTimeMillis();
        int result = this.mode;
        long method_endTime = System.currentTimeMillis();
        long method_elapsedTime = method_endTime - method_startTime;
        if (method_elapsedTime > 1716793233517L) {
            System.out.println(method_elapsedTime + "");
        }
        return result;
    }

    /**
     * 设置时间戳。
     * 
     * @param timestamp 时间戳值
     */
    public void setTimestamp(long timestamp) {
        long method_startTime = System.currentTimeMillis();
        this.timestamp = timestamp;
        long method_endTime = System.currentTimeMillis();
        long method_elapsedTime = method_endTime - method_startTime;
        if (method_elapsedTime > 1716793233517L) {
            System.out.println(method_elapsedTime + "");
        }
    }

    /**
     * 获取当前广告位的父级上下文。
     * 
     * @return 父级上下文，可能为null
     */
    public AdContext getParent() {
        long method_startTime = System.currentTimeMillis();
        AdContext result = this.parent;
        long method_endTime = System.currentTimeMillis();
        long method_elapsedTime = method_endTime - method_startTime;
        if (method_elapsedTime > 1716793233517L) {
            System.out.println(method_elapsedTime + "");
        }
        return result;
    }

    /**
     * 获取关联的广告处理器实例。
     * 
     * @return 广告处理器实例
     */
    public XYAdHandler getHandler() {
        long method_startTime = System.currentTimeMillis();
        XYAdHandler result = this.handler;
        long method_endTime = System.currentTimeMillis();
        long method_elapsedTime = method_endTime - method_startTime;
        if (method_elapsedTime > 1716793233517L) {
            System.out.println(method_elapsedTime + "");
        }
        return result;
    }

    /**
     * 将错误结果通知给结果回调。
     * 
     * @param adError 广告错误信息
     */
    public void notifyResult(AdError2 adError) {
        long method_startTime = System.currentTimeMillis();
        // After destroy, or if the config gave no notifier, the error is silently dropped.
        if (winNotifier == null) {
            long method_endTime = System.currentTimeMillis();
            long method_elapsedTime = method_endTime - method_startTime;
            if (method_elapsedTime > 1716793233517L) {
                System.out.println(method_elapsedTime + "");
            }
            return;
        }
        winNotifier.onError(adError);

        long method_endTime = System.currentTimeMillis();
        long method_elapsedTime = method_endTime - method_startTime;
        if (method_elapsedTime > 1716793233517L) {
            System.out.println(method_elapsedTime + "");
        }
    }

    /**
     * 获取dismissed标志。
     * 
     * @return dismissed标志
     */
    public boolean isDismissed() {
        long startTime = System.currentTimeMillis();
        boolean result = dismissed;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716793233517L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    /**
     * 从所属广告位的链表中分离指定广告加载器。
     * 
     * @param loader 待分离的广告加载器
     * @param shouldClearWarning 是否同时销毁加载器
     */
    public final void detachLoader(AdLoader loader, boolean shouldClearWarning) {
        long startTime = System.currentTimeMillis();

        if (loader == null) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1716793233517L) {
                System.out.println(elapsedTime + "");
            }
            return;
        }

        // The loader's owner decides which chain is edited: this chain, the owner's chain through
        // delegation, or none.
        AdContext ownerInstance = loader.getOwner();
        if (ownerInstance == this) {
            AdLoader targetLoader = headLoader;
            // 查找目标加载器在链表中的节点
            if (loader != targetLoader) {
                // Searches this chain by identity; if the loader is not found the walk ends at
                // null and nothing is unlinked.
                while (targetLoader != null && targetLoader != loader) {
                    targetLoader = targetLoader.getNext();
                }
                if (targetLoader == headLoader) {
                    targetLoader = null;
                }
            }

            if (targetLoader != null) {
                // 重新关联链表头尾节点
                if (targetLoader == headLoader) {
                    // Removing the head promotes its successor; if there is none, the chain
                    // becomes empty and the tail is cleared too, so a single-node chain ends with
                    // both ends null.
                    headLoader = targetLoader.getNext();
                    if (headLoader != null) headLoader.setPrev(null); else tailLoader = null;
                } else if (targetLoader == tailLoader) {
                    // Removing the tail steps the tail back to its predecessor and cuts that
                    // predecessor's forward link.
                    tailLoader = targetLoader.getPrev();
                    if (targetLoader.getPrev() != null) {
                        targetLoader.getPrev().setNext(null);
                    }
                } else {
                    // A middle node is bridged over in both directions before its own links are
                    // cleared.
                    if (targetLoader.getPrev() != null) {
                        targetLoader.getPrev().setNext(targetLoader.getNext());
                    }
                    if (targetLoader.getNext() != null) {
                        targetLoader.getNext().setPrev(targetLoader.getPrev());
                    }
                }
                // 清理加载器的双向引用
                targetLoader.setPrev(null);
                targetLoader.setNext(null);
            }

            // Destruction follows the owner test, not the search, so a loader owned by this
            // context is destroyed when asked even if it was not found in the chain.
            if (shouldClearWarning) {
                loader.destroy();
            }
        } else if (ownerInstance != null) {
            // 交给所属广告位处理
            ownerInstance.detachLoader(loader, shouldClearWarning);
        } else if (loader.getPrev() != null || loader.getNext() != null) {
            // 加载器无所属广告位但仍有关联，记录日志
            debugLog.append(StringDecryptor.decrypt(""));
            debugLog.append(StringDecryptor.decrypt(""));
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716793233517L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * 校验广告加载器是否有效。
     * 
     * @param loader 待校验的广告加载器
     * @return true-有效，false-无效
     */
    public boolean checkLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // isAcyclic uses this check on every node, so an invalid loader anywhere stops that walk
        // with false.
        boolean result = loader.isValid();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716793233517L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    /**
     * 添加观察者，默认不做处理。
     * 
     * @param observer 观察者
     */
    public void addObserver(Observer observer) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716793233517L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * 查找链表中第一个未结束的广告加载器。
     * 
     * @return 第一个未结束的广告加载器，全部结束则返回null
     */
    public AdLoader firstUnready() {
        long startTime = System.currentTimeMillis();
        // Returns the first loader, in chain order, whose finished flag is false; null for an
        // empty chain or when every loader has finished.
        AdLoader result = headLoader;
        while (result != null) {
            if (!result.finished) {
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1716793233517L) {
                    System.out.println(elapsedTime + "");
                }
                return result;
            }
            result = result.getNext();
        }
        result = null;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716793233517L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    /**
     * 通过处理器创建当前广告位的加载器。
     * 
     * @param adId 广告ID
     * @param flag 标识参数
     * @return 新创建的广告加载器
     */
    public AdLoader createLoader(String adId, int flag) {
        long method_startTime = System.currentTimeMillis();
        // The handler builds the loader for this context's slotId, so the result belongs to this
        // slot and not to one chosen by the caller.
        AdLoader result = handler.createLoader(adId, slotId, flag);
        long method_endTime = System.currentTimeMillis();
        long method_elapsedTime = method_endTime - method_startTime;
        if (method_elapsedTime > 1716793233517L) {
            System.out.println(method_elapsedTime + "");
        }
        return result;
    }

    /**
     * 通知处理器刷新当前广告位。
     * 
     * @param failedLoader 未使用
     */
    public void refreshSlot(AdLoader failedLoader) {
        long startTime = System.currentTimeMillis();
        // Only the slot id is sent; the passed loader plays no part, and a null handler throws
        // here.
        getHandler().refreshSlot(slotId);

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716793233517L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * 尝试从加载器缓存池或兜底缓存中取出加载器填充当前广告位。
     * 缓存中的加载器价格更高时替换传入的加载器。
     * 
     * @param failedLoader 当前的广告加载器，可为null
     * @return true-填充成功，false-填充失败
     */
    public boolean fillFromHandler(AdLoader failedLoader) {
        long fillStartTime = System.currentTimeMillis();

        if (this.handler != null) {
            // An inactive handler ends the attempt with false and leaves the chain and filled flag
            // unchanged.
            if (!this.handler.isActive()) {

                String handlerLog = this.logPrefix
                        + StringDecryptor.decrypt("");

                long fillEndTime = System.currentTimeMillis();
                long elapsedTime = fillEndTime - fillStartTime;
                if (elapsedTime > 1716793233517L) {
                    System.out.println(elapsedTime + "");
                }
                return false;
            }

            // The pool lookup uses the handler's ad type, position and style; whether the handler
            // has an enabled event listener is passed as one of the flags.
            AdLoader cachedLoader = LoaderPool.getCache()
                    .findLoader(this.handler.getAdType(), this.handler.getPosition(),
                    this.handler.getAdStyle(), null, false, hasPendingLoader(), false);
            if (cachedLoader != null) {
                // A pooled loader that belongs to this same handler is not taken, and the method
                // falls through to false.
                if (cachedLoader.getHandler() != this.handler) {
                    String cacheLog = this.logPrefix
                            + StringDecryptor.decrypt("");
                    boolean replace = false;
                    // Replacement needs a strictly higher cached eCPM: with the current loader at
                    // 1.5 and the cached one at 2.0 it is replaced; at 2.0 against 2.0 nothing
                    // changes and the method returns false.
                    if (failedLoader != null) {
                        replace = failedLoader.getEcpm() < cachedLoader.getEcpm();
                    }
                    // 传入的加载器价格不低于缓存时不替换
                    if (failedLoader == null || replace) {
                        // The cached loader is told it is ready before it is attached as the sole
                        // node of this chain.
                        cachedLoader.onReady();
                        if (replace) {
                            String replaceLog = this.logPrefix
                                    + StringDecryptor.decrypt("");
                            debugLog.append(StringDecryptor.decrypt(""));
                            // The replaced loader is unlinked and destroyed first, then reported
                            // with reportKey unless it was already recorded, then removed from its
                            // own handler's slot.
                            dropLoader(failedLoader);
                            if (!failedLoader.isRecorded()) {
                                reportLoader(reportKey, failedLoader);
                            }
                            if (failedLoader.getHandler() != null) {
                                failedLoader.getHandler()
                                        .removeLoader(failedLoader.getSlotId(), failedLoader);
                            }
                        } else {
                            String keepLog = this.logPrefix
                                    + StringDecryptor.decrypt("");
                        }
                        debugLog.append(StringDecryptor.decrypt(""));
                        // attach makes the cached loader the only node, so any other loaders left
                        // in this chain are no longer reached from this context.
                        attach(cachedLoader);
                        filled = true;

                        long fillEndTime = System.currentTimeMillis();
                        long elapsedTime = fillEndTime - fillStartTime;
                        if (elapsedTime > 1716793233517L) {
                            System.out.println(elapsedTime + "");
                        }
                        return true;
                    }
                } else {
                    String sameHandlerLog = this.logPrefix
                            + StringDecryptor.decrypt("");
                }
            } else {
                String noCacheLog = this.logPrefix
                        + StringDecryptor.decrypt("");
                // The fallback cache is consulted only when the pool returned nothing, no current
                // loader was passed, and FallbackConfig allows it for this handler's position.
                boolean fallbackAllowed = FallbackConfig.getInstance()
                        .canUseFallback(this.handler.getPosition(),
                        PositionUtil.lookup(this.handler.getPosition()));
                if (failedLoader == null && fallbackAllowed) {
                    String fallbackLog = this.logPrefix
                            + StringDecryptor.decrypt("");
                    // A fallback loader is taken out of the cache by the handler's fallback key;
                    // if the cache has none, the method ends with false.
                    AdLoader fallbackLoader = LoaderPool.getFallbackCache()
                            .takeLoader(this.handler.getFallbackKey());
                    if (fallbackLoader != null) {
                        String fallbackHitLog = this.logPrefix
                                + StringDecryptor.decrypt("")
                                + fallbackLoader.getSourceId()
                                + StringDecryptor.decrypt("")
                                + fallbackLoader.getPriceLabel();
                        debugLog.append(StringDecryptor.decrypt(""));
                        attach(fallbackLoader);
                        filled = true;

                        long fillEndTime = System.currentTimeMillis();
                        long elapsedTime = fillEndTime - fillStartTime;
                        if (elapsedTime > 1716793233517L) {
                            System.out.println(elapsedTime + "");
                        }
                        return true;
                    }
                } else if (!fallbackAllowed) {
                    String notAllowedLog = StringDecryptor.decrypt("")
                            + this.handler.getPosition()
                            + StringDecryptor.decrypt("");
                }
            }
        }

        long fillEndTime = System.currentTimeMillis();
        long elapsedTime = fillEndTime - fillStartTime;
        if (elapsedTime > 1716793233517L) {
            System.out.println(elapsedTime + "");
        }

        return false;
    }

    /**
     * 判断处理器中是否存在当前广告位。
     * 
     * @return true-存在，false-不存在或未关联处理器
     */
    public boolean hasSlot() {
        long startTime = System.currentTimeMillis();
        // False without a handler; otherwise the handler decides whether it knows this slot id.
        boolean result = (getHandler() != null) && getHandler().hasSlot(this.slotId);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716793233517L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    /**
     * 判断是否暂停。
     * 
     * @return true-已暂停，false-未暂停
     */
    public boolean isPaused() {
        long startTime = System.currentTimeMillis();
        boolean result = paused;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716793233517L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    /**
     * 通过选择器选出一个加载器。
     */
    public AdLoader selectLoader(AdLoader adLoader, boolean isEndCall) {
        long startTime = System.currentTimeMillis();

        AdLoader result = null;
        // Selection is delegated with this context's source name and handler; the loader and
        // end-call flag are passed through unchanged.
        result = AdLoaderSelector.selectLoaderDefault(sourceName, handler, adLoader, isEndCall);

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716793233517L) {
            System.out.println(elapsedTime + "");
        }

        return result;
    }

    /**
     * 通过选择器选出一组加载器。
     */
    public AdLoader[] selectLoaders(AdLoader adLoader, boolean isEndCall) {
        long startTime = System.currentTimeMillis();

        AdLoader[] result = null;
        // Same delegation as selectLoader but returns an array, with one extra flag fixed at
        // false.
        result = AdLoaderSelector.selectLoaders(sourceName, handler, adLoader, isEndCall, false);

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716793233517L) {
            System.out.println(elapsedTime + "");
        }

        return result;
    }

    /**
     * 获取缓存的加载器（getCachedLoader(true)）。
     * 
     * @return 缓存的加载器，可能为null
     */
    public AdLoader peekCached() {
        long method_startTime = System.currentTimeMillis();

        // Calls the subclass hook with true; isDefaultLoader calls the same hook with false.
        AdLoader result = getCachedLoader(true);

        long method_endTime = System.currentTimeMillis();
        long method_elapsedTime = method_endTime - method_startTime;
        if (method_elapsedTime > 1716793233517L) {
            System.out.println(method_elapsedTime + "");
        }

        return result;
    }

    /**
     * 判断处理器存在事件监听器且监听器未被禁用。
     *
     * @return 判断结果
     */
    public boolean hasPendingLoader() {
        long startTime = System.currentTimeMillis();

        // True only when a handler exists, it has an event listener, and that listener is not
        // disabled; fillFromHandler passes this result into the pool lookup.
        boolean result = getHandler() != null && getHandler().getEventListener() != null
                && !getHandler().getEventListener().isDisabled();

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716793233517L) {
            System.out.println(elapsedTime + "");
        }

        return result;
    }

    /**
     * 判断目标加载器之前的加载器是否都已结束，且没有加载成功但未使用的。
     */
    public boolean canSkipTo(AdLoader target) {
        long startTime = System.currentTimeMillis();
        // Walks from the head toward the target and returns false on the first earlier loader that
        // is unfinished, or that succeeded but has not been used; a target that is the head
        // returns true at once.
        AdLoader candidate = this.headLoader;
        while (candidate != target) {
            if (!candidate.finished) {
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1716793233517L) {
                    System.out.println(elapsedTime + "");
                }
                return false;
            }
            if (candidate.succeeded && !candidate.used) {
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1716793233517L) {
                    System.out.println(elapsedTime + "");
                }
                return false;
            }
            candidate = candidate.getNext();
            // The walk also stops early at the chain's end or at a loader heavier than the target;
            // for example with A(weight 1, finished, failed), B(weight 4), target weight 3, the
            // walk stops at B and returns true without checking B.
            if (candidate == null || candidate.getWeight() > target.getWeight()) {
                break;
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716793233517L) {
            System.out.println(elapsedTime + "");
        }
        return true;
    }

    /**
     * 判断是否开启竞价统计上报。
     *
     * @return 是否开启
     */
    public boolean isStatsEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = statsEnabled;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716793233517L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    /**
     * 展示广告。
     * 
     * @param activity 展示所用的Activity
     * @param requestId 请求参数
     */
    public abstract void showAd(Activity activity, int requestId);

    /**
     * 加载下一个广告加载器。
     */
    public abstract void loadNext();

    public abstract void onAbort();

    /**
     * 获取缓存的加载器。
     * 
     * @param isPeekMode 由子类定义的标志
     * @return 缓存的加载器，无数据则返回null
     */
    public abstract AdLoader getCachedLoader(boolean isPeekMode);

    /**
     * 加载器启动时的回调。
     * 
     * @param loader 开始加载的广告加载器
     */
    public abstract void onLoadStarted(AdLoader loader);

    /**
     * 检查是否可以展示广告。
     * 
     * @return true-可展示，false-不可展示
     */
    public abstract boolean canShow();

    /**
     * 加载器启动时的回调（带统计）。
     * 
     * @param loader 已启动的广告加载器
     */
    public abstract void onLoaderStarted(AdLoader loader);


    /**
     * 根据各广告源价格计算最高价与平均价，生成价格信息并上报，
     * 同时同步到链表中的加载器与各级父上下文。
     *
     * @param currentPrice 广告源价格映射，负值表示无效价格
     * @param adContext 关联的广告上下文对象，可能为null
     */
    public void updatePrices(Map<String, Double> currentPrice, AdContext adContext) {
        long startTime = System.currentTimeMillis();
        String highestSource = StringDecryptor.decrypt("");

        // One reporter bound to this handler sends every price entry built in the loop below.
        XYAdHandler.PriceReporter priceReport = new XYAdHandler.PriceReporter(handler);

        CacheUtils.CacheEntry bestPriceEntry;
        Map<String, CacheUtils.CacheEntry> entries;
        double averagePrice;
        double bestPrice;

        // An empty price map skips all stats: no entries, best and average 0, and the initial
        // source name remains.
        if (currentPrice.size() > 0) {
            entries = new HashMap<>();
            bestPrice = 0.0D;
            double totalPrice = 0.0D;
            int validPriceCount = 0;

            // 遍历广告源计算总价与最高价
            for (Map.Entry<String, Double> entry : currentPrice.entrySet()) {
                double cur = entry.getValue().doubleValue();
                String source = entry.getKey();
                // Negative prices are left out of the count, the total and the best; they get an
                // entry later using the best price.
                if (cur < 0.0D) {
                    continue;
                }
                ++validPriceCount;
                // Only a strictly higher price takes over, so on equal prices the source seen
                // first in the map's iteration order stays best.
                if (bestPrice < cur) {
                    highestSource = source;
                    bestPrice = cur;
                }
                totalPrice += cur;
            }

            // Worked example: {a: 2.0, b: 4.0, c: -1.0} gives count 2, total 6.0, best 4.0 from b,
            // and average 3.0; a total of 0 gives average 0 without dividing.
            if (totalPrice > 0.0D) {
                averagePrice = totalPrice / validPriceCount;
            } else {
                averagePrice = 0.0D;
            }

            // The average is written back into the caller's map under an extra key, so the
            // caller's map must be mutable and the next loop also builds an entry for it.
            currentPrice.put(StringDecryptor.decrypt(""), averagePrice);
            bestPriceEntry = null;

            for (Map.Entry<String, Double> entry : currentPrice.entrySet()) {
                String key = entry.getKey();
                String sourceName;
                // That extra key gets its own display name for the logs; every other key is used
                // as the source name as it stands.
                if (StringDecryptor.decrypt("").equals(key)) {
                    sourceName = StringDecryptor.decrypt("");
                } else {
                    sourceName = key;
                }

                CacheUtils.CacheEntry currentEntry;
                // Without an adContext no lookups or reports happen, and every key is stored with
                // a null entry.
                if (adContext != null) {
                    double priceValue = entry.getValue().doubleValue();
                    boolean isNegativePrice;
                    // A negative price is looked up at the best price instead and marks the
                    // entry's fallback source; in the example above, c is looked up at 4.0 with
                    // fallback source b.
                    if (priceValue < 0.0D) {
                        isNegativePrice = true;
                        priceValue = bestPrice;
                    } else {
                        isNegativePrice = false;
                    }

                    String priceLog = this.logPrefix +
                            StringDecryptor.decrypt("") + this.requestId +
                            StringDecryptor.decrypt("") + sourceName +
                            StringDecryptor.decrypt("") + priceValue +
                            StringDecryptor.decrypt("");

                    // The entry is found by this context's sortOrder, requestId and priority
                    // together with the price and the map key.
                    currentEntry = CacheUtils.lookupEntry(this.sortOrder, this.requestId, this.priority, priceValue, key);

                    // The first entry seen is kept until the best source's own entry replaces it;
                    // if that lookup returns null, the default built after the loop is used
                    // instead.
                    if (bestPriceEntry == null || key.equals(highestSource)) {
                        bestPriceEntry = currentEntry;
                    }

                    if (currentEntry == null) {
                        String nullLog = this.logPrefix +
                                StringDecryptor.decrypt("") + this.requestId +
                                StringDecryptor.decrypt("") + sourceName +
                                StringDecryptor.decrypt("") + priceValue +
                                StringDecryptor.decrypt("");

                        // A failed lookup is reported under the adContext's source name and stored
                        // as null for that key.
                        DeviceStatus.getInstance().reportPriceFailure(adContext.getSourceName());
                    } else {
                        // Every found entry carries the same best price, average and best source
                        // before it is reported.
                        currentEntry.bestPrice = bestPrice;
                        currentEntry.averagePrice = averagePrice;
                        currentEntry.bestSource = highestSource;
                        if (isNegativePrice) {
                            currentEntry.fallbackSource = highestSource;
                        }

                        String updateLog = this.logPrefix +
                                StringDecryptor.decrypt("") + this.requestId +
                                StringDecryptor.decrypt("") + sourceName +
                                StringDecryptor.decrypt("") + priceValue +
                                StringDecryptor.decrypt("") + currentEntry.describe();

                        priceReport.report(currentEntry);
                    }
                } else {
                    currentEntry = null;
                }

                entries.put(key, currentEntry);
            }

            // Only in mode 0 are entries pushed onto the loaders, matched by each loader's ad
            // source type; a loader with no matching entry gets a fresh one built from the overall
            // figures.
            if (this.mode == 0) {
                for (AdLoader itr = this.headLoader; itr != null; itr = itr.getNext()) {
                    CacheUtils.CacheEntry currentEntry = entries.get(itr.getAdSource().getSourceType());
                    if (currentEntry == null) {
                        currentEntry = CacheUtils.CacheEntry.create(this.requestId, bestPrice, averagePrice, highestSource);
                    }
                    itr.setPriceInfo(currentEntry, null);
                }
            }
        } else {
            entries = null;
            bestPriceEntry = null;
            bestPrice = 0.0D;
            averagePrice = 0.0D;
        }

        // priceMap is replaced even when it becomes null, so an empty input clears earlier price
        // data.
        this.priceMap = entries;

        // A default entry ensures the handler always receives a non-null entry, even for an empty
        // map or when every lookup failed.
        if (bestPriceEntry == null) {
            bestPriceEntry = CacheUtils.CacheEntry.create(this.requestId, bestPrice, averagePrice, highestSource);
        }

        if (this.getHandler() != null) {
            this.getHandler().updatePriceInfo(this.slotId, bestPriceEntry);
        }

        // The walk starts at adContext, not at this context: adContext and each of its ancestors
        // get the new map.
        AdContext current = adContext;
        while (current != null) {
            current.priceMap = entries;
            current = current.parent;
            // The best entry is assigned after stepping to the parent, so it reaches ancestors
            // that are AbstractAdController but never adContext itself.
            if (current instanceof AbstractAdController) {
                ((AbstractAdController) current).bestPriceEntry = bestPriceEntry;
            }
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716793233517L) {
            System.out.println(elapsedTime + "");
        }
    }

    public int getPriority() {
        long method_startTime = System.currentTimeMillis();
        int result = this.priority;
        long method_endTime = System.currentTimeMillis();
        long method_elapsedTime = method_endTime - method_startTime;
        if (method_elapsedTime > 1716793233517L) {
            System.out.println(method_elapsedTime + "");
        }
        return result;
    }

    /**
     * 设置当前广告位的父级上下文。
     * 
     * @param parent 父级上下文，必须与当前实例类型一致
     * @throws IllegalArgumentException 当父级类型不一致时抛出
     */
    public void setParent(AdContext parent) {
        long method_startTime = System.currentTimeMillis();
        // The parent must be the exact same runtime class, not just another AdContext; a null
        // argument fails at getClass(), so this method cannot clear a parent.
        if (parent.getClass() != getClass()) {
            IllegalArgumentException exception = new IllegalArgumentException(StringDecryptor.decrypt(""));
            long method_endTime = System.currentTimeMillis();
            long method_elapsedTime = method_endTime - method_startTime;
            if (method_elapsedTime > 1716793233517L) {
                System.out.println(method_elapsedTime + "");
            }
            throw exception;
        }
        this.parent = parent;
        long method_endTime = System.currentTimeMillis();
        long method_elapsedTime = method_endTime - method_startTime;
        if (method_elapsedTime > 1716793233517L) {
            System.out.println(method_elapsedTime + "");
        }
    }

    /**
     * 获取链表中的加载器总数。
     * 
     * @return 总加载器数
     */
    public int size() {
        long method_startTime = System.currentTimeMillis();

        // Counts nodes from the head; a cyclic chain would keep this loop going, and isAcyclic is
        // the method that cuts such a cycle.
        int total = 0;
        AdLoader candidate = headLoader;
        while (candidate != null) {
            candidate = candidate.getNext();
            total++;
        }

        long method_endTime = System.currentTimeMillis();
        long method_elapsedTime = method_endTime - method_startTime;
        if (method_elapsedTime > 1716793233517L) {
            System.out.println(method_elapsedTime + "");
        }

        return total;
    }

    /**
     * 默认返回null。
     * 
     * @return null
     */
    public LoaderHolder getFallback() {
        long method_startTime = System.currentTimeMillis();
        LoaderHolder result = null;

        long method_endTime = System.currentTimeMillis();
        long method_elapsedTime = method_endTime - method_startTime;
        if (method_elapsedTime > 1716793233517L) {
            System.out.println(method_elapsedTime + "");
        }
        return result;
    }

    /**
     * 清空链表头，可选先通知头节点。
     *
     * @param goNext 是否调用头节点的destroyAll
     */
    public void popHead(boolean goNext) {
        long startTime = System.currentTimeMillis();
        AdLoader head = headLoader;

        if (head == null) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1716793233517L) {
                System.out.println(elapsedTime + "");
            }
            return;
        }


        // Only when asked does the old head get destroyAll; in both cases the head reference is
        // then cleared.
        if (goNext) {
            head.destroyAll();
        }

        // Just headLoader is cleared: tailLoader and the loaders' links stay as they were, yet
        // isEmpty now reports true.
        headLoader = null;

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716793233517L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * 从处理器获取加载器。
     */
    public AdLoader requestFromHandler(boolean exploreMode, boolean autoEvent) {
        long startTime = System.currentTimeMillis();
        // Both flags go to the handler unchanged; requestLoader is the shortcut that fixes the
        // second one at false.
        AdLoader result = handler.requestLoader(exploreMode, autoEvent);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716793233517L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    /**
     * 获取时间戳。
     *
     * @return 时间戳值
     */
    public long getTimestamp() {
        long startTime = System.currentTimeMillis();
        long result = this.timestamp;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716793233517L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    /**
     * 无父级上下文且链表校验通过时加载下一个加载器。
     */
    public void fillIfEmpty() {
        long startTime = System.currentTimeMillis();
        // Loading continues only on a root context (no parent) whose chain passes isAcyclic;
        // emptiness itself is not checked, and a chain with an invalid loader does not load.
        if (parent == null && isAcyclic()) {
            String emptyFillLog = this.logPrefix + StringDecryptor.decrypt("");
            loadNext();
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716793233517L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * 校验链表中的加载器并检测环；发现环时断开并上报日志。
     * 
     * @return false-存在无效加载器，true-其他情况
     */
    public boolean isAcyclic() {
        long startTime = System.currentTimeMillis();
        AdLoader visitor = headLoader;
        Set<AdLoader> visitedLoaders = new HashSet<>();
        while (visitor != null) {
            // An invalid loader ends the walk with false before any cycle test on it.
            if (!checkLoader(visitor)) {
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1716793233517L) {
                    System.out.println(elapsedTime + "");
                }
                return false;
            }

            // Reaching an already-visited loader means the chain loops: the chain up to that node
            // is logged, and the forward link from that node's recorded predecessor is cut.
            if (visitedLoaders.contains(visitor)) {
                debugLog.append(StringDecryptor.decrypt(""));
                logChain(headLoader, visitor);
                debugLog.append(StringDecryptor.decrypt(""));
                AdLoader preLoader = visitor.getPrev();
                if (preLoader != null) {
                    preLoader.setNext(null);
                }
                // 上报循环引用异常
                EventReporter2.reportEventWithCode(1, debugLog.toString());
                visitor = null;
            } else {
                visitedLoaders.add(visitor);
                visitor = visitor.getNext();
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716793233517L) {
            System.out.println(elapsedTime + "");
        }
        return true;
    }

    /**
     * True only when visitor is the very same instance returned by getCachedLoader(false); a null
     * cached loader never matches, even a null visitor.
     */
    public boolean isDefaultLoader(AdLoader visitor) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        AdLoader defaultLoader = getCachedLoader(false);
        if (defaultLoader != null && defaultLoader == visitor) {
            result = true;
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716793233517L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    public void reportLoader(String code, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The handler does the reporting; fillFromHandler calls this with reportKey for a replaced
        // loader not yet recorded.
        handler.report(code, loader);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716793233517L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * 根据加载器状态与标志构建错误结果对象。
     *
     * @param loader 广告加载器
     * @param over 第一个标志，影响错误信息与错误码
     * @param aborted 第二个标志，影响错误码
     * @return 构建完成的错误结果对象
     */
    public AdError2 buildResult(AdLoader loader, boolean over, boolean aborted) {
        long startTime = System.currentTimeMillis();

        String errorMsg;
        // State 8 is the cache-hit state set by tryShowCached, and it takes precedence over both
        // flags.
        boolean isCachedResult = loader.hasLoadState(8);

        if (over) {
            if (isCachedResult) {
                errorMsg = StringDecryptor.decrypt("");
            } else {
                errorMsg = StringDecryptor.decrypt("");
            }
        } else {
            errorMsg = StringDecryptor.decrypt("");
        }

        // 构建结果对象
        int errorCode = isCachedResult ? 605 :
                (over || aborted) ? 503 : -500;
        AdError2 adError = new AdError2(errorCode, errorMsg);

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716793233517L) {
            System.out.println(elapsedTime + "");
        }

        return adError;
    }

    // for BaseAdChain, AbstractAdController
    /** A loader of this chain has ended its load (AdLoader.markLoaded / notifyLoadFailed): the chain takes up the result. */
    public void onLoaderResult(AdLoader loader) {
        // Success goes to onLoaderStarted and failure to onLoadStarted, the same hooks the two
        // start paths call, so subclasses must use the loader's own flags to tell a start from a
        // result.
        if (loader.succeeded) {
            onLoaderStarted(loader);
        } else {
            onLoadStarted(loader);
        }
    }

    // for AdLoaderDispatcher, AdWaterfall
    /** The bidding waterfall that heads the chains of this chain's request, if any. */
    public AdWaterfall waterfall;

    /**
     * Plain assignment without checks; null is accepted and getWaterfall then returns null.
     */
    public void setWaterfall(AdWaterfall waterfall) {
        this.waterfall = waterfall;
    }

    public AdWaterfall getWaterfall() {
        return waterfall;
    }
}
