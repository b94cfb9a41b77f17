package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Runs tasks on the main thread. */
public class MainThreadRunner {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }
}
