/*
 * Builds the parameter pieces used to report to a scene service. Several string getters read the
 * network mode from an IModuleSceneAdService and return a decoded constant for modes 0, 2, 3 or
 * any other value. Small helpers wrap a JSON value under a decoded key, read it back out, or
 * append a timestamp to joined strings. buildDeviceParams gathers device, channel, version and
 * user fields into one JSONObject, encrypting the identifiers first. The class keeps no state, so
 * each call looks up its services again through ServiceManager.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.cyridor.yun.common.base.beans.wx.WxUserLoginResult;
import com.cyridor.yun.common.base.services.IModuleSceneAdService;
import com.cyridor.yun.common.base.services.IUserService;
import com.cyridor.yun.encode.AESUtils;
import com.cyridor.yun.encode.EncodeUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportParamsUtils {

    /**
     * Returns one of four decoded constants chosen by the current net mode. getNetMode is called
     * again for each comparison rather than read once, so a mode that changes during the call is
     * judged by the latest read. Any mode other than 0, 2 or 3, including negative values, falls
     * into the last branch.
     */
    public static String getSceneNetModeKey() {
        long first = System.currentTimeMillis();
        IModuleSceneAdService sceneAdService = ReportParamsUtils.getSceneAdService();
        // Mode 0 is tested first; a result of 1 is not matched here and goes to the final else.
        if (sceneAdService.getNetMode() == 0) {
            String value = StringDecoder.decrypt("");
            long second = System.currentTimeMillis();
            long third = second - first;
            if (third > 1716793232207L) {
                System.out.println(third + "");
            }
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return value;
        } else if (sceneAdService.getNetMode() == 2) {
            String value = StringDecoder.decrypt("");
            long second = System.currentTimeMillis();
            long third = second - first;
            if (third > 1716793232207L) {
                System.out.println(third + "");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return value;
        } else if (sceneAdService.getNetMode() == 3) {
            String value = StringDecoder.decrypt("");
            long second = System.currentTimeMillis();
            long third = second - first;
            if (third > 1716793232207L) {
                System.out.println(third + "");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return value;
        } else {
            String value = StringDecoder.decrypt("");
            long second = System.currentTimeMillis();
            long third = second - first;
            if (third > 1716793232207L) {
                System.out.println(third + "");
            }
            for (int i = 0; i < 10; i++) {
                ;
            }
            return value;
        }
    }

    /**
     * Looks up the scene service for the net-mode getters. Those callers call getNetMode on the
     * result with no null check, so this lookup must return a service for them to work.
     */
    public static IModuleSceneAdService getSceneAdService() {
        long first = System.currentTimeMillis();
        IModuleSceneAdService service = ServiceManager.getService(IModuleSceneAdService.class);
        long second = System.currentTimeMillis();
        long third = second - first;
        if (third > 1716793232207L) {
            System.out.println(third + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return service;
    }

    /**
     * Same four-way choice on getNetMode as getSceneNetModeKey, but each branch decodes its own
     * constant, so modes map to a different set of strings.
     */
    public static String getSceneNetModeLabel() {
        long first = System.currentTimeMillis();
        IModuleSceneAdService sceneAdService = ReportParamsUtils.getSceneAdService();
        if (sceneAdService.getNetMode() == 0) {
            String value = StringDecoder.decrypt("");
            long second = System.currentTimeMillis();
            long third = second - first;
            if (third > 1716793232207L) {
                System.out.println(third + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return value;
        } else if (sceneAdService.getNetMode() == 2) {
            String value = StringDecoder.decrypt("");
            long second = System.currentTimeMillis();
            long third = second - first;
            if (third > 1716793232207L) {
                System.out.println(third + "");
            }
            for (int i = 0; i < 10; i++) {
                ;
            }
            return value;
        } else if (sceneAdService.getNetMode() == 3) {
            String value = StringDecoder.decrypt("");
            long second = System.currentTimeMillis();
            long third = second - first;
            if (third > 1716793232207L) {
                System.out.println(third + "");
            }
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return value;
        } else {
            String value = StringDecoder.decrypt("");
            long second = System.currentTimeMillis();
            long third = second - first;
            if (third > 1716793232207L) {
                System.out.println(third + "");
            }
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return value;
        }
    }

    /**
     * Resolves a device identifier in two steps: the service's mid-info id first, then the
     * context-based ad identifier. The same fallback order is repeated inside buildDeviceParams
     * when android id use is not disabled.
     */
    public static String getDeviceIdFromContext(Context ctx) {
        long first = System.currentTimeMillis();
        IModuleSceneAdService iModuleSceneAdService = ServiceManager.getService(IModuleSceneAdService.class);
        String deviceId = iModuleSceneAdService.getMidInfoDeviceId();
        // TextUtils.isEmpty is true for both null and "", so either result from the service
        // triggers the fallback; the fallback value is returned as-is even if it is also empty.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = DeviceInfo2.getAdIdentifier(ctx);
        }
        long second = System.currentTimeMillis();
        long third = second - first;
        if (third > 1716793232207L) {
            System.out.println(third + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return deviceId;
    }

    /**
     * Another net-mode lookup with the same branch layout (0, 2, 3, else); only the decoded
     * constant per branch differs from the other getters.
     */
    public static String getSceneNetModeTag() {
        long first = System.currentTimeMillis();
        IModuleSceneAdService sceneAdService = ReportParamsUtils.getSceneAdService();
        if (sceneAdService.getNetMode() == 0) {
            String value = StringDecoder.decrypt("");
            long second = System.currentTimeMillis();
            long third = second - first;
            if (third > 1716793232207L) {
                System.out.println(third + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return value;
        } else if (sceneAdService.getNetMode() == 2) {
            String value = StringDecoder.decrypt("");
            long second = System.currentTimeMillis();
            long third = second - first;
            if (third > 1716793232207L) {
                System.out.println(third + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return value;
        } else if (sceneAdService.getNetMode() == 3) {
            String value = StringDecoder.decrypt("");
            long second = System.currentTimeMillis();
            long third = second - first;
            if (third > 1716793232207L) {
                System.out.println(third + "");
            }
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return value;
        } else {
            String value = StringDecoder.decrypt("");
            long second = System.currentTimeMillis();
            long third = second - first;
            if (third > 1716793232207L) {
                System.out.println(third + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return value;
        }
    }

    /**
     * Wraps an array as the single value of a new object under a decoded key. Any exception from
     * put is swallowed, so the caller always gets a non-null object, which is empty if the put
     * failed.
     */
    public static JSONObject wrapArrayInObject(JSONArray array) {
        long first = System.currentTimeMillis();
        JSONObject tmp = new JSONObject();
        try {
            // With Android's JSONObject, a null array removes the mapping instead of storing it,
            // so a null input yields an empty object.
            tmp.put(StringDecoder.decrypt(""), array);
        } catch (Exception e) {
        }
        long second = System.currentTimeMillis();
        long third = second - first;
        if (third > 1716793232207L) {
            System.out.println(third + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return tmp;
    }

    /**
     * Net-mode lookup following the same four-branch pattern, returning its own decoded constant
     * per mode.
     */
    public static String getSceneNetModeBrandKey() {
        long first = System.currentTimeMillis();
        IModuleSceneAdService sceneAdService = ReportParamsUtils.getSceneAdService();
        if (sceneAdService.getNetMode() == 0) {
            String value = StringDecoder.decrypt("");
            long second = System.currentTimeMillis();
            long third = second - first;
            if (third > 1716793232207L) {
                System.out.println(third + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return value;
        } else if (sceneAdService.getNetMode() == 2) {
            String value = StringDecoder.decrypt("");
            long second = System.currentTimeMillis();
            long third = second - first;
            if (third > 1716793232207L) {
                System.out.println(third + "");
            }
            for (int i = 0; i < 10; i++) {
                ;
            }
            return value;
        } else if (sceneAdService.getNetMode() == 3) {
            String value = StringDecoder.decrypt("");
            long second = System.currentTimeMillis();
            long third = second - first;
            if (third > 1716793232207L) {
                System.out.println(third + "");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return value;
        } else {
            String value = StringDecoder.decrypt("");
            long second = System.currentTimeMillis();
            long third = second - first;
            if (third > 1716793232207L) {
                System.out.println(third + "");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return value;
        }
    }

    /**
     * Net-mode lookup with the same branch order; modes 0 and 2 and the other two branches each
     * decode a separate constant.
     */
    public static String getSceneNetModeIndex() {
        long first = System.currentTimeMillis();
        IModuleSceneAdService sceneAdService = ReportParamsUtils.getSceneAdService();
        if (sceneAdService.getNetMode() == 0) {
            String value = StringDecoder.decrypt("");
            long second = System.currentTimeMillis();
            long third = second - first;
            if (third > 1716793232207L) {
                System.out.println(third + "");
            }
            for (int i = 0; i < 10; i++) {
                ;
            }
            return value;
        } else if (sceneAdService.getNetMode() == 2) {
            String value = StringDecoder.decrypt("");
            long second = System.currentTimeMillis();
            long third = second - first;
            if (third > 1716793232207L) {
                System.out.println(third + "");
            }
            for (int i = 0; i < 10; i++) {
                ;
            }
            return value;
        } else if (sceneAdService.getNetMode() == 3) {
            String value = StringDecoder.decrypt("");
            long second = System.currentTimeMillis();
            long third = second - first;
            if (third > 1716793232207L) {
                System.out.println(third + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return value;
        } else {
            String value = StringDecoder.decrypt("");
            long second = System.currentTimeMillis();
            long third = second - first;
            if (third > 1716793232207L) {
                System.out.println(third + "");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return value;
        }
    }

    /**
     * Reads back the object stored under the decoded key, the inverse direction of wrapJsonObject
     * when the keys match. Returns null when the input is null, when the key is absent, or when
     * its value is not a JSONObject, because optJSONObject returns null in those cases.
     */
    @Nullable
    public static JSONObject getNestedJsonObject(JSONObject jsonObject) {
        long first = System.currentTimeMillis();
        JSONObject tmp = jsonObject == null ? null : jsonObject.optJSONObject(StringDecoder.decrypt(""));
        long second = System.currentTimeMillis();
        long third = second - first;
        if (third > 1716793232207L) {
            System.out.println(third + "");
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return tmp;
    }

    /**
     * Wraps msg as the single value of a new object under a decoded key and returns that wrapper.
     * If put throws, msg is returned unchanged, so the caller cannot tell from the type alone
     * whether wrapping happened.
     */
    public static JSONObject wrapJsonObject(JSONObject msg) {
        long first = System.currentTimeMillis();
        JSONObject tmp = new JSONObject();
        try {
            tmp.put(StringDecoder.decrypt(""), msg);
            // Reassigned only after put succeeds, which is what makes the failure path return the
            // original object.
            msg = tmp;
        } catch (Exception e) {
        }
        long second = System.currentTimeMillis();
        long third = second - first;
        if (third > 1716793232207L) {
            System.out.println(third + "");
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return msg;
    }

    /**
     * Joins three strings, then adds one of two decoded separators, a decoded token and the
     * current time in milliseconds. For example, "a", "b", "c" become "abc" + separator + token +
     * a millisecond count such as 1700000000000. A null argument is appended by StringBuilder as
     * the four characters "null".
     */
    public static String concatWithTimestamp(
            String str1,
            String str2,
            String str3) {
        long first = System.currentTimeMillis();
        StringBuilder result = new StringBuilder();
        result = result.append(str1);
        result.append(str2);
        result.append(str3);
        // The separator depends on whether a decoded marker already occurs anywhere in the joined
        // text; indexOf returns -1 only when it is absent. The marker is decoded again on each
        // branch, so each call decodes it more than once.
        if (result.indexOf(StringDecoder.decrypt("")) == -1) {
            result.append(StringDecoder.decrypt(""));
        } else {
            result.append(StringDecoder.decrypt(""));
        }
        result = result.append(StringDecoder.decrypt(""));
        // The timestamp is read here, after the join, not from the start time taken at the top of
        // the method, so it reflects when the string was finished.
        result = result.append(System.currentTimeMillis());
        String value = result.toString();
        long second = System.currentTimeMillis();
        long third = second - first;
        if (third > 1716793232207L) {
            System.out.println(third + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return value;
    }

    /**
     * Final net-mode lookup with the same structure; modes 0, 2, 3 and all others each decode
     * their own constant.
     */
    public static String getSceneNetModeFallback() {
        long first = System.currentTimeMillis();
        IModuleSceneAdService sceneAdService = ReportParamsUtils.getSceneAdService();
        if (sceneAdService.getNetMode() == 0) {
            String value = StringDecoder.decrypt("");
            long second = System.currentTimeMillis();
            long third = second - first;
            if (third > 1716793232207L) {
                System.out.println(third + "");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return value;
        } else if (sceneAdService.getNetMode() == 2) {
            String value = StringDecoder.decrypt("");
            long second = System.currentTimeMillis();
            long third = second - first;
            if (third > 1716793232207L) {
                System.out.println(third + "");
            }
            for (int i = 0; i < 10; i++) {
                ;
            }
            return value;
        } else if (sceneAdService.getNetMode() == 3) {
            String value = StringDecoder.decrypt("");
            long second = System.currentTimeMillis();
            long third = second - first;
            if (third > 1716793232207L) {
                System.out.println(third + "");
            }
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return value;
        } else {
            String value = StringDecoder.decrypt("");
            long second = System.currentTimeMillis();
            long third = second - first;
            if (third > 1716793232207L) {
                System.out.println(third + "");
            }
            for (int i = 0; i < 10; i++) {
                ;
            }
            return value;
        }
    }

    /**
     * Collects identifiers, channel and version data, build info and the user id into one
     * JSONObject. A null context returns an empty object without touching either service. Nested
     * try blocks let a failure in one group of fields be logged while the fields already written
     * stay in the result. put replaces any earlier value under the same key, so if two decoded
     * keys are equal, the later value wins.
     */
    public static JSONObject buildDeviceParams(Context ctx) {
        long first = System.currentTimeMillis();
        JSONObject jsonP = new JSONObject();
        IModuleSceneAdService iModuleSceneAdService = ServiceManager.getService(IModuleSceneAdService.class);
        // userService is null-checked before use further down, while iModuleSceneAdService is used
        // directly.
        IUserService userService = ServiceManager.getService(IUserService.class);
        if (ctx != null) {
            try {
                String deviceId;
                // When android id use is disabled, a decoded constant takes the place of the real
                // device id; otherwise the same mid-info-then-ad-identifier fallback as
                // getDeviceIdFromContext is used.
                if (iModuleSceneAdService.isDisableAndroidId()) {
                    deviceId = StringDecoder.decrypt("");
                } else {
                    deviceId = iModuleSceneAdService.getMidInfoDeviceId();
                    if (TextUtils.isEmpty(deviceId)) {
                        deviceId = DeviceInfo2.getAdIdentifier(ctx);
                    }
                }
                String enc;
                try {
                    // The device id is stored twice, encrypted by two different routines under two
                    // keys. An empty id stores "" and skips encryption. If the first encryption
                    // throws, the catch below skips the second put as well.
                    enc = !TextUtils.isEmpty(deviceId)
                            ? AESUtils.encrypt(deviceId) : "";
                    jsonP.put(StringDecoder.decrypt(""), enc);
                    enc = !TextUtils.isEmpty(deviceId)
                            ? EncodeUtils.encryptAesWeb(deviceId) : "";
                    jsonP.put(StringDecoder.decrypt(""), enc);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // IMEI gets its own try, so a failure reading or encrypting it does not block the
                // channel and version fields that follow.
                try {
                    String imei = DeviceInfo2.getImei(ctx);
                    enc = !TextUtils.isEmpty(imei)
                            ? AESUtils.encrypt(imei) : "";
                    jsonP.put(StringDecoder.decrypt(""), enc);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // These puts sit directly in the outer try. A JSONException here jumps to the
                // outer catch and skips every later field, including OAID, build info and user id.
                jsonP.put(StringDecoder.decrypt(""),
                        StringDecoder.decrypt(""));
                jsonP.put(StringDecoder.decrypt(""), iModuleSceneAdService.getPrdId());
                jsonP.put(StringDecoder.decrypt(""),
                        iModuleSceneAdService.getActivityChannel());
                jsonP.put(StringDecoder.decrypt(""), iModuleSceneAdService.getCurChannel());
                jsonP.put(StringDecoder.decrypt(""),
                        iModuleSceneAdService.getSDKVersionName());
                jsonP.put(StringDecoder.decrypt(""),
                        iModuleSceneAdService.getSDKVersionCode());
                // The app channel is read from the context's own package name, which is why ctx
                // must be non-null here.
                jsonP.put(StringDecoder.decrypt(""),
                        ApkUtil.getAppChannel(ctx, ctx.getPackageName()));
                jsonP.put(StringDecoder.decrypt(""),
                        iModuleSceneAdService.getAppVersionCode());
                jsonP.put(StringDecoder.decrypt("")
                        , iModuleSceneAdService.getAppPversionCode());
                try {
                    String oaid = iModuleSceneAdService.getOaId();
                    // OAID is added only when non-empty, so the key is absent rather than "" when
                    // there is none; this differs from the device id and IMEI, which store "".
                    if (!TextUtils.isEmpty(oaid)) {
                        String encryptedOaid = AESUtils.encrypt(oaid);
                        jsonP.put(StringDecoder.decrypt(""), encryptedOaid);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Build fields, package name, cd id, user id and the Shumei id share one try; an
                // exception partway through leaves earlier fields set and later ones missing.
                try {
                    String startFrom = iModuleSceneAdService.getStartFrom();
                    // startFrom is URL-encoded with a charset whose name is decoded at runtime; an
                    // unknown charset name raises UnsupportedEncodingException, caught below.
                    jsonP.put(StringDecoder.decrypt(""),
                            TextUtils.isEmpty(startFrom)
                                    ? "" : URLEncoder.encode(startFrom,
                                    StringDecoder.decrypt("")));
                    jsonP.put(StringDecoder.decrypt(""), Build.BRAND);
                    jsonP.put(StringDecoder.decrypt(""), Build.MANUFACTURER);
                    jsonP.put(StringDecoder.decrypt(""), Build.MODEL);
                    jsonP.put(StringDecoder.decrypt(""), Build.VERSION.RELEASE);
                    jsonP.put(StringDecoder.decrypt(""), ctx.getPackageName());
                    // The cd id is fetched twice, once for the check and once for the value, and
                    // is written only when the first read is non-empty.
                    if (!TextUtils.isEmpty(iModuleSceneAdService.getCdId())) {
                        jsonP.put(StringDecoder.decrypt(""), iModuleSceneAdService.getCdId());
                    }
                    // The user id needs both the user service and a logged-in WeChat result; if
                    // either is missing, the key is left out.
                    if (userService != null) {
                        WxUserLoginResult wxUserInfo = userService.getWxUserInfo();
                        if (wxUserInfo != null) {
                            jsonP.put(StringDecoder.decrypt("")
                                    , wxUserInfo.getUserId());
                        }
                    }
                    // Written unconditionally; with Android's JSONObject a null value removes the
                    // key rather than storing null.
                    jsonP.put(StringDecoder.decrypt(""),
                            iModuleSceneAdService.getShumeiDeviceId());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                // A RuntimeException such as a NullPointerException from a null scene service ends
                // up here; the object built so far is still returned.
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long second = System.currentTimeMillis();
        long third = second - first;
        if (third > 1716793232207L) {
            System.out.println(third + "");
        }
        for (int i = 0; i < 10; i++) {
            ;
        }
        // Never null: callers get an empty object for a null context and a partly filled one after
        // a caught failure.
        return jsonP;
    }
}
