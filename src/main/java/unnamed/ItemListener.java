package unnamed;

/**
 * Told each item as it comes (AdPositionManager's loaded high-eCPM ads), and of the reward card's steps
 * (SlideshowController): an event of a step, a step shown, hidden or done.
 */
public interface ItemListener<T> {
    default void onItem(T item) {
    }

    default void onEvent(int type) {
    }

    default void onItemHidden(int type) {
    }

    default void onItemShown(int type) {
    }

    default void onItemComplete(AdErrorCode item) {
    }
}
