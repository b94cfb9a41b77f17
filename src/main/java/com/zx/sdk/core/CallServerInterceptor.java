/*
 * Final link of the chain: writes the request body to the connection the chain already holds and
 * turns the server's reply into a Response2. The body is sent only when the connection has output
 * enabled. Status, headers, message, content type, length and the response stream are then read
 * from the connection and packed into a new response tied to the same request.
 */
package com.zx.sdk.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.StringDecoder;

public class CallServerInterceptor implements Interceptor2 {

    public CallServerInterceptor() {}
    @Override
    public Response2 intercept(Interceptor2.Chain chain) throws IOException {
        InterceptorChain interceptorChain = (InterceptorChain) chain;
        HttpRequest httpRequest = interceptorChain.request;
        HttpURLConnection conn = interceptorChain.connection;

        boolean isOutput = conn.getDoOutput();
        // With doOutput false, the body is skipped without error even when one is present.
        if(isOutput && httpRequest.body != null) {
            OutputStream fos = conn.getOutputStream();
            ByteArrayBody body = (ByteArrayBody) httpRequest.body;
            byte[] content = body.content;
            int offset = body.offset;
            int length = body.contentLength;
            fos.write(content, offset, length);
            // The output stream is closed before the status is read, so all written bytes are
            // flushed first.
            CollectionUtil.closeQuietly(fos);
        }

        int code = conn.getResponseCode();
        Map<String, List<String>> headers = conn.getHeaderFields();
        // A default content type parsed from a fixed string, replaced below when the connection
        // reports its own.
        ContentType contentType = ContentType.parseOrNull(StringDecoder.decode(""));
        if (conn.getContentType() != null) {
            String ct = conn.getContentType();
            contentType = ContentType.parseOrNull(ct);
        }
        // getContentLength gives -1 when the length is unknown, and ResponseBody2.bytes then skips
        // its length check.
        long contentLength = conn.getContentLength();
        // Status 400 and above reads the error stream; getErrorStream can return null, and
        // ResponseBody2.create throws NullPointerException on a null stream.
        InputStream ins = (code < 400 ? conn.getInputStream() : conn.getErrorStream());

        String message = conn.getResponseMessage();
        Response2.ResponseBuilder builder = new Response2.ResponseBuilder();
        builder.code = code;
        builder.headers = new HashMap<>(headers);;
        builder.message = message;
        builder.body = ResponseBody2.create(
                contentType,
                contentLength,
                ins
        );
        builder.request = httpRequest;
        return builder.build();
    }
}
