package unnamed;

/**
 * Told of items as they come: AdPositionManager's loaded high-eCPM ads (onItem), and the reward card's steps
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
