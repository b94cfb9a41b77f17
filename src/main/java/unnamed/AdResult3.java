package unnamed;

/** Receives one result. */
public interface AdResult3<T> {
    void onResult(T result);
}
