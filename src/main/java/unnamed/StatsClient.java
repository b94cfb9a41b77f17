/*
 * Posts this device's id and install channel as JSON to the account server's user/attribution
 * endpoint. The JSON reply or the error goes to the caller's Volley listeners. All instances share
 * one request queue, started on first use, and that queue keeps no cache, so replies are never
 * read from a cache.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NoCache;
import com.xm.wifi.R;

import org.json.JSONException;
import org.json.JSONObject;

/** The sign-in flow's request to the account server for this device's attribution config (LoginManager). */
public class StatsClient {
    private static RequestQueue queue;
    final Context context;
    final String baseUrl;

    public StatsClient(Context context) {
        // Only the application context is kept, so an activity passed in is not retained by this
        // client.
        this.context = context.getApplicationContext();
        // The path is appended with no separator, so this URL needs a trailing slash for
        // user/attribution to form its own path segment.
        baseUrl = context.getString(R.string.account_server_url);
    }

    /**
     * Synchronized so that two threads sending the first request can't create and start two
     * queues.
     */
    static synchronized RequestQueue queue() {
        if (queue == null) {
            queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
            queue.start();
        }
        return queue;
    }

    /** This device and the channel the app was installed from, as the requests send them. */
    JSONObject device() {
        JSONObject body = new JSONObject();
        try {
            body.put("deviceId", AppInitHelper.getStoredAndroidId(context));
            body.put("channel", AppInitHelper.getChannel());
        } catch (JSONException e) {
            // If a put fails, the body keeps the fields added before it and the request is still
            // sent.
            e.printStackTrace();
        }
        return body;
    }

    public void sendRequest(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        queue().add(new JsonObjectRequest(Request.Method.POST, baseUrl + "user/attribution", device(), listener, errorListener));
    }
}
