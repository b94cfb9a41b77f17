package com.zx.sdk.core;

import android.util.Base64;

import com.zx.module.annotation.Java2C;

import java.security.SecureRandom;
import java.util.HashMap;

import javax.crypto.SecretKey;

import org.json.JSONObject;

import unnamed.StringDecoder;

public class RemoteKeyFetcher {
    public static SecretKey secretKey;
    public static byte[] iv;
    public static final SecureRandom random = new SecureRandom();

    @Java2C.Method2C
    public static synchronized native String a();

    public static String fetchKey() throws Exception {
        HttpRequest.Builder builder = new HttpRequest.Builder();
        HashMap<String, String> headers = NetUtil.buildParams(a());
        builder.headers.clear();
        builder.headers.putAll(headers);

        HttpRequest.Builder urlBuilder = builder.url(StringDecoder.decode(""));
        urlBuilder.method = StringDecoder.decode("");
        ContentType contentType = ContentType.parseOrNull(StringDecoder.decode(""));
        urlBuilder.body = RequestBody.create(contentType, b());
        urlBuilder.tag = StringDecoder.decode("");

        HttpClient client = NetUtil.client;
        HttpRequest request = new HttpRequest(builder);
        RealCall call = new RealCall(client, request);
        Response2 response = call.execute();

        int code = response.code;
        if (code == 200) {
            String remoteContent = response.body.string();
            JSONObject remoteJson = new JSONObject(remoteContent);
            String encrypted = remoteJson.getString(StringDecoder.decode(""));
            return CryptoUtils.decryptGcm(Base64.decode(encrypted, Base64.NO_WRAP), secretKey, StringDecoder.decode(""));
        } else {
            throw new RuntimeException(StringDecoder.decode("") + response.headerValues(StringDecoder.decode("")) + StringDecoder.decode("") + response.headerValues(StringDecoder.decode("")));
        }
    }

    @Java2C.Method2C
    private native static String b() throws Exception;
}
