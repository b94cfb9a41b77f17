/*
 * Schedules Runnables on three targets: a background HandlerThread, a Handler on the main looper,
 * and ThreadPool. The shared handlers are created on first use, so any post method may be called
 * first. A null runnable is ignored by every method.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class HandlerUtils {
    public static Handler mainHandler;
    public static HandlerThread backgroundThread;
    public static Handler backgroundHandler;

    /**
     * Double-checked creation under the class lock. start must come before getLooper, because a
     * HandlerThread that has not been started returns null from getLooper.
     */
    public static void ensureBackgroundThread() {
        if (backgroundHandler == null) {
            synchronized (HandlerUtils.class) {
                if (backgroundHandler == null) {
                    backgroundThread = new HandlerThread(StringDecryptor.decrypt(""));
                    backgroundThread.start();
                    backgroundHandler = new Handler(backgroundThread.getLooper());
                }
            }
        }
    }

    /**
     * The delay is counted from the moment of posting, and the runnable runs on the single
     * background thread in queue order.
     */
    public static void postBackgroundDelayed(Runnable runnable, long delayMs) {
        if (runnable == null) return;
        ensureBackgroundThread();
        backgroundHandler.postDelayed(runnable, delayMs);
    }

    public static void postBackgroundDelayed(Runnable runnable) {
        postBackgroundDelayed(runnable, 0L);
    }

    /** Runs the work on the background pool: all its callers hand it work to run there. */
    public static void runInBackground(Runnable runnable) {
        if (runnable == null) return;
        ThreadPool.execute(runnable);
    }

    public static synchronized void initMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * With post false and the caller already on the main looper, the runnable runs at once on the
     * current stack; in every other case it is queued.
     */
    public static void postMainThread(Runnable runnable, boolean post) {
        if (runnable == null) return;
        if (mainHandler == null) {
            synchronized (HandlerUtils.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        if (Looper.myLooper() == Looper.getMainLooper() && !post) {
            // If we are already on the main thread, then just run the runnable.
            runnable.run();
        } else {
            // else post the runnable in the main thread.
            mainHandler.post(runnable);
        }
    }


    public static void postMainDelayed(Runnable runnable, long delayMs) {
        if (runnable == null) return;
        initMainHandler();
        mainHandler.postDelayed(runnable, delayMs);
    }

    /**
     * Does nothing before the main handler exists; otherwise it removes pending posts of this
     * exact runnable.
     */
    public static void removeMainCallbacks(Runnable runnable) {
        if (runnable == null || mainHandler == null) return;
        mainHandler.removeCallbacks(runnable);
    }

    /**
     * Passes true, so the runnable is queued even when the caller is already on the main thread.
     */
    public static void post(Runnable runnable) {
        postMainThread(runnable, true);
    }

    public static void postDelayed(Runnable runnable, long delayMs) {
        postMainDelayed(runnable, delayMs);
    }

    /**
     * Behaves the same as post: it always queues and never runs inline.
     */
    public static void runOnMainThread(Runnable runnable) {
        postMainThread(runnable, true);
    }
}
