/*
 * Sends reports through one Volley queue that is created lazily. send builds the JSON body and
 * queues a single POST. sendTrack fires and forgets. The two profile calls pass their listeners
 * through to the request's callbacks.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

/** Sends EventTracker2's reports to the collecting server: POST {type, event, properties} to its /track. */
public class EventSender {
    public static EventSender instance;
    public final RequestQueue queue;

    public EventSender() {
        queue = Volley.newRequestQueue(AppContextHolder.getApp(), new HurlStack());
    }

    /**
     * Synchronized so that two first callers cannot each build a queue. The first call needs
     * AppContextHolder.getApp() to be ready already.
     */
    public static synchronized EventSender getInstance() {
        if (instance == null) {
            instance = new EventSender();
        }
        return instance;
    }

    /**
     * Both listeners are null, so the server's answer and any error are dropped.
     */
    public void sendTrack(String eventName, JSONObject properties) {
        send("track", eventName, properties, null, null);
    }

    public void profileSet(JSONObject properties, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The event name is null here, and org.json's put removes a key whose value is null, so
        // the body holds no event field at all.
        send("profile_set", null, properties, listener, errorListener);
    }

    public void profileSetOnce(JSONObject properties, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        send("profile_set_once", null, properties, listener, errorListener);
    }

    public void send(String type, String eventName, JSONObject properties,
                     Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        try {
            body.put("type", type);
            body.put("event", eventName);
            body.put("properties", properties);
        } catch (JSONException e) {
            // If the body cannot be built, nothing is queued and neither listener is ever called.
            return;
        }
        // Volley delivers both callbacks on the main thread. Each listener is null-checked because
        // sendTrack passes none.
        queue.add(new JsonObjectRequest(Request.Method.POST, AppServiceProvider.getServer() + "/track", body,
                response -> {
                    if (listener != null) listener.onResponse(response);
                },
                error -> {
                    if (errorListener != null) errorListener.onErrorResponse(error);
                }));
    }
}
