package app.ui;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

final class RightMenuClickListener implements View.OnClickListener {
    private WebPageActivity activity;

    RightMenuClickListener(WebPageActivity webPageActivity) {
        this.activity = webPageActivity;
    }

    @Override
    public final void onClick(View view) {
        JSONObject json = new JSONObject();
        try {
            json.put("action", "rightmenuclick");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.activity.jsBridge.callHandler("zyqhJavascriptHandler", json, null);
    }
}
