package com.zx.sdk.core;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

import unnamed.StringDecoder;

public class HttpConnector implements Interceptor2 {
    public final HttpClient config;

    public HttpConnector(HttpClient client) {
        config = client;
    }

    @Override
    public Response2 intercept(Interceptor2.Chain chain) throws IOException {
        InterceptorChain realInterceptorChain = (InterceptorChain) chain;
        HttpRequest request = realInterceptorChain.request;
        HttpURLConnection connection = realInterceptorChain.connection;
        connection.setDoInput(true);
        connection.setDoOutput(request.body != null);
        connection.setConnectTimeout(config.connectTimeout);
        connection.setReadTimeout(config.readTimeout);
        connection.setInstanceFollowRedirects(config.followRedirects);
        connection.setUseCaches(false);

        final String scheme = request.url.getProtocol();
        if (StringDecoder.decode("").equalsIgnoreCase(scheme)) {
            HttpsURLConnection httpsConnection = (HttpsURLConnection) connection;
            if (config.sslSocketFactory != null) {
                httpsConnection.setSSLSocketFactory(config.sslSocketFactory);
            }
            if (config.hostnameVerifier != null) {
                httpsConnection.setHostnameVerifier(config.hostnameVerifier);
            }
        }
        if (request.headers != null && request.headers.size() > 0) {
            Set<String> keys = request.headers.keySet();
            for (String key : keys) {
                connection.setRequestProperty(key, request.headers.get(key));
            }
        }

        connection.connect();

        return realInterceptorChain.proceed(request, connection);
    }
}
