/*
 * Keeps one process-wide copy of login and configuration state and drives three network requests:
 * a daily page-data load (loadData), a config request (requestConfig) and an ad-head request
 * (requestAdHead). Each request parses its JSON reply through ConfigParser, logs an event, may
 * wait on PageLoader, and then either hands the result to the current user's login type or applies
 * it directly through refreshPageData, applyPageData or applyResult. Those apply methods all go
 * through saveState, which updates the in-memory fields and, when asked, writes them to the
 * PreferenceStore that initData reads back. Pending LoadListeners and the single ResultCallback2
 * are answered through dispatchResult and the callback field, while isForeground, hasPermission
 * and isInit decide when a request may start.
 */
package unnamed;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.android.volley.Response;
import com.cyridor.yun.common.base.beans.wx.WxUserLoginResult;
import com.cyridor.yun.common.base.services.IUserService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginManager {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public static volatile LoginManager instance;

    /**
     * Stays null until a stored or received value sets it; while null, isCacheValid falls back to
     * isLoading.
     */
    public Boolean loginFlag;
    /**
     * Zero means not yet computed; scheduleMidnightReset fills it with a value from 0 to 9.
     */
    public int randomMinute;
    /**
     * Key from the last applied result or from the store; while non-empty, requestSettings can
     * answer without a network call.
     */
    public String channel;
    /**
     * Set to true by setForeground(false); while true, loadWithCallback and requestSettings answer
     * with status -2 instead of requesting.
     */
    public boolean isPaused;
    public boolean isLoaded;
    /**
     * Only one callback is held; a later loadWithCallback replaces it, and it is set to null once
     * answered.
     */
    public ResultCallback2 callback;
    public boolean isConfigRequesting;
    public boolean isWaiting;
    public int statusCode;
    /**
     * Replaced on each successful loadData reply, before PageLoader has finished.
     */
    public ExtendedConfig pageData;
    public boolean isFirstRun;
    public boolean isAdHeadRequesting;
    public boolean isTimerScheduled;
    public boolean isLoading;
    /**
     * In-flight guard for loadData, cleared on the error path or in refreshPageData.
     */
    public boolean isRequesting;
    /**
     * Time of markLoaded in milliseconds, compared with isSameDay to allow one load per day.
     */
    public long lastTime;
    /**
     * The three counters each allow one retry; nothing here resets them, so after the first
     * failure every later failure of that request goes straight to the error result.
     */
    public int adHeadRetryCount = 0;
    public int configRetryCount = 0;
    public int loadRetryCount = 0;
    public boolean isStoreLoaded = false;
    /**
     * True when saveState wanted to initialize ads but held back; it lets a later saveState retry
     * even when isFirstRun is already true.
     */
    public boolean adInitDeferred = false;
    /**
     * Bound to the main looper, so the midnight timer's onTimerFired runs on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean isForeground = false;
    public boolean hasPermission = false;
    public boolean isInit = false;
    public PreferenceStore dataStore;
    /**
     * Copy-on-write so dispatchResult can iterate while listeners call back into this class.
     */
    public List<LoadListener> listeners;

    public LoginManager() {
        // Granted at construction sets hasPermission at once; otherwise handleStep with step 1 or
        // 2 sets it later.
        if (ContextCompat.checkSelfPermission(AppInitHelper.getApp(), StringDecoder.decode(""))
                == PackageManager.PERMISSION_GRANTED) {
            hasPermission = true;
        }
        dataStore = new PreferenceStore(AppInitHelper.getApp(), StringDecoder.decode(""));
        listeners = new CopyOnWriteArrayList<>();
        // Reads the stored state immediately so getChannel and isCacheValid have values before any
        // request returns.
        initData();
    }

    public static LoginManager getInstance() {
        // Reading into a local keeps the fast path to a single volatile read.
        LoginManager result = instance;
        if (result == null) {
            synchronized (LoginManager.class) {
                result = instance;
                if (result == null) {
                    instance = result = new LoginManager();
                }
            }
        }
        return result;
    }

    /**
     * Steps 1 and 2 record that permission was granted, steps 3 and 4 mark initialization once,
     * and other values are ignored. For example, step 3 with isWaiting true and the SDK enabled
     * calls requestAdHead and then loadData; a second step 3 does nothing because isInit is
     * already true.
     */
    private void handleStep(int step) {
        if (step != 1 && step != 2) {
            // The isInit check makes this branch run once, which also starts any request that
            // requestSettings put on hold.
            if ((step == 3 || step == 4) && !isInit) {
                isInit = true;
                if (isWaiting) {
                    if (SdkConfig.getSettings().isEnabled()) {
                        requestAdHead();
                    } else if (isForeground) {
                        requestConfig();
                    }
                }
                loadData();
            }
        } else if (!hasPermission) {
            hasPermission = true;
            // loadData needs hasPermission, so it is retried as soon as permission arrives.
            loadData();
        }
    }

    private void onTimerFired() {
        // Cleared before loading so a later scheduleMidnightReset may post a new timer.
        isTimerScheduled = false;
        loadData();
    }

    public void markLoaded() {
        isLoaded = true;
        lastTime = System.currentTimeMillis();
    }

    /**
     * Answers at once when already loaded, with -1 when there is no network, or with -2 when
     * paused; otherwise keeps cb and starts handleStep(startMode) in the background. The stored
     * callback is answered later by refreshPageData, the loadData error path or
     * setForeground(false).
     */
    public void loadWithCallback(int startMode, ResultCallback2 cb) {
        if (isLoaded) {
            cb.onSuccess(pageData);
            return;
        }
        if (!DeviceInfo2.isNetworkConnected(AppInitHelper.getApp().getApplicationContext())) {
            ExtendedConfig error = new ExtendedConfig();
            error.statusCode = -1;
            cb.onSuccess(error);
            return;
        }
        if (isPaused) {
            ExtendedConfig error = new ExtendedConfig();
            error.statusCode = -2;
            cb.onSuccess(error);
            return;
        }
        callback = cb;
        scheduleRetry(startMode);
    }

    /**
     * Two instants count as one day when they format to the same text with the stored pattern in
     * the default time zone.
     */
    public final boolean isSameDay(long first, long second) {
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(""));
        return format.format(Long.valueOf(first)).equals(format.format(Long.valueOf(second)));
    }

    /**
     * Does nothing while a load is in flight, or when a load already happened on the same day as
     * lastTime; on a new day isLoaded is cleared and a fresh load may start. The request only
     * starts when foreground, permission and init are all true; otherwise setForeground(true) or
     * handleStep calls this again later.
     */
    public void loadData() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        if (isRequesting) {
            return;
        }
        if (isLoaded) {
            if (isSameDay(System.currentTimeMillis(), lastTime)) {
                return;
            }
            isLoaded = false;
        }
        if (isForeground && hasPermission && isInit) {
            isRequesting = true;
            new StatsClient(AppInitHelper.getApp().getApplicationContext()).sendRequest(
                    new Response.Listener<JSONObject>() {
                        // A non-empty page marks pageData valid before it is applied, so validity
                        // reflects both the reply and the page load.
                        private void onPageLoaded(String html) {
                            if (!TextUtils.isEmpty(html)) {
                                pageData.valid = true;
                            }
                            if (AppInitHelper.peekUser().getLoginType() != null) {
                                AppInitHelper.peekUser().getLoginType().handle(pageData, new AdHandler.Callback() {});
                            } else {
                                // force is null here, so refreshPageData decides initLegacy from
                                // config.valid.
                                refreshPageData(pageData, null);
                            }
                            AdTimingHelper.reportExtendedConfig(pageData, html);
                        }

                        @Override
                        public void onResponse(JSONObject response) {
                            parseData(response);
                        }

                        public void parseData(JSONObject obj) {
                            StringDecoder.decode("");
                            String logMsg = StringDecoder.decode("") + obj;
                            // pageData is replaced before the page load, so getPageData already
                            // returns the new reply while isRequesting is still true.
                            pageData = ConfigParser.parseConfigResponse(obj);
                            pageData.statusCode = 200;
                            logEvent(
                                    StringDecoder.decode(""),
                                    pageData.key,
                                    pageData.valid,
                                    pageData.position,
                                    pageData.fromCache
                            );
                            PageLoader.getInstance().load(AppInitHelper.getApp().getApplicationContext(),
                                    html -> onPageLoaded(html));
                        }
                    },
                    error -> {
                        StringDecoder.decode("");
                        String message = StringDecoder.decode("") + error.getMessage();
                        reportError(StringDecoder.decode(""), error.getMessage());
                        // Must be cleared before the retry, or the recursive loadData would return
                        // at its in-flight check.
                        isRequesting = false;
                        // First failure: counter 0 becomes 1 and the load is repeated; a second
                        // failure answers any waiting callback with status 500 and drops it.
                        if (loadRetryCount == 0) {
                            loadRetryCount++;
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            loadData();
                        } else if (callback != null) {
                            ExtendedConfig reported = new ExtendedConfig();
                            reported.statusCode = 500;
                            callback.onSuccess(reported);
                            callback = null;
                        }
                    });
        }
    }

    /**
     * Does nothing without an Application, and otherwise requests the ad unless the stored blocked
     * list rules it out.
     */
    public void showAd(int adId, String ts) {
        Application app = AppInitHelper.getApp();
        if (app == null) {
            return;
        }
        ExtendedConfig cfg = pageData;
        if (cfg != null) {
            List<String> blk = cfg.blockedList;
            // Ids missing from a non-empty list are only reported, not requested
            if (blk != null && !blk.isEmpty()
                    && !pageData.blockedList.contains(String.valueOf(adId))) {
                StringDecoder.decode("");
                String calling = StringDecoder.decode("") + adId
                        + StringDecoder.decode("");
                AdTimingHelper.buildEventMessage(adId, ts, true, false);
                return;
            }
        }
        // Reached when there is no pageData, the list is null or empty, or it contains the id.
        new AdRequester(app).requestAd(adId, ts);
    }

    public boolean hasPendingLoad() {
        // Returns the stored flag, or false when the store has no value for it.
        return dataStore.getBoolean(StringDecoder.decode(""), false);
    }

    /**
     * Unlike loadData, builds a local config and leaves pageData untouched; isConfigRequesting is
     * cleared by applyPageData or the error path.
     */
    public final void requestConfig() {
        if (isConfigRequesting) {
            return;
        }
        isConfigRequesting = true;
        new StatsClient(AppInitHelper.getApp().getApplicationContext()).sendRequest(
                new Response.Listener<JSONObject>() {
                    private void onPageLoaded(ExtendedConfig config, String html) {
                        if (!TextUtils.isEmpty(html)) {
                            config.valid = true;
                        }
                        if (AppInitHelper.peekUser().getLoginType() != null) {
                            AppInitHelper.peekUser().getLoginType().handle(config, new AdHandler.Callback() {});
                        } else {
                            // With force null, applyPageData stores a null loginFlag.
                            applyPageData(config, null);
                        }
                    }

                    @Override
                    public void onResponse(JSONObject response) {
                        parseData(response);
                    }

                    public void parseData(JSONObject obj) {
                        StringDecoder.decode("");
                        String logMsg = StringDecoder.decode("") + obj;
                        ExtendedConfig config = ConfigParser.parseConfigResponse(obj);
                        config.statusCode = 200;
                        String key = config.key;
                        boolean isDefault = config.valid;
                        logEvent(
                                StringDecoder.decode(""),
                                key,
                                isDefault,
                                config.position,
                                config.fromCache
                        );
                        PageLoader.getInstance().load(AppInitHelper.getApp().getApplicationContext(),
                                html -> onPageLoaded(config, html));
                    }
                },
                error -> {
                    StringDecoder.decode("");
                    String message = StringDecoder.decode("") + error.getMessage();
                    reportError(StringDecoder.decode(""), error.getMessage());
                    // One retry per process: the flag is cleared first so the recursive call is
                    // not rejected; a second failure sends status 500 to all waiting listeners.
                    if (configRetryCount == 0) {
                        configRetryCount++;
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        isConfigRequesting = false;
                        requestConfig();
                    } else {
                        ConfigSettings errorSettings = new ConfigSettings();
                        errorSettings.status = 500;
                        dispatchResult(errorSettings);
                        isConfigRequesting = false;
                    }
                });
    }

    public ExtendedConfig getPageData() {
        return pageData;
    }

    /**
     * Reads the store at most once per instance, but pushes a non-empty channel to the current
     * user on every call.
     */
    public void initData() {
        if (!isStoreLoaded) {
            String storedChannel = dataStore.getString(StringDecoder.decode(""));
            boolean storedLoading = dataStore.getBoolean(StringDecoder.decode(""), true);
            channel = storedChannel;
            isLoading = storedLoading;
            statusCode = dataStore.getInt(StringDecoder.decode(""));
            isFirstRun = dataStore.getBool(StringDecoder.decode(""));
            // Without a stored value loginFlag stays null, so isCacheValid uses isLoading.
            if (dataStore.contains(StringDecoder.decode(""))) {
                loginFlag = dataStore.getBool(StringDecoder.decode(""));
            }
            isStoreLoaded = true;
        }
        if (!TextUtils.isEmpty(channel) && AppInitHelper.peekUser() != null) {
            AppInitHelper.peekUser().updateToken(channel);
        }
    }

    /**
     * Without refresh and with a known channel, answers from memory: status 200, key, success,
     * statusCode and firstRun from the fields. Otherwise it needs a network and then queues the
     * listener for the next dispatchResult, starting a request now or setting isWaiting so
     * handleStep or setForeground starts it later.
     */
    public void requestSettings(LoadListener listener, boolean refresh) {
        if (!refresh && !TextUtils.isEmpty(channel)) {
            ConfigSettings settings = new ConfigSettings();
            settings.status = 200;
            settings.key = channel;
            settings.success = isLoading;
            settings.statusCode = statusCode;
            settings.firstRun = isFirstRun;
            listener.onLoaded(settings);
            return;
        }
        if (!DeviceInfo2.isNetworkConnected(AppInitHelper.getApp().getApplicationContext())) {
            ConfigSettings errorSettings = new ConfigSettings();
            errorSettings.status = -1;
            listener.onLoaded(errorSettings);
            return;
        }
        if (SdkConfig.getSettings().isEnabled()) {
            addListener(listener);
            // A subscribed user gets no request here; the listener stays queued until a later
            // dispatchResult.
            if (!AppInitHelper.peekUser().isSubscribed()) {
                // Before initialization, and unless AdSwitches.Gate is enabled, the ad-head
                // request waits for handleStep.
                if (!isInit && !AdSwitches.Gate.isEnabled()) {
                    isWaiting = true;
                } else {
                    requestAdHead();
                }
            }
        } else {
            if (isPaused) {
                ConfigSettings errorSettings = new ConfigSettings();
                errorSettings.status = -2;
                listener.onLoaded(errorSettings);
                return;
            }
            addListener(listener);
            boolean foreground = isForeground;
            if (foreground && isInit) {
                requestConfig();
            } else {
                // Waiting until both foreground and init; handleStep or setForeground(true) will
                // call requestConfig.
                isWaiting = true;
                if (!foreground) {
                    // Only in the background is a login started; its result and error are ignored
                    // here.
                    ServiceManager.getService(IUserService.class)
                            .loginByAdHead(new Response.Listener<WxUserLoginResult>() {
                                @Override
                                public void onResponse(WxUserLoginResult result) {
                                    onLoggedIn(result);
                                }

                                public void onLoggedIn(WxUserLoginResult result) {
                                }
                            }, error -> {
                            });
                }
            }
        }
    }

    /**
     * Applies a config reply: forwards it to LoginGate, marks login state, saves the fields
     * (writing them to the store only when config.valid is false), saves the attribution time,
     * notifies listeners and finally clears isConfigRequesting so a new config request can start.
     */
    public final void applyPageData(ExtendedConfig config, Boolean force) {
        LoginGate.getInstance().onResponse(config);
        updateLoginState();
        String key = config.key;
        boolean valid = config.valid;
        saveState(
                key,
                valid,
                config.position,
                config.fromCache,
                !valid,
                force
        );
        IUserService service = ServiceManager.getService(IUserService.class);
        if (service != null && config.flagInfo != null) {
            service.saveUserSecondAttributionTime(config.flagInfo.attributionTime);
        }
        // ExtendedConfig is passed as ConfigSettings, so listeners receive the full config object.
        dispatchResult(config);
        isConfigRequesting = false;
    }

    /**
     * Ad-head counterpart of applyPageData: saves the fields (persisted only when success is
     * false), records the latency, notifies listeners and clears isAdHeadRequesting.
     */
    public final void applyResult(ConfigSettings settings, Boolean force) {
        String key = settings.key;
        final boolean success = settings.success;
        saveState(
                key,
                success,
                settings.statusCode,
                settings.firstRun,
                !success,
                force
        );
        PageTracker.recordMs(settings.latency);
        dispatchResult(settings);
        isAdHeadRequesting = false;
    }

    /**
     * A set loginFlag wins; for example loginFlag false with isLoading true gives false, and a
     * null loginFlag gives isLoading.
     */
    public boolean isCacheValid() {
        Boolean flag = loginFlag;
        if (flag != null) {
            return flag;
        }
        return isLoading;
    }

    /**
     * Clears isWaiting, refreshes the SDK settings only for a status 200 result with a key when
     * the SDK is ready, then gives each queued listener the result once and empties the queue.
     */
    public final void dispatchResult(ConfigSettings settings) {
        isWaiting = false;
        if (SdkConfig.getSettings().isReady() && settings.status == 200 && !settings.isKeyEmpty()) {
            SdkConfig.getSettings().refresh(false, true);
        }
        List<LoadListener> list = listeners;
        if (list != null) {
            for (LoadListener l : list) {
                l.onLoaded(settings);
            }
            listeners.clear();
        }
    }

    public String getChannel() {
        return channel;
    }

    /**
     * Builds a JSON event with the error type and URL, substituting a fixed text for a null URL,
     * and sends it to the event tracker.
     */
    public final void reportError(String type, String url) {
        JSONObject arg = new JSONObject();
        try {
            arg.put(StringDecoder.decode(""), type);
            String value = url == null ? StringDecoder.decode("") : url;
            arg.put(StringDecoder.decode(""), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringDecoder.decode("");
        String message = StringDecoder.decode("") + arg.toString();
        ActivityUtils2.getEventTracker(AppInitHelper.getApp()).track(
                StringDecoder.decode(""),
                arg
        );
    }

    /**
     * Only when isCacheValid is false does it ask AppInitHelper about app readiness.
     */
    public final void checkProcessState() {
        if (isCacheValid()) {
            return;
        }
        AppInitHelper.isAppReady(AppInitHelper.getApp());
    }

    /**
     * Going to the foreground starts a deferred config request when init is done and tries
     * loadData; going to the background pauses and answers all queued listeners and the stored
     * callback with status -2.
     */
    public void setForeground(boolean enabled) {
        if (enabled) {
            isForeground = true;
            if (isWaiting && isInit) {
                requestConfig();
            }
            loadData();
        } else {
            isPaused = true;
            ConfigSettings settings = new ConfigSettings();
            settings.status = -2;
            dispatchResult(settings);
            ExtendedConfig config = new ExtendedConfig();
            config.statusCode = -2;
            ResultCallback2 cb = callback;
            if (cb != null) {
                cb.onSuccess(config);
                callback = null;
            }
        }
    }

    /**
     * Only one ad-head request at a time; the flag is cleared by applyResult or the error path.
     */
    public final void requestAdHead() {
        if (isAdHeadRequesting) {
            return;
        }
        isAdHeadRequesting = true;
        new AdRequester(AppInitHelper.getApp().getApplicationContext()).loadAdHead(
                new Response.Listener<JSONObject>() {
                    private void onPageLoaded(ConfigSettings settings, String html) {
                        if (!TextUtils.isEmpty(html)) {
                            // A non-empty page turns success on even when the reply had it off.
                            settings.success = true;
                        }
                        retryLoad(settings);
                    }

                    @Override
                    public void onResponse(JSONObject response) {
                        parseData(response);
                    }

                    public void parseData(JSONObject obj) {
                        StringDecoder.decode("");
                        String logMsg = StringDecoder.decode("") + obj;
                        ConfigSettings settings = ConfigParser.parseAdHeadConfig(obj);
                        settings.status = 200;
                        String deviceKey = settings.key;
                        final boolean loggedIn = settings.success;
                        logEvent(StringDecoder.decode(""), deviceKey, loggedIn, settings.statusCode, settings.firstRun);
                        // With AdSwitches.Gate active, the page load is skipped and the parsed
                        // settings are applied as received.
                        if (AdSwitches.Gate.isActive()) {
                            retryLoad(settings);
                        } else {
                            PageLoader.getInstance().load(AppInitHelper.getApp().getApplicationContext(),
                                    html -> onPageLoaded(settings, html));
                        }
                    }
                },
                error -> {
                    StringDecoder.decode("");
                    String message = StringDecoder.decode("") + error.getMessage();
                    reportError(StringDecoder.decode(""), error.getMessage());
                    // Same single retry as requestConfig, using its own counter.
                    if (adHeadRetryCount == 0) {
                        adHeadRetryCount++;
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        isAdHeadRequesting = false;
                        requestAdHead();
                    } else {
                        ConfigSettings errorSettings = new ConfigSettings();
                        errorSettings.status = 500;
                        dispatchResult(errorSettings);
                        isAdHeadRequesting = false;
                    }
                });
    }

    public final void updateLoginState() {
        // Writes a stored flag as true; called when a page or config reply is applied.
        dataStore.putBoolean(StringDecoder.decode(""), true);
    }

    /**
     * Only while isCacheValid is false, and only with a current user, initializes all ad sources
     * for that user.
     */
    public final void checkUserLevel() {
        if (isCacheValid()) {
            return;
        }
        if (AppInitHelper.peekUser() != null) {
            AdSourceRegistry.getInstance(AppInitHelper.peekUser()).initAll();
        }
    }

    /**
     * Null is ignored; the same listener added twice is notified twice.
     */
    public final void addListener(LoadListener listener) {
        if (listener == null) {
            return;
        }
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    /**
     * Skips when already loaded today. Between 00:00 and 00:10 it posts one delayed load, at most
     * one at a time; at any other time it loads at once.
     */
    public void scheduleMidnightReset() {
        if (isLoaded && isSameDay(System.currentTimeMillis(), lastTime)) {
            return;
        }
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == 0) {
            int minute = Calendar.getInstance().get(Calendar.MINUTE);
            if (minute <= 10) {
                if (isTimerScheduled) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    return;
                }
                // Per-device minute offset, so requests right after midnight are spread out
                if (randomMinute == 0) {
                    // hashCode % 10 lies in -9..9, so the absolute value is 0..9; a result of 0 is
                    // computed again on the next call and gives the same value.
                    randomMinute = Math.abs(DeviceInfo2.getAdIdentifier(AppInitHelper.getApp()).hashCode() % 10);
                }
                int second = Calendar.getInstance().get(Calendar.SECOND);
                int target = randomMinute;
                long delay = 0L;
                long computed;
                // Example: offset 7 at 00:03 gives (7 - 3) * 60 * 1000 = 240000 ms; at 00:08 the
                // offset has passed and the delay is 0.
                if (target < minute) {
                    computed = 0L;
                } else {
                    computed = (target - minute) * 60L * 1000L;
                }
                if (computed >= 0L) {
                    delay = computed;
                }
                StringDecoder.decode("");
                String scheduled = StringDecoder.decode("") + minute
                        + StringDecoder.decode("") + second;
                StringDecoder.decode("");
                String delayLog = StringDecoder.decode("") + delay;
                // The flag is set right after posting, and onTimerFired clears it before loading.
                handler.postDelayed(() -> onTimerFired(), delay);
                isTimerScheduled = true;
                return;
            }
        }
        loadData();
    }

    public void scheduleRetry(int step) {
        // handleStep runs through the background delayed post rather than on the caller's thread.
        HandlerUtils.postBackgroundDelayed(() -> handleStep(step));
    }

    /**
     * Sends one tracker event with six properties: the event name, a fixed value, the key, both
     * booleans and the status value.
     */
    public final void logEvent(String event, String key, boolean bool, int statusType, boolean bool2) {
        JSONObject props = new JSONObject();
        try {
            props.put(StringDecoder.decode(""), event);
            props.put(StringDecoder.decode(""), StringDecoder.decode(""));
            props.put(StringDecoder.decode(""), key);
            props.put(StringDecoder.decode(""), bool);
            props.put(StringDecoder.decode(""), statusType);
            props.put(StringDecoder.decode(""), bool2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringDecoder.decode("");
        String tag = StringDecoder.decode("") + props.toString();
        ActivityUtils2.getEventTracker(AppInitHelper.getApp()).track(StringDecoder.decode(""), props);
    }

    /**
     * Applies a page reply: marks the singleton loaded today, always writes the fields to the
     * store, answers and drops the stored callback, and clears isRequesting so the next day's
     * loadData can run.
     */
    public final void refreshPageData(ExtendedConfig config, Boolean force) {
        getInstance().markLoaded();
        LoginGate.getInstance().onResponse(config);
        saveState(
                config.key,
                config.valid,
                config.position,
                config.fromCache,
                true,
                force
        );
        updateLoginState();
        IUserService service = ServiceManager.getService(IUserService.class);
        if (service != null && config.flagInfo != null) {
            service.saveUserSecondAttributionTime(config.flagInfo.attributionTime);
        }
        ResultCallback2 cb = callback;
        if (cb != null) {
            cb.onSuccess(config);
            callback = null;
        }
        isRequesting = false;
        // initLegacy runs when force is false, or when force is null and the config is invalid;
        // force null with valid true skips it.
        if (force != null) {
            if (!force) {
                AppInitHelper.initLegacy();
            }
        } else if (!config.valid) {
            AppInitHelper.initLegacy();
        }
        SessionStore.getInstance().setStatusCode(config.statusCode);
        // Both checks run only while isCacheValid is false, which depends on the loginFlag just
        // saved.
        checkProcessState();
        checkUserLevel();
    }

    /**
     * Updates the in-memory fields and, when force is true, the store. Example: isFirstRun false,
     * bool true and isAgreed false initialize ads and clear adInitDeferred; with isAgreed true the
     * flag is set instead, so the next call with bool true retries even though isFirstRun is then
     * true.
     */
    public final void saveState(String key, boolean active, int code, boolean bool, boolean force, Boolean flag) {
        channel = key;
        isLoading = active;
        statusCode = code;
        if (bool && (!isFirstRun || adInitDeferred)) {
            if (!AppInitHelper.isAgreed()) {
                AdManager.getInstance().initialize();
                adInitDeferred = false;
            } else {
                adInitDeferred = true;
            }
        }
        isFirstRun = bool;
        // A null flag clears loginFlag in memory but leaves the stored value unchanged.
        loginFlag = flag;
        if (!TextUtils.isEmpty(key) && AppInitHelper.peekUser() != null) {
            AppInitHelper.peekUser().updateToken(key);
        }
        if (force) {
            // An empty key is not written, so the stored channel keeps its previous value.
            if (!TextUtils.isEmpty(key)) {
                dataStore.putString(StringDecoder.decode(""), key);
            }
            dataStore.putBoolean(StringDecoder.decode(""), active);
            dataStore.putInt(StringDecoder.decode(""), code);
            dataStore.putBoolean(StringDecoder.decode(""), bool);
            if (flag != null) {
                dataStore.putBoolean(StringDecoder.decode(""), flag);
            }
        }
    }

    public final void retryLoad(ConfigSettings settings) {
        // A login type set on the current user takes over; otherwise the settings are applied with
        // a null force.
        if (AppInitHelper.peekUser().getLoginType() != null) {
            AppInitHelper.peekUser().getLoginType().handle(settings, new AdHandler.Callback() {});
        } else {
            applyResult(settings, null);
        }
    }
}
