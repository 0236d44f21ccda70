package com.google.android.gms.common.internal.safeparcel;

import org.json.JSONObject;

/**
 * One prize kind of the "my prizes" list (items of kingdom.isp-outbound.api_get_award_list). An app
 * bean, kept under the name and package its callers import.
 */
public class zza {
    /** type: "0" vouchers, "1" red packets, other types open url */
    public String ॱ;
    /** name */
    public String ˏ;
    /** count */
    public String ˋ;
    /** count unit */
    public String ˊ;
    /** icon url */
    public String ˎ;
    /** page url */
    public String ʽ;

    public zza() {
    }

    public zza(JSONObject json) {
        this.ॱ = json.optString("type", null);
        this.ˏ = json.optString("name", null);
        this.ˋ = json.optString("count", null);
        this.ˊ = json.optString("unit", null);
        this.ˎ = json.optString("icon", null);
        this.ʽ = json.optString("url", null);
    }
}
