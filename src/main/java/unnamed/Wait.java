package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/** The reward card's waiting step: the video pauses under it; a click ends it early. */
public class Wait extends AdErrorCode {
    public Wait(int start, int end, ItemListener listener) {
        super(start, end, listener);
    }

    @Override
    public View makeView(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.parseColor("#CC000000"));
        view.setTextColor(Color.WHITE);
        view.setText("\u25B6");
        return view;
    }

    @Override
    public void onClick() {
        if (listener != null) listener.onItemComplete(this);
    }
}
