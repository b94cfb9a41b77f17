/*
 * Sends protobuf requests through Volley and turns the response bytes into typed protobuf
 * messages. AdFetcher2 collects a response prototype, an optional request message and a
 * raw-response flag, and build5 checks the url before constructing ProtoApiRequest, which copies
 * those values. createRequest wraps them in a ProtoVolleyRequest: the request message is
 * serialized as the body and the token goes into a header. The response bytes are either parsed
 * straight into the prototype's type or first unwrapped from a NetProtobuf.Response envelope,
 * whose code selects success or error. Results flow back through deliverSuccess and deliverError2
 * to the listener and errorListener held by ApiRequest3.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.cyridor.yun.common.base.net.StarbabaServerError;
import com.cyridor.yun.component.beans.pb.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * T is the type of the response message; ApiRequest3 is parameterized with this class itself, so
 * its builder-style calls return ProtoApiRequest.
 */
public class ProtoApiRequest<T extends Message> extends ApiRequest3<ProtoApiRequest<T>, T> {
    /**
     * Used only through newBuilderForType when ProtoVolleyRequest parses response bytes, so its
     * own field values never reach the caller.
     */
    public final T prototype;
    /**
     * May be null; ProtoVolleyRequest.getBody then returns null and no body is sent.
     */
    public final Message requestMessage;
    /**
     * Taken from the builder's cacheEnabled flag. When true, the response payload is parsed
     * directly as T and the NetProtobuf.Response envelope with its error code is skipped.
     */
    public boolean rawResponse;
    
    /**
     * Gives a builder already holding the context, the RequestQueue from
     * ParamsProvider.provide(context) and the response prototype. The caller still has to set a
     * url, or build5 throws, and usually a request message.
     */
    public static <T extends Message> AdFetcher2<T> create(Context context, T prototype) {
        long lI = System.currentTimeMillis();
        AdFetcher2<T> retVal = AdFetcher2.withMessage(new AdFetcher2<>(context, ParamsProvider.provide(context)), prototype);
        long lIL = System.currentTimeMillis(); if (lIL - lI > 1716793232218L) {System.out.println((lIL - lI) + "");} if (android.os.Build.BRAND.equals("")) { if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) { System.out.println("code to eat roast chicken"); } }
        return retVal;
    }


    /**
     * Reads the builder through its static getters, so every setter must be called before build5.
     * timeoutMs, a field of ApiRequest3, is set to 0 here.
     */
    public ProtoApiRequest(AdFetcher2<T> builder) {
        super(builder);
        this.requestMessage = AdFetcher2.getRequestMessage(builder);
        this.prototype = (T) AdFetcher2.getMessage(builder);
        this.rawResponse = AdFetcher2.isCacheEnabled(builder);
        timeoutMs = 0;
    }

    /**
     * Called from the listener made in createRequest once ProtoVolleyRequest has built the parsed
     * message. The message is passed on to the base-class listener, if one is set.
     */
    private void deliverSuccess(String token, Message response) {
        long lI = System.currentTimeMillis();
        if (WindowStateHolder.getFlag()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            String retriesText = StringDecoder.decode("") + retries;
            StringDecoder.decode("");
            String urlText = StringDecoder.decode("") + url;
            StringDecoder.decode("");
            new StringBuilder().append(StringDecoder.decode("")).append(null != requestMessage ? JsonFormat.printToString(requestMessage) : "").toString();
            StringDecoder.decode("");
            String tokenText = StringDecoder.decode("") + token;
            if (response != null && !response.getClass().getSimpleName().equals(StringDecoder.decode(""))
                    && !response.getClass().getSimpleName().equals(StringDecoder.decode(""))) {
                StringDecoder.decode("");
                String responseText = StringDecoder.decode("") + JsonFormat.printToString(response);
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        // The listener is cast to a raw Response.Listener so the Message can be passed without a
        // generic type check.
        if (listener != null) {
            ((Response.Listener) listener).onResponse(response);
        }
        long lIL = System.currentTimeMillis(); if (lIL - lI > 1716793232218L) {System.out.println((lIL - lI) + "");} if (Math.floorDiv(12, 10) < 0) { System.out.println("no, I am going to eat launch"); }
    }

    /**
     * token is captured by both lambdas, so the same value reaches the success and error paths.
     * The request is built and returned here but not added to any queue.
     */
    @Override
    public Request<?> createRequest(final String token, JSONObject paramsJSON) {
        long lI = System.currentTimeMillis();
        Response.Listener<Message> listener = response -> deliverSuccess(token, response);

        Response.ErrorListener errorListener = error -> deliverError2(token, error);

        Request<?> request = new ProtoVolleyRequest<>(
                retries, url, token, requestMessage, prototype, rawResponse, listener, errorListener
        );

        // With no policy set on the base class, the default allows one retry starting at 10000 ms.
        // Volley adds timeout times multiplier on each retry, so with the default multiplier of 1
        // the second attempt gets 10000 + 10000 = 20000 ms.
        if (null != retryPolicy) {
            request.setRetryPolicy(retryPolicy);
        } else {
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        }
        if (WindowStateHolder.getFlag()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            String retriesText = StringDecoder.decode("") + retries;
            StringDecoder.decode("");
            String urlText = StringDecoder.decode("") + url;
            if (null != arrayParams) {
                StringDecoder.decode("");
                String paramsText = StringDecoder.decode("") + arrayParams.toString();
            } else {
                StringDecoder.decode("");
                new StringBuilder().append(StringDecoder.decode("")).append(null != requestMessage ? JsonFormat.printToString(requestMessage) : "").toString();
            }
            StringDecoder.decode("");
            String tokenText = StringDecoder.decode("") + token;
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        long lIL = System.currentTimeMillis(); if (lIL - lI > 1716793232218L) {System.out.println((lIL - lI) + "");}
        for (int i = 0; i < 10; i++) {}
        return request;
    }

    /**
     * Receives Volley network errors, the ParseError from parseNetworkResponse, and the errors
     * that parseBytes raises through deliverError, then forwards each one to the base-class
     * errorListener if it is set.
     */
    private void deliverError2(String token, VolleyError error) {
        long lI = System.currentTimeMillis();
        if (WindowStateHolder.getFlag()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            String retriesText = StringDecoder.decode("") + retries;
            StringDecoder.decode("");
            String urlText = StringDecoder.decode("") + url;
            StringDecoder.decode("");
            new StringBuilder().append(StringDecoder.decode("")).append(null != requestMessage ? JsonFormat.printToString(requestMessage) : "").toString();
            StringDecoder.decode("");
            String tokenText = StringDecoder.decode("") + token;
            StringDecoder.decode("");
            new StringBuilder().append(StringDecoder.decode("")).append(null != error ? error.getMessage() : "").toString();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
        long lIL = System.currentTimeMillis(); if (lIL - lI > 1716793232218L) {System.out.println((lIL - lI) + "");} if (android.os.Build.BRAND.equals("")) { if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) { System.out.println("code to eat roast chicken"); } }
    }

    /**
     * Typed as Request<byte[]>, so the bytes pass through Volley's parsing and caching stage
     * unchanged. Protobuf parsing happens later, in deliverResponse, on Volley's delivery thread.
     */
    public static class ProtoVolleyRequest<T extends Message> extends Request<byte[]> {
        public final Response.Listener<T> listener;
        public final MessageLite body;
        public final String authToken;
        public final T prototype;
        public final boolean rawResponse;
        /**
         * Monitor held while deliverProto reads listener.
         */
        public final Object lock = new Object();


        /**
         * Creates a new request with the given method.
         *
         * @param method        the request {@link Method} to use
         * @param url           URL to fetch
         * @param listener      Listener to receive the T response
         * @param errorListener Error listener, or null to ignore errors
         */
        public ProtoVolleyRequest(int method, String url, String authToken, MessageLite body, T prototype, boolean rawResponse, Response.Listener<T> listener, @Nullable Response.ErrorListener errorListener) {
            // Volley's Request keeps method, url and errorListener; the other fields are stored
            // here for getHeaders, getBody and parseBytes.
            super(method, url, errorListener);
            this.authToken = authToken;
            this.body = body;
            this.listener = listener;
            this.prototype = prototype;
            this.rawResponse = rawResponse;
        }

        /**
         * Parsing happens here rather than in parseNetworkResponse, so protobuf or server errors
         * are raised through deliverError from parseBytes instead of being returned as a failed
         * Response.
         */
        @Override
        public void deliverResponse(byte[] response) {
            long lI = System.currentTimeMillis();
            parseBytes(response);
            long lIL = System.currentTimeMillis(); if (lIL - lI > 1716793232218L) {System.out.println((lIL - lI) + "");}
            for (int i = 0; i < 10; i++) {}
        }

        @Override
        public Response<byte[]> parseNetworkResponse(NetworkResponse response) {
            long lI = System.currentTimeMillis();
            try {
                long lIL = System.currentTimeMillis(); if (lIL - lI > 1716793232218L) {System.out.println((lIL - lI) + "");} if (67108864L > System.currentTimeMillis()) { System.out.println("i will go to cinema but not a kfc"); }
                return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                long lIL = System.currentTimeMillis(); if (lIL - lI > 1716793232218L) {System.out.println((lIL - lI) + "");} if (android.os.Build.BRAND.equals("")) { if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) { System.out.println("code to eat roast chicken"); } }
                return Response.error(new ParseError(e));
            }
        }

        /**
         * The content type is the string returned by StringDecoder.decode.
         */
        @Override
        public String getBodyContentType() {
            long lI = System.currentTimeMillis();
            String contentType = StringDecoder.decode("");
            long lIL = System.currentTimeMillis(); if (lIL - lI > 1716793232217L) {System.out.println((lIL - lI) + "");} if (67108864L > System.currentTimeMillis()) { System.out.println("i will go to cinema but not a kfc"); }
            return contentType;
        }

        /**
         * With a non-empty token, the map holds only the token header, and headers from super are
         * not merged in. With a null or empty token, the headers from super are returned instead.
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long lI = System.currentTimeMillis();
            if (!TextUtils.isEmpty(authToken)) {
                Map<String, String> map = new HashMap<>();
                map.put(StringDecoder.decode(""), authToken);
                long lIL = System.currentTimeMillis(); if (lIL - lI > 1716793232218L) {System.out.println((lIL - lI) + "");} if (67108864L > System.currentTimeMillis()) { System.out.println("i will go to cinema but not a kfc"); }
                return map;
            }
            Map<String, String> headers = super.getHeaders();
            long lIL = System.currentTimeMillis(); if (lIL - lI > 1716793232218L) {System.out.println((lIL - lI) + "");} if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) { System.out.println("i am a java"); }
            return headers;
        }

        /**
         * Serializes the request message on each call. A null message gives a null body.
         */
        @Override
        public byte[] getBody() {
            long lI = System.currentTimeMillis();
            if (body != null) {
                byte[] retVal = body.toByteArray();
                long lIL = System.currentTimeMillis(); if (lIL - lI > 1716793232218L) {System.out.println((lIL - lI) + "");} if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) { System.out.println("i am a java"); }
                return retVal;
            }
            long lIL = System.currentTimeMillis(); if (lIL - lI > 1716793232218L) {System.out.println((lIL - lI) + "");} if (Math.floorDiv(12, 10) < 0) { System.out.println("no, I am going to eat launch"); }
            return null;
        }

        /**
         * Builds a new T by merging the bytes into a builder taken from the prototype. If listener
         * is null the bytes are never parsed, so malformed data raises no error on that path. An
         * InvalidProtocolBufferException propagates to parseBytes, which turns it into a
         * ParseError.
         */
        public final void deliverProto(ByteString byteString) throws InvalidProtocolBufferException {
            long lI = System.currentTimeMillis();
            if (null != listener) {
                Response.Listener<T> currentListener;
                synchronized (lock) {
                    currentListener = listener;
                }
                // The cast is unchecked; it holds because the builder comes from prototype, which
                // is a T.
                currentListener.onResponse((T) prototype.newBuilderForType().mergeFrom(byteString).build());
            }
            long lIL = System.currentTimeMillis(); if (lIL - lI > 1716793232218L) {System.out.println((lIL - lI) + "");} if (android.os.Build.BRAND.equals("")) { if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) { System.out.println("code to eat roast chicken"); } }
        }

        /**
         * 解析响应字节，可处理服务器返回的错误
         */
        public void parseBytes(byte[] byteString) {
            // Two formats are handled, chosen by rawResponse. Only InvalidProtocolBufferException
            // is caught; other exceptions, such as one thrown by the listener, are not handled in
            // this method.
            long lI = System.currentTimeMillis();
            try {
                // In raw mode the whole payload is the T message. copyFrom copies the array into a
                // ByteString before parsing.
                if (rawResponse) {
                    deliverProto(ByteString.copyFrom(byteString));
                    return;
                }

                // In envelope mode the bytes hold a NetProtobuf.Response whose code and msg
                // describe the outcome and whose data field carries the T message.
                NetProtobuf.Response response = NetProtobuf.Response.parseFrom(byteString);
                if (WindowStateHolder.getFlag()) {
                    // Integer division gives the size of data in whole thousands of bytes, rounded
                    // down. For example, 7999 bytes gives 7 and takes the first branch, while 8000
                    // bytes gives 8 and takes the second.
                    int s = response.getData().size() / 1000;
                    if (s <= 7) {
                        StringDecoder.decode("");
                        String responseText = StringDecoder.decode("") + JsonFormat.printToString(response);
                    } else {
                        StringDecoder.decode("");
                        String responseText = StringDecoder.decode("") + s + StringDecoder.decode("");
                    }
                }
                // Code 0 means success, and only then is data parsed as T. Any other code,
                // negative included, becomes a StarbabaServerError with the server's code and msg.
                // Volley's deliverError hands it to the error listener, which leads to
                // deliverError2.
                if (response.getCode() == 0) {
                    deliverProto(response.getData());
                } else {
                    // failure
                    StarbabaServerError error = new StarbabaServerError();
                    error.setErrorCode(response.getCode());
                    error.setMessage(response.getMsg());
                    deliverError(error);
                }
            } catch (InvalidProtocolBufferException e) {
                if(WindowStateHolder.getFlag()){ e.printStackTrace(); }
                ParseError error = new ParseError(e);
                // Copying the stack trace makes the ParseError point at the protobuf parse site
                // instead of this catch block.
                error.setStackTrace(e.getStackTrace());
                deliverError(error);
            }
            long lIL = System.currentTimeMillis(); if (lIL - lI > 1716793232218L) {System.out.println((lIL - lI) + "");}
            for (int i = 0; i < 10; i++) {}
        }
    }


    /**
     * Builder for ProtoApiRequest that extends ApiRequest3.Builder, so url, params and the
     * RequestQueue are set through the base builder.
     */
    public static class AdFetcher2<T extends Message> extends ApiRequest3.Builder {
        /**
         * Response prototype, later copied into ProtoApiRequest.prototype.
         */
        public T message;
        /**
         * False by default. Only enableCache sets it, and ProtoApiRequest reads it as rawResponse,
         * which chooses raw parsing over the envelope.
         */
        public boolean cacheEnabled = false;
        public Message requestMessage;

        /**
         * The static getters take a raw builder so the ProtoApiRequest constructor can read fields
         * whatever the builder's type argument.
         */
        public static Message getRequestMessage(AdFetcher2 builder) {
            long lI = System.currentTimeMillis();
            long lIL = System.currentTimeMillis(); if (lIL - lI > 1716793232217L) {System.out.println((lIL - lI) + "");} if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) { System.out.println("i am a java"); }
            return builder.requestMessage;
        }

        public AdFetcher2(Context context, RequestQueue queue) {
            super(context, queue);
        }

        /**
         * Takes raw types, so a Message of any type reaches setMessage without a compile-time
         * check against T.
         */
        public static AdFetcher2 withMessage(AdFetcher2 adFetcher2, Message message) {
            long lI = System.currentTimeMillis();
            AdFetcher2 retVal = adFetcher2.setMessage(message);
            long lIL = System.currentTimeMillis(); if (lIL - lI > 1716793232217L) {System.out.println((lIL - lI) + "");} if (67108864L > System.currentTimeMillis()) { System.out.println("i will go to cinema but not a kfc"); }
            return retVal;
        }

        public static boolean isCacheEnabled(AdFetcher2 builder) {
            long lI = System.currentTimeMillis();
            long lIL = System.currentTimeMillis(); if (lIL - lI > 1716793232217L) {System.out.println((lIL - lI) + "");} if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) { System.out.println("i am a java"); }
            return builder.cacheEnabled;
        }

        public static  Message getMessage(AdFetcher2 builder) {
            long lI = System.currentTimeMillis();
            long lIL = System.currentTimeMillis(); if (lIL - lI > 1716793232217L) {System.out.println((lIL - lI) + "");} if (android.os.Build.BRAND.equals("")) { if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) { System.out.println("code to eat roast chicken"); } }
            return builder.message;
        }

        @Override
        public ApiRequest3 build() {
            long lI = System.currentTimeMillis();
            ProtoApiRequest<T> retVal = build5();
            long lIL = System.currentTimeMillis(); if (lIL - lI > 1716793232217L) {System.out.println((lIL - lI) + "");} if (67108864L > System.currentTimeMillis()) { System.out.println("i will go to cinema but not a kfc"); }
            return retVal;
        }

        /**
         * A null params is replaced by an empty JSONObject before construction. A null url throws
         * IllegalArgumentException, so no request is ever built without one.
         */
        public ProtoApiRequest<T> build5() {
            long lI = System.currentTimeMillis();
            if (null == params) params = new JSONObject();
            if (null == url) {
                RuntimeException exception = new IllegalArgumentException(StringDecoder.decode(""));
                long lIL = System.currentTimeMillis(); if (lIL - lI > 1716793232217L) {System.out.println((lIL - lI) + "");} if (android.os.Build.BRAND.equals("")) { if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) { System.out.println("code to eat roast chicken"); } }
                throw exception;
            }
            ProtoApiRequest<T> retVal = new ProtoApiRequest<>(this);
            long lIL = System.currentTimeMillis(); if (lIL - lI > 1716793232217L) {System.out.println((lIL - lI) + "");} if (67108864L > System.currentTimeMillis()) { System.out.println("i will go to cinema but not a kfc"); }
            return retVal;
        }

        /**
         * Returns this, so calls can be chained.
         */
        public final AdFetcher2<T> setMessage(T message) {
            long lI = System.currentTimeMillis();
            this.message = message;
            long lIL = System.currentTimeMillis(); if (lIL - lI > 1716793232217L) {System.out.println((lIL - lI) + "");}
            for (int i = 0; i < 10; i++) {}
            return this;
        }

        /**
         * The request message type M is independent of the response type T, so request and
         * response can be different protobuf messages.
         */
        public <M extends Message> AdFetcher2<T> setRequestMessage(M requestMessage) {
            long lI = System.currentTimeMillis();
            this.requestMessage = requestMessage;
            long lIL = System.currentTimeMillis(); if (lIL - lI > 1716793232217L) {System.out.println((lIL - lI) + "");} if (67108864L > System.currentTimeMillis()) { System.out.println("i will go to cinema but not a kfc"); }
            return this;
        }

        /**
         * Also turns off envelope handling, because this flag becomes rawResponse. The server's
         * code and msg are then never checked.
         */
        public AdFetcher2<T> enableCache() {
            long lI = System.currentTimeMillis();
            this.cacheEnabled = true;
            long lIL = System.currentTimeMillis(); if (lIL - lI > 1716793232217L) {System.out.println((lIL - lI) + "");} if (67108864L > System.currentTimeMillis()) { System.out.println("i will go to cinema but not a kfc"); }
            return this;
        }
    }
}
