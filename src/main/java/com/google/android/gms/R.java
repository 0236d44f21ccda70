package com.google.android.gms;

import org.json.JSONObject;

/**
 * One red packet or voucher (items of the red-packet list and of kingdom.isp-outbound.get_fms_voucher).
 * An app bean, kept under the name and package its callers use.
 */
public class R {
    /** status: "0" unused, "1" used, other expired */
    public String ॱ;
    /** source (red packet) or name (voucher) */
    public String ˊ;
    /** award id */
    public String ˋ;
    /** amount */
    public String ˏ;
    /** expiry date */
    public String ˎ;
    /** use explanation */
    public String ˊॱ;
    /** voucher rate */
    public String ʻ;

    public R(JSONObject json) {
        this.ॱ = json.optString("status", null);
        this.ˊ = json.optString("name", null);
        this.ˋ = json.optString("awardid", null);
        this.ˏ = json.optString("amount", null);
        this.ˎ = json.optString("expiredate", null);
        this.ˊॱ = json.optString("explain", null);
        this.ʻ = json.optString("rate", null);
    }
}
