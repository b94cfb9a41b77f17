/*
 * An HTTP response with final fields, built through ResponseBuilder. The builder either starts
 * empty or copies an existing response so a changed version can be made. build rejects a missing
 * request, a negative code or a null message. The header map is copied on each construction, so
 * later builder edits do not reach a built response.
 */
package com.zx.sdk.core;

import java.io.Closeable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.StringDecoder;

public class Response2 implements Closeable {

    public final HttpRequest request;
    
    public final int code;
    
    public final String message;
    
    public final Map<String,List<String>> headers;
    
    public final ResponseBody2 body;

    public Response2(ResponseBuilder builder) {
        request = builder.request;
        code = builder.code;
        message = builder.message;
        headers = new HashMap<>(builder.headers);
        body = builder.body;
    }

    public String headerValues(String key) {
        // The lookup is an exact HashMap key match, so header name case matters.
        List<String> values = headers.get(key);
        if (values == null) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        for (String value : values) {
            result.append(value);
            result.append(StringDecoder.decode(""));
        }
        result.delete(result.length() - 2, result.length());
        return result.toString();
    }

    @Override
    public void close() {
        // Closing a response without a body throws IllegalStateException rather than doing
        // nothing.
        if (body == null) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        body.close();
    }

    /**
     * Response构造类
     */
    public static class ResponseBuilder {
        public HttpRequest request;

        /**
         * The -1 default makes build fail until a real status code is set.
         */
        public int code = -1;

        public String message;

        public Map<String,List<String>> headers;

        public ResponseBody2 body;

        public ResponseBuilder() {
            // A fresh builder gets an empty map so callers can put headers directly.
            headers = new HashMap<>();
        }

        public ResponseBuilder(Response2 response) {
            request = response.request;
            code = response.code;
            message = response.message;
            // The map is copied so builder edits leave the source response's headers unchanged;
            // the value lists themselves are shared.
            headers = new HashMap<>(response.headers);
            // The body is shared, not copied, so closing either response closes the same stream.
            body = response.body;
        }

        public Response2 build() {
            if(request == null) {
                throw new IllegalStateException(StringDecoder.decode(""));
            } else if(code < 0) {
                throw new IllegalStateException(LogBuilder.create(StringDecoder.decode("")).append(code).toString());
            } else if(message == null) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            return new Response2(this);
        }
    }
}
