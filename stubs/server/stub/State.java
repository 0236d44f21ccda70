package stub;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in backend: the state every area shares (customers with their passwords, SMS codes, uploads),
 * reached as server.state. An area keeps its own data in its own file, or per customer in User.extra.
 */
public final class State {

    /** A customer of the stand-in backend. */
    public static final class User {
        public final String custNo;
        public final String mobile;
        public String password;
        public String nickname;
        /** "1" until a deposit account is opened (kingdom.kfat.set_custaccountopen_zy). */
        public String visitor = "1";
        /** Relative path of the avatar upload, or null. */
        public String avatar;
        /** Anything an area keeps per customer: balances, cards, records... */
        public final Map<String, Object> extra = new HashMap<String, Object>();

        User(String custNo, String mobile, String password) {
            this.custNo = custNo;
            this.mobile = mobile;
            this.password = password;
            this.nickname = mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
        }
    }

    /** The suffix the app appends to the login password (LoginActivity2). */
    static final String LOGIN_SUFFIX = "%iMissjJ==%1";

    public final Map<String, User> users = new LinkedHashMap<String, User>();
    /** The last SMS code "sent" to each mobile; each one is printed to the log. */
    public final Map<String, String> smsCodes = new HashMap<String, String>();
    /** Uploaded files by docid. */
    public final Map<String, byte[]> uploads = new HashMap<String, byte[]>();
    /** When set, the maintenance check answers with this title and tips and every request gets flag 302. */
    public String maintenanceTitle, maintenanceTips;
    private final Random random = new Random();

    public synchronized User addUser(String mobile, String plainPassword) {
        User user = new User(String.valueOf(100000 + users.size() + 1), mobile, plainPassword);
        users.put(mobile, user);
        return user;
    }

    /** Makes a new 6-digit code for the mobile, prints it to the log and keeps it. */
    public synchronized String sendSmsCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        log("SMS code for " + mobile + ": " + code);
        return code;
    }

    public synchronized boolean checkSmsCode(String mobile, String code) {
        return code != null && code.equals(smsCodes.get(mobile));
    }

    /**
     * The plain password from what the app sent: the login's suffix is dropped, and a value made by
     * the app's StringCipher (DES, key from the MD5 of its three blank key parts) is decrypted.
     */
    public static String plainPassword(String sent) {
        if (sent == null) {
            return null;
        }
        try {
            if (sent.endsWith(LOGIN_SUFFIX)) {   // the login screen's CmbEditText stand-in sends Base64
                return new String(java.util.Base64.getDecoder().decode(
                        sent.substring(0, sent.length() - LOGIN_SUFFIX.length())), "UTF-8");
            }
            byte[] key = Arrays.copyOf(MessageDigest.getInstance("MD5").digest(new byte[0]), 8);
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "DES"));
            return new String(cipher.doFinal(java.util.Base64.getMimeDecoder().decode(sent)), "UTF-8");
        } catch (Exception e) {
            return sent;
        }
    }

    public static void log(String line) {
        System.out.println("[stub server] " + line);
    }
}
