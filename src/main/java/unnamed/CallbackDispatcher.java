package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the start check's answer (AdConfig.queryAgreement) to whoever waits for it: callbacks registered before the
 * answer wait for it, later ones get it at once.
 */
public class CallbackDispatcher {
    public interface ResultCallback {
        void onResult(boolean result);
    }

    static final List<ResultCallback> waiting = new ArrayList<>();
    static Boolean result;

    public static synchronized void register(ResultCallback callback) {
        if (result == null) {
            waiting.add(callback);
        } else {
            callback.onResult(result);
        }
    }

    public static void dispatch(boolean answer) {
        List<ResultCallback> ready;
        synchronized (CallbackDispatcher.class) {
            result = answer;
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (ResultCallback callback : ready) {
            callback.onResult(answer);
        }
    }
}
