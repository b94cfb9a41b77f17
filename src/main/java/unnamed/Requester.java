package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NoCache;
import com.android.volley.toolbox.StringRequest;
import com.xm.wifi.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/** PageLoader's requests to the account server: the page / app-id config, and the ids this device has. */
public class Requester {
    private static RequestQueue queue;
    private final String baseUrl;

    public Requester(Context context) {
        baseUrl = context.getString(R.string.account_server_url);
        synchronized (Requester.class) {
            if (queue == null) {
                queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
                queue.start();
            }
        }
    }

    /** The config's JSON text (page ids, ad ids, page names). */
    public void fetch(Response.Listener<String> listener, Response.ErrorListener errorListener) {
        queue.add(new StringRequest(Request.Method.GET, baseUrl + "page/config", listener, errorListener));
    }

    /** Reports the chosen page id and the ad ids found on this device. */
    public void load(String page, List<String> ads, Response.Listener<JSONObject> listener,
                     Response.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        try {
            body.put("page", page);
            body.put("ads", ads == null ? new JSONArray() : new JSONArray(ads));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        queue.add(new JsonObjectRequest(Request.Method.POST, baseUrl + "page/report", body, listener, errorListener));
    }
}
