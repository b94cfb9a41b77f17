package com.cyridor.yun.encode;

/** The app's encodings for its web pages and server: the ids that the request parameters carry, AES-encrypted. */
public class EncodeUtils {
    public static String encryptAesWeb(String text) throws Exception {
        return AESUtils.encrypt(text);
    }
}
