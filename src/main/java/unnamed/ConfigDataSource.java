package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.RequestFuture;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

/**
 * The app server's ad-config endpoints (UrlConstant's host, the setting xm.server): a position's config, the preload
 * list, the high-eCPM pools, the product-id mappings, the show counts, the strategy and the preset position configs.
 * Each is a GET on the app's request queue, answered with the config's JSON (on the main thread, as Volley delivers);
 * a position's config is asked under its position id. The request builders' signed header has a hidden name, which
 * an HTTP server refuses, so these plain GETs carry none.
 */
public class ConfigDataSource extends BaseVolleyHelper {

    public ConfigDataSource(Context context) {
        super(context);
    }

    public void requestPositionConfig(AdPositionRequest request, Response.Listener<PositionConfigBean> listener,
                                      Response.ErrorListener errorListener) {
        get(getBaseUrl(StringDecoder.decode("") + request.getPositionId()), response -> {
            PositionConfigBean bean;
            try {
                bean = JSON.parseObject(response.toString(), PositionConfigBean.class);
            } catch (Exception e) {
                errorListener.onErrorResponse(new ParseError(e));
                return;
            }
            listener.onResponse(bean);
        }, errorListener);
    }

    public void requestPreLoad(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        get(getBaseUrl(StringDecoder.decode("")), listener, errorListener);
    }

    public void requestHighEcpm(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        get(getBaseUrl(StringDecoder.decode("")), listener, errorListener);
    }

    public void requestProdIdMappings(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        get(getBaseUrl(StringDecoder.decode("")), listener, errorListener);
    }

    public void requestShowCounts(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        get(getBaseUrl(StringDecoder.decode("")), listener, errorListener);
    }

    public void requestStrategy(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        get(getBaseUrl(StringDecoder.decode("")), listener, errorListener);
    }

    /** The preset position configs, asked from a background thread: their JSON, or null where none came. */
    public String requestPresetConfig() {
        RequestFuture<JSONObject> future = RequestFuture.newFuture();
        get(getBaseUrl(StringDecoder.decode("")), future, future);
        try {
            return future.get(10, TimeUnit.SECONDS).toString();
        } catch (Exception e) {
            return null;
        }
    }

    private void get(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        requestQueue.add(new JsonObjectRequest(Request.Method.GET, url, null, listener, errorListener));
    }
}
