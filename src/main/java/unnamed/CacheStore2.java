/*
 * Keeps an ad bundle in two tiers: a soft-referenced in-memory slot and MMKV storage. On disk the
 * bundle is split into one JSON value per entry, stored under that entry's own key, plus an index
 * string of those keys joined by a separator and a save timestamp. cacheBundle fills the memory
 * slot and runs saveBundle in the background, which rewrites the index and deletes the values and
 * files of keys that dropped out. Entry bodies are written separately through saveEntry or
 * saveEntryAsync. getCachedBundle reads memory first and falls back to loadBundle, which rebuilds
 * a bundle from the index, while updateEntry patches one cached entry's pages and persists only
 * that entry.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * All state is static and shared across the process, and no method takes a lock, so two threads
 * that both miss the memory slot can each run a full disk load.
 */
public class CacheStore2 {
    // 统一的 MMKV ID
    public static final String mmkvId = StringDecoder.decrypt("");

    // 旧 key，保存时会被删除
    public static final String oldKey = StringDecoder.decrypt("");

    // 内存缓存，使用 SoftReference 包裹，内存紧张时可被回收
    public static final Map<String, SoftReference<Object>> cache = new ConcurrentHashMap<>();

    // 主缓存 key
    public static final String cacheKey = StringDecoder.decrypt("");

    // 时间戳 key
    public static final String timestampKey = StringDecoder.decrypt("");

    // Keys 索引 key
    public static final String keysKey = StringDecoder.decrypt("");

    /**
     * 更新单个条目的页面信息
     * 
     * 在缓存的广告包中查找 key 相同的条目，替换其页面并异步保存该条目。
     * 
     * @param entry 广告条目，包含 key 和页面信息
     */
    public static void updateEntry(AdProductInfo.Entry entry) {
        // ===== 性能监控：记录方法开始时间 =====
        long startTime = System.currentTimeMillis();
        // Going through getCachedBundle means a memory miss first loads the whole bundle from disk
        // before the update is applied.
        AdProductInfo bundle = CacheStore2.getCachedBundle();
        // The set holds the same Entry objects as the bundle's lists, not copies, so setPages
        // below also changes the bundle held in memory; entries that Entry's equals and hashCode
        // treat as equal are collapsed into one.
        Set<AdProductInfo.Entry> entries = new HashSet<>();
        if (bundle != null) {
            if (bundle.getPrimaryEntries() != null) {
                entries.addAll(bundle.getPrimaryEntries());
            }
            if (bundle.getSecondaryEntries() != null) {
                entries.addAll(bundle.getSecondaryEntries());
            }
        }

        // With no bundle or no entries the method does nothing: the update is dropped rather than
        // stored as a new entry.
        if (entries.size() > 0) {
            for (AdProductInfo.Entry e : entries) {
                // The parameter's key is dereferenced, so a null key throws NullPointerException;
                // every entry with a matching key is patched and saved, not only the first.
                if (entry.getKey().equals(e.getKey())) {
                    e.setPages(entry.getPages());
                    // Only the matching entry's JSON is rewritten, on a background thread; the
                    // index is not touched, so the change survives a reload only if this key is
                    // already listed there.
                    HandlerUtils.runInBackground(() -> {
                        // ===== 性能监控：记录保存耗时 =====
                        long saveStartTime = System.currentTimeMillis();
                        // The lambda captures the loop variable e, which is effectively final per
                        // iteration, so each task saves its own entry.
                        saveEntry(MmkvFactory.getMmkv(mmkvId), e);
                        long saveElapsedTime = System.currentTimeMillis() - saveStartTime;
                        if (saveElapsedTime > 1716793233552L) {
                            System.out.println("" + saveElapsedTime);
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    });
                    StringDecoder.decrypt("");
                    String log = StringDecoder.decrypt("") + e.getKey() + StringDecoder.decrypt("") + (entry.getPages() != null ? entry.getPages().size() : 0);
                }
            }

        }
        // ===== 性能监控：计算总耗时 =====
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716793233552L) {
            System.out.println("" + elapsedTime);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 获取缓存的广告包
     * 
     * 缓存策略：
     *   1. 优先从内存缓存获取
     *   2. 内存未命中时，从 MMKV 加载并缓存
     * 
     * @return 缓存的广告包，不存在则返回 null
     */
    public static AdProductInfo getCachedBundle() {
        // ===== 性能监控：记录方法开始时间 =====
        long startTime = System.currentTimeMillis();
        // ===== Step 1: 尝试从内存缓存获取 =====
        SoftReference<Object> reference = cache.get(cacheKey);
        // The collector may have cleared the soft reference under memory pressure; get() then
        // yields null and the code falls through to the disk load, just as for a slot that was
        // never filled.
        Object object = reference != null ? reference.get() : null;
        // instanceof also rejects null, so a missing reference and a cleared one take the same
        // path.
        if (object instanceof AdProductInfo) {
            // 内存命中，直接返回
            AdProductInfo adProductInfo = ((AdProductInfo) object);
            // ===== 性能监控：计算耗时 =====
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716793233552L) {
                System.out.println("" + elapsedTime);
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return adProductInfo;
        }
        // ===== Step 2: 内存未命中，从磁盘加载 =====
        object = loadBundle();
        // ===== Step 3: 加载成功，放入内存缓存 =====
        if (object != null) {
            // Only non-null results are cached, so while nothing is stored on disk every call runs
            // loadBundle again.
            cache.put(cacheKey, new SoftReference<>(object));
        }
        // ===== 性能监控：记录总耗时 =====
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716793233552L) {
            System.out.println("" + elapsedTime);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return (AdProductInfo) object;
    }

    /**
     * 检查主缓存 key 下是否已存储数据
     * 
     * @return true: 已存储，false: 未存储或读取失败
     */
    public static boolean hasStoredPages() {
        // ===== 性能监控：记录方法开始时间 =====
        long startTimeInMillis = System.currentTimeMillis();
        String ids = null;
        boolean empty;
        try {
            // 读取主缓存 key 的值，判断是否存在缓存数据
            ids = MmkvFactory.getMmkv(mmkvId).decodeString(cacheKey, null);
            // Counts as stored only when a non-empty string sits under the main cache key; an
            // absent key returns the null default and reads as not stored.
            empty = TextUtils.isEmpty(ids);
        } catch (Exception e) {
            // ===== 错误上报：记录读取失败 =====
            ErrorRecord object = new ErrorRecord();
            object.message = ids;
            object.type = StringDecoder.decrypt("");
            EventReporter2.reportBean(object);
            long endTimeInMillis = System.currentTimeMillis();
            if (endTimeInMillis - startTimeInMillis > 1716793233552L) {
                System.out.println("" + (endTimeInMillis - startTimeInMillis));
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            // A read failure is reported and treated the same as having no stored data.
            return false;
        }
        // ===== 性能监控：计算总耗时 =====
        long endTimeInMillis = System.currentTimeMillis();
        if (endTimeInMillis - startTimeInMillis > 1716793233552L) {
            System.out.println("" + (endTimeInMillis - startTimeInMillis));
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return !empty;
    }

    /**
     * 从磁盘加载广告包
     * 
     * 加载流程：
     *   1. 从 MMKV 读取 keys 索引
     *   2. 逐个加载每个条目的详细数据
     *   3. 组装完整的 AdProductInfo 对象
     * 
     * @return 广告包，索引为空时返回 null；加载中出错时返回已加载的部分
     */
    public static AdProductInfo loadBundle() {
        // ===== 性能监控：记录方法开始时间 =====
        long startTimeInMillis = System.currentTimeMillis();
        MMKV mmkv = MmkvFactory.getMmkv(mmkvId);
        // ===== Step 1: 加载 keys 索引 =====
        AdProductInfo result = null;
        String values = null;
        long startTime = System.currentTimeMillis();

        try {
            // decodeString without a default returns null for an absent index, which
            // TextUtils.isEmpty treats like an empty string.
            values = mmkv.decodeString(keysKey);
            String[] keys = null;
            if (!TextUtils.isEmpty(values)) {
                // String.split treats the separator as a regular expression and drops trailing
                // empty pieces; it must match the separator saveBundle joins with.
                keys = values.split(StringDecoder.decrypt(""));
            }

            // ===== 索引为空，返回 null =====
            if (keys == null || keys.length == 0) {
                // The finally block still runs before this return; the null result is not put into
                // the memory slot by getCachedBundle.
                return null;
            }

            StringDecoder.decrypt("");
            String keysLog = StringDecoder.decrypt("") + values;

            // ===== Step 2: 初始化 AdProductInfo 对象 =====
            result = new AdProductInfo();
            List<AdProductInfo.Entry> entries = new ArrayList<>();
            // The list is attached before it is filled, so if a later key throws, the caller gets
            // the entries read so far.
            result.setEntries(entries);

            // ===== Step 3: 逐个加载每个条目的数据 =====
            for (String key : keys) {
                String value = mmkv.decodeString(key);
                StringDecoder.decrypt("");
                String keyLog = StringDecoder.decrypt("") + key;

                // A key listed in the index but with no stored value is skipped, so the loaded
                // bundle can hold fewer entries than the index names.
                if (!TextUtils.isEmpty(value)) {
                    // A malformed JSON value throws here and ends the loop, so the keys after it
                    // are not read.
                    AdProductInfo.Entry entry = JSON.parseObject(value, AdProductInfo.Entry.class);
                    entries.add(entry);
                    StringDecoder.decrypt("");
                    String entryLog = StringDecoder.decrypt("") + key + StringDecoder.decrypt("") + (entry != null && entry.getPages() != null ? entry.getPages().size() : 0);
                }
            }
        } catch (Exception e) {
            // ===== 错误上报：记录加载失败 =====
            ErrorRecord object = new ErrorRecord();
            object.message = e.getMessage();
            object.type = StringDecoder.decrypt("");
            // Errors are reported, not rethrown; result stays as far as it was built, or null if
            // the failure came before it was created.
            EventReporter2.reportBean(object);
        } finally {
            StringDecoder.decrypt("");
            String elapsedLog = StringDecoder.decrypt("")
                    + (System.currentTimeMillis() - startTime);
            // ===== 性能监控：保证总耗时统计 =====
            long endTimeInMillis = System.currentTimeMillis();
            if (endTimeInMillis - startTimeInMillis > 1716793233552L) {
                System.out.println("" + (endTimeInMillis - startTimeInMillis));
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * 保存广告包的 keys 索引
     * 
     * 保存流程：
     *   1. 删除旧 key
     *   2. 遍历所有条目，构建 keys 索引并保存
     *   3. 更新时间戳
     *   4. 清理不再出现在索引中的条目数据
     * 
     * @param copy 要保存的广告包
     */
    @WorkerThread
    public static void saveBundle(AdProductInfo copy) {
        // ===== 性能监控：记录方法开始时间 =====
        long startTimeInMillis = System.currentTimeMillis();
        // A null bundle leaves storage untouched.
        if (copy == null) {
            // ===== 空数据检查 =====
            long endTimeInMillis = System.currentTimeMillis();
            if (endTimeInMillis - startTimeInMillis > 1716793233552L) {
                System.out.println("" + (endTimeInMillis - startTimeInMillis));
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        // The old key is removed on every non-null save, before and outside the try, so that
        // removal happens even if index writing later fails.
        MMKV mmkv = MmkvFactory.getMmkv(mmkvId);
        // ===== Step 1: 删除旧 key =====
        mmkv.remove(oldKey);
        // ===== Step 2: 构建 keys 索引 =====
        StringBuilder sb = new StringBuilder();
        // Primary entries come first, then secondary; duplicate keys are kept and appear twice in
        // the index.
        List<AdProductInfo.Entry> entries = new ArrayList<>();
        if (copy.getPrimaryEntries() != null) {
            entries.addAll(copy.getPrimaryEntries());
        }
        if (copy.getSecondaryEntries() != null) {
            entries.addAll(copy.getSecondaryEntries());
        }

        // The old index has to be read before the new one overwrites it, because removeMissingKeys
        // compares the two strings to find the keys to delete.
        try {
            // ===== Step 3: 拼接所有条目的 key =====
            for (int i = 0; i < entries.size(); i++) {
                // Example: keys a, b, c give a, separator, b, separator, c; the check on i keeps a
                // separator off the end.
                sb.append(entries.get(i).getKey());
                if (i != entries.size() - 1) {
                    sb.append(StringDecoder.decrypt(""));
                }
            }
            // With no entries ids is empty; stored as the index, loadBundle later returns null for
            // it, and removeMissingKeys deletes every previously indexed key.
            String ids = sb.toString();

            // ===== Step 4: 读取旧 keys，用于清理废弃数据 =====
            String oldKeys = mmkv.decodeString(keysKey);

            // ===== Step 5: 保存新的 keys 索引 =====
            mmkv.encode(keysKey, ids);

            // ===== Step 6: 更新时间戳 =====
            mmkv.encode(timestampKey, System.currentTimeMillis());

            // ===== Step 7: 清理废弃的条目数据 =====
            removeMissingKeys(mmkv, oldKeys, ids);
            StringDecoder.decrypt("");
            String log = StringDecoder.decrypt("") + ids;
        } catch (Exception e) {
            // Failures are only printed; writes made before the exception stay, so the new index
            // can be stored while stale keys remain.
            e.printStackTrace();
            StringDecoder.decrypt("");
            String log = StringDecoder.decrypt("") + e;
        }
        // ===== 性能监控：记录总耗时 =====
        long endTimeInMillis = System.currentTimeMillis();
        if (endTimeInMillis - startTimeInMillis > 1716793233552L) {
            System.out.println("" + (endTimeInMillis - startTimeInMillis));
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 清理已删除的 key 对应的数据
     * 
     * @param mmkv MMKV 实例
     * @param oldKeys 旧的 keys 字符串
     * @param newKeys 新的 keys 字符串
     */
    public static void removeMissingKeys(MMKV mmkv, String oldKeys, String newKeys) throws Exception {
        // ===== 性能监控：记录方法开始时间 =====
        long startTimeInMillis = System.currentTimeMillis();
        // No previous index means nothing can be stale, so nothing is deleted.
        if (TextUtils.isEmpty(oldKeys)) {
            // ===== 空数据检查 =====
            long endTimeInMillis = System.currentTimeMillis();
            if (endTimeInMillis - startTimeInMillis > 1716793233552L) {
                System.out.println("" + (endTimeInMillis - startTimeInMillis));
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }

        // ===== Step 1: 拆分 keys 字符串 =====
        String[] oldKeysArray = oldKeys.split(StringDecoder.decrypt(""));
        // newKeys must be non-null, which saveBundle always ensures; an empty newKeys splits into
        // a single empty string, so every old key counts as missing.
        String[] newKeysArray = newKeys.split(StringDecoder.decrypt(""));

        // ===== Step 2: 遍历旧 keys，删除新 keys 中不存在的 key =====
        for (String s : oldKeysArray) {
            boolean contain = false;
            // Each old key is checked by a linear scan of the new keys, so cost grows with the
            // product of both counts. Example: old a, b, c against new b, d removes a and c and
            // keeps b.
            for (String nk : newKeysArray) {
                if (s.equals(nk)) {
                    contain = true;
                    break;
                }
            }

            // ===== 删除不存在的 key =====
            if (!contain) {
                // ===== Step 2.1: 删除 MMKV 中的数据 =====
                mmkv.remove(s);

                // ===== Step 2.2: 删除文件缓存 =====
                AdStrategyCache adStrategyCache = AdStrategyCache.getInstance();
                // Besides the MMKV value, the file the strategy cache returns for that key is
                // deleted; the result only goes into the log text, and a failed delete does not
                // stop the loop. An exception here propagates to saveBundle's catch and ends the
                // cleanup early.
                boolean deleteSuccess = adStrategyCache.deleteFile(adStrategyCache.getReadableFile(s));
                StringDecoder.decrypt("");
                String log = StringDecoder.decrypt("") + s + StringDecoder.decrypt("") + StringDecoder.decrypt(deleteSuccess ? "" : "");
            }
        }
        // ===== 性能监控：记录总耗时 =====
        long endTimeInMillis = System.currentTimeMillis();
        if (endTimeInMillis - startTimeInMillis > 1716793233552L) {
            System.out.println("" + (endTimeInMillis - startTimeInMillis));
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 保存单个条目数据
     * 
     * 条目序列化为 JSON 后以其 key 单独存储。
     * 
     * @param mmkv MMKV 实例
     * @param entry 要保存的条目
     */
    @WorkerThread
    public static void saveEntry(MMKV mmkv, AdProductInfo.Entry entry) {
        // ===== 性能监控：记录方法开始时间 =====
        long startTimeInMillis = System.currentTimeMillis();
        // ===== Step 1: 将条目序列化为 JSON 字符串 =====
        String value = JSON.toJSONString(entry);
        // ===== Step 2: 保存到 MMKV =====
        mmkv.encode(entry.getKey(), value);
        // The entry's JSON now sits under its own key, the same key loadBundle looks up from the
        // index; a null entry throws NullPointerException at getKey before anything is written.
        StringDecoder.decrypt("");
        String log = StringDecoder.decrypt("") + entry.getKey() + StringDecoder.decrypt("") + (entry.getPages() != null ? entry.getPages().size() : 0);
        // ===== 性能监控：记录总耗时 =====
        long endTimeInMillis = System.currentTimeMillis();
        if (endTimeInMillis - startTimeInMillis > 1716793233552L) {
            System.out.println("" + (endTimeInMillis - startTimeInMillis));
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 异步保存单个条目数据
     * 
     * @param entry 要保存的条目
     */
    public static void saveEntryAsync(AdProductInfo.Entry entry) {
        // ===== 性能监控：记录方法开始时间 =====
        long startTimeInMillis = System.currentTimeMillis();
        
        // ===== Step 1: 异步保存到缓存 =====
        HandlerUtils.runInBackground(() -> {
            // ===== 性能监控：记录保存耗时 =====
            long startTimeInMillis1 = System.currentTimeMillis();
            // Runs on the background handler, so the caller returns before the write; the entry is
            // captured by reference, so changes made to it before the task runs are part of what
            // gets saved.
            saveEntry(MmkvFactory.getMmkv(mmkvId), entry);
            long endTimeInMillis1 = System.currentTimeMillis();
            if (endTimeInMillis1 - startTimeInMillis1 > 1716793233552L) {
                System.out.println("" + (endTimeInMillis1 - startTimeInMillis1));
            }
            for (int i = 0; i < 10; i++) {
            }
        });
        StringDecoder.decrypt("");
        // This log text reads the entry on the caller's thread, possibly while the background task
        // is serializing the same object.
        String log = StringDecoder.decrypt("") + entry.getKey() + StringDecoder.decrypt("") + (entry.getPages() != null ? entry.getPages().size() : 0);
        // ===== 性能监控：记录总耗时 =====
        long endTimeInMillis = System.currentTimeMillis();
        if (endTimeInMillis - startTimeInMillis > 1716793233552L) {
            System.out.println("" + (endTimeInMillis - startTimeInMillis));
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 缓存广告包
     * 
     * 缓存流程：
     *   1. 将数据放入内存缓存 (SoftReference)
     *   2. 异步保存到磁盘 (MMKV)
     * 
     * @param value 要缓存的广告包，getSecondaryEntries() 为空时不缓存
     */
    public static void cacheBundle(AdProductInfo value) {
        // ===== 性能监控：记录方法开始时间 =====
        long startTimeInMillis = System.currentTimeMillis();
        
        // ===== Step 1: 数据校验 =====
        if (value == null || value.getSecondaryEntries() == null || value.getSecondaryEntries().isEmpty()) {
            // ===== 性能监控：记录总耗时 =====
            long endTimeInMillis = System.currentTimeMillis();
            if (endTimeInMillis - startTimeInMillis > 1716793233552L) {
                System.out.println("" + (endTimeInMillis - startTimeInMillis));
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            // A bundle without secondary entries is rejected even if it has primary entries, and
            // neither tier is updated.
            return;
        }
        
        // ===== Step 2: 放入内存缓存 =====
        cache.put(cacheKey, new SoftReference<>(value));
        
        // ===== Step 3: 异步保存到磁盘 =====
        HandlerUtils.runInBackground(() -> {
            // ===== 性能监控：记录保存耗时 =====
            long startTimeInMillis1 = System.currentTimeMillis();
            // The memory slot was replaced synchronously above, so getCachedBundle sees the new
            // bundle at once while this index rewrite runs later; saveBundle writes no entry
            // bodies, so entries need saveEntry for loadBundle to find them once the memory slot
            // is cleared.
            saveBundle(value);
            long endTimeInMillis1 = System.currentTimeMillis();
            if (endTimeInMillis1 - startTimeInMillis1 > 1716793233552L) {
                System.out.println("" + (endTimeInMillis1 - startTimeInMillis1));
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        });
        // ===== 性能监控：记录总耗时 =====
        long endTimeInMillis = System.currentTimeMillis();
        if (endTimeInMillis - startTimeInMillis > 1716793233552L) {
            System.out.println("" + (endTimeInMillis - startTimeInMillis));
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

}
