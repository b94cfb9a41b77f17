package com.zx.sdk.core;

import android.text.TextUtils;

import com.zx.module.annotation.Java2C;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import unnamed.StringDecoder;

public class CryptoUtils {
    public final static SecureRandom random = new SecureRandom();

    @Java2C.Method2C
    public static native String a(String content, boolean b) throws NoSuchAlgorithmException;

    public static byte[] decrypt(String algorithm, SecretKey key, IvParameterSpec iv, byte[] content) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        Cipher cipher = Cipher.getInstance(algorithm);
        cipher.init(Cipher.DECRYPT_MODE, key, iv);
        return cipher.doFinal(content);
    }

    public static byte[] encrypt(String algorithm, SecretKey key, IvParameterSpec iv, byte[] content) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException, InvalidAlgorithmParameterException {
        Cipher cipher = Cipher.getInstance(algorithm);
        cipher.init(Cipher.ENCRYPT_MODE, key, iv);
        return cipher.doFinal(content);
    }

    public static String digest(String algorithm, byte[] content) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance(algorithm);
        digest.update(content);
        return toHex(digest.digest());
    }

    public static SecretKey hmacKey(byte[] payload, String secret) {
        SecretKeySpec keySpec = null;
        try {
            Mac mac = Mac.getInstance(StringDecoder.decode(""));
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), StringDecoder.decode("")));
            keySpec = new SecretKeySpec(mac.doFinal(payload), StringDecoder.decode(""));
        } catch (Exception e1) {
            Logger3.logException(e1);
        }
        return keySpec;
    }

    public static String digestString(String content, String algorithm) {
        String value = "";
        if (TextUtils.isEmpty(content)) return value;
        try {
            value = digest(algorithm, content.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            Logger3.logException(e);
        }
        return value;
    }

    public static byte[] encryptGcm(String payload, SecretKey key, String appKey) throws Exception {
        byte[] iv = new byte[12];
        random.nextBytes(iv);
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
        cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
        cipher.updateAAD(appKey.getBytes(StandardCharsets.UTF_8));
        byte[] encrypted = cipher.doFinal(payload.getBytes(StandardCharsets.UTF_8));
        ByteBuffer out = ByteBuffer.allocate(iv.length + encrypted.length);
        out.put(iv);
        out.put(encrypted);
        return out.array();
    }

    public static String decryptGcm(byte[] payload, SecretKey key, String appKey) throws Exception {
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, payload, 0, 12));
        cipher.updateAAD(appKey.getBytes(StandardCharsets.UTF_8));
        byte[] decrypted = cipher.doFinal(payload, 12, payload.length - 12);
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    public static SecretKey deriveKey(byte[] payload, String secret) {
        SecretKeySpec keySpec = null;
        try {
            Mac mac = Mac.getInstance(StringDecoder.decode(""));
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), StringDecoder.decode("")));
            byte[] digest = mac.doFinal(payload);
            byte[] keyBytes = new byte[16];
            System.arraycopy(digest, 0, keyBytes, 0, 16);
            keySpec = new SecretKeySpec(keyBytes, StringDecoder.decode(""));
        } catch (Exception e1) {
            Logger3.logException(e1);
        }
        return keySpec;
    }

    public static String toHex(byte[] digest) {
        StringBuilder result = new StringBuilder();
        for (byte b : digest) {
            int value = b;
            if (value < 0) value += 0x100;
            if (value < 0x10) result.append(StringDecoder.decode(""));
            result.append(Integer.toHexString(value));
        }
        return result.toString();
    }
}
