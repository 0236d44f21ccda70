/*
 * Holds one prize kind's six strings, either read from a JSON item or set one by one after the
 * empty constructor.
 */
package com.selrania.zhaozhaolicai.bean;

import org.json.JSONObject;

/**
 * One prize kind of the "my prizes" list (items of kingdom.isp-outbound.api_get_award_list).
 */
public class AwardTypeBean {
    /** type: "0" vouchers, "1" red packets, other types open url */
    public String type;
    /** name */
    public String name;
    /** count */
    public String count;
    /** count unit */
    public String unit;
    /** icon url */
    public String icon;
    /** page url */
    public String url;

    public AwardTypeBean() {
    }

    /**
     * Each field reads the key of its own name; a missing key leaves it null, as the empty
     * constructor leaves every field.
     */
    public AwardTypeBean(JSONObject json) {
        this.type = json.optString("type", null);
        this.name = json.optString("name", null);
        this.count = json.optString("count", null);
        this.unit = json.optString("unit", null);
        this.icon = json.optString("icon", null);
        this.url = json.optString("url", null);
    }
}
