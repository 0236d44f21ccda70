/*
 * Wraps DesCipher with a key built from three strings: they are joined, hashed with MD5, and the
 * first 8 bytes of the 16-byte digest form the DES key. Only the joined string matters, so
 * ("ab","c","d") and ("a","bc","d") give the same key, and decrypt needs parts that join to the
 * same text as encrypt.
 */
package app.ui;

import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.spec.SecretKeySpec;

/** Reversible cipher for passwords sent to the server and values kept in prefs: DES keyed by the MD5 of the three key parts. */
public final class StringCipher {

    public static final StringCipher instance = new StringCipher();

    public String encrypt(String value, String key1, String key2, String key3) {
        return DesCipher.encrypt(value, keyOf(key1 + key2 + key3));
    }

    public String decrypt(String value, String key1, String key2, String key3) {
        return DesCipher.decrypt(value, keyOf(key1 + key2 + key3));
    }

    private static SecretKeySpec keyOf(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
            // DES takes an 8-byte key, so the 16-byte MD5 digest is cut to its first 8 bytes.
            return new SecretKeySpec(Arrays.copyOf(digest, 8), "DES");
        } catch (Exception e) {
            // Any failure yields a null key, which is passed on to DesCipher as is.
            return null;
        }
    }
}
