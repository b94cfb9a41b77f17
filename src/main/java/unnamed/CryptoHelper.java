/*
 * Encrypts text with AES and returns it as unwrapped Base64: encrypt uses ECB with no iv, sign
 * appends the salt to the text and uses CBC with the given iv, and both go through run on the one
 * shared instance.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** AES for the IDs that the request headers carry: the key (and iv) are the given text, cut or padded to 16 bytes. */
public class CryptoHelper {
    public static final CryptoHelper cipher = new CryptoHelper();

    public static CryptoHelper getCipher() {
        return cipher;
    }

    public String encrypt(String text, String key) {
        return run("AES/ECB/PKCS5Padding", text, key, null);
    }

    public String sign(String text, String key, String iv, String salt) {
        return run("AES/CBC/PKCS5Padding", text + salt, key, iv);
    }

    public static String run(String transformation, String text, String key, String iv) {
        if (text == null) {
            return "";
        }
        try {
            Cipher c = Cipher.getInstance(transformation);
            SecretKeySpec spec = new SecretKeySpec(bytes16(key), "AES");
            if (iv == null) {
                c.init(Cipher.ENCRYPT_MODE, spec);
            } else {
                c.init(Cipher.ENCRYPT_MODE, spec, new IvParameterSpec(bytes16(iv)));
            }
            return Base64.encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            // Any cipher failure gives the same empty string as null text, so callers cannot tell
            // the two apart.
            return "";
        }
    }

    /**
     * Short input is padded with zero bytes and longer input is cut, e.g. a 20-byte key keeps its
     * first 16; lengths count UTF-8 bytes, not characters.
     */
    public static byte[] bytes16(String s) {
        return Arrays.copyOf((s == null ? "" : s).getBytes(StandardCharsets.UTF_8), 16);
    }
}
