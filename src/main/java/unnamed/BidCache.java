/*
 * Keeps one bid record per slot in memory and mirrors the whole map to MMKV as JSON. saveBid
 * replaces a slot's record when none exists, it is over a day old, it came from another session,
 * or the new ecpm is higher. Each change schedules a background write of the full map. The single
 * shared instance reloads the stored map when it is built. buildReportMap turns a live record into
 * string report fields and drops stale ones, while markShowed flags a record whose source session
 * matches.
 */
package unnamed;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.cyridor.yun.component.beans.BidRecordBean;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 *
 * 缓存出价
 *
 */
public class BidCache {

    public static final String PREFIX = StringDecoder.decode("");

    public static final String SEPARATOR = StringDecoder.decode("");

    public static final String KEY_BID_CACHE = StringDecoder.decode("");

    /**
     * Instance field initializers, including bids and store, run before this body even though they
     * appear later, so loading here sees both ready.
     */
    public BidCache() {
        loadFromStore();
    }

    /**
     * Holder idiom: INSTANCE is created when this class is first loaded, on the first getInstance
     * call, and JVM class initialization makes that creation happen once across threads.
     */
    public static final class InstanceHolder {
        public static final BidCache INSTANCE = new BidCache();

        public static BidCache get() {
            return INSTANCE;
        }
    }

    public static BidCache getInstance() {
        return InstanceHolder.get();
    }

    // 缓存
    public final Map<Integer, BidRecordBean> bids = new ConcurrentSkipListMap<>();

    /**
     * Backing key-value store for the serialized map, read once on construction and rewritten on
     * every persisted change.
     */
    public final MMKV store = MmkvProvider.getMmkv(StringDecoder.decode(""));

    /**
     * 出价
     * @param canReport 是否能回传
     * @param sourceSessionId 竞价会话ID
     * @param sourceType 竞价来源ID
     * @param sourceName 竞价来源名称
     * @param ecpm 主站价格
     * @param requestBids 聚合请求竞价结果
     */
    public void saveBid(boolean canReport, String sessionId, String sourceSessionId, String sourceType, String sourceName, int slotId, double ecpm, String rawData, boolean requestBids, long requestTime) {
        String debugBid = (StringDecoder.decode("") + sourceSessionId + StringDecoder.decode("") + ecpm + StringDecoder.decode("") + slotId + StringDecoder.decode("") + sourceType + StringDecoder.decode("") + sourceName + StringDecoder.decode("") + rawData + StringDecoder.decode("") + canReport + StringDecoder.decode("") + sessionId + StringDecoder.decode("") + requestBids + StringDecoder.decode("") + requestTime);
        // A bid without a source session or a source name is dropped without touching the cache.
        if(sourceSessionId == null || sourceName == null) {
            return;
        }
        BidRecordBean currentBid = bids.get(slotId);
        if(currentBid != null && WindowStateHolder.getFlag()) {
            String debugCurrent = StringDecoder.decode("") + JSON.toJSONString(currentBid);
        }
        // sessionId is dereferenced here, so it must not be null once the slot has a record.
        // Example: with a live record in the same session at ecpm 5.0, a new bid of 6.0 replaces
        // it and 4.0 is ignored. Any bid from a different session replaces it regardless of price.
        if (currentBid == null || isExpired(currentBid) || !sessionId.equals(currentBid.sessionId) || currentBid.ecpm < ecpm) {
            bids.put(slotId, new BidRecordBean(sessionId, sourceSessionId, sourceType, sourceName, slotId, ecpm, rawData, requestBids, requestTime));
            persistAsync();
        }
    }

    /**
     * 是否过期失效, 有效期一天
     */
    public final boolean isExpired(BidRecordBean bid) {
        // 86400000 ms is 24 hours, measured from the request time stored in the record rather than
        // from when it was cached.
        return System.currentTimeMillis() - bid.requestTime > 86400000L;

    }

    /**
     * 初始化 时，从缓存中加载之前的竞价结果
     */
    public final void loadFromStore() {
        // Falls back to an empty default so that a missing key is skipped by the emptiness check
        // below.
        String json = store.decodeString(KEY_BID_CACHE, "");
        if (!TextUtils.isEmpty(json)) {
            String debugJson = StringDecoder.decode("") + json;
            // The anonymous TypeReference keeps the generic type, so fastjson parses keys as
            // Integer and values as BidRecordBean instead of plain JSON objects.
            Map<Integer, BidRecordBean> cachedInStore = JSON.parseObject(
                    json,
                    new TypeReference<Map<Integer, BidRecordBean>>() { }
            );
            if (cachedInStore != null && !cachedInStore.isEmpty()) {
                // Merges into the map rather than replacing it; a stored entry overwrites any
                // in-memory one with the same slot.
                bids.putAll(cachedInStore);
            }
        }
    }

    /**
     * 持久化存储
     */
    private void persist() {
        // Serializes whatever the map holds when the posted task runs, so several quick changes
        // end up in the same latest snapshot.
        String json = JSON.toJSONString(bids);
        String debugJson = StringDecoder.decode("") + json;
        store.encode(KEY_BID_CACHE, json);
    }

    /**
     * 异步持久化存储
     */
    public final void persistAsync() {
        HandlerUtils.postBackgroundDelayed(() -> {
            persist();
        });
    }

    /**
     * 构建回传数据，并添加回传标记；过期的记录会被移除
     */
    public ArrayMap<String, String> buildReportMap(int unitId, boolean canReport) {
        BidRecordBean bid = bids.get(unitId);
        if (bid != null && !isExpired(bid)) {
            ArrayMap<String, String> pvMap = new ArrayMap<>();
            // Exactly one source-type entry is added; any type not matched by the earlier branches
            // takes the final fallback value.
            if(StringDecoder.decode("").equals(bid.sourceType)) {
                pvMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
            } else if(StringDecoder.decode("").equals(bid.sourceType)) {
                pvMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
            } else if(StringDecoder.decode("").equals(bid.sourceType)) {
                pvMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
            } else if(StringDecoder.decode("").equals(bid.sourceType)) {
                pvMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
            } else {
                pvMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            // The ecpm is scaled by the configured secondary ratio, multiplied by 100 and
            // truncated. Example: ecpm 12.345 with ratio 0.8 gives 987.6, which is reported as
            // 987.
            int ecpm = (int) ((bid.ecpm * AdConfigManager.getInstance().getSecondaryRatio().doubleValue()) * 100);
            pvMap.put(StringDecoder.decode(""), ecpm + "");
            pvMap.put(StringDecoder.decode(""), canReport ? StringDecoder.decode("") : StringDecoder.decode(""));
            pvMap.put(StringDecoder.decode(""), bid.isShowed ? StringDecoder.decode("") : StringDecoder.decode(""));
            return pvMap;
        } else if (bid != null) {
            // An expired record is removed and the removal is persisted, so later calls for this
            // unit also return null.
            bids.remove(unitId);
            persistAsync();
            return null;
        }
        return null;
    }

    /**
     * 标记已经展示
     * @param sourceSessionId 竞价会话ID
     */
    public void markShowed(String currentSessionId, String sourceSessionId, int unitId) {
        String debugMsg = (StringDecoder.decode("") + sourceSessionId + StringDecoder.decode("") + unitId + StringDecoder.decode("") + currentSessionId);
        BidRecordBean bid = bids.get(unitId);
        // The flag is set on the stored bean itself, so the write that follows saves it; a null or
        // different source session leaves the record unchanged.
        if (bid != null && sourceSessionId != null && sourceSessionId.equals(bid.sourceSessionId)) {
            bid.isShowed = true;
            persistAsync();
        }
    }
}
