package com.cyridor.yun.encode;

/** The app's encodings for its web pages and server: the ids that the request parameters carry, AES-encrypted. */
public class EncodeUtils {
    public static String encryptAesWeb(String text) throws Exception {
        return AESUtils.encrypt(text);
    }

    /** A request body for the server, AES-encrypted. */
    public static String encryptAesBody(String text) throws Exception {
        return AESUtils.encrypt(text);
    }

    public static String decryptAesBody(String text) throws Exception {
        return AESUtils.decrypt(text);
    }
}
