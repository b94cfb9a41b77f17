/*
 * Builds, signs and sends JSON HTTP requests through Volley, reporting results to caller-supplied
 * listeners. Callers obtain an ApiRequestBuilder from newInstance, set the URL, method, payload,
 * listeners and retry policy, then call build and execute. execute makes a signed body from device
 * parameters plus a timestamp and signature, picks a payload from the array or the object
 * parameters, and queues a StarbabaJsonRequest. That request's success and error callbacks pass
 * through deliverResponse and deliverError, which forward to the stored listeners when they are
 * set.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyridor.yun.encode.EncodeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequest4 {
    public static final String DECODED_TEXT = StringDecoder.decode("");
    /**
     * Receives the parsed JSON on success; it may be null, and then deliverResponse drops the
     * result.
     */
    public Response.Listener<JSONObject> successListener;
    public Response.ErrorListener errorListener;
    /**
     * build refuses a null URL, but the public constructor copies whatever the builder holds, so a
     * non-null value is only ensured on the build path.
     */
    @NonNull
    public String url;
    public Context context;
    /**
     * A Volley Request.Method constant; the builder defaults it to POST.
     */
    public int method;
    /**
     * When non-null and non-empty, this array replaces jsonParams as the payload in getParams.
     */
    public JSONArray jsonArray;
    /**
     * build swaps a null here for an empty JSONObject, so requests made by build never carry null
     * object parameters.
     */
    public JSONObject jsonParams;
    /**
     * When null, buildRequest falls back to a default policy of 10 s timeout and one retry.
     */
    public DefaultRetryPolicy retryPolicy;
    /**
     * The queue that execute adds the finished request to; newInstance fills it from
     * ParamsProvider.buildParams.
     */
    public RequestQueue requestQueue;
    /**
     * Passed unchanged into StarbabaJsonRequest; the builder defaults it to 0.
     */
    public int flags;

    /**
     * Copies every builder field by way of the builder's static getters, so changes made to the
     * builder after this point do not reach this instance.
     */
    public ApiRequest4(final ApiRequestBuilder builder) {
        this.jsonParams = ApiRequestBuilder.getJsonParams(builder);
        this.jsonArray = ApiRequestBuilder.getJsonArray(builder);
        this.url = ApiRequestBuilder.getUrl(builder);
        this.successListener = ApiRequestBuilder.getSuccessListener(builder);
        this.errorListener = ApiRequestBuilder.getErrorListener(builder);
        this.context = ApiRequestBuilder.getContext(builder);
        this.retryPolicy = ApiRequestBuilder.getRetryPolicy(builder);
        this.requestQueue = ApiRequestBuilder.getRequestQueue(builder);
        this.method = ApiRequestBuilder.getMethod(builder);
        this.flags = ApiRequestBuilder.getFlags(builder);
    }

    /**
     * Error path of each request made by buildRequest; it forwards the VolleyError to
     * errorListener when one is set, and otherwise the failure goes unreported.
     */
    private void deliverError(String body, VolleyError volleyError) {
        long fstart = System.currentTimeMillis();
        String tag = StringDecoder.decode("");
        String prefix = StringDecoder.decode("");
        String atag = StringDecoder.decode("") + this.method;
        String urlTag = StringDecoder.decode("");
        String s = urlTag + this.url;
        String eta = StringDecoder.decode("");
        String etag = eta + (jsonParams != null ? jsonParams.toString() : "");
        String describeString = StringDecoder.decode("");
        String fromVolley = describeString + body;
        String constructorURI = StringDecoder.decode("");
        String internalErrorCode = constructorURI + (null != volleyError ? volleyError.getMessage() : "");
        String internalError = StringDecoder.decode("");
        // Without this null check, a request built without setErrorListener would throw from
        // inside the Volley callback.
        if (this.errorListener != null) {
            this.errorListener.onErrorResponse(volleyError);
        }
        long fe = System.currentTimeMillis();
        long used = fe - fstart;
        if (used > 1716793232206L) {
            System.out.println(used + "");
        }
        if (1024L * 64L * 1024 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Success path of each request made by buildRequest; body is the same signed string that was
     * sent, captured by the lambda, and jsonObject is the parsed reply.
     */
    private void deliverResponse(String body, JSONObject jsonObject) {
        long fstart = System.currentTimeMillis();
        String tag = StringDecoder.decode("");
        String prefix = StringDecoder.decode("");
        String atag = StringDecoder.decode("") + this.method;
        String urlTag = StringDecoder.decode("");
        String s = urlTag + this.url;
        String eta = StringDecoder.decode("");
        String etag = eta + (jsonParams != null ? jsonParams.toString() : "");
        String describeString = StringDecoder.decode("");
        String fromVolley = describeString + body;
        String constructorURI = StringDecoder.decode("");
        String internalErrorCode = constructorURI + (null != jsonObject ? jsonObject.toString() : "");
        String internalError = StringDecoder.decode("");
        // A missing success listener means the reply is parsed but then discarded.
        if (this.successListener != null) {
            this.successListener.onResponse(jsonObject);
        }
        long fe = System.currentTimeMillis();
        long used = fe - fstart;
        if (used > 1716793232206L) {
            System.out.println(used + "");
        }
        if (12 / 10 < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * First step of the usual call order: newInstance, the setters, build, then execute.
     */
    public static ApiRequestBuilder newInstance(Context context) {
        long fstart = System.currentTimeMillis();
        // The value from ParamsProvider.buildParams is passed as the RequestQueue argument of
        // create, so it becomes the queue that execute later uses.
        ApiRequestBuilder builder = ApiRequest4.ApiRequestBuilder.create(context, ParamsProvider.buildParams(context));
        long fe = System.currentTimeMillis();
        long used = fe - fstart;
        if (used > 1716793232205L) {
            System.out.println(used + "");
        }
        if (12 / 10 < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return builder;
    }

    /**
     * Builds the Volley request without queueing it; body is the signed string from
     * buildSignedBody and params is the payload from getParams.
     */
    public Request<?> buildRequest(String body, JSONObject params) {
        long fstart = System.currentTimeMillis();
        // Both lambdas capture body, so deliverResponse and deliverError receive exactly the
        // string that went out with this request.
        Request<?> request = new StarbabaJsonRequest(method, url, params, body, jsonObject -> deliverResponse(body, jsonObject), volleyError -> deliverError(body, volleyError), flags);
        long used;
        // A caller-supplied policy takes precedence over the default below.
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            // Volley's DefaultRetryPolicy adds timeout times multiplier on each retry, so with
            // 10000 ms, 1 retry and multiplier 1 the first try waits 10 s and the single retry
            // waits 20 s before the error listener is called.
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
        }
        String tag = StringDecoder.decode("");
        String prefix = StringDecoder.decode("");
        String atag = StringDecoder.decode("") + this.method;
        String urlTag = StringDecoder.decode("");
        String s = urlTag + this.url;
        String eta;
        if (jsonArray != null) {
            eta = StringDecoder.decode("");
            eta += jsonArray.toString();
        } else {
            eta = StringDecoder.decode("");
            String etag = eta + (jsonParams != null ? jsonParams.toString() : "");
        }
        String describeString = StringDecoder.decode("");
        String fromVolley = describeString + body;
        String suffix = StringDecoder.decode("");
        long fe = System.currentTimeMillis();
        used = fe - fstart;
        if (used > 1716793232205L) {
            System.out.println(used + "");
        }
        int i = 0;
        while (i < 10) {
            i++;
        }
        return request;
    }

    /**
     * Builds the signed body, builds the payload, wraps both in a request and queues it; the
     * response arrives later through the listeners, not through this method.
     */
    public final void execute() {
        long fstart = System.currentTimeMillis();
        try {
            // buildSignedBody runs before getParams, and false selects EncodeUtils.generateSign
            // rather than generateOpenSign.
            Request<?> request = this.buildRequest(buildSignedBody(false), getParams());
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long fe = System.currentTimeMillis();
        long used = fe - fstart;
        if (used > 1716793232205L) {
            System.out.println(used + "");
        }
        if (12 / 10 < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Returns the signed body as a JSON string; useOpenSign picks EncodeUtils.generateOpenSign
     * over generateSign.
     */
    public String buildSignedBody(boolean useOpenSign) throws JSONException {
        long fstart = System.currentTimeMillis();
        // Each call begins from a fresh device-parameter object from ReportParamsUtils, so
        // signatures from earlier calls do not carry over.
        JSONObject baseParams = ReportParamsUtils.buildDeviceParams(context);
        String ts = StringDecoder.decode("");
        // The current time is stored before signing, so the signature covers the timestamp and two
        // calls made at different milliseconds give different bodies.
        baseParams.put(ts, System.currentTimeMillis());
        // The sign is computed before its own entry is added, so the signature is not part of what
        // is signed.
        String sign = useOpenSign ? EncodeUtils.generateOpenSign(baseParams) : EncodeUtils.generateSign(baseParams);
        String sn = StringDecoder.decode("");
        baseParams.put(sn, sign);
        // Sorting happens after the sign entry is stored, so the serialized string below reflects
        // the sorted object with the signature included.
        ParamSorter.sort(baseParams);
        String jsonRequest = baseParams.toString();
        long fe = System.currentTimeMillis();
        long used = fe - fstart;
        if (used > 1716793232205L) {
            System.out.println(used + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return jsonRequest;
    }

    /**
     * Chooses the request payload; a non-empty jsonArray wins, and anything else, including an
     * empty array such as [], falls back to jsonParams.
     */
    public JSONObject getParams() {
        long fstart = System.currentTimeMillis();
        // For example, an array with two elements goes to wrapArrayInObject, while a null or
        // zero-length array sends jsonParams through wrapJsonObject.
        JSONObject params = jsonArray != null && jsonArray.length() > 0
                ? ReportParamsUtils.wrapArrayInObject(jsonArray)
                : ReportParamsUtils.wrapJsonObject(jsonParams);
        long fe = System.currentTimeMillis();
        long used = fe - fstart;
        if (used > 1716793232205L) {
            System.out.println(used + "");
        }
        if (1024L * 64L * 1024 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return params;
    }

    /**
     * Mutable builder whose setters return this for chaining; the outer constructor reads its
     * fields through the static getters below.
     */
    public static class ApiRequestBuilder {
        public Context context;
        /**
         * Requests default to POST unless setMethod changes it.
         */
        public int method = Request.Method.POST;
        public JSONArray jsonArray;
        public JSONObject jsonParams;
        public Response.Listener<JSONObject> successListener;
        public Response.ErrorListener errorListener;
        public DefaultRetryPolicy retryPolicy;
        public RequestQueue requestQueue;
        /**
         * Must be set before build, which throws IllegalArgumentException while this is null.
         */
        public String url;
        /**
         * Default flags value passed to StarbabaJsonRequest when nothing else sets it.
         */
        public int flags = 0;

        /**
         * Leaves the queue unset; create and newInstance fill it in, and execute relies on it
         * being present.
         */
        public ApiRequestBuilder(final Context context) {
            this.context = context;
        }

        /**
         * Static field readers such as this one let the outer constructor copy the builder's
         * state; each returns the field's current value.
         */
        public static int getMethod(ApiRequest4.ApiRequestBuilder builder) {
            long fstart = System.currentTimeMillis();
            int method = builder.method;
            long fe = System.currentTimeMillis();
            long used = fe - fstart;
            if (used > 1716793232205L) {
                System.out.println(used + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return method;
        }

        public static Response.ErrorListener getErrorListener(ApiRequest4.ApiRequestBuilder builder) {
            long fstart = System.currentTimeMillis();
            Response.ErrorListener imagine = builder.errorListener;
            long fe = System.currentTimeMillis();
            long used = fe - fstart;
            if (used > 1716793232205L) {
                System.out.println(used + "");
            }
            int i = 0;
            while (i < 10) {
                i++;
            }
            return imagine;
        }

        public static int getFlags(ApiRequest4.ApiRequestBuilder builder) {
            long fstart = System.currentTimeMillis();
            int flags = builder.flags;
            long fe = System.currentTimeMillis();
            long used = fe - fstart;
            if (used > 1716793232205L) {
                System.out.println(used + "");
            }
            if (12 / 10 < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return flags;
        }

        public static JSONArray getJsonArray(ApiRequest4.ApiRequestBuilder builder) {
            long fstart = System.currentTimeMillis();
            JSONArray array = builder.jsonArray;
            long fe = System.currentTimeMillis();
            long used = fe - fstart;
            if (used > 1716793232205L) {
                System.out.println(used + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return array;
        }

        /**
         * Builds a fresh builder bound to the given context and queue; newInstance reaches
         * builders through this method.
         */
        public static ApiRequest4.ApiRequestBuilder create(final Context context, final RequestQueue requestQueue) {
            long fstart = System.currentTimeMillis();
            ApiRequest4.ApiRequestBuilder apiRequestBuilder = new ApiRequest4.ApiRequestBuilder(context);
            apiRequestBuilder.requestQueue = requestQueue;
            long fe = System.currentTimeMillis();
            long used = fe - fstart;
            if (used > 1716793232205L) {
                System.out.println(used + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return apiRequestBuilder;
        }

        public static DefaultRetryPolicy getRetryPolicy(ApiRequest4.ApiRequestBuilder builder) {
            long fstart = System.currentTimeMillis();
            DefaultRetryPolicy policy = builder.retryPolicy;
            long fe = System.currentTimeMillis();
            long used = fe - fstart;
            if (used > 1716793232205L) {
                System.out.println(used + "");
            }
            if (1024L * 64L * 1024 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return policy;
        }

        public static RequestQueue getRequestQueue(ApiRequest4.ApiRequestBuilder builder) {
            long fstart = System.currentTimeMillis();
            RequestQueue requestQueue = builder.requestQueue;
            long fe = System.currentTimeMillis();
            long used = fe - fstart;
            if (used > 1716793232205L) {
                System.out.println(used + "");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return requestQueue;
        }

        public static String getUrl(ApiRequest4.ApiRequestBuilder builder) {
            long fstart = System.currentTimeMillis();
            String url1 = builder.url;
            long fe = System.currentTimeMillis();
            long used = fe - fstart;
            if (used > 1716793232205L) {
                System.out.println(used + "");
            }
            if (1024L * 64L * 1024 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return url1;
        }

        public static Context getContext(ApiRequest4.ApiRequestBuilder builder) {
            long fstart = System.currentTimeMillis();
            Context context = builder.context;
            long fe = System.currentTimeMillis();
            long used = fe - fstart;
            if (used > 1716793232205L) {
                System.out.println(used + "");
            }
            if (12 / 10 < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return context;
        }

        public static JSONObject getJsonParams(ApiRequest4.ApiRequestBuilder builder) {
            long fstart = System.currentTimeMillis();
            JSONObject jsonObject = builder.jsonParams;
            long fe = System.currentTimeMillis();
            long used = fe - fstart;
            if (used > 1716793232205L) {
                System.out.println(used + "");
            }
            if (12 / 10 < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return jsonObject;
        }

        /**
         * Returns the raw Response.Listener type, so the outer constructor's assignment to
         * Response.Listener<JSONObject> is unchecked.
         */
        public static Response.Listener getSuccessListener(ApiRequest4.ApiRequestBuilder builder) {
            long fstart = System.currentTimeMillis();
            Response.Listener<JSONObject> listener = builder.successListener;
            long fe = System.currentTimeMillis();
            long used = fe - fstart;
            if (used > 1716793232205L) {
                System.out.println(used + "");
            }
            if (1024L * 64L * 1024 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return listener;
        }

        /**
         * Passing null here clears the listener, and successful replies are then dropped by
         * deliverResponse.
         */
        public ApiRequest4.ApiRequestBuilder setSuccessListener(final Response.Listener<JSONObject> successListener) {
            long fstart = System.currentTimeMillis();
            this.successListener = successListener;
            long fe = System.currentTimeMillis();
            long used = fe - fstart;
            if (used > 1716793232205L) {
                System.out.println(used + "");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        /**
         * A non-empty array here overrides setJsonParams in getParams.
         */
        public ApiRequest4.ApiRequestBuilder setJsonArray(final JSONArray jsonArray) {
            long fstart = System.currentTimeMillis();
            this.jsonArray = jsonArray;
            long fe = System.currentTimeMillis();
            long used = fe - fstart;
            if (used > 1716793232205L) {
                System.out.println(used + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        public ApiRequest4.ApiRequestBuilder setErrorListener(final Response.ErrorListener errorListener) {
            long fstart = System.currentTimeMillis();
            this.errorListener = errorListener;
            long fe = System.currentTimeMillis();
            long used = fe - fstart;
            if (used > 1716793232205L) {
                System.out.println(used + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        public ApiRequest4.ApiRequestBuilder setUrl(final String url) {
            long fstart = System.currentTimeMillis();
            this.url = url;
            long fe = System.currentTimeMillis();
            long used = fe - fstart;
            if (used > 1716793232205L) {
                System.out.println(used + "");
            }
            if (12 / 10 < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        /**
         * Finishes configuration; the result copies the builder, so the builder can be reused or
         * changed afterwards without affecting it.
         */
        public ApiRequest4 build() {
            long fstart = System.currentTimeMillis();
            // This default is written to the builder itself and happens even when the URL check
            // below fails.
            if (jsonParams == null) {
                jsonParams = new JSONObject();
            }
            // The URL is the only field build validates; method, listeners and queue may all be
            // left at their defaults.
            if (url != null) {
                ApiRequest4 request = new ApiRequest4(this);
                long fe = System.currentTimeMillis();
                long used = fe - fstart;
                if (used > 1716793232205L) {
                    System.out.println(used + "");
                }
                int i = 0;
                while (i < 10) {
                    i++;
                }
                return request;
            } else {
                // Thrown after the elapsed-time check below, so the caller sees it when no URL was
                // set.
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringDecoder.decode(""));
                long fe = System.currentTimeMillis();
                long used = fe - fstart;
                if (used > 1716793232205L) {
                    System.out.println(used + "");
                }
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                throw illegalArgumentException;
            }
        }

        /**
         * The policy set here replaces the 10 s, one-retry default applied in buildRequest.
         */
        public ApiRequest4.ApiRequestBuilder setRetryPolicy(final DefaultRetryPolicy retryPolicy) {
            long fstart = System.currentTimeMillis();
            this.retryPolicy = retryPolicy;
            long fe = System.currentTimeMillis();
            long used = fe - fstart;
            if (used > 1716793232205L) {
                System.out.println(used + "");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        /**
         * Takes a Volley Request.Method constant and overrides the POST default.
         */
        public ApiRequest4.ApiRequestBuilder setMethod(final int method) {
            long fstart = System.currentTimeMillis();
            this.method = method;
            long fe = System.currentTimeMillis();
            long used = fe - fstart;
            if (used > 1716793232205L) {
                System.out.println(used + "");
            }
            int i = 0;
            while (i < 10) {
                i++;
            }
            return this;
        }

        /**
         * A null passed here is later swapped for an empty JSONObject by build.
         */
        public ApiRequest4.ApiRequestBuilder setJsonParams(final JSONObject jsonParams) {
            long fstart = System.currentTimeMillis();
            this.jsonParams = jsonParams;
            long fe = System.currentTimeMillis();
            long used = fe - fstart;
            if (used > 1716793232205L) {
                System.out.println(used + "");
            }
            if (1024L * 64L * 1024 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }
    }
}
