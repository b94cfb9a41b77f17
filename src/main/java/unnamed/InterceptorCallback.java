package unnamed;

/** Told by an InterceptorService whether a route goes on. */
public interface InterceptorCallback {
    void onContinue();

    void onInterrupt(Throwable exception);
}
