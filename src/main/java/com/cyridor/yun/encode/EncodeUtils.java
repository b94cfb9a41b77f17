package com.cyridor.yun.encode;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * The app's encodings for its web pages and server: the ids that the request parameters carry, AES-encrypted; the
 * encrypted request and answer bodies (AESUtils); the signs of the request parameters.
 */
public class EncodeUtils {
    /** The body AES-encrypted; null where it cannot be. */
    public static String encryptAesBody(String body) {
        try {
            return AESUtils.encrypt(body);
        } catch (Exception e) {
            return null;
        }
    }

    /** The body decrypted; null where it is no body that the key encrypted. */
    public static String decryptAesBody(String body) {
        try {
            return AESUtils.decrypt(body.trim());
        } catch (Exception e) {
            return null;
        }
    }

    /** The sign of the app's own API requests: SHA-256 over the parameters, key=value joined by & in key order. */
    public static String generateSign(JSONObject params) {
        return digest("SHA-256", params);
    }

    /** The sign of the open API's requests: MD5 over the same text. */
    public static String generateOpenSign(JSONObject params) {
        return digest("MD5", params);
    }

    static String digest(String algorithm, JSONObject params) {
        List<String> keys = new ArrayList<>();
        for (Iterator<String> it = params.keys(); it.hasNext(); ) {
            keys.add(it.next());
        }
        Collections.sort(keys);
        StringBuilder text = new StringBuilder();
        for (String key : keys) {
            if (text.length() > 0) text.append('&');
            text.append(key).append('=').append(params.opt(key));
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String encryptAesWeb(String text) throws Exception {
        return AESUtils.encrypt(text);
    }
}
