/*
 * Keeps the recharge reply's status and retcode strings; a key missing from the item leaves its
 * field null, so a check written as "2".equals(status) gives false rather than throwing.
 */
package com.selrania.zhaozhaolicai.bean;

import org.json.JSONObject;

/**
 * The recharge result (items[0] of kingdom.kfat.set_app_deposit), held in
 * RechargeFragment.resourceRef.
 */
public class RechargeResultBean {
    /** status: "1" waiting for the follow-up step, "2" done */
    public String status;
    /** return code: "04" asks for the follow-up step */
    public String retCode;

    public RechargeResultBean(JSONObject json) {
        this.status = json.optString("status", null);
        this.retCode = json.optString("retcode", null);
    }
}
