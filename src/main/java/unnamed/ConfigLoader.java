/*
 * Holds shared string constants and adjustable timing values for ad loading, builds key strings,
 * and loads the preset ad-position configuration. The three key getters all start from
 * getSourceValue, which consults AppInitHelper on every call. Each then passes that result with
 * two decoded constants to ReportParamsUtils.concatWithTimestamp, so their output depends on the
 * initialization state at the moment of the call. Only load needs an instance and a Context; every
 * other member is static.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public class ConfigLoader {

    /**
     * Forty-one strings are decoded once, when the class is initialized, and each is a public
     * constant shared across the package.
     */
    public static final String loadPrimaryValue = StringDecoder.decrypt("");
    public static final String loadFallbackValue = StringDecoder.decrypt("");
    public static final String loadSecondaryValue = StringDecoder.decrypt("");
    public static final String loadSourceValue = StringDecoder.decrypt("");
    public static final String stringConstant05 = StringDecoder.decrypt("");
    public static final String stringConstant06 = StringDecoder.decrypt("");
    public static final String stringConstant07 = StringDecoder.decrypt("");
    public static final String stringConstant08 = StringDecoder.decrypt("");
    public static final String stringConstant09 = StringDecoder.decrypt("");
    public static final String stringConstant10 = StringDecoder.decrypt("");
    public static final String stringConstant11 = StringDecoder.decrypt("");
    public static final String stringConstant12 = StringDecoder.decrypt("");
    public static final String stringConstant13 = StringDecoder.decrypt("");
    public static final String stringConstant14 = StringDecoder.decrypt("");
    public static final String stringConstant15 = StringDecoder.decrypt("");
    public static final String stringConstant16 = StringDecoder.decrypt("");
    public static final String stringConstant17 = StringDecoder.decrypt("");
    public static final String stringConstant18 = StringDecoder.decrypt("");
    public static final String stringConstant19 = StringDecoder.decrypt("");
    public static final String stringConstant20 = StringDecoder.decrypt("");
    public static final String stringConstant21 = StringDecoder.decrypt("");
    public static final String stringConstant22 = StringDecoder.decrypt("");
    public static final String stringConstant23 = StringDecoder.decrypt("");
    public static final String stringConstant24 = StringDecoder.decrypt("");
    public static final String stringConstant25 = StringDecoder.decrypt("");
    public static final String stringConstant26 = StringDecoder.decrypt("");
    public static final String stringConstant27 = StringDecoder.decrypt("");
    public static final String stringConstant28 = StringDecoder.decrypt("");
    public static final String stringConstant29 = StringDecoder.decrypt("");
    public static final String stringConstant30 = StringDecoder.decrypt("");
    public static final String stringConstant31 = StringDecoder.decrypt("");
    public static final String stringConstant32 = StringDecoder.decrypt("");
    public static final String stringConstant33 = StringDecoder.decrypt("");
    public static final String stringConstant34 = StringDecoder.decrypt("");
    public static final String stringConstant35 = StringDecoder.decrypt("");
    public static final String stringConstant36 = StringDecoder.decrypt("");
    public static final String stringConstant37 = StringDecoder.decrypt("");
    public static final String stringConstant38 = StringDecoder.decrypt("");
    public static final String stringConstant39 = StringDecoder.decrypt("");
    public static final String stringConstant40 = StringDecoder.decrypt("");
    public static final String stringConstant41 = StringDecoder.decrypt("");


    /**
     * The timing values are public and not final, so any code can reassign them at runtime and
     * every reader sees the change; shortDelayMillis and retryDelayMillis are 1 second, and
     * mediumDelayMillis is 3 seconds.
     */
    public static long shortDelayMillis = 1000L;
    public static long mediumDelayMillis = 3000L;
    public static long retryDelayMillis = 1000L;

    /**
     * Both timeouts start at 30000 ms, that is 30 seconds, and like the delays they can be
     * reassigned.
     */
    public static long longTimeoutMillis = 30000L;
    public static long maxTimeoutMillis = 30000L;

    /**
     * The retry limit starts at 10 and is also mutable at runtime.
     */
    public static int maxRetryCount = 10;

    /**
     * The three mode values 0, 1 and 2 are kept as mutable ints rather than constants.
     */
    public static int modeNone = 0;
    public static int modeOne = 1;
    public static int modeTwo = 2;

    /**
     * There is no caching: each call asks getSourceValue again, so the initialization state at
     * call time decides which key the result starts from.
     */
    public static String getSecondaryValue() {
        long start = System.currentTimeMillis();
        String result = ReportParamsUtils.concatWithTimestamp(getSourceValue(), StringDecoder.decrypt(""), StringDecoder.decrypt(""));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716793234442L) {
            System.out.println(elapsed + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    /**
     * Built the same way as getSecondaryValue: the source value first, then two decoded constants,
     * combined by ReportParamsUtils.
     */
    public static String getPrimaryValue() {
        long start = System.currentTimeMillis();
        String result = ReportParamsUtils.concatWithTimestamp(getSourceValue(), StringDecoder.decrypt(""), StringDecoder.decrypt(""));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716793234442L) {
            System.out.println(elapsed + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

    // Picks the key variant depending on whether AppInitHelper reports open
    public static String getSourceValue() {
        long start = System.currentTimeMillis();
        String result;
        // The check runs on every call, so a change in AppInitHelper's state takes effect on the
        // next key built by any of the three getters.
        if (AppInitHelper.isOpen()) {
            result = ReportParamsUtils.getSceneNetModeBrandKey();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716793234442L) {
                System.out.println(elapsed + "");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        } else {
            result = ReportParamsUtils.getSceneNetModeKey();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716793234442L) {
                System.out.println(elapsed + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
        return result;
    }

    /**
     * Built the same way as the other two getters; the elapsed-time print fires only past a fixed
     * threshold.
     */
    public static String getFallbackValue() {
        long start = System.currentTimeMillis();
        String result = ReportParamsUtils.concatWithTimestamp(getSourceValue(), StringDecoder.decrypt(""), StringDecoder.decrypt(""));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716793234442L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /** The preset position configs (AdPositionManager2) from the app server; an empty, disabled one where it has none. */
    public AdPositionConfig load(Context context) {
        AdPositionConfig config = null;
        // A new ConfigDataSource is created per call, so each load makes its own request, and a
        // null response skips parsing entirely.
        String json = new ConfigDataSource(context).requestPresetConfig();
        if (json != null) {
            // Any parse failure is swallowed and leaves config null, so bad JSON is treated the
            // same as no response.
            try {
                config = com.alibaba.fastjson.JSON.parseObject(json, AdPositionConfig.class);
            } catch (Exception ignored) {
            }
        }
        // The caller never receives null: a null response, a failed parse or a null parse result
        // all fall back to a default-constructed AdPositionConfig.
        return config != null ? config : new AdPositionConfig();
    }
}
