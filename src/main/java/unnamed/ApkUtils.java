/*
 * Finds the installed APK through the context's ApplicationInfo.sourceDir and hands that file to
 * ApkReader. One path yields an ApkInfo whose value backs getChannel and readApkValue; the other
 * yields a string map that getMetaData queries by key. Every public method starts again from
 * getApkPath, and nothing in this class keeps a result between calls. Failures fold into null: a
 * missing ApplicationInfo, a thrown error or an empty path all stop the chain before ApkReader is
 * reached.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

/**
 * apk 文件工具类
 */
public final class ApkUtils {

    /**
     * 获取apk文件的存储路径
     */
    @Nullable
    public static String getApkPath(@NonNull Context context) {
        long startMillis = System.currentTimeMillis();
        String sourceDir = null;
        try {
            // The null check and the catch-all both turn a failure here into a null result instead
            // of an exception reaching callers.
            final ApplicationInfo appInfo = context.getApplicationInfo();
            if (appInfo == null) {
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1716793235199L) System.out.println(elapsed + "ms)");
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
                return null;
            }
            // sourceDir is the full path of the app's base APK, which is the file later passed to
            // ApkReader.
            sourceDir = appInfo.sourceDir;
        } catch (Throwable ignore) {
            // 读取失败时返回 null
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716793235199L) System.out.println(elapsed + "ms)");
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return sourceDir;
    }

    /**
     * 获取apk文件内容
     */
    @Nullable
    public static ApkInfo getApkFile(@NonNull Context context) {
        long startMillis = System.currentTimeMillis();
        String sourceDir = getApkPath(context);
        // TextUtils.isEmpty treats null and a zero-length path alike, so a failed getApkPath
        // returns null here without touching the file system.
        if (TextUtils.isEmpty(sourceDir)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1716793235199L) System.out.println(elapsed + "ms)");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
            return null;
        }
        // All parsing of the APK is delegated to ApkReader.read, and its result is returned
        // unchanged.
        ApkInfo apkInfo = ApkReader.read(new File(sourceDir));
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716793235199L) System.out.println(elapsed + "ms)");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
        return apkInfo;
    }

    @Nullable
    public static String getChannel(@NonNull Context context) {
        long startMillis = System.currentTimeMillis();
        // Passes null as the fallback, so the channel is null whenever getApkFile yields nothing;
        // otherwise it is whatever ApkInfo.getValue returns.
        String channel = readApkValue(context, null);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716793235199L) System.out.println(elapsed + "ms)");
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return channel;
    }

    @Nullable
    public static String readApkValue(@NonNull Context context, @NonNull String defaultValue) {
        long startMillis = System.currentTimeMillis();
        // 使用apk内容读取
        ApkInfo apkInfo = getApkFile(context);
        // defaultValue is returned only when the APK could not be located or read. A found ApkInfo
        // whose getValue is null still yields null, not the default.
        if (apkInfo == null) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1716793235199L) System.out.println(elapsed + "ms)");
            for (int i = 0; i < 10; i++) {
            }
            return defaultValue;
        }
        String value = apkInfo.getValue();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716793235199L) System.out.println(elapsed + "ms)");
        for (int i = 0; i < 10; i++) {
        }
        return value;
    }

    @Nullable
    public static String getMetaData(@NonNull Context context, @NonNull String aChannelMetaName) {
        long startMillis = System.currentTimeMillis();
        // Each call goes through getApkPath and ApkReader.readMetaData again. Callers needing many
        // keys can fetch the map once with getMetaDataMap instead of calling this per key.
        Map<String, String> metaData = getMetaDataMap(context);
        if (metaData == null) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1716793235199L) System.out.println(elapsed + "ms)");
            if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
            return null;
        }
        // Map.get yields null for an absent key, so a missing entry and an unreadable APK both
        // come back as null.
        String value = metaData.get(aChannelMetaName);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716793235199L) System.out.println(elapsed + "ms)");
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
        return value;
    }

    @Nullable
    public static Map<String, String> getMetaDataMap(@NonNull Context context) {
        long startMillis = System.currentTimeMillis();
        // Same guard as getApkFile: a null or zero-length path returns null before
        // ApkReader.readMetaData is called.
        String sourceDir = getApkPath(context);
        if (TextUtils.isEmpty(sourceDir)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1716793235199L) System.out.println(elapsed + "ms)");
            if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
            return null;
        }
        // The map from ApkReader.readMetaData is returned as is; getMetaData treats a null map as
        // having no entries.
        Map<String, String> metaData = ApkReader.readMetaData(new File(sourceDir));
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716793235199L) System.out.println(elapsed + "ms)");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
        return metaData;
    }
}
