/*
 * Collects analytics events and user-profile updates and hands them to EventSender, holding them
 * back while the AdManager config reports blocked. Track events are built by layering the cached
 * device properties from buildSystemProperties, then the registered super properties, then the
 * caller's properties, then per-call device-ID and same-day flags. Profile events carry only the
 * caller's properties. Events queued while blocked sit in pendingEvents until
 * setTrackingDisabled(false) rebuilds the device properties and replays them in arrival order
 * through trackEvent. A shared instance is reached through getInstance.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.android.volley.Response;
import com.blankj.utilcode.util.JsonUtils;
import com.cyridor.yun.common.base.services.IModuleSceneAdService;
import com.cyridor.yun.component.others.EventType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unified Event Tracker
 * <p>
 * Core Data Tracking API
 */
public class EventTracker2 {

    public static final String EMPTY_KEY = StringDecryptor.decrypt("");

    /**
     * Returns the instance created when SingletonHolder is first loaded; class loading makes that
     * creation happen once even when threads race.
     */
    public static EventTracker2 getInstance() {
        return SingletonHolder.getInstance();
    }

    public static class SingletonHolder {
        /**
         * Built on the first access to SingletonHolder, so the constructor's blocked check runs at
         * that moment rather than when EventTracker2 loads.
         */
        public static final EventTracker2 INSTANCE = new EventTracker2();

        public static EventTracker2 getInstance() {
            return INSTANCE;
        }
    }


    /**
     * Device ID
     */
    public String deviceId = null;

    /**
     * SDK cached system properties
     */
    public Map<String, Object> systemProperties;

    /**
     * Pending event queue
     */
    public List<PendingEvent> pendingEvents;

    /**
     * Super properties
     */
    public final SuperProperties superProperties;

    /**
     * User identity manager
     */
    public final IdentityStore identityStore;

    /**
     * Date formatter
     */
    public SimpleDateFormat dateFormat;

    /**
     * Report user property event
     *
     * @param properties Event properties
     */
    public void profileSet(final JSONObject properties) {
        // Profile events take no event name, and this path passes no response listeners.
        trackEvent(EventType.PROFILE_SET, null, properties);
    }


    /**
     * Event dispatcher
     */
    public final void dispatchEvent(EventType eventType, String eventName,
                               JSONObject properties, final Response.Listener<JSONObject> listener,
                               final Response.ErrorListener errorListener) {
        // While blocked, the event is queued unchanged with nothing merged yet, so at replay it
        // picks up the device and super properties current at that later time.
        if (AdManager.getConfig().isBlocked()) {
            addPendingEvent(eventType, eventName, properties);
            return;
        }

        try {
            // Track types get the full merged property set and profile types the caller's
            // properties alone; a type that is neither is dropped without sending.
            if (eventType.isTrack()) {
                // Merge system properties and event properties
                JSONObject dynamicProperties = new JSONObject(systemProperties);

                // Super properties
                synchronized (superProperties) {
                    // Sources are applied in the order system, super, caller; what happens on a
                    // shared key depends on ScreenInfo.mergeInto. The lock matches
                    // registerSuperProperties, so a concurrent register cannot change the object
                    // mid-merge.
                    ScreenInfo.mergeInto(superProperties.getProperties(),
                            dynamicProperties);
                }

                // Event properties
                ScreenInfo.mergeInto(properties, dynamicProperties);

                // Device ID
                String deviceId = DeviceIdProvider.getDeviceId(AppContextHolder.getApp());
                // This local ID comes from DeviceIdProvider on every event and differs from the
                // deviceId field, which holds the Android ID. A boolean for whether it equals a
                // fixed value is stored first, then the ID itself.
                dynamicProperties.put(StringDecryptor.decrypt(""),
                        deviceId.equals(StringDecryptor.decrypt("")));

                dynamicProperties.put(StringDecryptor.decrypt(""),
                        deviceId);

                // Whether the saved date is today
                long timeMillis = System.currentTimeMillis();
                // The flag comes from isSameDay, which is true when IdentityStore has no saved
                // date.
                dynamicProperties.put(StringDecryptor.decrypt(""),
                        isSameDay(timeMillis));

                // A value from the cached system properties is copied in only when the merged set
                // already has a certain key and the cache holds the value.
                if (dynamicProperties.has(StringDecryptor.decrypt(""))) {
                    if (systemProperties.containsKey(StringDecryptor.decrypt(""))) {
                        dynamicProperties.put(StringDecryptor.decrypt(""),
                                systemProperties.get(StringDecryptor.decrypt("")));
                    }
                }

                // Debug output
                if (AppContextHolder.isAdEnabled()) {
                    // Runs only when AppContextHolder.isAdEnabled() is true; the wrapper nests the
                    // properties under the event name for pretty-printing with JsonUtils.
                    JSONObject wrapper = new JSONObject();
                    wrapper.put(eventName, dynamicProperties);
                    String debugInfo =  StringDecryptor.decrypt("");
                    String jsonOutput = JsonUtils.formatJson(wrapper.toString());

                }
                // Send
                EventSender.getInstance()
                        .sendTrack(eventName, dynamicProperties);

            } else if (eventType.isProfile()) {
                // Starting from an empty object means system and super properties are not attached
                // to profile events.
                JSONObject profileProperties = new JSONObject();
                // Event properties
                ScreenInfo.mergeInto(properties, profileProperties);

                // Other profile types reach no send call.
                if (eventType == EventType.PROFILE_SET) {
                    EventSender.getInstance()
                            .profileSet(profileProperties, listener, errorListener);
                } else if (eventType == EventType.PROFILE_SET_ONCE) {
                    EventSender.getInstance()
                            .profileSetOnce(profileProperties, listener, errorListener);
                }
            }
        } catch (JSONException e) {
            // A JSONException during merging abandons the event after printing the stack trace; it
            // is not queued again.
            e.printStackTrace();
        }
    }

    /**
     * Add pending event
     */
    public final void addPendingEvent(EventType eventType, String eventName,
                                 JSONObject properties) {
        // The list is created on the first queued event.
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        // Locking the list pairs with the replay loop in setTrackingDisabled so an add does not
        // interleave with its iteration and clear.
        synchronized (pendingEvents) {
            pendingEvents.add(new PendingEvent(eventType, eventName, properties));
        }
    }

    /**
     * Report user property event - one-time property
     *
     * @param properties Event properties
     */
    public void profileSetOnce(final JSONObject properties,
                               final Response.Listener<JSONObject> listener,
                               final Response.ErrorListener errorListener) {
        // Unlike profileSet, the caller's listeners are passed through, so success and failure of
        // the send can be observed.
        dispatchEvent(EventType.PROFILE_SET_ONCE, null, properties,
                listener, errorListener);
    }


    /**
     * Build system/device Properties
     */
    public final Map<String, Object> buildSystemProperties() {
        // The constructor and setTrackingDisabled(false) call this, and dispatchEvent reads the
        // result through systemProperties.
        Map<String, Object> map = new HashMap<>();
        map.put(StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""));
        // SDK Version
        try {
            // Failure to get the ad service or read its versions is swallowed, leaving both SDK
            // version keys out of the map.
            IModuleSceneAdService serviceAd = ServiceManager
                    .getService(IModuleSceneAdService.class);
            map.put(StringDecryptor.decrypt(""),
                    serviceAd.getSDKVersionName());
            map.put(StringDecryptor.decrypt(""),
                    serviceAd.getSDKVersionCode());
        } catch (Exception e) {
        }

        // OS Version
        String osVersion = Build.VERSION.RELEASE;
        // A null release string is replaced by a fallback so the key is always present.
        if (osVersion == null) {
            osVersion =  StringDecryptor.decrypt("");
        }
        map.put(StringDecryptor.decrypt(""), osVersion);

        // Brand
        String brand = ScreenInfo.getDeviceBrand();
        map.put(StringDecryptor.decrypt(""),
                brand);

        // Model
        String model = Build.MODEL;
        // An empty or null model gets a fallback; otherwise surrounding whitespace is trimmed.
        if (TextUtils.isEmpty(model)) {
            map.put(StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""));
        } else {
            map.put(StringDecryptor.decrypt(""), model.trim());
        }

        // App Version
        try {
            PackageManager manager = AppContextHolder.getApp()
                    .getPackageManager();
            PackageInfo packageInfo = manager.getPackageInfo(AppContextHolder
                    .getApp().getPackageName(), 0);
            // If the package lookup fails, the app version key is left out.
            map.put(StringDecryptor.decrypt(""),
                    packageInfo.versionName);
        } catch (Exception e) {
            StringDecryptor.decrypt("");
        }
        // The metrics size is the starting value; on API 17 and up getRealSize replaces it with
        // the full display size.
        DisplayMetrics displayMetrics = AppContextHolder.getApp()
                .getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        try {
            WindowManager windowManager = (WindowManager) AppContextHolder
                    .getApp().getSystemService(StringDecryptor.decrypt(""));
            Display display = windowManager.getDefaultDisplay();
            int rotation = display.getRotation();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point point = new Point();
                display.getRealSize(point);
                width = point.x;
                height = point.y;
            }
            // ScreenInfo turns size and rotation into a logical width and height; if anything in
            // the try throws, the catch stores the width and height reached so far, without
            // rotation handling.
            map.put(StringDecryptor.decrypt(""),
                    ScreenInfo.getLogicalWidth(rotation, width, height));
            map.put(StringDecryptor.decrypt(""),
                    ScreenInfo.getLogicalHeight(rotation, width, height));
        } catch (Exception e) {
            map.put(StringDecryptor.decrypt(""), width);
            map.put(StringDecryptor.decrypt(""), height);
        }

        // Device ID
        if (!TextUtils.isEmpty(deviceId)) {
            map.put(StringDecryptor.decrypt(""),
                    deviceId);
        }
        // dispatchEvent copies this map into a new JSONObject on each track event.
        return Collections.unmodifiableMap(map);
    }


    /**
     * Returns true when no date is saved; otherwise the given time is formatted with a pattern
     * from StringDecryptor in the default locale and compared as text with the saved date, so it
     * is false whenever the two strings differ.
     */
    public final boolean isSameDay(long date) {
        String saveDate = identityStore.getSavedDate();
        if (TextUtils.isEmpty(saveDate)) {
            return true;
        }
        // The formatter is created on first use and then reused.
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(StringDecryptor.decrypt(""),
                    Locale.getDefault());
        }
        return saveDate.equals(dateFormat.format(date));
    }

    /**
     * Refreshes the device properties and sends the pending events unless
     * {@code disabled} is set.
     *
     * @param disabled when true, nothing is done
     */
    public void setTrackingDisabled(final boolean disabled) {
        // A true argument changes nothing, and queued events stay queued.
        if (!disabled) {
            // The field is refreshed before buildSystemProperties so the rebuilt map includes the
            // ID.
            deviceId = StringHasher.getAndroidId(AppContextHolder.getApp());
            // Renew system properties
            systemProperties = buildSystemProperties();
            // Send cached events
            if (pendingEvents != null) {
                synchronized (pendingEvents) {
                    for (PendingEvent pendingEvent : pendingEvents) {
                        // Events are replayed in queued order through trackEvent with no
                        // listeners, since PendingEvent keeps none.
                        trackEvent(pendingEvent.type, pendingEvent.eventName,
                                pendingEvent.properties);
                    }
                    // The queue is emptied after every entry has been passed to trackEvent.
                    pendingEvents.clear();
                }
            }
        }
    }

    /**
     * Report event attached with properties
     *
     * @param eventName Event title
     * @param properties Event properties
     */
    public void track(final String eventName, final JSONObject properties) {
        // Uses a caller-chosen name; the properties are layered over the system and super
        // properties.
        trackEvent(EventType.TRACK, eventName, properties);
    }


    /**
     * Set super properties (dynamic)
     *
     * @param properties Properties to be added
     */
    public void registerSuperProperties(final JSONObject properties) {
        // Null input leaves the super properties unchanged.
        if (properties == null) {
            return;
        }
        synchronized (superProperties) {
            JSONObject superProps = superProperties.getProperties();
            // New properties are filled into the current set and the result registered back, under
            // the same lock dispatchEvent takes when reading them.
            ScreenInfo.fillInto(properties, superProps);
            superProperties.register(superProps);
        }
    }


    /**
     * Report events
     */
    public final void trackEvent(EventType eventType, String eventName, JSONObject properties) {
        // Passes null listeners, so the outcome of the send is not reported back.
        dispatchEvent(eventType, eventName, properties, null, null);
    }

    /**
     * When blocked at construction, deviceId and systemProperties stay null until
     * setTrackingDisabled(false) fills them.
     */
    public EventTracker2() {
        if (!AdManager.getConfig().isBlocked()) {
            deviceId = StringHasher.getAndroidId(AppContextHolder.getApp());
            systemProperties = buildSystemProperties();
        }
        superProperties = new SuperProperties();
        identityStore = new IdentityStore();
    }

    /**
     * Pending event object
     */
    public class PendingEvent {
        /**
         * Holds the arguments as given to addPendingEvent; the properties object is kept by
         * reference, so later changes by the caller show up at replay.
         */
        public EventType type;
        public String eventName;
        public JSONObject properties;

        public PendingEvent(EventType type, String eventName, JSONObject properties) {
            this.type = type;
            this.eventName = eventName;
            this.properties = properties;
        }
    }
}
