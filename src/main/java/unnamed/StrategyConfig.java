/*
 * Configuration tree for ad strategy, filled from JSON by fastjson. Each field takes the key named
 * in its @JSONField, or its own name where none is given. Nested classes hold pool lists,
 * request-frequency and repeat rules, per-platform impression limits and per-position timing.
 * joinList is a standalone helper that turns any list into one delimited string.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class StrategyConfig {

    /**
     * positionIdList is filled from the JSON key positionId, so the Java name and the key differ.
     */
    public static class PoolConfig {
        @JSONField(name = "adType")
        public int adType;

        @JSONField(name = "poolId")
        public String poolId;

        @JSONField(name = "positionId")
        public List<String> positionIdList;
    }

    /**
     * positionType is primitive and reads 0 when absent, while ecpm is boxed and stays null, so
     * check it before unboxing.
     */
    public static class HighPriceUnshowField {
        @JSONField(name = "positionType")
        public int positionType;

        @JSONField(name = "ecpm")
        public Double ecpm;
    }

    /**
     * Missing keys leave int fields at 0, boolean fields false, and the lists and shareEcpm null.
     */
    public static class AdReqFreqConfig {

        @JSONField(name = "unusedSharePoolPositionList")
        public List<String> unusedSharePoolPositionList;

        @JSONField(name = "shareStatus")
        public boolean shareStatus;

        @JSONField(name = "shareEcpm")
        public Double shareEcpm;

        @JSONField(name = "highPriceUnShowRecycleFields")
        public List<HighPriceUnshowField> highPriceUnShowRecycleFields;

        @JSONField(name = "firstUnshowRecycleStatus")
        public int firstUnshowRecycleStatus;

        @JSONField(name = "fillSkipRate")
        public int fillSkipRate;

        @JSONField(name = "adReqRepeatNotShowConfigList")
        public List<AdReqRepeatConfig> adReqRepeatNotShowConfigList;

        /**
         * Declared as ArrayList, so deserialization must yield that concrete type.
         */
        @JSONField(name = "fillAudience")
        public ArrayList<String> fillAudience ;

        @JSONField(name = "mergeStatus")
        public boolean mergeStatus;

        @JSONField(name = "clientBid")
        public boolean clientBid;

        @JSONField(name = "freqTime")
        public int freqTime;

        @JSONField(name = "freqAdIdCeil")
        public int freqAdIdCeil;

        @JSONField(name = "highPriceUnshowRecycleStatus")
        public int highPriceUnshowRecycleStatus;

        @JSONField(name = "highPriceCacheTime")
        public int highPriceCacheTime;

        @JSONField(name = "highPriceBackendNotify")
        public int highPriceBackendNotify;

        @JSONField(name = "bidCacheStatus")
        public boolean bidCacheStatus;//竞价缓存开关

    }

    public static class PositionAdTypeConfig{

        /**
         * Still mapped from the id key although deprecated; createDefault leaves it at 0.
         */
        @Deprecated
        @JSONField(name = "id")
        public int id;

        /**
         * 广告过期时间
         */
        @JSONField(name = "expireTime")
        public int expireTime;

        /**
         * 超时时间
         */
        @JSONField(name = "overTime")
        public int overTime;

        /**
         * 广告类型
         */
        @JSONField(name = "adType")
        public int adType;

        /**
         * Returns a new instance on each call with expireTime 30 and overTime 5000; id and adType
         * keep their default of 0.
         */
        public static PositionAdTypeConfig createDefault(){
            final long start = System.currentTimeMillis();
            PositionAdTypeConfig positionAdTypeConfig = new PositionAdTypeConfig();
            positionAdTypeConfig.expireTime = 30;
            positionAdTypeConfig.overTime = 5000;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716793233556L) {
                System.out.println(duration + "ms)");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return positionAdTypeConfig;
        }

    }

    public static class WaterfallParallelNum{

        public int level1;

        public int level2;

        public int level3;

        public int level4;

        public int level5;

    }

    public static final class ImpressionLimit {
        @JSONField(name = "adPositionType")
        public String adPositionType;

        @JSONField(name = "platformLimits")
        public List<PlatformLimit> platformLimits;

    }

    public static final class PlatformLimit {
        @JSONField(name = "limitedPlatform")
        public String limitedPlatform;

        @JSONField(name = "limitedBidding")
        public boolean limitedBidding;

        @JSONField(name = "limitedTime")
        public int limitedTime;
    }

    public static class AdReqRepeatConfig {

        @JSONField(name = "adPositionTypeList")
        public List<Integer> adPositionTypeList;

        @JSONField(name = "limitBid")
        public boolean limitBid;

        @JSONField(name = "platform")
        public String platform;
    }

    /**
     * riskEcpm reads 0.0 when the key is missing inside a present object; when the riskShowEcpm
     * object itself is missing, the outer field is null instead.
     */
    public static class RiskShowEcpm {
        @JSONField(name = "riskEcpm")
        public double riskEcpm;
    }

    /**
     * Appends a decoded prefix, then each element's toString followed by a decoded separator, then
     * a decoded suffix. For [a, b] the result is prefix, a, separator, b, separator, suffix, so a
     * separator follows the last element too. A null or empty list yields only the prefix and
     * suffix; a null element throws NullPointerException.
     */
    public static String  joinList(List<?> data){
        final long start = System.currentTimeMillis();
        final StringBuilder builder =new StringBuilder(StringDecoder.decrypt("ag=="));
        if(data!=null&&data.size()>0){
            for (Object o : data){
                builder.append(o.toString());
                builder.append(StringDecoder.decrypt("HRU="));
            }

        }
        String str = builder.append(StringDecoder.decrypt("bA==")).toString();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716793233557L) {
          System.out.println(duration + "ms)");
        }

        for (int i = 0; i < 10; i++) {
        }
        return  str;
}


    @JSONField(name = "appSourceConfig")
    public String appSourceConfig;

    @JSONField(name = "impressionLimits")
    public List<ImpressionLimit> impressionLimits;

    /**
     * Boxed, so an absent key leaves null rather than 0, and unboxing it without a check would
     * throw.
     */
    @JSONField(name = "uploadRate")
    public Integer uploadRate;

    /** Minutes before an idle cached ad source is due to load again (AdLoaderEntry.shouldLoad). */
    @JSONField(name = "preloadInterval")
    public int preloadInterval;

    @JSONField(name = "uploadMarkStatus")
    public int uploadMarkStatus;

    @JSONField(name = "uploadMissPosition")
    public List<String> uploadMissPosition;

    @JSONField(name = "closePositionList")
    public List<String> closePositionList;

    @JSONField(name = "riskShowEcpm")
    public RiskShowEcpm riskShowEcpm;

    @JSONField(name = "bidCacheTime")
    public int bidCacheTime;

    @JSONField(name = "bidCacheLimit")
    public int bidCacheLimit;

    @JSONField(name = "highPoolConfigList")
    public List<PoolConfig> highPoolConfigList;

    @JSONField(name = "basePoolConfigList")
    public List<PoolConfig> basePoolConfigList;

    @JSONField(name = "ksMediaId")
    public String ksMediaId;

    @JSONField(name = "projectId")
    public String projectId;

    @JSONField(name = "configKey")
    public String configKey;

    /**
     * Null when the key is absent, so reading the nested frequency settings needs a null check
     * first.
     */
    @JSONField(name = "adReqFreqConfigDto")
    public AdReqFreqConfig adReqFreqConfigDto;

    @JSONField(name = "positionAdTypeConfigs")
    public List<PositionAdTypeConfig> positionAdTypeConfigs;

    @JSONField(name = "isUserMustang")
    public boolean isUserMustang;

    @JSONField(name = "waterfallDropNum")
    public int waterfallDropNum;

    /**
     * Null when absent, unlike the int waterfallDropNum beside it, which reads 0.
     */
    @JSONField(name = "waterfallParallelNum")
    public WaterfallParallelNum waterfallParallelNum;

    @JSONField(name = "filterEventList")
    public List<String> filterEventList;

    @JSONField(name = "presetStrategyTimeout")
    public int presetStrategyTimeout;

    @JSONField(name = "wiPrice")
    public String wiPrice;

    @JSONField(name = "faPrice")
    public String faPrice;

    @JSONField(name = "ip")
    public String ip;
}
