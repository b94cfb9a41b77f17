package unnamed;

/** The result callback (ResultCallback4) under the name the splash and ad code write. */
public interface ResultCallback3<T> extends ResultCallback4<T> {
}
