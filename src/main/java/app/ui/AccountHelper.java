/*
 * Keeps one shared SharedPreferences-backed store for account settings. The asset state and login
 * flag are stored under keys built from the saved "login_name", so each login keeps its own
 * values. getKey returns the key from memory, else decrypts it from preferences, else creates and
 * saves a new one. getSplashAdv rebuilds an AdvItemBean from a URL-encoded Java-serialized string.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.selrania.zhaozhaolicai.bean.AdvItemBean;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.net.URLDecoder;
import java.security.SecureRandom;

public class AccountHelper {

    /**
     * Built once by getInstance, so only the Context from the first call decides which preferences
     * are used.
     */
    private static AccountHelper instance;
    /**
     * Holds the plaintext key after the first load or creation; getKey treats null or empty as not
     * yet loaded.
     */
    public String cachedKey = null;
    public SharedPreferences prefs;
    public String userId;
    public String loginName;
    public String token;

    private AccountHelper(Context context) {
        this.prefs = context.getSharedPreferences("", 0);
    }

    public static AccountHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (AccountHelper.class) {
                if (instance == null) {
                    instance = new AccountHelper(context);
                }
            }
        }
        return instance;
    }

    public final void setAssetState(boolean state) {
        // With no saved login name, string concatenation yields the key "nullassetstate", so all
        // logged-out writes share one entry.
        this.prefs.edit().putBoolean(this.prefs.getString("login_name", null) + "assetstate", state).commit();
    }

    public final boolean isAssetState() {
        // Returns true when nothing has been saved for this login yet.
        return prefs.getBoolean(this.prefs.getString("login_name", null) + "assetstate", true);
    }

    public final void setLoginFlag(boolean flag) {
        String str = this.prefs.getString("login_name", null);
        // With no login name the flag is dropped; otherwise the boolean is stored under the login
        // name itself as its key.
        if (!TextUtils.isEmpty(str)) {
            this.prefs.edit().putBoolean(str, flag).commit();
        }
    }

    public final boolean isLoginFlag() {
        String str = this.prefs.getString("login_name", null);
        if (!TextUtils.isEmpty(str)) {
            return this.prefs.getBoolean(str, false);
        }
        return false;
    }

    /**
     * Only the encrypted form is persisted, but the plaintext is cached so later getKey calls skip
     * decryption.
     */
    private void saveKey(String key) {
        String encKey = StringCipher.instance.encrypt(key, "", "", "");
        this.prefs.edit().putString("", encKey).commit();
        this.cachedKey = key;
    }

    public final String getKey() {
        String encKey;
        if ((cachedKey != null) && (cachedKey.length() > 0)) {
            return cachedKey;
        }

        // Reached only when the cache is empty, for example after a process restart; the decrypted
        // result is cached for later calls.
        encKey = this.prefs.getString("", "");
        if (!TextUtils.isEmpty(encKey)) {
            cachedKey = StringCipher.instance.decrypt(encKey, "", "", "");
            return cachedKey;
        }

        // No stored key yet: generate a new one and persist it encrypted
        encKey = "acme" + new SecureRandom().nextDouble();
        saveKey(encKey);
        return encKey;
    }

    public final AdvItemBean getSplashAdv() {
        String serialStr = this.prefs.getString("splash_adv", "");
        if (TextUtils.isEmpty(serialStr)) {
            return null;
        }
        AdvItemBean adv = null;
        try {
            long curtimeBeforeDeserial = System.currentTimeMillis();
            // ISO-8859-1 maps chars 0–255 one-to-one onto bytes, so the decoded text turns back
            // into the exact serialized bytes.
            ByteArrayInputStream bais = new ByteArrayInputStream(URLDecoder.decode(serialStr, "UTF-8").getBytes("ISO-8859-1"));
            ObjectInputStream ois = new ObjectInputStream(bais);
            AdvItemBean bean = (AdvItemBean) ois.readObject();
            ois.close();
            bais.close();
            long curtimeAfterDeserial = System.currentTimeMillis();
            long deserialTime = curtimeAfterDeserial - curtimeBeforeDeserial;
            // Logs how many milliseconds deserialization took.
            Log.d("serial", "反序列化耗时为:" + deserialTime);
            adv = bean;
        } catch (Exception e) { }
        return adv;
    }
}
