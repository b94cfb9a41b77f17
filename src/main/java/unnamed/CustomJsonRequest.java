/*
 * A Volley JSON request that sends device information plus caller parameters as one header, and
 * turns responses whose success flag is false into errors. getHeaders merges params into the
 * device JSON. deliverResponse reads the flag and either passes the JSON to the listener or builds
 * a CommonServerError and routes it through deliverError.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.blankj.utilcode.util.Utils;
import com.blizzard.tool.network.volley.CommonServerError;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @title：自定义Json请求
 */
public class CustomJsonRequest extends JsonObjectRequest {
    public String url;
    public JSONObject body;
    public final HashMap<String, String> params;

    public CustomJsonRequest(int method, String url, JSONObject jsonRequest, HashMap<String, String> params, RetryPolicy retryPolicy, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.params = params;
        this.url = url;
        this.body = jsonRequest;
        // With no policy given, the default is a 10000 ms timeout, zero retries and a backoff
        // multiplier of 0, so a failed attempt is not repeated.
        if (retryPolicy == null) {
            retryPolicy = new DefaultRetryPolicy(10000, 0, 0);
        }
        this.setRetryPolicy(retryPolicy);
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    @Override
    public void deliverError(VolleyError error) {
        super.deliverError(error);
        String.format(StringDecoder.decode(""), this.url, this.params, error.toString());
        StringDecoder.decode("");
    }

    @Override
    public Map<String, String> getHeaders() {
        JSONObject json = DeviceParamBuilder.buildDeviceJson(Utils.getApp());
        // If no device JSON can be built, the error goes to the error listener and the request is
        // cancelled. An empty map is still returned because getHeaders must return one.
        if (json == null) {
            this.deliverError(new VolleyError(StringDecoder.decode("")));
            this.cancel();
            return new HashMap<>();
        } else {
            if (this.params != null) {
                Iterator<String> iterator = this.params.keySet().iterator();

                while(iterator.hasNext()) {
                    String key = iterator.next();

                    try {
                        // put replaces any device field with the same key, so caller params win on
                        // a clash.
                        json.put(key, this.params.get(key));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            HashMap<String, String> headers = new HashMap<>();
            String paramStr = json.toString();
            StringDecoder.decode("");
            String paramLine = StringDecoder.decode("") + paramStr;
            // The whole merged JSON text becomes the value of a single header rather than one
            // header per field.
            headers.put(StringDecoder.decode(""), paramStr);
            return headers;
        }
    }

    @Override
    public void deliverResponse(JSONObject json) {
        StringDecoder.decode("");
        String urlLine = StringDecoder.decode("") + this.url;
        if (this.body != null) {
            StringDecoder.decode("");
            String bodyLine = StringDecoder.decode("") + this.body.toString();
        }

        StringDecoder.decode("");
        String responseLine = StringDecoder.decode("") + json.toString();
        // optBoolean gives false when the flag is missing or not a boolean, so such responses are
        // treated as failures.
        if (json.optBoolean(StringDecoder.decode(""))) {
            super.deliverResponse(json);
        } else {
            int retcode = json.optInt(StringDecoder.decode(""));
            int errorCode = json.optInt(StringDecoder.decode(""));
            String toastMsg = json.optString(StringDecoder.decode(""));
            CommonServerError error = new CommonServerError(json.toString());
            error.setCode(retcode);
            // optInt gives 0 for a missing field, so a missing error code falls back to retcode.
            // For example, retcode 401 with no error code yields code 401 and error code 401.
            error.setErrorCode(errorCode == 0 ? retcode : errorCode);
            error.setToastMsg(toastMsg);
            this.deliverError(error);
        }

    }
}
