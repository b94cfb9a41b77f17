/*
 * Turns the position config's items into wrappers, sorts them by eCPM price from high to low, and
 * gives them dense ranks in which equal prices share a rank. It then asks AdLoaderDispatcher for a
 * loader per item and keeps only the items that get one. load() runs this whole pipeline on a
 * background thread and hands the unmodifiable result to the callback on the main thread. Each
 * kept loader is also tracked and appended to the shared chain, and the prefix that setTags stores
 * is put in front of the log text.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import unnamed.AbstractAdController.AdRequester;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 广告加载
 */
public class AdPositionLoader implements AdRequester {

    /**
     * Stays null until setTags runs, because the constructor does not set prefix or suffix.
     */
    public String prefix;
    public String suffix;
    public boolean biddingEnabled;
    public PositionConfigBean config;
    public AdContext chain;
    public AdConfig3 adConfig;

    public AdPositionLoader(AdContext chain, PositionConfigBean config, AdConfig3 adConfig, boolean biddingEnabled) {
        this.biddingEnabled = biddingEnabled;
        this.config = config;
        this.chain = chain;
        this.adConfig = adConfig;
    }

    //排序、排名、加载后在主线程回调结果
    private void reportResult(ResultCallback4<List<AdInfo3>> adapterLoader) {
        String infoFormat3 = prefix + StringDecoder.decode("");
        // The order matters: assignRanks compares each price with the one before it, so it only
        // yields dense ranks on a list already sorted by descending price.
        List<AdInfo3> rankedList = assignRanks(sortItems(buildItems(), new AdCacheHolder()));
        String infoFormat4 = prefix + StringDecoder.decode("") + rankedList.size();
        List<AdInfo3> finalResult = filterAndLoad(rankedList);

        // Building, ranking and loader resolution all run on the background thread, and only the
        // callback is posted to the main thread.
        HandlerUtils.runOnMainThread(() -> {
            adapterLoader.onResult(finalResult);
        });


    }

    /**
     * Returns an empty list when the config has no items, so the callback then receives an empty
     * list.
     */
    public List<AdInfo3> buildItems() {
        List<AdInfo3> itemList = new ArrayList<>();
        List<PositionConfigBean.PositionConfigItem> configItemList = config.getAdConfig();
        if (configItemList != null && configItemList.size() > 0) {
            for (PositionConfigBean.PositionConfigItem item : configItemList) {
                AdInfo3 itemWrapper = new AdInfo3();
                itemWrapper.item = item;
                itemList.add(itemWrapper);
            }
        }
        return itemList;
    }

    @Override
    public void setConfig(PositionConfigBean config) {
        this.config = config;
    }

    @Override
    public void load(@MainThread ResultCallback4<List<AdInfo3>> adapterLoader) {
        // This is the entry point; reportResult must not run on the caller's thread.
        HandlerUtils.runInBackground(() -> reportResult(adapterLoader));
    }


    /**
     * 给广告排名
     */
    public List<AdInfo3> assignRanks(List<AdInfo3> list) {
        // The -999 start makes the first item reach rank 1; prices 5.0, 5.0 and 3.0 get ranks 1, 1
        // and 2.
        double lastPrice = -999;
        int rank = 0;
        for (AdInfo3 itemWrapper : list) {
            double ecpmPrice = itemWrapper.item.getEcpmPrice();
            //这里很重要。当价格不相等的时候，排名才递增。也就是说，同样的价格，其排名也是一样的
            //这一点，至关重要！
            if (lastPrice != ecpmPrice) {
                rank++;
            }
            itemWrapper.rank = rank;

            //拼接日志内容
            if (WindowStateHolder.getFlag()) {
                String infoFormat = prefix + StringDecoder.decode("") + itemWrapper.item.getAdId()
                        + StringDecoder.decode("") + ecpmPrice + StringDecoder.decode("") + rank;
            }
            lastPrice = ecpmPrice;
        }

        return list;
    }


    /**
     * 过滤并加载
     */
    public List<AdInfo3> filterAndLoad(List<AdInfo3> list) {
        String infoFormat = prefix + StringDecoder.decode("");

        List<AdInfo3> finalList = new ArrayList<>();
        // The ad source is looked up once by ad type and shared by every item.
        StrategyConfig.PositionAdTypeConfig adSource = AdConfigManager.getInstance().getAdSource(adConfig.getType());
        // The filter is null when ads are disabled, which is why resolveLoader takes a nullable
        // filter.
        DefaultConfigFilter filter = AppInitHelper.isAdEnabled() ? new DefaultConfigFilter() : null;
        LoaderTracker loaderCollector = new LoaderTracker(chain.getSourceName());

        // 设置请求参数
        AdLoaderDispatcher.LoadParams params = createParams();
        boolean noSupport = false;

        for (AdInfo3 itemWrapper : list) {

            //核心调用
            AdLoaderDispatcher.LoadResult result = resolveLoader(itemWrapper.item, adSource, params, filter);
            // Results are OR-ed together, so any single item reporting handled makes one toast
            // show after the loop.
            noSupport |= result.handled;
            AdLoader loader = result.loader;
            // Items without a loader are dropped, but the others keep their ranks, so the returned
            // ranks may have gaps.
            if (loader == null) {
                continue;
            }
            // bindLoader runs first so that the loader already carries its rank when it is tracked
            // and appended to the chain.
            bindLoader(itemWrapper, loader);
            finalList.add(itemWrapper);
            loaderCollector.track(loader);
            chain.appendLoader(loader);
        }

        if (noSupport) {
            ToastUtil.show(AppInitHelper.getApp(), StringDecoder.decode(""));
        }

        if (WindowStateHolder.getFlag() && finalList.size() > 0) {
            for (AdInfo3 wrapper : finalList) {
                String infoFormat3 = prefix + StringDecoder.decode("") + wrapper.item.getAdId()
                        + StringDecoder.decode("") + wrapper.loader.getLoaderName()
                        + StringDecoder.decode("") + wrapper.loader.rank + StringDecoder.decode("");
            }
        }
        // Callers get a read-only view and cannot add or remove entries.
        List<AdInfo3> unmodifiableList = Collections.unmodifiableList(finalList);
        logList(unmodifiableList);
        return unmodifiableList;
    }


    /**
     * One params object, holding the chain's slot, context, handler, request and timeout, is
     * reused for every item.
     */
    public AdLoaderDispatcher.LoadParams createParams() {
        AdLoaderDispatcher.LoadParams params = new AdLoaderDispatcher.LoadParams();
        params.positionKey = chain.slotId;
        params.biddingEnabled = biddingEnabled;
        params.context = chain.context;
        params.config = config;
        params.handler = chain.handler;
        params.request = chain.loaderCache.getRequest();
        params.timeoutMs = chain.loaderCache.getTimestamp();
        return params;
    }

    public AdLoaderDispatcher.LoadResult resolveLoader(PositionConfigBean.PositionConfigItem item,
                                                       StrategyConfig.PositionAdTypeConfig adSource,
                                                       AdLoaderDispatcher.LoadParams params,
                                                       @Nullable ConfigFilter filter) {

        // The dispatcher's result is returned in both branches; its message is only used for the
        // log when no loader was found.
        AdLoaderDispatcher.LoadResult loadResult = AdLoaderDispatcher.loadItem(params, item, adSource, filter);
        if (loadResult.loader == null) {
            if (!TextUtils.isEmpty(loadResult.message)) {
                String infoFormat = prefix + loadResult.message;
            }
            return loadResult;
        } else {
            return loadResult;
        }

    }

    public void bindLoader(AdInfo3 wrapper, AdLoader loader) {
        // Copies the rank onto the loader so that code holding only the loader through the chain
        // can see it.
        loader.rank = wrapper.rank;
        wrapper.loader = loader;
    }

    @Override
    public void setTags(String slotId, String extra) {
        this.prefix = extra;
        this.suffix = slotId;
    }


    public void logList(List<AdInfo3> list) {
        String infoFormat = prefix + StringDecoder.decode("");
    }

    public List<AdInfo3> sortItems(List<AdInfo3> list, Comparator<AdInfo3> sorter) {
        // Sorts the given list in place with a new price comparator and returns that same list.
        Collections.sort(list, new AdCacheHolder());
        return list;
    }

    /**
     * Orders higher eCPM first, and equal prices compare as 0, so the stable Collections.sort
     * keeps their config order.
     */
    public static final class AdCacheHolder implements Comparator<AdInfo3> {

        @Override
        public int compare(AdInfo3 o1, AdInfo3 o2) {
            return compareItems(o1, o2);
        }

        public int compareItems(AdInfo3 i1, AdInfo3 i2) {
            double price1 = i1.item.getEcpmPrice();
            double price2 = i2.item.getEcpmPrice();
            if (i1 == i2) {
                return 0;
            } else {
                // With prices 3.0 and 5.0 this returns 1, so the 5.0 item sorts ahead.
                return price1 > price2 ? -1 : price1 < price2 ? 1 : 0;
            }
        }
    }
}
