package unnamed;

/** Told when the app comes to the foreground or goes to the background (ProcessLifecycleObserver). */
public interface StateListener {
    void onStateChanged(boolean isInForeground);
}
