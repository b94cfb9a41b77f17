/*
 * Sends purchase and user requests as JSON POSTs to the account server, whose base URL comes from
 * a string resource. All instances share one static Volley queue, which the first constructor call
 * creates and starts. Each public request method builds a flat JSON body from key/value pairs and
 * hands it to post, which joins the base URL and the path. Config fetching goes through
 * ConfigDataSource instead, and fastjson parses its answer.
 */
package unnamed;

import android.app.Application;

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

/** The purchase service's requests to the account server (orders, commodities, the user's phone). */
public class ApiClient {
    /**
     * Shared by every instance and built once under the class lock; NoCache means no response is
     * served from a cache.
     */
    private static RequestQueue queue;
    private final String baseUrl;

    public ApiClient(Application application) {
        baseUrl = application.getString(R.string.account_server_url);
        // The lock stops two constructors on different threads from each building and starting a
        // separate queue.
        synchronized (ApiClient.class) {
            if (queue == null) {
                queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
                queue.start();
            }
        }
    }

    /**
     * Builds a new client on each call; only the queue is shared between them.
     */
    public static ApiClient getApi(Application application) {
        return new ApiClient(application);
    }

    /** The ad-strategy config from the app server's ad-config endpoint (ConfigDataSource). */
    public void fetchConfig(BidCallback<StrategyConfig> callback) {
        // On success the raw response is turned into text and parsed into StrategyConfig; on
        // failure the error's string form is passed on, which is "null" for a null error.
        new ConfigDataSource(AppContextHolder.getApp()).requestStrategy(
                response -> callback.onSuccess(com.alibaba.fastjson.JSON.parseObject(response.toString(), StrategyConfig.class)),
                error -> callback.onFail(String.valueOf(error)));
    }

    public void createOrder(String userId, String commodityId, int num, int payType,
                            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post("order/create", body("userId", userId, "commodityId", commodityId, "num", num, "payType", payType),
                listener, errorListener);
    }

    public void subscribeCommodity(String userId, String commodityId, int payType,
                                   Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post("order/subscribe", body("userId", userId, "commodityId", commodityId, "payType", payType),
                listener, errorListener);
    }

    public void queryOrderHistory(String userId, Response.Listener<JSONObject> listener,
                                  Response.ErrorListener errorListener) {
        post("order/history", body("userId", userId), listener, errorListener);
    }

    public void queryOrderStatus(String orderId, Response.Listener<JSONObject> listener,
                                 Response.ErrorListener errorListener) {
        post("order/status", body("orderId", orderId), listener, errorListener);
    }

    public void queryCommodityList(String kind, Response.Listener<JSONObject> listener,
                                   Response.ErrorListener errorListener) {
        post("commodity/list", body("kind", kind), listener, errorListener);
    }

    public void bindPhone(String phone, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post("user/bindPhone", body("phone", phone), listener, errorListener);
    }

    public void fetchUserInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post("user/info", body(), listener, errorListener);
    }

    /**
     * Reads the arguments as key, value, key, value, so each even slot must hold a String and the
     * count must be even. For example, three arguments would read index 3. A JSONException is
     * printed, and the pairs put before it stay in the body.
     */
    private static JSONObject body(Object... pairs) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < pairs.length; i += 2) {
                json.put((String) pairs[i], pairs[i + 1]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    private void post(String path, JSONObject body, Response.Listener<JSONObject> listener,
                      Response.ErrorListener errorListener) {
        // The base URL must end in a slash for the join to give a valid address, as in the base
        // followed by order/create.
        queue.add(new JsonObjectRequest(Request.Method.POST, baseUrl + path, body, listener, errorListener));
    }
}
