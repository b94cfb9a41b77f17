package unnamed;

/** Told when a start step is done, or of its yes/no result. */
public interface Callback3 {
    void onDone();

    void onResult(boolean result);
}
