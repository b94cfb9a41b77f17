/*
 * Gathers device and environment details (telephony and Android identifiers, network state and
 * type, a few secure and global settings, manufacturer checks, SIM readiness, last known location,
 * screen size, install time, a system property and the WebView user agent) for callers elsewhere
 * in the program. Most values are kept in public static fields after the first successful lookup,
 * so repeat calls skip the system query. The identifier methods ask the IModuleSceneAdService from
 * ServiceManager for gates such as pre-init-only mode and disabled Android ID. getAdIdentifier
 * chains several sources and falls back to getAndroidId. getUserAgent and getCachedSystemProperty
 * return null until the background task started by initDeviceInfo has stored their values.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;
import com.cyridor.yun.common.base.services.IModuleSceneAdService;

public class DeviceInfo2 {
    /**
     * Evaluated once when the class loads, from the SDK level of the running device; true on API
     * 19 and above.
     */
    public static final boolean hasKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    /**
     * Null means no lookup has cached a value yet; once non-null, getImei returns it unchanged, so
     * a cached empty string is served on every later call instead of a new query.
     */
    public static String cachedImei = null;
    /**
     * Null means not yet read; getAndroidId stores whatever Settings returns, and getAdIdentifier
     * stores only non-empty results.
     */
    public static String cachedAndroidId;
    public static String cachedNetworkType = null;
    /**
     * Holds longitude at index 0 and latitude at index 1; getLocation hands out this same array,
     * so a caller that writes into it changes what later callers get.
     */
    public static double[] cachedLocation;
    /**
     * Null until the background task in initDeviceInfo stores a system property through
     * setCachedSystemProperty.
     */
    public static String cachedSystemProperty;
    /**
     * Null until the background task in initDeviceInfo stores the default WebView user agent
     * through setUserAgent.
     */
    public static String userAgent;
    /**
     * Zero means not cached, so getFirstInstallTime queries PackageManager again whenever the
     * stored value is still zero, including after a failed lookup.
     */
    public static long cachedInstallTime;
    /**
     * Set by initDeviceInfo right after it schedules its task, so later calls return without
     * scheduling another one.
     */
    public static boolean initStarted;

    @SuppressLint({"HardwareIds"})
    public static String getImei(Context context) {

        long startTime = System.currentTimeMillis();
        // Any non-null cached value is returned at once, including the empty string stored on
        // Android 10 and above.
        if (cachedImei != null) {
            if (!TextUtils.isEmpty(cachedImei)) {
                StringDecoder.decode("");
                String message = StringDecoder.decode("") + cachedImei;
            }
            String imei = cachedImei;

            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if(costTime > 1716793232234L) {
                System.out.println(costTime + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return imei;
        }

        String imei = null;
        IModuleSceneAdService moduleSceneAdService = ServiceManager.getService(IModuleSceneAdService.class);
        // On Android 10 (Q) and above the IMEI is not read: the result is an empty string, which
        // is then cached and never retried.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            imei = "";
        } else if (!moduleSceneAdService.isOnlyPreInit() && ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(StringDecoder.decode(""));
            // API 26 (O) and above use getImei; older levels use getDeviceId.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                imei = telephonyManager.getImei();
            } else {
                imei = telephonyManager.getDeviceId();
            }

            if (imei == null) {
                // This empty string is overwritten at the shared cache step below with the null
                // imei, so a null IMEI is not cached and the next call queries again.
                cachedImei = "";
                StringDecoder.decode("");
                StringDecoder.decode("");
            } else {
                StringDecoder.decode("");
                String message = StringDecoder.decode("") + imei;
            }
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        // Stores the outcome of every branch: the empty string on Q and above, the read value, or
        // null. Null leaves the cache in its unset state, so the lookup repeats on the next call.
        cachedImei = imei;

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime > 1716793232234L) {
            System.out.println(costTime + "");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return imei;
    }

    public static String getAndroidId(Context context) {

        long startTime = System.currentTimeMillis();
        // Cache hit: returns the stored ID without checking the disable flag again.
        if (cachedAndroidId != null) {
            String androidId = cachedAndroidId;

            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if(costTime > 1716793232234L) {
                System.out.println(costTime + "");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return androidId;
        }

        IModuleSceneAdService sceneAdService = ServiceManager.getService(IModuleSceneAdService.class);
        // When the service disables the Android ID, returns an empty string without caching it, so
        // the flag is checked again on each call until a value is cached.
        if (sceneAdService.isDisableAndroidId()) {

            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if(costTime > 1716793232234L) {
                System.out.println(costTime + "");
            }
            return "";
        }

        String androidId = null;
        // A null context returns null and leaves the cache unset.
        if (context != null) {
            androidId = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(""));
            // Caches the value exactly as Settings returns it; a null result keeps the cache
            // unset, so the next call reads Settings again.
            cachedAndroidId = androidId;
        }

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime > 1716793232234L) {
            System.out.println(costTime + "");
        }
        return androidId;
    }

    public static boolean isNetworkConnected(Context context) {
        boolean networkConnected = false;

        long startTime = System.currentTimeMillis();
        // Any exception during the lookup leaves the result false, so the caller sees "not
        // connected" instead of an error.
        try {
            if (context != null) {
                ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(StringDecoder.decode(""));
                if (connectivityManager != null) {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    // Needs both an active network and a connected state; an active but still
                    // connecting network returns false.
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        networkConnected = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime > 1716793232234L) {
            System.out.println(costTime + "");
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return networkConnected;
    }

    public static String getNetworkType(Context context) {

        long startTime = System.currentTimeMillis();
        String networkType = "";
        try {
            // Context and ConnectivityManager are not null-checked here; a NullPointerException or
            // any other exception is caught below and yields an empty string.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager)context.getSystemService(StringDecoder.decode(""))).getActiveNetworkInfo();
            // No active network returns an empty string, the same value used for failures, so
            // callers cannot tell the two apart.
            if (activeNetworkInfo == null) {

                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if(costTime > 1716793232234L) {
                    System.out.println(costTime + "");
                }
                return "";
            } else {
                // Type 1 is ConnectivityManager.TYPE_WIFI and type 0 is TYPE_MOBILE; any other
                // type, such as Ethernet, takes the final else branch.
                if (activeNetworkInfo.getType() == 1) {
                    networkType = StringDecoder.decode("");
                } else if (activeNetworkInfo.getType() == 0) {
                    // Subtypes follow TelephonyManager's network type codes: 1 and 2 share one
                    // label, 13 has its own, the listed codes from 3 to 17 share another, and
                    // unlisted codes such as 16 or 20 fall to the default label.
                    switch(activeNetworkInfo.getSubtype()) {
                        case 1:
                        case 2:
                            networkType = StringDecoder.decode("");
                            break;
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 14:
                        case 15:
                        case 17:
                            networkType = StringDecoder.decode("");
                            break;
                        case 13:
                            networkType = StringDecoder.decode("");
                            break;
                        default:
                            networkType = StringDecoder.decode("");
                    }
                } else {
                    networkType = StringDecoder.decode("");
                }
            }
        } catch (Exception e) {
            // Failures report an empty string rather than an exception, matching the no-network
            // case.
            networkType = "";
        }


        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime > 1716793232234L) {
            System.out.println(costTime + "");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return networkType;
    }

    /** Whether ad-config requests wait out the first ten minutes after midnight (when the server resets its counts). */
    public static boolean isMidnightCheckEnabled() {
        // Returns a constant, so every caller sees the check as enabled.
        return true;
    }

    public static boolean isSecureSettingEnabled(Context context) {

        long startTime = System.currentTimeMillis();
        boolean result = false;
        try {
            // Reads a secure-settings integer with a default of 0, so a missing key reads as
            // disabled; any nonzero value, e.g. 1 or 2, counts as enabled.
            result = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(""), 0) != 0;
        } catch (Throwable e) {

            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if(costTime > 1716793232234L) {
                System.out.println(costTime + "");
            }

            if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            // Any Throwable, for example from a null context, is reported as disabled.
            return false;
        }

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime > 1716793232234L) {
            System.out.println(costTime + "");

        }
        if(Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    public static boolean isSecureOptionEnabled(Context context) {

        long startTime = System.currentTimeMillis();
        boolean enabled;
        try {
            // Same rule as isSecureSettingEnabled for a separately decoded key: missing means 0,
            // nonzero means enabled, and any Throwable yields false.
            enabled = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(""), 0) != 0;
        } catch (Throwable e) {


            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if(costTime > 1716793232234L) {
                System.out.println(costTime + "");
            }
            if(Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return false;
        }

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime > 1716793232234L) {
            System.out.println(costTime + "");
        }
        for(int i = 0; i < 10; i++) {
        }
        return enabled;
    }

    public static boolean isGlobalSettingEnabled(Context context) {

        long startTime = System.currentTimeMillis();
        // The global setting is consulted only on devices whose manufacturer passes
        // isManufacturerOrBrandMatch; every other device gets false without a settings read.
        if (!isManufacturerOrBrandMatch()) {


            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if(costTime > 1716793232234L) {
                System.out.println(costTime + "");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return false;
        } else {
            boolean result = false;
            try {
                // This getInt overload has no default and throws SettingNotFoundException when the
                // key is absent, which the catch turns into false. Only the exact value 1 counts,
                // so 2 reads as false.
                result = Settings.Global.getInt(context.getContentResolver(), StringDecoder.decode("")) == 1;
            } catch (Throwable e) {

                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if(costTime > 1716793232234L) {
                    System.out.println(costTime + "");
                }
                if(67108864 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return false;
            }

            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if(costTime > 1716793232234L) {
                System.out.println(costTime + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return result;
        }
    }

    public static boolean isManufacturerOrBrandMatch() {

        long startTime = System.currentTimeMillis();
        // Only Build.MANUFACTURER is read; Build.BRAND plays no part in the result.
        String brand = Build.MANUFACTURER;
        if (brand == null) {
            // A null manufacturer is replaced by a decoded fallback before comparing, so the
            // comparison never sees null.
            brand = StringDecoder.decode("");
        } else {
            // Trimming lets a value with surrounding spaces still match.
            brand = brand.trim();
        }

        // Case-insensitive match against either of two decoded names; matching either one is
        // enough.
        boolean result = StringDecoder.decode("").equalsIgnoreCase(brand) || StringDecoder.decode("").equalsIgnoreCase(brand);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime > 1716793232234L) {
            System.out.println(costTime + "");
        }

        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }

    public static boolean isSameManufacturer() {

        long startTime = System.currentTimeMillis();
        String brand = Build.MANUFACTURER;
        if (brand == null) {
            brand = StringDecoder.decode("");
        } else {
            brand = brand.trim();
        }

        // Same trimmed, case-insensitive manufacturer comparison as isManufacturerOrBrandMatch,
        // but against a single decoded name.
        boolean result = StringDecoder.decode("").equalsIgnoreCase(brand);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime > 1716793232234L) {
            System.out.println(costTime + "");

        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return result;
    }

    public static boolean isSameManufacturerAlt() {

        long startTime = System.currentTimeMillis();
        String brand = Build.MANUFACTURER;
        if (brand == null) {
            brand = StringDecoder.decode("");
        } else {
            brand = brand.trim();
        }

        // Same comparison as isSameManufacturer, against its own decoded name.
        boolean result = StringDecoder.decode("").equalsIgnoreCase(brand);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime > 1716793232234L) {
            System.out.println(costTime + "");
        }

        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    public static boolean isSimCardReady() {
        long startTime = System.currentTimeMillis();
        boolean result;
        try {
            // Delegates to the utilcode PhoneUtils helper, which reports whether the SIM state is
            // ready.
            result = PhoneUtils.isSimCardReady();
        } catch (Throwable e) {

            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if(costTime > 1716793232234L) {
                System.out.println(costTime + "");
            }
            if(67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            // Any Throwable from the helper is reported as ready, so failure errs toward true.
            return true;
        }

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime > 1716793232234L) {
            System.out.println(costTime + "");
        }
        for(int i = 0; i < 10; i++) {
        }
        return result;
    }

    public static boolean isLocationEnabled(Context context) {

        long startTime = System.currentTimeMillis();
        // Neither the context nor the LocationManager is null-checked here.
        LocationManager locationManager = (LocationManager)context.getSystemService(StringDecoder.decode(""));
        boolean firstProviderEnabled = locationManager.isProviderEnabled(StringDecoder.decode(""));
        boolean secondProviderEnabled = locationManager.isProviderEnabled(StringDecoder.decode(""));
        // Location counts as enabled when either of the two decoded providers is on; both must be
        // off for false.
        boolean result = firstProviderEnabled || secondProviderEnabled;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime > 1716793232234L) {
            System.out.println(costTime + "");
        }
        if(67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    public static String getAdIdentifier(Context context) {

        long startTime = System.currentTimeMillis();
        // The service supplies the preferred device ID, the debug flag and the product ID passed
        // to the provider queries.
        IModuleSceneAdService moduleSceneAdService = ServiceManager.getService(IModuleSceneAdService.class);

        String result;
        // First choice is the device ID held by the service; it is returned only when non-empty,
        // otherwise the lookup moves on.
        if (moduleSceneAdService != null) {
            result = moduleSceneAdService.getMidInfoDeviceId();
            if (!TextUtils.isEmpty(result)) {

                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if(costTime > 1716793232234L) {
                    System.out.println(costTime + "");
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return result;
            }
        }


        // Provider queries run only when the service reports debug mode; in other modes the lookup
        // skips straight to the Android ID steps.
        if (moduleSceneAdService != null && moduleSceneAdService.isDebug()) {
            // Tries the first two providers in order through getAdIdFromProviders, then the third
            // provider directly if both come back empty.
            result = getAdIdFromProviders(context, moduleSceneAdService.getPrdId());
            if (!TextUtils.isEmpty(result)) {

                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if(costTime > 1716793232234L) {
                    System.out.println(costTime + "");
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return result;
            }

            result = AdIdProvider.queryThird(context, moduleSceneAdService.getPrdId());
            if (!TextUtils.isEmpty(result)) {

                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if(costTime > 1716793232234L) {
                    System.out.println(costTime + "");
                }
                for(int i = 0; i < 10; i++) {
                }
                return result;
            }
        }


        // Any non-null cached Android ID is returned, even an empty one, without consulting the
        // disable flag.
        if (cachedAndroidId != null) {
            result = cachedAndroidId;

            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if(costTime > 1716793232234L) {
                System.out.println(costTime + "");
            }

            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            // With no cached ID and the Android ID disabled by the service, the result is an empty
            // string.
            return result;
        } else if (moduleSceneAdService.isDisableAndroidId()) {

            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if(costTime > 1716793232234L) {
                System.out.println(costTime + "");
            }
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return "";
        } else {
            // Falls back to getAndroidId, which caches the value itself; this method also stores
            // it, but only when non-empty.
            result = getAndroidId(context);
            if (!TextUtils.isEmpty(result)) {
                cachedAndroidId = result;
            }

            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if(costTime > 1716793232234L) {
                System.out.println(costTime + "");
            }

            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return result;
        }
    }

    public static String getAdIdFromProviders(Context context, String prdId) {

        long startTime = System.currentTimeMillis();
        // Queries the first provider; a null or empty answer moves on to the second.
        String result = AdIdProvider.queryFirst(context, prdId);

        if (!TextUtils.isEmpty(result)) {

            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if(costTime > 1716793232234L) {
                System.out.println(costTime + "");
            }
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return result;
        }

        result = AdIdProvider.querySecond(context, prdId);

        if (!TextUtils.isEmpty(result)) {

            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if(costTime > 1716793232234L) {
                System.out.println(costTime + "");
            }
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return result;
        }

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime > 1716793232234L) {
            System.out.println(costTime + "");
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // Both providers empty gives an empty string, so this method never returns null.
        return "";
    }

    public static void initDeviceInfo(final Context context) {

        long startTime = System.currentTimeMillis();
        // Once a task has been scheduled, later calls do nothing.
        if (initStarted) {

            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if(costTime > 1716793232234L) {
                System.out.println(costTime + "");
            }
            return;
        }

        // If either value is already present, no task is scheduled and initStarted stays false, so
        // a later call checks these fields again.
        if (userAgent != null || cachedSystemProperty != null) {

            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if(costTime > 1716793232234L) {
                System.out.println(costTime + "");
            }

            return;
        }


        // Runs the property read and the user-agent lookup off the calling thread; the getters
        // return null until this task finishes.
        HandlerUtils.runInBackground(new Runnable() {
            @Override
            public void run() {

                long startTime = System.currentTimeMillis();
                try {
                    // Both steps share one try block: if the property step throws, the user-agent
                    // step is skipped and userAgent stays null. Errors are printed, not rethrown.
                    setCachedSystemProperty(System.getProperty(StringDecoder.decode("")));
                    setUserAgent(WebSettings.getDefaultUserAgent(context));
                } catch (Throwable e) {
                    e.printStackTrace();
                }


                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if(costTime > 1716793232233L) {
                    System.out.println(costTime + "");
                }
                if(67108864 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
        // Set right after scheduling and before the task has run, so callers arriving in that gap
        // return early while both getters may still return null.
        initStarted = true;

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime > 1716793232234L) {
            System.out.println(costTime + "");
        }
    }

    public static long getFirstInstallTime(Context context) {

        long startTime = System.currentTimeMillis();
        long firstInstallTime;
        // A positive cached time is returned directly; zero means no successful lookup yet.
        if (cachedInstallTime > 0L) {
            firstInstallTime = cachedInstallTime;

            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if(costTime > 1716793232234L) {
                System.out.println(costTime + "");
            }

            for (int i = 0; i < 10; i++) {
            }
            return firstInstallTime;
        } else {
            PackageManager packageManager = context.getPackageManager();
            firstInstallTime = 0L;

            try {
                // firstInstallTime is in milliseconds since the epoch, as PackageInfo reports it
                // for this app's own package.
                firstInstallTime = packageManager.getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            // On NameNotFoundException the stored value is 0, which keeps the cache unset and
            // makes the next call query again.
            cachedInstallTime = firstInstallTime;

            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if(costTime > 1716793232234L) {
                System.out.println(costTime + "");
            }

            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return firstInstallTime;
        }
    }

    public static double[] getLocation(Context context) {

        long startTime = System.currentTimeMillis();
        // Returns the same cached array instance each time, even if location has since been turned
        // off or permission revoked.
        if (cachedLocation != null) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if(costTime > 1716793232234L) {
                System.out.println(costTime + "");
            }

            if(Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return cachedLocation;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {

            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if(costTime > 1716793232234L) {
                System.out.println(costTime + "");
            }

            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return null;
        } else if (!isLocationEnabled(context)) {


            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if(costTime > 1716793232234L) {
                System.out.println(costTime + "");
            }
            for(int i = 0; i < 10; i++) {
            }
            return null;
        } else {
            LocationManager mLocationManager = (LocationManager)context.getSystemService(StringDecoder.decode(""));

            // Pick the most accurate last known location among the enabled providers
            Location location = null;
            // getProviders(true) lists only enabled providers, so disabled ones are never asked
            // for a fix.
            for (String provider : mLocationManager.getProviders(true)) {
                Location lastKnownLocation = mLocationManager.getLastKnownLocation(provider);
                // Accuracy is a radius in metres, so the smaller value wins: a 20 m fix replaces a
                // 50 m one, and a later 50 m fix does not replace the 20 m fix.
                if (lastKnownLocation != null && (location == null || lastKnownLocation.getAccuracy() < location.getAccuracy())) {
                    location = lastKnownLocation;
                }
            }

            if (location != null) {
                // Longitude goes first, then latitude; callers must read index 0 as longitude.
                cachedLocation = new double[]{location.getLongitude(), location.getLatitude()};

                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if(costTime > 1716793232234L) {
                    System.out.println(costTime + "");
                }

                for(int i = 0; i < 10; i++) {
                }
                return cachedLocation;
            } else {
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if(costTime > 1716793232234L) {
                    System.out.println(costTime + "");
                }

                for(int i = 0; i < 10; i++) {
                }
                return null;
            }
        }
    }

    public static String getScreenSize(Context context) {

        long startTime = System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager)context.getSystemService(StringDecoder.decode(""))).getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // Concatenates width, a decoded separator and height; a 1080 by 2340 display yields
        // "1080", the separator, then "2340".
        String result = screenWidth + StringDecoder.decode("") + screenHeight;

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime > 1716793232234L) {
            System.out.println(costTime + "");
        }
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return result;
    }

    public static String getUserAgent() {

        long startTime = System.currentTimeMillis();
        // Null until the initDeviceInfo background task has run, or if its property step threw
        // before the user agent was set.
        String result = userAgent;

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime > 1716793232234L) {
            System.out.println(costTime + "");
        }

        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }

    public static String getCachedSystemProperty() {

        long startTime = System.currentTimeMillis();
        // Null until the initDeviceInfo background task has stored the property, or if
        // System.getProperty returned null for its key.
        String result = cachedSystemProperty;

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime > 1716793232234L) {
            System.out.println(costTime + "");
        }
        if(67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return result;
    }

    public static String setCachedSystemProperty(String value) {

        long startTime = System.currentTimeMillis();
        // Called from the background task in initDeviceInfo; returns its argument so the call can
        // be used as an expression.
        cachedSystemProperty = value;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime > 1716793232234L) {
            System.out.println(costTime + "");
        }
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return value;
    }

    public static String setUserAgent(String agent) {

        long startTime = System.currentTimeMillis();
        // Called from the background task in initDeviceInfo after the property step; returns its
        // argument unchanged.
        userAgent = agent;

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime > 1716793232234L) {
            System.out.println(costTime + "");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return agent;
    }
}
