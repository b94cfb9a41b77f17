/*
 * Static helpers that read system properties by reflection, sort the device's ROM into a numeric
 * type, check for a connected network and size a view to the status bar height. getRomType queries
 * properties live through getSystemProperty on newer API levels but parses a properties file on
 * older ones, using the same key constants in both paths. getStatusBarHeight stores its result in
 * a static field shared by all callers, including applyStatusBarHeight. Most lookup failures are
 * caught and turned into default results.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Properties;

public class DeviceUtils {

    public static final String romKeyPrimary = StringDecryptor.decrypt("");
    public static final String romKeySecondary = StringDecryptor.decrypt("");
    public static final String romKeyTertiary = StringDecryptor.decrypt("");

    public static final String romVersionKey = StringDecryptor.decrypt("");
    public static final String romVersionMarker = StringDecryptor.decrypt("");

    public static final String romKeyFive = StringDecryptor.decrypt("");
    public static final String romKeySix = StringDecryptor.decrypt("");
    public static final String romKeySeven = StringDecryptor.decrypt("");

    public static final String romKeyEight = StringDecryptor.decrypt("");
    public static final String romKeyNine = StringDecryptor.decrypt("");
    public static final String romKeyTen = StringDecryptor.decrypt("");
    public static final String romKeyEleven = StringDecryptor.decrypt("");

    /**
     * Loads a class and a (String, String) method by reflection and invokes it with both
     * arguments; any exception during loading or the call leaves the result as defaultValue.
     */
    public static String getSystemProperty(String key, String defaultValue) {
        String value = defaultValue;
        try {
            Class<?> clazz = Class.forName(StringDecryptor.decrypt(""));
            Method method = clazz.getMethod(StringDecryptor.decrypt(""), String.class, String.class);
            value = (String) method.invoke(clazz, key, defaultValue);
        } catch (Exception e) {
        }
        return value;
    }

    // Classifies the ROM by which known system properties are present (1 when none match)
    public static int getRomType() {
        // Above N_MR1 the type-3 keys are tested before types 2 and 5, the reverse of the
        // file-based order below, so a device setting both romKeyPrimary and romKeyEight gets 3
        // here but 2 on older versions.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            if (!TextUtils.isEmpty(getSystemProperty(romKeyEight, "")) ||
                    !TextUtils.isEmpty(getSystemProperty(romKeyNine, "")) ||
                    !TextUtils.isEmpty(getSystemProperty(romKeyTen, ""))) {
                return 3;
            } else if (!TextUtils.isEmpty(getSystemProperty(romKeyPrimary, "")) ||
                    !TextUtils.isEmpty(getSystemProperty(romKeySecondary, "")) ||
                    !TextUtils.isEmpty(getSystemProperty(romKeyTertiary, ""))) {
                return 2;
            } else if ((!TextUtils.isEmpty(getSystemProperty(romVersionKey, "")) && getSystemProperty(romVersionKey, "").contains(romVersionMarker)) ||
                    !TextUtils.isEmpty(getSystemProperty(romKeyFive, "")) ||
                    !TextUtils.isEmpty(getSystemProperty(romKeySix, "")) ||
                    !TextUtils.isEmpty(getSystemProperty(romKeySeven, ""))) {
                return 5;
            } else {
                return 1;
            }
        } else {
            // At or below N_MR1 the properties come from a file under
            // Environment.getRootDirectory(); a key present in the file counts even with an empty
            // value, unlike the isEmpty checks above.
            FileInputStream is = null;
            Properties prop = null;
            try {
                is = new FileInputStream(new File(Environment.getRootDirectory(), StringDecryptor.decrypt("")));
                prop = new Properties();
                prop.load(is);
                if (prop.getProperty(romKeyPrimary) != null ||
                        prop.getProperty(romKeySecondary) != null ||
                        prop.getProperty(romKeyTertiary) != null) {
                    return 2;
                } else if ((prop.getProperty(romVersionKey) != null && prop.getProperty(romVersionKey).contains(romVersionMarker)) ||
                        prop.getProperty(romKeyFive) != null ||
                        prop.getProperty(romKeySix) != null ||
                        prop.getProperty(romKeySeven) != null) {
                    return 5;
                } else if (prop.getProperty(romKeyEight) != null ||
                        prop.getProperty(romKeyNine) != null ||
                        prop.getProperty(romKeyTen) != null) {
                    return 3;
                } else {
                    return 1;
                }
            } catch (Exception ignored) {
                // An unreadable or malformed file is only logged, and control falls through to the
                // final return 1.
                ignored.printStackTrace();
            } finally {
                // Runs after each return inside the try, so the stream is closed and the loaded
                // Properties emptied on every path.
                try {
                    if (is != null) {
                        is.close();
                    }
                    if (prop != null) {
                        prop.clear();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return 1;
    }

    /**
     * Returns true only when a context is given, a ConnectivityManager is obtained and its active
     * NetworkInfo reports connected; any missing piece yields false.
     */
    public static boolean isNetworkConnected(Context context) {
        boolean hasNetwork = false;
        try {
            if (context != null) {
                ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                        .getSystemService(StringDecryptor.decrypt(""));
                if (cm != null) {
                    NetworkInfo network = cm.getActiveNetworkInfo();
                    if (network != null) {
                        hasNetwork = network.isConnected();
                    }
                }
            }
        } catch (NoSuchFieldError e) {
            e.printStackTrace();
        }
        return hasNetwork;
    }

    public static String cachedStringValue = "";

    /**
     * -1 means not yet measured; any other value, including 0, is returned without another lookup.
     */
    public static int cachedStatusBarHeight = -1;

    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        if (cachedStatusBarHeight != -1) {
            statusBarHeight = cachedStatusBarHeight;
        } else {
            try {
                Class<?> dimenClass = Class.forName(StringDecryptor.decrypt(""));
                Object dimens = dimenClass.newInstance();
                Field field = dimenClass.getField(StringDecryptor.decrypt(""));
                // The field is read from a fresh instance and parsed from its string form into a
                // resource id, which the context's resources turn into a pixel size.
                int resId = Integer.parseInt(field.get(dimens).toString());
                statusBarHeight = context.getResources().getDimensionPixelSize(resId);
                // Cached only after success, so a failed lookup returns 0 and the next call
                // retries.
                cachedStatusBarHeight = statusBarHeight;
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        return statusBarHeight;
    }

    /**
     * From KITKAT on, sets the view's layout height to the status bar height; views without layout
     * params are left unchanged, and the view must not be null.
     */
    public static void applyStatusBarHeight(Context ctx, View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            int height = getStatusBarHeight(ctx);
            if (layoutParams != null) {
                layoutParams.height = height;
                view.setLayoutParams(layoutParams);
            }
        }
    }


}
