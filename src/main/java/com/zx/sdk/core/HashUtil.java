package com.zx.sdk.core;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtil {
    /** Hex SHA-256 of the value followed by the salt. */
    public static String hash(String value, String salt) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        return CryptoUtils.toHex(digest.digest((value + salt).getBytes(StandardCharsets.UTF_8)));
    }
}
