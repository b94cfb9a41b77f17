/*
 * Gathers device and session details for requests: GPS state, an Android ID gated by debug and
 * consent flags, a network type code, a timestamped sign string, and a device JSON. getDeviceInfo
 * builds that JSON from DeviceParamBuilder's base object and adds system, settings and locale
 * fields to it. It reads the base object's timestamp first and stores a lowercased hash over the
 * token, the device identifier and that same timestamp last. All methods are static and hold no
 * state of their own.
 */
package unnamed;

import android.content.Context;
import android.location.LocationManager;
import android.os.Build;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.calvevan.major.base.utils.CommonApp;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceParams {

    /**
     * Resolves LocationManager from the application context held by CommonApp, not from a caller's
     * context, then asks whether the named provider is enabled.
     */
    public static boolean isGpsEnabled() {
        Context context = CommonApp.getInstance().getContext();
        LocationManager manager = (LocationManager) context.getSystemService(StringDecoder.decode(""));
        return manager.isProviderEnabled(StringDecoder.decode(""));
    }

    public static String getDeviceIdentifier(Context context) {
        // Returns an empty string when debug mode is off and AppInitHelper reports agreement; in
        // every other case it reads the Android ID through DeviceInfo3.
        if (!DebugFlags.isDebugMode() && AppInitHelper.isAgreed()) {
            return "";
        }
        return DeviceInfo3.getAndroidId(context);
    }

    /**
     * Nests data under one decoded key; if put throws JSONException the trace is printed and the
     * empty wrapper is still returned.
     */
    public static JSONObject wrapData(JSONObject data) {
        JSONObject wrapper = new JSONObject();
        try {
            wrapper.put(StringDecoder.decode(""), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return wrapper;
    }

    /**
     * Maps the NetworkUtils type to a fixed code from 0 (ethernet) to 6 (unknown), so NETWORK_4G
     * gives 3, and any other constant gives 7. A null type throws NullPointerException from the
     * switch.
     */
    public static int getNetworkTypeCode(NetworkUtils.NetworkType type) {
        switch (type) {
            case NETWORK_ETHERNET:
                return 0;
            case NETWORK_WIFI:
                return 1;
            case NETWORK_5G:
                return 2;
            case NETWORK_4G:
                return 3;
            case NETWORK_3G:
                return 4;
            case NETWORK_2G:
                return 5;
            case NETWORK_UNKNOWN:
                return 6;
            default:
                return 7;
        }
    }

    /**
     * Joins the token, accountId, a login digit (0 when isLogin, else 1), a literal 0 and the
     * current time in milliseconds, with decoded pieces between them. Because of the trailing
     * timestamp, each call's result differs.
     */
    public static String buildSign(String accountId, String token, boolean isLogin) {
        StringBuilder sb = new StringBuilder();
        sb.append(token);
        sb.append(accountId);
        sb.append(StringDecoder.decode(""));
        sb.append(isLogin ? 0 : 1);
        sb.append(StringDecoder.decode(""));
        sb.append("0");
        sb.append(StringDecoder.decode(""));
        sb.append(System.currentTimeMillis());
        return sb.toString();
    }

    /**
     * If context is null, the base JSON from DeviceParamBuilder is returned unchanged.
     */
    public static JSONObject getDeviceInfo(Context context) {
        JSONObject deviceInfo = DeviceParamBuilder.buildDeviceJson(context);
        if (context != null) {
            // Any exception here stops the remaining puts, so the caller may get a partly filled
            // object that has no sign field.
            try {
                // Read before any field is added, so the sign below uses the timestamp from the
                // base object; optLong yields 0 when it is absent.
                long timeStamp = deviceInfo.optLong(StringDecoder.decode(""));
                deviceInfo.put(StringDecoder.decode(""), CryptoHelper.getCipher().sign(ContextInfo.getInfo(context), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")));
                deviceInfo.put(StringDecoder.decode(""), SettingsStore.getBoolValue());
                deviceInfo.put(StringDecoder.decode(""), AppUtils.getAppVersionCode());
                deviceInfo.put(StringDecoder.decode(""), Build.MODEL);
                deviceInfo.put(StringDecoder.decode(""), SettingsStore.getCachedString());
                deviceInfo.put(StringDecoder.decode(""), DeviceInfo3.getCountryCode(context));
                deviceInfo.put(StringDecoder.decode(""), Build.VERSION.SDK_INT);
                // Four fields get a fixed value of -1.
                deviceInfo.put(StringDecoder.decode(""), -1);
                deviceInfo.put(StringDecoder.decode(""), -1);
                deviceInfo.put(StringDecoder.decode(""), -1);
                deviceInfo.put(StringDecoder.decode(""), -1);
                deviceInfo.put(StringDecoder.decode(""), DeviceInfo3.getTimeZoneName());
                deviceInfo.put(StringDecoder.decode(""), DeviceInfo3.getTimeZoneId());
                deviceInfo.put(StringDecoder.decode(""), DeviceInfo2.getScreenSize(context));
                deviceInfo.put(StringDecoder.decode(""), DeviceInfo2.getNetworkType(context));
                deviceInfo.put(StringDecoder.decode(""), Build.MANUFACTURER);
                deviceInfo.put(StringDecoder.decode(""), "");
                deviceInfo.put(StringDecoder.decode(""), FontScaleHelper.getInstance().getScale(CommonApp.getInstance().getContext().getResources()));
                String rawString =
                        StringDecoder.decode("") +
                                ServiceRouter.getInstance().getAccountService().getToken() +
                                StringDecoder.decode("") +
                                getDeviceIdentifier(context) +
                                StringDecoder.decode("") +
                                timeStamp +
                                StringDecoder.decode("");
                // The digest string is lowercased before it is stored as the last field.
                String sign = HashUtil.digestString(rawString).toLowerCase();
                deviceInfo.put(StringDecoder.decode(""), sign);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return deviceInfo;
    }
}
