package com.xm.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stands in for the app server's push-list service, which can't be had here: a loopback HTTP server that keeps the
 * push list it is sent (POST, a JSON array) and answers every GET with the list kept so far ("[]" before any).
 * start() points the app at it through the system property "xm.server" (read by AppServiceProvider).
 */
public class PushServer {
    private final HttpServer server;
    private volatile String list = "[]";
    public volatile int listRequests;

    private PushServer(HttpServer server) {
        this.server = server;
    }

    public static PushServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        PushServer s = new PushServer(http);
        http.createContext("/", s::handle);
        http.start();
        System.setProperty("xm.server", s.url());
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] answer;
        if ("POST".equals(exchange.getRequestMethod())) {
            list = read(exchange.getRequestBody());
            answer = "{}".getBytes(StandardCharsets.UTF_8);
        } else {
            listRequests++;
            answer = list.getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            bytes.write(buf, 0, n);
        }
        return bytes.toString("UTF-8");
    }
}
