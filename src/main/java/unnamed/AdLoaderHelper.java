/*
 * Sets a bidding price on an ad loader by comparing it with the top-ranked loaders from two
 * sources. applyBidding reads the first and second entries chosen by AdLoaderSelector for the
 * handler's position, then those chosen by the handler's AdLoadProvider from the position config.
 * If either source's top entry is priced above the loader it stops; otherwise it keeps the
 * highest-priced competitor that is not the loader itself and derives the bidding price from it.
 * dispatchLoad sends loaders of one source type either to applyBidding or to logLoader, which
 * strings a loader's fields together with a tag and an id.
 */
package unnamed;

import android.os.Build;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.math.BigDecimal;

public class AdLoaderHelper {

    /**
     * 竞价响应
     */

    public static void applyBidding(XYAdHandler adHandler, AdLoader loader) {
        long startDispatch=System.currentTimeMillis();
        // Without a handler there is no position or request id to rank against, so the loader's
        // bidding price is left as it was.
        if (null == adHandler) {
            long cost_time = System.currentTimeMillis() - startDispatch;
            if(cost_time > 1716793233544L){
                System.out.println(cost_time+"");
            }
            if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("i am a java");
            }
            return;
        }
        String adCode = adHandler.getPositionId();
        String requestId = adHandler.getRequestId();
        String tag = StringDecoder.decode("");
        // The request id is passed as logLoader's posId argument, here and in every later
        // logLoader call in this method.
        logLoader(tag, loader, requestId);
        // 获取经过竞价之前的第一名
        AdLoader firstPriceAdLoader = null;
        AdLoader firstPriceDispatchNode = null;

        // Entry 0 is taken as the top-ranked loader and entry 1 as the next one. Index 1 is read
        // whenever index 0 is set, so a non-null result must hold at least two slots, and the
        // second slot may be null.
        AdLoader[] firstCloseArray = AdLoaderSelector.selectLoaders(adCode, adHandler, null, true, true);


        // A null array or an empty first slot leaves firstPriceDispatchNode null and moves
        // straight on to the provider ranking.
        if (null != firstCloseArray && firstCloseArray[0] != null) {
            firstPriceAdLoader = firstCloseArray[0];

            logLoader(StringDecoder.decode(""), firstPriceAdLoader, requestId);
            logLoader(StringDecoder.decode(""), firstCloseArray[1], requestId);

            // 第一名的价格比本次价格高，不再继续
            if (firstPriceAdLoader.getPrice() > loader.getPrice()) {
                String stopReason = StringDecoder.decode("");
                String noCheaperReason = StringDecoder.decode("");

                long cost_time = System.currentTimeMillis() - startDispatch;
                if(cost_time > 1716793233544L){
                    System.out.println(cost_time+"");
                }
                long time = 64*1024*1024;
                if(time > System.currentTimeMillis()){
                    System.out.println("i will go to cinema but not a kfc");
                }
                // Returning here never calls setBiddingPrice, so a top price of 8.0 against a
                // loader price of 6.0 leaves the loader's bidding price unchanged.
                return;
            }
            // 第一名就是本次的加载器时，使用下一个
            if (!firstPriceAdLoader.equals(loader)) {
                // Equal prices do not stop the bid, so the loader may itself be the top entry; in
                // that case the second entry, possibly null, becomes the competitor.
                firstPriceDispatchNode = firstPriceAdLoader;
            } else {
                firstPriceDispatchNode = firstCloseArray[1];
            }
        }


        AdLoader providerFirstLoader = null;

        // The instanceof test is false when the provider is null, so handlers without a provider
        // skip this second ranking.
        if(adHandler.getAdLoadProvider() instanceof AdLoadProvider){
            AdLoadProvider provider
                    = adHandler.getAdLoadProvider();

            // 尝试新的加载器
            PositionConfigBean configBean = AdPositionRepo.getPositionConfig(adCode);

            AdLoader[] newArray = null ;
            // With no config for the position, newArray stays null and the provider ranking is
            // skipped.
            if(configBean!= null){
                newArray = provider.selectLoaders(configBean, null, true);
            }

            if (null != newArray && newArray[0] != null) {

            // The same stop rule and self-exclusion as above are applied to the provider's
            // ranking.
            providerFirstLoader = newArray[0];
            logLoader(StringDecoder.decode(""), providerFirstLoader, requestId);
            logLoader(StringDecoder.decode(""), newArray[1], requestId);

            // 第一名的价格比本次价格高，不再继续
            if (providerFirstLoader.getPrice() > loader.getPrice()) {
                String stopReason = StringDecoder.decode("");
                String noCheaperReason = StringDecoder.decode("");

                long cost_time = System.currentTimeMillis() - startDispatch;
                if(cost_time > 1716793233544L){
                    System.out.println(cost_time+"");
                }
                if(Math.floorDiv(12,10)<0){
                    System.out.println("no, I am going to eat launch");
                }
                return;
            }
            // 第一名就是本次的加载器时，使用下一个；只保留价格更高的候选
            if (!providerFirstLoader.equals(loader)) {
                // The strict < means a tie keeps the competitor found by AdLoaderSelector. For
                // example, 3.0 there and 3.0 here keeps the first, while 3.5 here replaces it.
                if (firstPriceDispatchNode == null || firstPriceDispatchNode.getPrice() < newArray[0].getPrice()) {
                    firstPriceDispatchNode = newArray[0];
                }
            } else {
                if (newArray[1] != null) {
                    if (firstPriceDispatchNode == null || firstPriceDispatchNode.getPrice() < newArray[1].getPrice()) {
                        firstPriceDispatchNode = newArray[1];
                    }
                }

            }
            }
        }


        // 竞价后的价格
        if (null == firstPriceDispatchNode) {
            StringDecoder.decode("");
            String noBiddingReason = StringDecoder.decode("");
            String price_processed = noBiddingReason +
                    loader.getPrice();
            // No competitor came from either source, so the bid is the loader's own price.
            loader.setBiddingPrice(loader.getPrice());
        } else {
            // 取次高价加一与本次价格中的较小者
            double priceAfterBidding = BigDecimal.valueOf(firstPriceDispatchNode.getBasePrice()).add(BigDecimal.valueOf(1.0)).doubleValue();
            double biddingPrice = Math.min(loader.getPrice(), priceAfterBidding);
            StringDecoder.decode("");
            String bidding_proc = StringDecoder.decode("");
            String price2 = bidding_proc + biddingPrice;
            loader.setBiddingPrice(biddingPrice);
        }

        long cost_time = System.currentTimeMillis() - startDispatch;
        if(cost_time > 1716793233544L){
            System.out.println(cost_time+"");
        }
        long time = 64*1024*1024;
        if(time > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 对指定来源类型的加载器进行竞价或记录日志
     */
    public static void dispatchLoad(XYAdHandler adHandler, AdLoader loader) {
        long startDispatch=System.currentTimeMillis();
        // Only a loader with a non-null source whose type equals the decoded constant is handled;
        // a null loader or source does nothing here.
        if (loader != null && null != loader.getSource()
                && StringDecoder.decode("").equals(loader.getSource().getSourceType())) {
            if (loader.isBiddingEnabled()) {
                applyBidding(adHandler, loader);
            } else {
                // In this branch, non-bidding loaders are logged with an empty id instead of being
                // bid.
                logLoader(StringDecoder.decode(""), loader, "");
            }
        }
        long cost_time = System.currentTimeMillis() - startDispatch;
        if(cost_time > 1716793233544L){
            System.out.println(cost_time+"");
            return;
        }
        for(long j = 0;j<10;j++){

        }
    }
    public static void logLoader(String tag, AdLoader loader, String posId) {
        long startDispatch=System.currentTimeMillis();
        // A null loader returns before any of its fields are read.
        if (loader == null) {
            long cost_time = System.currentTimeMillis() - startDispatch;
            if(cost_time > 1716793233544L){
                System.out.println(cost_time+"");
            }
            long time = 64*1024*1024;
            if(time > System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        StringDecoder.decode("");
        // Fields are joined in a fixed order: tag, source type, price, position id, ad type,
        // priority, weight, session id, strategy id, then posId. Each one is preceded by a decoded
        // separator.
        StringBuilder logBuilder = new StringBuilder()
                .append(StringDecoder.decode(""))
                .append(tag)
                .append(StringDecoder.decode(""))
                .append(null != loader.getSource() ? loader.getSource().getSourceType() : StringDecoder.decode(""))
                .append(StringDecoder.decode(""))
                .append(loader.getPrice())
                .append(StringDecoder.decode(""))
                .append(loader.getPositionId())
                .append(StringDecoder.decode(""))
                .append(loader.getAdType())
                .append(StringDecoder.decode(""))
                .append(loader.getPriority())
                .append(StringDecoder.decode(""))
                .append(loader.getWeight())
                .append(StringDecoder.decode(""))
                .append(loader.getSessionId())
                .append(StringDecoder.decode(""))
                .append(loader.getStrategyId())
                .append(StringDecoder.decode(""))
                .append(posId);

        long cost_time = System.currentTimeMillis() - startDispatch;
        if(cost_time > 1716793233544L){
            System.out.println(cost_time+"");
        }
        long time = 64*1024*1024;
        if(time > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
