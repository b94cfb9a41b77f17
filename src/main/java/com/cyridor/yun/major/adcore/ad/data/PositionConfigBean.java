/*
 * Holds one ad position's config from the server in private fields, each with a plain getter and
 * setter, plus derived checks that read those fields: isBidStrategy and isAutoStrategy test
 * whether their type code is above 0, hasHelperBiddingGroup tests whether nested configs exist,
 * and isEmpty tests whether either source list has an entry. Sources sit in two lists, adConfig
 * and bidConfigs, of PositionConfigItem, whose fields repeat many of the position's own. Lists are
 * stored and returned by reference, and setters accept null, which the derived checks allow for.
 */
package com.cyridor.yun.major.adcore.ad.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The config of one ad position as the app's server gives it: the position's ids and type, its strategy,
 * and the ad sources (items) that may fill it, each with its platform, ad id, price and priority.
 */
public class PositionConfigBean {
    /**
     * Every String field starts null and every int or boolean starts at 0 or false, except
     * ecpmLimit. No constructor sets anything, so values arrive only through the setters.
     */
    private String adPosId;
    private String vAdPosId;
    private String cpAdPosId;
    private String adPosName;
    private String vadPosName;
    /**
     * Kept as an int code beside adPositionTypeName; the bean does not check that the two agree.
     */
    private int adPositionType;
    private String adPositionTypeName;
    private String stgId;
    private String stgName;
    private String crowdId;
    private String moduleId;
    private String moduleName;
    private int showLimit;
    /** The eCPM from which an item's show count is limited; none set, no limit. */
    private int ecpmLimit = Integer.MAX_VALUE;
    /**
     * Stored as an int, not a boolean, so values other than 0 and 1 pass through unchanged.
     */
    private int muted;
    private String autoStrategyId;
    /**
     * Read by isAutoStrategy: any value above 0 counts as on, so 0 (the default) and negative
     * values both mean off.
     */
    private int autoStrategyType;
    /**
     * Read by isBidStrategy in the same way: on only for values above 0.
     */
    private int bidStrategyType;
    private String ip;
    private boolean usePreStg;
    private boolean usePresetCache;
    private boolean localCacheConfig;
    private boolean configFromCache;
    private String useLocalStgReason;
    private String adPoolId;
    private String adPoolName;
    /**
     * Starts as an empty list, so a fresh bean reports isEmpty true and getAdConfig returns no
     * null until setAdConfig(null) is called.
     */
    private ArrayList<PositionConfigItem> adConfig = new ArrayList<>();
    /**
     * Same default as adConfig; isEmpty looks at both lists together.
     */
    private ArrayList<PositionConfigItem> bidConfigs = new ArrayList<>();
    /**
     * Has no default and stays null until set. hasHelperBiddingGroup treats null like an empty
     * list, but callers that read the getter directly must check for null.
     */
    private List<PositionConfigBean> multiBidPositionConfigList;
    private String limitStg;
    /**
     * limitAdId and limitPlatform also start null, unlike the two source lists.
     */
    private List<String> limitAdId;
    private List<String> limitPlatform;
    private boolean algStrategy;
    private boolean enableCache;
    /**
     * All three cache flags default to false, so none takes effect until its setter is called.
     */
    private boolean cacheEmptyAutoPush;

    /** Whether a request may take a cached ad of the position (AdLoaderSelector). */
    public boolean isEnableCache() { return enableCache; }
    public void setEnableCache(boolean v) { enableCache = v; }
    private boolean cacheNotEmptyAutoBidding;

    /** A chain whose cache is empty may push a new request for the position (AdPreloadManager2.doLoadAd). */
    public boolean isCacheEmptyAutoPush() { return cacheEmptyAutoPush; }
    public void setCacheEmptyAutoPush(boolean v) { cacheEmptyAutoPush = v; }
    /** A cached ad of the position is reported as a bid when a request comes (AdPreloadManager2.loadByHandler). */
    public boolean isCacheNotEmptyAutoBidding() { return cacheNotEmptyAutoBidding; }
    public void setCacheNotEmptyAutoBidding(boolean v) { cacheNotEmptyAutoBidding = v; }

    public String getLimitStg() { return limitStg; }
    public void setLimitStg(String v) { limitStg = v; }
    public List<String> getLimitAdId() { return limitAdId; }
    public void setLimitAdId(List<String> v) { limitAdId = v; }
    public List<String> getLimitPlatform() { return limitPlatform; }
    public void setLimitPlatform(List<String> v) { limitPlatform = v; }
    public boolean isAlgStrategy() { return algStrategy; }
    public void setAlgStrategy(boolean v) { algStrategy = v; }

    /**
     * Each accessor below just reads or writes its field with no check, so null, negative or
     * duplicate values are stored as given.
     */
    public String getAdPosId() { return adPosId; }
    public void setAdPosId(String v) { adPosId = v; }
    public String getVAdPosId() { return vAdPosId; }
    public void setVAdPosId(String v) { vAdPosId = v; }
    public String getCpAdPosId() { return cpAdPosId; }
    public void setCpAdPosId(String v) { cpAdPosId = v; }
    public String getAdPosName() { return adPosName; }
    public void setAdPosName(String v) { adPosName = v; }
    public String getVadPosName() { return vadPosName; }
    public void setVadPosName(String v) { vadPosName = v; }
    public int getAdPositionType() { return adPositionType; }
    public void setAdPositionType(int v) { adPositionType = v; }
    public String getAdPositionTypeName() { return adPositionTypeName; }
    public void setAdPositionTypeName(String v) { adPositionTypeName = v; }
    public String getStgId() { return stgId; }
    public void setStgId(String v) { stgId = v; }
    public String getStgName() { return stgName; }
    public void setStgName(String v) { stgName = v; }
    public String getCrowdId() { return crowdId; }
    public void setCrowdId(String v) { crowdId = v; }
    public String getModuleId() { return moduleId; }
    public void setModuleId(String v) { moduleId = v; }
    public String getModuleName() { return moduleName; }
    public void setModuleName(String v) { moduleName = v; }
    public int getShowLimit() { return showLimit; }
    public void setShowLimit(int v) { showLimit = v; }
    public int getEcpmLimit() { return ecpmLimit; }
    public void setEcpmLimit(int v) { ecpmLimit = v; }
    public int getMuted() { return muted; }
    public void setMuted(int v) { muted = v; }
    public String getAutoStrategyId() { return autoStrategyId; }
    public void setAutoStrategyId(String v) { autoStrategyId = v; }
    public int getAutoStrategyType() { return autoStrategyType; }
    public void setAutoStrategyType(int v) { autoStrategyType = v; }
    public int getBidStrategyType() { return bidStrategyType; }
    public void setBidStrategyType(int v) { bidStrategyType = v; }
    public String getIp() { return ip; }
    public void setIp(String v) { ip = v; }
    public boolean isUsePreStg() { return usePreStg; }
    public void setUsePreStg(boolean v) { usePreStg = v; }
    public boolean isUsePresetCache() { return usePresetCache; }
    public void setUsePresetCache(boolean v) { usePresetCache = v; }
    public boolean isLocalCacheConfig() { return localCacheConfig; }
    public void setLocalCacheConfig(boolean v) { localCacheConfig = v; }
    public boolean isConfigFromCache() { return configFromCache; }
    public void setConfigFromCache(boolean v) { configFromCache = v; }
    public String getUseLocalStgReason() { return useLocalStgReason; }
    public void setUseLocalStgReason(String v) { useLocalStgReason = v; }
    public String getAdPoolId() { return adPoolId; }
    public void setAdPoolId(String v) { adPoolId = v; }
    public String getAdPoolName() { return adPoolName; }
    public void setAdPoolName(String v) { adPoolName = v; }
    /**
     * Returns the stored list itself, not a copy, so adding to it or removing from it changes this
     * config and what isEmpty reports.
     */
    public ArrayList<PositionConfigItem> getAdConfig() { return adConfig; }
    /**
     * Keeps the given list as is; passing null makes getAdConfig return null, which isEmpty
     * tolerates.
     */
    public void setAdConfig(ArrayList<PositionConfigItem> v) { adConfig = v; }
    public ArrayList<PositionConfigItem> getBidConfigs() { return bidConfigs; }
    /**
     * Same storage rule as setAdConfig: the list is kept, not copied.
     */
    public void setBidConfigs(ArrayList<PositionConfigItem> v) { bidConfigs = v; }
    public List<PositionConfigBean> getMultiBidPositionConfigList() { return multiBidPositionConfigList; }
    /**
     * The list holds whole position configs, so a helper group can hold groups of its own in turn.
     */
    public void setMultiBidPositionConfigList(List<PositionConfigBean> v) { multiBidPositionConfigList = v; }

    /**
     * True only with at least one entry; both null and an empty list give false.
     */
    public boolean hasHelperBiddingGroup() {
        return multiBidPositionConfigList != null && !multiBidPositionConfigList.isEmpty();
    }

    /**
     * For example, bidStrategyType 2 gives true, while 0 or -1 gives false.
     */
    public boolean isBidStrategy() {
        return bidStrategyType > 0;
    }

    /**
     * Same rule as isBidStrategy, applied to autoStrategyType.
     */
    public boolean isAutoStrategy() {
        return autoStrategyType > 0;
    }

    /** No ad source can fill the position. */
    public boolean isEmpty() {
        // True only when both lists are null or empty; for example, no adConfig but one bid config
        // gives false.
        return (adConfig == null || adConfig.isEmpty()) && (bidConfigs == null || bidConfigs.isEmpty());
    }

    /** One ad source of a position. */
    public static class PositionConfigItem {
        /**
         * Many fields here repeat the position's own (stgId, crowdId, the module fields, ecpmLimit
         * and others) as separate copies; nothing in this class keeps them in step with the
         * enclosing config.
         */
        private String adPlatform;
        private String adId;
        /**
         * A double price, whereas the ecpmLimit fields are whole ints.
         */
        private double thirdEcpm;
        /**
         * Defaults to 0; nothing in this class orders items by it.
         */
        private int priorityS;
        private int adType;
        private int adPositionType;
        private int maxShowCount;
        private String recordShowCountKey;
        private String vAdPosId;
        private String vadPosName;
        private String adProductID;
        private String adPositionID;
        private String stgId;
        private String stgName;
        private String crowdId;
        private String moduleId;
        private String moduleName;
        private String cpAdPosId;
        private String adPosName;
        private String adPositionTypeName;
        /**
         * Defaults to Integer.MAX_VALUE like the position's field, so an item built without it
         * never reads as 0.
         */
        private int ecpmLimit = Integer.MAX_VALUE;
        private int muted;
        private String autoStrategyId;
        private int autoStrategyType;
        private String ip;
        private int bidStrategyType;
        private boolean usePresetCache;
        private String useLocalStgReason;

        public String getAdPlatform() { return adPlatform; }
        public void setAdPlatform(String v) { adPlatform = v; }
        public String getAdId() { return adId; }
        /** The preloaded-cache tag a chain checks before it loads this source (AdContext.tryShowCached). */
        private String cacheTag;
        public String getCacheTag() { return cacheTag; }
        public void setCacheTag(String v) { cacheTag = v; }
        public void setAdId(String v) { adId = v; }
        public double getThirdEcpm() { return thirdEcpm; }
        public void setThirdEcpm(double v) { thirdEcpm = v; }
        /**
         * Reads the same field as getThirdEcpm; setThirdEcpm is the only way to change either
         * value.
         */
        public double getEcpmPrice() { return thirdEcpm; }
        public int getPriorityS() { return priorityS; }
        public void setPriorityS(int v) { priorityS = v; }
        public int getAdType() { return adType; }
        public void setAdType(int v) { adType = v; }
        public int getAdPositionType() { return adPositionType; }
        public void setAdPositionType(int v) { adPositionType = v; }
        public int getMaxShowCount() { return maxShowCount; }
        public void setMaxShowCount(int v) { maxShowCount = v; }
        public String getRecordShowCountKey() { return recordShowCountKey; }
        public void setRecordShowCountKey(String v) { recordShowCountKey = v; }
        public String getVAdPosId() { return vAdPosId; }
        public void setVAdPosId(String v) { vAdPosId = v; }
        public String getVadPosName() { return vadPosName; }
        public void setVadPosName(String v) { vadPosName = v; }
        public String getAdProductID() { return adProductID; }
        public void setAdProductID(String v) { adProductID = v; }
        public String getAdPositionID() { return adPositionID; }
        public void setAdPositionID(String v) { adPositionID = v; }
        public String getStgId() { return stgId; }
        public void setStgId(String v) { stgId = v; }
        public String getStgName() { return stgName; }
        public void setStgName(String v) { stgName = v; }
        public String getCrowdId() { return crowdId; }
        public void setCrowdId(String v) { crowdId = v; }
        public String getModuleId() { return moduleId; }
        public void setModuleId(String v) { moduleId = v; }
        public String getModuleName() { return moduleName; }
        public void setModuleName(String v) { moduleName = v; }
        public String getCpAdPosId() { return cpAdPosId; }
        public void setCpAdPosId(String v) { cpAdPosId = v; }
        public String getAdPosName() { return adPosName; }
        public void setAdPosName(String v) { adPosName = v; }
        public String getAdPositionTypeName() { return adPositionTypeName; }
        public void setAdPositionTypeName(String v) { adPositionTypeName = v; }
        public int getEcpmLimit() { return ecpmLimit; }
        public void setEcpmLimit(int v) { ecpmLimit = v; }
        public int getMuted() { return muted; }
        public void setMuted(int v) { muted = v; }
        public String getAutoStrategyId() { return autoStrategyId; }
        public void setAutoStrategyId(String v) { autoStrategyId = v; }
        public int getAutoStrategyType() { return autoStrategyType; }
        public void setAutoStrategyType(int v) { autoStrategyType = v; }
        public String getIp() { return ip; }
        public void setIp(String v) { ip = v; }
        public int getBidStrategyType() { return bidStrategyType; }
        public void setBidStrategyType(int v) { bidStrategyType = v; }
        /**
         * Items carry usePresetCache too but, unlike the position, have no usePreStg,
         * localCacheConfig or configFromCache field.
         */
        public boolean isUsePresetCache() { return usePresetCache; }
        public void setUsePresetCache(boolean v) { usePresetCache = v; }
        public String getUseLocalStgReason() { return useLocalStgReason; }
        public void setUseLocalStgReason(String v) { useLocalStgReason = v; }
    }
}
