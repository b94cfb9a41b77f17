/*
 * Runs a list of interceptors in order: proceed builds the chain for index plus one and passes it
 * to the interceptor at index, so each step reaches the next by proceeding on the chain it was
 * given.
 */
package com.zx.sdk.core;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;

/** The chain from one step on: proceed hands the request to the step at index. */
public class InterceptorChain implements Interceptor2.Chain {
    public final List<Interceptor2> interceptors;
    public final HttpURLConnection connection;
    public final int index;
    public final HttpRequest request;

    public InterceptorChain(List<Interceptor2> interceptors, HttpURLConnection connection, int index, HttpRequest request) {
        this.interceptors = interceptors;
        this.connection = connection;
        this.index = index;
        this.request = request;
    }

    public Response2 proceed(HttpRequest request, HttpURLConnection connection) throws IOException {
        // Proceeding past the last interceptor is an error; the last step must answer without
        // proceeding.
        if (index >= interceptors.size()) {
            throw new AssertionError();
        }
        // The next step gets the request and connection passed in, not the stored ones, so a step
        // may replace either one.
        InterceptorChain next = new InterceptorChain(interceptors, connection, index + 1, request);
        Interceptor2 interceptor = interceptors.get(index);
        Response2 response = interceptor.intercept(next);
        // Fails here, naming the interceptor, rather than passing null back up the chain.
        if (response == null) {
            throw new NullPointerException("interceptor " + interceptor + " returned null");
        }
        return response;
    }
}
