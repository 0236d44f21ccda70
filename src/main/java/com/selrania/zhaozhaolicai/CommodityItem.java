/*
 * Copies one JSON item into display fields; optString with a null fallback leaves a field null
 * when its key is missing.
 */
package com.selrania.zhaozhaolicai;

import org.json.JSONObject;

/**
 * One finished fixed-term holding (items of kingdom.kfat.set_fms_interest_commdity_finish).
 */
public class CommodityItem {
    public String name;
    public String progress;
    public String leftValue;
    public String middleValue;
    public String rightValue;
    public String text;

    /**
     * The fields take other keys than their names: status fills progress, amount fills leftValue,
     * interest fills middleValue, finishdate fills rightValue and fundcode fills text.
     */
    public CommodityItem(JSONObject json) {
        this.name = json.optString("fundname", null);
        this.progress = json.optString("status", null);
        this.leftValue = json.optString("amount", null);
        this.middleValue = json.optString("interest", null);
        this.rightValue = json.optString("finishdate", null);
        this.text = json.optString("fundcode", null);
    }
}
