/*
 * Reads an APK's zip comment either as one plain channel value or as a map of name=value lines.
 * The comment method gives null for a missing, empty or unreadable comment, and both readers pass
 * that null on.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipFile;

/**
 * Reads the channel block that packaging writes into an APK's zip comment: "name=value" lines (the meta-data),
 * or a single plain line (the channel value).
 */
public class ApkReader {
    public static ApkInfo read(File apk) {
        String comment = comment(apk);
        // Any '=' marks the comment as meta-data lines, so no plain value is returned for it.
        if (comment == null || comment.contains("=")) {
            return null;
        }
        return new ApkInfo(comment.trim());
    }

    public static Map<String, String> readMetaData(File apk) {
        String comment = comment(apk);
        if (comment == null) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        for (String line : comment.split("\n")) {
            int eq = line.indexOf('=');
            // Lines without '=' are skipped, and a line is split at its first '=', so "a=b=c" maps
            // a to "b=c".
            if (eq >= 0) {
                map.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
            }
        }
        return map;
    }

    static String comment(File apk) {
        try (ZipFile zip = new ZipFile(apk)) {
            String comment = zip.getComment();
            return TextUtils.isEmpty(comment) ? null : comment;
        } catch (IOException e) {
            return null;
        }
    }
}
