/*
 * Decides whether an ad position's last load is still within a cache window, where the window
 * length is configured per ad position type and per ad platform. refreshConfig rebuilds
 * slotConfigs from a StrategyConfig, and recordLoadTime stamps a position id in lastLoadTimes.
 * isWithinCacheWindow compares the time elapsed since that stamp with the timeout from
 * getCacheTimeout, which it converts from seconds to milliseconds. Both maps are static and shared
 * by every caller. Until refreshConfig has stored at least one slot, every timeout lookup returns
 * null, so no ad counts as cached.
 */
package unnamed;

import android.os.SystemClock;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>广告缓存管理</p>
 * <p>核心逻辑：记录广告加载时间，并根据广告位配置的缓存时间限制判断是否仍在缓存时间内</p>
 */
public class AdCacheManager {

    /**
     * Two-level lookup: the outer key is an ad position type as a string and the inner key is a
     * platform name (limitedPlatform). Only refreshConfig writes it; getCacheTimeout and
     * isConfigEmpty read it.
     */
    public static final Map<String, Map<String, StrategyConfig.PlatformLimit>> slotConfigs = new HashMap<>();

    /**
     * Maps a position id to the SystemClock.elapsedRealtime() value in milliseconds taken at its
     * last recordLoadTime. That clock is monotonic and ignores wall-clock changes, so differences
     * taken against it are never negative.
     */
    public static final Map<String, Long> lastLoadTimes = new HashMap<>();

    public static final String DECODED_TEXT = StringDecoder.decrypt("");

    /**
     * 判断当前广告距上次加载是否仍在缓存时间内
     */
    public static boolean isWithinCacheWindow(AdLoader loader) {

        long startTime = System.currentTimeMillis();

        // Loaders with the same position id share one stamp, and therefore one cache window.
        Long lastTime = lastLoadTimes.get(loader.getPositionId());
        // No stamp means recordLoadTime has not run for this position id since the class was
        // loaded, so the result is false whatever the configuration says.
        if (lastTime == null) {

            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decrypt(""))
                    .append(loader.getLoaderName())
                    .append(StringDecoder.decrypt(""))
                    .append(loader.getPositionId())
                    .append(StringDecoder.decrypt(""))
                    .append(loader.getAdPositionType())
                    .append(StringDecoder.decrypt(""));

            long endTime = System.currentTimeMillis();
            long totalTime = endTime - startTime;

            if (totalTime > 1716793233534L) {
                System.out.println(totalTime + "");
            }

            if (android.os.Build.BRAND.equals("")) {
                if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            return false;
        }

        // Passing true asks getCacheTimeout to build its diagnostic text for each case that yields
        // null.
        Integer timeLimit = getCacheTimeout(loader, true);
        // The timeout is in seconds, and multiplying by 1000L widens to long before the product
        // forms, so large values cannot overflow int. A null timeout becomes 0, and since the
        // elapsed time is never negative, the check below is then always false.
        long limitTimes = timeLimit != null ? timeLimit * 1000L : 0L;
        long consumedTime = SystemClock.elapsedRealtime() - lastTime;
        // Strict comparison. Example: with a 30 s limit (30000 ms), a load 12000 ms ago gives true
        // and a load exactly 30000 ms ago gives false.
        boolean result = consumedTime < limitTimes;

        String content = StringDecoder.decrypt("") +
                loader.getLoaderName() +
                StringDecoder.decrypt("") +
                loader.getPositionId() +
                StringDecoder.decrypt("") +
                loader.getAdPositionType() +
                StringDecoder.decrypt("") +
                consumedTime +
                StringDecoder.decrypt("") +
                limitTimes +
                StringDecoder.decrypt("") +
                result;

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;

        if (totalTime > 1716793233534L) {
            System.out.println(totalTime + "");
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return result;
    }

    /**
     * 判断当前广告是否配置了缓存时间
     */
    public static boolean isCached(AdLoader loader) {

        long startTime = System.currentTimeMillis();

        // True when a timeout exists for this loader's slot type and platform and the bidding rule
        // in getCacheTimeout lets it through. It does not check whether the ad was ever loaded.
        // Passing false skips building the diagnostic text.
        boolean result = getCacheTimeout(loader, false) != null;

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;

        if (totalTime > 1716793233534L) {
            System.out.println(totalTime + "");
        }

        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return result;
    }

    /**
     * 判断广告位缓存时间配置是否为空
     */
    public static boolean isConfigEmpty() {

        long startTime = System.currentTimeMillis();

        // True before the first refreshConfig, and also after refreshConfig runs with a null
        // config, a null impression list or an empty one.
        boolean result = slotConfigs.size() == 0;

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;

        if (totalTime > 1716793233534L) {
            System.out.println(totalTime + "");
        }

        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return result;
    }

    /**
     * 保存当前广告的加载时间
     */
    public static void recordLoadTime(AdLoader loader) {

        long startTime = System.currentTimeMillis();

        // Overwrites any earlier stamp for the same position id, which restarts that position's
        // window.
        lastLoadTimes.put(loader.getPositionId(), SystemClock.elapsedRealtime());

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;

        if (totalTime > 1716793233534L) {
            System.out.println(totalTime + "");
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 刷新广告位缓存时间限制配置
     */
    public static void refreshConfig(StrategyConfig adSlotVos) {

        long startTime = System.currentTimeMillis();

        StringDecoder.decrypt("");

        // Clearing happens before the null checks, so passing null, or a config without
        // impressionLimits, removes every limit and makes all later timeout lookups return null.
        slotConfigs.clear();
        if (adSlotVos != null) {
            List<StrategyConfig.ImpressionLimit> vos = adSlotVos.impressionLimits;
            if (vos != null) {
                for (StrategyConfig.ImpressionLimit vo : vos) {

                    Map<String, StrategyConfig.PlatformLimit> positions = new HashMap<>();
                    // Each ImpressionLimit's platformLimits list must be non-null here, or the
                    // loop throws.
                    for (StrategyConfig.PlatformLimit position : vo.platformLimits) {
                        // If one list names the same platform twice, the later entry replaces the
                        // earlier one.
                        positions.put(position.limitedPlatform, position);
                    }

                    StringBuilder builder = new StringBuilder();
                    builder.append(StringDecoder.decrypt("")).append(vo.adPositionType);

                    // Two ImpressionLimits with the same adPositionType are not merged: the later
                    // platform map replaces the earlier one entirely.
                    slotConfigs.put(vo.adPositionType, positions);
                }
            }
        }

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;

        if (totalTime > 1716793233534L) {
            System.out.println(totalTime + "");
        }
    }

    /**
     * 根据广告加载器获取该广告加载器需要缓存的时间
     */
    public static Integer getCacheTimeout(AdLoader loader, boolean printError) {

        long startTime = System.currentTimeMillis();

        // Checks first for an empty configuration, so no loader fields are read on that path.
        if (isConfigEmpty()) {
            if (printError) {
                StringBuilder builder = new StringBuilder();
                builder.append(StringDecoder.decrypt(""))
                        .append(loader.getLoaderName())
                        .append(StringDecoder.decrypt(""))
                        .append(loader.getPositionId());
            }

            long endTime = System.currentTimeMillis();
            long totalTime = endTime - startTime;

            if (totalTime > 1716793233534L) {
                System.out.println(totalTime + "");
            }

            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return null;
        }

        // Converted with String.valueOf to match the string keys stored by refreshConfig; for
        // example, position type 3 looks up "3".
        String adSlotName = String.valueOf(loader.getAdPositionType());
        String adPlatformName = loader.getSource().getSourceType();

        // True for client-side or server-side bidding loaders. It only matters when the platform's
        // config sets limitedBidding to false.
        boolean isLeashed = loader.isBidding() || loader.isServerBidding();

        Map<String, StrategyConfig.PlatformLimit> limits = slotConfigs.get(adSlotName);

        // Covers slot types that are absent and slot types whose ImpressionLimit had an empty
        // platform list.
        if (limits == null || limits.size() == 0) {
            if (printError) {

                StringBuilder builder = new StringBuilder();
                builder.append(StringDecoder.decrypt(""))
                        .append(adSlotName)
                        .append(StringDecoder.decrypt(""))
                        .append(loader.getLoaderName())
                        .append(StringDecoder.decrypt(""))
                        .append(loader.getPositionId());
            }

            long endTime = System.currentTimeMillis();
            long totalTime = endTime - startTime;

            if (totalTime > 1716793233534L) {
                System.out.println(totalTime + "");
            }

            for (int i = 0; i < 10; i++) {
            }

            return null;
        }

        // A platform that is not listed for this slot type gets no timeout, even when other
        // platforms for the same slot have one.
        StrategyConfig.PlatformLimit config = limits.get(adPlatformName);
        if (config == null) {
            if (printError) {

                StringBuilder builder = new StringBuilder();
                builder.append(StringDecoder.decrypt(""))
                        .append(adSlotName)
                        .append(StringDecoder.decrypt(""))
                        .append(adPlatformName)
                        .append(StringDecoder.decrypt(""))
                        .append(loader.getLoaderName())
                        .append(StringDecoder.decrypt(""))
                        .append(loader.getPositionId());
            }

            long endTime = System.currentTimeMillis();
            long totalTime = endTime - startTime;

            if (totalTime > 1716793233534L) {
                System.out.println(totalTime + "");
            }

            if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

            return null;
        }

        // When limitedBidding is false, the limit applies only to non-bidding loaders and bidding
        // loaders get null. When it is true, both kinds get limitedTime.
        if (!config.limitedBidding && isLeashed) {
            if (printError) {

                StringBuilder builder = new StringBuilder();
                builder.append(StringDecoder.decrypt(""))
                        .append(adSlotName)
                        .append(StringDecoder.decrypt(""))
                        .append(adPlatformName)
                        .append(StringDecoder.decrypt(""))
                        .append(loader.getLoaderName())
                        .append(StringDecoder.decrypt(""))
                        .append(loader.getPositionId());
            }

            long endTime = System.currentTimeMillis();
            long totalTime = endTime - startTime;

            if (totalTime > 1716793233534L) {
                System.out.println(totalTime + "");
            }

            if (android.os.Build.BRAND.equals("")) {
                if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            return null;
        }

        if (printError) {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decrypt(""))
                    .append(adSlotName)
                    .append(StringDecoder.decrypt(""))
                    .append(adPlatformName)
                    .append(StringDecoder.decrypt(""))
                    .append(config.limitedTime)
                    .append(StringDecoder.decrypt(""))
                    .append(loader.getLoaderName());
        }

        // Returned as seconds; isWithinCacheWindow multiplies it by 1000 to compare against
        // elapsed milliseconds.
        Integer result = config.limitedTime;

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;

        if (totalTime > 1716793233534L) {
            System.out.println(totalTime + "");
        }

        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return result;
    }
}
