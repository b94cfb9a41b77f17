package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the start check's answer (AdConfig.queryAgreement) to whoever waits for it: callbacks registered before the
 * answer wait for it, later ones get it at once. The answer belongs to the app's run (its Application) it was given in.
 */
public class CallbackDispatcher {
    public interface ResultCallback {
        void onResult(boolean result);
    }

    static final List<ResultCallback> waiting = new ArrayList<>();
    static Boolean result;
    static Object resultApp;

    public static synchronized void register(ResultCallback callback) {
        if (result == null || resultApp != AppContextHolder.getApp()) {
            waiting.add(callback);
        } else {
            callback.onResult(result);
        }
    }

    public static void dispatch(boolean answer) {
        List<ResultCallback> ready;
        synchronized (CallbackDispatcher.class) {
            result = answer;
            resultApp = AppContextHolder.getApp();
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (ResultCallback callback : ready) {
            callback.onResult(answer);
        }
    }
}
