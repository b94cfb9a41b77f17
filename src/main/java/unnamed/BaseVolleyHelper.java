/*
 * Base for network helpers that share one Volley request queue and build endpoint URLs. A URL is
 * assembled from a base (default host, secondary or backup), then the service path from
 * getServicePath, then the request path. Request builders and model requests are created over the
 * helper's shared context and queue. Subclasses set the service path and may replace the default
 * host.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.RequestQueue;
import com.cyridor.yun.common.base.net.BaseModel;

import org.json.JSONObject;

public abstract class BaseVolleyHelper {

    public Context context;

    public RequestQueue requestQueue;

    public BaseVolleyHelper(Context context) {
        // Keeps the application context rather than the caller's, so a helper does not hold a
        // short-lived Activity reachable.
        this.context = context.getApplicationContext();
        // The queue is obtained once per helper from ParamsProvider and reused by every builder
        // this helper creates.
        this.requestQueue = ParamsProvider.getRequestQueue(this.context);
    }

    public String getSecondaryUrl(String path) {
        long startTimeNano = System.currentTimeMillis();
        // Uses the secondary base directly, not getBaseHost, so overriding getBaseHost leaves this
        // URL unchanged.
        String url = UrlConstant.joinClientUrl(UrlConstant.getSecondaryBaseUrl(), getServicePath(), path);
        long stepDuration = System.currentTimeMillis() - startTimeNano;
        if (stepDuration > 1716793232203L) {
            System.out.println(stepDuration + "ms)");
        }
        return url;
    }

    public ApiRequest4.ApiRequestBuilder buildFactory() {
        long startTimeNano = System.currentTimeMillis();
        // Each call returns a new builder bound to this helper's context and queue.
        ApiRequest4.ApiRequestBuilder builder = ApiRequest4.ApiRequestBuilder.create(context, requestQueue);
        long stepDuration = System.currentTimeMillis() - startTimeNano;
        if (stepDuration > 1716793232203L) {
            System.out.println(stepDuration + "ms)");
        }
        return builder;
    }

    public String getBackupUrl(String path) {
        long startTimeNano = System.currentTimeMillis();
        // Like the secondary URL, the backup base bypasses getBaseHost.
        String url = UrlConstant.joinClientUrl(UrlConstant.getBackupBaseUrl(), getServicePath(), path);
        long stepDuration = System.currentTimeMillis() - startTimeNano;
        if (stepDuration > 1716793232203L) {
            System.out.println(stepDuration + "ms)");
        }
        return url;
    }

    public String getBaseHost() {
        long startTimeNano = System.currentTimeMillis();
        // Default host for getBaseUrl and joinUrl; overriding this method moves both.
        String baseUrl = UrlConstant.getBaseUrl();
        long stepDuration = System.currentTimeMillis() - startTimeNano;
        if (stepDuration > 1716793232203L) {
            System.out.println(stepDuration + "ms)");
        }
        return baseUrl;
    }

    public String getBaseUrl(String path) {
        long startTimeNano = System.currentTimeMillis();
        // Example: a helper whose service path is "user", asked for "login", yields
        // joinClientUrl(getBaseHost(), "user", "login").
        String fullurl = joinUrl(getServicePath(), path);
        long stepDuration = System.currentTimeMillis() - startTimeNano;
        if (stepDuration > 1716793232203L) {
            System.out.println(stepDuration + "ms)");
        }
        return fullurl;
    }

    public String joinUrl(String servicePath, String path) {
        long startTimeNano = System.currentTimeMillis();
        String joinUrl = UrlConstant.joinClientUrl(getBaseHost(), servicePath, path);
        long stepDuration = System.currentTimeMillis() - startTimeNano;
        if (stepDuration > 1716793232203L) {
            System.out.println(stepDuration + "ms)");
        }
        return joinUrl;
    }

    public String getSimpleClassName() {
        long startTimeNano = System.currentTimeMillis();
        // Reports the runtime subclass name, not BaseVolleyHelper.
        String simpleName = getClass().getSimpleName();
        long stepDuration = System.currentTimeMillis() - startTimeNano;
        if (stepDuration > 1716793232203L) {
            System.out.println(stepDuration + "ms)");
        }
        return simpleName;
    }

    public <T extends BaseModel> void sendModelRequest(Object obj, String url, Class<T> clz, @Nullable ResponseListener<JSONObject> listener,
                                   @NonNull ResponseListener<ResponseWrapper<T>> respListener) {
        long startTimeNano = System.currentTimeMillis();
        // Hands this helper, the payload object and both listeners to ModelRequestSender; listener
        // is optional while respListener is required.
        ModelRequestSender.send(this, obj, 1, url, clz, listener, respListener);
        long stepDuration = System.currentTimeMillis() - startTimeNano;
        if (stepDuration > 1716793232203L) {
            System.out.println(stepDuration + "ms)");
        }
    }

    /** Path segment of this helper's service, placed between host and request path; none unless a helper names one. */
    public String getServicePath() {
        return "";
    }
}
