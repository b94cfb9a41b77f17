/*
 * Gets a device ID from the SmAntiFraud SDK, keeps it in the deviceId field of one shared
 * instance, and hands it to callers through ResultCallback. initSdk registers a server-ID callback
 * through requestDeviceId and then creates the SDK; if creation succeeds, a background read of the
 * SDK's local ID starts. obtainDeviceId answers at once from the field when it is set and the
 * CacheStore timestamp is under a week old. Otherwise it joins or starts a request and also
 * schedules a delayed delivery of whatever the field then holds. The static listeners list and
 * requesting flag are shared by all requests, and dispatchElapsed notifies the listeners and then
 * clears the flag.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ishumei.smantifraud.SmAntiFraud;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 设备ID 管理器
 */
public class DeviceIdManager {
    public static final String organization = StringDecryptor.decrypt("");
    public static final String appId = StringDecryptor.decrypt("");
    public static final String publicKey = StringDecryptor.decrypt("");
    public static final String placeholder = StringDecryptor.decrypt("");
    public String deviceId;
    /**
     * Callbacks waiting on the running request; dispatchElapsed calls each entry with the current
     * deviceId, and the copy-on-write list lets other threads add entries while it iterates.
     */
    public static final List<ResultCallback> listeners = new CopyOnWriteArrayList<>();
    /**
     * Set by requestDeviceId before it registers the server callback and cleared by
     * dispatchElapsed after the listeners run; while it is true, new requests only join the list.
     */
    public static final AtomicBoolean requesting = new AtomicBoolean(false);
    public DeviceIdManager() {
    }

    /**
     * The holder class creates INSTANCE on its first use, so the first getInstance call triggers
     * the construction.
     */
    public static final class SingletonHolder {
        public static final DeviceIdManager INSTANCE = new DeviceIdManager();

        public static DeviceIdManager get() {
            return INSTANCE;
        }
    }

    public static DeviceIdManager getInstance() {
        return SingletonHolder.get();
    }

    public interface ResultCallback {
        void onResult(String deviceId);
    }

    /**
     * The server-ID callback is registered through requestDeviceId(null) before SmAntiFraud.create
     * runs, and the local prefetch starts only when create returns true.
     */
    public void initSdk(Context context) {
        StringDecryptor.decrypt("");
        SmAntiFraud.SmOption option = new SmAntiFraud.SmOption();
        Set<String> set = new HashSet<>();
        set.add(StringDecryptor.decrypt(""));
        option.setNotCollect(set);
        option.setOrganization(organization);
        option.setAppId(appId);
        option.setPublicKey(publicKey);
        requestDeviceId(null);
        boolean create = SmAntiFraud.create(context, option);
        String CreateResult = StringDecryptor.decrypt("") + create;
        if (create) {
            prefetchDeviceId();
        }
    }

    public final void prefetchDeviceId() {
        if (!TextUtils.isEmpty(deviceId)) {
            return;
        }
        HandlerUtils.runInBackground(this::fetchDeviceId);
    }

    /**
     * Checks again on the worker thread because the server callback may have filled the field
     * after prefetchDeviceId posted this task.
     */
    private void fetchDeviceId() {
        if (!TextUtils.isEmpty(deviceId)) {
            return;
        }

        long start = SystemClock.elapsedRealtime();
        String sdkDeviceId = SmAntiFraud.getDeviceId();
        long cost = SystemClock.elapsedRealtime() - start;
        String log =
                StringDecryptor.decrypt("") + cost
                + StringDecryptor.decrypt("") + sdkDeviceId;
        // Stores whatever the SDK returned, even an empty value, and the time taken by the
        // blocking call is measured only for the log text.
        deviceId = sdkDeviceId;
    }

    /**
     * Static bridges used by the anonymous server callback in requestDeviceId.
     */
    public static String setDeviceId(DeviceIdManager manager, String newDeviceId) {
        manager.deviceId = newDeviceId;
        return newDeviceId;
    }

    public static void notifyElapsed(DeviceIdManager manager, long startTime, boolean fromServer) {
        manager.dispatchElapsed(startTime, fromServer);
    }

    public void obtainDeviceId(ResultCallback callback) {
        StringDecryptor.decrypt("");

        // shouldRequest is true when the saved timestamp is under seven days old. For example, a
        // timestamp eight days old gives 691,200,000 ms, which exceeds 604,800,000, so even a
        // cached ID goes down the request path.
        boolean hasCachedId = !TextUtils.isEmpty(deviceId);
        long lastSend = CacheStore.getTimestamp();
        long diff = System.currentTimeMillis() - lastSend;
        boolean withinWeek = diff < TimeUnit.DAYS.toMillis(7);
        boolean shouldRequest;
        if (!withinWeek) {
            StringDecryptor.decrypt("");
            shouldRequest = false;
            StringDecryptor.decrypt("");
        }else {
            shouldRequest = true;
        }

        if (hasCachedId && shouldRequest) {
            String hitMsg = StringDecryptor.decrypt("") + deviceId;
            AnalyticsEventLogger.logFlag(StringDecryptor.decrypt(""), true);
            if (callback != null) {
                callback.onResult(deviceId);
            }
        } else {
            // Shared by the fresh and the delayed path, so whichever runs first marks it and the
            // other is skipped.
            AtomicBoolean deliverOnce = new AtomicBoolean(false);
            ResultCallback finalCallback;
            if (requesting.get()) {
                String waitingMsg = StringDecryptor.decrypt("");
                // The OnceCallback is both put on the listener list and used by the delayed
                // delivery, so its own flag lets only one of the two reach the caller.
                finalCallback = new OnceCallback(callback);
                if (callback != null) {
                    listeners.add(finalCallback);
                }
            } else {
                String startMsg = StringDecryptor.decrypt("");
                finalCallback = callback;
                // If the field already holds a stale ID, requestDeviceId answers synchronously,
                // which marks deliverOnce and makes the delayed delivery a no-op.
                requestDeviceId(newId -> deliverFresh(finalCallback, deliverOnce, newId));
            }

            // When the delay expires, the caller gets the field's current value on the main
            // thread, which may still be empty if no ID has arrived.
            long delaySend = CacheStore.nextDelay();
            HandlerUtils.postMainDelayed(() -> deliverCached(finalCallback, deliverOnce), delaySend);
        }
    }

    /**
     * compareAndSet lets only the first onResult from any thread reach the delegate, and a null
     * delegate is skipped.
     */
    public static class OnceCallback implements ResultCallback {
        public final ResultCallback delegate;
        public final AtomicBoolean called = new AtomicBoolean(false);

        public OnceCallback(ResultCallback delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onResult(String deviceId) {
            if (called.compareAndSet(false, true)) {
                StringDecryptor.decrypt("");
                String onceOnly = StringDecryptor.decrypt("") + deviceId;
                if (delegate != null) {
                    delegate.onResult(deviceId);
                }
            }
        }
    }

    private void deliverCached(ResultCallback callback,
                               AtomicBoolean deliverOnce) {
        deliverOnce(callback, deliverOnce, deviceId, true);
    }

    private void deliverFresh(ResultCallback callback,
                              AtomicBoolean deliverOnce,
                              String deviceId) {
        deliverOnce(callback, deliverOnce, deviceId, false);
    }

    /**
     * The logged flag reflects the instance field, not the deviceId argument that was delivered.
     */
    public final void deliverOnce(ResultCallback callback, AtomicBoolean deliverOnce, String deviceId, boolean fromCache) {
        if (deliverOnce.get()) {
            return;
        }

        deliverOnce.set(true);
        if (callback != null) {
            callback.onResult(deviceId);
        }
        AnalyticsEventLogger.logFlag(StringDecryptor.decrypt(""),
                !TextUtils.isEmpty(this.deviceId));
        String logMsg =
                StringDecryptor.decrypt("")
                        + (fromCache ? StringDecryptor.decrypt("") : StringDecryptor.decrypt(""))
                        + this.deviceId;
    }

    /**
     * Returns the known ID at once, or joins the running request, or marks requesting and
     * registers the server callback; a callback passed in is queued in listeners before
     * registration.
     */
    public final void requestDeviceId(ResultCallback callback) {
        if (!TextUtils.isEmpty(deviceId)) {
            if (callback != null) {
                callback.onResult(deviceId);
            }
            return;
        }
        if (requesting.get()) {
            if (callback != null) {
                listeners.add(callback);
            }
            return;
        }
        requesting.set(true);
        if (callback != null) {
            listeners.add(callback);
        }
        String CountMessage = StringDecryptor.decrypt("");
        long startTime = SystemClock.elapsedRealtime();

        SmAntiFraud.registerServerIdCallback(
                new SmAntiFraud.IServerSmidCallback() {
                    @Override
                    public void onSuccess(String smId) {
                        String sdkDeviceId = CacheStore.getCachedDeviceId();
                        DeviceIdManager.setDeviceId(DeviceIdManager.this, smId);
                        DeviceIdManager.notifyElapsed(DeviceIdManager.this, startTime, true);
                        if (smId.equals(sdkDeviceId)) {
                            StringDecryptor.decrypt("");
                            String sameSmidMsg =
                                    StringDecryptor.decrypt("") + sdkDeviceId;
                            return;
                        }
                        CacheStore.saveDeviceId(smId);
                        Requester requester = new Requester(AppInitHelper.getApp());
                        requester.request(smId, null, null);
                    }

                    private void finishRequest(long startTime) {
                        String sdkDeviceId2 = SmAntiFraud.getDeviceId();
                        DeviceIdManager.setDeviceId(DeviceIdManager.this, sdkDeviceId2);
                        DeviceIdManager.notifyElapsed(DeviceIdManager.this, startTime, false);
                    }

                    @Override
                    public void onError(int errCode) {
                        StringDecryptor.decrypt("");
                        String ByailMessage =
                                StringDecryptor.decrypt("") + errCode;
                        HandlerUtils.runInBackground(() -> finishRequest(startTime));
                    }
                });
    }

    /**
     * The cost is the elapsed realtime since requestDeviceId started. The flag is cleared only
     * after every listener has run, so the next request starts a new server registration.
     */
    public final void dispatchElapsed(long startTime, boolean fromServer) {
        long cost = SystemClock.elapsedRealtime() - startTime;
        String type = fromServer ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("");
        String resultMsg =
                StringDecryptor.decrypt("") + type
                        + StringDecryptor.decrypt("") + cost
                        + StringDecryptor.decrypt("") + deviceId;
        for (ResultCallback cb : listeners) {
            cb.onResult(deviceId);
        }
        AnalyticsEventLogger.logValue(StringDecryptor.decrypt(""), cost);
        requesting.set(false);
    }
}
