/*
 * Parses the customer profile returned by an ApiClient request and hands it to an
 * AdvLoader.ParcelCallback. Failures and errors from ApiClient pass straight through to the
 * listener, and a null listener drops every outcome.
 */
package app.ui;

import android.content.Context;

import com.selrania.zhaozhaolicai.bean.CustomerInfoBean;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CustomerInfoTask extends ApiClient {
    private AdvLoader.ParcelCallback listener;

    public CustomerInfoTask(Context context, AdvLoader.ParcelCallback task) {
        this.context = context;
        this.listener = task;
    }

    @Override
    protected final void onSuccess(String str, String str2, JSONObject jsonObject) {
        CustomerInfoBean customerInfo = null;
        if (this.listener != null) {
            // The try also covers onParcel, so an exception thrown by the listener itself comes
            // back to it as onFailure with the original code and message.
            try {
                if ("1".equals(str)) {
                    // A missing or empty "items" array still reports success, with a null bean;
                    // only the first item is ever used.
                    if (!jsonObject.isNull("items")) {
                        JSONArray array = jsonObject.getJSONArray("items");
                        if (array.length() > 0) {
                            customerInfo = new CustomerInfoBean((JSONObject) array.get(0));
                        }
                    }
                    this.listener.onParcel(customerInfo);
                    return;
                }
                this.listener.onFailure(str, str2);
            } catch (Exception e) {
                this.listener.onFailure(str, str2);
            }
        }
    }

    @Override
    protected final void onFailure(String str, String str2) {
        if (this.listener != null) {
            this.listener.onFailure(str, str2);
        }
    }

    @Override
    protected final void onError(String error) {
        if (this.listener != null) {
            this.listener.onError(error);
        }
    }
}
