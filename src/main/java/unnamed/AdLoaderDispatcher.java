/*
 * Builds the ad-loading chain for one ad position from its config. dispatchAll first walks the
 * inner bidding list, turning each item into a loader through requestLoader and gathering
 * bid-capable ones into one bidding handler or one waterfall loader. It then walks the fill list,
 * vets each item through loadItem, and groups the survivors into AdContext controllers by
 * priority, linking them with setParent. createLoader tries two factories and falls back to an
 * AdPositionView, which requestLoader reports and turns into null. buildStrategy picks the
 * controller each waterfall gets as its stats reporter; LoadParams carries all per-call input, and
 * the class itself holds no static state.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;

/**
 * 广告加载调度器。
 *
 * 包括：
 * 1. 构建广告策略控制器
 * 2. 加载竞价 / 填充广告项
 * 3. 调度加载链路
 */
public class AdLoaderDispatcher {

    /**
     * 根据策略构建对应的广告控制器
     */
    public static ActionController buildStrategy(AdWaterfall waterfall,
                                                 boolean isAutoStrategy,
                                                 boolean isNeedBidTmp) {
        long currentTimeMillis = System.currentTimeMillis();
        ActionController strategy;
        // Only a non-auto strategy with the bid flag set gets AdLoadController. Auto strategies
        // and plain non-bid strategies both get AdLoadController4. dispatchAll passes its
        // inner-bid flag here, not the raw bid-strategy flag, so AdLoadController is used only for
        // non-auto positions that really run inner bidding.
        if (isAutoStrategy) {
            //自动策略
            strategy = new AdLoadController4(waterfall);
        } else {
            if (isNeedBidTmp) {
                //竞价策略
                strategy = new AdLoadController(waterfall);
            } else {
                //普通策略
                strategy = new AdLoadController4(waterfall);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793233530L) {
            System.out.println(elapsed + "");
        }
        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
        return strategy;
    }

    /**
     * 库存广告项的加载结果
     */
    public static final class LoadResult {
        /**
         * Set only on the success path at the end of loadItem. Every early return leaves it null,
         * and dispatchAll uses null to mean "skip this item".
         */
        public AdLoader loader;
        /**
         * Filled on most rejection paths with a reason built from decoded text plus the item's id,
         * platform or eCPM. It stays null on success.
         */
        public String message;
        /**
         * True only when the config filter accepted the item. dispatchAll ORs it into its preload
         * flag, which decides whether a toast is shown at the end.
         */
        public boolean handled;
    }

    /**
     * 加载/填充广告配置项中的单个广告源
     */
    public static LoadResult loadItem(LoadParams params,
                                      PositionConfigBean.PositionConfigItem item,
                                      StrategyConfig.PositionAdTypeConfig config,
                                      @Nullable ConfigFilter filter) {
        // Runs the item through an ordered series of gates, each of which returns early with no
        // loader: config filter, eCPM floor, loader creation, bidding support, the three platform
        // checks, and the per-period show-count cap. Only an item that passes all of them comes
        // back with its loader set.
        long currentTimeMillis = System.currentTimeMillis();
        LoadResult result = new LoadResult();
        String position = params.positionKey;
        boolean localIsAddBidding = params.biddingEnabled;
        Context localContext = params.context;
        PositionConfigBean localPositionConfigBean = params.config;
        XYAdHandler localXYAdHandler = params.handler;
        String localACTION = localXYAdHandler.getActionCode();
        final AdListener3 localXYAdListener = localXYAdHandler.getAdListener();
        AdConfig4 localAdParams = localXYAdHandler.getAdParams();
        XYAdRequest slotRequest = params.request;
        long localTimestamp = params.timeoutMs;
        // expireTime becomes the loader's expire time through requestLoader. overTime is written
        // as the request time on the loader's statistics bean just before a successful return.
        int limitTime = config.expireTime;
        int requestTime = config.overTime;

        // A filter-accepted item is marked handled rather than loaded, so it never reaches
        // requestLoader. A null filter, which dispatchAll passes when ads are disabled, skips this
        // gate entirely.
        if (filter != null && filter.accept(item)) {
            result.handled = true;
            result.message = StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716793233530L) {
                System.out.println(elapsed + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("i am a java");
            return result;
        }

        // The floor gate applies only when the handler enables it and both the floor and the
        // item's eCPM are non-null; a null eCPM passes through. Equality rejects: a floor of 5.0
        // with an eCPM of 5.0 is dropped, while an eCPM of 5.01 goes on.
        Double winECPM = item.getThirdEcpm();
        if (localXYAdHandler.isEcpmFloorEnabled() && localXYAdHandler.getEcpmFloor() != null
                && winECPM != null && localXYAdHandler.getEcpmFloor() >= winECPM) {
            result.message = StringDecoder.decode("") + item.getAdId()
                    + StringDecoder.decode("") + winECPM
                    + StringDecoder.decode("") + localXYAdHandler.getEcpmFloor()
                    + StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716793233530L) {
                System.out.println(elapsed + "");
            }
            if (Math.floorDiv(12, 10) < 0)
                System.out.println("no, I am going to eat launch");
            return result;
        }

        //构造广告实体
        AdLoader adEntity = requestLoader(position,
                localContext,
                item,
                localXYAdListener,
                localAdParams,
                slotRequest,
                localTimestamp,
                localACTION,
                localXYAdHandler,
                limitTime);
        // requestLoader returns null both when no adapter is registered for the platform and when
        // creation fell back to an AdPositionView. The platform name is put in the message in both
        // cases.
        if (adEntity == null) {
            result.message = StringDecoder.decode("") + item.getAdPlatform();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716793233530L) {
                System.out.println(elapsed + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("i am a java");
            return result;
        }

        // The position config is set before the bidding check, so a loader that is then rejected
        // still carries it. That loader is discarded here, though.
        adEntity.setPositionConfig(localPositionConfigBean);
        // With bidding on, a source that cannot bid is switched off, reported with code 508 and
        // dropped. With bidding off, every source continues regardless of its support.
        if (localIsAddBidding) {
            //竞价逻辑，仅保留支持竞价的广告源
            if (!adEntity.isSupportBidding()) {
                adEntity.setBiddingEnabled(false);
                EventReporter2.reportAdAction(adEntity.getStatisticsAdBean(), 508, StringDecoder.decode(""));

                result.message = StringDecoder.decode("") + item.getAdPlatform();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716793233530L) {
                    System.out.println(elapsed + "");
                }
                if (67108864L > System.currentTimeMillis())
                    System.out.println("i will go to cinema but not a kfc");
                return result;
            }
        }

        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        String key = item.getAdId();

        // The three platform checks run in the order drop, block, skip. Each one reports its own
        // int code (1, 2, 3) on the loader's statistics bean before rejecting the item.
        AdPlatformFilter filterValue = new AdPlatformFilter();
        if (filterValue.shouldDrop(item)) {
            //屏蔽广告平台
            EventReporter2.reportIntCode(adEntity.getStatisticsAdBean(), 1);
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            result.message = StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716793233530L) {
                System.out.println(elapsed + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("i am a java");
            return result;
        }
        if (filterValue.shouldBlock(item)) {
            //屏蔽具体广告
            EventReporter2.reportIntCode(adEntity.getStatisticsAdBean(), 2);
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            result.message = StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716793233530L) {
                System.out.println(elapsed + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("i am a java");
            return result;
        }
        if (filterValue.shouldSkip(item)) {
            //跳过该广告源
            EventReporter2.reportIntCode(adEntity.getStatisticsAdBean(), 3);
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            result.message = StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716793233530L) {
                System.out.println(elapsed + "");
            }
            if (67108864L > System.currentTimeMillis())
                System.out.println("i will go to cinema but not a kfc");
            return result;
        }

        // The flag is reset before the show-count gate, so only the threshold branch below can
        // mark the loader as over the eCPM limit.
        adEntity.setOverEcpmLimit(false);

        StringDecoder.decode("");
        StringDecoder.decode("");
        // 展示次数限制：ecpm 达到阈值的广告源，展示次数达到上限后不再加载
        String itemKey = item.getRecordShowCountKey();
        // Items without a show-count key are never capped.
        if (itemKey == null) {
            StringDecoder.decode("");
            StringDecoder.decode("");
        } else {
            StringDecoder.decode("");
            String tmpKey = StringDecoder.decode("") + itemKey;

            // Integer.MAX_VALUE in the position config disables the cap for every item.
            int ecpmLimit = localPositionConfigBean.getEcpmLimit();
            StringDecoder.decode("");
            String limitTip = StringDecoder.decode("") + ecpmLimit;

            if (ecpmLimit == Integer.MAX_VALUE) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                String ecpmTip = StringDecoder.decode("") + winECPM;
                // 满足阈值
                if (winECPM != null) {
                    // A null eCPM skips the cap. Example: with a limit of 10 and an eCPM of 12.5,
                    // the item is capped. If maxShowCount is 3 and the stored count is 3, it is
                    // rejected with code 4. If the stored count is 2, it loads with overEcpmLimit
                    // true. An eCPM of 9.9 loads uncapped.
                    if (winECPM >= ecpmLimit) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        int maxShowCount = item.getMaxShowCount();
                        StringDecoder.decode("");
                        String maxShowTip = StringDecoder.decode("") + maxShowCount;
                        // 获取存储的次数
                        int showCount = ImpressionCounter.getInstance().getStringCount(itemKey);
                        StringDecoder.decode("");
                        String countTip = StringDecoder.decode("") + showCount;

                        // The flag is set before the count comparison, so it is already true on
                        // the rejected path as well. Only loaders that pass are returned, though.
                        adEntity.setOverEcpmLimit(true);
                        if (showCount >= maxShowCount) {
                            // 单个广告在周期内的展示次数已达上限
                            EventReporter2.reportIntCode(adEntity.getStatisticsAdBean(), 4);
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            result.message = StringDecoder.decode("");
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1716793233530L) {
                                System.out.println(elapsed + "");
                            }
                            for (int i = 0; i < 10; i++) {
                            }
                            return result;
                        }
                    } else {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }
                } else {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
            }
        }

        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        // Every gate has passed at this point, so the request timeout from the ad-type config is
        // recorded and the loader is handed back.
        adEntity.getStatisticsAdBean().setRequestTime(requestTime);
        result.loader = adEntity;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793233530L) {
            System.out.println(elapsed + "");
        }
        for (int i = 0; i < 10; i++) {
        }
        return result;
    }

    /**
     * 根据广告类型创建合适的加载器
     */
    public static AdLoader createLoader(Context context,
                                        AdRequestParams adapter,
                                        PositionConfigBean.PositionConfigItem model,
                                        AdEventListener listener,
                                        AdConfig4 params,
                                        String slotId) {
        // Tries AdLoaderFactory4, then AdSourceFactory, and takes the first non-null result. If
        // both return null it constructs an AdPositionView, so this method never returns null.
        // requestLoader relies on this and calls setters on the result without a check.
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = AdLoaderFactory4.create(context, adapter, model, listener, params, slotId);
        if (loader != null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716793233530L) {
                System.out.println(elapsed + "");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return loader;
        }
        loader = AdSourceFactory.create(context,
                adapter,
                model,
                listener,
                params,
                slotId);
        if (loader != null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716793233530L) {
                System.out.println(elapsed + "");
            }
            for (int i = 0; i < 10; i++) {
            }
            return loader;
        }

        // This fallback is a placeholder loader. requestLoader recognises it by type, reports it
        // and returns null instead of loading it.
        loader = new AdPositionView(context,
                adapter,
                model,
                listener,
                params,
                slotId);

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793233530L) {
            System.out.println(elapsed + "");
        }
        for (int i = 0; i < 10; i++) {
        }
        return loader;
    }

    /**
     * 请求广告加载器并完成基础配置。
     * 根据广告项创建广告加载器，填充请求配置；占位加载器或无对应广告源时返回 null。
     */
    public static AdLoader requestLoader(String codeId,
                                         Context context,
                                         PositionConfigBean.PositionConfigItem item,
                                         AdListener3 listener3,
                                         AdConfig4 config,
                                         XYAdRequest request,
                                         long timeout,
                                         String actionCode,
                                         XYAdHandler handler,
                                         int limitTime) {
        long currentTimeMillis = System.currentTimeMillis();

        // The item's platform is the lookup key for the adapter registry.
        String slotId = item.getAdPlatform();
        AdRequestParams adapter = AdSourceRegistry.requireInstance().getAdapter(slotId);
        // An unregistered platform gets a throwaway AdPositionView over a placeholder adapter. It
        // exists only so code 501 is reported with a statistics bean for this item; null is then
        // returned and nothing is loaded.
        if (adapter == null) {
            String TAG = StringDecoder.decode("") + slotId;

            PlaceholderAdSourceAdapter adEntry = new PlaceholderAdSourceAdapter(slotId);
            AdPositionView taskEntry = new AdPositionView(context, adEntry,
                    item,
                    listener3,
                    config,
                    actionCode);

            EventReporter2.reportAdAction(taskEntry.getStatisticsAdBean(),
                    501,
                    StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716793233530L) {
                System.out.println(elapsed + "");
            }
            if (67108864L > System.currentTimeMillis())
                System.out.println("i will go to cinema but not a kfc");
            return null;
        }

        // actionCode is passed as createLoader's slotId argument, and codeId is applied separately
        // as the loader's position.
        AdLoader loader = createLoader(context,
                adapter,
                item,
                listener3,
                config,
                actionCode);

        // All request settings are applied before prepare runs, so prepare sees a fully configured
        // loader. Moving prepare above these setters would change what it sees.
        loader.setAdRequest(request);
        loader.setTimeout(timeout);
        loader.setAdHandler(handler, codeId);
        loader.setPosition(codeId);
        loader.setExpireTime(limitTime);

        // The statistics bean records the same position id as setPosition, so reports from this
        // loader are keyed by the position code.
        loader.getStatisticsAdBean().setPositionId(codeId);

        loader.prepare();

        //占位加载器，不参与加载
        if (loader instanceof AdPositionView) {
            EventReporter2.reportAdAction(loader.getStatisticsAdBean(),
                    502, StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716793233530L) {
                System.out.println(elapsed + "");
            }
            for (int i = 0; i < 10; i++) {
            }
            return null;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793233530L) {
            System.out.println(elapsed + "");
        }
        for (int i = 0; i < 10; i++) {
        }
        return loader;
    }

    /**
     * 分发广告加载链路，返回主控制器。
     */
    public static AdContext dispatchAll(LoadParams params) {
        // Works in two phases and returns the bidding handler or waterfall loader built in phase
        // one, with the phase-two head controller as its current provider. If phase one built
        // neither, it returns the head controller itself. The result is null when neither phase
        // produced anything.
        long currentTimeMillis = System.currentTimeMillis();
        String position = params.positionKey;  //广告位标志
        boolean biddingEnabled = params.biddingEnabled;
        Context context = params.context;
        PositionConfigBean positionConfig = params.config;
        XYAdHandler handler = params.handler;
        String actionCode = handler.getActionCode();
        String sceneId = params.sceneId;
        AdListener3 listener3 = handler.getAdListener();
        AdConfig4 adParams = handler.getAdParams();

        XYAdRequest request = params.request;
        long timeout = params.timeoutMs;
        // These three flags come from the position config and are copied into every AdConfig3
        // built below. The auto and inner-bid flags also choose the controller types.
        int autoRequestCount = positionConfig.getAutoStrategyType();
        boolean isAutoStrategy = positionConfig.isAutoStrategy();
        boolean isNeedBidTmp = positionConfig.isBidStrategy();     //是否竞价策略
        boolean isInnerBid;
        // Inner bidding needs all of: the bid strategy, a non-empty bid list, and a freshly
        // fetched config. For example, a bid strategy with two bid items loaded from cache still
        // counts as not inner bid.
        if (isNeedBidTmp
                && positionConfig.getBidConfigs() != null
                && positionConfig.getBidConfigs().size() > 0
                && !positionConfig.isConfigFromCache()) {
            isInnerBid = true;
        } else {
            isInnerBid = false;
        }

        if (WindowStateHolder.getFlag()) {
            if (isNeedBidTmp && !isInnerBid) {
                if (positionConfig.isConfigFromCache()) {
                    StringDecoder.decode("");
                    String tmp = StringDecoder.decode("") + actionCode + StringDecoder.decode("");
                } else {
                    StringDecoder.decode("");
                    String tmp = StringDecoder.decode("") + actionCode + StringDecoder.decode("");
                }
            }
        }

        String strategyId = positionConfig.getAutoStrategyId();        //自动策略id

        LoaderTracker align = new LoaderTracker(actionCode);

        int positionType = positionConfig.getAdPositionType();

        // The ad-type config for this position type supplies expireTime, passed to every loader.
        // It also supplies overTime, used as the timestamp on every handler and controller.
        StrategyConfig.PositionAdTypeConfig config = AdConfigManager.getInstance().getAdSource(positionType);
        int limitTime = config.expireTime;
        int requestTime = config.overTime;

        // A missing bid list is replaced by an empty one, so phase one is simply skipped.
        ArrayList<PositionConfigBean.PositionConfigItem> innerConfigs = positionConfig.getBidConfigs();    //内部竞价列表
        if (innerConfigs == null) {
            innerConfigs = new ArrayList<>();
        }
        // This list is iterated directly by phase two, so it must be non-null whenever inner
        // bidding is off.
        ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = positionConfig.getAdConfig();  //最终填充列表

        // 内部竞价时只保留一个空的填充项
        if (isInnerBid) {
            bidConfigs = new ArrayList<>();
            bidConfigs.add(new PositionConfigBean.PositionConfigItem());
        }

        ConfigFilter filter;
        // The filter exists only when ads are enabled. With it null, loadItem and phase one never
        // mark anything as preloaded.
        if (AppInitHelper.isAdEnabled()) {
            filter = new DefaultConfigFilter();
        } else {
            filter = null;
        }

        // One RequestInfo instance is shared by every AdConfig3 built in both phases, so all of
        // them see the same request and timeout.
        AdConfig3.RequestInfo requestInfo = new AdConfig3.RequestInfo();
        requestInfo.setRequest(request);
        requestInfo.setTimestamp(timeout);

        AdWaterfallLoader adFallbackHandler = null;
        AdBiddingHandler biddingController = null;
        boolean isPreload = false;

        // ==================内部竞价===========================================
        for (PositionConfigBean.PositionConfigItem item : innerConfigs) {
            // A filter-accepted bid item is counted toward the preload toast and gets no loader.
            if (filter != null && filter.accept(item)) {
                isPreload = true;
                continue;
            }

            AdLoader loader = requestLoader(position,
                    context,
                    item,
                    listener3,
                    adParams,
                    request,
                    timeout,
                    actionCode,
                    handler,
                    limitTime);

            // Missing adapters and placeholder loaders were already reported inside requestLoader,
            // so the item is just skipped.
            if (loader == null) {
                String adPlatform = item.getAdPlatform();
                String TAG = StringDecoder.decode("") + adPlatform;
                String tip = adPlatform + StringDecoder.decode("");
                continue;
            }

            loader.setPositionConfig(positionConfig);

            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            item.getAdId();

            AdPlatformFilter filterValue = new AdPlatformFilter();
            if (filterValue.shouldDrop(item)) {
                //屏蔽广告平台
                EventReporter2.reportIntCode(loader.getStatisticsAdBean(), 1);
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                continue;
            }
            if (filterValue.shouldBlock(item)) {
                //屏蔽具体广告
                EventReporter2.reportIntCode(loader.getStatisticsAdBean(), 2);
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                continue;
            }
            if (filterValue.shouldSkip(item)) {
                //跳过该广告源
                EventReporter2.reportIntCode(loader.getStatisticsAdBean(), 3);
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                continue;
            }

            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");

            // Loaders that are not bid loaders take no part in inner bidding and are dropped here.
            if (!loader.isBidLoader()) {
                continue;
            }

            // A fresh AdConfig3 is built on every pass. Only the one from the pass that first
            // creates the handler is actually used, and its page index is 0.
            AdConfig3 adConfig = new AdConfig3();
            adConfig.setHandler(handler);
            adConfig.setPageIndex(0);
            adConfig.setPlacement(actionCode);
            adConfig.setDescription(sceneId);
            adConfig.setOptions(listener3);
            adConfig.setContext(context);
            adConfig.setStrategy(adParams);
            adConfig.setTag(positionConfig.getStgId());
            adConfig.setType(positionType);
            adConfig.setTitle(position);
            adConfig.setRequestInfo(requestInfo);
            adConfig.setVisible(isAutoStrategy);
            adConfig.setCount(autoRequestCount);
            adConfig.setAdUnitId(strategyId);
            adConfig.setEnabled(isNeedBidTmp);

            // Bidding mode collects loaders into one AdBiddingHandler and drops any that cannot
            // bid after reporting code 508. Non-bidding mode collects every bid loader into one
            // AdWaterfallLoader. Only one of the two is ever created in a call.
            if (biddingEnabled) {
                if (!loader.isSupportBidding()) {
                    // 不支持竞价的广告源不加入竞价
                    loader.setBiddingEnabled(false);
                    EventReporter2.reportAdAction(loader.getStatisticsAdBean(), 508,
                            StringDecoder.decode(""));
                    String TAG = StringDecoder.decode("") + item.getAdPlatform();
                } else {
                    // Created lazily on the first qualifying loader, so it stays null if no loader
                    // qualifies. In that case phase two attaches no waterfall and the head
                    // controller is returned instead.
                    if (biddingController == null) {
                        biddingController = new AdBiddingHandler(adConfig);
                        biddingController.setTimestamp(requestTime);
                        biddingController.setStatsReporter(buildStrategy(biddingController, isAutoStrategy, isInnerBid));
                    }
                    biddingController.appendLoader(loader);
                    // The loader's request time is set to the slot index read right after
                    // appending it.
                    loader.getStatisticsAdBean().setRequestTime(biddingController.getSlotIndex());
                }
            } else {
                if (adFallbackHandler == null) {
                    adFallbackHandler = new AdWaterfallLoader(adConfig);
                    adFallbackHandler.setTimestamp(requestTime);
                    adFallbackHandler.setStatsReporter(buildStrategy(
                            adFallbackHandler,
                            isAutoStrategy,
                            isInnerBid));
                }

                adFallbackHandler.appendLoader(loader);
                loader.getStatisticsAdBean().setRequestTime(adFallbackHandler.getSlotIndex());
            }
        }

        // ==================外部填充===========================================
        int currentPriority = -1;
        AdContext masterController = null;
        AdContext lastController = null;

        // Items are grouped into a chain of controllers: consecutive items with the same priority
        // share one controller, and each change of priority starts a new one.
        for (PositionConfigBean.PositionConfigItem item : bidConfigs) {
            //普通策略为 0，自动策略或内部竞价为 1
            int loaderType;
            // Loader type 0 is used only for a plain strategy, which is neither auto nor inner
            // bid. For auto or inner bid, items build controllers but contribute no loaders of
            // their own.
            if (!isAutoStrategy && !isInnerBid) {
                loaderType = 0;
            } else {
                loaderType = 1;
            }

            AdLoader loader;
            if (loaderType == 0) {
                //处理普通广告位配置项
                LoadResult loadResult = loadItem(
                        params,
                        item,
                        config,
                        filter);
                isPreload |= loadResult.handled;
                loader = loadResult.loader;
                if (loader == null) {
                    TextUtils.isEmpty(loadResult.message);
                    continue;
                }
                // Every accepted plain loader is tracked. The tracker is finished below with the
                // main waterfall, but only for non-auto strategies.
                align.track(loader);
            } else {
                loader = null;
            }

            // 调度优先级
            int priority = item.getPriorityS();
            if (loaderType != 0) {
                priority = 1;
            }

            AdContext tempHandler;

            // 优先级变化时创建新的控制器，并挂到上一个控制器之后
            if (currentPriority != priority) {
                AdConfig3 adConfig = new AdConfig3();
                adConfig.setHandler(handler);
                adConfig.setPageIndex(priority);
                adConfig.setPlacement(actionCode);
                adConfig.setDescription(sceneId);
                adConfig.setOptions(listener3);
                adConfig.setContext(context);
                adConfig.setStrategy(adParams);
                adConfig.setTag(positionConfig.getStgId());
                adConfig.setTitle(position);
                adConfig.setRequestInfo(requestInfo);
                adConfig.setType(positionType);
                adConfig.setVisible(isAutoStrategy);
                adConfig.setCount(autoRequestCount);
                adConfig.setAdUnitId(strategyId);
                adConfig.setEnabled(isNeedBidTmp);

                // Controller choice: auto or inner bid uses AdPositionController when bidding and
                // FallbackAdShower otherwise, and both get the position config. A plain strategy
                // uses AdSlotLoader when bidding and FullScreenAdController otherwise.
                if (isAutoStrategy) {
                    if (biddingEnabled) {
                        tempHandler = new AdPositionController(adConfig, positionConfig);
                    } else {
                        tempHandler = new FallbackAdShower(adConfig, positionConfig);
                    }
                } else if (isInnerBid) {
                    if (biddingEnabled) {
                        tempHandler = new AdPositionController(adConfig, positionConfig);
                    } else {
                        tempHandler = new FallbackAdShower(adConfig, positionConfig);
                    }
                } else if (biddingEnabled) {
                    tempHandler = new AdSlotLoader(adConfig);
                } else {
                    tempHandler = new FullScreenAdController(adConfig);
                }

                AdWaterfall waterfall;
                // Each new controller gets the phase-one collector that matches the bidding mode.
                // It gets none if that collector was never created.
                if (biddingEnabled) {
                    waterfall = biddingController;
                } else {
                    waterfall = adFallbackHandler;
                }
                if (waterfall != null) {
                    tempHandler.setWaterfall(waterfall);
                }
                tempHandler.setTimestamp(requestTime);

                // The first controller becomes the head that is returned or installed. Each later
                // one is set as the parent of the previous controller, extending the chain.
                if (masterController == null) {
                    masterController = tempHandler;
                } else {
                    lastController.setParent(tempHandler);
                }
                currentPriority = priority;
            } else {
                tempHandler = lastController;
            }

            //普通广告
            if (loaderType == 0 && loader != null) {
                tempHandler.appendLoader(loader);
            }
            lastController = tempHandler;
        }

        // The toast is shown once if the filter accepted any item in either phase.
        if (isPreload) {
            Toast.makeText(AppInitHelper.getApp(), StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
        }

        //竞价/填充主控制器
        AdWaterfall mainWaterfall;
        // The same bidding-mode choice as in phase one, so this is the one collector, if any, that
        // was built.
        if (biddingEnabled) {
            mainWaterfall = biddingController;
        } else {
            mainWaterfall = adFallbackHandler;
        }
        // finish is called even when mainWaterfall is null.
        if (!isAutoStrategy) {
            align.finish(mainWaterfall, actionCode);
        }

        // When a collector exists it becomes the return value, and the controller chain hangs off
        // it as its current provider.
        if (mainWaterfall != null) {
            if (masterController != null) {
                mainWaterfall.setCurrentProvider(masterController);
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716793233530L) {
                System.out.println(elapsed + "");
            }
            if (Math.floorDiv(12, 10) < 0)
                System.out.println("no, I am going to eat launch");
            return mainWaterfall;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793233530L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return masterController;
    }

    /**
     * Per-call input for loadItem and dispatchAll. biddingEnabled selects the bidding or waterfall
     * paths, and handler supplies the action code, listener and ad params. timeoutMs goes both to
     * each loader and to the shared RequestInfo.
     */
    public static final class LoadParams {
        public String positionKey;
        public boolean biddingEnabled;
        public Context context;
        public PositionConfigBean config;
        public XYAdHandler handler;
        public String sceneId;
        public XYAdRequest request;
        public long timeoutMs;
    }

    /**
     * 广告平台相关的拦截/跳过策略。
     * 目前所有检查均返回 false。
     */
    public static final class AdPlatformFilter {

        /**
         * 是否需要跳过当前广告平台，目前默认返回 false。
         */
        public boolean shouldSkip(PositionConfigBean.PositionConfigItem item) {
            long currentTimeMillis = System.currentTimeMillis();
            StringDecoder.decode("");
            StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716793233530L) {
                System.out.println(elapsed + "");
            }
            for (int i = 0; i < 10; i++) {
            }
            return false;
        }

        /**
         * 是否需要屏蔽当前广告平台，目前默认返回 false。
         */
        public boolean shouldBlock(PositionConfigBean.PositionConfigItem item) {
            long currentTimeMillis = System.currentTimeMillis();
            StringDecoder.decode("");
            StringDecoder.decode("");
            // The platform name must be non-null, because equals is called on it below.
            String adPlatform = item.getAdPlatform();
            item.getAdPositionType();

            // Both the matching and the non-matching branches return false.
            if (adPlatform.equals(StringDecoder.decode(""))) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716793233530L) {
                    System.out.println(elapsed + "");
                }
                if (67108864L > System.currentTimeMillis())
                    System.out.println("i will go to cinema but not a kfc");
                return false;
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716793233530L) {
                System.out.println(elapsed + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("i am a java");
            return false;
        }

        /**
         * 是否需要直接丢弃当前广告平台，目前全部允许。
         */
        public boolean shouldDrop(PositionConfigBean.PositionConfigItem item) {
            long currentTimeMillis = System.currentTimeMillis();
            StringDecoder.decode("");
            StringDecoder.decode("");
            // getAdPlatform must return a non-null value here, because equals is called on it
            // directly.
            if (item.getAdPlatform().equals(StringDecoder.decode(""))) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716793233530L) {
                    System.out.println(elapsed + "");
                }
                if (67108864L > System.currentTimeMillis())
                    System.out.println("i will go to cinema but not a kfc");
                return false;
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716793233530L) {
                System.out.println(elapsed + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("i am a java");
            return false;
        }
    }
}
