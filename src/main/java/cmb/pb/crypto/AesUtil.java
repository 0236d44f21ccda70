/*
 * Encrypts a string with a given AES key and decrypts it back. UTF-8 text goes through the cipher,
 * and the ciphertext is carried as the text form that BytesCodec produces. Every exception is
 * swallowed and returned as null, whether from a wrong key, damaged input or a null argument, so
 * callers must check for null.
 */
package cmb.pb.crypto;

import java.security.Key;

import javax.crypto.Cipher;

public final class AesUtil {

    //加密
    public static String encrypt(String value, Key key) {
        String resultStr = null;
        try {
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] result = cipher.doFinal(value.getBytes("UTF-8"));
            resultStr = BytesCodec.encode(result);
        } catch (Exception e) {
            // Any failure yields null.
        }
        return resultStr;
    }

    //解密
    public static String decrypt(String encrypted, Key key) {
        String result = null;
        try {
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] decrypted = cipher.doFinal(BytesCodec.decode(encrypted));
            if (decrypted == null) {
                return null;
            }
            result = new String(decrypted, "UTF-8");
        } catch (Exception e) {
            // Any failure yields null.
        }
        return result;
    }
}
