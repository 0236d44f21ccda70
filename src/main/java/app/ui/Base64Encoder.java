/*
 * encode never adds line breaks, while decode uses the DEFAULT flag, which also accepts input
 * containing them. Malformed input makes decode throw IllegalArgumentException.
 */
package app.ui;

import android.util.Base64;

/** Standard Base64 without line breaks, as the request envelope and the keys use it. */
public final class Base64Encoder {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
