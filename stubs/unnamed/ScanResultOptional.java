package unnamed;

/** Stand-in for the WifiUtils library's null-safe wrapper (the library is not served by the registry): map() on null stays null. */
public final class ScanResultOptional<T> {
    private final T value;

    private ScanResultOptional(T value) {
        this.value = value;
    }

    public static <T> ScanResultOptional<T> of(T value) {
        return new ScanResultOptional<>(value);
    }

    public <R> ScanResultOptional<R> map(Mapper<? super T, ? extends R> mapper) {
        return new ScanResultOptional<>(value == null ? null : mapper.map(value));
    }

    public T get() {
        return value;
    }

    public interface Mapper<T, R> {
        R map(T value);
    }
}
