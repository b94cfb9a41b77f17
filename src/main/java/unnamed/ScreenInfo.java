/*
 * Static helpers with no shared state: a key-by-key copy from one JSON object into another
 * (throwing or logging its error), the trimmed build brand, and width and height swapped for
 * quarter-turn rotations.
 */
package unnamed;

import android.os.Build;
import android.view.Surface;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/** Helpers of EventTracker2: copying properties between JSON objects, the brand and the screen size as held. */
public class ScreenInfo {
    public static void mergeInto(JSONObject source, JSONObject dest) throws JSONException {
        if (source == null) {
            return;
        }
        for (Iterator<String> keys = source.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // A key already present in dest is overwritten by the source's value.
            dest.put(key, source.get(key));
        }
    }

    public static void fillInto(JSONObject source, JSONObject dest) {
        try {
            mergeInto(source, dest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static String getDeviceBrand() {
        return Build.BRAND == null ? "" : Build.BRAND.trim();
    }

    public static int getLogicalWidth(int rotation, int width, int height) {
        // For example, rotation 90 with width 1080 and height 1920 gives 1920, while rotation 0 or
        // 180 keeps 1080.
        return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270 ? height : width;
    }

    public static int getLogicalHeight(int rotation, int width, int height) {
        return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270 ? width : height;
    }
}
