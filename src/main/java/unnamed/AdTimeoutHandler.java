package unnamed;

/**
 * A result that must come within its time: onResult hands it on; start arms the clock (the given runnable
 * schedules timeOut, AdTaskRunner.schedule), and when the time is up the default value goes on instead.
 */
public class AdTimeoutHandler<T> implements AdResult3<T> {
    private final AdResult3<T> holder;
    public final int timeoutSeconds;
    private final T defaultValue;

    public AdTimeoutHandler(AdResult3<T> holder, int timeoutSeconds, T defaultValue) {
        this.holder = holder;
        this.timeoutSeconds = timeoutSeconds;
        this.defaultValue = defaultValue;
    }

    @Override
    public void onResult(T result) {
        holder.onResult(result);
    }

    public void start(Runnable arm) {
        arm.run();
    }

    public void timeOut() {
        holder.onResult(defaultValue);
    }
}
