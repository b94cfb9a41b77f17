package com.zx.sdk.core;

import com.zx.module.annotation.Java2C;

import java.security.SecureRandom;
import java.util.HashMap;

import javax.crypto.SecretKey;

import unnamed.StringDecoder;

public class RequestSigner {
    public static SecretKey secretKey;
    public static byte[] keyBytes;
    public static final SecureRandom random = new SecureRandom();

    // 组装请求并发送，请求体由本地方法生成
    public static void postRequest(String api, String data) throws Exception {
        HttpRequest.Builder builder = new HttpRequest.Builder();
        HashMap<String, String> params = NetUtil.buildParams(a());
        builder.headers.clear();
        builder.headers.putAll(params);
        HttpRequest.Builder urlBuilder = builder.url(StringDecoder.decode(""));
        urlBuilder.method = StringDecoder.decode("");
        urlBuilder.body = RequestBody.create(ContentType.parseOrNull(StringDecoder.decode("")), a(api, data));
        urlBuilder.tag = StringDecoder.decode("");
        HttpClient client = NetUtil.client;
        HttpRequest request = new HttpRequest(builder);
        new RealCall(client, request).execute();
    }

    @Java2C.Method2C
    public static synchronized native String a();

    @Java2C.Method2C
    private static native String a(String api, String data) throws Exception;
}
