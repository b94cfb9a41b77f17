package unnamed;

/** Runs a page's task on the main thread; true when it is taken. */
public class TimedRunnableDispatcher {
    public static boolean dispatch(Runnable runnable) {
        HandlerUtils.postMainThread(runnable, false);
        return true;
    }
}
