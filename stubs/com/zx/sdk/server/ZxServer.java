package com.zx.sdk.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

import org.json.JSONArray;
import org.json.JSONObject;

/*
 * Stand-in for the device-ID module's server, which can't be had: a small HTTP server on the loopback
 * address. It shares the AES key and IV that the module's native layer would hold; each POST body is
 * decrypted (AES/CBC/PKCS5Padding), kept, and answered with an encrypted JSON of what it has been sent.
 * A body that doesn't decrypt is refused with 400 and the reason. Point the module at it with the system
 * property zx.server.url (SettingsManager.serverUrl).
 */
public class ZxServer {
    static final String CIPHER = "AES/CBC/PKCS5Padding";

    public final List<String> received = new CopyOnWriteArrayList<>();
    private final SecretKey key;
    private final IvParameterSpec iv;
    private final HttpServer server;

    private ZxServer(SecretKey key, IvParameterSpec iv) throws IOException {
        this.key = key;
        this.iv = iv;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static ZxServer start(SecretKey key, IvParameterSpec iv) throws IOException {
        return new ZxServer(key, iv);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        String plain;
        try {
            Cipher cipher = Cipher.getInstance(CIPHER);
            cipher.init(Cipher.DECRYPT_MODE, key, iv);
            plain = new String(cipher.doFinal(body), StandardCharsets.UTF_8);
        } catch (Exception e) {
            answer(exchange, 400, "text/plain; charset=utf-8", ("bad payload: " + e).getBytes(StandardCharsets.UTF_8));
            return;
        }
        received.add(plain);
        try {
            String reply = new JSONObject().put("count", received.size()).put("received", new JSONArray(received)).toString();
            Cipher cipher = Cipher.getInstance(CIPHER);
            cipher.init(Cipher.ENCRYPT_MODE, key, iv);
            answer(exchange, 200, "application/octet-stream", cipher.doFinal(reply.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            answer(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void answer(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
