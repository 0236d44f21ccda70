/*
 * Turns a Base64 string holding an X.509-encoded public key into an RSAPublicKey, using a single
 * KeyFactory created once when the class loads.
 */
package app.ui;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

public final class RsaKeyParser {
  private static KeyFactory keyFactory = null;

  static {
    try {
      keyFactory = KeyFactory.getInstance("RSA");
    } catch (Exception e) {
    }
  }

  public static RSAPublicKey parsePublicKey(String publicKeyCode) {
    try {
      byte[] keyBytes = Base64Encoder.decode(publicKeyCode);
      X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
      return (RSAPublicKey) keyFactory.generatePublic(keySpec);
    } catch (Exception e) {
    } 
    // Any exception from Base64 decoding, key generation or the cast ends up here, so callers get
    // null instead and must check for it.
    return null;
  }
}
