/*
 * Keeps one LiveData per key, made on first use by either setState or observeState, so a screen
 * can subscribe before any value is set. Observers are tied to a lifecycle owner and hear values
 * only while it is active.
 */
package unnamed;

import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Named app states (CashRedPacketInsertAd's trigger): set one, and the screens observing it hear of it while they live. */
public final class StateHolder {
    static final Map<String, MutableLiveData<Integer>> states = new HashMap<>();

    private StateHolder() {
    }

    /**
     * Synchronized because setState may run on any thread and the HashMap has no locking of its
     * own.
     */
    static synchronized MutableLiveData<Integer> state(String key) {
        MutableLiveData<Integer> state = states.get(key);
        if (state == null) {
            state = new MutableLiveData<>();
            states.put(key, state);
        }
        return state;
    }

    public static void setState(String key, int value) {
        // setValue works only on the main thread. Elsewhere postValue hands the value over, and
        // several posts made before it runs deliver only the last one.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            state(key).setValue(value);
        } else {
            state(key).postValue(value);
        }
    }

    public static void observeState(String key, LifecycleOwner owner, Function1<? super Integer, Unit> observer) {
        state(key).observe(owner, observer::invoke);
    }
}
