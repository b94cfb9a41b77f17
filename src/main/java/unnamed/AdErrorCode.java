package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * One step of the reward card (SlideshowController): the view it shows from its start to its end second of the
 * card's clock. A click on it is an event of the card (-98); the steps that wait for the user end on a click.
 */
public abstract class AdErrorCode {
    public final int start;
    public final int end;
    public final ItemListener listener;
    public boolean showing;
    public boolean done;

    protected AdErrorCode(int start, int end, ItemListener listener) {
        this.start = start;
        this.end = end;
        this.listener = listener;
    }

    public abstract View makeView(Context context);

    public View createView(Context context) {
        View view = makeView(context);
        view.setOnClickListener(v -> onClick());
        return view;
    }

    public void onClick() {
        if (listener != null) listener.onEvent(-98);
    }

    public ViewGroup.LayoutParams getLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void start() {
        showing = true;
    }

    public void stop() {
        showing = false;
        done = true;
    }

    public boolean isShowing() {
        return showing;
    }

    public boolean isDone() {
        return done;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + start + "~" + end + ")";
    }
}
