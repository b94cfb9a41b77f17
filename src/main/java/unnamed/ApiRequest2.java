/*
 * Builds Volley requests whose JSON body is AES-encrypted by EncodeUtils, and unwraps the server's
 * JSON envelope before results reach the caller's listeners. newInstance hands out an
 * ApiRequestBuilder, and build/build3 turn it into an ApiRequest2. createRequest wraps that into
 * an EncryptedJsonRequest whose success and error callbacks route to handleSuccess and
 * handleError. On a reply, parseNetworkResponse decrypts the bytes when the encrypted flag is set.
 * deliverResponse(String) then compares the envelope's code with successCode and either passes a
 * payload string on or delivers a StarbabaServerError. The inner string listener turns the payload
 * into a JSONObject for handleSuccess.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.cyridor.yun.common.base.net.StarbabaServerError;
import com.cyridor.yun.encode.EncodeUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiRequest2 extends ApiRequest3<ApiRequest2, JSONObject> {
    /**
     * Code the envelope must carry for a reply to count as success; the constructor sets 0, and
     * createRequest copies the current value into each EncryptedJsonRequest, so a change only
     * affects requests created afterwards.
     */
    public int successCode;


    /**
     * Returns a builder tied to the context and to the RequestQueue that ParamsProvider supplies
     * for it; the caller fills in url and other settings and then calls build.
     */
    public static Builder<ApiRequest2, JSONObject> newInstance(Context context) {
        long startTime = System.currentTimeMillis();
        ApiRequestBuilder builder = new ApiRequestBuilder(context, ParamsProvider.getRequestQueue(context));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793232212L) {
            System.out.println(elapsed + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return builder;
    }

    public static class ApiRequestBuilder extends Builder {

        public ApiRequestBuilder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        @Override
        public ApiRequest3 build() {
            long startTime = System.currentTimeMillis();
            ApiRequest2 request = build3();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793232212L) {
                System.out.println(elapsed + "");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return request;
        }

        /**
         * Validates and assembles the request from the builder's fields; it must run after url is
         * set.
         */
        public ApiRequest2 build3() {
            long startTime = System.currentTimeMillis();
            // Defaults params to an empty object so later params.toString calls and request bodies
            // have something to serialize.
            if (params == null) {
                params = new JSONObject();
            }

            // A missing url fails here with IllegalArgumentException, before any ApiRequest2
            // exists.
            if (this.url == null) {
                IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716793232212L) {
                    System.out.println(elapsed + "");
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                throw e;
            }

            ApiRequest2 request = new ApiRequest2(this);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793232212L) {
                System.out.println(elapsed + "");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return request;
        }
    }

    public ApiRequest2(Builder<ApiRequest2, JSONObject> builder) {
        super(builder);
        successCode = 0;
    }

    @Override
    public Request<?> createRequest(final String tag, JSONObject requestJson) {
        long startTime = System.currentTimeMillis();
        Response.Listener listener = (Response.Listener<JSONObject>) response -> handleSuccess(tag, response);
        Response.ErrorListener errorListener = error -> handleError(tag, error);

        EncryptedJsonRequest request = new EncryptedJsonRequest(
                method,
                url,
                requestJson,
                tag,
                enabled,
                listener,// 成功回掉
                errorListener,// 失败回掉
                successCode
        );

        // A caller-set policy wins; otherwise Volley's DefaultRetryPolicy uses a 10,000 ms
        // timeout, the configured retries count and the default backoff multiplier of 1, so with
        // retries = 2 there are up to three attempts with timeouts of 10 s, 20 s and 40 s.
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            request.setRetryPolicy(new DefaultRetryPolicy(10 * 1000, retries,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        }

        // 调试信息，仅拼接不输出
        if (WindowStateHolder.getFlag()) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(""));
            sb.append(StringDecoder.decode(""));
            sb.append(StringDecoder.decode(""));
            sb.append(StringDecoder.decode(""));
            sb.append(StringDecoder.decode(""));
            sb.append(StringDecoder.decode("") + retries);
            sb.append(StringDecoder.decode(""));
            sb.append(StringDecoder.decode("") + this.url);
            // arrayParams takes precedence over params in this text, mirroring which payload the
            // caller set.
            if (arrayParams != null) {
                sb.append(StringDecoder.decode(""));
                sb.append(StringDecoder.decode("") + arrayParams.toString());
            } else {
                sb.append(StringDecoder.decode(""));
                sb.append(StringDecoder.decode("").concat(params != null ? params.toString() : ""));
            }
            sb.append(StringDecoder.decode(""));
            sb.append(StringDecoder.decode("") + tag);
            sb.append(StringDecoder.decode(""));
            sb.append(StringDecoder.decode(""));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793232212L) {
            System.out.println(elapsed + "");
        }
        for (int i = 0; i < 10; i++) {
        }
        return request;
    }


    /**
     * Volley JsonRequest typed to String: the request body is the AES-encrypted JSON text, and
     * replies are handled as strings until the inner listener parses them.
     */
    public static class EncryptedJsonRequest extends JsonRequest {

        /**
         * When true, parseNetworkResponse decrypts the reply; the outgoing body is encrypted in
         * the constructor whatever this flag says.
         */
        public boolean encrypted;
        public int successCode = 0;
        /**
         * Holds the value sent in the single custom header built by getHeaders, not the HTTP body;
         * it is derived from tag.
         */
        public String requestBody;

        public EncryptedJsonRequest(int method, String url, final JSONObject jsonObject, final String tag, boolean encrypted, final com.android.volley.Response.Listener<JSONObject> listener/*成功的回调*/, final com.android.volley.Response.ErrorListener errorListener/*失败的回调*/, int successCode) {
            // JsonRequest receives the encrypted body plus an adapter listener, so
            // deliverResponse(String) can work on text and only the final payload is parsed into a
            // JSONObject.
            super(
                    method,
                    url,
                    EncodeUtils.encryptAesBody(jsonObject.toString()),// 加密请求体
                    new com.android.volley.Response.Listener<String>() {
                        @Override
                        public void onResponse(String jsonStr) {
                            long startTime = System.currentTimeMillis();
                            // With no listener the payload is dropped; a payload that is not JSON
                            // object text, such as "[1,2]", fails new JSONObject and is sent to
                            // errorListener as a VolleyError instead.
                            if (listener != null) {
                                try {
                                    listener.onResponse(new JSONObject(jsonStr));
                                } catch (JSONException e) {
                                    errorListener.onErrorResponse(new VolleyError(e));
                                }
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1716793232212L) {
                                System.out.println(elapsed + "");
                            }
                            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("code to eat roast chicken");
                            }
                        }
                    },
                    errorListener
            );
            this.encrypted = encrypted;
            if (WindowStateHolder.getFlag()) {
                StringBuilder loginStr = new StringBuilder();
                loginStr.append(StringDecoder.decode(""));
                loginStr.append(StringDecoder.decode("") + EncodeUtils.encryptAesBody(jsonObject.toString()));
            }

            this.successCode = successCode;
            // Starts from the raw tag; if tag parses as a JSON object containing the checked key,
            // that key is removed and the rest re-serialized. A tag such as "home" is not JSON, so
            // the JSONException is swallowed and "home" is kept as is.
            requestBody = tag;
            try {
                JSONObject jsonRequest = new JSONObject(tag);
                if (jsonRequest.has(StringDecoder.decode(""))) {
                    jsonRequest.remove(StringDecoder.decode(""));
                    requestBody = jsonRequest.toString();
                }
            } catch (JSONException e) {
            }
        }

        @Override
        public void deliverResponse(Object response) {
            long startTime = System.currentTimeMillis();
            deliverResponse((String) response);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793232212L) {
                System.out.println(elapsed + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        @Override
        public String getBodyContentType() {
            long startTime = System.currentTimeMillis();
            String contentType = StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793232212L) {
                System.out.println(elapsed + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return contentType;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long startTime = System.currentTimeMillis();
            if (TextUtils.isEmpty(requestBody)) {
                Map<String, String> headers = super.getHeaders();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716793232212L) {
                    System.out.println(elapsed + "");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return headers;
            } else {
                Map<String, String> headers = new HashMap<>();
                headers.put(StringDecoder.decode(""), requestBody);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716793232212L) {
                    System.out.println(elapsed + "");
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return headers;
            }
        }

        @Override
        public Response<String> parseNetworkResponse(NetworkResponse response) {
            long startTime = System.currentTimeMillis();
            Response<String> result;
            try {
                String resJson;
                if (encrypted) {
                    // Bytes are read with the platform default charset before decryption.
                    resJson = EncodeUtils.decryptAesBody(new String(response.data));
                    // A non-empty body that fails to decrypt (null result) falls back to the raw
                    // text. For an empty body, the decrypt result is used as is, even null, and a
                    // null then takes the null branch of deliverResponse(String).
                    if (response.data.length > 0) {
                        // 解密失败时使用原始数据
                        if (resJson == null) {
                            resJson = new String(response.data);
                        }
                    }
                } else {
                    resJson = new String(response.data);
                }
                result = Response.success(resJson, HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                // Any exception during decoding or header parsing becomes a ParseError, which
                // Volley routes to the error listener.
                Response<String> error = Response.error(new ParseError(e));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716793232212L) {
                    System.out.println(elapsed + "");
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return error;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793232212L) {
                System.out.println(elapsed + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return result;
        }

        // 按返回码分发结果或错误
        public void deliverResponse(String response) {
            long startTime = System.currentTimeMillis();
            StringBuilder rps = new StringBuilder();
            rps.append(StringDecoder.decode(""));
            rps.append(StringDecoder.decode("") + response);

            if (response == null) {
                super.deliverResponse(StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716793232212L) {
                    System.out.println(elapsed + "");
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            } else {
                try {
                    JSONObject jsonResponse = new JSONObject(response);
                    // optInt yields 0 when the code field is missing or not numeric. With the
                    // default successCode of 0, a reply such as {"a":1} with no code field is
                    // treated as success.
                    int errCode = jsonResponse.optInt(StringDecoder.decode(""));

                    if (errCode == this.successCode) {
                        // On success only one field of the envelope is forwarded. A non-empty
                        // value that differs from the decoded constant is passed on, and anything
                        // else is replaced by a fixed string.
                        String value = jsonResponse.optString(StringDecoder.decode(""));
                        if (value != null) {
                            if (!StringDecoder.decode("")
                                    .equals(value) && !"".equals(value)) {
                                // super.deliverResponse feeds the adapter listener built in the
                                // constructor, so this field must hold JSON object text to reach
                                // handleSuccess.
                                super.deliverResponse(jsonResponse.optString(StringDecoder.decode("")));
                            } else {
                                super.deliverResponse(StringDecoder.decode(""));
                            }
                        } else {
                            super.deliverResponse(StringDecoder.decode(""));
                        }

                    } else {
                        // A code mismatch becomes a StarbabaServerError carrying the server's code
                        // and message, which Volley hands to the error listener and so to
                        // handleError.
                        String errMsg = jsonResponse.optString(StringDecoder.decode(""));
                        StarbabaServerError error = new StarbabaServerError();
                        error.setErrorCode(errCode);
                        error.setMessage(errMsg);
                        deliverError(error);
                    }
                } catch (Exception e) {//服务器数据非json,按照错误处理
                    if (WindowStateHolder.getFlag()) {
                        e.printStackTrace();
                    }
                    ParseError error = new ParseError(e);
                    error.setStackTrace(e.getStackTrace());
                    deliverError(error);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716793232212L) {
                    System.out.println(elapsed + "");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        }


    }

    /**
     * Final success step for a parsed payload: when WindowStateHolder.getFlag() is true it first
     * assembles request and response details into a string, then forwards the JSONObject to the
     * inherited successListener, and does nothing else if that listener is null.
     */
    private void handleSuccess(String tag, JSONObject response) {
        long antiCensorship = System.currentTimeMillis();
        if (WindowStateHolder.getFlag()) {
            StringBuilder rsp = new StringBuilder();
            rsp.append(StringDecoder.decode(""));
            rsp.append(StringDecoder.decode(""));
            rsp.append(StringDecoder.decode(""));
            rsp.append(StringDecoder.decode(""));
            rsp.append(StringDecoder.decode(""));
            rsp.append(StringDecoder.decode("") + this.retries);
            rsp.append(StringDecoder.decode(""));
            rsp.append(StringDecoder.decode("") + this.url);
            rsp.append(StringDecoder.decode(""));
            rsp.append(StringDecoder.decode("").concat(params != null ? params.toString() : ""));
            rsp.append(StringDecoder.decode(""));
            rsp.append(StringDecoder.decode("") + tag);
            rsp.append(StringDecoder.decode(""));
            rsp.append(StringDecoder.decode(""));
            rsp.append(response != null ? response.toString() : "");
            rsp.append(StringDecoder.decode(""));
            rsp.append(StringDecoder.decode(""));
        }

        if (successListener != null) {
            successListener.onResponse(response);
        }

        long antiSunCell = System.currentTimeMillis() - antiCensorship;
        if (antiSunCell > 1716793232212L) {
            System.out.println(antiSunCell + "");
        }
        for (int i = 0 ; i < 10; i++) {
        }
    }

    /**
     * Final error step, reached from Volley failures, ParseErrors and StarbabaServerErrors. It
     * assembles the same request details plus error.getMessage() under the flag, then forwards the
     * error unchanged to the inherited errorListener when one is set.
     */
    private void handleError(String tag, VolleyError error) {
        long antiCensorship = System.currentTimeMillis();
        if (WindowStateHolder.getFlag()) {
            StringBuilder rsp = new StringBuilder();
            rsp.append(StringDecoder.decode(""));
            rsp.append(StringDecoder.decode(""));
            rsp.append(StringDecoder.decode(""));
            rsp.append(StringDecoder.decode(""));
            rsp.append(StringDecoder.decode(""));
            rsp.append(StringDecoder.decode("") + this.retries);
            rsp.append(StringDecoder.decode(""));
            rsp.append(StringDecoder.decode("") + this.url);
            rsp.append(StringDecoder.decode(""));
            rsp.append(StringDecoder.decode("").concat(params != null ? params.toString() : ""));
            rsp.append(StringDecoder.decode(""));
            rsp.append(StringDecoder.decode("") + tag);
            rsp.append(StringDecoder.decode(""));
            rsp.append(StringDecoder.decode(""));
            rsp.append(error != null ? error.getMessage() : "");
            rsp.append(StringDecoder.decode(""));
            rsp.append(StringDecoder.decode(""));
        }

        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
        long antiSunCell = System.currentTimeMillis() - antiCensorship;
        if (antiSunCell > 1716793232212L) {
            System.out.println(antiSunCell + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
