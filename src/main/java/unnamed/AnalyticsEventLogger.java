/*
 * Static helpers that send analytics events through AppInitHelper.reportEvent. logValue and
 * logFlag each build a JSONObject with two entries: a name, and then a long or a boolean value,
 * each stored under a decrypted key. Each reports that object under a decrypted event name.
 * logStateChange passes its success flag to logFlag, and logTiming passes its duration to
 * logValue, so each of the four methods ends in exactly one reportEvent call.
 */
package unnamed;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsEventLogger {
    public static void logStateChange(boolean success, int mode, long duration) {
        long currentTimeMillis = System.currentTimeMillis();
        StringDecryptor.decrypt("");
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecryptor.decrypt(""));
        sb.append(success);
        sb.append(StringDecryptor.decrypt(""));
        sb.append(mode);
        sb.append(StringDecryptor.decrypt(""));
        sb.append(duration);
        sb.toString();
        // Of the three parameters, only success reaches the report, sent as a flag under the
        // decrypted name.
        logFlag(StringDecryptor.decrypt(""), success);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793233672L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Reports one named long, for example a duration in milliseconds, as a single event.
     */
    public static void logValue(String name, long value) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringDecryptor.decrypt(""), name);
            properties.put(StringDecryptor.decrypt(""), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppInitHelper.reportEvent(StringDecryptor.decrypt(""), properties);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793233672L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void logTiming(boolean success, long duration, int mode) {
        long currentTimeMillis = System.currentTimeMillis();
        // The duration is sent as a named long. Of the parameters, only duration is passed on.
        logValue(StringDecryptor.decrypt(""), duration);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793233672L) {
            System.out.println(elapsed + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Same shape as logValue, but the second entry holds a boolean.
     */
    public static void logFlag(String name, boolean value) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringDecryptor.decrypt(""), name);
            properties.put(StringDecryptor.decrypt(""), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppInitHelper.reportEvent(StringDecryptor.decrypt(""), properties);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793233672L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
