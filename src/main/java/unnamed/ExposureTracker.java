package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Keeps the item that a list is working on in view: scrolls on when it passes the last fully visible one. */
public class ExposureTracker {
    private static final ExposureTracker INSTANCE = new ExposureTracker();
    public int lastVisiblePosition;

    public static ExposureTracker getInstance() {
        return INSTANCE;
    }

    public ExposureTracker setLastVisiblePosition(int position) {
        lastVisiblePosition = position;
        return this;
    }

    public void onItemUpdated(int position, RecyclerView list, int count) {
        if (position >= lastVisiblePosition && count > 0) {
            list.scrollToPosition(Math.min(position + 1, count - 1));
        }
    }
}
