package com.zx.sdk.core;

import android.util.Base64;

import com.zx.module.annotation.Java2C;

import java.security.SecureRandom;
import java.util.HashMap;

import javax.crypto.SecretKey;

import org.json.JSONObject;

import unnamed.StringDecoder;

public class EncryptedApiClient {
    public static SecretKey secretKey;
    public static byte[] keyBytes;
    public static final SecureRandom random = new SecureRandom();

    // 发送加密请求，解密响应并返回其中的结果字段
    public static String requestDecrypted(JSONObject data, String api, String version) throws Exception {
        HttpRequest.Builder builder = new HttpRequest.Builder();
        HashMap<String, String> params = NetUtil.buildParams(a());
        builder.headers.clear();
        builder.headers.putAll(params);
        HttpRequest.Builder urlBuilder = builder.url(StringDecoder.decode(""));
        urlBuilder.method = StringDecoder.decode("");
        urlBuilder.body = RequestBody.create(ContentType.parseOrNull(StringDecoder.decode("")), a(data, api, version));
        urlBuilder.tag = StringDecoder.decode("");
        HttpClient client = NetUtil.client;
        HttpRequest request = new HttpRequest(builder);
        Response2 response = new RealCall(client, request).execute();
        if (response.code != 200) {
            String cc = response.headerValues(StringDecoder.decode(""));
            String mm = response.headerValues(StringDecoder.decode(""));
            String msg = StringDecoder.decode("") + cc + StringDecoder.decode("") + mm;
            throw new RuntimeException(msg);
        }
        String eBody = response.body.string();
        String payload = new JSONObject(eBody).getString(StringDecoder.decode(""));

        byte[] payloadBytes = Base64.decode(payload, Base64.NO_WRAP);
        String decrypted = CryptoUtils.decryptGcm(payloadBytes, secretKey, StringDecoder.decode(""));
        return new JSONObject(decrypted).getString(StringDecoder.decode(""));
    }

    @Java2C.Method2C
    public static synchronized native String a();

    @Java2C.Method2C
    private static native String a(JSONObject data, String api, String version) throws Exception;
}
