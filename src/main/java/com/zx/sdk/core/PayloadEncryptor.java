package com.zx.sdk.core;

import android.util.Base64;

import com.zx.module.annotation.Java2C;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.SecretKey;

import org.json.JSONObject;

import unnamed.StringDecoder;

public class PayloadEncryptor {
    public static SecretKey secretKey;
    public static byte[] keyBytes;
    public static final SecureRandom random = new SecureRandom();

    // 将设备信息与业务数据封装后加密，返回 Base64 文本
    public static String encryptPayload(String data) throws Exception {
        JSONObject env = new JSONObject();

        JSONObject header = new JSONObject();
        header.put(StringDecoder.decode(""), SettingsManager.extractPrefix(SettingsManager.deviceInfo));
        header.put(StringDecoder.decode(""), SettingsManager.accountId);
        env.put(StringDecoder.decode(""), header);

        env.put(StringDecoder.decode(""), data);

        byte[] cipherData = CryptoUtils.encryptGcm(env.toString(), secretKey, StringDecoder.decode(""));
        return new String(Base64.encode(cipherData, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    @Java2C.Method2C
    public static synchronized native String a();

    @Java2C.Method2C
    public static native void a(String value);
}
