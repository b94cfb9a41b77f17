package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app server's ad-config endpoints (the server cannot be had here). It keeps what a run puts
 * in (serve...) and answers from it on the main thread, as a Volley response would come; what it does not
 * hold is answered with a server error, so the caller's cache and preset fallbacks take over.
 */
public class ConfigDataSource {
    private static final Map<String, String> positions = new ConcurrentHashMap<>();
    private static volatile String preLoad;
    private static volatile String highEcpm;
    private static volatile String prodIdMappings;
    private static volatile String showCounts;
    private static volatile String strategy;
    private static volatile String presetConfig;
    private static final Handler main = new Handler(Looper.getMainLooper());

    public ConfigDataSource(Context context) {
    }

    /** The server's answer for a position: its config as JSON (a PositionConfigBean); null takes it away. */
    public static void servePosition(String positionId, String json) {
        if (json == null) positions.remove(positionId); else positions.put(positionId, json);
    }

    public static void servePreLoad(String json) { preLoad = json; }

    public static void serveHighEcpm(String json) { highEcpm = json; }

    public static void serveProdIdMappings(String json) { prodIdMappings = json; }

    public static void serveShowCounts(String json) { showCounts = json; }

    public static void serveStrategy(String json) { strategy = json; }

    public static void servePresetConfig(String json) { presetConfig = json; }

    /** The preset position configs, asked from a background thread: the JSON it holds, or null. */
    public String requestPresetConfig() {
        return presetConfig;
    }

    public void requestPositionConfig(AdPositionRequest request, Response.Listener<PositionConfigBean> listener,
                                      Response.ErrorListener errorListener) {
        String json = positions.get(request.getPositionId());
        main.post(() -> {
            if (json == null) {
                errorListener.onErrorResponse(new ServerError());
            } else {
                listener.onResponse(JSON.parseObject(json, PositionConfigBean.class));
            }
        });
    }

    public void requestPreLoad(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        answer(preLoad, listener, errorListener);
    }

    public void requestHighEcpm(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        answer(highEcpm, listener, errorListener);
    }

    public void requestProdIdMappings(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        answer(prodIdMappings, listener, errorListener);
    }

    public void requestShowCounts(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        answer(showCounts, listener, errorListener);
    }

    public void requestStrategy(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        answer(strategy, listener, errorListener);
    }

    private static void answer(String json, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        main.post(() -> {
            if (json == null) {
                errorListener.onErrorResponse(new ServerError());
                return;
            }
            try {
                listener.onResponse(new JSONObject(json));
            } catch (JSONException e) {
                errorListener.onErrorResponse(new VolleyError(e));
            }
        });
    }
}
