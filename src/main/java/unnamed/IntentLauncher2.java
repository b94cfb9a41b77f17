/*
 * Launches another app named by a package string, falling back to intents routed through a second,
 * source package when the target is not reported installed. launchShare reads the target and
 * source from a record's badge material and passes them to launchWithFallback. That method checks
 * the target, picks a context, and either starts the target directly or chooses one of three
 * intent strategies by Build.MANUFACTURER. Each strategy adds FLAG_ACTIVITY_NEW_TASK to its
 * intent, pins it to the source package only when that package is reported installed, and turns
 * any Throwable from startActivity into false.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

public class IntentLauncher2 {

    /**
     * Returns false for an empty target, true once WxMiniProgramUtils.launchApp returns for an
     * installed target, and otherwise whatever the chosen strategy returns.
     */
    public static boolean launchWithFallback(String sourceAppPkgName, String targetAppPkgName) {
        long startTime = System.currentTimeMillis();
        // TextUtils.isEmpty treats null as empty, so a null target ends here with false before any
        // context lookup; a null record in launchShare reaches this branch.
        if (TextUtils.isEmpty(targetAppPkgName)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793234462L) {
                System.out.println(elapsed + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return false;
        }
        // The top activity is preferred as the context, and the application object is used only
        // when none is returned, which is why every strategy adds FLAG_ACTIVITY_NEW_TASK.
        ContextWrapper context = AppInitHelper.getTopActivity();
        if (context == null) {
            context = AppInitHelper.getApp();
        }
        // An installed target is started directly, and the manufacturer-based strategies below are
        // skipped entirely.
        if (WxMiniProgramUtils.isAppInstalled(context, targetAppPkgName)) {
            WxMiniProgramUtils.launchApp(context, targetAppPkgName);
            StringDecryptor.decrypt("");
            String launchMessage = StringDecryptor.decrypt("") + targetAppPkgName + StringDecryptor.decrypt("");
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793234462L) {
                System.out.println(elapsed + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return true;
        }
        StringDecryptor.decrypt("");
        String messageStart = StringDecryptor.decrypt("");
        String messageMiddle = StringDecryptor.decrypt("");
        String manufacturer = Build.MANUFACTURER;
        String message = messageStart + targetAppPkgName + messageMiddle + manufacturer + StringDecryptor.decrypt("") + sourceAppPkgName;
        boolean launched = false;
        // Manufacturer matching ignores case and runs in order: the first match uses
        // launchWithExtra, the second launchViewForPackage, and a manufacturer matching neither
        // falls through to launchUriFallback.
        if (StringDecryptor.decrypt("").equalsIgnoreCase(manufacturer)) {
            launched = launchWithExtra(context, sourceAppPkgName, targetAppPkgName);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793234462L) {
                System.out.println(elapsed + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return launched;
        } else if (StringDecryptor.decrypt("").equalsIgnoreCase(manufacturer)) {
            launched = launchViewForPackage(context, sourceAppPkgName, targetAppPkgName);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793234462L) {
                System.out.println(elapsed + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return launched;
        } else {
            // This strategy is the default for every manufacturer that matched neither comparison
            // above.
            launched = launchUriFallback(context, sourceAppPkgName, targetAppPkgName);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793234462L) {
                System.out.println(elapsed + "");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return launched;
        }
    }

    /**
     * Opens a URI built from the target, preferring the source package when it is installed.
     */
    public static boolean launchViewForPackage(Context context, String sourceAppPkgName, String targetAppPkgName) {
        long startTime = System.currentTimeMillis();
        // The target is appended to a prefix from StringDecryptor.decrypt and parsed as is;
        // Uri.parse does not validate, so a malformed target only shows up when startActivity
        // fails.
        Uri uri = Uri.parse(StringDecryptor.decrypt("") + targetAppPkgName);
        Intent intent = new Intent(StringDecryptor.decrypt(""), uri);
        // When the source is not reported installed the package stays unset, and the system may
        // resolve the intent to any matching app.
        if (WxMiniProgramUtils.isAppInstalled(context, sourceAppPkgName)) {
            intent.setPackage(sourceAppPkgName);
        }
        // Needed because the context may be the application rather than an activity; starting an
        // activity from a non-activity context without this flag throws, which the catch below
        // turns into false.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Catching Throwable turns any failure, such as no activity matching the intent, into a
        // false return instead of letting it propagate to launchWithFallback.
        try {
            context.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793234462L) {
                System.out.println(elapsed + "");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793234462L) {
            System.out.println(elapsed + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return true;
    }

    /**
     * Builds the same kind of URI intent as launchViewForPackage, but a null or empty source skips
     * the installed check and leaves the intent unpinned; true means only that startActivity did
     * not throw.
     */
    public static boolean launchUriFallback(Context context, String sourceAppPkgName, String targetAppPkgName) {
        long startTime = System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecryptor.decrypt("") + targetAppPkgName);
        Intent intent = new Intent(StringDecryptor.decrypt(""), uri);
        if (!TextUtils.isEmpty(sourceAppPkgName)) {
            if (WxMiniProgramUtils.isAppInstalled(context, sourceAppPkgName)) {
                intent.setPackage(sourceAppPkgName);
            }
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        StringDecryptor.decrypt("");
        String launchMessage = StringDecryptor.decrypt("") + uri.toString() + StringDecryptor.decrypt("") + sourceAppPkgName + StringDecryptor.decrypt("") + targetAppPkgName;
        try {
            context.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
            StringDecryptor.decrypt("");
            String errorMessage = StringDecryptor.decrypt("") + sourceAppPkgName + StringDecryptor.decrypt("") + targetAppPkgName + StringDecryptor.decrypt("") + e.toString();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793234462L) {
                System.out.println(elapsed + "");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793234462L) {
            System.out.println(elapsed + "");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return true;
    }

    /**
     * Takes the launch target from the badge's path and the source from its package name; a null
     * record, settings or badge leaves both empty, so launchWithFallback returns false without
     * launching anything.
     */
    public static boolean launchShare(ItemRecord record) {
        long startTime = System.currentTimeMillis();
        String targetApp = "";
        String sourceApp = "";
        if (record != null) {
            if (record.getSettings() != null) {
                if (record.getSettings().getBadge() != null) {
                    AdMaterialInfo material = record.getSettings().getBadge();
                    targetApp = material.getPath();
                    sourceApp = material.getPackageName();
                }
            }
        }
        boolean launched = launchWithFallback(sourceApp, targetApp);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793234462L) {
            System.out.println(elapsed + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return launched;
    }

    /**
     * Starts an intent carrying the target as an extra, preferring the source package when it is installed.
     */
    public static boolean launchWithExtra(Context context, String sourceAppPkgName, String targetAppPkgName) {
        long startTime = System.currentTimeMillis();
        // The target travels as an extra instead of in a data URI, so the receiving activity must
        // read it from the extras; both the action and the extra key come from
        // StringDecryptor.decrypt.
        Intent intent = new Intent(StringDecryptor.decrypt(""));
        if (WxMiniProgramUtils.isAppInstalled(context, sourceAppPkgName)) {
            intent.setPackage(sourceAppPkgName);
        }
        intent.putExtra(StringDecryptor.decrypt(""), targetAppPkgName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // A true result means only that startActivity returned without throwing, not that the
            // target app actually opened.
            context.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793234462L) {
                System.out.println(elapsed + "");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793234462L) {
            System.out.println(elapsed + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return true;
    }
}
