/*
 * The reward card's opening step, whose view is a bare View filled with one fixed colour.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/** The reward card's opening step: a plain coloured panel. */
public class Intro extends AdErrorCode {
    public Intro(int start, int end, ItemListener listener) {
        super(start, end, listener);
    }

    @Override
    public View makeView(Context context) {
        View view = new View(context);
        // parseColor reads "#FF9800" as RRGGBB, so the panel is fully opaque.
        view.setBackgroundColor(Color.parseColor("#FF9800"));
        return view;
    }
}
