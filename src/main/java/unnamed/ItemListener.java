package unnamed;

/** Told each item as it comes (AdPositionManager's loaded high-eCPM ads). */
public interface ItemListener<T> {
    void onItem(T item);
}
