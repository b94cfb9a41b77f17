package unnamed;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The end card of a reward video page, shown once the video has ended, been skipped, failed or stalled: the app's
 * name, the summary and the action button; a click on it is an event of the page (-99).
 */
public class AdPlayHelper {
    public boolean showing;

    public interface AdPlayHelperListener {
        default void onAdEvent(int event) {
        }
    }

    public boolean isShowing() {
        return showing;
    }

    public void show(FrameLayout container, AdData2 data, AdPlayHelperListener listener) {
        showing = true;
        container.removeAllViews();
        LinearLayout card = new LinearLayout(container.getContext());
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER);
        card.setBackgroundColor(Color.WHITE);
        card.addView(text(container, JsonModelParser.getAppName(data), Color.parseColor("#212121"), Color.WHITE));
        card.addView(text(container, JsonModelParser.getSummary(data), Color.parseColor("#616161"), Color.WHITE));
        card.addView(text(container, JsonModelParser.resolveLabel(data), Color.WHITE, Color.parseColor("#1976D2")));
        card.setOnClickListener(v -> {
            if (listener != null) listener.onAdEvent(-99);
        });
        container.addView(card, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private static TextView text(FrameLayout container, String text, int color, int background) {
        TextView view = new TextView(container.getContext());
        view.setText(text);
        view.setTextColor(color);
        view.setBackgroundColor(background);
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 12, 24, 12);
        return view;
    }
}
