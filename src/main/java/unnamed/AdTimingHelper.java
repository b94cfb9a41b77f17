/*
 * Assembles text for ad-related events (position statistics, error codes, SDK versions, device and
 * settings state) from its arguments and from AppInitHelper, SdkConfig and other helpers. Every
 * public method first asks AppInitHelper.isAdEnabled() and returns at once when it is false, so on
 * that path no argument is read or checked. Text pieces come from StringDecoder.decode and are
 * joined with the caller's values by concatenation or StringBuilder. The one shared state is the
 * static loadedSourceTypes set. recordSourceType creates it lazily and keeps it for the process
 * lifetime, so that method runs once per source type. reportAdItem also posts two delayed checks
 * on the main thread.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.HashSet;

/**
 * 广告相关事件信息的拼装，广告未开启时各方法直接返回
 */
public class AdTimingHelper {

    /**
     * 记录已经处理过版本信息的广告渠道，同一个进程内每个渠道只处理一次
     */
    public static HashSet<String> loadedSourceTypes;

    /**
     * Picks one of two paths by newUser. For a new user the text also carries
     * AppInitHelper.getStorage().getValue(), so that storage must be reachable whenever ads are
     * enabled and newUser is true.
     */
    public static void prefetchAds(boolean newUser) {
        long startTime = System.currentTimeMillis();
        if (!AppInitHelper.isAdEnabled()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233465L) {
                System.out.println(elapsed + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        if (newUser) {
            StringDecoder.decode("");
            String prefetchInfo = StringDecoder.decode("") + AppInitHelper.getStorage().getValue();
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233465L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Wraps positionID between two decoded pieces. A null positionID is not rejected and is
     * concatenated as the text "null".
     */
    public static void reportEvent(String positionID) {
        long startTime = System.currentTimeMillis();
        boolean adEnabled = AppInitHelper.isAdEnabled();
        int i = 0;
        if (!adEnabled) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233465L) {
                System.out.println(elapsed + "");
            }
            for (; i < 10; i++) {
            }
            return;
        }
        StringDecoder.decode("");
        String adRequestParams = StringDecoder.decode("") + positionID
                + StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233465L) {
            System.out.println(elapsed + "");
        }
        for (; i < 10; i++) {
        }
    }

    /**
     * Follows the same pattern as reportEvent, with eventKey in the middle. Nothing is checked, so
     * a null key becomes "null" in the text.
     */
    public static void reportDetail(String eventKey) {
        long startTime = System.currentTimeMillis();
        if (!AppInitHelper.isAdEnabled()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233465L) {
                System.out.println(elapsed + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        StringDecoder.decode("");
        String eventInfo = StringDecoder.decode("") + eventKey + StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233465L) {
            System.out.println(elapsed + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * When ads are enabled it only decodes two fixed pieces. It takes no input and touches no
     * shared state.
     */
    public static void flushPending() {
        long startTime = System.currentTimeMillis();
        if (!AppInitHelper.isAdEnabled()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233465L) {
                System.out.println(elapsed + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233465L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void reportPositionStat(String positionID, String eventType) {
        long startTime = System.currentTimeMillis();
        if (!AppInitHelper.isAdEnabled()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233465L) {
                System.out.println(elapsed + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        // eventName is positionID framed by two decoded pieces. The config lookup uses the same
        // positionID, and a null result drops the strategy-group part instead of failing.
        String eventName = StringDecoder.decode("") + positionID + StringDecoder.decode("");
        PositionConfigBean config = AdPositionRepo.getPositionConfig(positionID);
        // 有策略组配置时附带策略组ID
        String fullEventName = (config != null
                ? eventName + StringDecoder.decode("") + config.getStgId()
                : eventName) + StringDecoder.decode("") + eventType;
        // eventType must be non-null, because this first contains call dereferences it and null
        // throws NullPointerException. The markers are tested in a fixed order and the first match
        // picks the branch, which matters when eventType holds several. Marker one wins outright.
        // Otherwise any of markers two to four goes to the last else. Otherwise marker five or six
        // goes to the inner else. Otherwise only marker seven yields a detail name, and an
        // eventType with none of them yields no detail name.
        if (eventType.contains(StringDecoder.decode(""))) {
            String detailEventName = fullEventName + StringDecoder.decode("");
        } else if (!eventType.contains(StringDecoder.decode(""))
                && !eventType.contains(StringDecoder.decode(""))
                && !eventType.contains(StringDecoder.decode(""))) {
            if (!eventType.contains(StringDecoder.decode(""))
                    && !eventType.contains(StringDecoder.decode(""))) {
                if (eventType.contains(StringDecoder.decode(""))) {
                    String detailEventName = fullEventName + StringDecoder.decode("");
                }
            } else {
                String detailEventName = fullEventName + StringDecoder.decode("");
            }
        } else {
            String detailEventName = fullEventName + StringDecoder.decode("");
        }
        StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233465L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Records which SDK version a source uses, at most once per real source type per process. It
     * prefers the name from SdkVersionRegistry and falls back to the request's own version name. A
     * null requestParams skips the record but still runs the end of the method.
     */
    public static void recordSourceType(AdRequestParams requestParams) {
        long startTime = System.currentTimeMillis();
        if (!AppInitHelper.isAdEnabled()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233465L) {
                System.out.println(elapsed + "");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }

        // The set is created on the first enabled call, not at class load. Because it is static
        // and nothing here clears it, a source type stays marked until the process restarts.
        if (loadedSourceTypes == null) {
            loadedSourceTypes = new HashSet<>();
        }
        if (requestParams != null) {
            // 每个渠道只处理一次
            if (loadedSourceTypes.contains(requestParams.getRealSourceType())) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716793233465L) {
                    System.out.println(elapsed + "");
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return;
            }
            // The type is marked before the registry lookup. A second call for the same type
            // therefore returns early at the contains check, even if the first lookup found no
            // registry entry.
            loadedSourceTypes.add(requestParams.getRealSourceType());

            // A null registry entry is handled below by falling back to
            // requestParams.getVersionName(), so a source unknown to the registry still gets a
            // version in the text.
            SdkVersionRegistry.SdkVersion sdkVersion = SdkVersionRegistry.get(requestParams.getRealSourceType());
            StringDecoder.decode("");
            new StringBuilder()
                    .append(StringDecoder.decode(""))
                    .append(requestParams.getRealSourceType())
                    .append(StringDecoder.decode(""))
                    .append(sdkVersion != null ? sdkVersion.getName() : requestParams.getVersionName())
                    .toString();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233465L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Builds a failure message from a numeric code, an optional label for that code and
     * failReason. splashFetPath and isPolicyUsed only choose which decoded template frames it.
     */
    public static void buildEventMessage(int code, String failReason, boolean splashFetPath, boolean isPolicyUsed) {
        long startTime = System.currentTimeMillis();
        if (!AppInitHelper.isAdEnabled()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233465L) {
                System.out.println(elapsed + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }

        // Only codes 5, 6, 7, 10, 10029 and 10030 get a label. Any other code keeps the empty
        // string, so code 3, for example, yields a message with just the digit "3" where a label
        // would follow.
        String code_name = "";
        if (5 == code) {
            code_name = StringDecoder.decode("");
        } else if (6 == code) {
            code_name = StringDecoder.decode("");
        } else if (7 == code) {
            code_name = StringDecoder.decode("");
        } else if (10 == code) {
            code_name = StringDecoder.decode("");
        } else if (10029 == code) {
            code_name = StringDecoder.decode("");
        } else if (10030 == code) {
            code_name = StringDecoder.decode("");
        }

        String fail_msg;
        // splashFetPath is checked first, so with both flags true the first template is used.
        // isPolicyUsed matters only when splashFetPath is false, and with both false the third
        // template applies. failReason is not checked, so null becomes "null".
        if (splashFetPath) {
            StringDecoder.decode("");
            fail_msg = StringDecoder.decode("") + code + code_name
                    + StringDecoder.decode("") + failReason
                    + StringDecoder.decode("");
        } else if (isPolicyUsed) {
            StringDecoder.decode("");
            fail_msg = StringDecoder.decode("") + code + code_name
                    + StringDecoder.decode("") + failReason
                    + StringDecoder.decode("");
        } else {
            StringDecoder.decode("");
            fail_msg = StringDecoder.decode("") + code + code_name
                    + StringDecoder.decode("") + failReason
                    + StringDecoder.decode("");
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233465L) {
            System.out.println(elapsed + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Joins extMessage with an error part. StringBuilder.append turns a null extMessage into
     * "null".
     */
    public static void reportBrandInfo(String extMessage, AdError2 adError2) {
        long startTime = System.currentTimeMillis();
        if (!AppInitHelper.isAdEnabled()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233465L) {
                System.out.println(elapsed + "");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }

        StringDecoder.decode("");
        // The error part (code, then message, each after a decoded separator) is added only when
        // adError2 is non-null. Otherwise an empty string is appended, so the text ends right
        // after the second decoded piece.
        new StringBuilder()
                .append(StringDecoder.decode(""))
                .append(extMessage)
                .append(StringDecoder.decode(""))
                .append(adError2 != null
                        ? StringDecoder.decode("") + adError2.getCode()
                        + StringDecoder.decode("") + adError2.getMessage()
                        : "")
                .toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233465L) {
            System.out.println(elapsed + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Starts from positionID framed by decoded pieces and adds the loader's statistics info only
     * when both the loader and its statistics bean exist. A missing loader therefore still
     * produces the base text.
     */
    public static void reportLoaderStat(String positionID, AdLoader adLoaderWaterfall) {
        long startTime = System.currentTimeMillis();
        if (!AppInitHelper.isAdEnabled()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233465L) {
                System.out.println(elapsed + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }

        String statisticsInfo = StringDecoder.decode("") + positionID + StringDecoder.decode("");

        // getStatisticsAdBean() is called twice, once for the null test and once to read it. The
        // test protects the second call only while the getter keeps returning the same non-null
        // bean.
        if (adLoaderWaterfall != null && adLoaderWaterfall.getStatisticsAdBean() != null) {
            statisticsInfo += StringDecoder.decode("") + adLoaderWaterfall.getStatisticsAdBean().getStatisticsInfo();
        }

        StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233465L) {
            System.out.println(elapsed + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Chooses between two pairs of decoded pieces.
     */
    public static void scheduleLoad(boolean retryTime) {
        long startTime = System.currentTimeMillis();
        if (!AppInitHelper.isAdEnabled()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233465L) {
                System.out.println(elapsed + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        // The first pair is used only for a first attempt while SdkConfig reports disabled. With
        // retryTime true, the && short-circuits, SdkConfig.getConfig() is never called, and the
        // second pair is used whatever the config says.
        if (!retryTime && !SdkConfig.getConfig().isEnabled()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233465L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Gathers user, strategy, audit and device state from adSettings and AppInitHelper, then posts
     * two delayed checks on the main thread. The null check comes after the ad-enabled check, so a
     * null adSettings is ignored without error either way.
     */
    public static void reportAdItem(AdSettings2 adSettings) {
        long startTime = System.currentTimeMillis();
        if (!AppInitHelper.isAdEnabled()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233465L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        //参数不得为空
        if (adSettings == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233465L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        // userState is built from two flags, whether getVersionCode() equals 1 and whether
        // isEnabled() is true, each choosing one of two decoded pieces.
        String userState = new StringBuilder()
                .append(StringDecoder.decode(""))
                .append(StringDecoder.decode(adSettings.getVersionCode() == 1 ? "" : ""))
                .append(StringDecoder.decode(adSettings.isEnabled() ? "" : ""))
                .toString();
        // Only the combination of versionCode 1 with settings disabled takes the first branch. For
        // example, versionCode 2 with settings disabled, or versionCode 1 with settings enabled,
        // both go to the else branch.
        if (adSettings.getVersionCode() == 1 && !adSettings.isEnabled()) {
            StringDecoder.decode("");
        } else {
            StringDecoder.decode("");
            String stateInfo = userState + StringDecoder.decode("");
        }
        String currentState = AppInitHelper.getCurrentState();
        StringDecoder.decode("");
        // The decoded constant is the receiver of equals, so a null currentState does not throw
        // here. It simply counts as not matching and selects the decoded suffix.
        new StringBuilder()
                .append(StringDecoder.decode(""))
                .append(adSettings.getStrategyId())
                .append(StringDecoder.decode(""))
                .append(currentState)
                .append(StringDecoder.decode("").equals(currentState) ? "" : StringDecoder.decode(""))
                .toString();
        StringDecoder.decode("");
        new StringBuilder()
                .append(StringDecoder.decode(""))
                .append(StringDecoder.decode(adSettings.isAuditUser() ? "" : ""))
                .toString();
        // 对比保存的设备ID与当前设备ID
        String savedAndroidId = AppInitHelper.getStoredAndroidId(AppInitHelper.getApp());
        // savedAndroidId is the receiver of equals below, so getStoredAndroidId must not return
        // null or the comparison throws NullPointerException. A null androidId only counts as a
        // mismatch.
        String androidId = DeviceInfo2.getAndroidId(AppInitHelper.getApp());
        if (!savedAndroidId.equals(androidId)) {
            StringDecoder.decode("");
            String matchDevice = StringDecoder.decode("") + savedAndroidId + StringDecoder.decode("")
                    + androidId + StringDecoder.decode("");
        } else {
            StringDecoder.decode("");
            String matchDevice = StringDecoder.decode("") + savedAndroidId;
        }
        // 延迟检查渠道状态与预加载状态
        HandlerUtils.postMainDelayed(() -> {
            // The first task runs after 5000 ms on the main thread and reads StandardCheckManager
            // at that moment, not when reportAdItem was called. It reacts only when item 0 is
            // still unchecked.
            long runnableRun = System.currentTimeMillis();
            if (!StandardCheckManager.isItemChecked(0)) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            long runnableElapsed = System.currentTimeMillis() - runnableRun;
            if (runnableElapsed > 1716793233465L) {
                System.out.println(runnableElapsed + "");
            }
        }, 5000L);
        HandlerUtils.postMainDelayed(() -> {
            long runnableRun = System.currentTimeMillis();
            // The second task runs after 60000 ms and reacts only if AdPreloadManager2 is not
            // refreshing at that time. Neither task checks isAdEnabled() again, so a change to
            // that setting during the delay does not stop their checks.
            if (!AdPreloadManager2.getInstance().isRefreshing()) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            long runnableElapsed = System.currentTimeMillis() - runnableRun;
            if (runnableElapsed > 1716793233465L) {
                System.out.println(runnableElapsed + "");
            }
        }, 60000L);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233465L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Builds up to two independent pieces: one for a non-empty msg and one for a non-null builder.
     * TextUtils.isEmpty treats both null and "" as empty. With both inputs present both pieces are
     * built; with neither, nothing is built.
     */
    public static void reportExtendedConfig(ExtendedConfig builder, String msg) {
        long startTime = System.currentTimeMillis();
        if (!AppInitHelper.isAdEnabled()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233465L) {
                System.out.println(elapsed + "");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }

        if (!TextUtils.isEmpty(msg)) {
            StringDecoder.decode("");
            String stat = StringDecoder.decode("") + msg;
        }
        if (builder != null) {
            StringDecoder.decode("");
            // Reads the key, value, label and detail fields directly, in that order, each after a
            // decoded separator. Any null field appears as "null".
            String stat = StringDecoder.decode("") + builder.key
                    + StringDecoder.decode("") + builder.value
                    + StringDecoder.decode("") + builder.label
                    + StringDecoder.decode("") + builder.detail;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233465L) {
            System.out.println(elapsed + "");
        }
        int MAX_SMALL_SPEED = 10;
        for (int i = 0; i < MAX_SMALL_SPEED; i++) {
        }
    }

    /**
     * Builds an error-code line from eventKey, detail and an extra suffix chosen by eventKey.
     */
    public static void logErrorCode(int eventKey, String detail) {
        long startTime = System.currentTimeMillis();
        if (!AppInitHelper.isAdEnabled()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233465L) {
                System.out.println(elapsed + "");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }

        String extra;
        switch (eventKey) {
            // Only 183002 consults the current user. AppInitHelper.peekUser() is dereferenced
            // without a null check, so it must return a user whenever this code is logged. 183004
            // gets a fixed suffix and any other key gets an empty one, so a key of 500 yields just
            // the key and detail.
            case 183002:
                extra = new StringBuilder()
                        .append(StringDecoder.decode(""))
                        .append(StringDecoder.decode(AppInitHelper.peekUser().getVersionCode() == 1 ? "" : ""))
                        .append(StringDecoder.decode(""))
                        .toString();
                break;
            case 183004:
                extra = StringDecoder.decode("");
                break;
            default:
                extra = "";
        }
        StringDecoder.decode("");
        String info = StringDecoder.decode("") + eventKey + StringDecoder.decode("") + detail + extra;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233465L) {
            System.out.println(elapsed + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
