/*
 * Prepares an outgoing request before it reaches the network and undoes transport compression on
 * the way back. intercept opens an HttpURLConnection for the request URL, copies the request into
 * a builder, and adds body-describing and default headers only where the caller set none. It then
 * hands the rebuilt request and that connection to the chain. If this interceptor asked for
 * compression itself, a matching response body is rewrapped in a GZIPInputStream. The returned
 * response carries the caller's original request, not the rebuilt one.
 */
package com.zx.sdk.core;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;

import unnamed.StringDecoder;

public class BridgeInterceptor implements Interceptor2 {

    @Override
    public Response2 intercept(Interceptor2.Chain chain) throws IOException {
        HttpRequest request = ((InterceptorChain) chain).request;
        HttpRequest.Builder builderRequest = new HttpRequest.Builder(request);
        URL url = request.url;
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        RequestBody requestBody = request.body;

        if (requestBody != null) {
            // The body is cast to ByteArrayBody, so any other RequestBody type fails here with
            // ClassCastException.
            ByteArrayBody byteArrayBody = (ByteArrayBody) requestBody;
            ContentType contentType = byteArrayBody.contentType;
            if (contentType != null) {
                builderRequest.headers.put(StringDecoder.decode(""), contentType.mimeType);
            }
            long contentLength = byteArrayBody.contentLength;
            // A length of -1 marks an unknown size and takes the second branch, which writes a
            // fixed header value instead of the number.
            if (contentLength != -1L) {
                builderRequest.headers.put(StringDecoder.decode(""), Long.toString(contentLength));
                builderRequest.headers.remove(StringDecoder.decode(""));
            } else {
                builderRequest.headers.put(StringDecoder.decode(""), StringDecoder.decode(""));
                builderRequest.headers.remove(StringDecoder.decode(""));
            }
        }

        // These checks read the original request's headers, not the builder's, so a value put into
        // the builder above does not count as set by the caller.
        if (request.headers.get(StringDecoder.decode("")) == null) {
            builderRequest.headers.put(StringDecoder.decode(""), request.url.getHost());
        }

        if (request.headers.get(StringDecoder.decode("")) == null) {
            builderRequest.headers.put(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        boolean transparentGzip = false;
        // transparentGzip becomes true only when the caller set neither of these two headers; it
        // records that this interceptor made the request itself, so only then is the response
        // decompressed.
        if (request.headers.get(StringDecoder.decode("")) == null
                && request.headers.get(StringDecoder.decode("")) == null) {
            transparentGzip = true;
            builderRequest.headers.put(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        // The connection opened above travels with the chain, so later interceptors write to and
        // read from it.
        Response2 response = ((InterceptorChain) chain).proceed(new HttpRequest(builderRequest), connection);
        Response2.ResponseBuilder builderResponse = new Response2.ResponseBuilder(response);
        builderResponse.request = request;

        if (transparentGzip) {
            // headerValues returns null for an absent header, and equalsIgnoreCase(null) is false,
            // so such responses pass through unchanged.
            String header = response.headerValues(StringDecoder.decode(""));
            if (StringDecoder.decode("").equalsIgnoreCase(header) && response.body != null) {
                InputStream stream = new GZIPInputStream(((ResponseBody2.Source) response.body).stream);
                // The length is -1 because the decompressed size cannot be known in advance.
                ResponseBody2 body = ResponseBody2.create(((ResponseBody2.Source) response.body).contentType, -1, stream);
                builderResponse.body = body;

                // Only the builder's copy of the headers changes, because ResponseBuilder copied
                // the original response's map.
                builderResponse.headers.remove(StringDecoder.decode(""));
                builderResponse.headers.remove(StringDecoder.decode(""));
            }
        }
        return builderResponse.build();
    }
}
