/*
 * Builds and sends analytics reports about ad positions, ad loads, clicks, shows, bids and errors
 * to a reporting sender. Each public static report method reads an AdPositionConfig or
 * AdPositionState into a fresh org.json JSONObject, mostly through the shared fillers
 * fillBasicInfo, fillCommonInfo, fillCommonAdInfo, fillListInfo, fillInfo and fillExtras. The
 * finished payload is handed to the single EventReporter2 instance, whose send or sendReport
 * merges it with a device map built once at construction plus per-call device id, city and time.
 * sendReport also forwards two particular event names to ReportManager2. hasSameMessage and the
 * static errorMessages table decide which ad errors reportAdAction reports for certain sources.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.blankj.utilcode.util.JsonUtils;
import com.cyridor.yun.common.base.beans.wx.WxUserLoginResult;
import com.cyridor.yun.common.base.services.IUserService;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.sql.Timestamp;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Report methods keep no state between calls: each builds its own JSONObject. The only shared data
 * are the static errorMessages map and the singleton's deviceInfo map.
 */
public class EventReporter2 {
    public static String defaultString = StringDecoder.decode("");
    /**
     * Maps an error code to its registered message text, which hasSameMessage checks against. The
     * map is a public, mutable HashMap filled by the static block below, so any later change to it
     * also changes which errors match.
     */
    public static final Map<Integer, String> errorMessages = new HashMap<>();
    /**
     * Runs during construction. Because InstanceHolder creates only one instance, these values are
     * captured when getInstance is first called and never refreshed. Screen rotation and size
     * therefore reflect the device state at that moment.
     */
    public final Map<String, Object> deviceInfo = buildDeviceInfo();

    static {
        // The static block runs when the class is loaded, so the table is filled before any call
        // to hasSameMessage can read it.
        errorMessages.put(310001, StringDecoder.decode(""));
        errorMessages.put(40021, StringDecoder.decode(""));
        errorMessages.put(40006, StringDecoder.decode(""));
        errorMessages.put(40004, StringDecoder.decode(""));
        errorMessages.put(40003, StringDecoder.decode(""));
        errorMessages.put(20001, StringDecoder.decode(""));
        errorMessages.put(6000, StringDecoder.decode(""));
        errorMessages.put(5004, StringDecoder.decode(""));
        // Code 200 is stored as a literal empty string. hasSameMessage treats an empty registered
        // message as matching any text, so every message paired with code 200 counts as
        // registered.
        errorMessages.put(200, "");
    }

    public EventReporter2() {}

    /**
     * Goes through send rather than sendReport, so these events are never passed on to
     * ReportManager2. The event name comes from the caller unchanged.
     */
    public static void reportEvent(String event, JSONObject data) {
        long startTime = System.currentTimeMillis();
        getInstance().send(event, data);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233568L) {
            System.out.println(elapsed + "");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Fields are written in this order: fillBasicInfo, fillCommonAdInfo with needId true, the
     * config fields, the three durations as passed, then fillListInfo and fillExtras. sendReport
     * sits inside the try, so a JSONException from any put skips sending entirely. configBean is
     * dereferenced without a null check.
     */
    public static void reportAdTiming(AdPositionConfig configBean, long firstDuration, long secondDuration,
            long thirdDuration) {
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            fillBasicInfo(configBean, json);
            fillCommonAdInfo(json, configBean, true);
            json.put(StringDecoder.decode(""), configBean.getCookName());
            json.put(StringDecoder.decode(""), configBean.getLabel4());
            json.put(StringDecoder.decode(""), configBean.getRoastNote());
            json.put(StringDecoder.decode(""), configBean.getSuffix());
            json.put(StringDecoder.decode(""), configBean.getCount());
            json.put(StringDecoder.decode(""), configBean.getPath());
            json.put(StringDecoder.decode(""), configBean.getDrinkName());
            json.put(StringDecoder.decode(""), configBean.getPrefix());
            // For loadMode 0 the next two fields are forced to 0 instead of taking remaining and
            // position. For example, loadMode 0 with remaining 5 still reports 0.
            int loadMode = configBean.getLoadMode();
            json.put(StringDecoder.decode(""), loadMode);
            if (loadMode == 0) {
                json.put(StringDecoder.decode(""), 0);
                json.put(StringDecoder.decode(""), 0);
            } else {
                json.put(StringDecoder.decode(""), configBean.getRemaining());
                json.put(StringDecoder.decode(""), configBean.getPosition());
            }
            json.put(StringDecoder.decode(""), configBean.getNapkinText2());
            json.put(StringDecoder.decode(""), configBean.getRoastNote2());
            json.put(StringDecoder.decode(""), configBean.getFlag());
            json.put(StringDecoder.decode(""), configBean.getCaption());
            json.put(StringDecoder.decode(""), configBean.getPriority());
            json.put(StringDecoder.decode(""), firstDuration);
            json.put(StringDecoder.decode(""), secondDuration);
            json.put(StringDecoder.decode(""), thirdDuration);
            json.put(StringDecoder.decode(""), configBean.getPath2());
            json.put(StringDecoder.decode(""), configBean.getCaption4());
            json.put(StringDecoder.decode(""), configBean.getLoadCount());
            json.put(StringDecoder.decode(""), configBean.getLoadState());
            // -1.0 marks "no bid price", so the field is left out. Any other value, including 0.0,
            // is written. The same rule applies to the second price below.
            if (configBean.getBidPrice() != -1.0) {
                json.put(StringDecoder.decode(""), configBean.getBidPrice());
            }
            json.put(StringDecoder.decode(""), configBean.getBidType());
            json.put(StringDecoder.decode(""), configBean.getBidLevel());
            json.put(StringDecoder.decode(""), configBean.getBidTag());
            if (configBean.getBidPrice2() != -1.0) {
                json.put(StringDecoder.decode(""), configBean.getBidPrice2());
            }
            json.put(StringDecoder.decode(""), configBean.getBidMode());
            // A load time of zero or less is treated as unset and left out.
            if (configBean.getLoadTime() > 0L) {
                json.put(StringDecoder.decode(""), configBean.getLoadTime());
            }
            json.put(StringDecoder.decode(""), configBean.getLoadFlag());
            // The list key and both lists are written here and again by fillListInfo below. Where
            // the keys match, the second put replaces the first with the same value. Null or empty
            // lists are skipped.
            if (!TextUtils.isEmpty(configBean.getListKey())) {
                json.put(StringDecoder.decode(""), configBean.getListKey());
            }
            if (configBean.getIdList() != null && configBean.getIdList().size() > 0) {
                json.put(StringDecoder.decode(""), configBean.getIdList());
            }
            if (configBean.getPlatformList() != null && configBean.getPlatformList().size() > 0) {
                json.put(StringDecoder.decode(""), configBean.getPlatformList());
            }
            if (!TextUtils.isEmpty(configBean.getListTag())) {
                json.put(StringDecoder.decode(""), configBean.getListTag());
            }
            json.put(StringDecoder.decode(""), configBean.getLoadIndex());
            json.put(StringDecoder.decode(""), configBean.getSeatIndex());
            if (!TextUtils.isEmpty(configBean.getTraceId())) {
                json.put(StringDecoder.decode(""), configBean.getTraceId());
            }
            if (!TextUtils.isEmpty(configBean.getTraceTag())) {
                json.put(StringDecoder.decode(""), configBean.getTraceTag());
            }
            if (configBean.getExtInfo() != null) {
                json.put(StringDecoder.decode(""), configBean.getExtInfo());
            }
            if (configBean.getFloorPrice() != null) {
                json.put(StringDecoder.decode(""), configBean.getFloorPrice());
            }
            if (!TextUtils.isEmpty(configBean.getExtraNote())) {
                json.put(StringDecoder.decode(""), configBean.getExtraNote());
            }
            json.put(StringDecoder.decode(""), AdInfoPlaceholder.getIdentity());
            // Runs after the fields above, so for any key both write, fillListInfo's value is the
            // one kept.
            fillListInfo(json, configBean);
            fillExtras(json, configBean);
            // This is reached only if every put above succeeded. A failure jumps to the catch and
            // nothing is sent.
            getInstance().sendReport(StringDecoder.decode(""), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233567L) {
            System.out.println(elapsed + "");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Throws JSONException to the caller instead of catching it, so each caller's own try decides
     * whether the report is still sent. Null and empty lists are skipped by the size checks, and
     * an empty list key is left out.
     */
    public static void fillListInfo(JSONObject json, AdPositionConfig configBean) throws JSONException {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(configBean.getListKey())) {
            json.put(StringDecoder.decode(""), configBean.getListKey());
        }
        if (configBean.getIdList() != null && configBean.getIdList().size() > 0) {
            json.put(StringDecoder.decode(""), configBean.getIdList());
        }
        if (configBean.getPlatformList() != null && configBean.getPlatformList().size() > 0) {
            json.put(StringDecoder.decode(""), configBean.getPlatformList());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233567L) {
            System.out.println(elapsed + "");
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * With a null adInfo it returns without building or sending anything. fillCommonInfo catches
     * its own exceptions, so a failure inside it leaves a partial object and this method still
     * adds its own fields and sends.
     */
    public static void reportAdPlatform(AdPositionConfig adInfo) {
        long startTime = System.currentTimeMillis();
        if (adInfo == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233568L) {
                System.out.println(elapsed + "");
            }
            for (int i = 0; i < 10; i++) {}
            return;
        }
        JSONObject json = new JSONObject();
        try {
            fillCommonInfo(adInfo, json);
            json.put(StringDecoder.decode(""), adInfo.getNapkinText2());
            json.put(StringDecoder.decode(""), adInfo.getRoastNote2());
            json.put(StringDecoder.decode(""), adInfo.getNote3());
            json.put(StringDecoder.decode(""), adInfo.getCapacity2());
            if (adInfo.getAddress2() != null) {
                json.put(StringDecoder.decode(""), adInfo.getAddress2());
            }
            json.put(StringDecoder.decode(""), adInfo.getElapsed2());
            json.put(StringDecoder.decode(""), adInfo.isEnabled2());
            // Added only when non-null. Android's JSONObject.put with a null value removes an
            // existing mapping instead of storing null.
            if (adInfo.getActive() != null) {
                json.put(StringDecoder.decode(""), adInfo.getActive());
            }
            fillExtras(json, adInfo);
            getInstance().sendReport(StringDecoder.decode(""), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233568L) {
            System.out.println(elapsed + "");
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Only adInfo is checked for null. When adInfo is non-null, adError is dereferenced at once,
     * so callers must pass a non-null error in that case.
     */
    public static void reportAdShow(AdPositionConfig adInfo, AdError2 adError) {
        long startTime = System.currentTimeMillis();
        if (adInfo == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233568L) {
                System.out.println(elapsed + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        JSONObject json = new JSONObject();
        try {
            fillCommonInfo(adInfo, json);
            // The error's code and message come from the AdError2 object, not from errorMessages.
            json.put(StringDecoder.decode(""), adError.getCode());
            json.put(StringDecoder.decode(""), adError.getMessage());
            json.put(StringDecoder.decode(""), adInfo.getNote3());
            json.put(StringDecoder.decode(""), adInfo.getCapacity2());
            json.put(StringDecoder.decode(""), adInfo.getUptime());
            fillExtras(json, adInfo);
            getInstance().sendReport(StringDecoder.decode(""), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233568L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * errCode is always written. message, adInfo, category and adId are added only when non-empty,
     * and ratio4 is added only when it is not the -1.0 sentinel.
     */
    public static void reportClick(AdPositionConfig configBean, String adInfo, int errCode, String message,
            String adId) {
        long startTime = System.currentTimeMillis();
        if (configBean == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233568L) {
                System.out.println(elapsed + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        JSONObject json = new JSONObject();
        try {
            fillCommonInfo(configBean, json);
            json.put(StringDecoder.decode(""), errCode);
            if (!TextUtils.isEmpty(message)) {
                json.put(StringDecoder.decode(""), message);
            }
            if (!TextUtils.isEmpty(adInfo)) {
                json.put(StringDecoder.decode(""), adInfo);
            }
            if (!TextUtils.isEmpty(configBean.getCategory())) {
                json.put(StringDecoder.decode(""), configBean.getCategory());
            }
            json.put(StringDecoder.decode(""), configBean.getCapacity());
            json.put(StringDecoder.decode(""), configBean.getMessage2());
            json.put(StringDecoder.decode(""), configBean.getNote3());
            json.put(StringDecoder.decode(""), configBean.getCapacity2());
            if (configBean.getAddress2() != null) {
                json.put(StringDecoder.decode(""), configBean.getAddress2());
            }
            if (configBean.getRatio4() != -1.0) {
                json.put(StringDecoder.decode(""), configBean.getRatio4());
            }
            if (!TextUtils.isEmpty(adId)) {
                json.put(StringDecoder.decode(""), adId);
            }
            json.put(StringDecoder.decode(""), configBean.getCount2());
            json.put(StringDecoder.decode(""), configBean.getNote());
            // fillExtras runs before fillCommonAdInfo, so for any key both write, the common ad
            // info value wins. needId is true, so the plate count is included.
            fillExtras(json, configBean);
            fillCommonAdInfo(json, configBean, true);
            getInstance().sendReport(StringDecoder.decode(""), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233568L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Whether the given error matches the message registered for its code.
     * An empty registered message matches any message; a registered message
     * may hold several alternatives joined by a separator.
     */
    public static boolean hasSameMessage(int errorCode, String errorMsg) {
        long startTime = System.currentTimeMillis();
        Map<Integer, String> messages = errorMessages;
        // A code that is not in the table never matches, whatever the message, and ends in the
        // false return at the bottom.
        boolean containsKey = messages.containsKey(errorCode);
        int i = 0;
        if (containsKey) {
            String saved = messages.get(errorCode);
            if (TextUtils.isEmpty(saved)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716793233567L) {
                    System.out.println(elapsed + "");
                }
                for (; i < 10; i++) {}
                return true;
            }
            if (saved != null) {
                // With no separator in the registered text, only an exact, case-sensitive equal
                // counts. A null errorMsg gives false here.
                if (!saved.contains(StringDecoder.decode(""))) {
                    boolean equals = saved.equals(errorMsg);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716793233567L) {
                        System.out.println(elapsed + "");
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return equals;
                }
                // String.split reads the separator as a regular expression and drops trailing
                // empty pieces. Each remaining piece must equal errorMsg exactly. For example, if
                // "A" and "B" are joined by the separator, then "B" matches and "AB" does not.
                String[] split = saved.split(StringDecoder.decode(""));
                for (String s : split) {
                    if (s.equals(errorMsg)) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716793233567L) {
                            System.out.println(elapsed + "");
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        return true;
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233567L) {
            System.out.println(elapsed + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        // Reached when the code is unregistered or when none of the split alternatives matched.
        return false;
    }

    /**
     * The send call is outside the try, so an object is sent even if a put failed, with whatever
     * fields were written before the failure. It uses send, so ReportManager2 never sees it.
     */
    public static void reportPair(String desc1, String desc2) {
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), desc1);
            json.put(StringDecoder.decode(""), desc2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance().send(StringDecoder.decode(""), json);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233568L) {
            System.out.println(elapsed + "");
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Startup report: the common fields plus note3, capacity2 and ratio, then the extras. It
     * returns without reporting on a null config.
     */
    public static void reportStartup(AdPositionConfig configBean) {
        long startTime = System.currentTimeMillis();
        if (configBean == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233568L) {
                System.out.println(elapsed + "");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        JSONObject json = new JSONObject();
        try {
            fillCommonInfo(configBean, json);
            json.put(StringDecoder.decode(""), configBean.getNote3());
            json.put(StringDecoder.decode(""), configBean.getCapacity2());
            json.put(StringDecoder.decode(""), configBean.getRatio());
            fillExtras(json, configBean);
            getInstance().sendReport(StringDecoder.decode(""), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233568L) {
            System.out.println(elapsed + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public static void reportDuration(AdPositionConfig configBean) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233567L) {
            System.out.println(elapsed + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Adds the second source key and, when non-null, the active value on top of the common fields.
     * A null config skips the report.
     */
    public static void reportLaunch(AdPositionConfig configBean) {
        long startTime = System.currentTimeMillis();
        if (configBean == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233568L) {
                System.out.println(elapsed + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        JSONObject json = new JSONObject();
        try {
            fillCommonInfo(configBean, json);
            json.put(StringDecoder.decode(""), configBean.getNapkinText2());
            json.put(StringDecoder.decode(""), configBean.getRoastNote2());
            json.put(StringDecoder.decode(""), configBean.getNote3());
            json.put(StringDecoder.decode(""), configBean.getCapacity2());
            json.put(StringDecoder.decode(""), configBean.getSourceKey2());
            if (configBean.getActive() != null) {
                json.put(StringDecoder.decode(""), configBean.getActive());
            }
            fillExtras(json, configBean);
            getInstance().sendReport(StringDecoder.decode(""), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233568L) {
            System.out.println(elapsed + "");
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Writes the basic fields first through fillBasicInfo, then the broader common set. Its own
     * catch means a JSONException stops only the rest of this method: fields already written stay
     * and the caller goes on. adInfo must be non-null.
     */
    public static void fillCommonInfo(AdPositionConfig adInfo, JSONObject json) {
        long startTime = System.currentTimeMillis();
        fillBasicInfo(adInfo, json);
        try {
            json.put(StringDecoder.decode(""), adInfo.getCookName());
            json.put(StringDecoder.decode(""), adInfo.getLabel4());
            json.put(StringDecoder.decode(""), adInfo.getTitle2());
            json.put(StringDecoder.decode(""), adInfo.getLabel());
            json.put(StringDecoder.decode(""), adInfo.getRoastNote());
            json.put(StringDecoder.decode(""), adInfo.getSuffix());
            json.put(StringDecoder.decode(""), adInfo.getCount());
            json.put(StringDecoder.decode(""), adInfo.getPath());
            json.put(StringDecoder.decode(""), adInfo.getDrinkName());
            json.put(StringDecoder.decode(""), adInfo.getPrefix());
            json.put(StringDecoder.decode(""), adInfo.getCaption4());
            if (!TextUtils.isEmpty(adInfo.getSourceName2())) {
                json.put(StringDecoder.decode(""), adInfo.getSourceName2());
            }
            // -1 marks "no priority" and is left out. reportAdTiming, which does not come through
            // here, writes priority without this check.
            long priority = adInfo.getPriority();
            if (priority != -1L) {
                json.put(StringDecoder.decode(""), priority);
            }
            if (!TextUtils.isEmpty(adInfo.getCaption2())) {
                json.put(StringDecoder.decode(""), adInfo.getCaption2());
            }
            if (!TextUtils.isEmpty(adInfo.getLunchMenu())) {
                json.put(StringDecoder.decode(""), adInfo.getLunchMenu());
            }
            if (!TextUtils.isEmpty(adInfo.getBreakfastMenu())) {
                json.put(StringDecoder.decode(""), adInfo.getBreakfastMenu());
            }
            if (!TextUtils.isEmpty(adInfo.getCaption3())) {
                json.put(StringDecoder.decode(""), adInfo.getCaption3());
            }
            if (!TextUtils.isEmpty(adInfo.getLabel3())) {
                json.put(StringDecoder.decode(""), adInfo.getLabel3());
            }
            if (!TextUtils.isEmpty(adInfo.getNapkinText())) {
                json.put(StringDecoder.decode(""), adInfo.getNapkinText());
            }
            if (!TextUtils.isEmpty(adInfo.getCategory3())) {
                json.put(StringDecoder.decode(""), adInfo.getCategory3());
            }
            if (!TextUtils.isEmpty(adInfo.getCategory4())) {
                json.put(StringDecoder.decode(""), adInfo.getCategory4());
            }
            if (!TextUtils.isEmpty(adInfo.getHomeUrl())) {
                json.put(StringDecoder.decode(""), adInfo.getHomeUrl());
            }
            if (adInfo.getWeight2() != null) {
                json.put(StringDecoder.decode(""), adInfo.getWeight2());
            }
            // remaining, position and id are written unconditionally here, unlike reportAdTiming,
            // which zeroes two of them when loadMode is 0.
            json.put(StringDecoder.decode(""), adInfo.getRemaining());
            json.put(StringDecoder.decode(""), adInfo.getPosition());
            json.put(StringDecoder.decode(""), adInfo.getId());
            String cityLabel = adInfo.getCityLabel();
            if (!TextUtils.isEmpty(cityLabel)) {
                json.put(StringDecoder.decode(""), cityLabel);
            }
            json.put(StringDecoder.decode(""), adInfo.getIndex3());
            json.put(StringDecoder.decode(""), adInfo.getVersion());
            json.put(StringDecoder.decode(""), adInfo.getFlag());
            json.put(StringDecoder.decode(""), adInfo.getCaption());
            json.put(StringDecoder.decode(""), adInfo.getPath2());
            json.put(StringDecoder.decode(""), adInfo.getPlaceholder());
            json.put(StringDecoder.decode(""), adInfo.getSeatCount());
            if (!TextUtils.isEmpty(adInfo.getSize())) {
                json.put(StringDecoder.decode(""), adInfo.getSize());
            }
            // The slot name is reported only together with a non-empty slot id. A name with an
            // empty id is dropped, and the same pairing holds for the group name and group id
            // below.
            if (!TextUtils.isEmpty(adInfo.getSlotId())) {
                json.put(StringDecoder.decode(""), adInfo.getSlotName());
                json.put(StringDecoder.decode(""), adInfo.getSlotId());
            }
            if (!TextUtils.isEmpty(adInfo.getSlotTag())) {
                json.put(StringDecoder.decode(""), adInfo.getSlotTag());
            }
            if (!TextUtils.isEmpty(adInfo.getGroupId())) {
                json.put(StringDecoder.decode(""), adInfo.getGroupName());
                json.put(StringDecoder.decode(""), adInfo.getGroupId());
            }
            // The price level is always written. The floor price here comes from AdConfigManager,
            // not from the config, and is added only when bidding is enabled and the value is
            // non-null.
            boolean priceEnabled = AdConfigManager.isBidEnabled();
            json.put(StringDecoder.decode(""), adInfo.getPriceLevel());
            if (priceEnabled) {
                Double priceValue = AdConfigManager.getFloorPrice();
                if (priceValue != null) {
                    json.put(StringDecoder.decode(""), priceValue.doubleValue());
                }
            }
            json.put(StringDecoder.decode(""), adInfo.getSeatIndex());
            if (!TextUtils.isEmpty(adInfo.getTraceId())) {
                json.put(StringDecoder.decode(""), adInfo.getTraceId());
            }
            if (!TextUtils.isEmpty(adInfo.getTraceTag())) {
                json.put(StringDecoder.decode(""), adInfo.getTraceTag());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233568L) {
            System.out.println(elapsed + "");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Serializes the bean with fastjson, keeping only the properties ReportPropertyFilter allows
     * for the bean's runtime class. It then parses the text back into an org.json JSONObject,
     * because sendReport takes that type. A null bean fails on getClass(), and a parse failure
     * skips sending.
     */
    public static void reportBean(ReportBean bean) {
        long startTime = System.currentTimeMillis();
        String text = JSON.toJSONString(bean, new ReportPropertyFilter(bean.getClass()), new SerializerFeature[0]);
        try {
            JSONObject json = new JSONObject(text);
            getInstance().sendReport(StringDecoder.decode(""), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233567L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void reportAdRequest(AdPositionState adPositionState) {
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            int type = adPositionState.getPositionType();
            // Status 2 marks a bidding request. For example, status 2 with type 4 writes neither
            // the ecpm nor the source and platform block. Status 1 with type 4 writes both.
            boolean isBidding = adPositionState.getStatus() == 2;
            fillInfo(adPositionState, json);
            json.put(StringDecoder.decode(""), adPositionState.getRequestTime());
            if (!isBidding) {
                json.put(StringDecoder.decode(""), adPositionState.getEcpm());
            }
            // Source and platform details apply only to non-bidding requests of position type 2 or
            // 4. Their ids are added only when non-empty.
            if (!isBidding && (type == 2 || type == 4)) {
                json.put(StringDecoder.decode(""),
                        adPositionState.resolveAdSource(adPositionState.getAdSourceType()));
                if (!TextUtils.isEmpty(adPositionState.getAdSourceId())) {
                    json.put(StringDecoder.decode(""), adPositionState.getAdSourceId());
                }
                json.put(StringDecoder.decode(""), adPositionState.getPlatformName());
                if (!TextUtils.isEmpty(adPositionState.getPlatformId())) {
                    json.put(StringDecoder.decode(""), adPositionState.getPlatformId());
                }
                json.put(StringDecoder.decode(""), adPositionState.getRequestKey());
            }
            if (!TextUtils.isEmpty(adPositionState.getPositionName())) {
                json.put(StringDecoder.decode(""), adPositionState.getPositionName());
            }
            json.put(StringDecoder.decode(""), type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent through send, outside the try, so a partial object still goes out after a failed
        // put.
        getInstance().send(StringDecoder.decode(""), json);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233568L) {
            System.out.println(elapsed + "");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * There is no null guard, so configBean must be non-null. fillExtras and sendReport sit
     * outside the try, so a failed put still sends the fields written so far plus the extras.
     */
    public static void reportAdDetail(AdPositionConfig configBean) {
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            fillBasicInfo(configBean, json);
            json.put(StringDecoder.decode(""), configBean.getRoastNote());
            json.put(StringDecoder.decode(""), configBean.getSuffix());
            json.put(StringDecoder.decode(""), configBean.getDisplayCount());
            // The display time is written twice, under the keys from these two separate decode
            // calls.
            json.put(StringDecoder.decode(""), configBean.getDisplayTime());
            json.put(StringDecoder.decode(""), configBean.getDisplayTime());
            json.put(StringDecoder.decode(""), configBean.getDisplayMode());
            json.put(StringDecoder.decode(""), configBean.getNote3());
            json.put(StringDecoder.decode(""), configBean.getCapacity2());
            json.put(StringDecoder.decode(""), configBean.getRatio());
            json.put(StringDecoder.decode(""), configBean.getPath2());
            json.put(StringDecoder.decode(""), configBean.getState());
            json.put(StringDecoder.decode(""), configBean.getBanner());
            fillListInfo(json, configBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        fillExtras(json, configBean);
        getInstance().sendReport(StringDecoder.decode(""), json);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233567L) {
            System.out.println(elapsed + "");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * The fullest result report: common fields, error code and message, config state, optional
     * position-state fields, device checks, extras, then common ad info with needId true. A null
     * config returns without reporting, while adPositionState may be null.
     */
    public static void reportAdResult(AdPositionConfig configBean, AdPositionState adPositionState, int errCode,
            String errMsg) {
        long startTime = System.currentTimeMillis();
        if (configBean == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233568L) {
                System.out.println(elapsed + "");
            }
            for (int i = 0; i < 10; i++) {}
            return;
        }
        JSONObject json = new JSONObject();
        try {
            fillCommonInfo(configBean, json);
            json.put(StringDecoder.decode(""), errCode);
            json.put(StringDecoder.decode(""), errMsg);
            if (!TextUtils.isEmpty(configBean.getCategory())) {
                json.put(StringDecoder.decode(""), configBean.getCategory());
            }
            json.put(StringDecoder.decode(""), configBean.getCapacity());
            json.put(StringDecoder.decode(""), configBean.getMessage2());
            json.put(StringDecoder.decode(""), configBean.getNote3());
            json.put(StringDecoder.decode(""), configBean.getCapacity2());
            if (configBean.getAddress2() != null) {
                json.put(StringDecoder.decode(""), configBean.getAddress2());
            }
            json.put(StringDecoder.decode(""), configBean.getVisibility());
            if (configBean.getRatio4() != -1.0) {
                json.put(StringDecoder.decode(""), configBean.getRatio4());
            }
            // Zero or negative availability is treated as unset and left out.
            long available = configBean.getAvailable();
            if (available > 0L) {
                json.put(StringDecoder.decode(""), available);
            }
            json.put(StringDecoder.decode(""), configBean.getDisabled());
            if (!TextUtils.isEmpty(configBean.getSourceName2())) {
                json.put(StringDecoder.decode(""), configBean.getSourceName2());
            }
            // Position-state fields are optional. The position code is added when non-empty and
            // the session id when non-null.
            if (adPositionState != null) {
                if (!TextUtils.isEmpty(adPositionState.getPositionCode())) {
                    json.put(StringDecoder.decode(""), adPositionState.getPositionCode());
                }
                if (adPositionState.getSessionIdValue() != null) {
                    json.put(StringDecoder.decode(""), adPositionState.getSessionIdValue());
                }
            }
            json.put(StringDecoder.decode(""), configBean.getCount2());
            json.put(StringDecoder.decode(""), configBean.getNote());
            if (configBean.getCachedFlag() != null) {
                json.put(StringDecoder.decode(""), configBean.getCachedFlag());
            }
            if (configBean.getFlagValue() != null) {
                json.put(StringDecoder.decode(""), configBean.getFlagValue());
            }
            // Both checks read from the application object from AppInitHelper.getApp(), so the
            // result reflects device settings at the time of the report.
            json.put(StringDecoder.decode(""), DeviceInfo2.isSecureSettingEnabled(AppInitHelper.getApp()));
            json.put(StringDecoder.decode(""), DeviceInfo2.isSecureOptionEnabled(AppInitHelper.getApp()));
            json.put(StringDecoder.decode(""), PackageChecker.getPackageTag());
            if (configBean.getFloorPrice() != null) {
                json.put(StringDecoder.decode(""), configBean.getFloorPrice());
            }
            fillExtras(json, configBean);
            fillCommonAdInfo(json, configBean, true);
            // The scale is added only when the cook name equals one specific value and the scale
            // is positive. Comparing from the decoded string keeps a null cook name from throwing.
            if (StringDecoder.decode("").equals(configBean.getCookName())
                    && configBean.getScale() > 0.0) {
                json.put(StringDecoder.decode(""), configBean.getScale());
            }
            // The event name is picked by whether errCode is 200 or any other value. Both paths
            // still go through sendReport.
            if (errCode == 200) {
                getInstance().sendReport(StringDecoder.decode(""), json);
            } else {
                getInstance().sendReport(StringDecoder.decode(""), json);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233568L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Builds a small payload without fillCommonInfo: which of two values to use for the click
     * flag, the code as a string, name, label, remaining and one path field. It returns without
     * reporting on a null config. fillExtras and sendReport run outside the try.
     */
    public static void reportSimple(AdPositionConfig configBean, boolean isOnclick, int code) {
        long startTime = System.currentTimeMillis();
        if (configBean == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233568L) {
                System.out.println(elapsed + "");
            }
            for (int i = 0; i < 10; i++) {}
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), StringDecoder.decode(isOnclick ? "" : ""));
            json.put(StringDecoder.decode(""), String.valueOf(code));
            json.put(StringDecoder.decode(""), configBean.getCookName());
            json.put(StringDecoder.decode(""), configBean.getLabel4());
            json.put(StringDecoder.decode(""), configBean.getRemaining());
            // Fallback chain for the last field: the placeholder if non-empty, else path2 if
            // non-empty, else an empty string. For example, an empty placeholder with a non-empty
            // path2 writes path2.
            if (!TextUtils.isEmpty(configBean.getPlaceholder())) {
                json.put(StringDecoder.decode(""), configBean.getPlaceholder());
            } else if (!TextUtils.isEmpty(configBean.getPath2())) {
                json.put(StringDecoder.decode(""), configBean.getPath2());
            } else {
                json.put(StringDecoder.decode(""), "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        fillExtras(json, configBean);
        getInstance().sendReport(StringDecoder.decode(""), json);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233568L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Writes only the session id, position code and position tag, the same three fields fillInfo
     * starts with. It uses send, outside the try.
     */
    public static void reportPositionInfo(AdPositionState positionState) {
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), positionState.getSessionId());
            json.put(StringDecoder.decode(""), positionState.getPositionCode());
            json.put(StringDecoder.decode(""), positionState.getPositionTag());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance().send(StringDecoder.decode(""), json);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233568L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Throws JSONException so the caller's try decides whether to send. positionState must be
     * non-null.
     */
    public static void fillInfo(AdPositionState positionState, JSONObject json) throws JSONException {
        long startTime = System.currentTimeMillis();
        json.put(StringDecoder.decode(""), positionState.getSessionId());
        json.put(StringDecoder.decode(""), positionState.getPositionCode());
        json.put(StringDecoder.decode(""), positionState.getPositionTag());
        json.put(StringDecoder.decode(""), positionState.getBeginTime());
        json.put(StringDecoder.decode(""), positionState.getEndTime());
        json.put(StringDecoder.decode(""), positionState.getSequence());
        // With an empty ad type, the session id and begin time are written in place of the ad type
        // and fallback type. Otherwise the two type values are used.
        if (TextUtils.isEmpty(positionState.getAdType())) {
            json.put(StringDecoder.decode(""), positionState.getSessionId());
            json.put(StringDecoder.decode(""), positionState.getBeginTime());
        } else {
            json.put(StringDecoder.decode(""), positionState.getAdType());
            json.put(StringDecoder.decode(""), positionState.getFallbackType());
        }
        json.put(StringDecoder.decode(""), positionState.getNetworkType());
        json.put(StringDecoder.decode(""), positionState.getSdkVersion());
        json.put(StringDecoder.decode(""), positionState.getPriceType());
        json.put(StringDecoder.decode(""), positionState.getStatus());
        json.put(StringDecoder.decode(""), positionState.getSlotIndex());
        json.put(StringDecoder.decode(""), positionState.getTag());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233568L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void reportAdShowDetail(AdPositionConfig configBean) {
        long startTime = System.currentTimeMillis();
        if (configBean == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233568L) {
                System.out.println(elapsed + "");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        JSONObject json = new JSONObject();
        try {
            fillCommonInfo(configBean, json);
            json.put(StringDecoder.decode(""), configBean.getNapkinText2());
            json.put(StringDecoder.decode(""), configBean.getRoastNote2());
            json.put(StringDecoder.decode(""), configBean.getNote3());
            json.put(StringDecoder.decode(""), configBean.getCapacity2());
            json.put(StringDecoder.decode(""), configBean.getUptime());
            fillExtras(json, configBean);
            getInstance().sendReport(StringDecoder.decode(""), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233568L) {
            System.out.println(elapsed + "");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * A JSONException is swallowed with no log. Since reportEvent is inside the try, a failed put
     * skips sending.
     */
    public static void reportEventWithCode(int code, String ext) {
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), code);
            json.put(StringDecoder.decode(""), ext);
            reportEvent(StringDecoder.decode(""), json);
        } catch (JSONException e) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233568L) {
            System.out.println(elapsed + "");
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * There is no null guard: configBean, AdConfigManager.getInstance() and
     * AppInitHelper.peekUser() are all dereferenced. Extras and sending happen outside the try.
     */
    public static void reportDeviceStatus(AdPositionConfig configBean) {
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), configBean.getSourceId());
            json.put(StringDecoder.decode(""), configBean.getPath2());
            json.put(StringDecoder.decode(""), AdConfigManager.getInstance().getCacheTag());
            json.put(StringDecoder.decode(""), AppInitHelper.peekUser().getSpoonNote());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        fillExtras(json, configBean);
        getInstance().sendReport(StringDecoder.decode(""), json);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233567L) {
            System.out.println(elapsed + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Passes extra as the message and null as the ad id. The ad id field is then left out, because
     * TextUtils.isEmpty(null) is true.
     */
    public static void reportClickSimple(AdPositionConfig configBean, String adInfo, int errCode, String extra) {
        long startTime = System.currentTimeMillis();
        reportClick(configBean, adInfo, errCode, extra, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233568L) {
            System.out.println(elapsed + "");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Same payload shape as reportIntCode, but the code is written as a string rather than an int.
     * A null config returns without reporting.
     */
    public static void reportTypeCode(AdPositionConfig configBean, int errCode) {
        long startTime = System.currentTimeMillis();
        if (configBean == null) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233568L) {
                System.out.println(elapsed + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        StringDecoder.decode("");
        String message = StringDecoder.decode("") + configBean.getLabel4() + StringDecoder.decode("");
        JSONObject json = new JSONObject();
        try {
            fillCommonInfo(configBean, json);
            json.put(StringDecoder.decode(""), configBean.getNote3());
            json.put(StringDecoder.decode(""), configBean.getCapacity2());
            json.put(StringDecoder.decode(""), configBean.getRatio());
            json.put(StringDecoder.decode(""), String.valueOf(errCode));
            fillExtras(json, configBean);
            getInstance().sendReport(StringDecoder.decode(""), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233568L) {
            System.out.println(elapsed + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Delegates to IdProvider.provideId and returns its value unchanged.
     */
    public static String createReportId() {
        long startTime = System.currentTimeMillis();
        String id = IdProvider.provideId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233567L) {
            System.out.println(elapsed + "");
        }
        for (int i = 0; i < 10; i++) {}
        return id;
    }

    /**
     * Bid outcome report built on fillInfo. It uses send, outside the try, so a partial payload is
     * still sent after a failed put.
     */
    public static void reportBidResult(AdPositionState adPositionState) {
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            fillInfo(adPositionState, json);
            json.put(StringDecoder.decode(""), adPositionState.getBidRequestTime());
            json.put(StringDecoder.decode(""), adPositionState.getBidResponseTime());
            json.put(StringDecoder.decode(""), adPositionState.getBidPrice());
            json.put(StringDecoder.decode(""), adPositionState.getBidResult());
            long bidDuration = adPositionState.getBidDuration();
            // A bid duration of zero or less is left out.
            if (bidDuration > 0L) {
                json.put(StringDecoder.decode(""), bidDuration);
            }
            json.put(StringDecoder.decode(""), adPositionState.getFirstBidTime());
            json.put(StringDecoder.decode(""), adPositionState.getSecondBidTime());
            int sourceType = adPositionState.getBidSourceType();
            // The bid source type is passed through resolveAdSource on the same state object
            // before it is written.
            json.put(StringDecoder.decode(""), adPositionState.resolveAdSource(sourceType));
            int bidCount = adPositionState.getBidCount();
            // A count of zero or less is reported as -1. For example, 0 gives -1 and 3 gives 3.
            json.put(StringDecoder.decode(""), bidCount > 0 ? bidCount : -1);
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            String summary = StringDecoder.decode("")
                    + bidDuration + StringDecoder.decode("")
                    + StringDecoder.decode("")
                    + StringDecoder.decode("")
                    + adPositionState.getFirstBidTime()
                    + StringDecoder.decode("")
                    + StringDecoder.decode("")
                    + StringDecoder.decode("")
                    + adPositionState.getSecondBidTime()
                    + StringDecoder.decode("")
                    + StringDecoder.decode("")
                    + StringDecoder.decode("") + sourceType
                    + StringDecoder.decode("")
                    + StringDecoder.decode("")
                    + StringDecoder.decode("") + bidCount
                    + StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance().send(StringDecoder.decode(""), json);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233568L) {
            System.out.println(elapsed + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Returns the instance held by InstanceHolder. The first call triggers construction and with
     * it buildDeviceInfo.
     */
    public static EventReporter2 getInstance() {
        long startTime = System.currentTimeMillis();
        EventReporter2 instance = InstanceHolder.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233567L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return instance;
    }

    /**
     * Throws JSONException to the caller. adInfo must be non-null.
     */
    public static void fillCommonAdInfo(JSONObject json, AdPositionConfig adInfo, boolean needId)
            throws JSONException {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(adInfo.getWrapper())) {
            json.put(StringDecoder.decode(""), adInfo.getWrapper());
        }
        // A timestamp of 0.0 passes this check and is written. Only negative values are left out.
        if (adInfo.getTimestampValue() >= 0.0) {
            json.put(StringDecoder.decode(""), adInfo.getTimestampValue());
        }
        json.put(StringDecoder.decode(""), adInfo.getSize2());
        // The revision is reported only together with a non-empty URL.
        if (!TextUtils.isEmpty(adInfo.getUrl())) {
            json.put(StringDecoder.decode(""), adInfo.getUrl());
            json.put(StringDecoder.decode(""), adInfo.getRevision());
        }
        if (!TextUtils.isEmpty(adInfo.getAnswer())) {
            json.put(StringDecoder.decode(""), adInfo.getAnswer());
        }
        if (!TextUtils.isEmpty(adInfo.getBanner())) {
            json.put(StringDecoder.decode(""), adInfo.getBanner());
        }
        // Only reportAdAction's full report passes false and so leaves out the plate count.
        // reportAdTiming, reportClick and reportAdResult pass true.
        if (needId) {
            json.put(StringDecoder.decode(""), adInfo.getPlateCount());
        }
        json.put(StringDecoder.decode(""), adInfo.getState());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233568L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Copies limit settings from the position config into the ad config. A non-empty strategy sets
     * limit type 7; otherwise the type is reset to 0. In that case the stored strategy is not
     * cleared, so a strategy from an earlier call can remain next to type 0.
     */
    public static void applyLimitConfig(AdPositionConfig configBean, PositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(bean.getLimitStg())) {
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + bean.getLimitStg();
            configBean.setLimitStg(bean.getLimitStg());
            configBean.setLimitType(7);
        } else {
            configBean.setLimitType(0);
        }
        // Lists are copied only when non-empty. A null or empty list in the bean leaves the
        // config's earlier list as it was, unlike the limit type, which is set on every call.
        if (bean.getLimitAdId() != null && bean.getLimitAdId().size() > 0) {
            if (AppInitHelper.isAdEnabled()) {
                StringDecoder.decode("");
                String message = StringDecoder.decode("") + JSON.toJSONString(bean.getLimitAdId());
            }
            configBean.setLimitAdId(bean.getLimitAdId());
        }
        if (bean.getLimitPlatform() != null && bean.getLimitPlatform().size() > 0) {
            if (AppInitHelper.isAdEnabled()) {
                StringDecoder.decode("");
                String message = StringDecoder.decode("") + JSON.toJSONString(bean.getLimitPlatform());
            }
            configBean.setLimitPlatform(bean.getLimitPlatform());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233568L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * There is no null guard. fillExtras and sendReport run outside the try, so a partial payload
     * is still sent after a failed put.
     */
    public static void reportBasic(AdPositionConfig configBean) {
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            fillBasicInfo(configBean, json);
            json.put(StringDecoder.decode(""), configBean.getPrefix());
            json.put(StringDecoder.decode(""), configBean.getRoastNote());
            json.put(StringDecoder.decode(""), configBean.getSuffix());
            json.put(StringDecoder.decode(""), configBean.getCount());
            json.put(StringDecoder.decode(""), configBean.getPath());
            json.put(StringDecoder.decode(""), configBean.getDrinkName());
            json.put(StringDecoder.decode(""), configBean.getDisplayCount());
            json.put(StringDecoder.decode(""), configBean.getDisplayTime());
            json.put(StringDecoder.decode(""), configBean.getNote3());
            json.put(StringDecoder.decode(""), configBean.getCapacity2());
            json.put(StringDecoder.decode(""), configBean.getRatio());
            json.put(StringDecoder.decode(""), configBean.getPath2());
            fillListInfo(json, configBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        fillExtras(json, configBean);
        getInstance().sendReport(StringDecoder.decode(""), json);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233567L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Decides whether to send the action report. A null adInfo returns, and a false isDinnerDone()
     * returns without sending. A matching prefix with a non-matching flag also returns when the
     * error is not registered. Every other case sends the full report built at the end.
     */
    public static void reportAdAction(AdPositionConfig adInfo, int errCode, String ext) {
        long startTime = System.currentTimeMillis();
        if (adInfo == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233567L) {
                System.out.println(elapsed + "");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        if (!adInfo.isDinnerDone()) {
            // Not reported; the payload is only formatted when the flag is on
            if (AppInitHelper.isAdEnabled()) {
                try {
                    JSONObject json = new JSONObject();
                    fillCommonInfo(adInfo, json);
                    json.put(StringDecoder.decode(""), errCode);
                    json.put(StringDecoder.decode(""), ext);
                    json.put(StringDecoder.decode(""), adInfo.getNote3());
                    json.put(StringDecoder.decode(""), adInfo.getCapacity2());
                    json.put(StringDecoder.decode(""), adInfo.getRatio());
                    if (adInfo.getStartTime() > 0L) {
                        json.put(StringDecoder.decode(""), adInfo.getStartTime());
                    }
                    if (adInfo.getEndTime() > 0L) {
                        json.put(StringDecoder.decode(""), adInfo.getEndTime());
                    }
                    JSONObject json2 = new JSONObject();
                    json2.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    json2.put(StringDecoder.decode(""), json);
                    JsonUtils.formatJson(json2.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233568L) {
                System.out.println(elapsed + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        // getPrefix() is dereferenced, so it must be non-null once isDinnerDone() is true.
        if (adInfo.getPrefix().equals(StringDecoder.decode(""))
                || adInfo.getPrefix().equals(StringDecoder.decode(""))) {
            // Comparing from the decoded string means a null flag does not throw. A matching flag
            // skips the errorMessages check and falls through to the full report.
            if (!StringDecoder.decode("").equals(adInfo.getFlag())) {
                // Only errors registered in errorMessages are reported for these sources
                if (!hasSameMessage(errCode, ext)) {
                    if (AppInitHelper.isAdEnabled()) {
                        try {
                            JSONObject json = new JSONObject();
                            fillCommonInfo(adInfo, json);
                            json.put(StringDecoder.decode(""), errCode);
                            json.put(StringDecoder.decode(""), ext);
                            json.put(StringDecoder.decode(""), adInfo.getNote3());
                            json.put(StringDecoder.decode(""), adInfo.getCapacity2());
                            json.put(StringDecoder.decode(""), adInfo.getRatio());
                            if (adInfo.getStartTime() > 0L) {
                                json.put(StringDecoder.decode(""), adInfo.getStartTime());
                            }
                            if (adInfo.getEndTime() > 0L) {
                                json.put(StringDecoder.decode(""), adInfo.getEndTime());
                            }
                            JSONObject json2 = new JSONObject();
                            json2.put(StringDecoder.decode(""), StringDecoder.decode(""));
                            json2.put(StringDecoder.decode(""), json);
                            JsonUtils.formatJson(json2.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716793233568L) {
                        System.out.println(elapsed + "");
                    }
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                    return;
                }
            } else {
                StringDecoder.decode("");
            }
        }
        // The full report adds the floor price, error detail and extra note, when present, to the
        // fields of the formatted-only branches. It then calls fillCommonAdInfo with needId false.
        JSONObject json = new JSONObject();
        try {
            fillCommonInfo(adInfo, json);
            json.put(StringDecoder.decode(""), errCode);
            json.put(StringDecoder.decode(""), ext);
            json.put(StringDecoder.decode(""), adInfo.getNote3());
            json.put(StringDecoder.decode(""), adInfo.getCapacity2());
            json.put(StringDecoder.decode(""), adInfo.getRatio());
            if (adInfo.getStartTime() > 0L) {
                json.put(StringDecoder.decode(""), adInfo.getStartTime());
            }
            if (adInfo.getEndTime() > 0L) {
                json.put(StringDecoder.decode(""), adInfo.getEndTime());
            }
            if (adInfo.getFloorPrice() != null) {
                json.put(StringDecoder.decode(""), adInfo.getFloorPrice());
            }
            if (!TextUtils.isEmpty(adInfo.getErrorDetail())) {
                json.put(StringDecoder.decode(""), adInfo.getErrorDetail());
            }
            if (!TextUtils.isEmpty(adInfo.getExtraNote())) {
                json.put(StringDecoder.decode(""), adInfo.getExtraNote());
            }
            fillCommonAdInfo(json, adInfo, false);
            fillExtras(json, adInfo);
            getInstance().sendReport(StringDecoder.decode(""), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233568L) {
            System.out.println(elapsed + "");
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Same payload as reportAdPlatform, except the active value is never added.
     */
    public static void reportAdPlatformInfo(AdPositionConfig adInfo) {
        long startTime = System.currentTimeMillis();
        if (adInfo == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233568L) {
                System.out.println(elapsed + "");
            }
            for (int i = 0; i < 10; i++) {}
            return;
        }
        JSONObject json = new JSONObject();
        try {
            fillCommonInfo(adInfo, json);
            json.put(StringDecoder.decode(""), adInfo.getNapkinText2());
            json.put(StringDecoder.decode(""), adInfo.getRoastNote2());
            json.put(StringDecoder.decode(""), adInfo.getNote3());
            json.put(StringDecoder.decode(""), adInfo.getCapacity2());
            if (adInfo.getAddress2() != null) {
                json.put(StringDecoder.decode(""), adInfo.getAddress2());
            }
            json.put(StringDecoder.decode(""), adInfo.getElapsed2());
            json.put(StringDecoder.decode(""), adInfo.isEnabled2());
            fillExtras(json, adInfo);
            getInstance().sendReport(StringDecoder.decode(""), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233568L) {
            System.out.println(elapsed + "");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Only a non-null payload is passed to DeviceProperties.fillProperties along with the target
     * object. config itself must be non-null.
     */
    public static void fillExtras(JSONObject json, AdPositionConfig config) {
        long startTime = System.currentTimeMillis();
        if (config.getPayload() != null) {
            DeviceProperties.fillProperties(config.getPayload(), json);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233567L) {
            System.out.println(elapsed + "");
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Cache report: the common fields, uptime and, when non-null, the cached flag. A null config
     * returns without reporting.
     */
    public static void reportAdCache(AdPositionConfig configBean) {
        long startTime = System.currentTimeMillis();
        if (configBean == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233568L) {
                System.out.println(elapsed + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        JSONObject json = new JSONObject();
        try {
            fillCommonInfo(configBean, json);
            json.put(StringDecoder.decode(""), configBean.getNapkinText2());
            json.put(StringDecoder.decode(""), configBean.getRoastNote2());
            json.put(StringDecoder.decode(""), configBean.getNote3());
            json.put(StringDecoder.decode(""), configBean.getCapacity2());
            json.put(StringDecoder.decode(""), configBean.getUptime());
            if (configBean.getCachedFlag() != null) {
                json.put(StringDecoder.decode(""), configBean.getCachedFlag());
            }
            fillExtras(json, configBean);
            getInstance().sendReport(StringDecoder.decode(""), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233568L) {
            System.out.println(elapsed + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Writes identity, timing and user fields, catching its own exceptions so that a failure keeps
     * what was written. AdConfigManager.getInstance() and AppInitHelper.peekUser() are
     * dereferenced outside any null check.
     */
    public static void fillBasicInfo(AdPositionConfig adInfo, JSONObject json) {
        long startTime = System.currentTimeMillis();
        try {
            json.put(StringDecoder.decode(""), adInfo.getPositionKey());
            json.put(StringDecoder.decode(""), adInfo.getSourceId());
            json.put(StringDecoder.decode(""), adInfo.getSourceName());
            String fallbackPositionId = adInfo.getFallbackKey();
            // With no fallback key, the source id and primary key fill the two fallback fields.
            // Otherwise the fallback key and value are used. The primary key is written again on
            // the next line in both cases.
            if (TextUtils.isEmpty(fallbackPositionId)) {
                json.put(StringDecoder.decode(""), adInfo.getSourceId());
                json.put(StringDecoder.decode(""), adInfo.getPrimaryKey());
            } else {
                json.put(StringDecoder.decode(""), fallbackPositionId);
                json.put(StringDecoder.decode(""), adInfo.getFallbackValue());
            }
            json.put(StringDecoder.decode(""), adInfo.getPrimaryKey());
            json.put(StringDecoder.decode(""), adInfo.getCreatedAt());
            json.put(StringDecoder.decode(""), adInfo.getUpdatedAt());
            json.put(StringDecoder.decode(""), adInfo.getStoredAt());
            json.put(StringDecoder.decode(""), adInfo.getScore());
            json.put(StringDecoder.decode(""), AdConfigManager.getInstance().getCacheTag());
            json.put(StringDecoder.decode(""), AppInitHelper.peekUser().getSpoonNote());
            json.put(StringDecoder.decode(""), adInfo.getSortOrder());
            if (!TextUtils.isEmpty(adInfo.getNote2())) {
                json.put(StringDecoder.decode(""), adInfo.getNote2());
            }
            if (!TextUtils.isEmpty(adInfo.getMessage())) {
                json.put(StringDecoder.decode(""), adInfo.getMessage());
            }
            json.put(StringDecoder.decode(""), adInfo.getDisabled());
            json.put(StringDecoder.decode(""), adInfo.getCaption4());
            if (!TextUtils.isEmpty(adInfo.getSourceName2())) {
                json.put(StringDecoder.decode(""), adInfo.getSourceName2());
            }
            // IP and city are added only when the user service is registered and has login info.
            // Otherwise both fields are absent rather than null.
            IUserService userService = ServiceManager.getService(IUserService.class);
            if (userService != null) {
                WxUserLoginResult wxUserInfo = userService.getWxUserInfo();
                if (wxUserInfo != null) {
                    String ip = wxUserInfo.getCurrentIp();
                    String city = wxUserInfo.getCurrentCity();
                    json.put(StringDecoder.decode(""), ip);
                    json.put(StringDecoder.decode(""), city);
                }
            }
            json.put(StringDecoder.decode(""), adInfo.getBidToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233568L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Same shape as reportTypeCode, but act is written as an int.
     */
    public static void reportIntCode(AdPositionConfig configBean, int act) {
        long startTime = System.currentTimeMillis();
        if (configBean == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233568L) {
                System.out.println(elapsed + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        JSONObject json = new JSONObject();
        try {
            fillCommonInfo(configBean, json);
            json.put(StringDecoder.decode(""), configBean.getNote3());
            json.put(StringDecoder.decode(""), configBean.getCapacity2());
            json.put(StringDecoder.decode(""), configBean.getRatio());
            json.put(StringDecoder.decode(""), act);
            fillExtras(json, configBean);
            getInstance().sendReport(StringDecoder.decode(""), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233568L) {
            System.out.println(elapsed + "");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Collects OS version, device type, brand, model, app version, screen data, channel and
     * constants into an unmodifiable map. It is called from a field initializer, so it runs inside
     * the constructor. AppInitHelper.getApp() is dereferenced for display metrics outside any try,
     * so the application must be available when the singleton is created.
     */
    public final Map<String, Object> buildDeviceInfo() {
        long startTime = System.currentTimeMillis();
        Map<String, Object> headers = new HashMap<>();
        headers.put(StringDecoder.decode(""), StringDecoder.decode(""));
        headers.put(StringDecoder.decode(""), StringDecoder.decode(""));
        String osVerKey = StringDecoder.decode("");
        String osVer = Build.VERSION.RELEASE;
        // A null OS release is replaced by a default value under both version keys.
        headers.put(osVerKey, osVer == null ? StringDecoder.decode("") : osVer);
        headers.put(StringDecoder.decode(""), osVer == null ? StringDecoder.decode("") : osVer);
        headers.put(StringDecoder.decode(""), DeviceProperties.getDeviceType());
        headers.put(StringDecoder.decode(""), DeviceProperties.getDeviceType());
        String manufacturer = Build.BRAND;
        headers.put(StringDecoder.decode(""), manufacturer);
        String model = Build.MODEL;
        // An empty or null model writes a default to both model keys. Otherwise the trimmed model
        // is used for both.
        if (TextUtils.isEmpty(model)) {
            headers.put(StringDecoder.decode(""), StringDecoder.decode(""));
            headers.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            headers.put(StringDecoder.decode(""), model.trim());
            headers.put(StringDecoder.decode(""), model.trim());
        }
        int i = 0;
        try {
            // Any failure while reading package info is swallowed, and the three version keys are
            // then absent from the map.
            PackageInfo packageInfo = AppInitHelper.getApp().getPackageManager()
                    .getPackageInfo(AppInitHelper.getApp().getPackageName(), 0);
            headers.put(StringDecoder.decode(""), packageInfo.versionName);
            headers.put(StringDecoder.decode(""), packageInfo.versionCode);
            headers.put(StringDecoder.decode(""), packageInfo.versionName);
        } catch (Exception e) {
        }
        // The resource metrics give the starting width and height, which are used as-is below API
        // 17 or when the window manager step fails.
        DisplayMetrics dm = AppInitHelper.getApp().getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        try {
            WindowManager wm = (WindowManager) AppInitHelper.getApp()
                    .getSystemService(StringDecoder.decode(""));
            Display display = wm.getDefaultDisplay();
            int rotation = display.getRotation();
            // getRealSize exists from API 17 (JELLY_BEAN_MR1). It measures the full display, so it
            // can be larger than the resource metrics.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point size = new Point();
                display.getRealSize(size);
                screenWidth = size.x;
                screenHeight = size.y;
            }
            headers.put(StringDecoder.decode(""),
                    DeviceProperties.getScreenRotation(rotation, screenWidth, screenHeight));
            headers.put(StringDecoder.decode(""),
                    DeviceProperties.getScreenSize(rotation, screenWidth, screenHeight));
            headers.put(StringDecoder.decode(""),
                    DeviceProperties.getScreenRotation(rotation, screenWidth, screenHeight));
            headers.put(StringDecoder.decode(""),
                    DeviceProperties.getScreenSize(rotation, screenWidth, screenHeight));
        } catch (Exception e) {
            headers.put(StringDecoder.decode(""), screenWidth);
            headers.put(StringDecoder.decode(""), screenHeight);
            headers.put(StringDecoder.decode(""), screenWidth);
            headers.put(StringDecoder.decode(""), screenHeight);
        }
        headers.put(StringDecoder.decode(""), AppInitHelper.getAppChannel());
        headers.put(StringDecoder.decode(""), 30161);
        headers.put(StringDecoder.decode(""), StringDecoder.decode(""));
        headers.put(StringDecoder.decode(""), StringDecoder.decode(""));
        headers.put(StringDecoder.decode(""), StringDecoder.decode(""));
        // Wrapping makes the shared map read-only. buildRequest copies it into a new JSONObject
        // for each call instead of changing it.
        headers = Collections.unmodifiableMap(headers);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233568L) {
            System.out.println(elapsed + "");
        }
        for (; i < 10; i++) {}
        return headers;
    }

    /**
     * Builds the full request and hands it to the sender that SenderFactory creates for the
     * application. A JSONException is swallowed with no log, so the event is silently dropped.
     */
    public void send(String event, JSONObject data) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject json = buildRequest(event, data);
            SenderFactory.create(AppInitHelper.getApp()).send(event, json);
        } catch (JSONException e) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233568L) {
            System.out.println(elapsed + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Same as send, but after a successful hand-off it also passes the request to ReportManager2
     * when the event name equals one of two values. A JSONException before that point skips both.
     */
    public void sendReport(String event, JSONObject data) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject json = buildRequest(event, data);
            SenderFactory.create(AppInitHelper.getApp()).send(event, json);
            if (event.equals(StringDecoder.decode(""))
                    || event.equals(StringDecoder.decode(""))) {
                ReportManager2.getInstance().report(
                        AppInitHelper.getApp(), event, json);
            }
        } catch (JSONException e) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233568L) {
            System.out.println(elapsed + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Assembles the outgoing object in this order: a copy of deviceInfo, device id, city, time,
     * then the caller's data through DeviceProperties.fillProperties, then the fields that depend
     * on the device id. Keys written later replace earlier ones.
     */
    public final JSONObject buildRequest(String event, JSONObject data) throws JSONException {
        long startTime = System.currentTimeMillis();
        // The JSONObject(Map) constructor copies the entries, so later puts here do not touch the
        // shared unmodifiable deviceInfo.
        JSONObject json = new JSONObject(deviceInfo);
        String deviceId = AppInitHelper.getDeviceId(AppInitHelper.getApp());
        json.put(StringDecoder.decode(""), deviceId);
        // 添加当前城市信息
        IUserService userService = ServiceManager.getService(IUserService.class);
        WxUserLoginResult wxUserInfo = userService != null ? userService.getWxUserInfo() : null;
        String cityName = (wxUserInfo != null ? wxUserInfo.getCurrentCity() : null);

        // When no user service or login info exists, cityName is null. Android's put then leaves
        // the key absent.
        json.put(StringDecoder.decode(""), cityName);
        // Timestamp.toString gives the JDBC format yyyy-mm-dd hh:mm:ss.fffffffff in the default
        // time zone.
        json.put(StringDecoder.decode(""), new Timestamp(System.currentTimeMillis()).toString());

        DeviceProperties.fillProperties(data, json);

        // deviceId is dereferenced here, so AppInitHelper.getDeviceId must return non-null. A null
        // would throw a NullPointerException, which the callers' JSONException catches do not
        // handle.
        json.put(StringDecoder.decode(""), deviceId.equals(StringDecoder.decode("")));
        json.put(StringDecoder.decode(""), deviceId);
        json.put(StringDecoder.decode(""), true);
        // Only when the ad flag is on, a wrapper keyed by the event is formatted with
        // JsonUtils.formatJson and the result discarded. Events with a certain prefix wrap the
        // caller's raw data, and all others wrap the full request.
        if (AppInitHelper.isAdEnabled()) {
            JSONObject json2 = new JSONObject();
            if (event.startsWith(StringDecoder.decode(""))) {
                json2.put(event, data);
            } else {
                json2.put(event, json);
            }
            JsonUtils.formatJson(json2.toString());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233568L) {
            System.out.println(elapsed + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return json;
    }

    /**
     * Holder idiom: the JVM initializes this nested class, and so creates INSTANCE, once, on the
     * first access through get().
     */
    public static class InstanceHolder {
        /**
         * This is the only place an instance is created in this code, and creating it runs
         * buildDeviceInfo once.
         */
        public static final EventReporter2 INSTANCE = new EventReporter2();

        public static EventReporter2 get() {
            long startTime = System.currentTimeMillis();
            EventReporter2 instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233567L) {
                System.out.println(elapsed + "");
            }
            for (int i = 0; i < 10; i++) {}
            return instance;
        }
    }
}
