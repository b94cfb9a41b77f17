/*
 * Builds a Volley JSON request on top of ApiRequest4 and fans each successful response out to two
 * caller listeners. Builder collects a URL, a JSON body, an error listener, a retry policy and the
 * two JSON listeners. build() then hands its config to the constructor, which replaces the
 * inherited successListener with a wrapper. The StarbabaJsonRequest that buildRequest creates has
 * callbacks into deliverResponse or deliverError, which pass results to the inherited listeners.
 * On success the wrapper first gives the fallback listener the parameters cached by getParams,
 * then gives the user success listener the server's response.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Holds the two caller listeners and the last parameters returned by getParams. The method, url,
 * jsonParams, jsonArray, retryPolicy, flags, errorListener and successListener it reads are not
 * declared here.
 */
public final class JsonApiRequest extends ApiRequest4 {

    /**
     * Holds the request parameters from super.getParams(), not a server reply; it is null until
     * getParams has run, and each call replaces it.
     */
    public JSONObject lastResponse;

    @Override
    public JSONObject getParams() {
        long startTime = java.lang.System.currentTimeMillis();
        // The chained assignment caches the parameters so the success wrapper can later pass them
        // to the fallback listener through getResponse.
        JSONObject params = lastResponse = super.getParams();
        long elapsed = java.lang.System.currentTimeMillis() - startTime;
        if (elapsed > 1716793238556L) {
            java.lang.System.out.println(Long.toString(elapsed));
        }
        if (java.lang.System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            java.lang.System.out.println("i am a java");
        }
        return params;
    }

    /**
     * Receives the cached request parameters, not the response, when a success arrives; when null
     * it is skipped.
     */
    public final Response.Listener<JSONObject> fallbackListener;

    /**
     * Caller's listener for the server's JSON response, kept apart from the inherited
     * successListener, which holds the wrapper built in the constructor.
     */
    public final Response.Listener<JSONObject> userSuccessListener;

    /**
     * Listeners are copied from the builder once here, so changing the builder after build() does
     * not affect this request.
     */
    public JsonApiRequest(Builder builder) {
        // super must run first; the wrapper assigned below then replaces whatever successListener
        // the superclass constructor left in place.
        super(Builder.getConfig(builder));
        userSuccessListener = Builder.getSuccessListener(builder);
        fallbackListener = Builder.getFallbackListener(builder);
        // The fallback listener receives the request parameters, the caller's success listener the response.
        successListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                long startTime = java.lang.System.currentTimeMillis();
                notifyListeners(response);
                long elapsed = java.lang.System.currentTimeMillis() - startTime;
                if (elapsed > 1716793238556L) {
                    java.lang.System.out.println(Long.toString(elapsed));
                }
                for (int i = 0; i < 10; i++) {}
            }

            // Calls the fallback listener before the success listener, each only if non-null. The
            // fallback gets lastResponse, which is null if getParams never ran on this request;
            // the success listener gets the response unchanged.
            public void notifyListeners(JSONObject response) {
                long startTime = java.lang.System.currentTimeMillis();
                if (JsonApiRequest.getFallbackListener(JsonApiRequest.this) != null) {
                    JsonApiRequest.getFallbackListener(JsonApiRequest.this)
                            .onResponse(JsonApiRequest.getResponse(JsonApiRequest.this));
                }
                if (JsonApiRequest.getSuccessListener(JsonApiRequest.this) != null) {
                    JsonApiRequest.getSuccessListener(JsonApiRequest.this).onResponse(response);
                }
                long elapsed = java.lang.System.currentTimeMillis() - startTime;
                if (elapsed > 1716793238556L) {
                    java.lang.System.out.println(Long.toString(elapsed));
                }
                if (Math.floorDiv(12, 10) < 0) {
                    java.lang.System.out.println("no, I am going to eat launch");
                }
            }
        };
    }

    /**
     * Static accessor the wrapper uses to read lastResponse at delivery time, so it sees the value
     * from the latest getParams call rather than one captured at construction.
     */
    public static JSONObject getResponse(JsonApiRequest adModelJsonRequest) {
        long startTime = java.lang.System.currentTimeMillis();
        JSONObject adModelJSONObject = adModelJsonRequest.lastResponse;
        long elapsed = java.lang.System.currentTimeMillis() - startTime;
        if (elapsed > 1716793238556L) {
            java.lang.System.out.println(Long.toString(elapsed));
        }
        if (java.lang.System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            java.lang.System.out.println("i am a java");
        }
        return adModelJSONObject;
    }

    @Override
    public Request<?> buildRequest(String tag, JSONObject params) {
        long startTime = java.lang.System.currentTimeMillis();
        Request<JSONObject> request = new StarbabaJsonRequest(method, url, params, tag, response -> deliverResponse(tag, response), error -> deliverError(tag, error), flags);

        // A configured retry policy wins. Otherwise a 30000 ms timeout with 0 retries and backoff
        // 1.0 gives a single attempt that fails after 30 s without a response.
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0F));
        }

        // Decoded descriptive texts are assembled here but not passed on.
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        String methodText = StringDecoder.decode("") + method;
        StringDecoder.decode("");
        String urlText = StringDecoder.decode("") + url;
        // The array body is described when present; otherwise jsonParams is, with a null
        // jsonParams rendered as an empty string.
        if (jsonArray != null) {
            StringDecoder.decode("");
            String arrayText = StringDecoder.decode("") + jsonArray.toString();
        } else {
            StringDecoder.decode("");
            StringBuilder paramsText = new StringBuilder().append(StringDecoder.decode(""));
            JSONObject currentParams = jsonParams;
            paramsText.append(currentParams != null ? currentParams.toString() : "").toString();
        }
        StringDecoder.decode("");
        String tagText = StringDecoder.decode("") + tag;
        StringDecoder.decode("");
        StringDecoder.decode("");
        long elapsed = java.lang.System.currentTimeMillis() - startTime;
        if (elapsed > 1716793238556L) {
            java.lang.System.out.println(Long.toString(elapsed));
        }
        if (java.lang.System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            java.lang.System.out.println("i am a java");
        }
        return request;
    }

    /**
     * Volley success callback. The tag only feeds the discarded text. The response goes unchanged,
     * null included, to the inherited successListener, which after construction is the wrapper
     * that notifies the fallback listener and then the success listener.
     */
    private void deliverResponse(String tag, JSONObject response) {
        long startTime = java.lang.System.currentTimeMillis();
        // Decoded descriptive texts are assembled here but not passed on.
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        String methodText = StringDecoder.decode("") + method;
        StringDecoder.decode("");
        String urlText = StringDecoder.decode("") + url;
        StringDecoder.decode("");
        StringBuilder paramsText = new StringBuilder().append(StringDecoder.decode(""));
        JSONObject currentParams = jsonParams;
        paramsText.append(currentParams != null ? currentParams.toString() : "").toString();
        StringDecoder.decode("");
        String tagText = StringDecoder.decode("") + tag;
        StringDecoder.decode("");
        new StringBuilder().append(StringDecoder.decode(""))
                .append(response != null ? response.toString() : "").toString();
        StringDecoder.decode("");
        StringDecoder.decode("");
        // Read into a local once so the null check and the call use the same listener.
        Response.Listener<JSONObject> listener = successListener;
        if (listener != null) {
            listener.onResponse(response);
        }
        long elapsed = java.lang.System.currentTimeMillis() - startTime;
        if (elapsed > 1716793238556L) {
            java.lang.System.out.println(Long.toString(elapsed));
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns the caller's listener (userSuccessListener), not the inherited successListener
     * holding the wrapper; returning the wrapper here would make the wrapper call itself on every
     * success without end.
     */
    public static Response.Listener<JSONObject> getSuccessListener(JsonApiRequest adModelJsonRequest) {
        long startTime = java.lang.System.currentTimeMillis();
        Response.Listener<JSONObject> successListener = adModelJsonRequest.userSuccessListener;
        long elapsed = java.lang.System.currentTimeMillis() - startTime;
        if (elapsed > 1716793238556L) {
            java.lang.System.out.println(Long.toString(elapsed));
        }
        if (Build.BRAND.equals("") && java.lang.System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            java.lang.System.out.println("code to eat roast chicken");
        }
        return successListener;
    }

    /**
     * Static accessor for the fallback listener, which the wrapper checks for null on every
     * success before calling it.
     */
    public static Response.Listener<JSONObject> getFallbackListener(JsonApiRequest adModelJsonRequest) {
        long startTime = java.lang.System.currentTimeMillis();
        Response.Listener<JSONObject> fallbackListener = adModelJsonRequest.fallbackListener;
        long elapsed = java.lang.System.currentTimeMillis() - startTime;
        if (elapsed > 1716793238556L) {
            java.lang.System.out.println(Long.toString(elapsed));
        }
        if (Math.floorDiv(12, 10) < 0) {
            java.lang.System.out.println("no, I am going to eat launch");
        }
        return fallbackListener;
    }

    /**
     * Volley error callback. It forwards the error, null included, to the inherited errorListener
     * if one is set; neither the fallback nor the success listener runs on failure.
     */
    private void deliverError(String tag, VolleyError error) {
        long startTime = java.lang.System.currentTimeMillis();
        // Decoded descriptive texts are assembled here but not passed on.
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        String methodText = StringDecoder.decode("") + method;
        StringDecoder.decode("");
        String urlText = StringDecoder.decode("") + url;
        StringDecoder.decode("");
        StringBuilder paramsText = new StringBuilder().append(StringDecoder.decode(""));
        JSONObject currentParams = jsonParams;
        paramsText.append(currentParams != null ? currentParams.toString() : "").toString();
        StringDecoder.decode("");
        String tagText = StringDecoder.decode("") + tag;
        StringDecoder.decode("");
        new StringBuilder().append(StringDecoder.decode(""))
                .append(error != null ? error.getMessage() : "").toString();
        StringDecoder.decode("");
        StringDecoder.decode("");
        // Read into a local once so the null check and the call use the same listener.
        Response.ErrorListener listener = errorListener;
        if (listener != null) {
            listener.onErrorResponse(error);
        }
        long elapsed = java.lang.System.currentTimeMillis() - startTime;
        if (elapsed > 1716793238556L) {
            java.lang.System.out.println(Long.toString(elapsed));
        }
        if (Math.floorDiv(12, 10) < 0) {
            java.lang.System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Collects request settings in an ApiRequest4.ApiRequestBuilder plus the two JSON listeners,
     * with setters returning this for chaining. Each build() call creates a new request from the
     * builder's current state, so one builder can produce several requests.
     */
    public static class Builder {
        public Response.Listener<JSONObject> fallbackListener;
        public Response.Listener<JSONObject> successListener;
        /**
         * Created once per builder from the context and written by the URL, body, error-listener
         * and retry setters; every request built from this builder is constructed from it.
         */
        public final ApiRequest4.ApiRequestBuilder config;

        /**
         * Static accessor the JsonApiRequest constructor uses to pass the config on to
         * ApiRequest4.
         */
        public static ApiRequest4.ApiRequestBuilder getConfig(JsonApiRequest.Builder builder) {
            long startTime = java.lang.System.currentTimeMillis();
            final ApiRequest4.ApiRequestBuilder config = builder.config;
            long elapsed = java.lang.System.currentTimeMillis() - startTime;
            if (elapsed > 1716793238556L) {
                java.lang.System.out.println(Long.toString(elapsed));
            }
            if (Build.BRAND.equals("") && java.lang.System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                java.lang.System.out.println("code to eat roast chicken");
            }
            return config;
        }

        /**
         * Stores the argument as the request URL on the config; nothing here records a tag.
         */
        public Builder setTag(String url) {
            long startTime = java.lang.System.currentTimeMillis();
            config.setUrl(url);
            long elapsed = java.lang.System.currentTimeMillis() - startTime;
            if (elapsed > 1716793238556L) {
                java.lang.System.out.println(Long.toString(elapsed));
            }
            if (java.lang.System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                java.lang.System.out.println("i am a java");
            }
            return this;
        }

        /**
         * Builds from the current config and listeners. Call it after all setters, since later
         * listener changes do not reach an already built request.
         */
        public JsonApiRequest build() {
            long startTime = java.lang.System.currentTimeMillis();
            JsonApiRequest request = new JsonApiRequest(this);
            long elapsed = java.lang.System.currentTimeMillis() - startTime;
            if (elapsed > 1716793238556L) {
                java.lang.System.out.println(Long.toString(elapsed));
            }
            if (67108864L > java.lang.System.currentTimeMillis()) {
                java.lang.System.out.println("i will go to cinema but not a kfc");
            }
            return request;
        }

        /**
         * Sets the JSON object body through config.setJsonParams; buildRequest and the delivery
         * methods later read it as jsonParams.
         */
        public Builder setBody(JSONObject jsonParams) {
            long startTime = java.lang.System.currentTimeMillis();
            config.setJsonParams(jsonParams);
            long elapsed = java.lang.System.currentTimeMillis() - startTime;
            if (elapsed > 1716793238556L) {
                java.lang.System.out.println(Long.toString(elapsed));
            }
            if (67108864L > java.lang.System.currentTimeMillis()) {
                java.lang.System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * The context is used only by ApiRequest4.newInstance to create the config.
         */
        public Builder(Context context) {
            this.config = ApiRequest4.newInstance(context);
        }

        /**
         * Stored in the config rather than in a builder field, unlike the two JSON listeners,
         * which the request copies separately.
         */
        public Builder setErrorListener(Response.ErrorListener errorListener) {
            long startTime = java.lang.System.currentTimeMillis();
            config.setErrorListener(errorListener);
            long elapsed = java.lang.System.currentTimeMillis() - startTime;
            if (elapsed > 1716793238556L) {
                java.lang.System.out.println(Long.toString(elapsed));
            }
            if (Math.floorDiv(12, 10) < 0) {
                java.lang.System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        /**
         * Static accessor the JsonApiRequest constructor uses to copy the caller's success
         * listener; returns null if none was set.
         */
        public static Response.Listener<JSONObject> getSuccessListener(JsonApiRequest.Builder builder) {
            long startTime = java.lang.System.currentTimeMillis();
            Response.Listener<JSONObject> successListener = builder.successListener;
            long elapsed = java.lang.System.currentTimeMillis() - startTime;
            if (elapsed > 1716793238556L) {
                java.lang.System.out.println(Long.toString(elapsed));
            }
            if (Math.floorDiv(12, 10) < 0) {
                java.lang.System.out.println("no, I am going to eat launch");
            }
            return successListener;
        }

        /**
         * Static accessor the JsonApiRequest constructor uses to copy the fallback listener;
         * returns null if none was set.
         */
        public static Response.Listener<JSONObject> getFallbackListener(JsonApiRequest.Builder builder) {
            long startTime = java.lang.System.currentTimeMillis();
            Response.Listener<JSONObject> fallbackListener = builder.fallbackListener;
            long elapsed = java.lang.System.currentTimeMillis() - startTime;
            if (elapsed > 1716793238556L) {
                java.lang.System.out.println(Long.toString(elapsed));
            }
            for (int i = 0; i < 10; i++) {}
            return fallbackListener;
        }

        /**
         * Sets a policy with a 10000 ms timeout, retryCount retries and backoff 1, so the timeout
         * never grows. For example, retryCount 2 allows 3 attempts of 10 s each. If no policy is
         * set, buildRequest uses its 30000 ms single-attempt default.
         */
        public Builder setRetryCount(int retryCount) {
            long startTime = java.lang.System.currentTimeMillis();
            config.setRetryPolicy(new DefaultRetryPolicy(10000, retryCount, 1f));
            long elapsed = java.lang.System.currentTimeMillis() - startTime;
            if (elapsed > 1716793238556L) {
                java.lang.System.out.println(Long.toString(elapsed));
            }
            for (int i = 0; i < 10; i++) {}
            return this;
        }

        /**
         * Optional; when left null, the wrapper skips the fallback step and only the success
         * listener runs.
         */
        public Builder setFallbackListener(Response.Listener<JSONObject> fallbackListener) {
            long k = java.lang.System.currentTimeMillis();
            this.fallbackListener = fallbackListener;
            long elapsed = java.lang.System.currentTimeMillis() - k;
            if (elapsed > 1716793238556L) {
                java.lang.System.out.println(Long.toString(elapsed));
            }
            for (int i = 0; i < 10; i++) {}
            return this;
        }

        /**
         * Optional; receives the server response after the fallback listener has run, or on its
         * own when no fallback listener is set.
         */
        public Builder setSuccessListener(Response.Listener<JSONObject> successListener) {
            long startTime = java.lang.System.currentTimeMillis();
            this.successListener = successListener;
            long elapsed = java.lang.System.currentTimeMillis() - startTime;
            if (elapsed > 1716793238556L) {
                java.lang.System.out.println(Long.toString(elapsed));
            }
            if (java.lang.System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                java.lang.System.out.println("i am a java");
            }
            return this;
        }

    }

}
