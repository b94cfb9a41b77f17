/*
 * Shared base for Baidu ad loaders that take part in bidding. It turns a bid outcome into a price
 * map and passes that map to the SDK ad object. It also reads field values off that object by
 * reflection for reporting, and adds cached bid data to request parameters. The bid reports call
 * the parent first, then fetch the subclass's ad object and stop if it is null, then build the map
 * and dispatch on the object's SDK type. The ecpm field is shared state: parseEcpm writes it and
 * getPriceStatus reads it, so the fail map's status depends on whether a price was parsed first.
 */
package unnamed;

import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.util.LinkedHashMap;

/**
 * 抽象基类，负责封装百度广告的加载逻辑，处理竞价参数构建和广告加载的共性操作。
 */
public abstract class BaiduAdLoader extends AdLoader {
    // 初始化为一个极小值以作为缺省值
    public double ecpm = Double.MIN_VALUE;

    /**
     * Passes every argument unchanged to AdLoader; this class adds no construction logic of its
     * own.
     */
    public BaiduAdLoader(Context context,
                         AdRequestParams extra,
                         PositionConfigBean.PositionConfigItem item,
                         AdEventListener listener,
                         AdConfig4 config, String adConfigStr) {
        super(context,  extra, item, listener, config, adConfigStr);
    }

    /**
     * 构建成功的竞价参数。
     *
     * @param bidWinner 胜出的广告加载器。
     * @return 包含竞价参数的LinkedHashMap。
     */
    public LinkedHashMap<String, Object> buildSuccessParams(AdLoader bidWinner) {
        // Entries keep insertion order: price in cents, source code, timestamp in seconds, then
        // bidding type.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // 添加计算后的出价（分）
        params.put(StringModel.guess(""), calculatePriceRatio(bidWinner));
        // 添加广告源类型的代码
        params.put(StringModel.guess(""), getSourceTypeCode(bidWinner));
        // 添加当前时间戳（秒）
        params.put(StringModel.guess(""), (int) (System.currentTimeMillis() / 1000));
        // 根据 bidWinner 确定广告竞价类型，并添加到参数中
        if (bidWinner != null) {
            // The bidding type is 3 for a winner that bids and 1 for one that does not; the else
            // branch below covers a missing winner.
            params.put(StringModel.guess(""), bidWinner.isBidding() ? 3 : 1);
        } else {
            // 如果 bidWinner 为 null，则将广告竞价类型设为4
            params.put(StringModel.guess(""), 4);
        }

        return params;
    }

    /**
     * An AdListener3 receives the code and message wrapped in AdError2 through bids. Any other
     * listener gets only onFail, so the code and message are dropped. A null ENCODED_CONST_6 gets
     * nothing.
     */
    public void reportError(int errCode, String errorMsg) {
        if (ENCODED_CONST_6 != null) {
            if (ENCODED_CONST_6 instanceof AdListener3) {
                ((AdListener3) ENCODED_CONST_6).bids(new AdError2(errCode, errorMsg));
            } else {
                ENCODED_CONST_6.onFail();
            }
        }
    }

    /**
     * 构建失败的竞价参数。
     *
     * @param bidWinner 竞价胜出的广告加载器。
     * @return 包含竞价参数的LinkedHashMap。
     */
    public LinkedHashMap<String, Object> buildFailParams(AdLoader bidWinner) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // The status comes first and depends on ecpm, so parseEcpm must run before this map is
        // built for the status to reflect the received price.
        params.put(StringModel.guess(""), getPriceStatus());  // 获取竞价状态
        // 如果提供的出价者不为空，则计算并添加取整后的出价
        if (bidWinner != null) {
            // The winner's price times 100 is truncated by intValue, not rounded: 12.345 gives
            // 1234.5, then 1234. With no winner this entry is absent.
            params.put(StringModel.guess(""), BigDecimal.valueOf(bidWinner.getPrice()).multiply(BigDecimal.valueOf(100.0)).intValue());
        }
        // 添加广告源类型的代码
        params.put(StringModel.guess(""), getSourceTypeCode(bidWinner));
        // 添加当前时间戳（秒）
        params.put(StringModel.guess(""), (int) (System.currentTimeMillis() / 1000));
        // 根据 bidWinner 确定广告竞价类型，并添加到参数中
        if (bidWinner != null) {
            params.put(StringModel.guess(""), bidWinner.isBidding() ? 3 : 1);
        } else {
            // 如果 bidWinner 为 null，则将广告竞价类型设为4
            params.put(StringModel.guess(""), 4);
        }
        // The two constant entries of 2 are appended last, after the bidding type.
        params.put(StringModel.guess(""), 2);
        params.put(StringModel.guess(""), 2);

        return params;
    }

    /**
     * 判断广告源类型是否为“五类”广告源。
     *
     * @return 如果广告源类型为5则返回true，否则返回false。
     */
    public final boolean isFiveType() {
        // Reads the sourceType field inherited from AdLoader. Both getPriceStatus and
        // buildRequestParameters depend on it.
        return sourceType == 5;
    }

    /**
     * 构建请求参数。
     *
     * @return RequestParameters.Builder 构建的请求参数构建器。
     */
    public RequestParameters.Builder buildRequestParameters() {
        // 创建一个新的请求参数构建器
        RequestParameters.Builder builder = new RequestParameters.Builder();

        // The cached report map may be null. In that case the builder is returned with no custom
        // extensions and nothing is reported.
        ArrayMap<String, String> map = BidCache.getInstance().buildReportMap(ENCODED_CONST_5, isFiveType());
        String logMessage = StringModel.guess("") + ENCODED_CONST_5 + StringModel.guess("") + isFiveType() + StringModel.guess("") + posId + StringModel.guess("") + (map != null ? map.toString() : "");
        if (map != null) {
            // 添加自定义扩展字段
            builder.addCustExt(StringModel.guess(""), map.get(StringModel.guess("")))
                    .addCustExt(StringModel.guess(""), map.get(StringModel.guess("")))
                    .addCustExt(StringModel.guess(""), map.get(StringModel.guess("")))
                    .addCustExt(StringModel.guess(""), map.get(StringModel.guess("")));
            // The map is reported as text only after its four values have been copied into the
            // builder.
            AdReporter.reportMap(map.toString());
        }

        // 返回配置好的请求参数构建器
        return builder;
    }

    /**
     * 根据广告源类型字符串获取相应的代码。
     *
     * @param bidWinner 胜出的广告加载器。
     * @return 广告源类型的代码。
     */
    public final int getSourceTypeCode(AdLoader bidWinner) {
        // A missing winner gets code 10, the same code as an unrecognised source type.
        if (bidWinner == null) {
            return 10;
        }
        // getAdSource() on the winner must be non-null. The comparisons are exact string matches
        // tried in order, and the first match wins. Codes 6 to 8 are never produced.
        String sourceType = bidWinner.getAdSource().getSourceType();
        if (StringModel.guess("").equals(sourceType)) {
            return 1;
        } else if (StringModel.guess("").equals(sourceType)) {
            return 2;
        } else if (StringModel.guess("").equals(sourceType)) {
            return 3;
        } else if (StringModel.guess("").equals(sourceType)) {
            return 4;
        } else if (StringModel.guess("").equals(sourceType)) {
            return 5;
        } else if (StringModel.guess("").equals(sourceType)) {
            return 9;
        } else {
            return 10;
        }
    }

    @Override
    public void reportBiddingFail(AdLoader bidWinner) {
        // The parent's handling runs first. The SDK is notified only if getAdObject returns an
        // object.
        super.reportBiddingFail(bidWinner);
        // 没有广告对象时直接返回
        Object mPi = getAdObject();
        if (null == mPi) {
            return;
        }
        // 构建竞价失败的参数，包含竞价的详细信息
        LinkedHashMap<String, Object> priceMap = buildFailParams(bidWinner);
        String logMessage = StringModel.guess("") + getAdSource().getSourceType() +
                StringModel.guess("") + posId + StringModel.guess("") + priceMap.toString();
        // 根据广告对象的类型调用对应的竞价失败方法
        String priceStr = "";
        // priceStr stays empty unless the map holds a non-null value under that key. The full map
        // is passed to the SDK either way.
        if (priceMap.get(StringModel.guess("")) != null) {
            priceStr = String.valueOf(priceMap.get(StringModel.guess("")));
        }
        // The call is chosen by the object's concrete SDK type. An object of any other type gets
        // no bidding call.
        if (mPi instanceof SplashAd)
            ((SplashAd) mPi).biddingFail(priceStr, priceMap);
        else if (mPi instanceof NativeResponse)
            ((NativeResponse) mPi).biddingFail(priceStr, priceMap);
        else if (mPi instanceof ExpressResponse)
            ((ExpressResponse) mPi).biddingFail(priceStr, priceMap);
        else if (mPi instanceof RewardVideoAd)
            ((RewardVideoAd) mPi).biddingFail(priceStr, priceMap);
        else if (mPi instanceof ExpressInterstitialAd)
            ((ExpressInterstitialAd) mPi).biddingFail(priceStr, priceMap);
        else if (mPi instanceof FullScreenVideoAd)
            ((FullScreenVideoAd) mPi).biddingFail(priceStr, priceMap);
        else logMessage = (StringModel.guess("") + mPi);
    }

    @Override
    public void reportBiddingSuccess(AdLoader bidWinner) {
        // This mirrors reportBiddingFail, but builds the map with buildSuccessParams and calls
        // biddingSuccess.
        super.reportBiddingSuccess(bidWinner);
        // 没有广告对象时无法报告竞价成功
        Object mPi = getAdObject();
        if (null == mPi) {
            return;
        }
        // 构建竞价成功的参数
        LinkedHashMap<String, Object> priceMap = buildSuccessParams(bidWinner);
        String logMessage = StringModel.guess("") + getAdSource().getSourceType() +
                StringModel.guess("") + posId + StringModel.guess("") + priceMap.toString();
        // 根据广告对象的类型调用对应的竞价成功方法
        String priceStr = "";
        if (priceMap.get(StringModel.guess("")) != null) {
            priceStr = String.valueOf(priceMap.get(StringModel.guess("")));
        }
        // Each listed SDK type gets biddingSuccess with the same priceStr and map. Unlisted types
        // are skipped.
        if (mPi instanceof SplashAd)
            ((SplashAd) mPi).biddingSuccess(priceStr, priceMap);
        else if (mPi instanceof NativeResponse)
            ((NativeResponse) mPi).biddingSuccess(priceStr, priceMap);
        else if (mPi instanceof ExpressResponse)
            ((ExpressResponse) mPi).biddingSuccess(priceStr, priceMap);
        else if (mPi instanceof RewardVideoAd)
            ((RewardVideoAd) mPi).biddingSuccess(priceStr, priceMap);
        else if (mPi instanceof ExpressInterstitialAd)
            ((ExpressInterstitialAd) mPi).biddingSuccess(priceStr, priceMap);
        else if (mPi instanceof FullScreenVideoAd)
            ((FullScreenVideoAd) mPi).biddingSuccess(priceStr, priceMap);
        else logMessage = (StringModel.guess("") + mPi);
    }

    /**
     * 解析出价字符串（分）为元并保存；为空时记为 -1，解析失败记为 -2。
     */
    public final double parseEcpm(@Nullable String price) {
        // For example, "1234" stores 12.34, null or "" stores -1, and "abc" throws while parsing
        // and stores -2. The stored value is also returned.
        if (price == null || price.isEmpty()) {
            ecpm = -1D;
        } else {
            try {
                ecpm = Double.parseDouble(price);
                // Dividing by 100 turns the parsed cents into the yuan unit used by getPrice
                // comparisons elsewhere.
                ecpm = ecpm / 100;
            } catch (Exception ignore) {
                ecpm = -2D;
            }
        }
        return ecpm;
    }

    /**
     * The charged price is capped at the winner's price plus 1, in cents. With own price 5.0 and
     * winner 3.2, min(5.0, 4.2) = 4.2 gives 420. With winner 6.0, min(5.0, 7.0) = 5.0 gives 500. A
     * negative own price is clamped to 0, giving 0.
     */
    public int calculatePriceRatio(AdLoader bidWinner) {
        // 获取当前出价，确保非负
        double currentPrice = Math.max(getPrice(), 0);
        double initBiddingBad = currentPrice;
        int cost = 0;
        if (null != bidWinner) {
            // 取当前出价与胜出者出价加1之间的较小值
            initBiddingBad = Math.min(currentPrice, BigDecimal.valueOf(bidWinner.getPrice()).add(BigDecimal.valueOf(1.0)).doubleValue());
            // 转换为整数，单位为分
            cost = BigDecimal.valueOf(initBiddingBad).multiply(BigDecimal.valueOf(100.0)).intValue();
            String logMessage = StringModel.guess("") + getAdSource().getSourceType() +
                    StringModel.guess("") + posId + StringModel.guess("") +
                    cost + StringModel.guess("") + bidWinner.getPrice();
        } else {
            // 没有出价者时直接使用当前出价
            cost = BigDecimal.valueOf(initBiddingBad).multiply(BigDecimal.valueOf(100.0)).intValue();
            String logMessage = StringModel.guess("") + getAdSource().getSourceType() +
                    StringModel.guess("") + posId + StringModel.guess("") +
                    cost + StringModel.guess("");
        }

        return cost;
    }

    /**
     * Every subclass reports bidding support unless it overrides this.
     */
    @Override
    public boolean supportsBidding() {
        // 重写方法：返回当前类支持竞价功能
        return true;
    }

    /**
     * 获取出价状态的字符串表示。
     *
     * @return 根据出价情况返回不同的状态字符串。
     */
    public final String getPriceStatus() {
        String result = "";
        // -1 means parseEcpm saw a null or empty price. Double.MIN_VALUE is the field's untouched
        // initial value, which is then split by isFiveType. Every other value, including the
        // parse-failure -2 and any real price, takes the final branch.
        if (ecpm == -1) {
            result = StringModel.guess("");
        } else if (ecpm == Double.MIN_VALUE) {
            if (isFiveType()) {
                result = StringModel.guess("");
            } else {
                result = StringModel.guess("");
            }
        } else {
            result = StringModel.guess("");
        }
        return result;
    }

    /**
     * 上报广告字段信息的方法。
     * 通过反射获取广告对象的相关字段，并上报这些字段的值。
     */
    @Override
    public void reportAdFields() {
        // 初始化变量用于存储广告的不同字段值
        String token = null, id = null, title = null, desc = null, sign = null;
        // 尝试获取广告对象，如果失败则继续执行
        Object adObject = null;
        // fetchAdObject may throw any Throwable. The throw is swallowed and treated as no object,
        // so all five reported values stay null.
        try {
            adObject = fetchAdObject();
        } catch (Throwable throwable) {
            StringModel.guess("");
        }
        // 如果广告对象存在，则通过反射获取其各个字段的值
        if (adObject != null) {
            // Each field is read by name through ReflectUtils. A value that is not a String
            // becomes null, and markObj only goes into the log text.
            Object tokenObj = ReflectUtils.reflect(adObject).field(StringModel.guess("")).get();
            Object idObj = ReflectUtils.reflect(adObject).field(StringModel.guess("")).get();
            Object titleObj = ReflectUtils.reflect(adObject).field(StringModel.guess("")).get();
            Object signObj = ReflectUtils.reflect(adObject).field(StringModel.guess("")).get();
            Object descObj = ReflectUtils.reflect(adObject).field(StringModel.guess("")).get();
            Object markObj = ReflectUtils.reflect(adObject).field(StringModel.guess("")).get();
            // 将获取到的字段值转换为字符串，并进行简单的类型检查
            token = tokenObj instanceof String ? (String) tokenObj : null;
            id = idObj instanceof String ? (String) idObj : null;
            title = titleObj instanceof String ? (String) titleObj : null;
            sign = signObj instanceof String ? (String) signObj : null;
            desc = descObj instanceof String ? (String) descObj : null;
            String logMessage = StringModel.guess("") + posId +
                    StringModel.guess("") + token +
                    StringModel.guess("") + id +
                    StringModel.guess("") + title +
                    StringModel.guess("") + sign +
                    StringModel.guess("") + desc +
                    StringModel.guess("") + markObj;
        }
        // 上报广告的各个字段信息
        AdReporter.reportTitle(title);
        // The reports run whether or not an ad object was found, so null values can be reported.
        AdReporter.reportDesc(desc);
        AdReporter.reportSign(sign);
        AdReporter.reportId(id);
        AdReporter.reportToken(token);
    }

    /**
     * 获取广告对象的方法，子类必须实现该方法以提供具体的广告对象
     *
     * @return 返回广告对象
     */
    public abstract Object getAdObject();

    /**
     * 获取广告对象的方法，子类必须实现该方法以提供具体的广告对象
     *
     * @return 返回广告对象
     * @throws Throwable 获取广告对象过程中可能出现的错误
     */
    public abstract Object fetchAdObject() throws Throwable;

}
