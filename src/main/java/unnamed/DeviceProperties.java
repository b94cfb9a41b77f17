package unnamed;

import android.content.res.Configuration;
import android.view.Surface;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/** The device fields of the ad reports: device type, screen orientation and size, and the report's extras. */
public class DeviceProperties {
    public static String getDeviceType() {
        int layout = AppContextHolder.getApp().getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        return layout >= Configuration.SCREENLAYOUT_SIZE_LARGE ? "tablet" : "phone";
    }

    private static boolean turned(int rotation) {
        return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270;
    }

    /** The screen's width as the device stands upright. */
    public static int getScreenRotation(int rotation, int width, int height) {
        return turned(rotation) ? height : width;
    }

    /** The screen's height as the device stands upright. */
    public static int getScreenSize(int rotation, int width, int height) {
        return turned(rotation) ? width : height;
    }

    /** Copies the fields of from into to. */
    public static void fillProperties(JSONObject from, JSONObject to) {
        if (from == null || to == null) {
            return;
        }
        for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
            String key = keys.next();
            try {
                to.put(key, from.opt(key));
            } catch (JSONException ignored) {
            }
        }
    }
}
