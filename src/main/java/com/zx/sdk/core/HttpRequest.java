/*
 * Request description assembled through Builder: a URL resolved against the server base from
 * SettingsManager, a method with a default, headers, an optional body and a tag. The request
 * copies the builder's headers into its own map, so later builder edits leave it untouched.
 * Builder's copy constructor reads the request back through the static getters and reuses its
 * header map as is.
 */
package com.zx.sdk.core;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import unnamed.StringDecoder;

public class HttpRequest {

    public URL url;
    public String method;
    public Map<String,String> headers;
    public RequestBody body;
    public String tag;
    public HttpRequest(Builder builder) {

        this.url = builder.url;
        this.method = builder.method;
        this.headers = new HashMap<>();
        // Copying into a new HashMap decouples the request from the builder's map.
        this.headers.putAll(builder.headers);
        this.body = builder.body;
        this.tag = builder.tag;
    }

    public static Map getHeaders(HttpRequest object) {
        return object.headers;
    }

    public static String getTag(HttpRequest object) {
        return object.tag;
    }

    public static URL getUrl(HttpRequest object) {
        return object.url;
    }

    public static String getMethod(HttpRequest object) {
        return object.method;
    }

    public static RequestBody getBody(HttpRequest object) {
        return object.body;
    }

    public static class Builder {
        public URL url;
        public String method;
        public RequestBody body;
        public Map<String,String> headers;
        public String tag;
        public Builder() {
            this.method = StringDecoder.decode("");
            this.headers = new HashMap<>();
            this.tag = "";
        }

        public Builder url(String url) {
            if (url == null) {
                throw new NullPointerException(StringDecoder.decode(""));
            }
            try {
                // A relative spec is resolved against the base URL's path, while a spec with its
                // own scheme replaces the base entirely.
                this.url = new URL(SettingsManager.serverUrl(), url);
            } catch (MalformedURLException e) {
                // Malformed input surfaces as an unchecked exception that keeps the original
                // cause.
                throw new IllegalArgumentException(e);
            }
            return this;
        }

        public Builder(HttpRequest httpRequest) {

            this.url = HttpRequest.getUrl(httpRequest);
            this.method = HttpRequest.getMethod(httpRequest);
            this.body = HttpRequest.getBody(httpRequest);
            // The header map is shared, not copied, so adding headers here also changes the source
            // request.
            this.headers = HttpRequest.getHeaders(httpRequest);
            this.tag = HttpRequest.getTag(httpRequest);
        }
    }
}
