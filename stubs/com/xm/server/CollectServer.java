package com.xm.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stands in for the app's collecting server (analytics and API), which can't be had here: a loopback HTTP server
 * that keeps every request it is sent. POST /sa takes Sensors Analytics batches (form field data_list, gzip+base64
 * when gzip=1) and keeps their events; GET /sa/events answers with the events kept so far; any other path answers
 * 404. start() points the app at it through the system property "xm.server" (read by AppServiceProvider).
 */
public class CollectServer {
    public static class Received {
        public final String method;
        public final String path;
        public final Map<String, String> headers;
        public final String body;

        Received(String method, String path, Map<String, String> headers, String body) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.body = body;
        }
    }

    private final HttpServer server;
    public final List<Received> requests = new ArrayList<>();
    public final List<JSONObject> events = new ArrayList<>();

    private CollectServer(HttpServer server) {
        this.server = server;
    }

    public static CollectServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        CollectServer s = new CollectServer(http);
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
        System.clearProperty("xm.server");
    }

    public synchronized List<JSONObject> events() {
        return new ArrayList<>(events);
    }

    public synchronized List<Received> requests() {
        return new ArrayList<>(requests);
    }

    private void handle(HttpExchange ex) throws IOException {
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        Map<String, String> headers = new HashMap<>();
        for (Map.Entry<String, List<String>> e : ex.getRequestHeaders().entrySet()) {
            headers.put(e.getKey().toLowerCase(), String.join(",", e.getValue()));
        }
        String path = ex.getRequestURI().getPath();
        int status = 404;
        String answer = "{}";
        synchronized (this) {
            requests.add(new Received(ex.getRequestMethod(), path, headers, body));
            try {
                if (path.equals("/sa") && ex.getRequestMethod().equals("POST")) {
                    for (JSONObject event : decodeBatch(body)) {
                        events.add(event);
                    }
                    status = 200;
                    answer = "ok";
                } else if (path.equals("/sa/events")) {
                    status = 200;
                    answer = new JSONArray(events).toString();
                }
            } catch (Exception e) {
                status = 400;
                answer = String.valueOf(e);
            }
        }
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static List<JSONObject> decodeBatch(String form) throws Exception {
        Map<String, String> fields = new HashMap<>();
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String data = fields.get("data_list");
        if (data == null) {
            data = fields.get("data");
        }
        byte[] raw = Base64.getMimeDecoder().decode(data);
        if ("1".equals(fields.get("gzip"))) {
            raw = readAll(new GZIPInputStream(new ByteArrayInputStream(raw)));
        }
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        List<JSONObject> list = new ArrayList<>();
        if (text.startsWith("[")) {
            JSONArray array = new JSONArray(text);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getJSONObject(i));
            }
        } else {
            list.add(new JSONObject(text));
        }
        return list;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
