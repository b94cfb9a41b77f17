/*
 * Configures and starts the Sensors Analytics SDK and keeps a few analytics settings in static
 * fields backed by PrefsStore2. initSensorsData chooses a server URL from the debug flag and
 * starts the SDK. It then identifies the device, sets one-time profile properties and shared super
 * properties, installs a track callback and an event listener that schedule flushes, enables
 * auto-tracking, records the installation and finally wraps the registered API instances in
 * proxies through reflection. Every other helper goes through SensorsDataAPI.sharedInstance(), so
 * initSensorsData has to run first.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsAnalyticsProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack;
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsAnalyticsHelper {
    public static final String firstOpenDateKey = StringDecoder.decode("");
    public static final String defaultKey = StringDecoder.decode("");
    public static final String TAG = SensorsAnalyticsHelper.class.getSimpleName();
    public static List<?> placeholderList = new ArrayList<>();
    public static final Pattern ignoreCasePattern = Pattern.compile(StringDecoder.decode(""), Pattern.CASE_INSENSITIVE);
    /**
     * In-memory copy of the data-collection switch; it stays true until getDataEnabled reads the
     * stored value or setDataEnabled changes it.
     */
    public static boolean dataEnabled = true;
    /**
     * In-memory copy of a string list stored as JSON; an empty list means it has not been loaded
     * yet.
     */
    public static List<String> cachedList = new ArrayList<>();

    /**
     * The dataEnabled parameter hides the static field of the same name and is never written to
     * it. debugSensor switches SDK logging on both in the options and again after start.
     */
    public static void initSensorsData(Application application, boolean dataEnabled, boolean debugSensor) {
        // Debug builds send events to the test server URL, other builds to the production URL;
        // both come from the degrade service.
        SAConfigOptions saConfigOptions = new SAConfigOptions(
                DebugFlags.isDebug() ?
                        ProviderCache.getInstance().getDegradeService().getSensorsTestServerUrl() :
                        ProviderCache.getInstance().getDegradeService().getSensorsServerUrl());

        saConfigOptions.enableHeatMap(true);

        saConfigOptions.enableLog(debugSensor);

        // When collection is off the SDK is still started but disabled, and identifyUser is
        // skipped, because identifyUser calls enableSDK and would turn collection back on.
        if (!dataEnabled) {
            saConfigOptions.disableSDK(true);
        }

        SensorsDataAPI.startWithConfigOptions(application, saConfigOptions);
        if (dataEnabled) {
            SensorsAnalyticsHelper.identifyUser(application);
        }


        String channel = ApkChannelReader.getChannel(application);
        try {
            JSONObject registerProperty = new JSONObject();
            registerProperty.put(StringDecoder.decode(""), ProviderCache.getInstance().getDegradeService().getProductName());
            registerProperty.put(StringDecoder.decode(""), channel);
            registerProperty.put(StringDecoder.decode(""), AppUtils.getAppName());
            String firstOpenKey = SensorsAnalyticsHelper.firstOpenDateKey;
            // The stored flag defaults to true, so the first launch sends profileSetOnce and then
            // stores false; later launches skip it. If anything in this block throws first, the
            // catch swallows it, the flag stays true and the next launch tries again.
            boolean firstOpen = PrefsStore2.getBoolean(firstOpenKey, true);
            if (firstOpen) {
                SensorsDataAPI.sharedInstance().profileSetOnce(registerProperty);
                PrefsStore2.putBoolean(firstOpenKey, false);
            }

            JSONObject superProperty = new JSONObject();
            superProperty.put(StringDecoder.decode(""), ProviderCache.getInstance().getDegradeService().getProductName());
            superProperty.put(StringDecoder.decode(""), channel);

            // Records whether a non-empty token exists, not the token itself.
            superProperty.put(StringDecoder.decode(""), !TextUtils.isEmpty(DeviceParamBuilder.getToken()));

            superProperty.put(StringDecoder.decode(""), ProviderCache.getInstance().getExtraService().getPrdId());
            superProperty.put(StringDecoder.decode(""), AttributionInfo.getSource());
            superProperty.put(StringDecoder.decode(""), String.valueOf(AppUtils.getAppVersionCode()));
            superProperty.put(StringDecoder.decode(""), channel);
            // The version code is registered twice, once as a string above and once as a number
            // here, under separate keys.
            superProperty.put(StringDecoder.decode(""), AppUtils.getAppVersionCode());
            superProperty.put(StringDecoder.decode(""), ProviderCache.getInstance().getExtraService().getUserSource());
            superProperty.put(StringDecoder.decode(""), ProviderCache.getInstance().getExtraService().getUserGroup());
            superProperty.put(StringDecoder.decode(""), DeviceInfo3.getModel());
            SensorsDataAPI.sharedInstance().registerSuperProperties(superProperty);
        } catch (Exception e) {
        }
        SensorsDataAPI.sharedInstance().setTrackEventCallBack(new SensorsDataTrackEventCallBack() {
            @Override
            public boolean onTrackEvent(String eventName, JSONObject properties) {
                // Report daily activity on the first matching event of each day
                if (eventName.equals(StringDecoder.decode(""))
                        || eventName.equals(StringDecoder.decode(""))) {
                    // Compares today's day of the year with the day stored for the last report.
                    // The default 0 never equals a real day (1 to 366), so the first matching
                    // event after install reports. Example: stored 45, today 46, so it reports,
                    // flushes after 300 ms and stores 46.
                    if (Calendar.getInstance().get(Calendar.DAY_OF_YEAR) != PrefsStore2.getInt(StringDecoder.decode(""), 0)) {
                        DailyActiveReporter.getInstance(application).report();
                        TaskRunner.postDelayed(() ->
                                SensorsDataAPI.sharedInstance().flush(), 300);
                        PrefsStore2.putInt(StringDecoder.decode(""), Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
                    }
                }
                // Returning true lets the SDK record every event; the callback only watches for
                // the daily trigger.
                return true;
            }
        });


        SensorsDataAPI.sharedInstance().addEventListener(new SAEventListener() {
            @Override
            public void trackEvent(JSONObject eventJson) {
                try {
                    // getString throws if the event has no name field, and the catch below only
                    // prints the stack trace.
                    String eventName = eventJson.getString(StringDecoder.decode(""));
                    if (eventName.equals(StringDecoder.decode(""))) {
                        // One particular event forces a flush one second later instead of waiting
                        // for the SDK's normal batching.
                        TaskRunner.postDelayed(() ->
                                SensorsDataAPI.sharedInstance().flush(), 1000);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void login() {
            }

            @Override
            public void logout() {
            }

            @Override
            public void identify() {
            }

            @Override
            public void resetAnonymousId() {
            }
        });
        SensorsDataAPI.sharedInstance().enableLog(debugSensor);
        // Auto-tracking starts only after the callback and listener are installed, so auto-tracked
        // events also pass through them.
        SensorsAnalyticsHelper.enableAppAutoTrack();

        SensorsAnalyticsHelper.trackAppInstall();
        SensorsAnalyticsHelper.replaceProxyInstances();
        SensorsAnalyticsHelper.replaceProxyInstances();
    }

    /**
     * Does nothing for a null or empty event name; null properties become an empty object, so
     * track always gets a non-null JSONObject.
     */
    public static void trackEvent2(String install, JSONObject event) {
        if (TextUtils.isEmpty(install)) {
            return;
        }
        if (event == null) {
            event = new JSONObject();
        }
        SensorsDataAPI.sharedInstance().track(install, event);
    }

    // Replaces the cached API instances with SensorsAnalyticsProxy wrappers via reflection
    public static void replaceProxyInstances() {
        try {
            // Loads a class by name, calls a static no-argument method to get the shared API
            // object, reads a static map field from a holder class and puts a new
            // SensorsAnalyticsProxy around that object under every existing key.
            Class<?> apiClass = Class.forName(StringDecoder.decode(""));
            Method trackMethod = apiClass.getDeclaredMethod(StringDecoder.decode(""), String.class, JSONObject.class);
            trackMethod.setAccessible(true);
            Method sharedInstanceMethod = apiClass.getDeclaredMethod(StringDecoder.decode(""));
            Object sharedInstance = sharedInstanceMethod.invoke(null);
            Class<?> holderClass = Class.forName(StringDecoder.decode(""));
            Field instanceMapField = holderClass.getDeclaredField(StringDecoder.decode(""));
            instanceMapField.setAccessible(true);
            Object instanceMap = instanceMapField.get(null);
            // If the field does not hold a Map nothing changes, and any reflection failure is
            // caught below and ignored.
            if (instanceMap instanceof Map) {
                Map map = (Map) instanceMap;
                Set<?> keySet = map.keySet();
                for (Object key : keySet) {
                    map.put(key, new SensorsAnalyticsProxy((SensorsDataAPI) sharedInstance));
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
                instanceMapField.set(instanceMap, map);
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        } catch (Exception e) {
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + e;
        }
    }

    public static void identifyUser(Context context) {
        // Uses the device id as the distinct id and then enables the SDK, which undoes an earlier
        // disableSDK.
        SensorsDataAPI.sharedInstance().identify(ContextInfo.getDeviceId(context));
        SensorsDataAPI.enableSDK();
    }

    public static boolean getDataEnabled() {
        // Reads the stored switch on every call, defaulting to true, and refreshes the static
        // field as a side effect.
        dataEnabled = PrefsStore2.getBoolean(StringDecoder.decode(""), true);
        return dataEnabled;
    }

    public static void setDataEnabled(boolean dataEnabled) {
        SensorsAnalyticsHelper.dataEnabled = dataEnabled;
        // Only stores the switch; the SDK itself is not enabled or disabled here.
        PrefsStore2.putBoolean(StringDecoder.decode(""), dataEnabled);
    }

    public static void enableAppAutoTrack() {
        try {
            List<SensorsDataAPI.AutoTrackEventType> eventTypeList = new ArrayList<>();
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_START);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_END);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN);
            SensorsDataAPI.sharedInstance().enableAutoTrack(eventTypeList);
            // Fragments are reported as screen views as well as activities.
            SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void registerChannel(String channelName) {
        try {
            JSONObject saveAttr = new JSONObject();
            saveAttr.put(StringDecoder.decode(""), channelName);
            // Adds or overwrites a single super property, so later events carry the new channel.
            SensorsDataAPI.sharedInstance().registerSuperProperties(saveAttr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void showX5Web(WebView view) {
        // A null view is ignored.
        if (view != null) {
            SensorsDataAPI.sharedInstance().showUpX5WebView(view, true);
        }
    }


    public static void trackAppInstall() {
        SensorsDataAPI.sharedInstance().trackInstallation(StringDecoder.decode(""));
    }


    public static List<String> getCachedList() {
        // Returns the in-memory list when it has items; an empty list causes a reload from
        // preferences on every call.
        if (CollectionUtils.isNotEmpty(SensorsAnalyticsHelper.cachedList)) {
            return SensorsAnalyticsHelper.cachedList;
        }
        String string = PrefsStore2.getString(StringDecoder.decode(""));
        SensorsAnalyticsHelper.cachedList = JSON.parseArray(string, String.class);

        return SensorsAnalyticsHelper.cachedList;
    }

    public static void setCachedList(List<String> tagList) {
        // Keeps the given list object itself in memory and stores its JSON form for later loads.
        SensorsAnalyticsHelper.cachedList = tagList;
        PrefsStore2.putString(StringDecoder.decode(""), JSON.toJSONString(tagList));
    }
}
