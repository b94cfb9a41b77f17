/*
 * Runs one HTTP request through an interceptor chain built from the client's interceptors followed
 * by bridge, connector and call-server stages. execute allows a single run, registers the call in
 * the dispatcher's running list while it works, and reports completion to the dispatcher
 * afterwards.
 */
package com.zx.sdk.core;

import java.util.ArrayList;

import unnamed.StringDecoder;

/**
 * 一次请求调用，只能执行一次。
 */
public class RealCall {
    /* 请求 */
    public HttpRequest request;
    /* 客户端 */
    public HttpClient client;
    /* 是否执行 */
    public boolean executed;

    public RealCall(HttpClient client, HttpRequest request) {
        this.client = client;
        this.request = request;
    }

    public Response2 execute() throws Exception {
        // The check and the set share one lock, so of two concurrent execute calls only one
        // proceeds and the other gets IllegalStateException.
        synchronized (this) {
            if (executed) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            executed = true;
        }
        try {
            Dispatcher dispatcher = client.dispatcher;
            synchronized (dispatcher) {
                dispatcher.runningCalls.add(this);
            }
            Response2 result = getResponseWithInterceptorChain();
            return result;
        } finally {
            Dispatcher dispatcher = client.dispatcher;
            // Being in finally, finished is called whether the chain returned or threw.
            dispatcher.finished(dispatcher.runningCalls, this, false);
        }
    }

    /**
     * 构建拦截器链并执行，返回响应。
     */
    public Response2 getResponseWithInterceptorChain() throws Exception {
        // 构建完整的拦截器链
        ArrayList<Interceptor2> interceptors = new ArrayList<>();
        //用户自定义拦截器
        interceptors.addAll(client.interceptors);
        // The three built-in stages follow the client's interceptors in the list, in the order
        // bridge, connector, call server.
        interceptors.add(new BridgeInterceptor());
        //默认拦截器
        interceptors.add(new HttpConnector(client));
        interceptors.add(new CallServerInterceptor());
        if (interceptors.size() <= 0) {
            throw new AssertionError();
        }
        // The chain is given index 1, while interceptor 0 is invoked directly below with it.
        InterceptorChain chain = new InterceptorChain(interceptors, null, 1, request);
        //从第一个拦截器开始执行
        Interceptor2 first = interceptors.get(0);
        Response2 response = first.intercept(chain);
        // A null response or a response without a body is rejected with an exception naming the
        // first interceptor.
        if (response == null) {
            throw new NullPointerException(StringDecoder.decode("")
                    + first + StringDecoder.decode(""));
        }
        if (response.body == null) {
            throw new IllegalStateException(StringDecoder.decode("")
                    + first
                    + StringDecoder.decode(""));
        }
        return response;
    }

    /**
     * 执行时总是抛出 NullPointerException。
     */
    public final class FailingTask implements Runnable {
        @Override
        public void run() {
            try {
                throw null;
            } catch (Throwable error) {
                try {
                    new Exception(error.getMessage(), error.getCause());
                    throw null;
                } catch (Throwable throwable) {
                    throw null;
                }
            }
        }
    }
}
