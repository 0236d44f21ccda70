package com.selrania.zhaozhaolicai.lesscode;

import org.json.JSONObject;

/**
 * One fixed-term purchase in process (items of kingdom.kfat.get_f_qry_cust_buy_fund).
 */
public class NetworkLess {
    public String name;
    public String status;
    public String leftValue;
    public String rightValue;
    public String url;

    public NetworkLess(JSONObject json) {
        this.name = json.optString("fundname", null);
        this.status = json.optString("status", null);
        this.leftValue = json.optString("amount", null);
        this.rightValue = json.optString("applydate", null);
        this.url = json.optString("url", null);
    }
}
