package unnamed;

import android.text.TextUtils;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.data.PreLoadBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告预加载管理器
 * 预加载配置：通过 AdConfigManager2.loadPreLoad 拉取
 * 广告请求：通过 XYAdHandler 发起
 */
public class AdPreloadManager2 {

    public static final String TAG = StringDecoder.decode("");
    public final Set<String> requestedIds = new HashSet<>();
    public final List<PreLoadBean.AdConfigBean> pendingConfigs = new CopyOnWriteArrayList<>();
    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    public final AtomicBoolean loadingFlag = new AtomicBoolean(false);
    public final AtomicBoolean refreshingFlag = new AtomicBoolean(false);
    public final AtomicBoolean startedFlag = new AtomicBoolean(false);

    // 一次并行加载广告位数量上限，默认 3
    public int loadQueueSize = 3;

    public static class Holder {

        public static final AdPreloadManager2 INSTANCE = new AdPreloadManager2();

        public static AdPreloadManager2 get() {
            return INSTANCE;
        }
    }

    public static AdPreloadManager2 getInstance() {
        return Holder.get();
    }

    /**
     * 启动：仅首次调用时刷新 AdPoolManager
     */
    public void start() {
        if (startedFlag.compareAndSet(false, true)) {
            StringDecoder.decode("");
            AdPoolManager.getInstance().refreshPools();
        }
    }

    /**
     * 拉取/刷新预加载配置
     */
    public void refreshAll() {
        fetchPreLoadConfig(true);
    }

    public void fetchPreLoadConfig(boolean byRefresh) {
        if (refreshingFlag.compareAndSet(false, true)) {
            AdTimingHelper.flushPending();
            AdConfigManager2.getInstance(AppInitHelper.getApp()).loadPreLoad(new BidCallback() {
                @Override
                public void onSuccess(Object result) {
                    onPreLoaded((PreLoadBean) result);
                }

                @Override
                public void onFail(String error) {
                    refreshingFlag.set(false);
                }

                public void onPreLoaded(PreLoadBean bean) {
                    AdPreloadManager2.runHandlePreLoad(AdPreloadManager2.this, bean, byRefresh);
                }
            });
        } else {
            StringDecoder.decode("");
        }
    }

    public final void handlePreLoad(PreLoadBean configBean, boolean refresh) {
        if (!AppInitHelper.isReady()) {
            String message = StringDecoder.decode("") + AdPreloadManager2.class.getCanonicalName()
                    + StringDecoder.decode("");
            return;
        }
        loadQueueSize = configBean.adLoadQueueSize;
        String queueSizeMessage = StringDecoder.decode("") + loadQueueSize;
        List<PreLoadBean.AdConfigBean> configList = configBean.positionList;
        String listMessage = StringDecoder.decode("") + (configList != null ? configList.toString() : "");
        if (configList == null || configList.isEmpty()) {
            StringDecoder.decode("");
            loadOnEmpty(refresh);
            return;
        }
        int size = configList.size() < loadQueueSize ? configList.size() : loadQueueSize;
        for (int i = 0; i < size; i++) {
            if (configList.isEmpty()) return;
            PreLoadBean.AdConfigBean item = configList.get(0);
            loadPosition(configList, item, refresh);
        }
    }

    /**
     * 刷新模式下且没有进行中的请求时，触发队列预取
     */
    public final void loadOnEmpty(boolean refresh) {
        if (refresh && pendingConfigs.isEmpty()) {
            scheduleLoad();
        } else if (!refresh) {
            StringDecoder.decode("");
        } else {
            StringDecoder.decode("");
        }
    }

    /**
     * 加载队列（递归）
     */
    public final void loadList(List<PreLoadBean.AdConfigBean> configList, boolean refresh) {
        if (configList.isEmpty()) return;
        PreLoadBean.AdConfigBean item = configList.get(0);
        loadPosition(configList, item, refresh);
    }

    /**
     * 判断广告位是否需跳过、是否已请求（去重）后，发起加载
     */
    public final void loadPosition(List<PreLoadBean.AdConfigBean> configList, PreLoadBean.AdConfigBean item, boolean refresh) {
        String adPosId = item.adPosId;
        String vAdPosId = item.vAdPosId;
        String positionKey = TextUtils.isEmpty(vAdPosId) ? adPosId : vAdPosId;

        if (AdManager3.getProvider().hasCachedAd(positionKey)) {
            String message = StringDecoder.decode("") + adPosId + StringDecoder.decode("") + vAdPosId;
            configList.remove(item);
            loadList(configList, refresh);
            return;
        }

        if (isRequested(positionKey)) {
            String message = StringDecoder.decode("") + adPosId + StringDecoder.decode("") + vAdPosId;
            configList.remove(item);
            loadList(configList, refresh);
            return;
        }

        addRequestedId(positionKey);

        final String requestKey = positionKey;
        XYAdRequest request = new XYAdRequest(adPosId);
        XYAdHandler handler = new XYAdHandler(AppInitHelper.getApp(), request, new AdConfig4(), new AdListener() {
            @Override
            public void onAdFailed(String s) {
                super.onAdFailed(s);
                AdPreloadManager2.runRemoveId(AdPreloadManager2.this, requestKey);
                pendingConfigs.remove(item);
                StringDecoder.decode("");
                String positionMessage = StringDecoder.decode("") + adPosId + StringDecoder.decode("") + vAdPosId;
                StringDecoder.decode("");
                String queueMessage = StringDecoder.decode("") + pendingConfigs.size()
                        + StringDecoder.decode("") + pendingConfigs.toString();
                AdPreloadManager2.runLoadList(AdPreloadManager2.this, configList, refresh);
                AdPreloadManager2.runLoadOnEmpty(AdPreloadManager2.this, refresh);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                AdPreloadManager2.runRemoveId(AdPreloadManager2.this, requestKey);
                pendingConfigs.remove(item);
                StringDecoder.decode("");
                String positionMessage = StringDecoder.decode("") + adPosId + StringDecoder.decode("") + vAdPosId;
                StringDecoder.decode("");
                String queueMessage = StringDecoder.decode("") + pendingConfigs.size()
                        + StringDecoder.decode("") + pendingConfigs.toString();
                AdPreloadManager2.runLoadList(AdPreloadManager2.this, configList, refresh);
                AdPreloadManager2.runLoadOnEmpty(AdPreloadManager2.this, refresh);
            }
        });

        configList.remove(item);
        pendingConfigs.add(item);
        if (!TextUtils.isEmpty(vAdPosId)) {
            handler.requestWithSlot();
        } else {
            handler.requestDefault();
        }
        String positionMessage = StringDecoder.decode("") + adPosId + StringDecoder.decode("") + vAdPosId;
        String queueMessage = StringDecoder.decode("") + pendingConfigs.size()
                + StringDecoder.decode("") + pendingConfigs.toString();

    }

    /**
     * 对外 API：按加载链发起广告请求
     */
    public void requestAd(AdContext chain) {
        doLoadAd(chain, true);
    }

    /**
     * 真正的广告加载实现（支持异步/同步生命周期）
     */
    public void doLoadAd(AdContext chain, boolean asyncLoaded) {
        if (chain == null) {
            StringDecoder.decode("");
            return;
        }
        String source = chain.getSourceName();
        String reportKey = chain.reportKey;
        if (asyncLoaded) {
            String keyMessage = StringDecoder.decode("") + reportKey;
            String prefixMessage = chain.logPrefix + StringDecoder.decode("");
            PositionConfigBean positionConfig = AdPositionRepo.getPositionConfig(source);
            if (positionConfig == null) {
                String configKeyMessage = StringDecoder.decode("") + reportKey;
                String configPrefixMessage = chain.logPrefix + StringDecoder.decode("");
            } else if (positionConfig.isCacheEmptyAutoPush()) {
                String configKeyMessage = StringDecoder.decode("") + reportKey;
                String configPrefixMessage = chain.logPrefix + StringDecoder.decode("");
                if (!chain.isAcyclic()) {
                    String cycleKeyMessage = StringDecoder.decode("") + reportKey;
                    String cyclePrefixMessage = chain.logPrefix + StringDecoder.decode("");
                    return;
                }
            } else {
                String configKeyMessage = StringDecoder.decode("") + reportKey;
                String configPrefixMessage = chain.logPrefix + StringDecoder.decode("");
                return;
            }
        } else {
            String keyMessage = StringDecoder.decode("") + reportKey;
            String prefixMessage = chain.logPrefix + StringDecoder.decode("");
        }
        if (isRequested(reportKey)) {
            String keyMessage = StringDecoder.decode("") + reportKey;
            String prefixMessage = chain.logPrefix + StringDecoder.decode("");
        } else {
            addRequestedId(reportKey);
            String keyMessage = StringDecoder.decode("") + reportKey;
            String prefixMessage = chain.logPrefix + StringDecoder.decode("");

            XYAdHandler builder = chain.getHandler();
            XYAdHandler copy = XYAdHandler.copyOf(builder);
            copy.setAdListener(new AdListener() {
                @Override
                public void onAdFailed(String error) {
                    super.onAdFailed(error);
                    AdPreloadManager2.runRemoveId(AdPreloadManager2.this, reportKey);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    AdPreloadManager2.runRemoveId(AdPreloadManager2.this, reportKey);
                }
            });

            if (builder.isBiddingMode()) {
                if (asyncLoaded) {
                    copy.loadBiddingAsync();
                } else {
                    copy.loadBiddingSync();
                }
            } else {
                if (asyncLoaded) {
                    copy.loadAsync();
                } else {
                    copy.loadSync();
                }
            }
        }
    }

    public void loadByHandler(XYAdHandler handler) {
        if (handler == null) return;

        String positionKey = handler.getPositionKey();
        PositionConfigBean positionConfig = AdPositionRepo.getPositionConfig(positionKey);
        if (positionConfig == null) return;

        // 仅处理「有缓存则自动填充」的位置
        boolean isCacheEnabled = positionConfig.isCacheNotEmptyAutoBidding();
        if (!isCacheEnabled) {
            String message = StringDecoder.decode("") + positionKey + StringDecoder.decode("");
            return;
        }

        AdLoaderFactory2 factory = AdManager3.getFactory();
        AdLoader loader = null;
        AdLoader positionLoader = factory.getOrCreatePositionLoader(positionConfig, null, false, false);
        if (positionLoader != null) {
            StringDecoder.decode("");
            loader = positionLoader;
        } else {
            StringDecoder.decode("");
            AdLoader bestLoader = AdManager3.getProvider().pickBestLoader(positionConfig, null, false, false);
            if (bestLoader != null) {
                StringDecoder.decode("");
                loader = bestLoader;
            } else {
                StringDecoder.decode("");
            }
        }

        if (loader == null) {
            StringDecoder.decode("");
            return;
        }

        String keyMessage = StringDecoder.decode("") + positionKey;
        String loaderMessage = StringDecoder.decode("") + loader.getSource().getSourceType()
                + StringDecoder.decode("") + loader.getPositionId()
                + StringDecoder.decode("") + loader.getLoaderName();

        XYAdHandler handlerCopy = XYAdHandler.copyOf(handler);
        AdStatisticsParams report = new AdStatisticsParams();
        report.setSlotId(loader.getPositionId());
        report.setSourceType(loader.getSource().getSourceType());
        report.setSourceId(loader.getLoaderName());
        report.setStatisticsBean(loader.getStatisticsAdBean());
        report.setExtra(loader.getPriority());
        String loaderKeyMessage = StringDecoder.decode("") + loader.getLoaderName();
        handlerCopy.report(report);
    }

    /**
     * 仅首次调用时按队列上限预取配置
     */
    public final void scheduleLoad() {
        if (loadingFlag.compareAndSet(false, true)) {
            StringDecoder.decode("");
            AdPositionManager.getManager().prefetchConfig(loadQueueSize);
        }
    }


    public final boolean isRequested(String id) {
        try {
            lock.readLock().lock();
            return requestedIds.contains(id);
        } finally {
            lock.readLock().unlock();
        }
    }

    public final void addRequestedId(String id) {
        lock.writeLock().lock();
        try {
            requestedIds.add(id);
        } finally {
            lock.writeLock().unlock();
        }
    }

    public final void removeRequestedId(String id) {
        lock.writeLock().lock();
        try {
            requestedIds.remove(id);
        } finally {
            lock.writeLock().unlock();
        }
    }


    public boolean isLoading() {
        return loadingFlag.get();
    }

    public boolean isRefreshing() {
        return refreshingFlag.get();
    }


    public static void runLoadList(AdPreloadManager2 manager, List list, boolean refresh) {
        manager.loadList(list, refresh);
    }

    public static void runLoadOnEmpty(AdPreloadManager2 manager, boolean refresh) {
        manager.loadOnEmpty(refresh);
    }

    public static void runRemoveId(AdPreloadManager2 manager, String id) {
        manager.removeRequestedId(id);
    }

    public static void runHandlePreLoad(AdPreloadManager2 manager, PreLoadBean bean, boolean refresh) {
        manager.handlePreLoad(bean, refresh);
    }

    public static List getPendingConfigs(AdPreloadManager2 manager) {
        return manager.pendingConfigs;
    }

    public static AtomicBoolean getRefreshingFlag(AdPreloadManager2 manager) {
        return manager.refreshingFlag;
    }

}
