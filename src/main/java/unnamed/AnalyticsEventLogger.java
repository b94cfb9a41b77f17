package unnamed;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsEventLogger {
    public static void logStateChange(boolean z, int i, long j) {
        long currentTimeMillis = System.currentTimeMillis();
        StringDecryptor.decrypt("");
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecryptor.decrypt(""));
        sb.append(z);
        sb.append(StringDecryptor.decrypt(""));
        sb.append(i);
        sb.append(StringDecryptor.decrypt(""));
        sb.append(j);
        sb.toString();
        logFlag(StringDecryptor.decrypt(""), z);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793233672L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void logValue(String str, long j) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecryptor.decrypt(""), str);
            jSONObject.put(StringDecryptor.decrypt(""), j);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppInitHelper.reportEvent(StringDecryptor.decrypt(""), jSONObject);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793233672L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void logTiming(boolean z, long j, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        logValue(StringDecryptor.decrypt(""), j);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793233672L) {
            System.out.println(elapsed + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public static void logFlag(String str, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecryptor.decrypt(""), str);
            jSONObject.put(StringDecryptor.decrypt(""), z);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppInitHelper.reportEvent(StringDecryptor.decrypt(""), jSONObject);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793233672L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
