/*
 * Encrypts and decrypts UTF-8 text with AES in ECB mode with PKCS5 padding, carrying the cipher
 * text as standard Base64. Both directions rebuild the same key on each call.
 */
package com.cyridor.yun.encode;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import unnamed.StringDecoder;

/** AES (ECB, PKCS5) over Base64 text, with the key that the app shares with its server. */
public class AESUtils {
    private static SecretKeySpec key() throws Exception {
        // The key is the 16-byte MD5 digest of the decoded text, which makes it an AES-128 key.
        byte[] digest = MessageDigest.getInstance("MD5")
                .digest(StringDecoder.decode("").getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(digest, "AES");
    }

    public static String encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key());
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    public static String decrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key());
        // Throws if the text is not valid Base64, or if the padding does not check out, as happens
        // with a wrong key.
        return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
    }
}
