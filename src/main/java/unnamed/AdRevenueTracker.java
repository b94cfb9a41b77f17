/*
 * Keeps a running count of recorded ads, the sum of their eCPM values and an ARPU figure derived
 * from that sum, and stores them as JSON in MMKV so the single shared instance can restore them in
 * its constructor. There are two entry paths. trackLoader goes through trackRevenue to the
 * day-scoped recordRevenue, which resets the totals when the stored date is not today. onLoad goes
 * through trackAttributedRevenue to the attribution-scoped recordRevenue, which only reports
 * within 24 hours of user attribution. Both record overloads change the same fields while holding
 * the write lock. Each passes the new ARPU to the LoaderListener only when it differs from the
 * previous value.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.cyridor.yun.common.base.services.IUserService;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * @brief 广告收益追踪实用类。
 *
 */
public class AdRevenueTracker implements AdRevenueCallback, RevenueObserver {
    public static final String STORAGE_KEY = StringDecryptor.decrypt("");
    /**
     * Key in mmkv under which the attribution-scoped recordRevenue writes its Snapshot JSON.
     */
    public static final String EMPTY_KEY = StringDecryptor.decrypt("");
    public static final String PREFS_NAME = StringDecryptor.decrypt("");

    public static final String ECPM_KEY = StringDecryptor.decrypt("");

    /**
     * Key in storage holding the first date seen by isFirstShowToday; it is written only when
     * absent and never cleared in this class.
     */
    public static final String DAY_KEY = StringDecryptor.decrypt("");

    /**
     * Key in storage under which the day-scoped recordRevenue writes its RevenueSnapshot JSON.
     */
    public static final String SNAPSHOT_KEY = StringDecryptor.decrypt("");

    /**
     * Last ARPU computed from totalRevenue; each record compares the new value against it to
     * decide whether to notify. It is non-null once the constructor has run.
     */
    public BigDecimal arpu;

    /**
     * Both recordRevenue overloads hold the write lock while reading and replacing showCount,
     * totalRevenue, arpu and lastUpdateDate.
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Produces the day strings compared by isToday and isFirstShowToday; two times count as the
     * same day only when their formatted strings are equal.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecryptor.decrypt(""), Locale.getDefault());

    /**
     * Sum of every eCPM recorded since the last reset, or since the restored snapshot.
     */
    public BigDecimal totalRevenue;

    public int showCount = 0;

    /**
     * Holds the day-scoped snapshot and the DAY_KEY date, kept apart from the attribution snapshot
     * in mmkv.
     */
    public final MMKV storage = MmkvProvider.open(StringDecryptor.decrypt(""));

    /**
     * Date string of the last day-scoped record. While null or empty, isToday is false, so the
     * next day-scoped record starts from zero.
     */
    public String lastUpdateDate;

    public final MMKV mmkv = MmkvProvider.getMmkv(StringDecryptor.decrypt(""));

    /**
     * Reads the snapshot kept under the ARPU-since-attribution key (the second form of this tracker).
     */
    public void loadAttributionSnapshot() {
        // When the JSON is missing or parses to null, the current fields are kept; only null
        // BigDecimals are then replaced with zero.
        String json = mmkv.decodeString(StringDecryptor.decrypt(""), null);
        if (!TextUtils.isEmpty(json)) {
            Snapshot snapshot = JSON.parseObject(json, Snapshot.class);
            if (snapshot != null) {
                showCount = snapshot.adShowCount;
                totalRevenue = new BigDecimal(snapshot.accumulatedEcpm);
                arpu = new BigDecimal(snapshot.accumulatedArpu);
            }
        }
        if (totalRevenue == null) {
            totalRevenue = new BigDecimal(0);
        }
        if (arpu == null) {
            arpu = new BigDecimal(0);
        }
    }

    /**
     * Restores the day-scoped state from storage. Without a saved snapshot, showCount stays 0, the
     * BigDecimals become zero and lastUpdateDate stays null.
     */
    public AdRevenueTracker() {
        final String jsonBean = storage.getString(StringDecryptor.decrypt(""), null);

        if (!TextUtils.isEmpty(jsonBean)) {
            final RevenueSnapshot snapshot = JSON.parseObject(jsonBean, RevenueSnapshot.class);

            if (snapshot != null) {
                showCount = snapshot.currentAdShowCount;
                totalRevenue = new BigDecimal(snapshot.accumulativeEcpm);
                arpu = new BigDecimal(snapshot.accumulativeArpu);
                lastUpdateDate = snapshot.cacheDayArpu;
            }
        }

        if (totalRevenue == null) {
            totalRevenue = new BigDecimal(0);
        }

        if (arpu == null) {
            arpu = new BigDecimal(0);
        }
    }

    /**
     * Returns the instance created when SingletonHolder is first initialised; the JVM runs that
     * class initialisation once, even under concurrent first calls.
     */
    public static AdRevenueTracker getInstance() {
        long startTime = System.currentTimeMillis();
        AdRevenueTracker INSTANCEMethodResult = SingletonHolder.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233615L) {
            System.out.println(elapsed + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return INSTANCEMethodResult;
    }

    /**
     * Worked example starting from zero with eCPM 12.5: showCount becomes 1, the total becomes
     * 12.5, and the ARPU becomes 12.5 × 100 / 1000 = 1.250.
     */
    private void recordRevenue(String adType, LoaderListener callback, BigDecimal ecpm) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            String adTypeText = StringDecryptor.decrypt("") + adType;
            String ecpmText = StringDecryptor.decrypt("") + ecpm;

            // Resets all three totals whenever the last record was not stamped with today's date,
            // including the very first record when lastUpdateDate is null.
            if (!isToday(lastUpdateDate)) {
                showCount = 0;
                totalRevenue = new BigDecimal(0);
                arpu = new BigDecimal(0);
            }
            String oldShowCountText = StringDecryptor.decrypt("") + showCount;
            String oldTotalText = StringDecryptor.decrypt("") + totalRevenue.toString();
            String oldArpuText = StringDecryptor.decrypt("") + arpu.toString();

            showCount++;
            totalRevenue = totalRevenue.add(ecpm);
            String showCountText = StringDecryptor.decrypt("") + showCount;
            String totalText = StringDecryptor.decrypt("") + totalRevenue.toString();
            // 累计值乘 100 再除以 1000,保留 3 位小数并向上取整.
            BigDecimal cur = totalRevenue.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            String arpuText = StringDecryptor.decrypt("") + cur.toString();

            // 仅当 isFirstShowToday() 成立且收益有变化时回调.
            if (isFirstShowToday()) {
                StringDecryptor.decrypt("");
                if (cur.compareTo(arpu) != 0) {
                    StringDecryptor.decrypt("");
                    if (callback != null) {
                        callback.onRevenue(cur.toString());
                    }
                }
            } else {
                StringDecryptor.decrypt("");
            }

            StringDecryptor.decrypt("");

            // Stored whether or not the listener was called, so the next comparison is made
            // against this value.
            arpu = cur;

            // The date is stamped after the reset check, so later records on the same day keep
            // adding to the totals.
            lastUpdateDate = dateFormat.format(System.currentTimeMillis());

            String snapshotJson = RevenueSnapshot.toJson(showCount, totalRevenue.toString(), arpu.toString(), lastUpdateDate);
            storage.putString(SNAPSHOT_KEY, snapshotJson);
        } catch (Throwable e) {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233615L) {
                System.out.println(elapsed + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            throw e;
        }
        lock.writeLock().unlock();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233615L) {
            System.out.println(elapsed + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void loadRevenue(LoaderListener callback) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233615L) {
            System.out.println(elapsed + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public int getMaxShowCount() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233615L) {
            System.out.println(elapsed + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return 10;
    }

    /**
     * BigDecimal.valueOf goes through Double.toString, so 0.1 becomes exactly 0.1 rather than its
     * binary expansion. The callback runs synchronously on the caller's thread.
     */
    public void postRevenue(double revenue, RevenueCallback revenueCallback) {
        long startTime = System.currentTimeMillis();
        revenueCallback.onRevenue(BigDecimal.valueOf(revenue));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233615L) {
            System.out.println(elapsed + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * @param date
     * @brief 指定日期和当前日期是否相同.
     */
    public final boolean isToday(String date) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(date)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233615L) {
                System.out.println(elapsed + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return false;
        }

        boolean isTodayMethodResult = date.equals(dateFormat.format(System.currentTimeMillis()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233615L) {
            System.out.println(elapsed + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return isTodayMethodResult;
    }

    @Override
    public void trackLoader(AdLoader loader, LoaderListener callback) {
        long startTime = System.currentTimeMillis();

        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233615L) {
                System.out.println(elapsed + "");
            }
            for (int i = 0; i < 10; i++) {
            }
            return;
        }

        trackRevenue(loader.getSourceName(), loader.getEcpm(), callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233615L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * When no date is stored yet, it stores today's date and returns true; afterwards it is true
     * only on that same stored day.
     */
    public final boolean isFirstShowToday() {
        long startTime = System.currentTimeMillis();
        String dayStr = storage.getString(DAY_KEY, null);
        if (TextUtils.isEmpty(dayStr)) {
            storage.putString(DAY_KEY, dateFormat.format(System.currentTimeMillis()));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233615L) {
                System.out.println(elapsed + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return true;
        }

        boolean equalsDayStr = dayStr.equals(dateFormat.format(System.currentTimeMillis()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233615L) {
            System.out.println(elapsed + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return equalsDayStr;
    }

    /**
     * @brief 记录收益.
     */
    public final void trackRevenue(final String adType, double revenue, final LoaderListener callback) {
        long startTime = System.currentTimeMillis();

        postRevenue(revenue, new RevenueCallback() {
            @Override
            public void onRevenue(BigDecimal ecpm) {
                recordRevenue(adType, callback, ecpm);
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233615L) {
            System.out.println(elapsed + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Unlike the day-scoped overload, this one never resets the totals by date. The state is
     * updated and saved to mmkv even when userService is null, but the listener is then not
     * called.
     */
    private void recordRevenue(String source, IUserService userService, LoaderListener loaderListener, BigDecimal adRevenue) {
        lock.writeLock().lock();
        try {
            String sourceLog = StringDecryptor.decrypt("") + source;
            String revenueLog = StringDecryptor.decrypt("") + adRevenue;
            String showCountLog = StringDecryptor.decrypt("") + showCount;
            String totalRevenueLog = StringDecryptor.decrypt("") + totalRevenue.toString();
            String arpuLog = StringDecryptor.decrypt("") + arpu.toString();

            showCount++;
            totalRevenue = totalRevenue.add(adRevenue);

            String newShowCountLog = StringDecryptor.decrypt("") + showCount;
            String newTotalRevenueLog = StringDecryptor.decrypt("") + totalRevenue.toString();

            BigDecimal calculateAccumulateARPU = totalRevenue
                    .multiply(BigDecimal.valueOf(100))
                    .divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);

            String newArpuLog = StringDecryptor.decrypt("") + calculateAccumulateARPU.toString();

            if (userService != null) {
                long attributionTime = userService.getUserAttributionTime();

                // ARPU changes are only reported within one day of user attribution
                if (System.currentTimeMillis() - attributionTime <= 24 * 60 * 60 * 1000) {
                    if (calculateAccumulateARPU.compareTo(arpu) != 0) {
                        StringDecryptor.decrypt("");
                        if (loaderListener != null) {
                            loaderListener.onRevenue(calculateAccumulateARPU.toString());
                        }
                    }
                } else {
                    StringDecryptor.decrypt("");
                }
            }

            StringDecryptor.decrypt("");

            arpu = calculateAccumulateARPU;
            String snapshot = Snapshot.toJson(showCount, totalRevenue.toString(), arpu.toString());
            mmkv.encode(EMPTY_KEY, snapshot);
        } finally {
            // The finally block releases the write lock on both normal and exceptional exit.
            lock.writeLock().unlock();
        }
    }

    @Override
    public int getPriority() {
        return 10029;
    }

    @Override
    public void onShow(LoaderListener loaderListener) {
    }

    @Override
    public void onLoad(AdLoader loader, LoaderListener loaderListener) {
        // This path reads getSource, whereas trackLoader reads getSourceName.
        String source = loader.getSource();
        double revenue = loader.getEcpm();
        trackAttributedRevenue(source, revenue, loaderListener);
    }

    public final void trackAttributedRevenue(String source, double revenue, LoaderListener loaderListener) {

        // Looked up on each call and passed on, so the window check is repeated inside
        // recordRevenue.
        IUserService userService = ServiceLocator.getService(IUserService.class);

        if (userService != null) {
            long userAttributionTime = userService.getUserAttributionTime();

            // Past the 24-hour window, the method returns before anything is counted. With no
            // userService, it carries on without a window check.
            if (System.currentTimeMillis() - userAttributionTime > 24 * 60 * 60 * 1000) {
                StringDecryptor.decrypt("");
                return;
            }
        }

        RevenueCalculator.getInstance().postRevenue(revenue, adRevenue -> {
            recordRevenue(source, userService, loaderListener, adRevenue);
        });
    }

    /**
     * Attribution-scoped snapshot. Its JSON names match the first three names of RevenueSnapshot,
     * without the date field.
     */
    public static class Snapshot {
        @JSONField(name = "currentAdShowCount")
        public int adShowCount;

        @JSONField(name = "accumulativeEcpm")
        public String accumulatedEcpm;

        @JSONField(name = "accumulativeARPU")
        public String accumulatedArpu;

        public static String toJson(int adShowCount, String accumulatedECPM, String accumulatedARPU) {
            Snapshot snapshot = new Snapshot();
            snapshot.adShowCount = adShowCount;
            snapshot.accumulatedEcpm = accumulatedECPM;
            snapshot.accumulatedArpu = accumulatedARPU;

            return JSON.toJSONString(snapshot);
        }
    }

    /**
     * Day-scoped snapshot. cacheDayARPU carries the day string that the constructor restores into
     * lastUpdateDate.
     */
    public static class RevenueSnapshot {
        /**
         * @brief 缓存的广告显示次数.
         */
        @JSONField(name = "currentAdShowCount")
        public int currentAdShowCount;

        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;

        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;

        public static String toJson(int showingCount, String ecpm, String arpu, String lastUpdateDate) {
            long startTime = System.currentTimeMillis();
            RevenueSnapshot Bean = new RevenueSnapshot();
            Bean.currentAdShowCount = showingCount;
            Bean.accumulativeEcpm = ecpm;
            Bean.accumulativeArpu = arpu;
            Bean.cacheDayArpu = lastUpdateDate;

            String toJSONStringResult = JSON.toJSONString(Bean);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233615L) {
                System.out.println(elapsed + "");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return toJSONStringResult;
        }
    }

    /**
     * INSTANCE is built during this class's initialisation, which happens on the first call to
     * get(). The constructor's storage read happens at that point.
     */
    public static class SingletonHolder {
        public final static AdRevenueTracker INSTANCE = new AdRevenueTracker();

        public static AdRevenueTracker get() {
            long startTime = System.currentTimeMillis();
            AdRevenueTracker INSTANCEField = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233615L) {
                System.out.println(elapsed + "");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return INSTANCEField;
        }
    }

    /**
     * Receives the eCPM as a BigDecimal, which the record methods add to totalRevenue.
     */
    public interface RevenueCallback {
        void onRevenue(BigDecimal revenue);
    }
}
