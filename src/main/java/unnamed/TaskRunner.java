package unnamed;

/** Runs work later: on the main thread (post, postDelayed, schedule) or on the background pool (execute, submit, executeDelayed). */
public final class TaskRunner {
    public static void post(Runnable runnable) {
        HandlerUtils.postMainThread(runnable, true);
    }

    public static void postDelayed(Runnable runnable, long delayMs) {
        HandlerUtils.postMainDelayed(runnable, delayMs);
    }

    public static void schedule(Runnable runnable, long delayMs) {
        HandlerUtils.postMainDelayed(runnable, delayMs);
    }

    public static void execute(Runnable runnable) {
        ThreadPool.execute(runnable);
    }

    public static void submit(Runnable runnable) {
        ThreadPool.submit(runnable);
    }

    public static void executeDelayed(Runnable runnable, long delayMs) {
        HandlerUtils.postBackgroundDelayed(runnable, delayMs);
    }
}
