package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsTracker {
    public static Map<String, Long> counters = new HashMap<>();
    public static long startTime;
    public static boolean enabled = PrefsStore2.getBoolean(StringDecoder.decrypt(""), true);
    
    static {
        PrefsStore2.putBoolean(StringDecoder.decrypt(""), false);
    }

    public static void trackAppLaunch() {
        int launchCount = PrefsStore2.getInt(StringDecoder.decrypt(""), 0);
        PrefsStore2.putInt(StringDecoder.decrypt(""), launchCount + 1);
        
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringDecoder.decrypt(""), 
                PrefsStore2.getInt(StringDecoder.decrypt(""), 0));
            properties.put(StringDecoder.decrypt(""), 
                SettingsStore.getBoolValue());
            SensorsDataAPI.sharedInstance().track(StringDecoder.decrypt(""), properties);
            
            StringDecoder.decrypt("");
            String systemInfo = StringDecoder.decrypt("") + 
                PrefsStore2.getInt(StringDecoder.decrypt(""), 0) + StringDecoder.decrypt("") + 
                SettingsStore.getBoolValue();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    public static long lastTrackTime = 0;
    
    public static void trackInterval(String eventName) {
        JSONObject properties = new JSONObject();
        try {
            // seconds since the previous tracked event, 0 for the first one
            long intervalSeconds = lastTrackTime > 0 ? (System.currentTimeMillis() - lastTrackTime) / 1000 : 0;
            lastTrackTime = System.currentTimeMillis();
            
            properties.put(StringDecoder.decrypt(""), eventName);
            properties.put(StringDecoder.decrypt(""), intervalSeconds);
            
            SensorsAnalyticsHelper.trackEvent2(StringDecoder.decrypt(""), properties);
            
            StringDecoder.decrypt("");
            String eventData = properties.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void markStart() {
        startTime = System.currentTimeMillis();
    }

    public static void trackTiming(String name, String category) {
        if (name.contains(StringDecoder.decrypt(""))) {
            String debugInfo = StringDecoder.decrypt("");
            return;
        }
        
        StringDecoder.decrypt("");
        String performanceLog = name + StringDecoder.decrypt("") + category + StringDecoder.decrypt("") + 
            (System.currentTimeMillis() - startTime) + StringDecoder.decrypt("");
        
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringDecoder.decrypt(""), name);
            properties.put(StringDecoder.decrypt(""), category);
            properties.put(StringDecoder.decrypt(""), System.currentTimeMillis() - startTime);
            SensorsAnalyticsHelper.trackEvent2(StringDecoder.decrypt(""), properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    public static void trackStateChange(String eventName, boolean value) {
        JSONObject properties = new JSONObject();
        try {
            long intervalSeconds = lastTrackTime > 0 ? (System.currentTimeMillis() - lastTrackTime) / 1000 : 0;
            lastTrackTime = System.currentTimeMillis();
            
            properties.put(StringDecoder.decrypt(""), eventName);
            properties.put(StringDecoder.decrypt(""), value);
            properties.put(StringDecoder.decrypt(""), intervalSeconds);
            
            SensorsAnalyticsHelper.trackEvent2(StringDecoder.decrypt(""), properties);
            
            StringDecoder.decrypt("");
            String eventData = properties.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackWithDetails(String category, String screen, String taskId) {
        StringDecoder.decrypt("");
        String performanceLog = category + StringDecoder.decrypt("") + screen + StringDecoder.decrypt("") + 
            taskId + StringDecoder.decrypt("") + (System.currentTimeMillis() - startTime) + StringDecoder.decrypt("");
        
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringDecoder.decrypt(""), category);
            properties.put(StringDecoder.decrypt(""), screen);
            properties.put(StringDecoder.decrypt(""), taskId);
            properties.put(StringDecoder.decrypt(""), System.currentTimeMillis() - startTime);
            SensorsAnalyticsHelper.trackEvent2(StringDecoder.decrypt(""), properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    public static void trackCountedEvent(String name) {
        int eventCount = PrefsStore2.getInt(StringDecoder.decrypt(""), 0);
        PrefsStore2.putInt(StringDecoder.decrypt(""), eventCount + 1);
        
        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put(StringDecoder.decrypt(""), 
                StringDecoder.decrypt(""));
            eventProperties.put(StringDecoder.decrypt(""), name);
            eventProperties.put(StringDecoder.decrypt(""), 
                PrefsStore2.getInt(StringDecoder.decrypt(""), 0));
            
            SensorsDataAPI.sharedInstance().track(StringDecoder.decrypt(""), eventProperties);
            
            StringDecoder.decrypt("");
            String eventData = StringDecoder.decrypt("") + 
                name + StringDecoder.decrypt("") + 
                PrefsStore2.getInt(StringDecoder.decrypt(""), 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
