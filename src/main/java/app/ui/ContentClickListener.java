/*
 * Handles a click in ContentActivity that leads to resetting the pay password. It logs a
 * "total_pv" MobclickAgent event first, so every click is counted. If the AccountManager userId is
 * null or "1", it shows a one-button dialog with the not_modify_trade_password_tip text and stops;
 * otherwise it calls ContentActivity.openResetPayPassword.
 */
package app.ui;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class ContentClickListener implements android.view.View.OnClickListener {

    private ContentActivity activity;

    ContentClickListener(ContentActivity contentActivity) {
        super();
        activity = contentActivity;
    }

    @Override
    public final void onClick(View v) {
        MobclickAgent.onEvent(activity, "total_pv");
        AccountManager manager = activity.appState;
        if (manager.userId == null || manager.userId.equals("1")) {
            activity.confirmDialog = new OneButtonDialog(activity);
            activity.confirmDialog.textContent = activity.getString(com.selrania.zhaozhaolicai.R.string.not_modify_trade_password_tip);
            activity.confirmDialog.show();
            return;
        }
        ContentActivity.openResetPayPassword(activity);
    }
}
