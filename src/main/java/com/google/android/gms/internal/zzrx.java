package com.google.android.gms.internal;

import org.json.JSONObject;

/**
 * The logged-in customer's info (items[0] of kingdom.kfat.get_cif_full_info), held in
 * AccountManager.session. An app bean, kept under the name and package its callers import.
 */
public class zzrx {
    /** mobile */
    public String ˊ;
    /** nickname */
    public String ˋ;
    /** login name */
    public String ˏ;
    /** avatar url */
    public String ॱ;
    /** frate */
    public String ʽ;
    public String token;

    public zzrx() {
    }

    public zzrx(JSONObject json) {
        this.ˊ = json.optString("mobile", null);
        this.ˋ = json.optString("nickname", null);
        this.ˏ = json.optString("loginname", null);
        this.ॱ = json.optString("headimgurl", null);
        this.ʽ = json.optString("frate", null);
        this.token = json.optString("token", null);
    }
}
