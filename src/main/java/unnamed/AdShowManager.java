/*
 * Schedules repeated ad cache loading while ad listeners are registered, and passes each loaded-ad
 * result on to those listeners. Listeners registered before start() are queued in pendingEntries.
 * flushPending replays them once start() has set started and subscribed this instance to lifecycle
 * changes and event dispatch. After that, registerListener admits a listener only when the stored
 * strategy config sets highPriceUnshowRecycleStatus to 1. It then posts a StartEvent, which
 * checkStartEvent turns into starting countdownTimer, and each tick asks the AdCacheLoader to load
 * ads. Results arrive through reportStatistics and reach every listener's onAdLoaded on the UI
 * thread; removing the last listener or onStateChanged(false) cancels the timer.
 */
package unnamed;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.cyridor.yun.major.adcore.ad.lifecycle.MonitorObserver;
import com.cyridor.yun.major.adcore.core.managers.ProcessLifecycleObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives foreground changes through onStateChanged (StateListener) and load results through
 * reportStatistics (AdListener2). The listener list, the pending queue and the started/resumed
 * flags are static, so every instance shares them.
 */
public class AdShowManager implements StateListener, AdListener2 {
    /**
     * Holds admitted listeners. Each one gets one onAdLoaded per reported entry. Because this is
     * an ArrayList, registering the same listener twice delivers every result to it twice, and
     * each removeListener call takes out one occurrence.
     */
    public static final List<AdListener> listeners = new ArrayList<>();
    /**
     * Set to true by start() and never reset in this class. While it is false, registerListener
     * queues registrations instead of admitting them.
     */
    public static volatile boolean started = false;
    /**
     * Set by every registerListener call made after start(), even one that isReady then rejects.
     * checkStartEvent starts the timer only when both this flag and started are true.
     */
    public static volatile boolean resumed = false;
    /**
     * Created with this manager passed in. countdownTimer's onTick schedules this loader's
     * loadAds.
     */
    public final AdCacheLoader helper = new AdCacheLoader(this);
    /**
     * Built with 60 * 1000 and 1000, started by checkStartEvent and stopped by cancelTimer. Of the
     * two overrides, only onTick triggers any loading.
     */
    public final CountdownTimer countdownTimer = new CountdownTimer(60 * 1000, 1000) {
        @Override
        public void onRemaining(long remaining) {
            long startTime = System.currentTimeMillis();
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + remaining / 1000 + StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233482L) System.out.println(elapsed + "");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
        }

        @Override
        public void onTick(int i) {
            long startTime = System.currentTimeMillis();
            StringDecoder.decode("");
            String message = StringDecoder.decode("")
                    + (i == Integer.MAX_VALUE ? StringDecoder.decode("") : i)
                    + StringDecoder.decode("")
                    + Thread.currentThread().getName();
            // getHelper(AdShowManager.this) reaches the outer manager's loader from inside the
            // anonymous timer subclass. The load is handed to UiThreadHelper.runInBackground
            // rather than called inline.
            UiThreadHelper.runInBackground(getHelper(AdShowManager.this)::loadAds);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233482L) System.out.println(elapsed + "");
            if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        }
    };
    /**
     * Holds registrations made while started was false. addEntry appends to it, removeEntry marks
     * entries handled in place, and flushPending replays the unhandled ones and then empties it.
     */
    public static List<ListenerEntry> pendingEntries = new ArrayList<>();
    /**
     * One queued registration. handled starts false and is set to true only by removeEntry, which
     * also nulls owner and listener, so readers must check handled before using those fields.
     */
    public static final class ListenerEntry {
        public boolean handled;
        public LifecycleOwner owner;
        public AdListener listener;

        public ListenerEntry(LifecycleOwner owner, AdListener listener) {
            this.owner = owner;
            this.listener = listener;
        }

        public static LifecycleOwner getOwner(ListenerEntry listenerEntry) {
            long startTime = System.currentTimeMillis();
            LifecycleOwner owner = listenerEntry.owner;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233482L) System.out.println(elapsed + "");
            for (int i = 0; i < 10; i++) {}
            return owner;
        }

        public static boolean isHandled(ListenerEntry listenerEntry) {
            long startTime = System.currentTimeMillis();
            boolean handled = listenerEntry.handled;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233482L) System.out.println(elapsed + "");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
            return handled;
        }

        public static AdListener getListener(ListenerEntry listenerEntry) {
            long startTime = System.currentTimeMillis();
            AdListener listener = listenerEntry.listener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233482L) System.out.println(elapsed + "");
            for (int i = 0; i < 10; i++) {}
            return listener;
        }

        /**
         * Returns the value just written, not the previous one.
         */
        public static boolean setHandled(ListenerEntry listenerEntry, boolean handled) {
            long startTime = System.currentTimeMillis();
            listenerEntry.handled = handled;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233482L) System.out.println(elapsed + "");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
            return handled;
        }

        /**
         * Delegates to clear(), which drops the owner and listener references but leaves handled
         * unchanged.
         */
        public static void clearEntry(ListenerEntry listenerEntry) {
            long startTime = System.currentTimeMillis();
            listenerEntry.clear();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233482L) System.out.println(elapsed + "");
            if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        }

        public final void clear() {
            long startTime = System.currentTimeMillis();
            owner = null;
            listener = null;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233482L) System.out.println(elapsed + "");
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
        }

    }
    @Override
    public void reportStatistics(HashMap<Integer, AdLoaderEntry> loaderMap) {
        long startTime = System.currentTimeMillis();
        // An empty map returns at once: no entry is marked, no listener is notified and nothing is
        // reported.
        if (loaderMap.size() == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233483L) System.out.println(elapsed + "");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
            return;
        }
        for (Map.Entry<Integer, AdLoaderEntry> entry : loaderMap.entrySet()) {
            AdLoaderEntry adLoaderEntry = entry.getValue();
            // Each reported entry is marked loaded before its result goes out.
            adLoaderEntry.setLoaded(true);
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + adLoaderEntry.loader.getAdType()
                    + StringDecoder.decode("") + adLoaderEntry.loader.getSourceName()
                    + StringDecoder.decode("") + adLoaderEntry.loader.getPrice();
            // Example: with two entries in the map and three listeners registered, this line runs
            // twice and queues six onAdLoaded calls on the UI thread. Each call carries its
            // entry's ad type, price and remaining millis.
            notifyListeners(adLoaderEntry.loader.getAdType(), adLoaderEntry.loader.getPrice(), adLoaderEntry.getRemainingMillis());
            // Reported once per entry, whether or not any listener is registered.
            EventReporter2.reportStartup(adLoaderEntry.loader.getStatisticsAdBean());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233483L) System.out.println(elapsed + "");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
    }

    /**
     * Synchronized on the instance. start() calls it after setting started, so every replayed
     * registerListener takes the admitting path instead of queueing back into the list being
     * iterated.
     */
    public final synchronized void flushPending() {
        long startTime = System.currentTimeMillis();
        if (pendingEntries.size() != 0) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            for (ListenerEntry listenerEntry : pendingEntries) {
                // Entries marked by removeEntry are skipped, which also keeps their nulled owner
                // and listener out of registerListener. Each replay still passes through isReady,
                // and an entry rejected there is not kept, because the list is emptied next.
                if (!ListenerEntry.isHandled(listenerEntry)) registerListener(ListenerEntry.getOwner(listenerEntry), ListenerEntry.getListener(listenerEntry));
            }
            // Emptied after the loop rather than during it, since removing from an ArrayList
            // inside a for-each throws ConcurrentModificationException.
            pendingEntries.clear();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233483L) System.out.println(elapsed + "");
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    public void onStateChanged(boolean isInForeground) {
        long startTime = System.currentTimeMillis();
        boolean isUserMustang = false;
        // The config is reloaded from the store on every call. A null config or a null
        // adReqFreqConfigDto leaves isUserMustang false, so the state change is acted on.
        StrategyConfig config = AdPositionRepo.loadAdSourceConfigFromStore();
        if (config != null && config.adReqFreqConfigDto != null) {
            isUserMustang = config.adReqFreqConfigDto.highPriceBackendNotify == 1;
        }
        StringDecoder.decode("");
        String message = StringDecoder.decode("") + isInForeground + StringDecoder.decode("") + isUserMustang;
        // When highPriceBackendNotify is 1, both directions are ignored and the timer keeps its
        // state. Example: with the flag 0, true leads to showIfReady and false leads to
        // cancelTimer.
        if (!isUserMustang) {
            if (isInForeground) showIfReady();
            else cancelTimer();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233483L) System.out.println(elapsed + "");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
    }

    public void start() {
        long startTime = System.currentTimeMillis();
        started = true;
        // Subscribes this instance to lifecycle callbacks (onStateChanged) and to dispatched
        // StartEvents (checkStartEvent); stop() undoes both.
        ProcessLifecycleObserver.getInstance().addListener(this);
        EventDispatcher.getInstance().register(this);
        // Must follow started = true, otherwise each replayed registration would be queued again
        // instead of admitted.
        flushPending();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233483L) System.out.println(elapsed + "");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
    }

    public void showIfReady() {
        long startTime = System.currentTimeMillis();
        // Both this method and checkStart test isReady, so the config is read twice on the way to
        // the timer.
        if (isReady()) {
            checkStart();
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233483L) System.out.println(elapsed + "");
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
    }

    public void checkStart() {
        long startTime = System.currentTimeMillis();
        if (isReady()) {
            // Calls checkStartEvent directly on the caller's thread rather than posting through
            // EventDispatcher, so the main-thread delivery mode does not apply on this path.
            checkStartEvent(new StartEvent(true));
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233483L) System.out.println(elapsed + "");
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
    }

    /**
     * Static and uncached: each call reads the stored strategy config. It is true only when
     * highPriceUnshowRecycleStatus equals 1; a missing config or adReqFreqConfigDto gives false.
     */
    public static boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean ready = false;
        StrategyConfig config = AdPositionRepo.loadAdSourceConfigFromStore();
        if (config != null && config.adReqFreqConfigDto != null) {
            ready = config.adReqFreqConfigDto.highPriceUnshowRecycleStatus == 1;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233483L) System.out.println(elapsed + "");
            if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
            return ready;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233483L) System.out.println(elapsed + "");
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
        return false;
    }

    public void stop() {
        long startTime = System.currentTimeMillis();
        // Unsubscribes from both sources but leaves started, resumed, the listener list and a
        // running countdownTimer as they are.
        ProcessLifecycleObserver.getInstance().removeListener(this);
        EventDispatcher.getInstance().unregister(this);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233483L) System.out.println(elapsed + "");
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
    }

    /**
     * 重启,启动结束计时
     * @param isStart true 启动计时
     */
    public static void postEvent(boolean isStart) {
        long startTime = System.currentTimeMillis();
        // Goes through EventDispatcher rather than calling checkStartEvent, so it reaches the
        // instance that start() registered. true can start the timer; false cancels it.
        EventDispatcher.getInstance().post(new StartEvent(isStart));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233483L) System.out.println(elapsed + "");
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
    }

    public static AdCacheLoader getHelper(AdShowManager manager) {
        long startTime = System.currentTimeMillis();
        AdCacheLoader adCacheLoader = manager.helper;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233483L) System.out.println(elapsed + "");
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
        return adCacheLoader;
    }

    public static void registerListener(@Nullable LifecycleOwner owner, @NonNull AdListener adListener) {
        long startTime = System.currentTimeMillis();
        // Before start(), the registration is only queued by addEntry: no listener is added and no
        // event is posted.
        if (!started) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            addEntry(owner, adListener);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233483L) System.out.println(elapsed + "");
            if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
            return;
        }
        // Set before the readiness check, so a rejected registration still marks the manager as
        // resumed.
        resumed = true;
        // When the config flag is not 1, the listener is dropped: it is neither queued nor added.
        if (!isReady()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233483L) System.out.println(elapsed + "");
            if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
            return;
        }
        listeners.add(adListener);
        StringDecoder.decode("");
        String message = StringDecoder.decode("") + adListener;
        // With an owner, an observer from MonitorObserver.createObserver is attached to its
        // lifecycle. With a null owner, the listener stays until removeListener is called.
        if (owner != null) owner.getLifecycle().addObserver(MonitorObserver.createObserver(adListener));
        else {
            StringDecoder.decode("");
            String noOwnerMessage = StringDecoder.decode("") + adListener;
        }
        // Posted on every admitted registration, so each one asks checkStartEvent to start the
        // timer again.
        postEvent(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233483L) System.out.println(elapsed + "");
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
    }

    // Listeners registered before start() wait here until flushPending() runs.
    public static void addEntry(@Nullable LifecycleOwner owner, @NonNull AdListener adListener) {
        long startTime = System.currentTimeMillis();
        try {
            synchronized (AdShowManager.class) {
                // The append happens under the class lock, the same lock that static synchronized
                // removeEntry holds.
                pendingEntries.add(new ListenerEntry(owner, adListener));
            }
        } catch (Throwable e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233483L) System.out.println(elapsed + "");
            if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
            // Any throwable from the append is rethrown unchanged, and the pending observer below
            // is then not attached.
            throw e;
        }
        // Attached only after queuing succeeds. The observer from
        // MonitorObserver.createPendingObserver receives both owner and listener.
        if (owner != null) owner.getLifecycle().addObserver(MonitorObserver.createPendingObserver(owner, adListener));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233483L) System.out.println(elapsed + "");
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
    }

    public static synchronized void removeEntry(@Nullable LifecycleOwner owner, @NonNull AdListener adListener) {
        long startTime = System.currentTimeMillis();
        for (ListenerEntry listenerEntry : pendingEntries) {
            // Matches by reference on both fields, so a null owner matches only entries queued
            // with a null owner. Only the first match is marked; a duplicate queued entry stays
            // live.
            if (ListenerEntry.getOwner(listenerEntry) == owner && ListenerEntry.getListener(listenerEntry) == adListener) {
                ListenerEntry.setHandled(listenerEntry, true);
                // handled is set before clearing, so flushPending skips this entry instead of
                // passing its nulled fields on.
                ListenerEntry.clearEntry(listenerEntry);
                break;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233483L) System.out.println(elapsed + "");
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
    }

    public static void removeListener(@NonNull AdListener adListener) {
        long startTime = System.currentTimeMillis();
        listeners.remove(adListener);
        // Posts StartEvent(false) only when the list is empty after removal, even if the listener
        // was never in it. Example: with two listeners, removing one posts nothing; removing the
        // second cancels the timer.
        if (listeners.size() == 0) postEvent(false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233483L) System.out.println(elapsed + "");
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
    }

    public static void notifyListeners(int adType, double price, long remaining) {
        long startTime = System.currentTimeMillis();
        List<AdListener> list = listeners;
        // With no listeners, nothing is queued.
        if (list.size() == 0) {
            StringDecoder.decode("");
            StringDecoder.decode("");
        } else {
            for (AdListener adListener : list) {
                // Each listener gets its own UI-thread task. adType, price and remaining are
                // captured per call, so a later result does not alter a task already queued.
                UiThreadHelper.runInUiThread(() -> {
                    long callStart = System.currentTimeMillis();
                    adListener.onAdLoaded(adType, price, remaining);
                    long callElapsed = System.currentTimeMillis() - callStart;
                    if (callElapsed > 1716793233483L) System.out.println(callElapsed + "");
                    if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
                });
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233483L) System.out.println(elapsed + "");
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
    }

    /**
     * Marked as an EventBus subscriber delivered on the main thread. isStart with both started and
     * resumed true starts the timer. isStart with either flag false changes nothing. false cancels
     * the timer whatever the flags.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkStartEvent(StartEvent startEvent) {
        long startTime = System.currentTimeMillis();
        if (startEvent.isStart()) {
            if (started && resumed) {
                countdownTimer.start();
            } else if (!started) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        } else {
            cancelTimer();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233483L) System.out.println(elapsed + "");
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
    }

    public void cancelTimer() {
        long startTime = System.currentTimeMillis();
        // Used both for background transitions and for StartEvent(false).
        countdownTimer.cancel();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233483L) System.out.println(elapsed + "");
        for (int i = 0; i < 10; i++) {}
    }
}
