package unnamed;

/** An ad kept by the web bridge under its key (AdJsBridge.adEntries). */
public class AdEntry<T> {
    public T ad;
}
