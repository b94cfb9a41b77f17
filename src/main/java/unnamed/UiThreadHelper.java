package unnamed;

/** The main- and background-thread helpers (HandlerUtils) under another name, with the forms its callers write. */
public final class UiThreadHelper extends HandlerUtils {
    public static void runOnUiThread(Runnable runnable) {
        runOnMainThread(runnable);
    }

    public static void runOnUiThread(Runnable runnable, boolean post) {
        postMainThread(runnable, post);
    }

    /** Runs at once when already on the main thread, else posts to it. */
    public static void runInUiThread(Runnable runnable) {
        postMainThread(runnable, false);
    }

    public static void postMain(Runnable runnable) {
        postMainThread(runnable, true);
    }
}
