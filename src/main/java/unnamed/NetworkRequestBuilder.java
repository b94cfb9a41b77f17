/*
 * Collects the method, URL and parameters in mutable fields, and on execute turns them into a
 * RequestSpec for the shared NetworkClient. Call get or post first to set the method and url.
 * headers and retryPolicy are never assigned here and go into the spec as they stand.
 */
package unnamed;

import com.android.volley.RetryPolicy;
import com.blizzard.tool.network.response.IResponse;

import java.util.HashMap;

public class NetworkRequestBuilder implements HttpApi, RequestChain {
    public int method;
    public String url;
    public HashMap<String, String> headers;
    public HashMap<String, Object> params;
    public RetryPolicy retryPolicy;

    @Override
    public RequestChain get(String url) {
        // get stores method 1 and post stores 2; the spec receives that code.
        setMethodAndUrl(1, url);
        return this;
    }

    @Override
    public RequestChain post(String url) {
        setMethodAndUrl(2, url);
        return this;
    }

    // 统一设置method和url
    public final void setMethodAndUrl(int method, String url) {
        this.method = method;
        this.url = url;
    }

    @Override
    public <T> ApiCall execute(Request request, IResponse<T> response) {
        // The spec is built from the fields as they are at call time; the Request argument goes to
        // NetworkClient alongside it.
        RequestSpec spec = new RequestSpec(method, url, headers, params, retryPolicy);
        return NetworkClient.getInstance().execute(request, spec, response);
    }
    @Override
    public <T> ApiCall executeDefault(IResponse<T> response){
       RequestSpec spec = new RequestSpec(method,url,headers,params,retryPolicy);
       return NetworkClient.getInstance().send(spec,response);
    }

    @Override
    public RequestChain addParam(String key, Object value) {
        // The map is created on first use, so params stays null when nothing is added; a repeated
        // key overwrites its earlier value.
        if (params == null) {
            params = new HashMap<>();
        }
        params.put(key, value);
        return this;
    }
}
