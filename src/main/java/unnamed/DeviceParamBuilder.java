/*
 * Builds the JSON bodies of device and app parameters that requests send, and picks the network
 * base string that a request path or suffix is joined to. Both JSON builders read the same sources
 * in nearly the same order: product id, app key and session data from ProviderCache's extra
 * service, app version from AppUtils, OS, model and brand from DeviceInfo3, and channel data from
 * ApkChannelReader. Identifiers such as the device id, OAID and IMEI pass through CryptoHelper's
 * cipher before they are stored. Both builders call computeSign with the same timestamp they
 * store, and both read back the OAID kept in a static field by setOaid. The base choice depends on
 * DebugFlags and on the extra service's net mode.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.RomUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceParamBuilder {
    /** The server path of a request that carries the device params (ModuleInitializer sends it). */
    public final String path;

    /**
     * Package-private, so code outside this package goes through create; the path is stored as
     * given, with no check for null or empty.
     */
    DeviceParamBuilder(String path) {
        this.path = path;
    }

    public static DeviceParamBuilder create(String path) {
        return new DeviceParamBuilder(path);
    }

    /**
     * Returns an empty object when ctx is null. Any exception thrown while filling stops the
     * remaining puts and is printed, and the object is still returned with the entries added so
     * far, so callers can receive a partial body rather than an exception.
     */
    public static JSONObject buildDeviceJson(Context ctx) {
        JSONObject json = new JSONObject();
        if(ctx != null) {
            try {
                // Read once so the stored timestamp and the one fed into computeSign are equal;
                // reading the clock twice could make them differ, and the sign would no longer
                // match the stored time.
                long timestamp = System.currentTimeMillis();
                json.put(StringDecoder.decode(""), ProviderCache.getInstance().getExtraService().getPrdId());
                json.put(StringDecoder.decode(""), ProviderCache.getInstance().getExtraService().getPrdId());
                // The device id is encrypted before it is stored, while the same id goes
                // unencrypted into computeSign below, so the sign covers the plain value.
                json.put(StringDecoder.decode(""), CryptoHelper.getCipher().encrypt(ContextInfo.getDeviceId(ctx), StringDecoder.decode("")));
                json.put(StringDecoder.decode(""), timestamp);
                json.put(StringDecoder.decode(""), computeSign(ProviderCache.getInstance().getExtraService().getPrdId(),
                        ContextInfo.getDeviceId(ctx), timestamp, StringDecoder.decode("")));
                json.put(StringDecoder.decode(""), StringDecoder.decode(""));
                json.put(StringDecoder.decode(""), StringDecoder.decode(""));
                json.put(StringDecoder.decode(""), ProviderCache.getInstance().getExtraService().getSdkVersion());
                json.put(StringDecoder.decode(""), ProviderCache.getInstance().getExtraService().getAppKey());
                json.put(StringDecoder.decode(""), AppUtils.getAppVersionName());
                json.put(StringDecoder.decode(""), AppUtils.getAppVersionName());
                // The version code is stored twice, once as a number and once as its string form.
                json.put(StringDecoder.decode(""), AppUtils.getAppVersionCode());
                json.put(StringDecoder.decode(""), String.valueOf(AppUtils.getAppVersionCode()));
                json.put(StringDecoder.decode(""), AppUtils.getAppVersionName());
                json.put(StringDecoder.decode(""), DeviceInfo3.getOsVersion());
                json.put(StringDecoder.decode(""), DeviceInfo3.getOsVersion());
                json.put(StringDecoder.decode(""), DeviceInfo3.getModel());
                json.put(StringDecoder.decode(""), DeviceInfo3.getBrand());
                json.put(StringDecoder.decode(""), SettingsStore.getCachedString());
                json.put(StringDecoder.decode(""), ApkChannelReader.getChannel(ctx));
                json.put(StringDecoder.decode(""), ApkChannelReader.getChannel(ctx));
                json.put(StringDecoder.decode(""), DeviceInfo3.getModel());
                json.put(StringDecoder.decode(""), StringDecoder.decode(""));
                // getOaid gives the value set through setOaid, or an empty string when none was
                // set, so these entries are never null.
                json.put(StringDecoder.decode(""), getOaid());
                json.put(StringDecoder.decode(""), getOaid());
                // This OAID comes from the extra service, a separate source from the static field
                // above, and is stored only in encrypted form.
                String oaidVal = ProviderCache.getInstance().getExtraService().getOaid();
                json.put(StringDecoder.decode(""), CryptoHelper.getCipher().encrypt(oaidVal, StringDecoder.decode("")));
                String qua = SimInfo.getSimOperator(ctx);
                json.put(StringDecoder.decode(""), qua);
                // Joins the ROM name and version with a decoded separator into one string entry.
                StringBuilder romInfo = new StringBuilder();
                romInfo.append(RomUtils.getRomInfo().getName())
                        .append(StringDecoder.decode(""))
                        .append(RomUtils.getRomInfo().getVersion());
                json.put(StringDecoder.decode(""), romInfo.toString());
                String pkgName = ctx.getPackageName();
                json.put(StringDecoder.decode(""), pkgName);
                String svcName = ProviderCache.getInstance().getExtraService().getChannelCode();
                json.put(StringDecoder.decode(""), svcName);
                String procName = ProviderCache.getInstance().getExtraService().getProcessName();
                json.put(StringDecoder.decode(""), procName);
                String sessionId = ProviderCache.getInstance().getExtraService().getSessionId();
                json.put(StringDecoder.decode(""), sessionId);
                // The channel id is stored as an int, unlike the string channel entries above.
                int channelId = ApkChannelReader.getChannelId(ctx);
                json.put(StringDecoder.decode(""), channelId);
                String imei = DeviceInfo3.getImei(ctx);
                // The IMEI entry is added only when a non-empty IMEI is returned, so the key is
                // absent rather than empty on devices where none can be read.
                if (!TextUtils.isEmpty(imei)) {
                    json.put(StringDecoder.decode(""), CryptoHelper.getCipher().encrypt(imei, StringDecoder.decode("")));
                }
                String ua = DeviceInfo3.getUserAgent(ctx);
                json.put(StringDecoder.decode(""), ua);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return json;
    }

    /**
     * Picks the base string to prepend to path. In a debug build a non-empty value from
     * ExtraReader wins; otherwise net mode 0 selects the net path and any other mode the net name.
     * Outside debug the net name is always used. For example, with debug off and a net name of
     * base, path /init gives base/init.
     */
    public static String appendNetworkPath(String path) {
        String finalPath;
        if(DebugFlags.isDebug()) {
            String cachedPath = ExtraReader.readNetworkPath();
            if (!cachedPath.isEmpty()) {
                finalPath = cachedPath + path;
            } else {
                if (ProviderCache.getInstance().getExtraService().getNetMode() == 0) {
                    finalPath = ProviderCache.getInstance().getExtraService().getNetPath() + path;
                } else {
                    finalPath = ProviderCache.getInstance().getExtraService().getNetName() + path;
                }
            }
        } else {
            finalPath = ProviderCache.getInstance().getExtraService().getNetName() + path;
        }
        return finalPath;
    }

    /**
     * Builds one string from decoded separators around prdId, deviceId, timestamp and secretKey,
     * in that order, URL-encodes it with a decoded charset name and passes the result to
     * StringCodec.encode. Changing the order or any part changes the sign, so it must match what
     * the receiver computes. Returns null when the charset name is not supported, so the builders
     * can end up storing a null sign.
     */
    public static String computeSign(String prdId, String deviceId, long timestamp, String secretKey) {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(""));
            sb.append(prdId);
            sb.append(StringDecoder.decode("")).append(deviceId);
            sb.append(StringDecoder.decode("")).append(timestamp);
            sb.append(StringDecoder.decode("")).append(secretKey);
            String input = URLEncoder.encode(sb.toString(), StringDecoder.decode(""));
            return StringCodec.encode(input);
        } catch (UnsupportedEncodingException e) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode("")).append(e);
        }
        return null;
    }

    /**
     * Set by setOaid and read by getOaid; null until set. Static, so one value is shared by every
     * caller in the process.
     */
    public static String oaid;
    /** The signed-in user's token, empty while signed out. */
    public static String token = "";

    /**
     * Returns the public field directly, without the empty check that getOaid applies.
     */
    public static String getToken() {
        return token;
    }

    public static void setOaid(String id) {
        oaid = id;
    }

    /**
     * Maps null and empty to an empty string so the JSON builders always store a string.
     */
    public static String getOaid() {
        return (TextUtils.isEmpty(oaid) ? "" : oaid);
    }


    /**
     * Follows the same pattern and failure rules as buildDeviceJson, with these differences: it
     * adds a signed form of the device id, a boolean from SettingsStore and the extra service's
     * boot time, and leaves out the channel id. Keep the two builders in step when a shared entry
     * changes.
     */
    public static JSONObject buildExtraJson(Context ctx) {
        JSONObject json = new JSONObject();
        if (ctx != null) {
            try {
                long now = System.currentTimeMillis();
                json.put(StringDecoder.decode(""), ProviderCache.getInstance().getExtraService().getPrdId());
                json.put(StringDecoder.decode(""), ProviderCache.getInstance().getExtraService().getPrdId());
                json.put(StringDecoder.decode(""), CryptoHelper.getCipher().encrypt(ContextInfo.getDeviceId(ctx), StringDecoder.decode("")));
                // Signs the device id through the cipher with three decoded arguments, alongside
                // the encrypted copy stored on the previous line.
                json.put(StringDecoder.decode(""), CryptoHelper.getCipher().sign(ContextInfo.getDeviceId(ctx), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")));
                json.put(StringDecoder.decode(""), now);
                json.put(StringDecoder.decode(""), computeSign(ProviderCache.getInstance().getExtraService().getPrdId(),
                        ContextInfo.getDeviceId(ctx), now, StringDecoder.decode("")));
                json.put(StringDecoder.decode(""), StringDecoder.decode(""));
                json.put(StringDecoder.decode(""), StringDecoder.decode(""));
                json.put(StringDecoder.decode(""), ProviderCache.getInstance().getExtraService().getSdkVersion());
                json.put(StringDecoder.decode(""), ProviderCache.getInstance().getExtraService().getAppKey());
                json.put(StringDecoder.decode(""), AppUtils.getAppVersionName());
                json.put(StringDecoder.decode(""), AppUtils.getAppVersionName());
                json.put(StringDecoder.decode(""), AppUtils.getAppVersionCode());
                json.put(StringDecoder.decode(""), String.valueOf(AppUtils.getAppVersionCode()));
                json.put(StringDecoder.decode(""), AppUtils.getAppVersionName());
                json.put(StringDecoder.decode(""), DeviceInfo3.getOsVersion());
                json.put(StringDecoder.decode(""), DeviceInfo3.getOsVersion());
                json.put(StringDecoder.decode(""), DeviceInfo3.getModel());
                json.put(StringDecoder.decode(""), DeviceInfo3.getBrand());
                json.put(StringDecoder.decode(""), SettingsStore.getCachedString());
                json.put(StringDecoder.decode(""), ApkChannelReader.getChannel(ctx));
                json.put(StringDecoder.decode(""), ApkChannelReader.getChannel(ctx));
                json.put(StringDecoder.decode(""), DeviceInfo3.getModel());
                json.put(StringDecoder.decode(""), StringDecoder.decode(""));
                json.put(StringDecoder.decode(""), getOaid());
                json.put(StringDecoder.decode(""), getOaid());
                String oaidVal = ProviderCache.getInstance().getExtraService().getOaid();
                json.put(StringDecoder.decode(""), CryptoHelper.getCipher().encrypt(oaidVal, StringDecoder.decode("")));
                String qua = SimInfo.getSimOperator(ctx);
                json.put(StringDecoder.decode(""), qua);
                StringBuilder romInfo = new StringBuilder();
                romInfo.append(RomUtils.getRomInfo().getName())
                        .append(StringDecoder.decode(""))
                        .append(RomUtils.getRomInfo().getVersion());
                json.put(StringDecoder.decode(""), romInfo.toString());
                String imei = DeviceInfo3.getImei(ctx);
                if (!TextUtils.isEmpty(imei)) {
                    String encryptedImei = CryptoHelper.getCipher().encrypt(imei, StringDecoder.decode(""));
                    json.put(StringDecoder.decode(""), encryptedImei);
                }
                String pkgName = ctx.getPackageName();
                json.put(StringDecoder.decode(""), pkgName);
                String svcName = ProviderCache.getInstance().getExtraService().getChannelCode();
                json.put(StringDecoder.decode(""), svcName);
                // Stored as a JSON boolean, not a string.
                boolean debugMode = SettingsStore.getBoolValue();
                json.put(StringDecoder.decode(""), debugMode);
                String procName = ProviderCache.getInstance().getExtraService().getProcessName();
                json.put(StringDecoder.decode(""), procName);
                String sessionId = ProviderCache.getInstance().getExtraService().getSessionId();
                json.put(StringDecoder.decode(""), sessionId);
                String bootTime = ProviderCache.getInstance().getExtraService().getBootTime();
                json.put(StringDecoder.decode(""), bootTime);
                String ua = DeviceInfo3.getUserAgent(ctx);
                json.put(StringDecoder.decode(""), ua);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return json;
    }
    /**
     * Makes the same choice as appendNetworkPath but returns the value itself, and the debug flag
     * is passed in rather than read. In debug a non-empty ExtraReader value is returned; otherwise
     * net mode 0 gives the mobile type and any other mode the wifi type. Outside debug the wifi
     * type is always returned.
     */
    public static String getNetworkType(boolean debug) {
        String networkType;
        if (debug) {
            String cachedType = ExtraReader.readNetworkType();
            if (!cachedType.isEmpty()) {
                networkType = cachedType;
            } else {
                if (ProviderCache.getInstance().getExtraService().getNetMode() == 0) {
                    networkType = ProviderCache.getInstance().getExtraService().getMobileNetType();
                } else {
                    networkType = ProviderCache.getInstance().getExtraService().getWifiNetType();
                }
            }
        } else {
            networkType = ProviderCache.getInstance().getExtraService().getWifiNetType();
        }
        return networkType;
    }

    /**
     * Prepends the network type chosen under the current DebugFlags state to suffix.
     */
    public static String withNetworkPrefix(String suffix) {
        return getNetworkType(DebugFlags.isDebug()) + suffix;
    }
}
