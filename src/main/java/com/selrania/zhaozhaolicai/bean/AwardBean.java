/*
 * Copies one award item's seven strings from JSON into public fields, each null when its key is
 * absent.
 */
package com.selrania.zhaozhaolicai.bean;

import org.json.JSONObject;

/**
 * One red packet or voucher (items of the red-packet list and of kingdom.isp-outbound.get_fms_voucher).
 */
public class AwardBean {
    /** status: "0" unused, "1" used, other expired */
    public String status;
    /** source (red packet) or name (voucher) */
    public String name;
    /** award id */
    public String awardId;
    /** amount */
    public String amount;
    /** expiry date */
    public String expireDate;
    /** use explanation */
    public String explain;
    /** voucher rate */
    public String rate;

    /**
     * Keys are the field names in lower case, so awardId comes from "awardid" and expireDate from
     * "expiredate"; red packets and vouchers fill the same fields, and rate stays null for an item
     * that has no rate.
     */
    public AwardBean(JSONObject json) {
        this.status = json.optString("status", null);
        this.name = json.optString("name", null);
        this.awardId = json.optString("awardid", null);
        this.amount = json.optString("amount", null);
        this.expireDate = json.optString("expiredate", null);
        this.explain = json.optString("explain", null);
        this.rate = json.optString("rate", null);
    }
}
