package app.ui;

import org.json.JSONObject;

/**
 * The asset summary (items[0] of kingdom.kfat.get_fms_interest_commdity_category_cmb), held in
 * AccountManager.profile.
 */
public final class AssetSummary {
    /** total assets */
    public String ˊ;
    /** total yield */
    public String ॱ;
    /** last day's yield */
    public String ˋ;
    /** balance */
    public String ˏ;
    /** cash product amount */
    public String ʻ;
    /** cash product yield */
    public String ʼ;
    /** fixed-term book balance */
    public String ʽ;
    /** fixed-term yield */
    public String ˎ;
    /** fixed-term share of the total assets (%) */
    public String ᐝ;
    /** the cash product's fund code */
    public String key;

    public AssetSummary(JSONObject json) {
        this.ˊ = json.optString("totalassets", null);
        this.ॱ = json.optString("totalyield", null);
        this.ˋ = json.optString("lastyield", null);
        this.ˏ = json.optString("balance", null);
        this.ʻ = json.optString("cashamount", null);
        this.ʼ = json.optString("cashyield", null);
        this.ʽ = json.optString("fixamount", null);
        this.ˎ = json.optString("fixyield", null);
        this.ᐝ = json.optString("fixratio", null);
        this.key = json.optString("fundcode", null);
    }
}
