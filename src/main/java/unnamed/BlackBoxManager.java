/*
 * Obtains a device fingerprint from the TDRisk SDK and hands it to callers. initialize starts the
 * SDK on a background task and records an asynchronous result (mode 0) and a synchronous one (mode
 * 1). Each result goes to dispatchResult, which flushes queued callbacks on the main thread.
 * requestBlackBox answers at once from memory, or from a disk copy younger than seven days, or
 * else queues the callback and schedules a delayed retry. The static pendingCallbacks list and the
 * queueBusy flag are shared by these paths, so a queue is flushed by whichever path reaches it
 * first while it is idle.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.tongdun.mobrisk.TDRisk;
import cn.tongdun.mobrisk.TDRiskCallback;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 设备指纹管理器
 * 负责设备指纹的获取、缓存与分发
 */
public class BlackBoxManager {

    public static final String prefix = StringDecoder.decode("");

    // 回调接口
    public interface ResultCallback {
        /**
         * Can receive an empty string when no fingerprint was available at delivery time.
         */
        void onResult(String blackBox);
    }

    /**
     * Result of the synchronous SDK call, paired with mode 1; read by getCachedBlackBox only while
     * callbackBox is null.
     */
    public static Pair<String, Integer> syncBox;
    /**
     * Result of the asynchronous SDK callback, paired with mode 0; takes priority over syncBox.
     */
    public static Pair<String, Integer> callbackBox;
    /**
     * Baseline for every elapsed-time analytics value; initialize resets it.
     */
    public static long startTime = SystemClock.elapsedRealtime();
    public static String lastResult;

    /**
     * Callbacks waiting for a fingerprint; copy-on-write lets the main-thread loops iterate while
     * other threads add entries.
     */
    public static final List<ResultCallback> pendingCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Set once a queue has been delivered, so later dispatches skip delivery until requestBlackBox
     * clears it.
     */
    public static final AtomicBoolean queueBusy = new AtomicBoolean(false);
    /**
     * One-shot flag so the timing event in dispatchResult is logged only once per process.
     */
    public static final AtomicBoolean fallbackDone = new AtomicBoolean(false);

    /**
     * 请求设备指纹
     */
    public static void requestBlackBox(ResultCallback cb) {
        long startMillis = System.currentTimeMillis();
        String requestLog = StringDecoder.decode("") + cb;
        // Every request reopens delivery, so a later SDK result or the delayed task can flush the
        // queue again.
        queueBusy.set(false);
        // A null callback marks the queue busy and returns, so neither the delayed task nor
        // dispatchResult flushes queued callbacks until the next non-null request.
        if (cb == null) {
            queueBusy.set(true);
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1716793233673L) System.out.println(elapsed + "");
            if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
            return;
        }

        String box = getCachedBlackBox();

        // The persisted value is used only when no SDK result is held in memory.
        if (TextUtils.isEmpty(box)) {
            long cacheTime = CacheStore.getLastTime();

            // 本地缓存七天内有效
            if (System.currentTimeMillis() - cacheTime < 7L * 24 * 60 * 60 * 1000) {
                box = CacheStore.getCachedValue();
                String cacheLog = StringDecoder.decode("") + box;
            } else {
                StringDecoder.decode("");
            }
        }

        // The stored counter becomes the delay given to postBackgroundDelayed; zero means answer
        // immediately, even with an empty fingerprint.
        long delayTime = CacheStore.getCounter();
        String delayLog = StringDecoder.decode("") + delayTime;

        // Queues only when nothing is known yet and a delay is configured.
        if (TextUtils.isEmpty(box) && delayTime != 0L) {
            pendingCallbacks.add(cb);

            HandlerUtils.postBackgroundDelayed(() -> {
                long taskStart = System.currentTimeMillis();
                // Gives up if another path already flushed the queue or nothing is waiting.
                if (queueBusy.get() || pendingCallbacks.size() < 1) {
                    long taskElapsed = System.currentTimeMillis() - taskStart;
                    if (taskElapsed > 1716793233674L) System.out.println(taskElapsed + "");
                    if(Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
                    return;
                }

                // Delivery runs on the main thread, the same thread dispatchResult uses, so the
                // two flushes are serialized.
                HandlerUtils.runOnMainThread(() -> {
                    long mainStart = System.currentTimeMillis();
                    queueBusy.set(true);
                    // Re-reads only the in-memory result and not the disk cache, so callbacks may
                    // receive an empty string here.
                    String result = getCachedBlackBox();
                    lastResult = result;

                    for (ResultCallback callback : pendingCallbacks) {
                        callback.onResult(result);
                    }

                    String summary = StringDecoder.decode("") + result + StringDecoder.decode("") + pendingCallbacks.size();
                    // Cleared after the loop, so each queued callback is called at most once per
                    // flush.
                    pendingCallbacks.clear();

                    // -1 is passed where dispatchResult passes nothing tagged, marking a queue
                    // delivery rather than an SDK mode.
                    AnalyticsEventLogger.logStateChange(
                            !TextUtils.isEmpty(result),
                            -1,
                            SystemClock.elapsedRealtime() - startTime
                    );

                    long mainElapsed = System.currentTimeMillis() - mainStart;
                    if (mainElapsed > 1716793233674L) System.out.println(mainElapsed + "");
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
                });

                long taskElapsed = System.currentTimeMillis() - taskStart;
                if (taskElapsed > 1716793233674L) System.out.println(taskElapsed + "");
                if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
            }, delayTime);
        } else {
            // Immediate answer; setting busy makes any pending delayed task or dispatch skip the
            // queue.
            queueBusy.set(true);
            lastResult = box;
            cb.onResult(box);

            AnalyticsEventLogger.logStateChange(
                    !TextUtils.isEmpty(box),
                    -1,
                    SystemClock.elapsedRealtime() - startTime
            );

            String resultLog = StringDecoder.decode("") + box;
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716793233674L) System.out.println(elapsed + "");
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
    }

    /**
     * 转交结果给 dispatchResult
     */
    public static void cacheResult(String value, int imposterRef, long startTimestamp) {
        long startMillis = System.currentTimeMillis();
        // Stores nothing itself; it only forwards to dispatchResult.
        dispatchResult(value, imposterRef, startTimestamp);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716793233674L) System.out.println(elapsed + "");
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
    }

    /**
     * 初始化 SDK
     */
    public static void initialize(Context context) {
        long startMillis = System.currentTimeMillis();
        StringDecoder.decode("");
        // Restarts the elapsed-time baseline used by all analytics calls.
        startTime = SystemClock.elapsedRealtime();

        // Configured for the CN region with installed-package and sensor collection disabled.
        TDRisk.Builder builder = new TDRisk.Builder()
                .partnerCode(StringDecoder.decode(""))
                .appKey(StringDecoder.decode(""))
                .country(TDRisk.COUNTRY_CN)
                .disableInstallPackageList()
                .disableSensor();

        // All SDK work runs in this background task; initialize returns without waiting for it.
        HandlerUtils.runInBackground(() -> {
            long taskStart = System.currentTimeMillis();
            try {
                TDRisk.initWithOptions(context, builder);
            } catch (Exception ex) {
                // An init failure is reported, by toast only when ads are enabled, but the
                // fingerprint requests below still run.
                if (AppInitHelper.isAdEnabled()) {
                    ToastUtils.showLong(StringDecoder.decode(""));
                }
                StringDecoder.decode("");
                ex.printStackTrace();
            }

            TDRisk.getBlackBox(new TDRiskCallback() {
                @Override
                public void onEvent(String blackbox) {
                    long eventStart = System.currentTimeMillis();
                    StringDecoder.decode("");
                    String eventLog = StringDecoder.decode("") + (SystemClock.elapsedRealtime() - startTime)
                            + StringDecoder.decode("") + blackbox;
                    // Stored even when empty; because getCachedBlackBox checks only for null, an
                    // empty callback result still shadows syncBox.
                    callbackBox = new Pair<>(blackbox, 0);
                    cacheResult(blackbox, 0, startTime);

                    if (!TextUtils.isEmpty(blackbox)) {
                        // Only non-empty values are saved, so an empty result never becomes the
                        // seven-day fallback.
                        CacheStore.saveBlackBox(blackbox);
                    }

                    // Forwards the fingerprint, empty or not, through Requester.
                    Requester requester = new Requester(context);
                    requester.request(blackbox, null, null);
                    long eventElapsed = System.currentTimeMillis() - eventStart;
                    if (eventElapsed > 1716793233673L) System.out.println(eventElapsed + "");
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
                }
            });

            try {
                // Returns whatever the SDK holds now; the mode 1 tag separates it from the
                // callback's 0 in analytics.
                String syncResult = TDRisk.getBlackBox();
                String syncLog = StringDecoder.decode("") + (SystemClock.elapsedRealtime() - startTime)
                        + StringDecoder.decode("") + syncResult;
                syncBox = new Pair<>(syncResult, 1);
                dispatchResult(syncResult, 1, startTime);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            long taskElapsed = System.currentTimeMillis() - taskStart;
            if (taskElapsed > 1716793233674L) System.out.println(taskElapsed + "");
        });

        StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716793233673L) System.out.println(elapsed + "");
    }

    /**
     * 获取缓存的设备指纹
     */
    public static String getCachedBlackBox() {
        long startMillis = System.currentTimeMillis();
        // The callback result wins over the synchronous one; each hit is logged with its mode tag.
        if (callbackBox != null) {
            AnalyticsEventLogger.logStateChange(true, (Integer) callbackBox.second,
                    SystemClock.elapsedRealtime() - startTime);
            String box = callbackBox.first;
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1716793233674L) System.out.println(elapsed + "");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
            return box;
        } else if (syncBox != null) {
            AnalyticsEventLogger.logStateChange(true, (Integer) syncBox.second,
                    SystemClock.elapsedRealtime() - startTime);
            String box = syncBox.first;
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1716793233674L) System.out.println(elapsed + "");
            if(Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
            return box;
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716793233674L) System.out.println(elapsed + "");
        if(Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
        // Empty string rather than null when neither SDK result exists yet.
        return "";
    }

    /**
     * 分发结果
     */
    public static void dispatchResult(String blackBox, int mode, long start) {
        long startMillis = System.currentTimeMillis();
        HandlerUtils.runOnMainThread(() -> {
            long taskStart = System.currentTimeMillis();
            // Example: a synchronous result arrives while two callbacks wait and queueBusy is
            // false, so both callbacks receive it. A later callback result then finds queueBusy
            // true and delivers nothing.
            if (!TextUtils.isEmpty(blackBox) && pendingCallbacks.size() > 0 && !queueBusy.get()) {
                queueBusy.set(true);
                lastResult = blackBox;

                for (ResultCallback cb : pendingCallbacks) {
                    cb.onResult(blackBox);
                }

                pendingCallbacks.clear();

                AnalyticsEventLogger.logStateChange(
                        !TextUtils.isEmpty(blackBox),
                        -1,
                        SystemClock.elapsedRealtime() - start
                );

                String dispatchLog = StringDecoder.decode("") + blackBox + StringDecoder.decode("") + mode;
            }

            // The timing event below is logged only on the first dispatch, tagged with the mode of
            // whichever SDK result reached the main thread first.
            if (fallbackDone.get()) {
                long taskElapsed = System.currentTimeMillis() - taskStart;
                if (taskElapsed > 1716793233674L) System.out.println(taskElapsed + "");
                if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
                return;
            }

            fallbackDone.set(true);

            AnalyticsEventLogger.logTiming(
                    false,
                    SystemClock.elapsedRealtime() - start,
                    mode
            );

            long taskElapsed = System.currentTimeMillis() - taskStart;
            if (taskElapsed > 1716793233674L) System.out.println(taskElapsed + "");
            if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        });
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716793233673L) System.out.println(elapsed + "");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
    }

    /**
     * 保存延迟值
     */
    public static void reportLatency(long latency) {
        long startMillis = System.currentTimeMillis();
        String latencyLog = StringDecoder.decode("") + latency;
        // Persists the value via CacheStore; nothing in this class reads it back directly.
        CacheStore.saveLatency(latency);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716793233673L) System.out.println(elapsed + "");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
    }
}
