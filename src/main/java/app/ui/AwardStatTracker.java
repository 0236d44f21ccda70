/*
 * Sends a one-way update to the ifrs-business service that sets redStatus to "0" for the given
 * business codes. Its success, failure and error hooks are empty, so the result is ignored.
 */
package app.ui;

import android.content.Context;

import java.util.TreeMap;

import org.json.JSONObject;

public final class AwardStatTracker extends ApiClient {

    private String businessCodes;

    public AwardStatTracker(Context applicationContext, String bussnessCodes) {
        // The context is stored in the field inherited from ApiClient.
        context = applicationContext;
        businessCodes = bussnessCodes;
    }

    public final void getHost() {
        // A TreeMap keeps the request parameters ordered by key.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("bussnessscodes", businessCodes);
        params.put("redStatus", "0");
        request("kingdom.ifrs-business.update_user_redstatus", "", params);
    }

    @Override
    protected final void onSuccess(String s, String s1, JSONObject jsonObject) {
    }

    @Override
    protected final void onFailure(String s, String s1) {
    }

    @Override
    protected final void onError(String s) {
    }
}
