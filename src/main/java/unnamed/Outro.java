/*
 * A reward-card step that spans start to end, draws a solid-colored plain View, and when clicked
 * tells its listener the step is complete, ending it early.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/** The reward card's closing step; a click ends it early. */
public class Outro extends AdErrorCode {
    public Outro(int start, int end, ItemListener listener) {
        super(start, end, listener);
    }

    @Override
    public View makeView(Context context) {
        View view = new View(context);
        view.setBackgroundColor(Color.parseColor("#3F51B5"));
        return view;
    }

    @Override
    public void onClick() {
        if (listener != null) listener.onItemComplete(this);
    }
}
