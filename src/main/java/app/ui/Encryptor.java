/*
 * RSA encryption of a UTF-8 string with a public key. It returns Base64 text, or null if any step
 * throws.
 */
package app.ui;

import java.security.interfaces.RSAPublicKey;

import javax.crypto.Cipher;

/** RSA/ECB/PKCS1Padding with the server's public key (RsaKeyParser), Base64 out: the login's DES key. */
public final class Encryptor {

    public static String encrypt(String value, RSAPublicKey key) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // PKCS#1 padding limits input to the key size in bytes minus 11, so a 1024-bit key
            // takes at most 117 bytes. Longer input gives null.
            return Base64Encoder.encode(cipher.doFinal(value.getBytes("UTF-8")));
        } catch (Exception e) {
            return null;
        }
    }
}
