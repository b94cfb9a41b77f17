package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

/** The sign-in flow's ad requests to the account server: the ad-head config of this device, and an ad id asked for. */
public class AdRequester extends StatsClient {
    public AdRequester(Context context) {
        super(context);
    }

    public void loadAdHead(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        queue().add(new JsonObjectRequest(Request.Method.POST, baseUrl + "user/adHead", device(), listener, errorListener));
    }

    /** Reports that the ad of this id was asked for at the given time. */
    public void requestAd(int adId, String ts) {
        JSONObject body = device();
        try {
            body.put("adId", adId);
            body.put("ts", ts);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        queue().add(new JsonObjectRequest(Request.Method.POST, baseUrl + "ad/request", body, response -> { }, error -> { }));
    }
}
