package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.Iterator;

import org.json.JSONObject;

/** Puts an action's params into the intent that opens its page, and launches an action JSON. */
public class IntentParamFiller {

    /** Each param as an extra of its own type (strings, booleans, numbers; anything else as its JSON text). */
    public static void fillParams(Intent intent, JSONObject params) {
        if (intent == null || params == null) {
            return;
        }
        for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = params.opt(key);
            if (value instanceof Boolean) {
                intent.putExtra(key, (Boolean) value);
            } else if (value instanceof Integer) {
                intent.putExtra(key, (Integer) value);
            } else if (value instanceof Long) {
                intent.putExtra(key, (Long) value);
            } else if (value instanceof Double) {
                intent.putExtra(key, (Double) value);
            } else if (value != null && value != JSONObject.NULL) {
                intent.putExtra(key, value.toString());
            }
        }
    }

    public static void putString(Intent intent, String key, String value) {
        if (intent != null && key != null && value != null) {
            intent.putExtra(key, value);
        }
    }

    /** Opens the page an action JSON names. */
    public static boolean launch(Context context, String actionParams) {
        return new WebPageLauncher().launchWebPage(context, actionParams);
    }
}
