package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.cyridor.yun.common.base.services.IUserService;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdRevenueTracker implements RevenueObserver {
    public static final String STORAGE_KEY = StringDecryptor.decrypt("");
    public static final String EMPTY_KEY = StringDecryptor.decrypt("");
    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    public final MMKV mmkv;

    public BigDecimal totalRevenue, arpu;
    public int showCount = 0;

    public AdRevenueTracker() {
        mmkv = MmkvProvider.getMmkv(StringDecryptor.decrypt(""));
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
        String source = loader.getSource();
        double revenue = loader.getEcpm();
        trackRevenue(source, revenue, loaderListener);
    }

    public final void trackRevenue(String source, double revenue, LoaderListener loaderListener) {

        IUserService userService = ServiceLocator.getService(IUserService.class);

        if (userService != null) {
            long userAttributionTime = userService.getUserAttributionTime();

            if (System.currentTimeMillis() - userAttributionTime > 24 * 60 * 60 * 1000) {
                StringDecryptor.decrypt("");
                return;
            }
        }

        RevenueCalculator.getInstance().postRevenue(revenue, adRevenue -> {
            recordRevenue(source, userService, loaderListener, adRevenue);
        });
    }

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
}
