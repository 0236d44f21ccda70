package com.google.android.gms.appindexing;

import org.json.JSONObject;

/**
 * The recharge result (items[0] of kingdom.kfat.set_app_deposit), held in
 * RechargeFragment.resourceRef. An app bean, kept under the name and package its callers use.
 */
public class R {
    /** status: "1" waiting for the follow-up step, "2" done */
    public String ˋ;
    /** return code: "04" asks for the follow-up step */
    public String ˏ;

    public R(JSONObject json) {
        this.ˋ = json.optString("status", null);
        this.ˏ = json.optString("retcode", null);
    }
}
