/*
 * Wraps the account server's user endpoints in Volley POST requests that the caller's listeners
 * answer. Every request body starts from body(), which puts this device's id in it; some methods
 * then add fields. The request goes through post() onto one queue that all instances share. The
 * queue is created by the first constructor, so a client must be built before any request is sent.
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

import java.util.Map;

/** WxLoginManager's requests to the account server: this device's sign-in, its WeChat binding, its account. */
public class WxApiClient {
    /**
     * Static and shared by every instance, so all clients send through one queue; NoCache means no
     * response is ever served from a cache.
     */
    private static RequestQueue queue;
    private final Context context;
    private final String baseUrl;

    public WxApiClient(Context context) {
        this.context = context;
        // The request path is appended with no separator, so this resource's value must end with
        // its trailing slash.
        baseUrl = context.getString(R.string.account_server_url);
        // The class lock lets two constructors running at once create and start only one queue.
        synchronized (WxApiClient.class) {
            if (queue == null) {
                queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
                queue.start();
            }
        }
    }

    /** Signs this device in (its account is made at the first sign-in). */
    public void requestLogin(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post("user/login", body(), listener, errorListener);
    }

    /** Binds the WeChat user to this device's account. */
    public void wxBind(String avatar, String nickName, String openId, String unionId,
                       Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject body = body();
        try {
            // A put that throws stops the chain, but the request is still posted with the fields
            // added so far.
            body.put("avatar", avatar).put("nickName", nickName).put("openId", openId).put("unionId", unionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post("user/wxBind", body, listener, errorListener);
    }

    public void loadUserInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post("user/info", body(), listener, errorListener);
    }

    /** Sends the given fields (the device's CDID) to this device's account. */
    public void requestWithParams(Map<String, String> params, Response.Listener<JSONObject> listener,
                                  Response.ErrorListener errorListener) {
        JSONObject body = body();
        try {
            // The fields are put after deviceId, so a "deviceId" key in params replaces the
            // device's own id. The path is "user/cdid" whatever the map holds.
            for (Map.Entry<String, String> e : params.entrySet()) {
                body.put(e.getKey(), e.getValue());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post("user/cdid", body, listener, errorListener);
    }

    /**
     * Builds a new object for each call, so fields added for one request never reach another.
     */
    private JSONObject body() {
        JSONObject body = new JSONObject();
        try {
            body.put("deviceId", AppContextHolder.getDeviceId(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    private void post(String path, JSONObject body, Response.Listener<JSONObject> listener,
                      Response.ErrorListener errorListener) {
        // Volley's default delivery calls the listener or errorListener on the main thread.
        queue.add(new JsonObjectRequest(Request.Method.POST, baseUrl + path, body, listener, errorListener));
    }
}
