package com.zx.sdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.zx.sdk.server.ZxServer;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The module's request chain (RealCall: logging, bridge, connector and call-server steps) against its server's
 * stand-in. The module's header and body makers are native (no library here), so the test hands the chain a
 * body as they would. The bridge step names its headers with hidden strings (empty in this build), which an
 * HTTP server refuses: the refusal must come back through the chain with its reason, not as an exception.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestChainTest {

    @Test
    public void serverRefusalComesBackThroughTheChainWithItsReason() throws Exception {
        ZxServer server = ZxServer.start(new SecretKeySpec(new byte[16], "AES"), new IvParameterSpec(new byte[16]));
        SettingsManager.serverUrl = server.url();
        HttpClient.Builder clientBuilder = new HttpClient.Builder();
        clientBuilder.interceptors.add(new LoggingInterceptor(Logger3.LoggerHolder.INSTANCE.logger, 5));
        HttpRequest.Builder builder = new HttpRequest.Builder().url("");
        builder.body = RequestBody.create(ContentType.parseOrNull("application/json; charset=utf-8"), "{}");
        try {
            Response2 response = new RealCall(new HttpClient(clientBuilder), new HttpRequest(builder)).execute();

            assertEquals(400, response.code);
            assertFalse(response.body.string().isEmpty());
            assertTrue(server.received.isEmpty());
        } finally {
            server.stop();
        }
    }

    /** A success other than 200 (here 201) hands back its body, as 200 does. */
    @Test
    public void createdAnswerComesBackWithItsBody() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] reply = "made".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(201, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        SettingsManager.serverUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        HttpRequest.Builder builder = new HttpRequest.Builder().url("");
        builder.body = RequestBody.create(ContentType.parseOrNull("application/json; charset=utf-8"), "{}");
        try {
            // from the connector step on, as the bridge step hands over (its hidden header names would be refused)
            HttpRequest request = new HttpRequest(builder);
            List<Interceptor2> steps = Arrays.asList(new HttpConnector(new HttpClient(new HttpClient.Builder())), new CallServerInterceptor());
            Response2 response = new InterceptorChain(steps, null, 0, request).proceed(request, (HttpURLConnection) request.url.openConnection());

            assertEquals(201, response.code);
            assertEquals("made", response.body.string());
        } finally {
            server.stop(0);
        }
    }
}
