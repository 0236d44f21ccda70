/*
 * Parses the asset-summary response from ApiClient and reports it to a RecyclerCallback. Only flag
 * "1" counts as success. Failures and errors pass straight through.
 */
package app.ui;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Requests the asset summary (kingdom.kfat.get_fms_interest_commdity_category_cmb) and parses items[0].
 */
public final class CategoryRequest extends ApiClient {
    private AdvLoader.RecyclerCallback callback;

    public CategoryRequest(Context context, AdvLoader.RecyclerCallback callback) {
        // context is a field inherited from ApiClient.
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected final void onSuccess(String flag, String msg, JSONObject result) {
        // Any flag other than "1", including null, is reported as a failure with the server's
        // message.
        if (!"1".equals(flag)) {
            callback.onFailure(flag, msg);
            return;
        }
        JSONArray items = result.optJSONArray("items");
        // A missing or empty items array gives success with a null summary, not a failure. Items
        // after the first are ignored.
        callback.onRecycler(items == null || items.length() == 0 ? null : new AssetSummary(items.optJSONObject(0)));
    }

    @Override
    protected final void onFailure(String flag, String msg) {
        callback.onFailure(flag, msg);
    }

    @Override
    protected final void onError(String msg) {
        callback.onError(msg);
    }
}
