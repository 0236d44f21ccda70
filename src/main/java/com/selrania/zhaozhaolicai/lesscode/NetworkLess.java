/*
 * Copies one purchase item's fund name, status, amount, apply date and link from JSON, each null
 * when absent, and nests the connection kinds as an enum.
 */
package com.selrania.zhaozhaolicai.lesscode;

import org.json.JSONObject;

/**
 * One fixed-term purchase in process (items of kingdom.kfat.get_f_qry_cust_buy_fund); NetworkType is
 * the kind and speed of the active connection, as the page events report it.
 */
public class NetworkLess {
    public String name;
    public String status;
    public String leftValue;
    public String rightValue;
    public String url;

    /**
     * fundname fills name, amount fills leftValue and applydate fills rightValue; status and url
     * keep their key names.
     */
    public NetworkLess(JSONObject json) {
        this.name = json.optString("fundname", null);
        this.status = json.optString("status", null);
        this.leftValue = json.optString("amount", null);
        this.rightValue = json.optString("applydate", null);
        this.url = json.optString("url", null);
    }

    public enum NetworkType {
        WIRED_FAST, WIFI_FAST, MOBILE_FAST, MOBILE_MIDDLE, MOBILE_SLOW, NONE
    }
}
