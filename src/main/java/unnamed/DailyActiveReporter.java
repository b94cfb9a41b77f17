/*
 * Keeps one reporter per process, made from the first context given and holding its own Volley
 * queue; report sends a POST with an empty JSON body and ignores both the answer and any error.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

/** Tells the server once a day that this device is active: a POST of the device header through CustomJsonRequest. */
public class DailyActiveReporter {
    public static DailyActiveReporter instance;
    public final Context context;
    public final RequestQueue queue;

    public DailyActiveReporter(Context context) {
        // Keeps the application context, so the long-lived singleton does not hold on to the
        // caller's activity.
        this.context = context.getApplicationContext();
        this.queue = Volley.newRequestQueue(this.context, new HurlStack());
    }

    public static synchronized DailyActiveReporter getInstance(Context context) {
        if (instance == null) {
            instance = new DailyActiveReporter(context);
        }
        return instance;
    }

    public void report() {
        String url = DeviceParamBuilder.withNetworkPrefix(StringDecoder.decode(""));
        queue.add(new CustomJsonRequest(Request.Method.POST, url, new JSONObject(), null, null, response -> { }, error -> { }));
    }
}
