/*
 * A Volley JSON request that strips one key from the request body and sends the remaining body as
 * a header value instead of the default headers. It also decompresses the raw response bytes
 * before parsing them as JSON, then unwraps an envelope. Volley calls parseNetworkResponse first
 * and deliverResponse afterward. The parsed object then flows through handleResponse, which
 * compares its code field with successCode and either forwards an inner object to the listener or
 * reports a StarbabaServerError. Parse and unwrapping failures both end as a ParseError through
 * the error listener.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.cyridor.yun.common.base.net.StarbabaServerError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StarbabaJsonRequest extends JsonObjectRequest {
    /**
     * Body string kept separately from the JSONObject passed to super; after construction it holds
     * the text with the decoded key removed, and getHeaders sends it when non-empty.
     */
    public String requestBody;
    /**
     * Value of the envelope's code field that counts as success; any other value becomes a
     * StarbabaServerError.
     */
    public int successCode = 0;

    public StarbabaJsonRequest(int method, String url, JSONObject jsonRequest,
                               String requestBody, Response.Listener<JSONObject> listener,
                               Response.ErrorListener errorListener, int successCode) {
        super(method, url, jsonRequest, listener, errorListener);
        this.requestBody = requestBody;
        // If requestBody is not valid JSON, the exception is printed and the original text is kept
        // unchanged.
        try {
            JSONObject jsonObject = new JSONObject(requestBody);
            // The key is removed only when present, so a body without it keeps its original text
            // rather than being re-serialized.
            if (jsonObject.has(StringDecoder.decode(""))) {
                jsonObject.remove(StringDecoder.decode(""));
                this.requestBody = jsonObject.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.successCode = successCode;
    }

    @Override
    public void deliverResponse(JSONObject response) {
        long startTime = System.currentTimeMillis();
        // Routes the parsed envelope through handleResponse instead of straight to the listener;
        // super.deliverResponse is reached only from there, with the inner object.
        handleResponse(response);
        // Timing checks whose conditions are never met in practice
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793232213L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public byte[] getBody() {
        long startTime = System.currentTimeMillis();
        // The bytes come from the JSONObject given to the constructor, not from the requestBody
        // field.
        byte[] body = super.getBody();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793232213L) {
            System.out.println(elapsed + "");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return body;
    }

    @Override
    public String getBodyContentType() {
        long startTime = System.currentTimeMillis();
        // The content type is a decoded constant rather than Volley's default JSON type.
        String contentType = StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793232213L) {
            System.out.println(elapsed + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return contentType;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        long startTime = System.currentTimeMillis();
        // A non-empty requestBody replaces all default headers with a single header carrying it;
        // for a null or empty body the headers from super are used.
        if (!TextUtils.isEmpty(this.requestBody)) {
            Map<String, String> headers = new HashMap<>();
            headers.put( StringDecoder.decode(""), this.requestBody);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793232213L) {
                System.out.println(elapsed + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return headers;
        }
        Map<String, String> defaultHeaders = super.getHeaders();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793232213L) {
            System.out.println(elapsed + "");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return defaultHeaders;
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        long startTime = System.currentTimeMillis();
        Response<JSONObject> result;
        try {
            // The raw bytes are decompressed to text before JSON parsing, and cache headers are
            // taken from the response as usual.
            result = Response.success(
                    new JSONObject(FileUtils2.decompressToString(response.data)),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            Response<JSONObject> errorResult = Response.error(new ParseError(e));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793232213L) {
                System.out.println(elapsed + "");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return errorResult;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793232213L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    public void handleResponse(JSONObject response) {

        long startTime = System.currentTimeMillis();
        if (WindowStateHolder.getFlag()) {
            String tag = StringDecoder.decode("");
            String str = StringDecoder.decode("") + response;
        }
        try {
            // optInt yields 0 when the code field is missing or not numeric, so with a successCode
            // of 0 a response lacking the field counts as success.
            int code = response.optInt( StringDecoder.decode(""));
            if (code == this.successCode) {
                // The listener receives only the nested object read by optJSONObject, which is
                // null if that field is absent or not an object.
                super.deliverResponse(response.optJSONObject( StringDecoder.decode("")));
            } else {
                // optString gives an empty string if the message field is missing, so the error
                // still carries the numeric code.
                String message = response.optString( StringDecoder.decode(""));
                StarbabaServerError error = new StarbabaServerError();
                error.setErrorCode(code);
                error.setMessage(message);
                deliverError(error);
            }
        } catch (Exception e) {
            if (WindowStateHolder.getFlag()) {
                e.printStackTrace();
            }
            ParseError parseError = new ParseError(e);
            parseError.setStackTrace(e.getStackTrace());
            deliverError(parseError);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793232213L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
