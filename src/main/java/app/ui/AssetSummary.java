/*
 * Copies the asset figures of one JSON object into string fields, one key each, without parsing
 * any numbers. The null fallback of optString leaves a field null when its key is absent, so
 * callers must handle null for any figure. Values stay exactly as the server formatted them.
 */
package app.ui;

import org.json.JSONObject;

/**
 * The asset summary (items[0] of kingdom.kfat.get_fms_interest_commdity_category_cmb), held in
 * AccountManager.profile.
 */
public final class AssetSummary {
    /** total assets */
    public String totalAssets;
    /** total yield */
    public String totalYield;
    /** last day's yield */
    public String lastYield;
    /** balance */
    public String balance;
    /** cash product amount */
    public String cashAmount;
    /** cash product yield */
    public String cashYield;
    /** fixed-term book balance */
    public String fixAmount;
    /** fixed-term yield */
    public String fixYield;
    /** fixed-term share of the total assets (%) */
    public String fixRatio;
    /** the cash product's fund code */
    public String key;

    public AssetSummary(JSONObject json) {
        this.totalAssets = json.optString("totalassets", null);
        this.totalYield = json.optString("totalyield", null);
        this.lastYield = json.optString("lastyield", null);
        this.balance = json.optString("balance", null);
        this.cashAmount = json.optString("cashamount", null);
        this.cashYield = json.optString("cashyield", null);
        this.fixAmount = json.optString("fixamount", null);
        this.fixYield = json.optString("fixyield", null);
        this.fixRatio = json.optString("fixratio", null);
        // key takes the JSON fundcode value. It is the only field whose name differs from its key.
        this.key = json.optString("fundcode", null);
    }
}
