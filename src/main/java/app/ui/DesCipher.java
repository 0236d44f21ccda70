/*
 * DES encryption of strings. encrypt turns UTF-8 bytes into Base64 ciphertext, and decrypt
 * reverses it. Both return null when any step throws.
 */
package app.ui;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** DES/ECB/PKCS5Padding over UTF-8, Base64 out: the login fields and the values kept by StringCipher. */
public final class DesCipher {

    public static String encrypt(String value, SecretKeySpec key) {
        try {
            // A new Cipher is made on each call, so callers on different threads never share one.
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return Base64Encoder.encode(cipher.doFinal(value.getBytes("UTF-8")));
        } catch (Exception e) {
            // A null value or an unusable key also ends here, as null.
            return null;
        }
    }

    public static String decrypt(String value, SecretKeySpec key) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            // A wrong key or corrupted input fails the padding check, and the method returns null.
            return new String(cipher.doFinal(Base64Encoder.decode(value)), "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }
}
