/*
 * Holds a snapshot of a Builder's settings; a Builder starts with a new Dispatcher, no
 * interceptors, 15000 for both timeouts, redirects on, and no TLS factory or verifier.
 */
package com.zx.sdk.core;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

/** The request chain's settings: its own interceptors, timeouts and TLS. */
public class HttpClient {
    public final Dispatcher dispatcher;
    public final List<Interceptor2> interceptors;
    public final int connectTimeout;
    public final int readTimeout;
    public final boolean followRedirects;
    public final SSLSocketFactory sslSocketFactory;
    public final HostnameVerifier hostnameVerifier;

    public HttpClient(Builder builder) {
        dispatcher = builder.dispatcher;
        // Copies the list, so interceptors added to the builder later don't change this client.
        interceptors = new ArrayList<>(builder.interceptors);
        connectTimeout = builder.connectTimeout;
        readTimeout = builder.readTimeout;
        followRedirects = builder.followRedirects;
        sslSocketFactory = builder.sslSocketFactory;
        hostnameVerifier = builder.hostnameVerifier;
    }

    public static class Builder {
        public Dispatcher dispatcher = new Dispatcher();
        public final List<Interceptor2> interceptors = new ArrayList<>();
        public int connectTimeout = 15000;
        public int readTimeout = 15000;
        public boolean followRedirects = true;
        /**
         * Left null unless set, and a null value is copied into the client as null.
         */
        public SSLSocketFactory sslSocketFactory;
        public HostnameVerifier hostnameVerifier;
    }
}
