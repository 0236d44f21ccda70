/*
 * Fetches the deposit account and reports it to a DepositAccountCallback. Status "1" gives a
 * DepositAccountBean built from items[0], or null when items is missing, JSON null or empty. Any
 * other status, and any exception while parsing, becomes onFailure. Transport errors become
 * onError. A null listener turns every callback into a no-op.
 */
package app.ui;

import android.content.Context;

import com.selrania.zhaozhaolicai.bean.DepositAccountBean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 请求并解析 DepositAccountBean
 */
public final class DepositAccountRequest extends ApiClient {

    private DepositAccountCallback listener;

    public DepositAccountRequest(Context context, DepositAccountCallback listener) {

        this.context = context;
        this.listener = listener;
    }

    @Override
    protected final void onSuccess(String state, String message, JSONObject data) {

        if (listener == null) {
            return;
        }
        try {
            if ("1".equals(state)) {
                DepositAccountBean bean = null;
                // isNull is true both for a missing key and for JSONObject.NULL.
                if (!data.isNull("items")) {
                    JSONArray arr = data.getJSONArray("items");
                    if (arr.length() > 0) {
                        JSONObject objects = arr.getJSONObject(0);
                        bean = new DepositAccountBean(objects);
                    }
                }
                listener.onDeposit(bean);

            } else {
                listener.onFailure(state, message);
            }
        } catch (Exception e) {
            listener.onFailure(state, message);
        }
    }

    @Override
    protected final void onFailure(String error, String message) {

        if (listener == null) {
            return;
        }
        listener.onFailure(error, message);
    }

    @Override
    protected final void onError(String message) {

        if (listener == null) {
            return;
        }
        listener.onError(message);
    }
}
