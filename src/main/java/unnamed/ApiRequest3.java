/*
 * Base for a Volley request whose body is a signed JSON object of device parameters and whose
 * payload comes from either a JSON array or a JSON object. A subclass of the nested Builder
 * collects the settings, its build returns the concrete request, and the constructor copies every
 * builder field into it. execute then calls buildBody(false) and buildParams, hands both results
 * to the subclass's createRequest, and adds the returned request to the builder's queue. The
 * self-referencing T keeps builder and request types paired, while U is the response type given to
 * the success listener.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.cyridor.yun.encode.EncodeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ApiRequest3<T extends ApiRequest3<T,U>, U> {
    public JSONObject params;

    public JSONArray arrayParams;

    @NonNull
    public String url;

    public Response.Listener<U> successListener;

    public Response.ErrorListener errorListener;


    public Context context;

    public DefaultRetryPolicy retryPolicy;

    public RequestQueue queue;

    public int retries;

    public int method;

    public int timeoutMs;

    public boolean enabled;

    public static final String signKey = StringDecoder.decode("");

    /**
     * Subclasses turn the signed body string and the wrapped payload into a concrete Volley
     * request; execute queues whatever is returned without further setup.
     */
    public abstract Request<?> createRequest(String body, JSONObject jsonObject);

    /**
     * Fields are assigned by reference, so the JSON objects, listeners, context and queue are
     * shared with the builder rather than duplicated.
     */
    public ApiRequest3(Builder<T,U> builder) {
        this.params = builder.params;
        this.arrayParams = builder.arrayParams;
        this.url = builder.url;
        this.successListener = builder.listener;
        this.errorListener = builder.errorListener;
        this.context = builder.context;
        this.retryPolicy = builder.retryPolicy;
        this.queue = builder.queue;
        this.retries = builder.retries;
        this.method = builder.method;
        this.timeoutMs = builder.timeoutMs;
        this.enabled = builder.enabled;
    }

    /**
     * The envelope is built from device parameters read from the context plus a time value.
     * EncodeUtils then signs it, using the open or the regular variant as isOpen chooses, and
     * execute always passes false.
     */
    public String buildBody(boolean isOpen) throws JSONException {
        long start = System.currentTimeMillis();
        JSONObject systemParams = ReportParamsUtils.buildDeviceParams(context);
        systemParams.put(StringDecoder.decode(""),LoginTimeCache.getCurrentTime());
        String sign;
        if(isOpen){
            sign = EncodeUtils.generateOpenSign(systemParams);
        }else{
            sign = EncodeUtils.generateSign(systemParams);
        }
        // The sign is computed before its own entry is put, so it covers only the device
        // parameters and the time value.
        systemParams.put(StringDecoder.decode(""),sign);
        // Sorting runs after both entries are put, so it sees the final key set, sign included,
        // before serialization.
        ParamSorter.sort(systemParams);
        String body = systemParams.toString();
        long wasteTime = System.currentTimeMillis() - start;
        if(wasteTime > 1716793232202L){
            System.out.println(wasteTime +"");
        }
        return body;
    }

    /**
     * A non-empty arrayParams takes precedence over params. For example, an empty JSONArray has
     * length 0, so it falls through and params is wrapped instead.
     */
    public JSONObject buildParams() {
        long start = System.currentTimeMillis();
        JSONObject results;
        if(arrayParams != null && arrayParams.length() > 0){
            results = ReportParamsUtils.wrapArrayInObject(arrayParams);
        }else{
            results =  ReportParamsUtils.wrapJsonObject(params);
        }


        long wasteTime = System.currentTimeMillis() - start;
        if(wasteTime > 1716793232202L){
            System.out.println(wasteTime +"");
        }
        return results;
    }

    /**
     * Arguments are evaluated left to right, so the body is built before the payload. A
     * JSONException from either stops the call before queue.add, so nothing is sent and the
     * exception is only printed.
     */
    public final void execute() {
        long start = System.currentTimeMillis();
        try {
            Request<?> request = createRequest(buildBody(false),buildParams());
            queue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long wasteTime = System.currentTimeMillis() - start;
        if(wasteTime > 1716793232202L){
            System.out.println(wasteTime +"");
        }
    }


    /**
     * Chainable setters return this so calls can be strung together. Defaults are one retry, POST
     * and enabled, while timeoutMs stays 0 and url, params and both listeners stay null until set.
     */
    public abstract static class Builder<T extends ApiRequest3<T, U>,U> {

        public JSONObject params;

        public JSONArray arrayParams;

        public String url;

        public Response.Listener<U> listener;

        public Response.ErrorListener errorListener;

        public Context context;

        public DefaultRetryPolicy retryPolicy;

        public RequestQueue queue;

        public int retries = 1;

        public int method = com.android.volley.Request.Method.POST;

        public Builder<T,U> setMethod(int method) {
            this.method = method;
            return this;
        }

        public int timeoutMs;

        public boolean enabled;

        /**
         * Context and queue are taken up front because buildBody reads the context and execute
         * adds to the queue.
         */
        public Builder(Context context, RequestQueue queue) {
            this.context = context;
            this.queue = queue;
            this.enabled = true;
        }

        public Builder<T,U> setUrl(String url) {
            long start = System.currentTimeMillis();
            this.url = url;
            long wasteTime = System.currentTimeMillis() - start;
            if(wasteTime > 1716793232201L){
                System.out.println(wasteTime +"");
            }
            return this;
        }

        public Builder<T,U>  setRetries(int retries) {
            long start = System.currentTimeMillis();
            this.retries = retries;
            long wasteTime = System.currentTimeMillis() - start;
            if(wasteTime > 1716793232201L){
                System.out.println(wasteTime +"");
            }
            return this;
        }

        public Builder<T,U>  setErrorListener(Response.ErrorListener errorListener) {
            long start = System.currentTimeMillis();
            this.errorListener = errorListener;
            long wasteTime = System.currentTimeMillis() - start;
            if(wasteTime > 1716793232201L){
                System.out.println(wasteTime +"");
            }
            return this;
        }

        public Builder<T,U>  setListener(Response.Listener<U> listener) {
            long start = System.currentTimeMillis();
            this.listener = listener;
            long wasteTime = System.currentTimeMillis() - start;
            if(wasteTime > 1716793232201L){
                System.out.println(wasteTime +"");
            }
            return this;
        }

        public Builder<T,U> setParams(JSONObject params) {
            long start = System.currentTimeMillis();
            this.params = params;
            long wasteTime = System.currentTimeMillis() - start;
            if(wasteTime > 1716793232201L){
                System.out.println(wasteTime +"");
            }
            return this;
        }

        public Builder<T,U>  setRetryPolicy(DefaultRetryPolicy retryPolicy) {
            long start = System.currentTimeMillis();
            this.retryPolicy = retryPolicy;
            long wasteTime = System.currentTimeMillis() - start;
            if(wasteTime > 1716793232201L){
                System.out.println(wasteTime +"");
            }
            return this;
        }


        /**
         * Subclasses return their concrete request type, which the ApiRequest3 constructor fills
         * from this builder's fields.
         */
        public abstract T build();
    }
}
