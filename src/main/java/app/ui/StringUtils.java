/*
 * Static string helpers for requests: a map to JSON text, an MD5 hex digest, random alphanumeric
 * strings and phone masking. None of them keeps state apart from the fixed alphabet.
 */
package app.ui;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class StringUtils {

    /**
     * 62 characters: ten digits, then 26 lowercase and 26 uppercase letters. randomString draws
     * each position uniformly from them.
     */
    private static final String CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /** The request parameters as one JSON object string; a null value leaves its key out. */
    public static String mapToString(Map map) {
        JSONObject json = new JSONObject();
        try {
            for (Object key : map.keySet()) {
                json.put(String.valueOf(key), map.get(key));
            }
        } catch (JSONException e) {
        }
        return json.toString();
    }

    /** MD5 of the UTF-8 bytes as hex: the request signature. */
    public static String hash(String source) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(source.getBytes("UTF-8"))) {
                // Masking with 0xff makes each byte non-negative, so every byte prints as exactly
                // two hex digits. For example, byte -1 gives "ff", and the whole digest gives 32
                // characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Any failure returns an empty string rather than throwing.
            return "";
        }
    }

    public static String randomString(int length) {
        // A length of zero or less skips the loop and returns an empty string.
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    /** "138****0001" for an 11-digit phone, else null. */
    public static String maskPhone(String phone) {
        if (phone == null || phone.length() != 11) {
            return null;
        }
        // Keeps the first three and last four characters and replaces positions 3 to 6. For
        // example, "13800000001" becomes "138****0001". Digits are not checked, so any
        // 11-character string is masked.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
