package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for an ad of the own ad SDK (AdLoaderFactory): a plain placeholder view naming the ad id; the user's
 * click and close are passed to the ad's listener.
 */
public abstract class StandInAd {
    public final AdRequest2 request;
    public String statId;
    public View view;

    StandInAd(AdRequest2 request) {
        this.request = request;
    }

    public JSONObject getExtraInfo() {
        JSONObject json = new JSONObject();
        try {
            json.put("codeId", request.codeId);
            json.put("positionId", request.positionId);
        } catch (JSONException ignored) {
        }
        return json;
    }

    View placeholder(Context context) {
        TextView text = new TextView(context);
        text.setText("AD " + request.codeId);
        text.setBackgroundColor(Color.LTGRAY);
        text.setTextColor(Color.BLACK);
        text.setOnClickListener(v -> onClick());
        view = text;
        AdLoaderFactory.shown = this;
        return text;
    }

    /** Shows the placeholder over the activity's content (interaction and video ads). */
    void showOver(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(placeholder(activity));
    }

    void close() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        onClose();
    }

    abstract void onClick();

    abstract void onClose();
}
