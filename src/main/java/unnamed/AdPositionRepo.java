/*
 * Static cache repository for ad-serving data that turns values into JSON with fastjson and keeps
 * them in MMKV stores opened through MmkvFactory.getInstance(name). Most data lives in the
 * cacheStoreName instance under fixed keys. Per-position configs live in a separate configKey
 * instance keyed by position ID, and the ID map lives in an instance and key both named
 * stgIdMapKey. Load methods catch every exception and return null, an empty map or a fresh default
 * object, and several also report the raw text through ErrorRecord. Show-count saves run on
 * ThreadPool, while other state (deviceId, blockedPositions, positionConfigCache) is held only in
 * static fields for the life of the process.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.cyridor.yun.major.adcore.ad.data.HighEcpmPositionConfigBean;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @description: 广告位相关数据的缓存仓库
 */

public class AdPositionRepo {
    /**
     * Plain static field with no synchronization, null until initDeviceId or ensureDeviceId runs;
     * after that it keeps the first generated value for the rest of the process.
     */
    public static String deviceId;

    /**
     * Store names and keys are produced by StringDecryptor when the class is initialized, so every
     * read and write below depends on these values staying stable between app runs; changing one
     * orphans the data stored under the old name.
     */
    public final static String keyPrefix = StringDecryptor.decrypt("");
    public final static transient String configKey = StringDecryptor.decrypt("");
    public final static String cacheStoreName = StringDecryptor.decrypt("");
    public final static String sourceCountKey = StringDecryptor.decrypt("");
    public static final String positionKey = StringDecryptor.decrypt("");
    public final static String stgIdMapKey = StringDecryptor.decrypt("");
    public final static String adSourceIdKey = StringDecryptor.decrypt("");
    public final static String highEcpmKey = StringDecryptor.decrypt("");
    public final static String positionShowCountKey = StringDecryptor.decrypt("");
    public final static String typeShowCountKey = StringDecryptor.decrypt("");
    public final static String sourceShowCountKey = StringDecryptor.decrypt("");

    public final static String sourceConfigKey = StringDecryptor.decrypt("");

    // 被屏蔽的广告位
    public final static Set<String> blockedPositions = new HashSet<>();

    // 广告位配置的内存缓存，读取硬盘缓存失败时使用
    public final static Map<String, PositionConfigBean> positionConfigCache = new HashMap<>();

    /**
     * 加载广告源的配置信息
     * @return 广告源的配置信息
     */
    public static StrategyConfig loadAdSourceConfig() {
        // Reads the strategy JSON stored under sourceCountKey by saveAdSourceConfig and parses it
        // into a StrategyConfig. It returns null both when nothing is stored and when parsing
        // fails. On failure it only prints the stack trace in debug builds and reports nothing,
        // unlike loadAdSourceConfigFromStore, which reads the same key.
        long it = System.currentTimeMillis();
        StrategyConfig mCacheConfigBean;
        String mCacheConf = null;
        try {
            // The null default makes an absent key reach JSON.parseObject as null, which fastjson
            // turns into a null result instead of throwing.
            mCacheConf = MmkvFactory.getInstance(cacheStoreName).decodeString(sourceCountKey, null);
            mCacheConfigBean = JSON.parseObject(mCacheConf, StrategyConfig.class);
        } catch (Exception exception) {
            mCacheConfigBean = null;
            if (DebugConfig.isDebug()) {
                exception.printStackTrace();
                StringDecryptor.decrypt("");
                String message = StringDecryptor.decrypt("") + exception.getMessage();
            }
        }

        long used = System.currentTimeMillis() - it;
        if (used > 1716793233550L) {
            System.out.println(used + "ms)");
        }
        for (int i = 0; i < 10; i++) {}

        return mCacheConfigBean;
    }

    /**
     * 缓存的广告源集合是否为空
     * @return true：为空或不存在
     */
    public static boolean isSourceSetEmpty() {
        long it = System.currentTimeMillis();
        // A null set covers both cases that loadSourceInfo folds together: nothing saved yet, and
        // stored JSON that could not be read.
        AdSourceSet sourceSet = loadSourceInfo();
        boolean result = sourceSet == null || sourceSet.isEmpty();

        long used = System.currentTimeMillis() - it;
        if (used > 1716793233550L) {
            System.out.println(used + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return result;
    }

    /**
     * 读取缓存的广告源集合
     * @return 广告源集合，读取失败时为 null
     */
    public static AdSourceSet loadSourceInfo() {
        long it = System.currentTimeMillis();
        
        AdSourceSet sourceSet;
        String value = null;
        try {
            MMKV mmkv = MmkvFactory.getInstance(cacheStoreName);
            // The AdSourceSet under positionKey is written only by saveAdSourceConfigToStore in
            // this class. MMKV returns null for a missing key here, and any parse exception is
            // swallowed with no report.
            value = mmkv.decodeString(positionKey);
            sourceSet = JSON.parseObject(value, AdSourceSet.class);
        } catch (Exception e) {
            sourceSet = null;
        }

        long used = System.currentTimeMillis() - it;
        if (used > 1716793233550L) {
            System.out.println(used + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return sourceSet;
    }

    /**
     * 从硬盘缓存加载指定广告位的配置信息
     * @param positionId 广告位ID
     * @return 广告位配置信息
     */
    @Deprecated
    public static PositionConfigBean loadPositionConfig(String positionId) {
        long it = System.currentTimeMillis();
        
        PositionConfigBean mCacheConfigBean;
        String mCacheConf = null;
        try {
            // Position configs are kept one per MMKV entry in the configKey instance, using the
            // raw position ID as the key; savePositionConfig writes them. The explicit null check
            // skips parsing when the ID has never been saved.
            mCacheConf = MmkvFactory.getInstance(configKey).decodeString(positionId, null);
            if (mCacheConf == null) {
                mCacheConfigBean = null;
            } else {
                mCacheConfigBean = JSON.parseObject(mCacheConf, PositionConfigBean.class);
            }
        } catch (Exception exception) {
            mCacheConfigBean = null;
            // The report carries both the position ID and the raw stored text, so a corrupt entry
            // can be traced to one position.
            ErrorRecord errorRecord = new ErrorRecord();
            errorRecord.key = positionId;
            errorRecord.value = mCacheConf;
            errorRecord.tag = StringDecryptor.decrypt("");
            EventReporter2.reportBean(errorRecord);
        }

        // Each bean from disk is flagged as cached, and its position ID is overwritten with the
        // lookup key, so the bean always carries the ID it was stored under whatever the JSON
        // held.
        if (mCacheConfigBean != null) {
            mCacheConfigBean.setConfigFromCache(true);
            mCacheConfigBean.setAdPosId(positionId);
        }

        long used = System.currentTimeMillis() - it;
        if (used > 1716793233550L) {
            System.out.println(used + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return mCacheConfigBean;
    }

    /**
     * 是否禁用该广告位
     * @param adPositionId 广告位ID
     * @return true：禁用；false：启用
     */
    public static boolean isPositionBlocked(String adPositionId) {
        long it = System.currentTimeMillis();
        
        // The blocked set is memory-only and filled by addBlockedPosition, so blocks are lost when
        // the process restarts. A lookup of an ID that was never added simply returns false.
        boolean used = blockedPositions.contains(adPositionId);

        long used1 = System.currentTimeMillis() - it;
        if (used1 > 1716793233550L) {
            System.out.println(used1 + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return used;
    }

    /**
     * 将广告源ID配置的原始字符串缓存到硬盘中
     * @param content 原始字符串
     */
    public static void saveRawString(final String content) {
        long it = System.currentTimeMillis();
        
        // Null or empty content is ignored, so the value saved earlier stays.
        // loadAdSourceIdConfigs later parses this text as a JSON array of AdSourceIDConfig, so it
        // must be in that form to be read back.
        if (!TextUtils.isEmpty(content)) {
            try {
                MMKV mmkv = MmkvFactory.getInstance(cacheStoreName);
                String adId = content;
                mmkv.encode(adSourceIdKey, adId);
            } catch (Exception e) {
            }
        }

        long used = System.currentTimeMillis() - it;
        if (used > 1716793233550L) {
            System.out.println(used + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * 读取广告位的展示次数
     */
    @NonNull
    public static PositionShowCount loadPositionShowCount() {
        long it = System.currentTimeMillis();
        
        PositionShowCount showCount;
        String content = null;
        try {
            // Both an empty string and a missing key (null) skip parsing and lead to the fresh
            // default below.
            content = MmkvFactory.getInstance(cacheStoreName).decodeString(positionShowCountKey);
            if(!TextUtils.isEmpty(content)){
                showCount = JSON.parseObject(content, PositionShowCount.class);
            }else{
                showCount = null;
            }
        } catch (Exception exception) {
            showCount = null;
            ErrorRecord errorRecord = new ErrorRecord();
            errorRecord.value = content;
            errorRecord.tag = StringDecryptor.decrypt("");
            EventReporter2.reportBean(errorRecord);
        }

        // When nothing usable was stored, a new record is started with the current time as its
        // creation time and an empty concurrent map. This is what lets the method keep its
        // @NonNull promise.
        if (showCount == null) {
            showCount = new PositionShowCount();
            showCount.creationTime = System.currentTimeMillis();
            showCount.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        // Stored JSON that parsed but had no map field would leave it null here. Repairing it
        // means callers can update counts without checking for null.
        if (showCount.adPositionCurrentShowCountMap == null) {
            showCount.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }

        long used = System.currentTimeMillis() - it;
        if (used > 1716793233550L) {
            System.out.println(used + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return showCount;
    }

    /**
     * 是否存在已缓存的数据
     */
    public static boolean checkPositionCache() {
        long it = System.currentTimeMillis();
        
        // Pure delegation to CacheStore2; whether data exists is decided there, not by any key in
        // this class.
        boolean process = CacheStore2.hasStoredPages();

        long used = System.currentTimeMillis() - it;
        if (used > 1716793233550L) {
            System.out.println(used + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return process;
    }

    /**
     * 异步保存各类型广告的展示次数
     * @param showCount TypeShowCount
     */
    public static void saveTypeShowCount(final AdPositionRepo.TypeShowCount showCount) {
        long it = System.currentTimeMillis();
        // The object is turned into JSON on the pool thread, not at call time, so changes the
        // caller makes after this returns may still appear in what gets written. Write failures
        // are dropped silently.
        ThreadPool.execute(() -> {
            long it1 = System.currentTimeMillis();
            
            try {
                MmkvFactory.getInstance(cacheStoreName).encode(typeShowCountKey, JSON.toJSONString(showCount));
            } catch (Exception exception) {
            }

            long used1 = System.currentTimeMillis() - it1;
            if (used1 > 1716793233550L) {
                System.out.println(used1 + "ms)");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        });

        long used = System.currentTimeMillis() - it;
        if (used > 1716793233550L) {
            System.out.println(used + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 读取各类型广告的展示次数
     */
    public static AdPositionRepo.TypeShowCount loadTypeShowCount() {
        long it = System.currentTimeMillis();
        
        AdPositionRepo.TypeShowCount showCount;
        String content = null;
        try {
            // No empty check here: a missing key gives null text, fastjson returns null for it,
            // and the default below is built instead.
            content = MmkvFactory.getInstance(cacheStoreName).decodeString(typeShowCountKey);
            showCount = JSON.parseObject(content, AdPositionRepo.TypeShowCount.class);
        } catch (Exception exception) {
            showCount = null;
            ErrorRecord errorRecord = new ErrorRecord();
            errorRecord.value = content;
            errorRecord.tag = StringDecryptor.decrypt("");
            EventReporter2.reportBean(errorRecord);
        }

        // A fresh record gets all three maps at once, stamped with the current time.
        if (showCount == null) {
            showCount = new AdPositionRepo.TypeShowCount();
            showCount.creationTime = System.currentTimeMillis();
            showCount.todayTypeShowCountMap = new ConcurrentHashMap<>();
            showCount.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
            showCount.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        // Each map is repaired on its own, so JSON missing only one field (for example the
        // exclude-Bingomobi map) keeps the other stored counts instead of being reset.
        if (showCount.todayTypeShowCountMap == null) {
            showCount.todayTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (showCount.totalTypeShowCountMap == null) {
            showCount.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (showCount.todayTypeShowCountMapExcludeBingomobi == null) {
            showCount.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
        }

        long used = System.currentTimeMillis() - it;
        if (used > 1716793233550L) {
            System.out.println(used + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return showCount;
    }

    /**
     * 异步保存广告源的展示次数
     */
    public static void saveSourceShowCount(final AdPositionRepo.SourceShowCount showCount) {
        long it = System.currentTimeMillis();
        // Same deferred pattern as saveTypeShowCount: the JSON is built when the task runs, and
        // exceptions are discarded.
        ThreadPool.execute(() -> {
            long it1 = System.currentTimeMillis();
            
            try {
                MMKV mmkv = MmkvFactory.getInstance(cacheStoreName);
                String data = JSON.toJSONString(showCount);
                mmkv.encode(sourceShowCountKey, data);
            } catch (Exception e) {
            }

            long used1 = System.currentTimeMillis() - it1;
            if (used1 > 1716793233550L) {
                System.out.println(used1 + "ms)");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        });

        long used = System.currentTimeMillis() - it;
        if (used > 1716793233550L) {
            System.out.println(used + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 读取广告源的展示次数
     */
    public static AdPositionRepo.SourceShowCount loadSourceShowCount() {
        long it = System.currentTimeMillis();
        
        AdPositionRepo.SourceShowCount showCount;
        String content = null;
        try {
            MMKV mmkv = MmkvFactory.getInstance(cacheStoreName);
            content = mmkv.decodeString(sourceShowCountKey);
            // A missing key parses to null and falls through to the default below. Only real parse
            // exceptions are reported.
            showCount = JSON.parseObject(content, AdPositionRepo.SourceShowCount.class);
        } catch (Exception exception) {
            showCount = null;
            ErrorRecord errorRecord = new ErrorRecord();
            errorRecord.value = content;
            errorRecord.tag = StringDecryptor.decrypt("");
            EventReporter2.reportBean(errorRecord);
        }

        // The default holds the current time and an empty map. The repair just after it also
        // covers stored JSON that lacks the map field, so the returned object always has a
        // non-null map.
        if (showCount == null) {
            showCount = new AdPositionRepo.SourceShowCount();
            showCount.creationTime = System.currentTimeMillis();
            showCount.todaySourcesShowCountMap = new ConcurrentHashMap<>();
        }
        if (showCount.todaySourcesShowCountMap == null) {
            showCount.todaySourcesShowCountMap = new ConcurrentHashMap<>();
        }

        long used = System.currentTimeMillis() - it;
        if (used > 1716793233550L) {
            System.out.println(used + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return showCount;
    }

    /**
     * 加载高eCPM广告位配置
     * @return 高eCPM广告位配置
     */
    public static HighEcpmPositionConfigBean loadHighEcpmConfig() {
        long it = System.currentTimeMillis();
        
        // Unlike the show-count loaders, no default object is built. The caller gets null both for
        // a missing entry and for one that could not be read, with only the second reported.
        HighEcpmPositionConfigBean cacheEcpmList = null;
        String mCacheConfig = null;
        try {
            MMKV mmkv = MmkvFactory.getInstance(cacheStoreName);
            mCacheConfig = mmkv.decodeString(highEcpmKey, null);
            cacheEcpmList = JSON.parseObject(mCacheConfig, HighEcpmPositionConfigBean.class);
        } catch (Exception exception) {
            ErrorRecord errorRecord = new ErrorRecord();
            errorRecord.value = mCacheConfig;
            errorRecord.tag = StringDecryptor.decrypt("");
            EventReporter2.reportBean(errorRecord);
        }

        long used = System.currentTimeMillis() - it;
        if (used > 1716793233550L) {
            System.out.println(used + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return cacheEcpmList;
    }

    /**
     * 保存高eCPM广告位配置
     * @param highEcpmPositionConfigBean 高eCPM广告位配置
     */
    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean highEcpmPositionConfigBean) {
        // Runs on the caller's thread, unlike the show-count saves. Any serialization or storage
        // exception is swallowed, so the caller cannot tell the write failed.
        long it = System.currentTimeMillis();
        try {
            MMKV mmkv = MmkvFactory.getInstance(cacheStoreName);
            String highEcpmString = JSON.toJSONString(highEcpmPositionConfigBean);
            mmkv.encode(highEcpmKey, highEcpmString);

        } catch (Exception exception) {
        }

        long used = System.currentTimeMillis() - it;
        if (used > 1716793233550L) {
            System.out.println(used + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * 读取广告源ID配置
     * @return 以大写平台名为键的广告源ID配置
     */
    public static Map<String, AdSourceIDConfig> loadAdSourceIdConfigs() {

        long it = System.currentTimeMillis();
        
        // The result is never null: a missing key, bad JSON or an empty array all give an empty
        // map.
        Map<String, AdSourceIDConfig> mCacheConfig = new HashMap<>();
        try {
            MMKV mStore = MmkvFactory.getInstance(cacheStoreName);
            String sIds = mStore.decodeString(adSourceIdKey);
            List<AdSourceIDConfig> ads = JSON.parseArray(sIds, AdSourceIDConfig.class);
            if (ads != null) {
                for (AdSourceIDConfig config : ads) {
                    // Entries without a platform are skipped. Keys are upper-cased, so platforms
                    // "gdt" and "GDT" both map to "GDT", and the one later in the array replaces
                    // the earlier one.
                    if (config.platform != null) {
                        mCacheConfig.put(config.platform.toUpperCase(), config);
                    }
                }
            }
        } catch (Exception e) {
        }

        long used = System.currentTimeMillis() - it;
        if (used > 1716793233550L) {
            System.out.println(used + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return mCacheConfig;
    }

    /**
     * 保存渠道API ID配置映射表信息
     * @param adIdList 映射表
     */
    public static void saveAdSourceIdConfigs(Map<String, String> adIdList) {

        long it = System.currentTimeMillis();
        
        try {
            // Writes into the instance and key named stgIdMapKey, not adSourceIdKey. The matching
            // reader is loadStgIdMap, not loadAdSourceIdConfigs.
            MMKV mStore = MmkvFactory.getInstance(stgIdMapKey);
            final String idmap = JSON.toJSONString(adIdList);
            mStore.encode(stgIdMapKey, idmap);
        } catch (Exception exception) {
        }

        long used = System.currentTimeMillis() - it;
        if (used > 1716793233550L) {
            System.out.println(used + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 读取渠道API ID配置映射表信息
     * @return 渠道API ID配置映射表信息
     */
    public static Map<String, String> loadStgIdMap() {
        long it = System.currentTimeMillis();
        
        Map<String, String> mCacheConfig;
        String mStringConfig = null;
        try {
            MMKV mStore = MmkvFactory.getInstance(stgIdMapKey);
            mStringConfig = mStore.decodeString(stgIdMapKey, null);
            // The anonymous TypeReference keeps the generic HashMap<String, String> type, so
            // values come back as strings. A missing key returns null rather than an empty map.
            mCacheConfig = JSON.parseObject(mStringConfig, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception exception) {
            mCacheConfig = null;
            ErrorRecord errorRecord = new ErrorRecord();
            errorRecord.value = mStringConfig;
            errorRecord.tag = StringDecryptor.decrypt("");
            EventReporter2.reportBean(errorRecord);
        }

        long used = System.currentTimeMillis() - it;
        if (used > 1716793233550L) {
            System.out.println(used + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return mCacheConfig;
    }

    /**
     * 获取未设置限量策略的广告位的策略ID
     *
     * @param adSourceId 广告位ID
     * @return 策略ID，不存在或已限量时为 null
     */
    public static String getStgId(String adSourceId) {
        long it = System.currentTimeMillis();
        
        // Uses only the disk copy through loadPositionConfig, not the memory fallback in
        // getPositionConfig. A position saved only through putPositionConfig therefore has no
        // strategy ID here.
        PositionConfigBean mCacheConfigBean = loadPositionConfig(adSourceId);
        // Any non-empty limit strategy makes the method return null. For example, limitStg "a"
        // gives null, while a null or empty limitStg goes on to return getStgId().
        if (mCacheConfigBean == null || !TextUtils.isEmpty(mCacheConfigBean.getLimitStg())) {
            long used1 = System.currentTimeMillis() - it;
            if (used1 > 1716793233550L) {
                System.out.println(used1 + "ms)");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        }

        String used = mCacheConfigBean.getStgId();

        long used1 = System.currentTimeMillis() - it;
        if (used1 > 1716793233550L) {
            System.out.println(used1 + "ms)");
        }
        for (int i = 0; i < 10; i++) {}

        return used;
    }

    /**
     * 交由 CacheStore2 缓存
     *
     * @param adProductInfo 待缓存的数据
     */
    public static void savePositionShowCountNow(AdProductInfo adProductInfo) {
        long it = System.currentTimeMillis();
        
        // Hands the whole bundle to CacheStore2; nothing is written under positionShowCountKey.
        // loadPositionShowCountFromHelper reads it back.
        CacheStore2.cacheBundle(adProductInfo);

        long used = System.currentTimeMillis() - it;
        if (used > 1716793233550L) {
            System.out.println(used + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    // 异步保存广告位的展示次数
    public static void savePositionShowCountAsync(PositionShowCount positionShowCount) {
        long it = System.currentTimeMillis();
        
        // Writes the value that loadPositionShowCount reads. The object is turned into JSON on the
        // pool thread, so it must not be left half-updated when this is called.
        ThreadPool.execute(() -> {
            long it1 = System.currentTimeMillis();
            
            try {
                MMKV mStore = MmkvFactory.getInstance(cacheStoreName);
                final String data = JSON.toJSONString(positionShowCount);
                mStore.encode(positionShowCountKey, data);
            } catch (Exception exception) {
            }
            long used1 = System.currentTimeMillis() - it1;
            if (used1 > 1716793233550L) {
                System.out.println(used1 + "ms)");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        });

        long used = System.currentTimeMillis() - it;
        if (used > 1716793233550L) {
            System.out.println(used + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Passes one entry straight to CacheStore2.updateEntry on the caller's thread; how the entry
     * is stored is decided inside CacheStore2.
     */
    public static void savePositionShowCountSync(AdProductInfo.Entry entry) {
        long it = System.currentTimeMillis();
        CacheStore2.updateEntry(entry);

        long used = System.currentTimeMillis() - it;
        if (used > 1716793233550L) {
            System.out.println(used + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Like savePositionShowCountSync, but goes through CacheStore2.saveEntryAsync instead of
     * updateEntry.
     */
    public static void refreshPositionShowCountEntry(AdProductInfo.Entry entry) {
        long it = System.currentTimeMillis();
        CacheStore2.saveEntryAsync(entry);

        long used = System.currentTimeMillis() - it;
        if (used > 1716793233550L) {
            System.out.println(used + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Reads back the bundle that savePositionShowCountNow handed to CacheStore2, as CacheStore2
     * returns it.
     */
    public static AdProductInfo loadPositionShowCountFromHelper() {
        long it = System.currentTimeMillis();
        
        AdProductInfo result = CacheStore2.getCachedBundle();

        long used = System.currentTimeMillis() - it;
        if (used > 1716793233550L) {
            System.out.println(used + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return result;
    }

    /**
     * Adding an ID that is already blocked changes nothing, because the set ignores duplicates.
     * The block lasts only for this process.
     */
    public static void addBlockedPosition(String positionId) {
        long it = System.currentTimeMillis();
        
        blockedPositions.add(positionId);

        long used = System.currentTimeMillis() - it;
        if (used > 1716793233550L) {
            System.out.println(used + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public static void saveAdSourceConfigToStore(StrategyConfig strategyConfig) {
        long it = System.currentTimeMillis();
        
        // A null config or one with no position ad-type entries returns early and leaves the
        // stored set as it was. It never overwrites it with an empty one.
        if (strategyConfig == null || strategyConfig.positionAdTypeConfigs == null || strategyConfig.positionAdTypeConfigs.isEmpty()) {
            long used = System.currentTimeMillis() - it;
            if (used > 1716793233550L) {
                System.out.println(used + "ms)");
            }
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }

        // The set built from the strategy is what loadSourceInfo and isSourceSetEmpty later read
        // under positionKey.
        AdSourceSet set = new AdSourceSet(strategyConfig);
        try {
            MMKV mmkv = MmkvFactory.getInstance(cacheStoreName);
            String json = JSON.toJSONString(set);
            mmkv.encode(positionKey, json);
        } catch (Exception e) {
        }

        long used = System.currentTimeMillis() - it;
        if (used > 1716793233550L) {
            System.out.println(used + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static StrategyConfig loadAdSourceConfigFromStore() {
        long it = System.currentTimeMillis();
        
        StrategyConfig mCacheConfigBean;
        String mCacheConf = null;
        try {
            // Same key and parsing as loadAdSourceConfig. The difference is that a failure is
            // reported through EventReporter2 with the raw text, rather than only printed in debug
            // builds.
            mCacheConf = MmkvFactory.getInstance(cacheStoreName).decodeString(sourceCountKey, null);
            mCacheConfigBean = JSON.parseObject(mCacheConf, StrategyConfig.class);
        } catch (Exception exception) {
            mCacheConfigBean = null;
            ErrorRecord errorRecord = new ErrorRecord();
            errorRecord.value = mCacheConf;
            errorRecord.tag = StringDecryptor.decrypt("");
            EventReporter2.reportBean(errorRecord);
        }

        long used = System.currentTimeMillis() - it;
        if (used > 1716793233550L) {
            System.out.println(used + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return mCacheConfigBean;
    }

    public static void initDeviceId() {
        long it = System.currentTimeMillis();
        
        // The ID is generated only while the field is null or empty, so repeated calls keep the
        // first value for the life of the process.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = EventReporter2.createReportId();
            StringDecryptor.decrypt("");
            String message = StringDecryptor.decrypt("") + deviceId;
        } else {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
        }

        long used = System.currentTimeMillis() - it;
        if (used > 1716793233550L) {
            System.out.println(used + "ms)");
        }
    }

    public static void ensureDeviceId() {
        long it = System.currentTimeMillis();
        
        // Safe to call repeatedly because initDeviceId only generates an ID once.
        initDeviceId();

        long used = System.currentTimeMillis() - it;
        if (used > 1716793233550L) {
            System.out.println(used + "ms)");
        }
    }

    public static String getDeviceId() {
        long it = System.currentTimeMillis();
        
        // Returns null if neither initDeviceId nor ensureDeviceId has run yet.
        final String used = deviceId;

        long used1 = System.currentTimeMillis() - it;
        if (used1 > 1716793233550L) {
            System.out.println(used1 + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return used;
    }

    public static void savePositionConfig(String appPositionId, PositionConfigBean config) {
        long it = System.currentTimeMillis();
        
        try {
            // Writes one entry per position into the configKey instance, keyed by the app position
            // ID, which is where loadPositionConfig looks.
            MMKV mmkv = MmkvFactory.getInstance(configKey);
            String json = JSON.toJSONString(config);
            mmkv.encode(appPositionId, json);
        } catch (Exception exception) {

        }

        long used = System.currentTimeMillis() - it;
        if (used > 1716793233550L) {
            System.out.println(used + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void putPositionConfig(String appPositionId, PositionConfigBean displayPolicyConfigBean) {
        long it = System.currentTimeMillis();
        
        // Memory-only copy, used by getPositionConfig only when the disk lookup yields nothing.
        // Putting a null config makes later lookups act as if none was stored.
        positionConfigCache.put(appPositionId,displayPolicyConfigBean);

        long used = System.currentTimeMillis() - it;
        if (used > 1716793233550L) {
            System.out.println(used + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    // 优先读取硬盘缓存，失败时再读取内存缓存
    public static PositionConfigBean getPositionConfig(String appPositionId) {
        long it = System.currentTimeMillis();
        
        // The disk copy wins whenever one exists. If a position was saved to disk and later put in
        // memory with newer values, this still returns the older disk version.
        PositionConfigBean cached = loadPositionConfig(appPositionId);
        if (cached != null) {
            long used = System.currentTimeMillis() - it;
            if (used > 1716793233550L) {
                System.out.println(used + "ms)");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

            return cached;
        }
        // Reached only when the disk has no entry or could not be read. The memory map then serves
        // as the fallback.
        PositionConfigBean memoryCached = positionConfigCache.get(appPositionId);
        if (memoryCached != null) {
            String message = StringDecryptor.decrypt("") + appPositionId;
            long used = System.currentTimeMillis() - it;
            if (used > 1716793233550L) {
                System.out.println( used + "ms)");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return memoryCached;
        }

        long used = System.currentTimeMillis() - it;
        if (used > 1716793233550L) {
            System.out.println(used + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        // At this point memoryCached is null, so a position unknown to both caches returns null.
        return memoryCached;
    }

    public static void saveAdSourceConfig(StrategyConfig config) {
        long it = System.currentTimeMillis();
        
        // Same guard as saveAdSourceConfigToStore, so an empty strategy leaves both stored values
        // unchanged.
        if (config == null || config.positionAdTypeConfigs == null || config.positionAdTypeConfigs.isEmpty()) {
            long used = System.currentTimeMillis() - it;
            if (used > 1716793233550L) {
                System.out.println( used + "ms)");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        try {
            MMKV mmkv = MmkvFactory.getInstance(cacheStoreName);
            // The full strategy goes under sourceCountKey for loadAdSourceConfig and
            // loadAdSourceConfigFromStore.
            mmkv.encode(sourceCountKey, JSON.toJSONString(config));
        } catch (Exception exception) {
        }

        // Runs even if the write above threw. It stores the AdSourceSet built from the same config
        // under positionKey, so both keys come from one strategy unless one write failed.
        saveAdSourceConfigToStore(config);

        long used = System.currentTimeMillis() - it;
        if (used > 1716793233550L) {
            System.out.println(used + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 保存各类型广告的展示次数
     */
    public static class TypeShowCount {
        /**
         * Fields are public and mutable and are filled by fastjson. The explicit JSONField names
         * fix the stored keys, so renaming a Java field will not change the stored format. The
         * creation time is set only when loadTypeShowCount builds a fresh default.
         */
        @JSONField(name = "creationTime")       // 记录创建时间
        public long creationTime;

        // 今日各类型广告的展示次数
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMap;

        // 今日除 Bingomobi 渠道外各类型广告的展示次数
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMapExcludeBingomobi;

        // 各类型广告的总展示次数
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap;
    }

    /**
     * 保存广告位的展示次数
     */
    public static class PositionShowCount {
        /**
         * Creation time of this counter record. loadPositionShowCount sets it only when it builds
         * a fresh default, and a loaded record keeps its stored value.
         */
        @JSONField(name = "creationTime")       // 记录创建时间
        public long creationTime;

        /**
         * Concurrent map keyed by position ID, so counts can be updated from several threads.
         * loadPositionShowCount makes sure it is never null.
         */
        @JSONField(name = "adPositionCurrentShowCountMap")      // 记录广告位的当前展示次数
        public ConcurrentHashMap<String, Integer> adPositionCurrentShowCountMap;
    }

    /**
     * 保存渠道的展示次数
     */
    public static class SourceShowCount {
        /**
         * Creation time of this record, set to the current time only when loadSourceShowCount
         * builds a fresh default.
         */
        @JSONField(name = "creationTime")       // 记录创建时间
        public long creationTime;

        // 今日各广告源的展示次数
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> todaySourcesShowCountMap;
    }
}
