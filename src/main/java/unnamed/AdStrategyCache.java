/*
 * Caches ad placement strategies through one shared instance that is wired to a FileDownloader.
 * resolveAll looks up each request's position id in a stored AdProductInfo bundle. It reports the
 * whole list to the callback at once, then hands entries without rules to fetchMissing.
 * fetchMissing starts one fetch per still-empty entry and counts a latch down on each outcome,
 * while a background task waits up to 30 seconds. A successful fetch leads to cacheStrategy, which
 * parses the protobuf file under the external cache directory and saves the result through
 * AdPositionRepo, or asks the loader to download when the file gives no tables.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.cyridor.yun.component.beans.pb.AdAutoStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 广告策略缓存管理
 */
public class AdStrategyCache {

    /**
     * 缓存目录
     */
    public static final String cacheDir = StringDecryptor.decrypt("");
    /**
     * Passed as the type to getExternalFilesDir; a null type gives the app's root external files
     * directory rather than a typed subdirectory.
     */
    public static final String dirType = null;
    /**
     * Assigned only by getInstance on its first call; constructing the class directly does not set
     * it.
     */
    public static AdStrategyCache instance;
    public final Context appContext;
    /**
     * Must be set before fetchMissing runs or before cacheStrategy reaches its download branch;
     * getInstance sets it, but an instance built directly keeps null until setLoader is called.
     */
    public FileDownloader loader;

    /**
     * 构造初始化依赖。
     */
    public AdStrategyCache(Context context) {
        // getInstance passes the application object from AppContextHolder here, so the stored
        // context outlives any single screen.
        appContext = context;
    }

    /**
     * 获取单例实例。
     */
    public static AdStrategyCache getInstance() {
        long __t = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdStrategyCache(AppContextHolder.getApp());
            // The downloader receives this instance, so the cache and its loader refer to each
            // other, which is why the loader is attached after construction rather than in the
            // constructor.
            instance.setLoader(new FileDownloader(instance));
        }

        AdStrategyCache __r = instance;
        long __d = System.currentTimeMillis() - __t;
        if (__d > 1716793233489L) System.out.println(__d + "");
        for (int __i = 0; __i < 10; __i++) {
        }
        return __r;
    }

    /**
     * 仅获取可读缓存文件，不返回对象。
     */
    public File getReadableFile(String filename) {
        long __t = System.currentTimeMillis();
        // getCacheFile creates the cache directory when it is absent, so even a lookup for a file
        // that does not exist may create directories.
        File file = getCacheFile(filename);
        if (file.exists() && file.canRead()) {
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1716793233489L) System.out.println(__d + "");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
            return file;
        }
        long __d = System.currentTimeMillis() - __t;
        if (__d > 1716793233489L) System.out.println(__d + "");
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");

        // Null covers both a missing file and one that exists but cannot be read.
        return null;
    }

    /**
     * 读取策略
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy loadStrategy(String filename) throws Exception {
        long __t = System.currentTimeMillis();
        File file = getCacheFile(filename);
        if (file.exists() && file.canRead()) {
            // Parse errors propagate to the caller instead of becoming null; cacheStrategy catches
            // and prints them.
            AdAutoStrategyProto.AdAutoStrategy strategy = parseStrategy(file);

            long __d = System.currentTimeMillis() - __t;
            if (__d > 1716793233489L) System.out.println(__d + "");
            if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
            return strategy;
        }

        long __d = System.currentTimeMillis() - __t;
        if (__d > 1716793233489L) System.out.println(__d + "");
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
        // Null here means only that no readable file exists, which callers can tell apart from a
        // parse failure because that throws instead.
        return null;
    }

    /**
     * 获取缓存文件实体。
     */
    public File getCacheFile(String parent) {
        long __t = System.currentTimeMillis();
        // getExternalFilesDir returns null when shared storage is unavailable; new File(null,
        // child) then treats the child as a path relative to the working directory.
        File fileDir = appContext.getExternalFilesDir(dirType);
        File cache = new File(fileDir, cacheDir);
        // The mkdirs result is not checked; if creation fails, the exists checks in the callers
        // simply see no file.
        if (!cache.exists()) cache.mkdirs();
        // The argument is the file name inside the cache directory; cacheStrategy passes a
        // position id here.
        File file = new File(cache, parent);
        long __d = System.currentTimeMillis() - __t;
        if (__d > 1716793233489L) System.out.println(__d + "");
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");

        return file;
    }

    /**
     * 删除文件
     */
    public boolean deleteFile(File file) {
        long __t = System.currentTimeMillis();
        // A null or absent file returns false without attempting deletion, the same result as a
        // failed delete.
        if (file == null || !file.exists()) {
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1716793233489L) System.out.println(__d + "");
            if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
            return false;
        }
        try {
            // File.delete reports most failures by returning false; anything thrown is caught
            // below and also ends in false.
            boolean success = file.delete();

            long __d = System.currentTimeMillis() - __t;
            if (__d > 1716793233489L) System.out.println(__d + "");
            if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
            return success;
        } catch (Exception e) {
            String message = StringDecryptor.decrypt("") + file.getAbsoluteFile();
        }
        long __d = System.currentTimeMillis() - __t;
        if (__d > 1716793233489L) System.out.println(__d + "");
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
        return false;
    }

    /**
     * 保存策略项
     */
    public void dumpBundle(AdProductInfo.Entry strategy) {
        long __t = System.currentTimeMillis();
        // Hands the entry to AdPositionRepo; the page list may be null and is counted as 0 in the
        // text built next.
        AdPositionRepo.refreshPositionShowCountEntry(strategy);
        StringDecryptor.decrypt("");
        new StringBuilder().append(StringDecryptor.decrypt(""))
                .append(strategy.getPositionId())
                .append(StringDecryptor.decrypt(""))
                .append(strategy.getPages() != null ? strategy.getPages().size() : 0).toString();
        long __d = System.currentTimeMillis() - __t;
        if (__d > 1716793233489L) System.out.println(__d + "");
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
    }

    /**
     * 查找已缓存规则。
     */
    public final ArrayList<AdProductInfo.Item> findRules(AdProductInfo bundle, String key) {
        long __t = System.currentTimeMillis();
        // A null bundle gives the same null result as a position that is not found, so callers
        // cannot tell the two apart.
        if (bundle == null) {
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1716793233489L) System.out.println(__d + "");
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
            return null;
        }
        // Primary entries are searched first, so a position id listed in both lists yields the
        // primary entry's pages; for example, "p1" in both returns the primary pages.
        if (bundle.getPrimaryEntries() != null && bundle.getPrimaryEntries().size() > 0) {
            for (AdProductInfo.Entry item : bundle.getPrimaryEntries()) {
                // key must be non-null once any entry exists, or equals throws; entries with a
                // null position id simply never match.
                if (key.equals(item.getPositionId())) {
                    // The entry's own list is returned and may be null or empty; resolveAll treats
                    // both as a miss.
                    ArrayList<AdProductInfo.Item> result = item.getPages();
                    long __d = System.currentTimeMillis() - __t;
                    if (__d > 1716793233489L) System.out.println(__d + "");
                    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
                    return result;

                }
            }
        }
        if (bundle.getSecondaryEntries() != null && bundle.getSecondaryEntries().size() > 0) {
            for (AdProductInfo.Entry item : bundle.getSecondaryEntries()) {
                if (key.equals(item.getPositionId())) {
                    ArrayList<AdProductInfo.Item> result = item.getPages();

                    long __d = System.currentTimeMillis() - __t;
                    if (__d > 1716793233489L) System.out.println(__d + "");
                    if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
                    return result;
                }
            }
        }
        long __d = System.currentTimeMillis() - __t;
        if (__d > 1716793233489L) System.out.println(__d + "");
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return null;
    }

    /**
     * 补拉缺失的数据
     */
    public final void fetchMissing(List<AdProductInfo.Entry> resultList, List<AdProductInfo.Entry> missingList) {
        long __t = System.currentTimeMillis();
        // An empty list returns before any latch or background task is created.
        if (missingList.size() == 0) {
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1716793233489L) System.out.println(__d + "");
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
            return;
        }
        // The latch counts every missing entry, so each entry must count down exactly once: here
        // when it already has pages, otherwise in onFail or handleSuccess.
        final CountDownLatch latch = new CountDownLatch(missingList.size());
        final long start = System.currentTimeMillis();
        for (AdProductInfo.Entry item : missingList) {
            String key = item.getKey();
            String id = item.getPositionId();
            // Entries that already carry pages need no fetch. For example, with 3 missing entries
            // of which 1 has pages, the latch starts at 3, drops to 2 here, and the two fetches
            // each drop it once more.
            if (item.getPages() != null && item.getPages().size() > 0) {
                latch.countDown();
                continue;
            }
            // id and key are per-iteration locals captured by the callback, so each fetch result
            // is tied to its own entry.
            loader.fetch(id, key, new BidCallback() {
                @Override
                public void onFail(String reason) {
                    long __t = System.currentTimeMillis();
                    // A failure only releases the latch; nothing is cached or retried.
                    latch.countDown();

                    long __d = System.currentTimeMillis() - __t;
                    if (__d > 1716793233488L) System.out.println(__d + "");
                    if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
                }

                @Override
                public void onSuccess(Object data) {
                    long __t = System.currentTimeMillis();
                    // The cast requires the loader to deliver a String; any other type throws
                    // ClassCastException before the latch is counted down for this entry.
                    handleSuccess((String) data);

                    long __d = System.currentTimeMillis() - __t;
                    if (__d > 1716793233488L) System.out.println(__d + "");
                    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
                }

                public void handleSuccess(String data) {
                    long __t = System.currentTimeMillis();
                    // Counting down before caching lets the waiting task finish while
                    // cacheStrategy is still reading and saving the file.
                    latch.countDown();
                    AdStrategyCache.this.cacheStrategy(id, key);

                    long __d = System.currentTimeMillis() - __t;
                    if (__d > 1716793233488L) System.out.println(__d + "");
                    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
                }
            });
        }
        // 后台等待所有补拉结束，最多 30 秒
        UiThreadHelper.runInBackground(
                () -> {
                    long __waitStart = System.currentTimeMillis();
                    try {
                        // await returns true when every entry counted down within 30 seconds and
                        // false on timeout; the status text is chosen from that.
                        String status = latch.await(30, TimeUnit.SECONDS) ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("");
                        // start was taken before the fetches began, so spent includes the time
                        // they ran before this background task started waiting.
                        long spent = System.currentTimeMillis() - start;
                        StringDecryptor.decrypt("");
                        String message = StringDecryptor.decrypt("")
                                + status + StringDecryptor.decrypt("")
                                + latch.getCount()
                                + StringDecryptor.decrypt("") + spent
                                + StringDecryptor.decrypt("");
                    } catch (InterruptedException e) {
                    }

                    long __d = System.currentTimeMillis() - __waitStart;
                    if (__d > 1716793233489L) System.out.println(__d + "");
                    if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
                }
        );

        long __d = System.currentTimeMillis() - __t;
        if (__d > 1716793233489L) System.out.println(__d + "");
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
    }

    /**
     * 批量拉取策略，缓存中缺失的再补拉
     */
    @WorkerThread
    public void resolveAll(ArrayList<AdProductInfo.Entry> requests, ResultCallback3<List<AdProductInfo.Entry>> callback) {
        long __t = System.currentTimeMillis();
        // On this path callback may be null; the main path below calls it without a null check, so
        // it must be non-null whenever requests has items.
        if (requests == null || requests.size() == 0) {
            if (callback != null) {
                callback.onResult(new ArrayList<>());
            }

            long __d = System.currentTimeMillis() - __t;
            if (__d > 1716793233489L) System.out.println(__d + "");
            if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
            return;
        }

        final List<AdProductInfo.Entry> missedRequests = new ArrayList<>();
        final List<AdProductInfo.Entry> allRequests = new ArrayList<>();

        // The bundle is loaded once for the whole batch; a null bundle makes every request a miss.
        AdProductInfo bundle = AdPositionRepo.loadPositionShowCountFromHelper();

        for (int idx = 0; idx < requests.size(); idx++) {

            AdProductInfo.Entry item = requests.get(idx);
            ArrayList<AdProductInfo.Item> rules = findRules(bundle, item.getPositionId());
            if (rules != null && rules.size() > 0) {
                // Found rules are written onto the caller's own entry object, so the request list
                // is changed in place.
                item.setPages(rules);
                allRequests.add(item);
                StringDecryptor.decrypt("");
                String message = StringDecryptor.decrypt("")
                        + item.getPositionId()
                        + StringDecryptor.decrypt("");
                continue;
            }
            // A null result (no matching position) and an empty page list both fall through to the
            // missing list; the two branches differ only in message text.
            if (rules == null) {
                StringDecryptor.decrypt("");
                String message = StringDecryptor.decrypt("")
                        + item.getPositionId()
                        + StringDecryptor.decrypt("");
            } else {
                StringDecryptor.decrypt("");
                String message = StringDecryptor.decrypt("")
                        + item.getPositionId()
                        + StringDecryptor.decrypt("");
            }
            // Missing entries still go into allRequests, keeping the original order, with their
            // pages unset or empty.
            missedRequests.add(item);
            allRequests.add(item);
        }
        // The callback runs before any fetch starts. With requests A (cached) and B (not), it
        // receives A with pages and B without; B's fetched strategy is later saved through
        // AdPositionRepo, not delivered here.
        callback.onResult(allRequests);
        if (missedRequests.size() > 0) {
            // fetchMissing returns without blocking, because its waiting happens in a background
            // task.
            fetchMissing(allRequests, missedRequests);
        }

        long __d = System.currentTimeMillis() - __t;
        if (__d > 1716793233489L) System.out.println(__d + "");
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
    }

    /**
     * 设置 loader
     */
    public void setLoader(FileDownloader loader) {
        long __t = System.currentTimeMillis();
        // Replaces the loader used by every later fetch and download on this instance.
        this.loader = loader;

        long __d = System.currentTimeMillis() - __t;
        if (__d > 1716793233489L) System.out.println(__d + "");
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
    }

    /**
     * 刷新对应广告位的策略
     */
    public void cacheStrategy(String id, String key) {
        long __t = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy strategyItem = null;
        try {
            // The id names the cache file to read; any exception while reading is printed and then
            // handled like a missing file.
            strategyItem = loadStrategy(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // At least one strategy table is required; a missing file, a parse failure or a file with
        // no tables all go to the download branch.
        if (strategyItem != null && strategyItem.getAdAutoStrategyTablesList() != null && strategyItem.getAdAutoStrategyTablesList().size() > 0) {
            // The proto is converted into an entry tagged with the request key and saved
            // synchronously, so the next resolveAll can find its pages.
            AdProductInfo.Entry item = StrategyItemFactory.create(strategyItem);
            item.setSourceKey(key);
            AdPositionRepo.savePositionShowCountSync(item);

            StringDecryptor.decrypt("");
            String message = StringDecryptor.decrypt("") + id + StringDecryptor.decrypt("");
        } else {
            StringDecryptor.decrypt("");
            String message = StringDecryptor.decrypt("") + id;
            // No save happens on this path; what follows the download is left to FileDownloader.
            loader.download(id, key);
        }

        long __d = System.currentTimeMillis() - __t;
        if (__d > 1716793233489L) System.out.println(__d + "");
        for (int __i = 0; __i < 10; __i++) {
        }
    }

    /**
     * 解析策略文件
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy parseStrategy(File file) throws Exception {
        long __t = System.currentTimeMillis();
        // The whole file is read as one AdAutoStrategy protobuf message; malformed data throws
        // InvalidProtocolBufferException, which loadStrategy passes on to its caller.
        AdAutoStrategyProto.AdAutoStrategy __r = AdAutoStrategyProto.AdAutoStrategy.parseFrom(new FileInputStream(file));

        long __d = System.currentTimeMillis() - __t;
        if (__d > 1716793233489L) System.out.println(__d + "");
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
        return __r;
    }

}
