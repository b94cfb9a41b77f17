package unnamed;

/** Told of the reward card's steps (SlideshowController): an event of a step, a step shown, hidden or done. */
public interface ItemListener {
    default void onEvent(int type) {
    }

    default void onItemHidden(int type) {
    }

    default void onItemShown(int type) {
    }

    default void onItemComplete(AdErrorCode item) {
    }
}
