/*
 * Holds the customer's profile strings and token, read from one JSON item with null for every
 * missing key.
 */
package com.selrania.zhaozhaolicai.bean;

import org.json.JSONObject;

/**
 * The logged-in customer's info (items[0] of kingdom.kfat.get_cif_full_info), held in
 * AccountManager.session.
 */
public class CustomerInfoBean {
    /** mobile */
    public String mobile;
    /** nickname */
    public String nickname;
    /** login name */
    public String loginName;
    /** avatar url */
    public String headImgUrl;
    /** frate */
    public String frate;
    /**
     * The token arrives in the same item as the profile fields, read from the key "token".
     */
    public String token;

    public CustomerInfoBean() {
    }

    /**
     * loginName and headImgUrl read the lower-case keys "loginname" and "headimgurl".
     */
    public CustomerInfoBean(JSONObject json) {
        this.mobile = json.optString("mobile", null);
        this.nickname = json.optString("nickname", null);
        this.loginName = json.optString("loginname", null);
        this.headImgUrl = json.optString("headimgurl", null);
        this.frate = json.optString("frate", null);
        this.token = json.optString("token", null);
    }
}
