/*
 * Gathers device and locale facts as strings or ints through static helpers: OS version, brand,
 * model, time zone, Android ID, IMEI, a resource dimension, WebView user agent, a language-country
 * code and a ROM type number. The IMEI, dimension and user agent are cached in static fields, so
 * later calls skip the lookup once a non-empty or non-default value is stored. getRomType uses
 * getSystemProperty on newer releases and parses a file under the system root directory on older
 * ones. Every key, format and name passed to the platform comes from StringDecoder.decode.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Properties;
import java.util.TimeZone;

public class DeviceInfo3 {
    /**
     * Holds -1 until a lookup succeeds; a failed lookup leaves -1, so the next call tries again.
     */
    public static int cachedDimenPixels = -1;
    public static String cachedImei = "";

    public static String getOsVersion() {

        // RomVersionHelper's check comes first, so its version string replaces
        // Build.VERSION.RELEASE whenever it reports true.
        if (RomVersionHelper.isHarmonyOs()) {
            return RomVersionHelper.getHarmonyOsVersion();
        }
        return Build.VERSION.RELEASE;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }
    public static String getTimeZoneName() {
        return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
    }
    public static String getAndroidId(Context context) {
        if (context != null) {
            // A null context gives null rather than an exception; the setting key comes from
            // StringDecoder.
            return Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(""));
        }
        return null;
    }

    @SuppressLint("MissingPermission")
    public static String getImei(Context context) {
        // A null or empty cache counts as not cached, so a lookup that returned nothing is
        // repeated on the next call.
        if (!TextUtils.isEmpty(cachedImei)) return cachedImei;
        // From Q onward an empty string is returned without touching the cache or checking
        // permission.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            return "";
        if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, StringDecoder.decode(""))) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            // Releases from O use getImei, older ones getDeviceId; either result is stored before
            // being returned.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                cachedImei = tm.getImei();
            } else {
                cachedImei = tm.getDeviceId();
            }
            return cachedImei;
        }
        // Without the permission the empty string is returned and nothing is cached.
        return "";
    }

    public static int getReflectedDimensionPixelSize(Context context) {
        if (cachedDimenPixels != -1) {
            return cachedDimenPixels;
        }
        try {
            // Resolve the resource id through a reflected field, then cache its pixel size
            Class<?> dimenClass = Class.forName(StringDecoder.decode(""));
            // The field value is turned into an int by parsing its toString, so any field whose
            // text is a decimal number works as a resource id.
            Object instance = dimenClass.newInstance();
            int resId = Integer.parseInt(dimenClass.getField(StringDecoder.decode("")).get(instance).toString());
            cachedDimenPixels = context.getResources().getDimensionPixelSize(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cachedDimenPixels;
    }

    public static String getUserAgent(Context context) {
        // The cache is reused only when non-empty; an earlier failure leaves it null and the next
        // call tries again.
        if (TextUtils.isEmpty(userAgentCache)) {
            // The WebView is only created on the main thread.
            if (Looper.getMainLooper() == Looper.myLooper()){
                try {
                    // Off the main thread nothing is created and the current cache, possibly null,
                    // is returned.
                    userAgentCache = new WebView(context).getSettings().getUserAgentString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return userAgentCache;
    }
    public static String getCountryCode(Context context) {
        Locale locale = Locale.getDefault();
        String countryCode = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            if (telephonyManager != null) {
                countryCode = telephonyManager.getSimCountryIso();
                // A non-empty SIM country is combined with the lowercased default-locale language
                // through the decoded format.
                if (countryCode != null && !countryCode.equals("")) {
                    countryCode = String.format(StringDecoder.decode(""),
                            locale.getLanguage().toLowerCase(),
                            countryCode.toLowerCase());
                }
            }
        } catch (Throwable ignored) {
        }
        // With no telephony service, an empty SIM country or any thrown error, the default
        // locale's language and country fill the same kind of format instead.
        if (countryCode == null || countryCode.equals("")) {
            countryCode = String.format(StringDecoder.decode(""),
                    locale.getLanguage().toLowerCase(),
                    locale.getCountry().toLowerCase());
        }
        if (countryCode == null) {
            countryCode = StringDecoder.decode("");
        }
        return countryCode;
    }
    public static int getRomType() {
        // Above N_MR1 the checks go through getSystemProperty, where an empty result means the
        // property is absent.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            if (!TextUtils.isEmpty(getSystemProperty(propKeyTheta, "")) ||
                    !TextUtils.isEmpty(getSystemProperty(propKeyIota, "")) ||
                    !TextUtils.isEmpty(getSystemProperty(propKeyKappa, ""))) {
                return 3;
            }

            if (!TextUtils.isEmpty(getSystemProperty(propKeyAlpha, "")) ||
                    !TextUtils.isEmpty(getSystemProperty(propKeyBeta, "")) ||
                    !TextUtils.isEmpty(getSystemProperty(propKeyGamma, "")))
                return 2;
            // Because && binds tighter than ||, the marker test applies only to propKeyDelta, and
            // any one of the other three keys alone is enough.
            if (!TextUtils.isEmpty(getSystemProperty(propKeyDelta, "")) && getSystemProperty(propKeyDelta, "").contains(propValueMarker) ||
                    !TextUtils.isEmpty(getSystemProperty(propKeyEpsilon, "")) ||
                    !TextUtils.isEmpty(getSystemProperty(propKeyZeta, "")) ||
                    !TextUtils.isEmpty(getSystemProperty(propKeyEta, ""))) {
                return 5;
            }
            if (!TextUtils.isEmpty(getSystemProperty(propKeyLambda, "")) ||
                    !TextUtils.isEmpty(getSystemProperty(propKeyMu, "")) ||
                    !TextUtils.isEmpty(getSystemProperty(propKeyNu, ""))) {
                return 6;
            }
            // 1 is the result when none of the key groups matches.
            return 1;
        } else {
            FileInputStream buildPropStream = null;
            Properties properties = null;
            try {
                // Older releases read the named file under the system root as a Properties file,
                // where a missing key gives null.
                File file = new File(Environment.getRootDirectory(), StringDecoder.decode(""));
                buildPropStream = new FileInputStream(file);
                properties = new Properties();
                properties.load(buildPropStream);
                if (properties.getProperty(propKeyAlpha) != null ||
                        properties.getProperty(propKeyBeta) != null ||
                        properties.getProperty(propKeyGamma) != null) {
                    return 2;
                }
                if ((properties.getProperty(propKeyDelta) != null && properties.getProperty(propKeyDelta).contains(propValueMarker)) ||
                        properties.getProperty(propKeyEpsilon) != null ||
                        properties.getProperty(propKeyZeta) != null ||
                        properties.getProperty(propKeyEta) != null) {
                    return 5;
                }
                // This branch tests the groups in a different order from the one above (alpha
                // group before theta group), so a device matching several groups can get different
                // numbers on each path.
                if (properties.getProperty(propKeyTheta) != null ||
                        properties.getProperty(propKeyIota) != null ||
                        properties.getProperty(propKeyKappa) != null) {
                    return 3;
                }
                if (properties.getProperty(propKeyLambda) != null || properties.getProperty(propKeyMu) != null) {
                    return 6;
                }
                if (properties.getProperty(propKeyNu) != null) {
                    return 6;
                }
                // Any failure to open or parse the file falls through to 1 at the end after
                // finally closes the stream.
                return 1;
            } catch (Exception e1) {
                e1.printStackTrace();
            } finally {
                try {
                    if (buildPropStream != null) {
                        buildPropStream.close();
                    }
                    if (properties != null) {
                        // Clearing the properties and closing the stream happen on every exit,
                        // including the early returns.
                        properties.clear();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return 1;
        }
    }
    public static String getSystemProperty(String propName, String defaultValue) {
        String value;
        Class<?> cls;
        try {
            cls = Class.forName(StringDecoder.decode(""));
            Method method = cls.getMethod(StringDecoder.decode(""), new Class[]{String.class, String.class});
            // The reflected method is invoked with the class object as receiver; the caller's
            // default is passed along, and on any exception it is returned unchanged.
            value = (String) method.invoke(cls, propName, defaultValue);
            return value;
        } catch (Exception e) {
            // ignore
        }
        return defaultValue;
    }
    /**
     * These keys are static finals filled at class initialization in declaration order, before any
     * static method can run.
     */
    public static final String propKeyAlpha = StringDecoder.decode("");
    public static final String propKeyBeta = StringDecoder.decode("");
    public static final String propKeyGamma = StringDecoder.decode("");
    public static final String propKeyDelta = StringDecoder.decode("");
    public static final String propValueMarker = StringDecoder.decode("");
    public static final String propKeyEpsilon = StringDecoder.decode("");
    public static final String propKeyZeta = StringDecoder.decode("");
    public static final String propKeyEta = StringDecoder.decode("");
    public static final String propKeyTheta = StringDecoder.decode("");
    public static final String propKeyIota = StringDecoder.decode("");
    public static final String propKeyKappa = StringDecoder.decode("");
    public static final String propKeyLambda = StringDecoder.decode("");
    public static final String propKeyMu = StringDecoder.decode("");
    public static final String propKeyNu = StringDecoder.decode("");
    /**
     * Starts as null and is only written by getUserAgent.
     */
    public static String userAgentCache;
}
